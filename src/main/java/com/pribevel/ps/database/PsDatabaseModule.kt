/*
 * Hilt bindings in the singleton component: the database is scoped to one instance per
 * application, while each DAO binding is unscoped and asks that database again on every injection.
 */
package com.pribevel.ps.database

import com.api.common.room.module.CommonRoom
import com.pribevel.ps.database.dao.FaceAuthDao
import com.pribevel.ps.database.dao.FaceTemplateDao
import com.pribevel.ps.database.dao.PsAlbumDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The app's database (file "ps.db", opened through CommonRoom) and its three DAOs.
 */
@Module
@InstallIn(SingletonComponent::class)
object PsDatabaseModule {
    /**
     * The name "ps" and an empty list are passed to CommonRoom.room unchanged.
     */
    @Provides
    @Singleton
    fun psDatabase(commonRoom: CommonRoom): PsDatabase =
        commonRoom.room("ps", PsDatabase::class.java, emptyList())

    @Provides
    fun psAlbumDao(database: PsDatabase): PsAlbumDao = database.psAlbumDao()

    @Provides
    fun faceTemplateDao(database: PsDatabase): FaceTemplateDao = database.faceTemplateDao()

    @Provides
    fun faceAuthDao(database: PsDatabase): FaceAuthDao = database.faceAuthDao()
}
