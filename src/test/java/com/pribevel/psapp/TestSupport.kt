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
    val backend: BackendServer by lazy { BackendServer.start(0) }
    val face: FaceServer by lazy { FaceServer.start(0) }

    fun up() {
        System.setProperty("psapp.api.url", backend.url())
        System.setProperty("psapp.face.url", face.url())
    }
}

/** Runs the main looper until [done] holds, letting background work (network, database) finish. */
fun waitFor(timeoutMs: Long = 15000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** The activity the app started last, created and resumed the way Android would. */
fun <T : Activity> startedFrom(activity: Activity, cls: Class<T>): T {
    val intent = shadowOf(activity).nextStartedActivity
    check(intent.component?.className == cls.name) { "started ${intent.component?.className}, not ${cls.name}" }
    return Robolectric.buildActivity(cls, intent).setup().get()
}

/** Launches the app as a first-time user: consent, configs, the ad stand-in, then the main screen. */
fun launchToMain(): Activity {
    Servers.up()
    val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
    ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tvPrimary)!!.performClick()
    var next: android.content.Intent? = null
    waitFor { next = shadowOf(launcher).peekNextStartedActivity(); next != null }
    return startedFrom(launcher, com.pribevel.psapp.ui.activity.MainActivity::class.java)
}
