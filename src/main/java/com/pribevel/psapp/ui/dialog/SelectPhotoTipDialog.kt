package com.pribevel.psapp.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.pribevel.psapp.R
import com.pribevel.psapp.databinding.DialogSelectPhotoTipBinding

/**
 * Tells what photo to pick before the picker opens; the confirm button closes it and runs the
 * listener. A null context shows nothing.
 */
class SelectPhotoTipDialog(private val ctx: Context?) {

    private var listener: (() -> Unit)? = null

    /**
     * Returns this for chaining. A second call replaces the earlier listener.
     */
    fun setListener(listener: () -> Unit): SelectPhotoTipDialog {
        this.listener = listener
        return this
    }

    fun show() {
        val context = ctx ?: return
        val dialog = Dialog(context, R.style.dialog_translation)
        val binding = DialogSelectPhotoTipBinding.inflate(LayoutInflater.from(context))
        binding.tvTitle.text = "选择照片"
        binding.tvContent.text = "请选择正脸、五官清晰、无遮挡的单人照片，效果更佳。"
        binding.tvConfirm.setOnClickListener {
            // The dialog closes before the listener runs, so it is gone when the next step starts.
            dialog.dismiss()
            listener?.invoke()
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }
}
