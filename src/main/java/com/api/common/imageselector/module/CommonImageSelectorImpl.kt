/*
 * Implements CommonImageSelector on top of the PictureSelector library. Each public call opens the
 * gallery or camera for images, configures the selection model through one of two private
 * selectImg helpers, and registers a result listener. The listener maps each LocalMedia to a Uri
 * and test-decodes only the first Uri into a bitmap. The caller's callback runs only when that
 * image is readable; cancellation and unreadable results trigger no callback. The compression
 * threshold is shared through CommonCache, so setMinCompressSize affects only selections started
 * after it.
 */
package com.api.common.imageselector.module

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.api.common.cache.CommonCache
import com.api.common.imageselector.util.GlideEngine
import com.api.common.imageselector.util.LubanCompressEngine
import com.api.common.imageselector.util.getUri
import com.luck.picture.lib.basic.PictureSelectionCameraModel
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class CommonImageSelectorImpl(
    val context: Context,
    val commonCache: CommonCache
) : CommonImageSelector {

    companion object {
        /**
         * Cache key written by setMinCompressSize and read by both selectImg helpers.
         */
        const val key_image_selector_min_compress_size =
            "key_image_selector_min_compress_size"
    }

    override fun setMinCompressSize(size: Int) {
        // Values below 100 are raised to 100, so 50 is stored as 100.
        commonCache[key_image_selector_min_compress_size] = size.coerceAtLeast(100)
    }

    override fun selectImage(activity: FragmentActivity, maxNumber: Int, results: (List<Uri>) -> Unit) {
        // The gallery is limited to images, and selection settings come from the
        // PictureSelectionModel helper below.
        PictureSelector.create(activity).openGallery(SelectMimeType.ofImage()).apply {
            selectImg(maxNumber, results)
        }
    }

    override fun selectImage(fragment: Fragment, maxNumber: Int, results: (List<Uri>) -> Unit) {
        PictureSelector.create(fragment).openGallery(SelectMimeType.ofImage()).apply {
            selectImg(maxNumber, results)
        }
    }

    override fun selectCamera(activity: FragmentActivity, results: (List<Uri>) -> Unit) {
        // The camera takes images, and its settings come from the PictureSelectionCameraModel
        // helper, which sets no selection limit or mode.
        PictureSelector.create(activity).openCamera(SelectMimeType.ofImage()).apply {
            selectImg(results)
        }
    }

    override fun selectCamera(activity: Fragment, results: (List<Uri>) -> Unit) {
        PictureSelector.create(activity).openCamera(SelectMimeType.ofImage()).apply {
            selectImg(results)
        }
    }

    private fun PictureSelectionModel.selectImg(
        maxNumber: Int,
        results: (List<Uri>) -> Unit
    ) {
        setImageEngine(GlideEngine.createGlideEngine())
        // Zero or negative limits become 1, which also switches to single-selection mode below.
        val max = maxNumber.coerceAtLeast(1)
        setMaxSelectNum(max)
        if (max == 1) {
            setSelectionMode(SelectModeConfig.SINGLE)
        } else {
            setSelectionMode(SelectModeConfig.MULTIPLE)
        }
        isCameraRotateImage(true)
        // The stored threshold is read, falling back to 100 when it was never set, and passed to
        // the compression engine.
        setCompressEngine(LubanCompressEngine(commonCache.getInt(key_image_selector_min_compress_size, 100)))
        forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // A null result list leaves the callback uncalled.
                result?.map {
                    it.getUri()
                }?.let {
                    // Only the first Uri is checked. If it cannot be decoded, the whole list is
                    // dropped and results is never invoked.
                    if (!isDamagePhoto(it.first(), context)) {
                        results.invoke(it)
                    }
                }
            }

            // Cancelling does nothing, so the caller receives no callback at all.
            override fun onCancel() {
            }

        })
    }

    /**
     * Camera variant: it keeps rotation and compression but sets no image engine, limit or
     * selection mode.
     */
    private fun PictureSelectionCameraModel.selectImg(
        results: (List<Uri>) -> Unit
    ) {
        isCameraRotateImage(true)
        setCompressEngine(LubanCompressEngine(commonCache.getInt(key_image_selector_min_compress_size, 100)))
        forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                result?.map {
                    it.getUri()
                }?.let {
                    if (!isDamagePhoto(it.first(), context)) {
                        results.invoke(it)
                    }
                }
            }

            override fun onCancel() {
            }

        })
    }

    /**
     * 是否是破损照片
     */
    fun isDamagePhoto(uri: Uri?, context: Context): Boolean {
        // Counts a Uri as damaged when decoding returns null, yields zero width, or throws; only a
        // real bitmap with nonzero width passes.
        try {
            val bitmap = uri?.uriToBitmap(context)
            return bitmap == null || bitmap.width == 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * Resolves a filesystem path and decodes it. File Uris use their path directly, content Uris
     * read the MediaStore DATA column of the first row, and any other scheme or null Uri gives
     * null.
     */
    fun Uri?.uriToBitmap(context: Context): Bitmap? {
        try {
            var path: String? = null
            if (this != null) {
                if (ContentResolver.SCHEME_FILE == scheme) {
                    path = this.path
                } else if (ContentResolver.SCHEME_CONTENT == scheme) {
                    val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
                    val cursor: Cursor? =
                        context.contentResolver.query(this, filePathColumn, null, null, null)
                    cursor?.let {
                        path = if (it.moveToFirst())
                            it.getString(it.getColumnIndex(filePathColumn[0]))
                        else
                            null
                        // The cursor is closed after the single read, whether or not a row was
                        // found.
                        it.close()
                    }
                }
            }
            return if (!TextUtils.isEmpty(path)) {
                path.toBitmap()
            } else null
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    fun String?.toBitmap(): Bitmap? {
        try {
            // Null or empty paths return null without touching the decoder.
            if (TextUtils.isEmpty(this)) {
                return null
            }
            val maxWidth = 640
            val maxHeight = 480
            val opts = BitmapFactory.Options()
            // The first pass reads only the image dimensions, without allocating pixels.
            opts.inJustDecodeBounds = true
            BitmapFactory.decodeFile(this, opts)
            var imw = opts.outWidth
            var imh = opts.outHeight
            var scale = 1
            // Halves the size until it fits 640x480. For 3000x2000: 1500x1000 at scale 2, 750x500
            // at scale 4, 375x250 at scale 8. If the bounds pass failed, the outputs are not
            // positive, and the loop leaves scale at 1.
            while (imw > maxWidth || imh > maxHeight) {
                scale *= 2
                imw /= 2
                imh /= 2
            }
            opts.inSampleSize = scale//设置缩放比例
            opts.outWidth = imw
            opts.outHeight = imh
            // The second pass decodes real pixels, downsampled by inSampleSize.
            opts.inJustDecodeBounds = false
            return BitmapFactory.decodeFile(this, opts)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }
}
