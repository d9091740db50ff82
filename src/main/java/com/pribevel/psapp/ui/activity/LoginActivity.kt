/*
 * Drives the sign-in screen: it shows the app icon, a consent checkbox whose label links to the
 * user agreement and privacy policy pages, and buttons for registering and logging in. A login tap
 * must first pass the consent check in checkAgree. Then accountLogin checks username length,
 * password length and password characters, in that order, before asking UserViewModel to log in
 * while a progress dialog is shown. On success it posts a LoginSucceedEvent on the default
 * EventBus and closes the screen; on error it shows a toast. Coming back from RegisterActivity
 * with RESULT_OK fills both fields from the credentials stored in CacheUtils.
 */
package com.pribevel.psapp.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.api.common.DataResult
import com.api.common.categories.getAppIcon
import com.api.common.categories.launch
import com.api.common.categories.toast
import com.api.common.dialog.ProgressDialog
import com.api.common.ui.activity.CommonWebActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.jaeger.library.StatusBarUtil
import com.sl.network.CacheUtils
import com.sl.network.event.LoginSucceedEvent
import com.pribevel.psapp.App
import com.pribevel.psapp.databinding.ActivityLoginBinding
import com.pribevel.psapp.ui.viewmodel.UserViewModel
import com.pribevel.psapp.util.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * 登入页
 */
@AndroidEntryPoint
class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    /**
     * Filled in by Hilt field injection, so it can only be used once the activity has been
     * created.
     */
    @Inject
    lateinit var progressDialog: ProgressDialog

    /**
     * Scoped to this activity, so the same instance is kept across configuration changes.
     */
    private val userViewModel: UserViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        StatusBarUtil.setTranslucentForImageView(
            this,
            0,
            binding.constraintlayout
        )
        // RoundedCorners takes its radius in pixels, so the icon gets 24 px corners on every
        // screen density.
        Glide.with(this)
            .load(getAppIcon())
            .transform(RoundedCorners(24))
            .into(binding.icon)
        initProtocol()

        // Launched through registerResult so the new credentials can come back when registration
        // finishes.
        binding.cvRegister.setOnClickListener {
            registerResult.launch(Intent(activity, RegisterActivity::class.java))
        }
        binding.cvLogin.setOnClickListener {
            checkAgree {
                // Null text becomes an empty string, which then fails the length check in
                // accountLogin instead of crashing.
                val username = binding.etUser.text?.toString()?.trim() ?: ""
                val password = binding.etPwd.text?.toString()?.trim() ?: ""

                accountLogin(username, password)
            }
        }
    }

    /**
     * Registered in a property initializer because the Activity Result API requires registration
     * before the activity reaches STARTED. Only RESULT_OK fills the fields, and it does not log in
     * by itself.
     */
    private val registerResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                launch {
                    binding.etUser.setText(CacheUtils.getUserPassword().userName)
                    binding.etPwd.setText(CacheUtils.getUserPassword().password)
                }
            }
        }

    /** 初始化隐私同意赛选框与隐私文案 */
    private fun initProtocol() {
        // The span offsets are fixed character indices into str. In the 19-character text, 6 until
        // 12 covers "《用户协议》" (indices 6 to 11), and 13 until the end covers "《隐私政策》". Any change
        // to the wording means these offsets must be recounted.
        val spanStr = SpannableStringBuilder().apply {
            val str = "已阅读并同意《用户协议》和《隐私政策》"
            append(str)
            val protocolSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    CommonWebActivity.startActivity(
                        activity,
                        "用户协议",
                        App.ref.protocolUrl()
                    )
                }
            }
            val privacySpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    CommonWebActivity.startActivity(
                        activity,
                        "隐私政策",
                        App.ref.privateUrl()
                    )
                }
            }
            setSpan(protocolSpan, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(privacySpan, 13, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.checkbox.text = spanStr
        // The colour spans use the same ranges as the clickable spans, so only the two linked
        // titles are recoloured.
        spanStr.apply {
            setSpan(
                ForegroundColorSpan(
                    Color.parseColor("#FFFFFF")
                ), 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(
                    Color.parseColor("#FFFFFF")
                ), 13, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so the
        // links would not open.
        binding.checkbox.movementMethod = LinkMovementMethod.getInstance()
        binding.checkbox.text = spanStr
    }


    val isAgree: Boolean
        get() = binding.checkbox.isChecked

    /**
     * Runs func only while the checkbox is ticked; otherwise it shows a toast asking the user to
     * read and agree.
     */
    fun checkAgree(func: () -> Unit) {
        if (isAgree) func() else toast("请仔细阅读我们的用户协议与隐私政策并同意勾选.")
    }

    /**
     * Posting the event lets other screens react to the new login before this one finishes.
     */
    private fun loginSucceed() {
        EventBus.getDefault().post(LoginSucceedEvent())
        Toast.makeText(context, "登录成功！", Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * Each check stops at the first failure and shows one toast. Both ranges are inclusive and
     * apply to the trimmed text: "ab" fails the username rule while "abc" passes, and "12345"
     * fails the password rule while "123456" passes.
     */
    internal fun accountLogin(username: String, password: String) {
        if (username.length !in 3..11) {
            ToastUtils.show("请输入3-11位的用户名")
            return
        }
        if (password.length !in 6..16) {
            ToastUtils.show("请输入6-16位的密码")
            return
        }
        if (hasSpecialCharacter(password)) {
            ToastUtils.show("密码只能输入字母和数字")
            return
        }
        // The progress dialog stays up for the login call; when the call returns, the result is
        // handled and the dialog is dismissed.
        launch {
            progressDialog.show("正在登录,请稍后...")
            when (val result = userViewModel.login(username, password)) {
                is DataResult.Success -> loginSucceed()
                is DataResult.Error -> result.toast(context)
            }
            progressDialog.dismiss()
        }

    }

    /**
     * find() succeeds if any single character of str is in the class. For example, "abc123!"
     * returns true because of "!", while "abc123" returns false. The class holds both ASCII and
     * full-width punctuation.
     */
    private fun hasSpecialCharacter(str: String): Boolean {
        val p =
            Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]")
        val m = p.matcher(str)
        return m.find()
    }

}
