package com.api.common.categories

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Starts block on the main thread in the owner's lifecycleScope (an Activity or a Fragment), so it
 * is cancelled when the owner is destroyed.
 */
fun LifecycleOwner.launch(block: suspend CoroutineScope.() -> Unit): Job {
    return lifecycleScope.launch(block = block)
}

fun Context.toast(msg: String) {
    // Toast needs a Looper thread, normally the main thread.
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

/**
 * Shows nothing for an empty message or a fragment that is not attached.
 */
fun Fragment.toast(msg: String?) {
    // context is null before onAttach and after onDetach.
    val ctx = context ?: return
    if (!msg.isNullOrEmpty()) {
        ctx.toast(msg)
    }
}

fun Context.getAppName(): String {
    return packageManager.getApplicationLabel(applicationInfo).toString()
}

/**
 * Java callers use appName(context) in place of the extension form.
 */
@JvmName("appName")
fun getAppName(context: Context): String = context.getAppName()

/**
 * The versionName of the manifest, "" when it has none.
 */
fun Context.getVersionName(): String {
    return packageManager.getPackageInfo(packageName, 0).versionName ?: ""
}

@JvmName("versionName")
fun getVersionName(context: Context): String = context.getVersionName()

fun Context.getAppIcon(): Drawable {
    return packageManager.getApplicationIcon(applicationInfo)
}

@JvmName("appIcon")
fun getAppIcon(context: Context): Drawable = context.getAppIcon()

fun Context.drawable(@DrawableRes id: Int): Drawable {
    // Throws NullPointerException when the id resolves to no drawable.
    return ContextCompat.getDrawable(this, id)!!
}

fun Context.color(@ColorRes id: Int): Int {
    return ContextCompat.getColor(this, id)
}

/**
 * Tints the image with the given colour resource.
 */
fun ImageView.setTint(@ColorRes id: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(context.color(id)))
}

/**
 * A <meta-data> value of the application in the manifest, as text; def when it is missing.
 */
fun Context.metaData(key: String, def: String = ""): String {
    val info = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
    // Any meta-data type goes through toString, e.g. an integer 3 comes back as "3".
    return info.metaData?.get(key)?.toString() ?: def
}
