package com.pribevel.psapp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.pribevel.psapp.module.ImageEditImpl
import com.pribevel.psapp.module.ImageEditMode
import com.pribevel.psapp.ui.activity.*
import com.pribevel.psapp.ui.fragment.HomeFragment
import com.sl.app.jj.ui.viewmodel.ProductViewModel
import com.xinlan.imageeditlibrary.editimage.EditImageActivity
import com.xinlan.imageeditlibrary.editimage.FacePhotoEditResultActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import com.xinlan.imageeditlibrary.R as XR

@RunWith(RobolectricTestRunner::class)
class ImageEditTest {
    private fun dialogTap(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id)!!.performClick()
    private fun <T : View> EditImageActivity.v(id: Int) = findViewById<T>(id)!!
    private fun Bitmap.differs(o: Bitmap) = width != o.width || height != o.height || (0 until width step 2).any { x -> (0 until height step 2).any { y -> getPixel(x, y) != o.getPixel(x, y) } }

    /** Registers and logs in on the login screen the not-logged-in tip opened. */
    private fun signUp(from: Activity) {
        val login = startedFrom(from, LoginActivity::class.java)
        login.binding.cvRegister.performClick()
        val request = shadowOf(login).peekNextStartedActivity()
        val reg = startedFrom(login, RegisterActivity::class.java)
        reg.binding.run { etUser.setText("ed" + System.nanoTime() % 100000); etPwd.setText("pass123"); etRePwd.setText("pass123"); checkbox.isChecked = true; cvRegister.performClick() }
        waitFor { reg.isFinishing }
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, null)
        waitFor { login.binding.etPwd.text.isNotEmpty() }
        login.binding.run { checkbox.isChecked = true; cvLogin.performClick() }
        waitFor { login.isFinishing }
    }

    /** The editor as ImageEditImpl starts it, laid out. */
    private fun editor(mode: ImageEditMode, out: File): EditImageActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ImageEditImpl(host, null).startEditActivity(photo("in.png").path, out.path, 7, mode)
        return startedFrom(host, EditImageActivity::class.java).also { e -> waitFor { e.binding.mainImage.width > 0 } }
    }

    /** Home filter tool: pay check blocks until bought, then pick -> editor -> saved file -> album. */
    @Test
    fun homeToolIsPaidThenEditsAndStoresInAlbum() {
        val main = launchToMain() as MainActivity
        val home = main.fragments[0] as HomeFragment
        home.binding.llTool2.performClick()
        dialogTap(R.id.tvPrimary)
        signUp(main)
        home.binding.llTool2.performClick()
        val pay = startedFrom(main, PayActivity::class.java)
        waitFor { pay.adapter.checkedProduct != null }
        pay.binding.llAliPay.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "用户取消" }
        home.binding.llTool2.performClick()
        assertEquals(PayActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        Servers.backend.markPaid(ViewModelProvider(pay)[ProductViewModel::class.java].confirmOrderLiveData.value!!.orderNo)

        val main2 = launchToMain() as MainActivity
        val home2 = main2.fragments[0] as HomeFragment
        freshPicker()
        home2.binding.llTool2.performClick()
        pickImage(photo("in.png"))
        val request = shadowOf(main2).peekNextStartedActivity()
        val editor = startedFrom(main2, EditImageActivity::class.java)
        assertEquals(EditImageActivity.MODE_FILTER, editor.mode)
        editor.v<ViewGroup>(XR.id.filter_group).getChildAt(7).performClick()
        editor.binding.apply.performClick()
        editor.binding.saveBtn.performClick()
        val out = shadowOf(editor).resultIntent.getStringExtra("extra_output")!!
        assertTrue(out.startsWith(File(main2.filesDir, "ps").path))
        assertEquals(55f, (BitmapFactory.decodeFile(out).getPixel(3, 3) shr 16 and 0xff).toFloat(), 4f)
        shadowOf(main2).receiveResult(request, Activity.RESULT_OK, shadowOf(editor).resultIntent)
        home2.psAlbumViewModel.run {
            loadPsAlbumListAndObserve(); psAlbumList.observeForever {}
            waitFor { psAlbumList.value?.singleOrNull()?.albums?.singleOrNull()?.path == out }
        }
        home2.binding.run { listOf(llTool1 to 8, llTool3 to 3, llTool4 to 5, llTool5 to 7, llTool6 to 7) }.forEach { (tool, mode) ->
            freshPicker(); tool.performClick(); pickImage(photo("in.png"))
            assertEquals(mode, shadowOf(main2).nextStartedActivity.getIntExtra("edit_mode", -1))
        }
        val swap = Robolectric.buildActivity(FaceSwapperResultActivity::class.java, Intent().putExtra("EXTRA_DATA", out)).setup().get()
        swap.binding.llEdit.performClick()
        assertEquals(EditImageActivity.MODE_NONE, startedFrom(swap, EditImageActivity::class.java).mode)
    }

    /** Each Home tool's editor mode changes the pixels, and save writes them at the output path with the path as result. */
    @Test
    fun toolsChangePixelsAndSaveAtOutputPath() {
        val input = BitmapFactory.decodeFile(photo("in.png").path)
        for (mode in listOf(ImageEditMode.MODE_MOSAIC, ImageEditMode.MODE_TEXT, ImageEditMode.MODE_BEAUTY, ImageEditMode.MODE_CROP)) {
            val out = File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, "out_${mode.mode}.png")
            val e = editor(mode, out)
            assertEquals(mode.mode, e.mode)
            when (mode) {
                ImageEditMode.MODE_MOSAIC -> e.binding.mainImage.bitmapRect.run {
                    for ((a, x, y) in listOf(Triple(0, left, top), Triple(2, centerX(), centerY()), Triple(1, right, bottom)))
                        e.binding.customPaintView.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, x, y, 0))
                }
                ImageEditMode.MODE_TEXT -> e.v<EditText>(XR.id.text_input).setText("Hello")
                ImageEditMode.MODE_BEAUTY -> e.v<SeekBar>(XR.id.smooth_value_bar).progress = 10
                else -> e.v<RecyclerView>(XR.id.recycler).run {
                    waitFor { findViewHolderForAdapterPosition(1) != null }
                    findViewHolderForAdapterPosition(1)!!.itemView.performClick()
                }
            }
            e.binding.apply.performClick()
            assertTrue(e.binding.uodoBtn.isEnabled)
            e.binding.saveBtn.performClick()
            assertEquals(Activity.RESULT_OK, shadowOf(e).resultCode)
            assertEquals(out.path, shadowOf(e).resultIntent.getStringExtra("extra_output"))
            val saved = BitmapFactory.decodeFile(out.path)
            assertTrue(mode.name, saved.differs(input))
            if (mode == ImageEditMode.MODE_CROP) assertEquals(saved.width, saved.height)
        }
    }

    /** Unreadable input closes the editor; main menu (MODE_NONE): back leaves a tool uncommitted, apply commits; undo/redo; result screen shares and confirms. */
    @Test
    fun mainMenuUndoRedoAndResultScreen() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ImageEditImpl(host, null).startEditActivity("/missing.png", "/x.png", 7, ImageEditMode.MODE_NONE)
        assertTrue(startedFrom(host, EditImageActivity::class.java).isFinishing)
        assertEquals("图片加载失败", ShadowToast.getTextOfLatestToast())
        val out = File(host.filesDir, "edit.png")
        val e = editor(ImageEditMode.MODE_NONE, out)
        val original = e.mainBitmap
        fun filter(i: Int) { e.v<View>(XR.id.btn_filter).performClick(); e.v<ViewGroup>(XR.id.filter_group).getChildAt(i).performClick() }
        filter(7)
        assertEquals(EditImageActivity.MODE_FILTER, e.mode)
        e.binding.backBtn.performClick()
        assertEquals(EditImageActivity.MODE_NONE, e.mode)
        assertSame(original, e.mainBitmap)
        assertFalse(e.binding.uodoBtn.isEnabled)
        filter(7)
        e.binding.apply.performClick()
        assertEquals(EditImageActivity.MODE_NONE, e.mode)
        val inverted = e.mainBitmap
        assertTrue(inverted.differs(original))
        e.binding.uodoBtn.performClick()
        assertSame(original, e.mainBitmap)
        e.binding.redoBtn.performClick()
        assertSame(inverted, e.mainBitmap)
        e.binding.uodoBtn.performClick()
        filter(1)
        e.binding.apply.performClick()
        assertFalse(e.binding.redoBtn.isEnabled)
        e.binding.saveBtn.performClick()
        assertFalse(BitmapFactory.decodeFile(out.path).differs(e.mainBitmap))
        val result = startedFrom(e, FacePhotoEditResultActivity::class.java)
        assertEquals(out.path, result.path)
        result.getBinding().tvShare.performClick()
        val share = shadowOf(result).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString().endsWith("edit.png"))
        result.getBinding().tvConfirm.performClick()
        assertTrue(result.isFinishing)
    }
}
