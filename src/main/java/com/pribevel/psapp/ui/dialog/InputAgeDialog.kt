package com.pribevel.psapp.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.pribevel.psapp.R

/**
 * Asks for the target age. Confirm closes the dialog and passes the age only when the input is a
 * whole number from 1 to 100; otherwise a toast asks again and the dialog stays. A null context
 * shows nothing.
 */
class InputAgeDialog(private val ctx: Context?) {

    private var listener: ((Int) -> Unit)? = null

    /**
     * Returns this for chaining. A second call replaces the earlier listener.
     */
    fun setListener(listener: (age: Int) -> Unit): InputAgeDialog {
        this.listener = listener
        return this
    }

    fun show() {
        val context = ctx ?: return
        val dialog = Dialog(context, R.style.dialog_translation)
        dialog.setContentView(R.layout.dialog_input_age)
        val etText = dialog.findViewById<EditText>(R.id.etText)!!
        dialog.findViewById<View>(R.id.tvCancel)!!.setOnClickListener { dialog.dismiss() }
        dialog.findViewById<View>(R.id.tvConfirm)!!.setOnClickListener {
            val input = etText.text.toString().trim()
            // toIntOrNull gives null both for non-digits and for numbers beyond Int range, so both
            // get the range toast.
            val age = input.toIntOrNull()
            when {
                // The empty check comes first so that it gets its own prompt.
                input.isEmpty() -> Toast.makeText(context, "请输入年龄", Toast.LENGTH_SHORT).show()
                age == null || age < 1 || age > 100 ->
                    Toast.makeText(context, "请输入1到100之间的年龄", Toast.LENGTH_SHORT).show()
                else -> {
                    // Dismissed before the listener runs. With no listener set, the age is
                    // dropped.
                    dialog.dismiss()
                    listener?.invoke(age)
                }
            }
        }
        dialog.show()
    }
}
