/*
 * Mosaic tool page: on each show a pixelated copy of the current bitmap is computed and handed to
 * the paint panel as a shader aligned with the image on screen, so strokes reveal the mosaic where
 * the finger passes. The seek bar sets the stroke width. applyTool draws the strokes onto a copy
 * of the bitmap through the inverse display matrix and commits it as a new undo step; with no
 * strokes it commits nothing.
 */
package com.xinlan.imageeditlibrary.editimage.fragment

import android.graphics.BitmapShader
import android.graphics.Shader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.view.ViewCompat
import com.xinlan.imageeditlibrary.R
import com.xinlan.imageeditlibrary.editimage.utils.BitmapUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * Mosaic: a pixelated copy of the image is computed, and finger strokes on CustomPaintView paint
 * it over the image (the strokes carry the pixelated copy as their shader).
 */
@AndroidEntryPoint
class MosaicFragment : BaseEditFragment() {
    private lateinit var widthBar: SeekBar

    private val panel get() = editActivity.binding.customPaintView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_edit_image_mosaic, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        widthBar = ViewCompat.requireViewById(view, R.id.mosaic_width)
        widthBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only the current page changes the shared panel's stroke width.
                if (isResumed) panel.strokeWidthPx = strokeWidth()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /**
     * Width in dp turned into pixels, at least 10 dp: progress 20 at density 2 gives (10 + 20) * 2
     * = 60 px.
     */
    private fun strokeWidth() = (10 + widthBar.progress) * resources.displayMetrics.density

    override fun onShow() {
        val source = editActivity.mainBitmap
        // The block size is a fortieth of the longer side, never below 4: 1600x1200 gives 40,
        // while 100x80 gives 2, which is raised to 4.
        val mosaic = BitmapUtils.mosaic(source, maxOf(4, maxOf(source.width, source.height) / 40))
        panel.visibility = View.VISIBLE
        panel.reset()
        // Clamped edges repeat the border pixels past the bitmap's edge.
        panel.setMosaicShader(BitmapShader(mosaic, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
            // The display matrix lines the shader's pixels up with the image as drawn in the view.
            setLocalMatrix(editActivity.binding.mainImage.displayMatrix)
        })
        panel.strokeWidthPx = strokeWidth()
    }

    override fun applyTool(): Boolean {
        // With no strokes there is nothing to commit, and history stays unchanged.
        if (panel.isEmpty) return false
        // drawOverlay undoes the display matrix that the shader carries, so the committed mosaic
        // pixels line up with the ones seen on screen.
        editActivity.changeMainBitmap(editActivity.drawOverlay { panel.drawStrokes(it) })
        return true
    }
}
