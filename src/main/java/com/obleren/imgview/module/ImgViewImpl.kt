/*
 * Shows the given image list in a full-screen browser that opens at firstIndex, with a fixed dark
 * background, white indicator text and Glide-based loading.
 */
package com.obleren.imgview.module

import android.app.Activity
import com.maning.imagebrowserlibrary.MNImageBrowser

class ImgViewImpl(val context: Activity): ImgView {

    /**
     * firstIndex is passed on here without a range check.
     */
    override fun showImages(firstIndex: Int, images: List<String>) {
        MNImageBrowser.with(context)
            .setCurrentPosition(firstIndex)
            .setWindowBackgroundColor("#0D013C")
            .setIndicatorTextColor("#FFFFFF")
            .setImageEngine(GlideImageEngine())
            .setImageList(ArrayList(images.map { it }))
            .setFullScreenMode(true)
            .show()
    }
}
