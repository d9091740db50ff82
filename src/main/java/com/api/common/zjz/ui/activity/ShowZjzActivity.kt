/*
 * Shows the image saved for one album in a chosen color and lets the user export or share every
 * color version. The album id and title arrive as extras, the Album row is loaded in a coroutine,
 * and then the red version is shown first. The `album` field is shared by all actions: showing an
 * image needs it, while export and share fall back to id 0 when it is still null. Each color
 * button calls showZjz with one value from zjz, and export and share go through every value in
 * zjz.colors().
 */
package com.api.common.zjz.ui.activity

import android.content.Context
import android.os.Bundle
import com.api.common.categories.copyToAlbum
import com.api.common.categories.launch
import com.api.common.categories.shareImageFiles
import com.api.common.categories.toast
import com.api.common.util.ActivityHelper
import com.api.common.zjz.database.dao.AlbumDao
import com.api.common.zjz.database.entity.Album
import com.api.common.zjz.databinding.ActivityShowZjzBinding
import com.api.common.zjz.module.Zjz
import com.api.common.zjz.util.zjzAlbumColorImage
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.abs

@AndroidEntryPoint
class ShowZjzActivity:ShowZjzActivityHelper() {
    companion object {

        /**
         * Builds the launch with newTask so it can be started from a non-activity context, and
         * writes the same two extra keys that initView reads.
         */
        fun startActivity(context: Context, albumId: Long, title: String) {
            ActivityHelper(context, ShowZjzActivity::class.java)
                .newTask()
                .apply {
                    putLong("albumId", albumId)
                    putString("title", title)
                }.startActivity()
        }
    }

    @Inject
    lateinit var zjz: Zjz

    @Inject
    lateinit var albumDao: AlbumDao

    var album: Album? = null

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        val title = intent.extras?.getString("title") ?: ""

        setTitle(title)

        // With no extras this becomes -1 and the screen closes; extras that lack the key give 0
        // from getLong, which passes the check.
        val albumId = intent.extras?.getLong("albumId") ?: -1L
        if (albumId < 0) {
            finish()
            return
        }
        // The lookup runs off the click path, so album stays null until it returns, and a null
        // result closes the screen through showZjz.
        launch {
            album = albumDao.findById(albumId)
            showZjz(zjz.colorRed())
        }

        getBinding().ivRed.setOnClickListener {
            showZjz(zjz.colorRed())
        }

        getBinding().ivBlue.setOnClickListener {
            showZjz(zjz.colorBlue())
        }

        getBinding().ivWhite.setOnClickListener {
            showZjz(zjz.colorWhite())
        }

        getBinding().cvExport.setOnClickListener {
            exportZjz()
        }
        getBinding().cvShared.setOnClickListener{
            sheardZjz()
        }
    }

    private fun sheardZjz() {
        // Collects the image for every color into one share, using id 0 while album is not loaded.
        zjz.colors().map { color ->
            zjzAlbumColorImage(this, album?.id ?: 0, color)
        }.let { images ->
            shareImageFiles(
                this@ShowZjzActivity,
                images
            )
        }
    }

    private fun exportZjz() {
        // Pairs each color image with a file name made of the album id and the absolute color
        // value, e.g. id 5 with color -256 gives "5256.jpg".
        zjz.colors().map { color ->
            zjzAlbumColorImage(
                this@ShowZjzActivity,
                album?.id ?: 0, color
            ) to
                    "${album?.id ?: 0}${abs(color)}.jpg"
        }.forEach { pair ->
            pair.first.copyToAlbum(
                context,
                pair.second,
                null
            )
        }
        toast("已导出到相册")
    }

    /**
     * Any call made while album is null, including a button tap before the lookup ends, finishes
     * the activity.
     */
    private fun showZjz(color: Int) {
        album?.let { album ->
            Glide.with(context)
                .load(zjzAlbumColorImage(this@ShowZjzActivity, album.id, color))
                .into(getBinding().ivZjz)
            // Shows the photo size name, or clears the label when the album has no size.
            getBinding().tvName.text = album.photoSize?.name ?: ""
        } ?: run {
            finish()
        }
    }
}
