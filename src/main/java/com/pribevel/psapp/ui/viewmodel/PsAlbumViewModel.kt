package com.pribevel.psapp.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.api.common.await
import com.pribevel.ps.database.dao.PsAlbumDao
import com.pribevel.ps.database.entity.PsAlbum
import com.pribevel.psapp.ui.bean.PsAlbumList
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * The works album: stores new images and exposes one album list (face results or edited images),
 * grouped by the day they were added, newest first.
 */
@HiltViewModel
class PsAlbumViewModel @Inject constructor(
    private val psAlbumDao: PsAlbumDao
) : ViewModel() {

    private val albumList = MediatorLiveData<List<PsAlbumList>>()
    val psAlbumList: LiveData<List<PsAlbumList>> = albumList
    private var source: LiveData<List<PsAlbum>>? = null

    /** Follows the face swap / age-gender results. */
    fun loadFaceSwapperAlbumListAndObserve() = observe(psAlbumDao.findFaceSwapperAlbum())

    /** Follows the edited images (every row that is not a face result). */
    fun loadPsAlbumListAndObserve() = observe(psAlbumDao.findAlbum())

    private fun observe(albums: LiveData<List<PsAlbum>>) {
        // Only one DAO source feeds albumList at a time. Without the removal, switching lists
        // would leave both writing to it.
        source?.let { albumList.removeSource(it) }
        source = albums
        albumList.addSource(albums) { list ->
            albumList.value = list.groupBy { it.createDay ?: "" }.map { PsAlbumList(it.key, it.value) }
        }
    }

    suspend fun addPsAlbum(path: String): Long = add(path, cut = false, faceSwapper = false)

    suspend fun addCutPsAlbum(path: String): Long = add(path, cut = true, faceSwapper = false)

    suspend fun addPsFaceAlbum(path: String): Long = add(path, cut = false, faceSwapper = true)

    private suspend fun add(path: String, cut: Boolean, faceSwapper: Boolean): Long = await {
        // One timestamp feeds createTime, updateTime and createDay, so the three agree.
        val now = System.currentTimeMillis()
        psAlbumDao.addAlbum(PsAlbum().also {
            it.path = path
            it.createTime = now
            // Uses the device time zone, and Locale.US keeps the digits ASCII. This is the day key
            // that groupBy groups by.
            it.createDay = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(now))
            it.updateTime = now
            it.cut = cut
            it.faceSwapper = faceSwapper
        })
    }
}
