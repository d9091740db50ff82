/*
 * Shows the settings screen and keeps its account section in step with the cached login and
 * payment state. initView wires each row to a login page, the payment page, the feedback page, a
 * web page or a dialog. showUserInfo rereads CacheUtils and decides which rows and badges are
 * visible. It runs on resume, after a login event, after a successful pay event, after the payment
 * page returns RESULT_OK and after logout, so the screen refreshes by re-polling the cache instead
 * of holding its own state. Logout and account deletion go through UserViewModel inside launch
 * blocks.
 */
package com.pribevel.psapp.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.afollestad.materialdialogs.customview.customView
import com.api.common.DataResult
import com.api.common.cache.CommonCache
import com.api.common.categories.launch
import com.api.common.categories.showMaterialDialog
import com.api.common.categories.toast
import com.api.common.dialog.ProgressDialog
import com.api.common.ui.module.CommonUI
import com.api.common.util.ActivityHelper
import com.sl.network.CacheUtils
import com.sl.network.constants.FeatureEnum
import com.sl.network.event.LoginSucceedEvent
import com.sl.network.event.PayResultEvent
import com.pribevel.psapp.App
import com.pribevel.psapp.databinding.DialogCancelAccountBinding
import com.pribevel.psapp.databinding.FragmentShezhiBinding
import com.pribevel.psapp.ui.activity.GuanyuActivity
import com.pribevel.psapp.ui.activity.LoginActivity
import com.pribevel.psapp.ui.activity.PayActivity
import com.pribevel.psapp.ui.activity.ShareActivity
import com.pribevel.psapp.ui.activity.YijianActivity
import com.pribevel.psapp.ui.viewmodel.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

@AndroidEntryPoint
class ShezhiFragment : BaseFragment<FragmentShezhiBinding>() {

    @Inject
    lateinit var commonUI: CommonUI

    @Inject
    lateinit var progressDialog: ProgressDialog

    @Inject
    lateinit var cache: CommonCache

    override fun useEventBus(): Boolean {
        return true
    }

    val userViewModel by viewModels<UserViewModel>()

    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires. A cancelled payment page leaves the screen unchanged.
     */
    private val buyVipResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                showUserInfo()
            }
        }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.run {
            // Only acts when logged out; for a logged-in user, tapping the name does nothing.
            tvUser.setOnClickListener {
                if (!CacheUtils.isLogin()) {
                    ActivityHelper(requireActivity(), LoginActivity::class.java).startActivity()
                }
            }
            // Buying needs an account, so a logged-out user is sent to login instead of the
            // payment page.
            ivDingyueVip.setOnClickListener {
                if (!CacheUtils.isLogin()) {
                    ActivityHelper(requireActivity(), LoginActivity::class.java).startActivity()
                    return@setOnClickListener
                }
                buyVipResult.launch(
                    Intent(
                        requireActivity(),
                        PayActivity::class.java
                    )
                )
            }
            cvExitLogin.setOnClickListener {
                showLoginOutDialog()//退出登录
            }
            cvCancelAccount.setOnClickListener {
                showCancelAccountDialog()//注销
            }
            llYijian.setOnClickListener {
                ActivityHelper(requireActivity(), YijianActivity::class.java).startActivity()//意见反馈
            }
            llXieyi.setOnClickListener {
                commonUI.webactivity("用户协议", App.ref.protocolUrl())
            }
            llYinsi.setOnClickListener {
                commonUI.webactivity("隐私政策", App.ref.privateUrl())
            }
            llFenxiang.setOnClickListener {
                ActivityHelper(requireActivity(), ShareActivity::class.java).startActivity()
            }
            llGuanyu.setOnClickListener {
                ActivityHelper(requireActivity(), GuanyuActivity::class.java).startActivity()
            }

        }
    }

    /**
     * MAIN thread mode is needed because showUserInfo changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(event: LoginSucceedEvent) {
        showUserInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun payResultEvent(payResultEvent: PayResultEvent?) {
        // A null event or a failed payment is ignored.
        payResultEvent?.let {
            if (it.isSuccess) {
                showUserInfo()
            }
        }
    }

    //是否显示特殊付款头像，是否显示退出登录与注销、登录/注册，登录状态
    private fun showUserInfo() {
        // Example: needPay true, logged in, canUse false. The VIP button, the common-member badge
        // and the logout and delete rows are shown, and the VIP badge is hidden. Once canUse turns
        // true, the common badge hides and the VIP badge shows.
        val needPay = CacheUtils.isNeedPay()
        val login = CacheUtils.isLogin()
        val canUse = CacheUtils.canUse(FeatureEnum.IMAGE_EDIT)
        binding.ivDingyueVip.visibility = if (needPay) View.VISIBLE else View.GONE
        binding.llExitAndDelete.visibility = if (login) View.VISIBLE else View.GONE
        binding.cvExitLogin.visibility = if (login) View.VISIBLE else View.GONE
        binding.cvCancelAccount.visibility = if (login) View.VISIBLE else View.GONE
        binding.tvUser.text = if (CacheUtils.isLogin()) cache.getUserName() else "登录/注册"
        // The common badge appears only when payment is required and the image-edit feature is not
        // yet usable.
        binding.memberCommon.visibility =
            if (!canUse && needPay) View.VISIBLE else View.GONE
        binding.memberVip.visibility = if (canUse) View.VISIBLE else View.GONE
    }

    /**
     * Refreshing here covers state changes made while another activity was on top, such as a login
     * or purchase.
     */
    override fun onResume() {
        super.onResume()
        showUserInfo()
    }

    fun showLoginOutDialog() {
        showMaterialDialog {
            title(text = "退出登录")
            message(text = "是否退出登录?")
            positiveButton(text = "退出") {
                exitLogin()
            }
            negativeButton(text = "取消")
        }
    }

    fun showCancelAccountDialog() {
        // Inflated before the dialog so the positive button can read the typed password from the
        // same binding.
        val dialogBinding = DialogCancelAccountBinding.inflate(layoutInflater)
        showMaterialDialog {
            title(text = "注销账户")
            customView(view = dialogBinding.root)
            positiveButton(text = "注销") {
                cancelAccount(dialogBinding.editText.text.toString())
            }
            negativeButton(text = "取消")
        }
    }

    /**
     * An empty password is rejected locally with a toast, and no request is sent.
     */
    internal fun cancelAccount(text: String) {
        if (text.isNotEmpty()) {
            launch {
                progressDialog.show("正在注销账号...")
                val delete = userViewModel.deleteAccount(text)
                // On success, the local session is cleared through exitLogin. An error shows its
                // message, and any other result is ignored. The progress dialog is dismissed after
                // each of these cases.
                when (delete) {
                    is DataResult.Success -> {
                        toast("注销成功")
                        exitLogin()
                    }
                    is DataResult.Error -> toast(delete.msg)
                    else -> {
                    }
                }
                progressDialog.dismiss()
            }
        } else if (text.isEmpty()) {
            toast("请输入登录密码")//请输入登录密码
        }
    }

    internal fun exitLogin() {
        // showUserInfo runs after logout in the same block, so the rows reflect the cleared login.
        launch {
            userViewModel.logout()
            showUserInfo()
        }
    }
}
