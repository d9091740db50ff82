/*
 * Drives the works screen under Robolectric: it opens MainActivity, switches to the second menu
 * entry, then moves the inner ViewPager between the edited-album list and the face-album list.
 * Albums are added through the list fragment's psAlbumViewModel. Some tests rewrite the stored
 * createDay straight in the SQLite file to make an album look older. Assertions read each
 * adapter's grouped data and the rows laid out offscreen. A tap on a thumbnail must start
 * MNImageBrowserActivity with that day's paths and the tapped index.
 */
package com.pribevel.psapp

import android.database.sqlite.SQLiteDatabase
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.maning.imagebrowserlibrary.MNImageBrowserActivity
import com.pribevel.psapp.databinding.ItemPsAlbumListBinding
import com.pribevel.psapp.ui.activity.MainActivity
import com.pribevel.psapp.ui.fragment.FaceSwapperListFragment
import com.pribevel.psapp.ui.fragment.TupianChuliListFragment
import com.pribevel.psapp.ui.fragment.ZuopinFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WorksTest {
    /**
     * Set by works() and read by tapImage and sql, so each test must call works() before those
     * helpers.
     */
    private lateinit var main: MainActivity

    private fun works(): ZuopinFragment {
        main = launchToMain() as MainActivity
        main.binding.llMenu2.performClick()
        // Index 1 of main.fragments is taken as the page that llMenu2 opens. Waiting for resume
        // makes its binding and child pager usable.
        return (main.fragments[1] as ZuopinFragment).also { z -> waitFor { z.isResumed } }
    }

    /**
     * Waits for a resumed child of type T, then returns the first child of that type. Switching
     * back to a tab therefore yields the instance the test already holds.
     */
    private inline fun <reified T> ZuopinFragment.tab(i: Int): T {
        binding.viewPager.currentItem = i
        waitFor { childFragmentManager.fragments.any { it is T && it.isResumed } }
        return childFragmentManager.fragments.first { it is T } as T
    }

    private fun RecyclerView.row(i: Int): View {
        // A detached RecyclerView gets no layout pass. Measuring with 0,0 (unspecified) and laying
        // out at 1080x1920 forces holders to bind, and this repeats until position i has one.
        waitFor { measure(0, 0); layout(0, 0, 1080, 1920); findViewHolderForAdapterPosition(i) != null }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun tapImage(list: RecyclerView, row: Int, i: Int): List<String> {
        // Each outer row is one day holding a nested childRecycler. Here i is the image index
        // within that day.
        ItemPsAlbumListBinding.bind(list.row(row)).childRecycler.row(i).findViewById<View>(R.id.iv_image)!!.performClick()
        val browser = startedFrom(main, MNImageBrowserActivity::class.java)
        assertFalse(browser.isFinishing)
        // Checks that the tap started the browser and no other activity.
        assertNull(shadowOf(main).nextStartedActivity)
        // Appends "at N" to the image list so one equality covers paths and position. A missing
        // position shows as "at -1".
        return browser.intent.getStringArrayListExtra("mn_images")!!.plus("at ${browser.intent.getIntExtra("mn_position", -1)}")
    }

    /**
     * Opens the app's ps.db read-write for each statement and closes it through use.
     */
    private fun sql(s: String) = SQLiteDatabase.openDatabase(main.getDatabasePath("ps.db").path, null, SQLiteDatabase.OPEN_READWRITE).use { it.execSQL(s) }

    /** Works tab with its two album tabs; a tap opens the browser on that list's day at the tapped image. */
    @Test
    fun worksTabsOpenTappedImageInBrowser() {
        val works = works()
        assertEquals(listOf("图片处理", "人脸特效"), (0..1).map { works.binding.tlTab.getTabAt(it)!!.text })
        val edited = works.tab<TupianChuliListFragment>(0)
        val (b, b2, c) = listOf("b.png", "b2.png", "c.png").map { photo(it).path }
        // b and b2 go to the edited list and c to the face list. b2 is added last, so it is
        // newest.
        runBlocking { edited.psAlbumViewModel.run { addPsAlbum(b); addPsAlbum(b2); addPsFaceAlbum(c) } }
        val face = works.tab<FaceSwapperListFragment>(1)
        waitFor { face.adapter.data.isNotEmpty() }
        assertEquals(listOf(c, "at 0"), tapImage(face.binding.recycler, 0, 0))
        works.tab<TupianChuliListFragment>(0)
        waitFor { edited.adapter.data.isNotEmpty() }
        // Tapping image 1 of today's group sends the whole day in display order, [b2, b], with
        // position 1.
        assertEquals(listOf(b2, b, "at 1"), tapImage(edited.binding.recycler, 0, 1))
    }

    /** Album rules: one group per day, newest first, face results kept apart; day labels; empty list. */
    @Test
    fun albumGroupsByDay() {
        val works = works()
        val edited = works.tab<TupianChuliListFragment>(0)
        // With no albums, the adapter still reports one item.
        assertEquals(1, edited.adapter.itemCount)
        val (a, x, b, b2, c) = listOf("a.png", "x.png", "b.png", "b2.png", "c.png").map { photo(it).path }
        runBlocking { edited.psAlbumViewModel.run { addPsAlbum(a); addCutPsAlbum(x) } }
        // Ids 1 and 2 are a and x in insert order. a gets a fixed past day, and x gets a value
        // that is not a date.
        sql("update t_ps_album set createDay = '2024-03-05' where id = 1")
        sql("update t_ps_album set createDay = 'old' where id = 2")
        runBlocking { edited.psAlbumViewModel.run { addPsAlbum(b); addPsFaceAlbum(c); addPsAlbum(b2) } }
        waitFor { edited.adapter.data.size == 3 }
        // Three day groups: today's [b2, b] newest first, then x, then a. x, added by
        // addCutPsAlbum, lands in this list, and face album c does not.
        assertEquals(listOf(listOf(b2, b), listOf(x), listOf(a)), edited.adapter.data.map { d -> d.albums.map { it.path } })
        val labels = (0..2).map { ItemPsAlbumListBinding.bind(edited.binding.recycler.row(it)).run { "${tvMonth.text}${tvDay.text}" } }
        // A createDay that is not a date shows as "----".
        assertEquals("----", labels[1])
        assertEquals("03月05日", labels[2])
        // Today's label is built from the current date in the same month/day pattern.
        assertEquals(java.text.SimpleDateFormat("MM月dd日").format(java.util.Date()), labels[0])
        val face = works.tab<FaceSwapperListFragment>(1)
        waitFor { face.adapter.data.isNotEmpty() }
        assertEquals(listOf(listOf(c)), face.adapter.data.map { d -> d.albums.map { it.path } })
    }
}
