/*
 * Colour filter tool page: one text label per filter is added at creation, and tapping one
 * computes a preview from the editor's current bitmap through that filter's 4x5 colour matrix and
 * shows it. The preview field is the pending change; applyTool commits it as a new undo step. The
 * first entry has no matrix, so choosing it shows the current image and leaves nothing to commit.
 * onShow resets the selection to that entry without redrawing the image, since the editor has just
 * shown the current bitmap.
 */
package com.xinlan.imageeditlibrary.editimage.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ColorMatrix
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.xinlan.imageeditlibrary.databinding.FragmentEditImageFliterBinding
import com.xinlan.imageeditlibrary.editimage.utils.BitmapUtils
import dagger.hilt.android.AndroidEntryPoint

/** Colour filters: each is a colour matrix computed over the bitmap's pixels; tapping previews it. */
@AndroidEntryPoint
class FilterListFragment : BaseEditFragment() {
    private lateinit var binding: FragmentEditImageFliterBinding
    private var selected = 0
    private var preview: Bitmap? = null

    /**
     * Each matrix has four rows (red, green, blue, alpha) of four factors plus an offset on the
     * 0..255 scale; in the last entry a red of 200 becomes -200 + 255 = 55, and in the one before
     * it a red of 100 becomes 1.1 * 100 + 25 = 135.
     */
    private val filters: List<Pair<String, FloatArray?>> = listOf(
        "原图" to null,
        "黑白" to ColorMatrix().apply { setSaturation(0f) }.array,
        "怀旧" to floatArrayOf(
            0.393f, 0.769f, 0.189f, 0f, 0f,
            0.349f, 0.686f, 0.168f, 0f, 0f,
            0.272f, 0.534f, 0.131f, 0f, 0f,
            0f, 0f, 0f, 1f, 0f),
        "暖色" to ColorMatrix().apply { setScale(1.15f, 1.05f, 0.85f, 1f) }.array,
        "冷色" to ColorMatrix().apply { setScale(0.85f, 1f, 1.15f, 1f) }.array,
        "鲜艳" to ColorMatrix().apply { setSaturation(1.6f) }.array,
        "明亮" to floatArrayOf(
            1.1f, 0f, 0f, 0f, 25f,
            0f, 1.1f, 0f, 0f, 25f,
            0f, 0f, 1.1f, 0f, 25f,
            0f, 0f, 0f, 1f, 0f),
        "反色" to floatArrayOf(
            -1f, 0f, 0f, 0f, 255f,
            0f, -1f, 0f, 0f, 255f,
            0f, 0f, -1f, 0f, 255f,
            0f, 0f, 0f, 1f, 0f)
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditImageFliterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 12 dp in pixels: at density 3 this is 36.
        val pad = (12 * resources.displayMetrics.density).toInt()
        // Labels are added in list order, so a child's index is its filter index, which select and
        // highlight rely on.
        filters.forEachIndexed { index, (name, _) ->
            binding.filterGroup.addView(TextView(requireContext()).apply {
                text = name
                textSize = 15f
                gravity = Gravity.CENTER
                setPadding(pad, pad, pad, pad)
                setOnClickListener { select(index) }
            })
        }
        highlight()
    }

    override fun onShow() {
        // Nothing is previewed here, because the editor has already shown the current bitmap
        // before calling onShow.
        selected = 0
        preview = null
        highlight()
    }

    private fun select(index: Int) {
        selected = index
        val matrix = filters[index].second
        // Computed from mainBitmap each time, so filters never stack; a null matrix leaves no
        // preview.
        preview = matrix?.let { BitmapUtils.colorMatrix(editActivity.mainBitmap, it) }
        editActivity.showPreview(preview)
        highlight()
    }

    private fun highlight() {
        for (i in 0 until binding.filterGroup.childCount) {
            (binding.filterGroup.getChildAt(i) as TextView)
                .setTextColor(if (i == selected) Color.parseColor("#FFC107") else Color.WHITE)
        }
    }

    override fun applyTool(): Boolean {
        val result = preview ?: return false
        // Cleared before committing, so a second apply without a new choice returns false.
        preview = null
        editActivity.changeMainBitmap(result)
        return true
    }
}
