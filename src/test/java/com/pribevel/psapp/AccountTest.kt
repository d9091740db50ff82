package com.pribevel.psapp

import android.app.Activity
import android.view.View
import android.widget.*
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.*
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import com.pribevel.psapp.ui.activity.*
import com.pribevel.psapp.ui.fragment.*
import com.pribevel.psapp.ui.viewmodel.PayViewModel
import com.sl.network.CacheUtils
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private fun toast() = ShadowToast.getTextOfLatestToast()
    private fun finished(a: Activity) = waitFor { a.isFinishing }
    private fun confirm() = (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
    private inline fun <reified T : Activity> open() = Robolectric.buildActivity(T::class.java).setup().get()

    private fun register(u: String, p: String, r: String = p, agree: Boolean = true, a: RegisterActivity = open()) = a.apply {
        binding.run { etUser.setText(u); etPwd.setText(p); etRePwd.setText(r); checkbox.isChecked = agree; cvRegister.performClick() }
    }

    private fun login(u: String, p: String, agree: Boolean = true, a: LoginActivity = open()) = a.apply {
        binding.run { etUser.setText(u); etPwd.setText(p); checkbox.isChecked = agree; cvLogin.performClick() }
    }

    private fun settings(main: MainActivity): ShezhiFragment {
        main.binding.llMenu3.performClick()
        waitFor { main.fragments[2].isResumed }
        return main.fragments[2] as ShezhiFragment
    }

    private fun header(s: ShezhiFragment, user: String, loggedIn: Boolean, vip: Boolean) = s.binding.run {
        assertEquals(user, tvUser.text.toString())
        assertEquals(listOf(loggedIn, !vip, vip, true), listOf(llExitAndDelete, memberCommon, memberVip, ivDingyueVip).map { it.visibility == View.VISIBLE })
    }

    /** Settings -> login -> register -> login -> logout. */
    @Test
    fun registerLoginAndLogoutFromSettings() {
        val main = launchToMain() as MainActivity
        val s = settings(main)
        header(s, "登录/注册", false, false)
        s.binding.tvUser.performClick()
        val login = startedFrom(main, LoginActivity::class.java)
        login.binding.cvRegister.performClick()
        val forResult = shadowOf(login).nextStartedActivityForResult
        val reg = register("user1", "abc123", a = Robolectric.buildActivity(RegisterActivity::class.java, forResult.intent).setup().get())
        finished(reg)
        assertEquals(Activity.RESULT_OK, shadowOf(reg).resultCode)
        shadowOf(login).receiveResult(forResult.intent, Activity.RESULT_OK, null)
        waitFor { login.binding.etPwd.text.toString() == "abc123" }
        finished(login(login.binding.etUser.text.toString(), "abc123", a = login))
        assertEquals("登录成功！", toast())
        header(s, "user1", true, false)
        s.binding.cvExitLogin.performClick()
        confirm()
        waitFor { s.binding.tvUser.text.toString() == "登录/注册" }
        assertFalse(CacheUtils.isLogin())
        assertNull(CacheUtils.getUserPassword().userName)
    }

    /** Register / login field checks and server refusals. */
    @Test
    fun registerAndLoginChecks() {
        launchToMain()
        val agreeTip = "请仔细阅读我们的用户协议与隐私政策并同意勾选."
        val r = open<RegisterActivity>()
        fun reg(u: String, p: String, re: String = p, agree: Boolean = true) = register(u, p, re, agree, r).let { toast() }
        assertEquals(agreeTip, reg("newu1", "abc123", agree = false))
        assertEquals("请输入3-11位的用户名", reg("", ""))
        assertEquals("请输入6-16位的密码", reg("newu1", "abc12"))
        assertEquals("密码只能输入字母和数字", reg("newu1", "abc12!"))
        assertEquals("两次输入的密码不一致", reg("newu1", "abc123", "abc124"))
        finished(register("newu1", "abc123"))
        reg("newu1", "abc123")
        waitFor { toast() == "用户名已存在" }
        val l = open<LoginActivity>()
        fun log(u: String, p: String, agree: Boolean = true) = login(u, p, agree, l).let { toast() }
        assertEquals(agreeTip, log("newu1", "abc123", agree = false))
        assertEquals("请输入3-11位的用户名", log("", ""))
        assertEquals("密码只能输入字母和数字", log("newu1", "abc12#"))
        log("newu1", "abc124")
        waitFor { toast() == "用户名或密码错误" }
        assertEquals(listOf(false, false, false), listOf(l.isFinishing, r.isFinishing, CacheUtils.isLogin()))
    }

    /** Cancelling the account needs the right password. */
    @Test
    fun cancelAccountWithPasswordDialog() {
        val main = launchToMain() as MainActivity
        finished(register("gone1", "abc123"))
        finished(login("gone1", "abc123"))
        val s = settings(main)
        for ((pwd, msg) in listOf("" to "请输入登录密码", "abc999" to "密码错误", "abc123" to "注销成功")) {
            s.binding.cvCancelAccount.performClick()
            (ShadowDialog.getLatestDialog() as MaterialDialog).getCustomView().findViewById<EditText>(R.id.editText)!!.setText(pwd)
            confirm()
            waitFor { toast() == msg }
            assertTrue(CacheUtils.isLogin() || pwd == "abc123")
        }
        waitFor { s.binding.tvUser.text.toString() == "登录/注册" }
        login("gone1", "abc123")
        waitFor { toast() == "用户名或密码错误" }
    }

    /** Not-logged-in tip; VIP badge after a paid order. */
    @Test
    fun notLoggedInTipAndVipBadge() {
        val main = launchToMain() as MainActivity
        (main.fragments[0] as HomeFragment).binding.llTool1.performClick()
        val tip = ShadowDialog.getLatestDialog()
        assertEquals("您还未登录，请先登录/注册账号！", tip.findViewById<TextView>(R.id.tvContent)!!.text.toString())
        tip.findViewById<View>(R.id.tvPrimary)!!.performClick()
        finished(register("vip1", "abc123"))
        finished(login("vip1", "abc123", a = startedFrom(main, LoginActivity::class.java)))
        val s = settings(main)
        s.binding.ivDingyueVip.performClick()
        val pay = startedFrom(main, PayActivity::class.java)
        waitFor { pay.adapter.checkedProduct != null }
        pay.binding.llAliPay.performClick()
        waitFor { toast() == "用户取消" }
        Servers.backend.markPaid(ViewModelProvider(pay)[PayViewModel::class.java].confirmOrderLiveData.value!!.orderNo)
        s.exitLogin()
        waitFor { !CacheUtils.isLogin() }
        finished(login("vip1", "abc123"))
        header(s, "vip1", true, true)
    }
}
