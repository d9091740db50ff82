/*
 * Builds the registration screen: a checkbox whose label links to the user agreement and privacy
 * policy, and a register button that validates the typed fields and then calls the view model.
 * checkAgree wraps the click handler, so validation and the network call run only when the
 * checkbox is ticked. A successful registration finishes the screen with RESULT_OK. A failed one
 * shows the error and leaves the screen open. The progress dialog is shown before the register
 * call and dismissed after the result is handled.
 */
package com.pribevel.psapp.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import com.api.common.DataResult
import com.api.common.cache.CommonCache
import com.api.common.categories.getAppIcon
import com.api.common.categories.launch
import com.api.common.categories.toast
import com.api.common.dialog.ProgressDialog
import com.api.common.ui.activity.CommonWebActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.jaeger.library.StatusBarUtil
import com.pribevel.psapp.App
import com.pribevel.psapp.databinding.ActivityRegisterBinding
import com.pribevel.psapp.ui.viewmodel.UserViewModel
import com.pribevel.psapp.util.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern
import javax.inject.Inject

@AndroidEntryPoint
class RegisterActivity : BaseActivity<ActivityRegisterBinding>() {

    private val userViewModel by viewModels<UserViewModel>()

    @Inject
    lateinit var commonCache: CommonCache

    @Inject
    lateinit var progressDialog: ProgressDialog

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        // The app icon is loaded into the header image with its corners rounded by 8 pixels.
        Glide.with(this).load(getAppIcon()).transform(RoundedCorners(8)).into(binding.icon)
        initProtocol()
        // Field values are read only after the agreement check passes. Each is trimmed, so leading
        // or trailing spaces never count toward the length limits, and null text becomes an empty
        // string, which then fails the username length check.
        binding.cvRegister.setOnClickListener {
            checkAgree {
                val username = binding.etUser.text?.toString()?.trim() ?: ""
                val pwd = binding.etPwd.text?.toString()?.trim() ?: ""
                val repwd = binding.etRePwd.text?.toString()?.trim() ?: ""
                accountRegister(username, pwd, repwd)
            }
        }
        binding.cvLogin.setOnClickListener {
            finish()
        }
    }

    private fun initProtocol() {
        //协议栏
        val spannableBuilder = SpannableStringBuilder()
        // The span offsets below depend on this exact text: 《用户协议》 sits at indices 6 to 11 and
        // 《隐私政策》 at 13 to 18, so with length 19 the ranges [6,12) and [13,19) each cover one
        // bracketed title. Changing the wording means recomputing them.
        spannableBuilder.append("已阅读并同意《用户协议》和《隐私政策》")
        //设置字体前面东西
        val clickableSpanUser = object : ClickableSpan() {
            override fun onClick(widget: View) {
                //用户协议
                CommonWebActivity.startActivity(getActivity(), "用户协议", App.ref.protocolUrl())
            }
        }
        val clickableSpanPrivate = object : ClickableSpan() {
            override fun onClick(widget: View) {
                //隐私政策
                CommonWebActivity.startActivity(getActivity(), "隐私政策", App.ref.privateUrl())
            }
        }
        spannableBuilder.setSpan(clickableSpanUser, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableBuilder.setSpan(
            clickableSpanPrivate,
            13,
            spannableBuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.checkbox.text = spannableBuilder
        val colorUser = ForegroundColorSpan(Color.parseColor("#FFFFFF"))
        spannableBuilder.setSpan(colorUser, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        //设置字体后面东西
        val colorPrivate = ForegroundColorSpan(Color.parseColor("#FFFFFF"))
        spannableBuilder.setSpan(
            colorPrivate,
            13,
            spannableBuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod is what lets taps on the ClickableSpans reach their onClick. Without
        // it the links render but do nothing.
        binding.checkbox.movementMethod = LinkMovementMethod.getInstance()
        // The label is assigned again so that it reflects the colour spans added after the first
        // assignment.
        binding.checkbox.text = spannableBuilder
    }

    fun isAgree(): Boolean {
        return binding.checkbox.isChecked
    }


    /**
     * Runs func only when the checkbox is ticked. Otherwise it shows a toast and returns without
     * calling it.
     */
    fun checkAgree(func: ()->Unit) {
        if (isAgree() == false) {
            toast("请仔细阅读我们的用户协议与隐私政策并同意勾选.")
            return
        }
        func()
    }

    override fun loadData() {
        super.loadData()

    }


    private fun goLogin() {
        // RESULT_OK tells the caller registration succeeded; cvLogin's finish() leaves the
        // default cancelled result.
        setResult(RESULT_OK)
        finish()
    }

    /**
     * 注册方法
     */
    fun accountRegister(username: String, password: String, repassword: String) {
        // Checks run in order, and the first failure shows its message and stops. For example, a
        // 2-character username is reported before any password problem. Bounds are inclusive: 3
        // and 11 characters pass, 12 fails.
        if (username.length < 3 || username.length > 11) {
            ToastUtils.show("请输入3-11位的用户名")
            return
        }
        if (password.length < 6 || password.length > 16) {
            ToastUtils.show("请输入6-16位的密码")
            return
        }
        if (hasSpecialCharacter(password)) {
            ToastUtils.show("密码只能输入字母和数字")
            return
        }
        if (password != repassword) {
            ToastUtils.show("两次输入的密码不一致")
            return
        }
        // The dialog is dismissed only after the result is handled, so on success it closes after
        // goLogin has already called finish.
        launch {
            progressDialog.show("正在注册,请稍后...")
            val result = userViewModel.register(username, password)
            when (result) {
                is DataResult.Success -> {
                    goLogin()
                }

                is DataResult.Error -> {
                    result.toast(context)
                }
            }
            progressDialog.dismiss()
        }
    }

    /**
     * 密码中是否含有特殊字符
     */
    private fun hasSpecialCharacter(str: String): Boolean {
        // Anything but an ASCII letter or digit is rejected. find() is true if any such character
        // appears anywhere in the string.
        return Pattern.compile("[^A-Za-z0-9]")
            .matcher(str).find()
    }
}
