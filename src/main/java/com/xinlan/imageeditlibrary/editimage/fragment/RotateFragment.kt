/*
 * Drives RotateImageView from a seek bar and a quarter-turn button. On apply, it replaces the main
 * bitmap with one turned by the panel's angle. onShow swaps the main image for the rotate panel
 * and resets the angle; in this fragment, the bar's listener is what turns the panel.
 */
package com.xinlan.imageeditlibrary.editimage.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.view.ViewCompat
import com.xinlan.imageeditlibrary.R
import com.xinlan.imageeditlibrary.editimage.utils.BitmapUtils
import dagger.hilt.android.AndroidEntryPoint

/** Rotate: a 0..360 degree bar and a 90 degree button turn the image shown in RotateImageView. */
@AndroidEntryPoint
class RotateFragment : BaseEditFragment() {
    private lateinit var angleBar: SeekBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_edit_image_rotate, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        angleBar = ViewCompat.requireViewById(view, R.id.rotate_bar)
        angleBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Every progress change turns the preview, whether it comes from touch, the 90
                // button or onShow.
                editActivity.binding.rotatePanel.rotate(progress.toFloat())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        ViewCompat.requireViewById<View>(view, R.id.rotate_90).setOnClickListener {
            // Snaps down to the previous multiple of 90 and adds a quarter turn: progress 135
            // gives 180, and 270 wraps to 0.
            angleBar.progress = (angleBar.progress / 90 * 90 + 90) % 360
        }
    }

    override fun onShow() {
        editActivity.binding.mainImage.visibility = View.INVISIBLE
        editActivity.binding.rotatePanel.visibility = View.VISIBLE
        editActivity.binding.rotatePanel.setBitmap(editActivity.mainBitmap)
        // Puts the bar back in step with the zero angle that setBitmap just set.
        angleBar.progress = 0
    }

    override fun applyTool(): Boolean {
        val angle = editActivity.binding.rotatePanel.angle
        // A zero or full turn leaves the bitmap unchanged and returns false.
        if (angle % 360 == 0f) return false
        editActivity.changeMainBitmap(BitmapUtils.rotate(editActivity.mainBitmap, angle))
        return true
    }
}
