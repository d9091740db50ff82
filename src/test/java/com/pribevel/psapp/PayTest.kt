/*
 * Exercises buying a feature end to end: the home tool and the ensureUse/ensureUsePay checks send
 * a logged-out user to login and then to PayActivity, which lists three products per feature,
 * creates an Alipay or WeChat order, and polls the backend until the order is paid or closed.
 * Helpers register users directly on the backend with post(), log them in through LoginActivity,
 * and change the backend's order state with markPaid and close while the pay screen is polling.
 * polledOrder() detects that moment from a sleeping thread running PayActivity code, then reads
 * the order number from ProductViewModel. Tests that change the WeChat app id, the Alipay answer
 * or the API URL put them back in finally.
 */
package com.pribevel.psapp

import android.app.Activity
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.pribevel.psapp.ui.activity.LoginActivity
import com.pribevel.psapp.ui.activity.MainActivity
import com.pribevel.psapp.ui.activity.PayActivity
import com.pribevel.psapp.ui.ext.ensureUse
import com.pribevel.psapp.ui.ext.ensureUsePay
import com.pribevel.psapp.ui.fragment.HomeFragment
import com.pribevel.psapp.wxapi.WXPayEntryActivity
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelpay.PayResp
import com.sl.app.jj.ui.viewmodel.ProductViewModel
import com.sl.network.CacheUtils
import com.sl.network.constants.FeatureEnum
import com.sl.network.constants.SysConfigEnum
import com.sl.network.event.PayResultEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.SubscriberExceptionEvent
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PayTest {
    private fun tap(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id)!!.performClick()
    /**
     * Pumps the looper until the latest toast has exactly this text, failing after waitFor's
     * timeout.
     */
    private fun toast(text: String) = waitFor { ShadowToast.getTextOfLatestToast() == text }

    /**
     * Calls the backend directly over HTTP, bypassing the app, and requires a code of 200 in the
     * JSON reply; an HTTP error status makes inputStream throw instead.
     */
    private fun post(path: String, body: String, token: String? = null) {
        val c = java.net.URL(Servers.backend.url() + path).openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        // Only endpoints that need a session get the token header.
        token?.let { c.setRequestProperty("token", it) }
        c.outputStream.use { it.write(body.toByteArray()) }
        check(c.inputStream.reader().readText().contains("\"code\":200"))
    }

    /** Registers a fresh user on the backend stand-in and logs in through the login screen. */
    private fun logIn(login: LoginActivity) {
        // nanoTime modulo 10^9 gives at most 9 digits, such as p123456789, and differs between
        // calls, so each registration makes a new user.
        val user = "p" + System.nanoTime() % 1_000_000_000
        post("api/user/register", """{"userName":"$user","password":"pass123"}""")
        // Fills the login form with the account just registered, ticks the checkbox and clicks
        // login.
        login.binding.run { etUser.setText(user); etPwd.setText("pass123"); checkbox.isChecked = true; cvLogin.performClick() }
        // Login counts as done once the login screen has finished itself.
        waitFor { login.isFinishing }
    }

    private fun payScreen(feature: FeatureEnum) =
        Robolectric.buildActivity(PayActivity::class.java, PayActivity.getIntent(RuntimeEnvironment.getApplication(), feature)).setup()

    /** Waits for the pay screen to poll its last order, and gives the order's number. */
    private fun polledOrder(pay: PayActivity): String {
        // Polling is recognised as a thread that is in a sleep call with a PayActivity frame (or
        // one of its nested classes, whose names share the prefix) on its stack, so by then the
        // order exists and the backend can be changed.
        waitFor { Thread.getAllStackTraces().values.any { st -> st.any { it.methodName.startsWith("sleep") } && st.any { it.className.startsWith(PayActivity::class.java.name) } } }
        // While polling, the screen is still open and its dialog is showing.
        assertFalse(pay.isFinishing || !ShadowDialog.getLatestDialog().isShowing)
        // The Alipay order is read first; the WeChat order is used when only it is set.
        return ViewModelProvider(pay)[ProductViewModel::class.java].let { it.confirmOrderLiveData.value ?: it.wxConfirmOrderLiveData.value }!!.orderNo
    }

    /** Has the backend pay the polled order, and sees the screen close paid. */
    private fun paidWhenPolled(pay: PayActivity) {
        Servers.backend.markPaid(polledOrder(pay))
        waitFor { pay.isFinishing }
        // A paid order closes the pay screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(pay).resultCode)
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Home tool -> login -> pay screen: Alipay unpaid (6001) keeps the tool locked; an order the backend
     * closes is told and a new one is polled; Alipay paid, then
     * (another user) WeChat returning through WXPayEntryActivity, each polls the order until the
     * backend has it paid, and the tool becomes usable.
     */
    @Test
    fun homeToolBuysFeatureThroughLoginPayAndPolling() {
        val app = RuntimeEnvironment.getApplication()
        // A WeChat app id from the backend together with a package installed under WeChat's name
        // lets the pay screen offer WeChat.
        Servers.backend.setWxAppId("wx0123456789abcdef")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm"; signatures = arrayOf(Signature("00")) })
        val events = mutableListOf<PayResultEvent>()
        // Collects every PayResultEvent posted during the test; the subscriber is unregistered in
        // finally.
        val subscriber = object { @Subscribe fun on(e: PayResultEvent) { events += e } }
        EventBus.getDefault().register(subscriber)
        try {
            val main = launchToMain() as MainActivity
            val home = main.fragments[0] as HomeFragment
            // Logged out, the tool shows a prompt whose primary button opens LoginActivity.
            home.binding.llTool1.performClick()
            tap(R.id.tvPrimary)
            logIn(startedFrom(main, LoginActivity::class.java))
            // Now logged in, the same tool opens PayActivity.
            home.binding.llTool1.performClick()
            val alipay = Robolectric.buildActivity(PayActivity::class.java, shadowOf(main).nextStartedActivity).setup()
            val pay = alipay.get()
            // Products load in the background, so the adapter is polled until all 3 are in.
            waitFor { pay.adapter.itemCount == 3 }
            assertEquals(listOf("IMAGE_EDIT_COUNT_10", "IMAGE_EDIT_MONTH_1", "IMAGE_EDIT_FOREVER"), pay.adapter.datas.map { it.sku })
            // The first product is checked without any click.
            assertSame(pay.adapter.datas[0], pay.adapter.checkedProduct)
            pay.binding.llAliPay.performClick()
            // With the Alipay answer 6001 the payment reads as cancelled: no polling dialog stays,
            // the screen stays open and the feature stays locked.
            toast("用户取消")
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
            assertFalse(pay.isFinishing || CacheUtils.canUse(FeatureEnum.IMAGE_EDIT))
            // 9000 makes Alipay report success, so the next click leads to the screen polling its
            // order.
            PayTask.answerInTests("9000")
            pay.binding.llAliPay.performClick()
            // The backend closes the order mid-poll: the screen toasts it, hides the dialog and
            // stays open for another try.
            Servers.backend.close(polledOrder(pay))
            toast("交易已关闭")
            assertFalse(ShadowDialog.getLatestDialog().isShowing || pay.isFinishing)
            // A third attempt creates a new order, which the backend marks paid this time.
            pay.binding.llAliPay.performClick()
            paidWhenPolled(pay)
            alipay.pause().stop().destroy()
            // Exactly one PayResultEvent, marked success, came out of the three attempts, and the
            // feature is now usable.
            assertTrue(events.single().isSuccess && CacheUtils.canUse(FeatureEnum.IMAGE_EDIT))
            var ran = false
            // IMAGE_EDIT is paid, so its action runs at once; IMAGE_EDIT_SWAP_FACE is not, so its
            // action stays unrun and PayActivity is started instead.
            main.ensureUsePay(FeatureEnum.IMAGE_EDIT) { ran = true }
            main.ensureUsePay(FeatureEnum.IMAGE_EDIT_SWAP_FACE) { ran = false }
            assertTrue(ran)
            assertEquals(PayActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

            // A second, new user who has paid for nothing.
            logIn(Robolectric.buildActivity(LoginActivity::class.java).setup().get())
            home.binding.llTool1.performClick()
            val wx = startedFrom(main, PayActivity::class.java)
            waitFor { wx.adapter.itemCount == 3 }
            // WeChat is offered because the WeChat package was installed above.
            assertEquals(View.VISIBLE, wx.binding.llWxPay.visibility)
            wx.binding.llWxPay.performClick()
            // Clicking WeChat creates a WeChat order; its confirm data appears in the view model
            // once the order exists.
            waitFor { ViewModelProvider(wx)[ProductViewModel::class.java].wxConfirmOrderLiveData.value != null }
            // WeChat's part: it opens the app's pay entry with its pay response
            MMessageActV2.send(app.createPackageContext("com.tencent.mm", 0), MMessageActV2.Args().apply {
                targetPkgName = app.packageName; targetClassName = WXPayEntryActivity::class.java.name
                token = ConstantsAPI.Token.WX_TOKEN_VALUE_MSG; content = "weixin://sendresp?appid=wx0123456789abcdef"
                bundle = Bundle().also {
                    // errCode 0 is WeChat's success code in a pay response.
                    PayResp().apply { errCode = 0 }.toBundle(it)
                    it.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                }
            })
            // MMessageActV2 started WXPayEntryActivity through the application, so the activity is
            // built from that queued intent.
            val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            // The entry activity handles the response and finishes straight away.
            assertTrue(entry.isFinishing)
            paidWhenPolled(wx)
            // The WeChat payment added the second event.
            assertEquals(2, events.size)
            assertTrue(CacheUtils.canUse(FeatureEnum.IMAGE_EDIT))
        } finally {
            EventBus.getDefault().unregister(subscriber)
            PayTask.answerInTests("6001")
            Servers.backend.setWxAppId(null)
        }
    }

    /** Pay screen: products per feature, WeChat hidden without the WeChat app, chosen product ordered, session-expiry error, a new login while open. */
    @Test
    fun payScreenListsFeatureProductsAndHandlesErrors() {
        Servers.backend.setWxAppId("wx0123456789abcdef")
        try {
            launchToMain()
            logIn(Robolectric.buildActivity(LoginActivity::class.java).setup().get())
            // Each FeatureEnum gets three products, the third SKU being the feature name plus
            // _FOREVER, such as IMAGE_EDIT_FOREVER.
            for (f in FeatureEnum.values()) {
                val c = payScreen(f)
                waitFor { c.get().adapter.itemCount == 3 }
                assertEquals(f.name + "_FOREVER", c.get().adapter.datas[2].sku)
                c.destroy()
            }
            val c = payScreen(FeatureEnum.IMAGE_EDIT_FACE_AUTH)
            val pay = c.get()
            assertEquals(View.VISIBLE, pay.binding.llAliPay.visibility)
            // This test installs no WeChat package, so only Alipay shows even though the backend
            // has a WeChat app id.
            assertEquals(View.GONE, pay.binding.llWxPay.visibility)
            // View holders exist only after the recycler has laid out its items.
            waitFor { pay.binding.recycler.findViewHolderForAdapterPosition(1) != null }
            pay.binding.recycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            // Clicking the second item makes it the checked product.
            assertSame(pay.adapter.datas[1], pay.adapter.checkedProduct)
            pay.binding.llAliPay.performClick()
            toast("用户取消")
            // Logging out on the backend leaves the token the app stored no longer valid.
            post("api/user/logout", "{}", CacheUtils.getLoginData().token)
            pay.binding.llAliPay.performClick()
            // The next order request fails with the session error: it is toasted, no dialog stays
            // and the screen stays open.
            toast("请先登录")
            assertFalse(ShadowDialog.getLatestDialog().isShowing || pay.isFinishing)
            // EventBus reports an exception thrown in any subscriber as a
            // SubscriberExceptionEvent; logging in again with the pay screen open must cause none.
            val errors = mutableListOf<SubscriberExceptionEvent>()
            val watcher = object { @Subscribe fun on(e: SubscriberExceptionEvent) { errors += e } }
            EventBus.getDefault().register(watcher)
            logIn(Robolectric.buildActivity(LoginActivity::class.java).setup().get())
            EventBus.getDefault().unregister(watcher)
            assertEquals(listOf<SubscriberExceptionEvent>(), errors)
            c.destroy()
        } finally {
            Servers.backend.setWxAppId(null)
        }
    }

    /** PayUtil / CacheUtils checks: no trials from configs, login first, then PayActivity; nothing runs unpaid; server unreachable. */
    @Test
    fun checksDenyUntilPaidAndSendToLoginThenPay() {
        val main = launchToMain()
        // The configs demand payment and grant no free trials.
        assertTrue(CacheUtils.isNeedPay())
        assertEquals(0, CacheUtils.getConfigInt(SysConfigEnum.FREE_TRIALS))
        var ran = 0
        // Logged out, the checks show the login prompt instead of running their actions.
        main.ensureUse(FeatureEnum.IMAGE_EDIT) { ran++ }
        main.ensureUsePay(FeatureEnum.IMAGE_EDIT_SWAP_FACE) { ran++ }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Declining the prompt starts no screen.
        tap(R.id.tvSecondary)
        assertNull(shadowOf(main).nextStartedActivity)
        val loggedOut = payScreen(FeatureEnum.IMAGE_EDIT)
        // Logged out, the pay screen lists no products and shows a dialog; declining it closes the
        // screen.
        assertEquals(0, loggedOut.get().adapter.itemCount)
        tap(R.id.tvSecondary)
        assertTrue(loggedOut.get().isFinishing)
        loggedOut.destroy()
        logIn(Robolectric.buildActivity(LoginActivity::class.java).setup().get())
        // Logged in but unpaid, these checks still do not run their actions and start PayActivity
        // instead.
        main.ensureUse(FeatureEnum.IMAGE_EDIT_SWAP_FACE) { ran++ }
        main.ensureUsePay(FeatureEnum.IMAGE_EDIT_CHANGE_AGE_GENDER) { ran++ }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(PayActivity::class.java.name, intent.component?.className)
        assertEquals(2, intent.getIntExtra("EXTRA_TYPE", -1))
        // Neither action ran, logged out or unpaid.
        assertEquals(0, ran)
        assertFalse(CacheUtils.isFreeOrVip(FeatureEnum.IMAGE_EDIT_CHANGE_AGE_GENDER))
        // A ServerSocket on port 0 takes a free port and is closed at once, so the API URL names a
        // local port nothing listens on.
        System.setProperty("psapp.api.url", "http://127.0.0.1:" + java.net.ServerSocket(0).use { it.localPort } + "/")
        try {
            val offline = Robolectric.buildActivity(PayActivity::class.java, intent).setup()
            // The product request fails, so the list stays empty and clicking Alipay only asks for
            // a product.
            toast("无商品列表")
            offline.get().binding.llAliPay.performClick()
            assertEquals("请选择商品", ShadowToast.getTextOfLatestToast())
            offline.destroy()
        } finally {
            // Restores the server URLs for the tests that follow.
            Servers.up()
        }
    }
}
