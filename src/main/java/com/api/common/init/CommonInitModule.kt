/*
 * Provides one CommonInit for the app on the application context, so every caller adds to and runs
 * the same list of Init steps.
 */
package com.api.common.init

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object CommonInitModule {
    @Provides
    @Singleton
    fun provideCommonInit(@ApplicationContext context: Context): CommonInit = CommonInit(context)
}
