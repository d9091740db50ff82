/*
 * Fills a strip with six sticker thumbnails. Tapping one decodes its drawable and hands the bitmap
 * to the shared StickerView, where the user places it. onShow empties the sticker layer. applyTool
 * draws all placed stickers over the image to make the new main bitmap.
 */
package com.xinlan.imageeditlibrary.editimage.fragment

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import com.xinlan.imageeditlibrary.R
import dagger.hilt.android.AndroidEntryPoint

/** Stickers: tapping one of the sticker images adds it to StickerView, where it is placed. */
@AndroidEntryPoint
class StickerFragment : BaseEditFragment() {
    private val stickers = intArrayOf(
        R.drawable.xinlan_sticker_1, R.drawable.xinlan_sticker_2, R.drawable.xinlan_sticker_3,
        R.drawable.xinlan_sticker_4, R.drawable.xinlan_sticker_5, R.drawable.xinlan_sticker_6
    )

    private val panel get() = editActivity.binding.stickerPanel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_edit_image_sticker, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = ViewCompat.requireViewById<LinearLayout>(view, R.id.sticker_list)
        val density = resources.displayMetrics.density
        val size = (64 * density).toInt()
        val margin = (8 * density).toInt()
        stickers.forEach { res ->
            list.addView(ImageView(requireContext()).apply {
                setImageResource(res)
                scaleType = ImageView.ScaleType.FIT_CENTER
                setOnClickListener {
                    // Each tap decodes a fresh bitmap, so the same sticker can be added several
                    // times; a failed decode (null) adds nothing.
                    BitmapFactory.decodeResource(resources, res)?.let { panel.addBitmap(it) }
                }
            }, LinearLayout.LayoutParams(size, size).apply { setMargins(margin, margin, margin, margin) })
        }
    }

    override fun onShow() {
        panel.visibility = View.VISIBLE
        // Stickers from an earlier visit to this tool are dropped.
        panel.clear()
    }

    override fun applyTool(): Boolean {
        // With nothing placed, the bitmap is left untouched and false is returned.
        if (panel.isEmpty) return false
        editActivity.changeMainBitmap(editActivity.drawOverlay { panel.drawStickers(it) })
        return true
    }
}
