/*
 * Gives the whole app one CommonCache, created on first injection and shared by every class that
 * injects it.
 */
package com.api.common.cache

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object CommonCacheModule {
    @Provides
    @Singleton
    fun provideCommonCache(): CommonCache = CommonCache()
}
