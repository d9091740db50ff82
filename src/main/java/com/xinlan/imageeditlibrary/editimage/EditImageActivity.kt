package com.xinlan.imageeditlibrary.editimage

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.api.common.ui.BaseActivity
import com.xinlan.imageeditlibrary.databinding.ActivityImageEditBinding
import com.xinlan.imageeditlibrary.editimage.fragment.AddTextFragment
import com.xinlan.imageeditlibrary.editimage.fragment.BaseEditFragment
import com.xinlan.imageeditlibrary.editimage.fragment.BeautyFragment
import com.xinlan.imageeditlibrary.editimage.fragment.CropFragment
import com.xinlan.imageeditlibrary.editimage.fragment.FilterListFragment
import com.xinlan.imageeditlibrary.editimage.fragment.MainMenuFragment
import com.xinlan.imageeditlibrary.editimage.fragment.MosaicFragment
import com.xinlan.imageeditlibrary.editimage.fragment.PaintFragment
import com.xinlan.imageeditlibrary.editimage.fragment.RotateFragment
import com.xinlan.imageeditlibrary.editimage.fragment.StickerFragment
import com.xinlan.imageeditlibrary.editimage.utils.BitmapUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * The image editor. Extras: [FILE_PATH] the input image, [EXTRA_OUTPUT] where to write the result,
 * [EDIT_MODE] the tool to open (the ImageEditMode codes, 0 = main menu).
 *
 * The bottom pager holds one page per mode (page index = mode code). Started in the main menu,
 * applying a tool commits it and returns to the menu, and back leaves a tool without committing.
 * Started in a tool, the tool stays open; after its first commit the banner offers save. Save
 * commits a pending tool change, writes the bitmap (PNG for a .png path, else JPEG), returns
 * RESULT_OK with [EXTRA_OUTPUT] = that path and opens the edit result screen on it.
 */
@AndroidEntryPoint
class EditImageActivity : BaseActivity<ActivityImageEditBinding>() {
    companion object {
        const val FILE_PATH = "file_path"
        const val EXTRA_OUTPUT = "extra_output"
        const val EDIT_MODE = "edit_mode"

        const val MODE_NONE = 0
        const val MODE_STICKERS = 1
        const val MODE_FILTER = 2
        const val MODE_CROP = 3
        const val MODE_ROTATE = 4
        const val MODE_TEXT = 5
        const val MODE_PAINT = 6
        const val MODE_BEAUTY = 7
        const val MODE_MOSAIC = 8

        /**
         * Size bound passed to BitmapUtils.loadBitmap for the input image.
         */
        private const val MAX_SIZE = 1600
        /**
         * At most this many bitmaps are kept; the oldest undo step is dropped first.
         */
        private const val MAX_HISTORY = 10
        /**
         * Indexed by mode code, so the order must match the MODE_ constants and the pager pages.
         */
        private val TITLES = arrayOf("编辑", "贴图", "滤镜", "裁剪", "旋转", "文字", "画笔", "美颜", "马赛克")
    }

    lateinit var mainBitmap: Bitmap
        private set
    private val history = ArrayList<Bitmap>()
    /**
     * Index of mainBitmap in history; -1 only until the first bitmap is added.
     */
    private var historyIndex = -1
    private var startMode = MODE_NONE
    var mode = MODE_NONE
        private set
    private var outputPath: String? = null
    private var activeTool: BaseEditFragment? = null

    override fun initView(savedInstanceState: Bundle?) {
        outputPath = intent.getStringExtra(EXTRA_OUTPUT)
        // An unknown mode code falls back to the main menu, since the code indexes TITLES and the
        // pager.
        startMode = intent.getIntExtra(EDIT_MODE, MODE_NONE).takeIf { it in MODE_NONE..MODE_MOSAIC } ?: MODE_NONE
        val bitmap = intent.getStringExtra(FILE_PATH)?.let { BitmapUtils.loadBitmap(it, MAX_SIZE) }
        // A missing path or a failed load closes the editor before any view is wired.
        if (bitmap == null) {
            Toast.makeText(this, "图片加载失败", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        binding.backBtn.setOnClickListener { onBackPressed() }
        binding.apply.setOnClickListener { applyTool() }
        binding.saveBtn.setOnClickListener { save() }
        binding.uodoBtn.setOnClickListener { stepHistory(-1) }
        binding.redoBtn.setOnClickListener { stepHistory(1) }
        // Seeds history with the loaded image, so historyIndex becomes 0 and undo stays disabled.
        changeMainBitmap(bitmap)
        binding.bottomGallery.offscreenPageLimit = 1
        // Only the current page is resumed, so only it reports through onToolResumed, even though
        // its neighbours are created.
        binding.bottomGallery.adapter = object :
            FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = TITLES.size
            // Pages are created by position, so position equals mode code; MODE_NONE falls through
            // to the main menu.
            override fun getItem(position: Int): Fragment = when (position) {
                MODE_STICKERS -> StickerFragment()
                MODE_FILTER -> FilterListFragment()
                MODE_CROP -> CropFragment()
                MODE_ROTATE -> RotateFragment()
                MODE_TEXT -> AddTextFragment()
                MODE_PAINT -> PaintFragment()
                MODE_BEAUTY -> BeautyFragment()
                MODE_MOSAIC -> MosaicFragment()
                else -> MainMenuFragment()
            }
        }
        // Called after the adapter is set so setCurrentItem has pages to move to.
        setMode(startMode)
    }

    /** Opens the page of [newMode]; its fragment reports back through [onToolResumed]. */
    fun setMode(newMode: Int) {
        mode = newMode
        // Cleared so the new page's report is not dropped by the identity check in onToolResumed,
        // and so undo does not re-show the old tool.
        activeTool = null
        setTitle(TITLES[newMode])
        binding.bottomGallery.setCurrentItem(newMode, false)
        updateBanner()
    }

    /** Called by the page that became current; shows it once the work space has its size. */
    fun onToolResumed(tool: BaseEditFragment) {
        // A page resumed again, for example after returning to the app, keeps its pending change
        // instead of being reset.
        if (tool === activeTool) return
        activeTool = tool
        // Width 0 means the image view is not laid out yet, so bitmapRect and displayMatrix are
        // not usable. The posted call skips a tool that was replaced in the meantime.
        if (binding.mainImage.width == 0) {
            binding.mainImage.post { if (activeTool === tool) showTool(tool) }
        } else {
            showTool(tool)
        }
    }

    private fun showTool(tool: BaseEditFragment) {
        with(binding) {
            // Hides every tool panel, so that only the new tool's onShow makes its own panel
            // visible.
            for (panel in arrayOf(stickerPanel, cropPanel, rotatePanel, textStickerPanel, customPaintView)) {
                panel.visibility = View.GONE
            }
            mainImage.visibility = View.VISIBLE
            mainImage.setImageBitmap(mainBitmap)
            // Tools read bitmapRect and displayMatrix in onShow, so the zoom is reset before that.
            mainImage.resetZoom()
        }
        tool.onShow()
        updateBanner()
    }

    /** Save while in the main menu (or after a commit when started in a tool), apply otherwise. */
    private fun updateBanner() {
        // Example: started in crop, historyIndex stays 0 until the first apply, so the banner
        // shows apply; after the first apply it is 1 and save appears.
        val showSave = mode == MODE_NONE || (startMode != MODE_NONE && historyIndex > 0)
        // Child 0 is the save banner and child 1 the apply banner.
        binding.bannerFlipper.displayedChild = if (showSave) 0 else 1
        binding.uodoBtn.isEnabled = historyIndex > 0
        binding.uodoBtn.alpha = if (historyIndex > 0) 1f else 0.3f
        binding.redoBtn.isEnabled = historyIndex < history.size - 1
        binding.redoBtn.alpha = if (historyIndex < history.size - 1) 1f else 0.3f
    }

    /** Makes [bitmap] the current image and a new undo step (dropping the redo steps). */
    fun changeMainBitmap(bitmap: Bitmap) {
        while (history.size > historyIndex + 1) history.removeAt(history.size - 1)
        history.add(bitmap)
        // Example: once 10 steps are kept, an 11th drops the first, so undo can no longer reach
        // the loaded image.
        if (history.size > MAX_HISTORY) history.removeAt(0)
        historyIndex = history.size - 1
        mainBitmap = bitmap
        binding.mainImage.setImageBitmap(bitmap)
        updateBanner()
    }

    /** Shows [preview] (or the current image when null) without changing the current image. */
    fun showPreview(preview: Bitmap?) {
        binding.mainImage.setImageBitmap(preview ?: mainBitmap)
    }

    /** A copy of the current image with [draw] drawn on it in the work space's view coordinates. */
    fun drawOverlay(draw: (Canvas) -> Unit): Bitmap {
        // A mutable ARGB_8888 copy, so the bitmaps in history are never drawn on.
        val result = mainBitmap.copy(Bitmap.Config.ARGB_8888, true)
        val inverse = Matrix()
        // The inverse maps view coordinates back to bitmap pixels, so marks land where they were
        // drawn on screen.
        binding.mainImage.displayMatrix.invert(inverse)
        val canvas = Canvas(result)
        canvas.concat(inverse)
        draw(canvas)
        return result
    }

    private fun stepHistory(step: Int) {
        val index = historyIndex + step
        // Out of range, meaning nothing to undo or redo, does nothing.
        if (index !in history.indices) return
        historyIndex = index
        mainBitmap = history[index]
        // With a tool open, showing it again resets its panel over the restored image and drops
        // its pending change.
        activeTool?.let { showTool(it) } ?: binding.mainImage.setImageBitmap(mainBitmap)
        updateBanner()
    }

    private fun applyTool() {
        val tool = activeTool ?: return
        // The Boolean is ignored: applying with nothing pending still returns to the menu.
        tool.applyTool()
        if (startMode == MODE_NONE) setMode(MODE_NONE) else showTool(tool)
    }

    private fun save() {
        // Commits a pending tool change first so it is in the saved image; in the menu nothing is
        // pending.
        if (mode != MODE_NONE) activeTool?.applyTool()
        val path = outputPath
        // No EXTRA_OUTPUT or a failed write keeps the editor open.
        if (path == null || !BitmapUtils.saveBitmap(mainBitmap, path)) {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show()
            return
        }
        setResult(RESULT_OK, Intent().putExtra(EXTRA_OUTPUT, path))
        // "type" carries the start mode, which is MODE_NONE when the editor opened on the menu.
        startActivity(Intent(this, FacePhotoEditResultActivity::class.java)
            .putExtra("path", path)
            .putExtra("type", startMode))
        finish()
    }

    /** In a tool opened from the main menu, back returns to the menu without committing. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (mode != MODE_NONE && startMode == MODE_NONE) setMode(MODE_NONE) else super.onBackPressed()
    }
}
