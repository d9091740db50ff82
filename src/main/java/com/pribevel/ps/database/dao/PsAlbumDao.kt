/*
 * Room access to ps_album_table: three reads returned as LiveData that re-emit whenever the table
 * changes, and three blocking writes.
 */
package com.pribevel.ps.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.pribevel.ps.database.entity.PsAlbum

@Dao
interface PsAlbumDao {
    @Query("SELECT * FROM ps_album_table ORDER BY id DESC")
    fun findAlbum(): LiveData<List<PsAlbum>>

    /**
     * The Boolean is bound as 1 or 0, so cut selects the rows whose isLoadPic column equals it.
     */
    @Query("SELECT * FROM ps_album_table WHERE isLoadPic =:cut ORDER BY id DESC")
    fun findCutAlbum(cut:Boolean): LiveData<List<PsAlbum>>

    @Query("SELECT * FROM ps_album_table WHERE isLoadVideo = 1 ORDER BY id DESC")
    fun findFaceSwapperAlbum(): LiveData<List<PsAlbum>>

    /**
     * These writes are not suspend functions, so Room runs them on the caller's thread and rejects
     * the main thread unless the database builder allows that.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addAlbum(album: PsAlbum):Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateAlbum(album: PsAlbum)

    @Delete(entity = PsAlbum::class)
    fun deleteAlbum(album: PsAlbum)
}
