/*
 * Text tool page: the typed text, the chosen colour and the wrap checkbox are pushed live onto the
 * editor's shared text panel, and applying draws that panel onto a copy of the current image.
 * onShow clears the input and the panel and re-sends colour and wrap, so each visit starts with no
 * pending text. The chosen colour lives in textColor and carries over from one visit to the next.
 */
package com.xinlan.imageeditlibrary.editimage.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.xinlan.imageeditlibrary.databinding.FragmentEditImageAddTextBinding
import dagger.hilt.android.AndroidEntryPoint

/** Text: typed text shown on TextStickerView (draggable), in a chosen colour, wrapped on request. */
@AndroidEntryPoint
class AddTextFragment : BaseEditFragment() {
    private lateinit var binding: FragmentEditImageAddTextBinding
    private var textColor = Color.WHITE
    private val colorNames = arrayOf("白色", "黑色", "红色", "橙色", "黄色", "绿色", "蓝色", "紫色")
    private val colors = intArrayOf(
        Color.WHITE, Color.BLACK, Color.RED, Color.parseColor("#FF9800"),
        Color.YELLOW, Color.GREEN, Color.BLUE, Color.parseColor("#9C27B0")
    )

    /**
     * A getter, so each use reads the activity's current binding rather than keeping a reference
     * from creation time.
     */
    private val panel get() = editActivity.binding.textStickerPanel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditImageAddTextBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textColor.setBackgroundColor(textColor)
        binding.textInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only the current page may drive the shared panel; a text change on a page that
                // is not resumed, such as restored input, is not sent to it.
                if (isResumed) panel.setText(s?.toString() ?: "")
            }
        })
        binding.textColor.setOnClickListener {
            // The tapped index picks from colors, so colorNames and colors must keep the same
            // length and order.
            AlertDialog.Builder(requireContext())
                .setItems(colorNames) { _, which -> setColor(colors[which]) }
                .show()
        }
        binding.checkAutoNewline.setOnCheckedChangeListener { _, checked -> panel.setAutoNewline(checked) }
    }

    private fun setColor(color: Int) {
        textColor = color
        binding.textColor.setBackgroundColor(color)
        panel.setTextColor(color)
    }

    override fun onShow() {
        // Clearing the input fires the watcher above, and the panel is cleared explicitly as well,
        // so both start empty.
        binding.textInput.setText("")
        panel.visibility = View.VISIBLE
        // Fits the panel to the bitmap's on-screen rect before text and style are set on it.
        panel.reset(editActivity.binding.mainImage.bitmapRect)
        panel.setText("")
        panel.setTextColor(textColor)
        panel.setAutoNewline(binding.checkAutoNewline.isChecked)
    }

    override fun applyTool(): Boolean {
        // Empty or whitespace-only input commits nothing, so the editor's history is left
        // unchanged.
        if (binding.textInput.text.isNullOrBlank()) return false
        // drawOverlay maps the view's coordinates back to bitmap pixels, so the text lands where
        // it was shown on screen.
        editActivity.changeMainBitmap(editActivity.drawOverlay { panel.drawText(it) })
        return true
    }
}
