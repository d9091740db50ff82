/*
 * Supplies one app-wide CommonImageSelector, built as CommonImageSelectorImpl from the application
 * context and the singleton CommonCache from CommonCacheModule.
 */
package com.api.common.imageselector.module

import android.content.Context
import com.api.common.cache.CommonCache
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object CommonImageSelectorModule {
    @Provides
    @Singleton
    fun provideCommonImageSelector(
        @ApplicationContext context: Context,
        commonCache: CommonCache
    ): CommonImageSelector = CommonImageSelectorImpl(context, commonCache)
}
