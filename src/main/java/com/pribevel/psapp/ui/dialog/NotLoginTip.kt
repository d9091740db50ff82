/*
 * Shows one shared prompt asking the user to log in, with login and cancel buttons. The builder is
 * held in the companion, so every call through the singleton sees the same last-built dialog.
 */
package com.pribevel.psapp.ui.dialog

import android.content.Context
import android.content.Intent
import com.pribevel.psapp.ui.activity.LoginActivity
import kotlin.LazyThreadSafetyMode

class NotLoginTip private constructor() {

  companion object {
    val instance: NotLoginTip by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NotLoginTip() }

    private var dialogTextViewBuilder: DialogTextViewBuilder? = null
  }

  fun show(ctx: Context, confirm: () -> Unit = {}, cancel: () -> Unit = {}) {
    // Returns early while the previous dialog is still showing, so repeated calls do not stack
    // prompts.
    if (dialogTextViewBuilder != null && dialogTextViewBuilder?.alertDialog?.isShowing!!) {
      return
    }
    dialogTextViewBuilder = DialogTextViewBuilder.Builder(
      ctx,
      "提示",
      "您还未登录，请先登录/注册账号！",
      "登录"
    )
      .twoButton("取消")
      .listener(object : DialogTextViewBuilder.DialogOnClickListener {
        // Opens LoginActivity first, then runs the caller's confirm callback.
        override fun oneClick() {
          ctx.startActivity(Intent(ctx, LoginActivity::class.java))
          confirm.invoke()
        }

        override fun twoClick() {
          cancel.invoke()
        }
      })
      .isCancelable()
      .build(false)
  }

  fun cancel() {
    // Dismisses only a dialog that is currently showing; the builder reference is kept afterwards.
    if (dialogTextViewBuilder != null && dialogTextViewBuilder?.alertDialog?.isShowing!!) {
      dialogTextViewBuilder?.alertDialog?.dismiss()
    }
  }

}
