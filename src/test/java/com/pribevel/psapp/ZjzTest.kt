/*
 * Tests ShowZjzActivity and the zjz file helpers under Robolectric. An album row is inserted
 * through the AlbumDao that the activity exposes, and a test photo is copied to that album's photo
 * file. The screen must show the photo on red, blue and white backgrounds, export three JPEGs
 * through MediaStore and share them in one chooser. Background is sampled at pixel (2,2) and the
 * portrait at (60,80), each within a tolerance. A second test covers an unknown album id and a
 * colour image that is rebuilt when the photo file is newer.
 */
package com.pribevel.psapp

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.widget.ImageView
import com.api.common.zjz.database.entity.Album
import com.api.common.zjz.database.entity.PhotoSize
import com.api.common.zjz.ui.activity.ShowZjzActivity
import com.api.common.zjz.util.*
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class ZjzTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The expected blue background.
     */
    private val blue = Color.rgb(0x43, 0x8E, 0xDB)

    /**
     * Matches when each of red, green and blue differs by less than 24. This absorbs JPEG loss and
     * scaling.
     */
    private fun near(c: Int, e: Int) = listOf(Color::red, Color::green, Color::blue).all { abs(it(c) - it(e)) < 24 }
    private fun Bitmap.corner() = getPixel(2, 2)
    /**
     * Null while the view has no BitmapDrawable, so waitFor keeps polling.
     */
    private fun shown(iv: ImageView) = ((iv.drawable as? BitmapDrawable)?.bitmap)?.corner()

    /** The app's injected AlbumDao, from a ShowZjzActivity opened without an album (it closes itself). */
    private fun albumDao() = Robolectric.buildActivity(ShowZjzActivity::class.java).create().get()
        .also { assertTrue(it.isFinishing) }.albumDao

    /**
     * Inserts an album with PhotoSize 295x413 and puts p.png at its photo file, so the screen has
     * an image to load. Returns the new row id.
     */
    private fun addAlbum(): Long {
        val id = runBlocking { albumDao().insert(Album(photoSize = PhotoSize("一寸", 295, 413))) }
        photo("p.png").copyTo(zjzAlbumPhotoFile(app, id), true)
        return id
    }

    @Test
    fun showExportShare() {
        // A stray file placed in the colour cache before launch; startup must delete it and create
        // the album photo directory.
        val stale = File(zjzColorCacheDir(app), "old.jpg").apply { parentFile!!.mkdirs(); writeText("x") }
        val main = launchToMain()
        assertFalse(stale.exists())
        assertTrue(zjzAlbumPhotoDir(app).isDirectory)
        val id = addAlbum()
        ShowZjzActivity.startActivity(main, id, "一寸照")
        val act = startedFrom(main, ShowZjzActivity::class.java)
        val b = act.getBinding()
        waitFor { shown(b.ivZjz)?.let { near(it, Color.RED) } == true }
        assertEquals("一寸", b.tvName.text.toString())
        assertEquals("一寸照", act.title)
        b.ivBlue.performClick()
        waitFor { shown(b.ivZjz)?.let { near(it, blue) } == true }
        b.ivWhite.performClick()
        waitFor { shown(b.ivZjz)?.let { near(it, Color.WHITE) } == true }

        val resolver = shadowOf(act.contentResolver)
        // Each registered stream captures the bytes written to one export Uri, ending 1, 2 and 3.
        resolver.setNextDatabaseIdForInserts(0)
        val outs = (1..3).map { n -> ByteArrayOutputStream().also {
            resolver.registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/$n"), it) } }
        b.cvExport.performClick()
        // Each name is the album id followed by the absolute colour int. Red is -65536, giving
        // "…65536.jpg", and white is -1, giving "…1.jpg", in red, blue, white order.
        assertEquals(listOf("${id}65536.jpg", "${id}${abs(blue)}.jpg", "${id}1.jpg"),
            resolver.insertStatements.map { it.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME) })
        val exported = outs.map { BitmapFactory.decodeByteArray(it.toByteArray(), 0, it.size()) }
        assertEquals(listOf(true, true, true), exported.zip(listOf(Color.RED, blue, Color.WHITE)).map { (bmp, c) -> near(bmp.corner(), c) })
        // The portrait pixel stays near dark grey while only the background changes.
        assertTrue(near(exported[0].getPixel(60, 80), Color.DKGRAY))
        assertEquals("已导出到相册", ShadowToast.getTextOfLatestToast())

        b.cvShared.performClick()
        val chooser = shadowOf(act).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        // Each shared Uri is opened through the app's resolver and decoded to check its
        // background.
        val shared = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.map { uri ->
            app.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }.corner() }
        assertEquals(listOf(true, true, true), shared.zip(listOf(Color.RED, blue, Color.WHITE)).map { (p, c) -> near(p, c) })
    }

    @Test
    fun unknownAlbumClosesAndPortraitChangeRecolours() {
        // Album 99 was never inserted, so the activity finishes and no red image file exists for
        // it.
        val act = Robolectric.buildActivity(ShowZjzActivity::class.java,
            Intent(app, ShowZjzActivity::class.java).putExtra("albumId", 99L)).setup().get()
        waitFor { act.isFinishing }
        assertFalse(zjzAlbumColorImage(app, 99L, Color.RED).exists())
        val id = addAlbum()
        val red = zjzAlbumColorImage(app, id, Color.RED)
        // Asking for the red image produces a file with a red background and the dark-grey
        // portrait kept.
        assertTrue(near(BitmapFactory.decodeFile(red.path).corner(), Color.RED))
        assertTrue(near(BitmapFactory.decodeFile(red.path).getPixel(60, 80), Color.DKGRAY))
        val plain = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        zjzAlbumPhotoFile(app, id).outputStream().use { plain.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Sets the photo's timestamp 2 s after the cached red image's, so it counts as newer even
        // with coarse file times.
        zjzAlbumPhotoFile(app, id).setLastModified(red.lastModified() + 2000)
        // The rebuilt red image now reads red at the former portrait point, since the all-green
        // photo is recoloured there.
        assertTrue(near(BitmapFactory.decodeFile(zjzAlbumColorImage(app, id, Color.RED).path).getPixel(60, 80), Color.RED))
    }
}
