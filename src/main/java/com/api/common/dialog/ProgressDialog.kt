/*
 * Shows and hides one non-cancellable wait dialog for an activity, reusing the same AlertDialog
 * and message view across calls.
 */
package com.api.common.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.api.common.R

/**
 * A modal "please wait" dialog of one activity: a spinner and a message.
 */
class ProgressDialog(private val activity: Activity) {
    /**
     * Created by the first show and kept, so later shows only change the text.
     */
    private var dialog: AlertDialog? = null
    private var message: TextView? = null

    /**
     * Does nothing once the activity is finishing; calling it again while visible just replaces
     * the message.
     */
    fun show(msg: String) {
        if (activity.isFinishing) return
        val d = dialog ?: run {
            val view = LayoutInflater.from(activity).inflate(R.layout.common_dialog_progress_content, null)
            message = view.findViewById(R.id.message)
            AlertDialog.Builder(activity).setView(view).setCancelable(false).create().also { dialog = it }
        }
        message?.text = msg
        if (!d.isShowing) d.show()
    }

    /**
     * Skips a dialog that is hidden or whose activity is destroyed; the dialog is kept for the
     * next show.
     */
    fun dismiss() {
        dialog?.let {
            if (it.isShowing && !activity.isDestroyed) it.dismiss()
        }
    }
}
