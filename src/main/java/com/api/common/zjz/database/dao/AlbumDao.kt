package com.api.common.zjz.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.api.common.zjz.database.entity.Album

@Dao
interface AlbumDao {
    /**
     * Null when no row has this id.
     */
    @Query("SELECT * FROM t_zjz_album WHERE id = :id")
    suspend fun findById(id: Long): Album?

    /**
     * Returns the new id; an album with id 0 gets the next free one.
     */
    @Insert
    suspend fun insert(album: Album): Long
}
