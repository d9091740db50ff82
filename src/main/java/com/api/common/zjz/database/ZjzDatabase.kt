/*
 * Room database over the Album entity at schema version 1; albumDao exposes its t_zjz_album table.
 */
package com.api.common.zjz.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.api.common.zjz.database.dao.AlbumDao
import com.api.common.zjz.database.entity.Album

@Database(entities = [Album::class], version = 1)
abstract class ZjzDatabase : RoomDatabase() {
    abstract fun albumDao(): AlbumDao
}
