package com.pribevel.psapp

import android.app.Activity
import android.graphics.BitmapFactory
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.pribevel.psapp.ui.activity.*
import com.pribevel.psapp.module.ImageChangeAgeGenderMode
import com.pribevel.psapp.ui.face.FaceService
import com.pribevel.psapp.ui.fragment.HomeFragment
import com.sl.app.jj.ui.viewmodel.ProductViewModel
import com.sl.network.CacheUtils
import com.sl.network.event.PayEvent
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Buys the feature [tap] asks for: login through the not-logged-in tip, an order in PayActivity, markPaid, pay event. */
internal fun buyFace(host: Activity, tap: () -> Unit) {
    val user = "u" + System.nanoTime() % 1_000_000_000
    (java.net.URL(Servers.backend.url() + "api/user/register").openConnection() as java.net.HttpURLConnection).run {
        doOutput = true; outputStream.write("""{"userName":"$user","password":"pw1234"}""".toByteArray()); inputStream.close()
    }
    tap()
    faceDialogTap(R.id.tvPrimary)
    val login = startedFrom(host, LoginActivity::class.java)
    login.binding.etUser.setText(user); login.binding.etPwd.setText("pw1234"); login.binding.checkbox.isChecked = true
    login.binding.cvLogin.performClick()
    waitFor { CacheUtils.isLogin() }
    tap()
    val pay = startedFrom(host, PayActivity::class.java)
    waitFor { pay.adapter.checkedProduct != null }
    pay.binding.llAliPay.performClick()
    val orders = ViewModelProvider(pay)[ProductViewModel::class.java].confirmOrderLiveData
    waitFor { orders.value != null }
    Servers.backend.markPaid(orders.value!!.orderNo)
    EventBus.getDefault().post(PayEvent())
    waitFor { pay.isFinishing }
    assertEquals(Activity.RESULT_OK, shadowOf(pay).resultCode)
}

/** Waits until [from] has started [cls], then launches it as startedFrom does. */
internal fun <T : Activity> faceAwait(from: Activity, cls: Class<T>): T {
    waitFor { shadowOf(from).peekNextStartedActivity()?.component?.className == cls.name }
    return startedFrom(from, cls)
}

internal fun faceDialogTap(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id)!!.performClick()

internal fun RecyclerView.faceRow(i: Int): View {
    waitFor { measure(0, 0); layout(0, 0, 1080, 1920); findViewHolderForAdapterPosition(i) != null }
    return findViewHolderForAdapterPosition(i)!!.itemView
}

@RunWith(RobolectricTestRunner::class)
class FaceSwapTest {
    private fun tipConfirm() = faceDialogTap(R.id.tvConfirm)

    /** Face swap from Home: templates (add, delete) -> preview -> own photo -> bought submit -> merge -> result, album. */
    @Test
    fun faceSwapFromHome() {
        val main = launchToMain() as MainActivity
        (main.fragments[0] as HomeFragment).binding.llFaceSwapper.performClick()
        val list = startedFrom(main, FaceSwapperActivity::class.java)
        val rv = list.binding.mRecyclerView
        waitFor { rv.adapter!!.itemCount == 3 }
        freshPicker(); list.binding.llRight.performClick(); tipConfirm(); pickImage(photo("tpl.png", 400, 500))
        waitFor { rv.adapter!!.itemCount == 4 }
        rv.faceRow(0).performLongClick()
        faceDialogTap(R.id.tvPrimary)
        waitFor { rv.adapter!!.itemCount == 3 }
        val dialogs = ShadowDialog.getShownDialogs().size
        rv.faceRow(0).performLongClick()
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        rv.faceRow(0).performClick()
        val preview = startedFrom(list, FaceSwapperTemplatePreviewActivity::class.java)
        freshPicker(); preview.binding.tvConfirm.performClick(); tipConfirm(); pickImage(photo("me.png"))
        val submit = startedFrom(preview, FaceSwapperSubmitActivity::class.java)
        buyFace(submit) { submit.binding.tvConfirm.performClick() }
        submit.binding.tvConfirm.performClick()
        val loading = startedFrom(submit, FaceSwapperLoadingActivity::class.java)
        val result = faceAwait(loading, FaceSwapperResultActivity::class.java)
        val out = result.intent.getStringExtra("EXTRA_DATA")!!
        val tpl = BitmapFactory.decodeStream(list.assets.open("face/face_swapper_example1.png"))
        assertEquals(tpl.width to tpl.height, BitmapFactory.decodeFile(out).let { it.width to it.height })
        val album = loading.psAlbumViewModel.apply { loadFaceSwapperAlbumListAndObserve() }.psAlbumList
        album.observeForever { }
        waitFor { album.value?.flatMap { it.albums }?.any { it.path == out } == true }
        result.binding.tvShare.performClick()
        assertEquals(android.content.Intent.ACTION_CHOOSER, shadowOf(result).nextStartedActivity.action)
        result.binding.llEdit.performClick()
        startedFrom(result, PayActivity::class.java)
        result.binding.llReturn.performClick()
        assertTrue(result.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(result).resultCode)
        shadowOf(loading).receiveResult(result.intent, Activity.RESULT_OK, null)
        assertTrue(loading.isFinishing)
    }

    private fun loadingFor(submit: FaceSwapperSubmitActivity): FaceSwapperLoadingActivity {
        submit.binding.tvConfirm.performClick()
        return startedFrom(submit, FaceSwapperLoadingActivity::class.java)
    }

    /** Age / gender change from Home: modes 1-5 (age asked and checked) -> submit -> bought attribute edit -> stamped result. */
    @Test
    fun ageChangeFromHome() {
        val main = launchToMain() as MainActivity
        val home = main.fragments[0] as HomeFragment
        val pic = photo("old.png")
        listOf(home.binding.llFace1, home.binding.llFace2, home.binding.llFace3, home.binding.llFace4).forEachIndexed { i, v ->
            freshPicker(); v.performClick(); tipConfirm(); pickImage(pic)
            assertEquals(i, startedFrom(main, FaceSwapperSubmitActivity::class.java).mode)
        }
        home.binding.llFace5.performClick()
        val ask = ShadowDialog.getLatestDialog()
        ask.findViewById<EditText>(R.id.etText)!!.setText("101"); tipConfirm()
        assertTrue(ask.isShowing)
        ask.findViewById<EditText>(R.id.etText)!!.setText("30"); tipConfirm()
        assertFalse(ask.isShowing)
        freshPicker(); tipConfirm(); pickImage(pic)
        val submit = startedFrom(main, FaceSwapperSubmitActivity::class.java)
        assertEquals(listOf(1, 4, 30), listOf(submit.type, submit.mode, submit.age))
        buyFace(submit) { submit.binding.tvConfirm.performClick() }
        val loading = loadingFor(submit)
        val out = BitmapFactory.decodeFile(faceAwait(loading, FaceSwapperResultActivity::class.java).intent.getStringExtra("EXTRA_DATA"))
        fun light(x0: Int) = (x0 until x0 + 30).sumOf { x -> (out.height - 12 until out.height).count { y -> out.getPixel(x, y) and 0xff > 160 } }
        assertEquals(0, light(0))
        assertTrue(light(out.width - 30) > 0)
    }

    /** Error messages of FaceService and the loading screen: back while waiting, service error, service gone. */
    @Test
    fun loadingErrorPaths() {
        assertEquals("图片无法识别，请更换照片后重试", FaceService.getErrorMsg("222203", "image check fail"))
        assertEquals("x", FaceService.getErrorMsg("1", "x"))
        assertEquals("处理失败(1)，请稍后重试", FaceService.getErrorMsg("1", ""))
        assertEquals("服务暂不可用，请稍后重试", FaceService.getErrorMsg(null, null))
        val main = launchToMain()
        val pic = photo("e.png").absolutePath
        fun submit(age: Int) = Robolectric.buildActivity(FaceSwapperSubmitActivity::class.java,
            FaceSwapperSubmitActivity.getChangeAgeGenderIntent(main, age, ImageChangeAgeGenderMode.MODE_AGE, pic)).setup().get()
        val first = submit(0)
        buyFace(first) { first.binding.tvConfirm.performClick() }
        val bad = loadingFor(first)
        waitFor { bad.isGetResult }
        assertEquals("合成失败，请返回重试", bad.binding.tvTip1.text.toString())
        assertEquals("参数格式错误，请检查后重新提交", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvContent)!!.text.toString())
        faceDialogTap(R.id.tvPrimary)
        assertTrue(bad.isFinishing)
        val hold = java.net.ServerSocket(0)
        System.setProperty("psapp.face.url", "http://127.0.0.1:${hold.localPort}/")
        try {
            val down = loadingFor(submit(30))
            down.onBackPressed(); faceDialogTap(R.id.tvSecondary)
            assertFalse(down.isFinishing)
            hold.close()
            waitFor { down.isGetResult }
            assertEquals("请求失败，请重试", ShadowToast.getTextOfLatestToast())
            down.onBackPressed()
            assertTrue(down.isFinishing)
        } finally { hold.close(); Servers.up() }
    }
}
