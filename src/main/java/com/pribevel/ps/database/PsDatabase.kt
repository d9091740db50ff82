/*
 * Room database over the album, face template and face auth tables, exposing one DAO per table.
 */
package com.pribevel.ps.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.pribevel.ps.database.dao.FaceAuthDao
import com.pribevel.ps.database.dao.FaceTemplateDao
import com.pribevel.ps.database.dao.PsAlbumDao
import com.pribevel.ps.database.entity.FaceAuthBean
import com.pribevel.ps.database.entity.FaceTemplateBean
import com.pribevel.ps.database.entity.PsAlbum

/**
 * Any change to these entities' columns needs the version raised above 1 plus a migration, or Room
 * will not open an existing database file.
 */
@Database(entities = [PsAlbum::class,FaceTemplateBean::class,FaceAuthBean::class],version = 1)
abstract class PsDatabase: RoomDatabase() {
    abstract fun psAlbumDao():PsAlbumDao
    abstract fun faceTemplateDao():FaceTemplateDao
    abstract fun faceAuthDao():FaceAuthDao
}
