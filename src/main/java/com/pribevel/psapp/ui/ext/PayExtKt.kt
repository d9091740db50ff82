/*
 * Gates a feature behind the pay check. When PayUtil.ensureUse allows the feature, the callback
 * runs. Otherwise a PayActivity intent for that feature is launched inside a lambda handed to
 * ensureLogin.
 */
package com.pribevel.psapp.ui.ext

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.sl.network.constants.FeatureEnum
import com.pribevel.psapp.ui.activity.PayActivity

fun Context.ensureUsePayResult(
    feature: FeatureEnum,
    callback: () -> Unit,
    activityResultLauncher: ActivityResultLauncher<Intent>? = null
) = this.run {
    // Each call may add one to the feature's trial counter in PayUtil.
    if (PayUtil.ensureUse(feature = feature)) {
        callback()
    } else {
        ensureLogin({
            // With a launcher, the caller can receive the pay screen's result; without one, the
            // screen is started plainly.
            activityResultLauncher?.run {
                launch(PayActivity.getIntent(this@ensureUsePayResult, feature))
            } ?: run {
                startActivity(PayActivity.getIntent(this@ensureUsePayResult, feature))
            }
        })
    }
}

/**
 * Unlike ensureUsePayResult, a refusal here just skips the callback and opens no pay screen.
 */
fun Context.ensureUse(feature: FeatureEnum, callback: () -> Unit) = this.run {
    if (PayUtil.ensureUse(feature = feature)) {
        callback()
    }
}

fun Context.ensureUsePay(feature: FeatureEnum, callback: () -> Unit) {
    ensureUsePayResult(feature, callback)
}
