/*
 * Drives the launch flow under Robolectric: the first-run consent dialog and its links, the exit
 * prompt after a rejection, automatic login from stored credentials, the 10-second fallback timer
 * when configs fail, and the main screen's bottom menu. Each test starts a launcher through
 * launcher() or launchToMain(), acts on the latest dialog through click(), and follows started
 * activities with startedFrom(). toMain() is the shared end point: it waits for the launcher to
 * start MainActivity, checks that the launcher finishes, then destroys it. Tests that swap
 * RxJava's computation scheduler for a TestScheduler reset it in finally, so later tests run on
 * real time again.
 */
package com.pribevel.psapp

import android.graphics.Color
import android.text.*
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.api.common.ui.activity.CommonWebActivity
import com.pribevel.psapp.ui.activity.*
import com.pribevel.psapp.ui.dialog.FirstProtocolDialog
import com.sl.network.CacheUtils
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.*
import java.io.File
import java.net.URI
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    /**
     * Clicks a view inside whichever dialog Robolectric saw shown last, so that dialog must
     * already be open; the !! fails the test if the id is not in it.
     */
    private fun click(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id)!!.performClick()
    private fun toast() = ShadowToast.getTextOfLatestToast()
    /**
     * setup() takes the launcher through create, start and resume in one call, returning the
     * controller so callers can finish its lifecycle later.
     */
    private fun launcher() = Robolectric.buildActivity(LauncherActivity::class.java).setup()

    // destroys the finished launcher (stops its timer)
    private fun toMain(c: ActivityController<LauncherActivity>) = c.get().also {
        // MainActivity is started only after background work, so the looper is pumped until an
        // intent is queued; peek leaves it in place for startedFrom to consume.
        waitFor { shadowOf(it).peekNextStartedActivity() != null }
        startedFrom(it, MainActivity::class.java)
        // Starting main is not enough: the launcher must also have finished itself.
        assertTrue(it.isFinishing)
        c.destroy()
    }

    /** First run: the consent's links open their pages; consent seeds 3 templates and opens main. */
    @Test
    fun consentOpensMainWithDefaultTemplates() {
        // System properties are read by the app, so the server URLs are set before the launcher is
        // built.
        Servers.up()
        val c = launcher()
        // On a first run the dialog the launcher shows must be the consent, and it must be
        // showing.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is FirstProtocolDialog && dialog.isShowing)
        val content = dialog.findViewById<TextView>(R.id.tvContent)!!
        val text = content.text as Spanned
        // The consent text carries its links as ClickableSpans; the loop expects them in text
        // order, the first span for the first title and the second for the second.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        listOf("用户协议", "隐私政策").forEachIndexed { i, title ->
            assertEquals("《$title》", text.substring(text.getSpanStart(links[i]), text.getSpanEnd(links[i])))
            links[i].onClick(content)
            // startedFrom consumes the web activity's intent, so the next iteration sees only the
            // intent of its own link.
            val web = startedFrom(c.get(), CommonWebActivity::class.java)
            assertEquals(title, web.intent.getStringExtra(CommonWebActivity.EXTRA_TITLE))
            // EXTRA_URL is a file URI; reading that file and finding the title in it shows the
            // link opened the matching local page.
            assertTrue(File(URI(web.intent.getStringExtra(CommonWebActivity.EXTRA_URL))).readText().contains(title))
        }
        // The primary button accepts the consent, which seeds the templates before main opens.
        click(R.id.tvPrimary)
        val launcher = toMain(c)
        // The DAO call is suspending, hence runBlocking; sorting makes the check independent of
        // insert order.
        val paths = runBlocking { launcher.faceTemplateDao.getAll() }.map { it.path }.sorted()
        assertEquals((1..3).map { "face/face_swapper_example$it.png" }, paths)
        // AssetManager.open throws if a path is missing, so this proves each seeded path names a
        // real asset.
        paths.forEach { launcher.assets.open(it).close() }
    }

    /** Rejecting the consent asks to exit: continue shows it again, exit finishes. */
    @Test
    fun rejectAsksToExitOrShowsConsentAgain() {
        Servers.up()
        val launcher = launcher().get()
        // The secondary button on the consent rejects it and brings up the exit prompt.
        click(R.id.tvSecondary)
        assertEquals("是否退出该APP", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        // On the exit prompt the primary button means continue: the consent comes back and the
        // launcher stays open.
        click(R.id.tvPrimary)
        assertTrue(ShadowDialog.getLatestDialog().let { it is FirstProtocolDialog && it.isShowing })
        assertFalse(launcher.isFinishing)
        // The first click rejects the consent again, reopening the exit prompt; the second picks
        // exit on that prompt.
        click(R.id.tvSecondary)
        click(R.id.tvSecondary)
        assertTrue(launcher.isFinishing)
        // Exiting must not start any screen.
        assertNull(shadowOf(launcher).nextStartedActivity)
    }

    /** The next launch logs in with the stored credentials, and opens main once when the 10 s timer comes before the configs. */
    @Test
    fun relaunchLogsInWithStoredCredentials() {
        // A full first run: consent accepted, templates seeded, main reached.
        launchToMain()
        val reg = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        // Registration with the form filled and the checkbox ticked; the check after it shows
        // registering alone does not leave the app logged in.
        reg.binding.run { etUser.setText("auto1"); etPwd.setText("abc123"); etRePwd.setText("abc123"); checkbox.isChecked = true; cvRegister.performClick() }
        waitFor { reg.isFinishing }
        assertFalse(CacheUtils.isLogin())
        // A fresh launcher finds the stored credentials and logs in on its way to main.
        val launcher = toMain(launcher())
        assertTrue(CacheUtils.isLogin())
        assertEquals("auto1", launcher.cache.userName)
        // Still 3 templates: a relaunch does not seed them a second time.
        assertEquals(3, runBlocking { launcher.faceTemplateDao.getCount() })
        val clock = TestScheduler()
        // From here RxJava's computation scheduler is the TestScheduler, so the launcher's 10 s
        // timer fires only when clock is advanced.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            val slow = launcher()
            // Fires the timer at once, before the launch's network work has had a chance to
            // finish.
            clock.advanceTimeBy(10, TimeUnit.SECONDS)
            // Waiting until lifecycleScope has no child jobs lets the config and login coroutines
            // complete after the timer has already opened main.
            waitFor { slow.get().lifecycleScope.coroutineContext.job.children.none() }
            toMain(slow)
            // toMain consumed the one MainActivity intent; no further intent proves the late
            // configs did not open main a second time.
            assertNull(shadowOf(slow.get()).nextStartedActivity)
        } finally {
            RxJavaPlugins.reset()
        }
        // Credentials the backend does not know: the launcher still reaches main, and the login
        // failure shows as a toast.
        CacheUtils.setUserPassword("ghost", "abc123")
        toMain(launcher())
        assertEquals("用户名或密码错误", toast())
    }

    /** Configs unreachable: main opens through the 10 s timer. */
    @Test
    fun configErrorFallsBackToMainAfterTenSeconds() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            // Points the API at an address where no server answers, so the config request fails.
            System.setProperty("psapp.api.url", "http://127.0.0.1:1/")
            val c = launcher()
            click(R.id.tvPrimary)
            // The failure is only toasted; main must not open yet.
            waitFor { toast() == "网络错误" }
            assertNull(shadowOf(c.get()).peekNextStartedActivity())
            // Only advancing the fake clock past 10 s moves the launcher on to main.
            clock.advanceTimeBy(10, TimeUnit.SECONDS)
            toMain(c)
        } finally {
            RxJavaPlugins.reset()
            // System properties outlive the test, so the real server URLs are restored for the
            // tests after it.
            Servers.up()
        }
    }

    /** The bottom menu switches the 3 tabs; back twice exits. */
    @Test
    fun bottomMenuSwitchesTabsAndDoubleBackExits() {
        val main = launchToMain() as MainActivity
        val b = main.binding
        // Visits tab 1, then 2, then back to 0, so every click is a real change from the tab
        // before.
        for (i in listOf(1, 2, 0)) {
            listOf(b.llMenu1, b.llMenu2, b.llMenu3)[i].performClick()
            // Waiting for the fragment to resume lets the page change settle before the pager and
            // labels are checked.
            waitFor { main.fragments[i].isResumed }
            assertEquals(i, b.viewPager.currentItem)
            // Exactly the selected tab's label is white; for i = 1 the expected list is false,
            // true, false.
            assertEquals(List(3) { it == i }, listOf(b.tvMenu1, b.tvMenu2, b.tvMenu3).map { it.currentTextColor == Color.WHITE })
        }
        // The first back press only toasts a hint; the second, made right after it, finishes the
        // activity.
        main.onBackPressed()
        assertEquals("再按一次退出应用", toast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
