/*
 * Provides one CommonRoom for the app on the application context, so all callers share its
 * per-name databases, and closing a name affects every user of it.
 */
package com.api.common.room.module

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object CommonRoomModule {
    @Provides
    @Singleton
    fun provideCommonRoom(@ApplicationContext context: Context): CommonRoom = CommonRoomImpl(context)
}
