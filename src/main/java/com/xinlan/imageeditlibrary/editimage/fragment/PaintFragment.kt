/*
 * Lets the user pick one of eight swatch colours and a stroke width from a seek bar, and passes
 * both to the shared CustomPaintView, which records the strokes. onViewCreated builds the swatches
 * and wires up the bar. onShow clears the panel and pushes the current colour and width to it.
 * applyTool draws the recorded strokes into a new main bitmap. The chosen colour lives in this
 * fragment's own field, so it is kept between showings of the tool.
 */
package com.xinlan.imageeditlibrary.editimage.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.core.view.ViewCompat
import com.xinlan.imageeditlibrary.R
import dagger.hilt.android.AndroidEntryPoint

/** Paint: free-hand strokes on CustomPaintView in a chosen colour and width. */
@AndroidEntryPoint
class PaintFragment : BaseEditFragment() {
    /**
     * Swatch order matters: the n-th child of colorGroup shows colors[n], and selectColor relies
     * on that index match when dimming.
     */
    private val colors = intArrayOf(
        Color.RED, Color.parseColor("#FF9800"), Color.YELLOW, Color.GREEN,
        Color.BLUE, Color.parseColor("#9C27B0"), Color.WHITE, Color.BLACK
    )
    private lateinit var colorGroup: LinearLayout
    private lateinit var widthBar: SeekBar
    private var color = Color.RED

    /**
     * Looked up through the activity's binding on every access, not stored.
     */
    private val panel get() = editActivity.binding.customPaintView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_edit_image_paint, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        colorGroup = ViewCompat.requireViewById(view, R.id.paint_colors)
        widthBar = ViewCompat.requireViewById(view, R.id.paint_width)
        val density = resources.displayMetrics.density
        val size = (32 * density).toInt()
        val margin = (6 * density).toInt()
        colors.forEach { c ->
            colorGroup.addView(View(requireContext()).apply {
                setBackgroundColor(c)
                setOnClickListener { selectColor(c) }
            }, LinearLayout.LayoutParams(size, size).apply { setMargins(margin, margin, margin, margin) })
        }
        widthBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Pushed to the panel only while resumed; otherwise onShow applies the width
                // later.
                if (isResumed) panel.strokeWidthPx = strokeWidth()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // Highlights the remembered colour once the swatches exist.
        selectColor(color)
    }

    /**
     * Width in pixels is (2 + progress) dp, so progress 0 still gives 2 dp; progress 8 at density
     * 2.5 gives 25 px.
     */
    private fun strokeWidth() = (2 + widthBar.progress) * resources.displayMetrics.density

    private fun selectColor(c: Int) {
        color = c
        for (i in 0 until colorGroup.childCount) {
            // The selected swatch is fully opaque and the rest are drawn at 0.4.
            colorGroup.getChildAt(i).alpha = if (colors[i] == c) 1f else 0.4f
        }
        // While not resumed, as during onViewCreated, only the field and the highlight change;
        // onShow later pushes the colour.
        if (isResumed) panel.paintColor = c
    }

    override fun onShow() {
        panel.visibility = View.VISIBLE
        panel.reset()
        panel.setMosaicShader(null)
        panel.paintColor = color
        panel.strokeWidthPx = strokeWidth()
    }

    override fun applyTool(): Boolean {
        // With no strokes, nothing is drawn and false is returned.
        if (panel.isEmpty) return false
        editActivity.changeMainBitmap(editActivity.drawOverlay { panel.drawStrokes(it) })
        return true
    }
}
