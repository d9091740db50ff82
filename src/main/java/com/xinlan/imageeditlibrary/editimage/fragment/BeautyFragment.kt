/*
 * Beauty tool page: two seek bars set smoothing and whitening levels, and every change recomputes
 * a preview from the editor's current bitmap and shows it without committing. The preview field is
 * the pending change; applyTool commits it as a new undo step, and onShow clears it and zeroes
 * both bars.
 */
package com.xinlan.imageeditlibrary.editimage.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.xinlan.imageeditlibrary.databinding.FragmentEditImageBeautyBinding
import com.xinlan.imageeditlibrary.editimage.utils.BitmapUtils
import dagger.hilt.android.AndroidEntryPoint

/** Beauty: smoothing and skin whitening levels (0..10), computed on the bitmap and previewed. */
@AndroidEntryPoint
class BeautyFragment : BaseEditFragment() {
    private lateinit var binding: FragmentEditImageBeautyBinding
    /**
     * The pending result; null means nothing to commit.
     */
    private var preview: Bitmap? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditImageBeautyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only the current page computes previews; this also keeps onShow's resets from
                // running work while the page is not resumed.
                if (isResumed) updatePreview()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        }
        binding.smoothValueBar.setOnSeekBarChangeListener(listener)
        binding.whiteSkinValueBar.setOnSeekBarChangeListener(listener)
    }

    private fun updatePreview() {
        val smooth = binding.smoothValueBar.progress
        val white = binding.whiteSkinValueBar.progress
        // With both levels at 0 no bitmap is computed, the current image is shown, and a later
        // apply returns false.
        preview = if (smooth == 0 && white == 0) null
        else BitmapUtils.beauty(editActivity.mainBitmap, smooth, white)
        editActivity.showPreview(preview)
    }

    override fun onShow() {
        preview = null
        // A seek bar reports only changed values, so this fires the listener only when a level was
        // not already 0.
        binding.smoothValueBar.progress = 0
        binding.whiteSkinValueBar.progress = 0
    }

    override fun applyTool(): Boolean {
        val result = preview ?: return false
        // Cleared before committing, so a second apply without new changes returns false.
        preview = null
        editActivity.changeMainBitmap(result)
        return true
    }
}
