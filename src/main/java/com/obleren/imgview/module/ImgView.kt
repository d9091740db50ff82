package com.obleren.imgview.module

/** Shows a list of images full screen. */
interface ImgView {
    /** Opens the images (paths or URLs, in display order) starting at firstIndex. */
    fun showImages(firstIndex: Int, images: List<String>)
}
