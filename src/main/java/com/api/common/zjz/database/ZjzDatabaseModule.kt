/*
 * Hilt bindings for the ID-photo database, opened once per application through CommonRoom under
 * the name "zjz" with an empty list.
 */
package com.api.common.zjz.database

import com.api.common.room.module.CommonRoom
import com.api.common.zjz.database.dao.AlbumDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ZjzDatabaseModule {
    @Provides
    @Singleton
    fun zjzDatabase(commonRoom: CommonRoom): ZjzDatabase =
        commonRoom.room("zjz", ZjzDatabase::class.java, emptyList())

    /**
     * Unscoped: each injection calls database.albumDao() again.
     */
    @Provides
    fun albumDao(database: ZjzDatabase): AlbumDao = database.albumDao()
}
