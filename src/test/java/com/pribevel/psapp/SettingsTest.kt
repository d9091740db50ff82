/*
 * Checks the settings tab and the feedback screen under Robolectric. The first test opens the
 * third tab of MainActivity, clicks each ShezhiFragment entry and follows the started activity
 * with startedFrom, decoding the share screen's QR bitmap with ZXing and unwrapping the chooser
 * intent its share button starts. The second drives YijianActivity's input checks through the
 * latest toast, then advances the main looper's clock so the delayed submit completes without real
 * waiting.
 */
package com.pribevel.psapp

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import com.api.common.categories.*
import com.api.common.ui.activity.CommonWebActivity
import com.google.zxing.*
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.pribevel.psapp.ui.activity.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /** Settings: each entry opens its screen; share QR = app name. */
    @Test
    fun settingsEntriesOpenTheirScreens() {
        val main = launchToMain() as MainActivity
        main.binding.llMenu3.performClick()
        // The fragment's binding is used only once the fragment has resumed.
        waitFor { main.fragments[2].isResumed }
        val s = (main.fragments[2] as com.pribevel.psapp.ui.fragment.ShezhiFragment).binding
        s.llYijian.performClick()
        startedFrom(main, YijianActivity::class.java)
        // Each document entry opens CommonWebActivity titled with that document's name.
        for ((entry, title) in listOf(s.llXieyi to "用户协议", s.llYinsi to "隐私政策")) {
            entry.performClick()
            assertEquals(title, startedFrom(main, CommonWebActivity::class.java).intent.getStringExtra(CommonWebActivity.EXTRA_TITLE))
        }
        s.llFenxiang.performClick()
        val share = startedFrom(main, ShareActivity::class.java)
        // The QR bitmap is set in the background, so its arrival is polled.
        waitFor { share.binding.imgQRCode.drawable != null }
        val bmp = (share.binding.imgQRCode.drawable as BitmapDrawable).bitmap
        // getPixels fills ARGB ints row by row, the layout RGBLuminanceSource expects.
        val px = IntArray(bmp.width * bmp.height).also { bmp.getPixels(it, 0, bmp.width, 0, 0, bmp.width, bmp.height) }
        // HybridBinarizer turns the luminance into black and white for QRCodeReader; the decoded
        // text must equal the app name.
        assertEquals(main.getAppName(), QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bmp.width, bmp.height, px)))).text)
        share.binding.btnShare.performClick()
        // The share button starts a chooser; the wrapped EXTRA_INTENT is the actual send, carrying
        // the image as EXTRA_STREAM.
        val send = shadowOf(share).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/*", send.type)
        assertNotNull(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        s.llGuanyu.performClick()
        val about = startedFrom(main, GuanyuActivity::class.java)
        assertEquals(main.getAppName(), about.binding.tvAppName.text.toString())
        assertEquals("V ${main.getVersionName()}", about.binding.tvAppDesc.text.toString())
    }

    /** Feedback checks, then submit clears the form. */
    @Test
    fun feedbackChecksThenSubmits() {
        val a = Robolectric.buildActivity(YijianActivity::class.java).setup().get()
        // Each case fails a different check in order: an empty phone, content of only a space,
        // then a 10-digit number rejected as a phone number.
        for ((phone, content, msg) in listOf(Triple("", "好用", "请输入手机号码"), Triple("1380000000", " ", "请输你的反馈内容"),
                Triple("1380000000", "好用", "请输入正确的手机号码"))) {
            a.binding.etPhone.setText(phone)
            a.binding.etContent.setText(content)
            a.binding.llSubmit.performClick()
            assertEquals(msg, ShadowToast.getTextOfLatestToast())
        }
        // The counter shows the last content's length over 200: 好用 is 2 characters.
        assertEquals("2/200", a.binding.tvInputNumber.text.toString())
        // An 11-digit number passes every check, so submitting shows a progress dialog.
        a.binding.etPhone.setText("13800000000")
        a.binding.llSubmit.performClick()
        val progress = ShadowDialog.getLatestDialog()
        assertTrue(progress.isShowing)
        // idleFor advances the looper's clock by 1200 ms, running the delayed completion at once.
        shadowOf(a.mainLooper).idleFor(Duration.ofMillis(1200))
        assertFalse(progress.isShowing)
        assertEquals("已提交，感谢您的支持，我们会做的更好。", ShadowToast.getTextOfLatestToast())
        // Concatenating both fields checks in one assertion that submitting cleared each of them.
        assertEquals("", a.binding.etPhone.text.toString() + a.binding.etContent.text)
    }
}
