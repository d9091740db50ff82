package com.pribevel.psapp.ui.ext

import android.content.Context
import android.widget.Toast
import com.pribevel.psapp.ui.dialog.NotLoginTip
import com.sl.network.CacheUtils
import com.sl.network.constants.FeatureEnum

/**
 * Logged in: runs onSuccess. Otherwise shows the not-logged-in tip, whose confirm opens
 * LoginActivity and whose cancel runs onCancel; onSuccess is not run for that attempt.
 */
fun Context.ensureLogin(onSuccess: () -> Unit, onCancel: () -> Unit = {}) {
    if (CacheUtils.isLogin()) {
        onSuccess()
    } else {
        NotLoginTip.instance.show(this, cancel = onCancel)
    }
}

/**
 * JvmName avoids a JVM clash with the extension ensureLogin, which also compiles to a static
 * method taking (Context, Function0, Function0).
 */
@JvmName("ensureLoginWith")
fun ensureLogin(context: Context, onSuccess: () -> Unit, onCancel: () -> Unit = {}) =
    context.ensureLogin(onSuccess, onCancel)

/** The form the screens call; the pay and trial checks are those of Context.ensureUsePay. */
fun ensureUsePay(context: Context, feature: FeatureEnum, callback: () -> Unit) =
    context.ensureUsePay(feature, callback)

fun Context.toast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

/**
 * This is the same clash as with ensureLoginWith: the extension toast compiles to toast(Context,
 * String).
 */
@JvmName("toastWith")
fun toast(context: Context, msg: String) = context.toast(msg)
