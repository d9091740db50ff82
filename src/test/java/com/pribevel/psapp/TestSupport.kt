package com.pribevel.psapp

import android.app.Activity
import android.os.Looper
import com.pribevel.psapp.ui.activity.LauncherActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.backend.BackendServer
import stub.face.FaceServer

/** The stand-in servers, started once per test JVM on free ports; the app is pointed at them. */
object Servers {
    /**
     * Started lazily on first use; port 0 lets the system pick a free port.
     */
    val backend: BackendServer by lazy { BackendServer.start(0) }
    val face: FaceServer by lazy { FaceServer.start(0) }

    fun up() {
        // The app reads its server URLs from these properties. Tests that change them call up()
        // again to restore them.
        System.setProperty("psapp.api.url", backend.url())
        System.setProperty("psapp.face.url", face.url())
    }
}

/** Runs the main looper until [done] holds, letting background work (network, database) finish. */
fun waitFor(timeoutMs: Long = 15000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        // Throws "timed out" after the limit, 15 s by default.
        check(System.currentTimeMillis() < end) { "timed out" }
        // Idling runs the tasks posted to the main thread, and the sleep gives background threads
        // time to post more.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** The activity the app started last, created and resumed the way Android would. */
fun <T : Activity> startedFrom(activity: Activity, cls: Class<T>): T {
    // Takes the intent off the queue, so a second call sees the next start. Fails if nothing was
    // started.
    val intent = shadowOf(activity).nextStartedActivity
    check(intent.component?.className == cls.name) { "started ${intent.component?.className}, not ${cls.name}" }
    return Robolectric.buildActivity(cls, intent).setup().get()
}

/**
 * Launches the app to the main screen, through the consent on a first run; the launcher is then
 * destroyed as Android does after its finish(), so its fallback timer ends with it.
 */
fun launchToMain(): Activity {
    Servers.up()
    // androidx FileProvider caches the app's folders statically; each Robolectric test has new ones
    androidx.core.content.FileProvider::class.java.getDeclaredField("sCache")
        .run { isAccessible = true; (get(null) as java.util.HashMap<*, *>).clear() }
    val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    val launcher = controller.get()
    (ShadowDialog.getLatestDialog() as? com.pribevel.psapp.ui.dialog.FirstProtocolDialog)?.takeIf { it.isShowing }
        ?.let { it.findViewById<android.view.View>(R.id.tvPrimary)!!.performClick() }
    waitFor { shadowOf(launcher).peekNextStartedActivity() != null }
    val main = startedFrom(launcher, com.pribevel.psapp.ui.activity.MainActivity::class.java)
    // Destroying the launcher stops its 10 s timer, so it cannot start main again in a later step.
    controller.pause().stop().destroy()
    return main
}

/** PictureSelector ignores an open within 600 ms of its last one, a time kept across tests: forget it. */
fun freshPicker() = com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime")
    .run { isAccessible = true; setLong(null, -1_000_000L) }

/** Answers the photo picker the app opened last (PictureSelector) with [file], as a user's pick does. */
fun pickImage(file: java.io.File) {
    // Waits until the picker has registered its result callback.
    waitFor { com.luck.picture.lib.config.SelectorProviders.getInstance().selectorConfig.onResultCallListener != null }
    val media = com.luck.picture.lib.entity.LocalMedia().apply { path = file.absolutePath; realPath = file.absolutePath }
    val config = com.luck.picture.lib.config.SelectorProviders.getInstance().selectorConfig
    val listener = config.onResultCallListener
    // Cleared before answering, so a later pickImage waits for the next open and never answers an
    // old listener.
    config.onResultCallListener = null
    listener.onResult(arrayListOf(media))
}

/** Writes a real PNG photo (native graphics) of one colour with a darker square in the middle. */
fun photo(name: String, w: Int = 120, h: Int = 160, color: Int = android.graphics.Color.rgb(200, 160, 120)): java.io.File {
    val bmp = android.graphics.Bitmap.createBitmap(w, h, android.graphics.Bitmap.Config.ARGB_8888)
    bmp.eraseColor(color)
    // The dark square covers the middle half, e.g. (30,40) to (90,120) for 120×160.
    android.graphics.Canvas(bmp).drawRect(w / 4f, h / 4f, w * 3 / 4f, h * 3 / 4f,
        android.graphics.Paint().apply { this.color = android.graphics.Color.DKGRAY })
    val file = java.io.File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, name)
    // PNG is lossless, so the quality value of 100 has no effect.
    file.outputStream().use { bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    return file
}
