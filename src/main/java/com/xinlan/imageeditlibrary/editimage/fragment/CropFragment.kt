/*
 * Crop tool page: a horizontal list of aspect ratios and a crop rectangle drawn over the image.
 * onShow fits the rectangle panel to the bitmap's on-screen rect and selects the first ratio.
 * applyTool maps the rectangle from view coordinates back to bitmap pixels through the inverse of
 * the image view's display matrix, clamps it to the bitmap, and commits the cut-out as a new undo
 * step. A crop that covers the whole bitmap commits nothing.
 */
package com.xinlan.imageeditlibrary.editimage.fragment

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.api.common.ui.CommonUIRes
import com.xinlan.imageeditlibrary.databinding.FragmentEditImageCropBinding
import com.xinlan.imageeditlibrary.editimage.adapter.CropAdapter
import com.xinlan.imageeditlibrary.editimage.model.RatioItem
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.roundToInt

/** Crop: a ratio list under the image and a crop rectangle over it (CropImageView). */
@AndroidEntryPoint
class CropFragment : BaseEditFragment() {
    private lateinit var binding: FragmentEditImageCropBinding
    private val adapter = CropAdapter()
    /**
     * Each ratio is width over height (3:4 is 0.75); the first entry's -1f is the only
     * non-positive value and is what onShow selects.
     */
    private val items = mutableListOf(
        RatioItem("自由", -1f, CommonUIRes.ic_cut_none),
        RatioItem("1:1", 1f, CommonUIRes.ic_cut_1_1),
        RatioItem("3:4", 3f / 4, CommonUIRes.ic_cut_3_4),
        RatioItem("4:3", 4f / 3, CommonUIRes.ic_cut_4_3),
        RatioItem("2:3", 2f / 3, CommonUIRes.ic_cut_2_3),
        RatioItem("3:2", 3f / 2, CommonUIRes.ic_cut_3_2),
        RatioItem("1:2", 1f / 2, CommonUIRes.ic_cut_1_2),
        RatioItem("2:4", 2f / 4, CommonUIRes.ic_cut_2_4),
        RatioItem("2:5", 2f / 5, CommonUIRes.ic_cut_2_5),
        RatioItem("1:3", 1f / 3, CommonUIRes.ic_cut_1_3),
        RatioItem("3:1", 3f, CommonUIRes.ic_cut_3_1)
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditImageCropBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recycler.adapter = adapter
        adapter.setList(items)
        adapter.setOnItemClickListener { _, _, position -> select(position) }
    }

    override fun onShow() {
        val panel = editActivity.binding.cropPanel
        panel.visibility = View.VISIBLE
        // The panel receives the bitmap's rect as currently displayed, in view coordinates.
        panel.setImageRect(editActivity.binding.mainImage.bitmapRect)
        // Each visit starts from the first ratio, whatever was chosen before.
        select(0)
    }

    private fun select(position: Int) {
        // Exactly one item is marked selected, and the whole list is redrawn to show it.
        items.forEachIndexed { i, item -> item.isSelect = i == position }
        adapter.notifyDataSetChanged()
        editActivity.binding.cropPanel.setRatio(items[position].ratio)
    }

    override fun applyTool(): Boolean {
        val source = editActivity.mainBitmap
        val inverse = Matrix()
        editActivity.binding.mainImage.displayMatrix.invert(inverse)
        // The copy keeps the panel's rect unchanged while it is mapped from screen coordinates
        // into bitmap pixels.
        val r = RectF(editActivity.binding.cropPanel.cropRect).also { inverse.mapRect(it) }
        // Clamping to the last pixel keeps at least one pixel column left; for a 1000x800 bitmap
        // and a mapped rect from -3.4 to 1006.8 wide, left becomes 0 and width 1010 becomes 1000.
        val left = r.left.roundToInt().coerceIn(0, source.width - 1)
        val top = r.top.roundToInt().coerceIn(0, source.height - 1)
        val width = r.width().roundToInt().coerceIn(1, source.width - left)
        val height = r.height().roundToInt().coerceIn(1, source.height - top)
        // A crop as large as the bitmap is no change, so history is left untouched and false is
        // returned.
        if (width == source.width && height == source.height) return false
        editActivity.changeMainBitmap(Bitmap.createBitmap(source, left, top, width, height))
        return true
    }
}
