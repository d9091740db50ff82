package com.pribevel.psapp.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.pribevel.psapp.R

/**
 * A text dialog (title, content, one or two buttons) shown as soon as the builder's build runs.
 * A button click closes the dialog, then calls the listener.
 */
class DialogTextViewBuilder private constructor(builder: Builder, cancelableOnBack: Boolean) {

    /**
     * This is assigned in init just before show, so it is not null once construction returns.
     */
    var alertDialog: AlertDialog? = null

    init {
        val view = LayoutInflater.from(builder.context).inflate(R.layout.dialog_base_textview, null)
        // The !! calls fail at once if dialog_base_textview lacks one of these four views.
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)!!
        val tvContent = view.findViewById<TextView>(R.id.tvContent)!!
        val tvPrimary = view.findViewById<TextView>(R.id.tvPrimary)!!
        val tvSecondary = view.findViewById<TextView>(R.id.tvSecondary)!!
        tvTitle.text = builder.title
        // An empty title or content hides its view instead of leaving it blank.
        tvTitle.visibility = if (builder.title.isEmpty()) View.GONE else View.VISIBLE
        tvContent.text = builder.content
        tvContent.visibility = if (builder.content.isEmpty()) View.GONE else View.VISIBLE
        tvPrimary.text = builder.oneButtonText
        val twoButtonText = builder.twoButtonText
        // Without twoButton, the second button is GONE, so only oneClick can fire.
        if (twoButtonText == null) {
            tvSecondary.visibility = View.GONE
        } else {
            tvSecondary.text = twoButtonText
        }
        val dialog = AlertDialog.Builder(builder.context).setView(view).create()
        // Outside taps close the dialog only when isCancelable() was called; the back key only
        // when build(true).
        dialog.setCancelable(cancelableOnBack)
        dialog.setCanceledOnTouchOutside(builder.cancelableOutside)
        if (!cancelableOnBack) {
            // Returning true for the back key consumes it, so back never closes this dialog.
            dialog.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        }
        tvPrimary.setOnClickListener {
            // Dismiss comes before the listener, so whatever the listener opens starts with this
            // dialog already closed.
            dialog.dismiss()
            builder.listener?.oneClick()
        }
        tvSecondary.setOnClickListener {
            dialog.dismiss()
            builder.listener?.twoClick()
        }
        alertDialog = dialog
        dialog.show()
        // The window background is made transparent, so only the layout's own background shows.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    class Builder(
        val context: Context,
        val title: String,
        val content: String,
        val oneButtonText: String
    ) {
        var twoButtonText: String? = null
        var listener: DialogOnClickListener? = null
        /**
         * This is false by default: outside taps do not close the dialog unless isCancelable() is
         * called.
         */
        var cancelableOutside = false

        fun twoButton(text: String): Builder = apply { twoButtonText = text }

        fun listener(listener: DialogOnClickListener): Builder = apply { this.listener = listener }

        /** Lets a tap outside the dialog close it. */
        fun isCancelable(): Builder = apply { cancelableOutside = true }

        /**
         * Builds and shows the dialog at once. cancelableOnBack also feeds setCancelable.
         */
        fun build(cancelableOnBack: Boolean): DialogTextViewBuilder =
            DialogTextViewBuilder(this, cancelableOnBack)
    }

    interface DialogOnClickListener {
        fun oneClick()

        fun twoClick()
    }

    /** Listener with empty defaults, so callers override only the button they need. */
    open class ListenerRealize : DialogOnClickListener {
        override fun oneClick() {}

        override fun twoClick() {}
    }
}
