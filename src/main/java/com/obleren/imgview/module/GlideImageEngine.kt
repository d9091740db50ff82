/*
 * Implements the image browser's ImageEngine with Glide, loading each page's url straight into its
 * ImageView through the given context.
 */
package com.obleren.imgview.module

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.maning.imagebrowserlibrary.ImageEngine

/** Loads the image browser's pages with Glide. */
class GlideImageEngine : ImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView, progressView: View?) {
        Glide.with(context).load(url).into(imageView)
    }
}
