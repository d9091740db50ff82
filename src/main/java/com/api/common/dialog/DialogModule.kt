/*
 * Gives each injection within an activity a new ProgressDialog bound to that activity, since the
 * provider carries no scope.
 */
package com.api.common.dialog

import android.app.Activity
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
object DialogModule {
    @Provides
    fun provideProgressDialog(activity: Activity): ProgressDialog = ProgressDialog(activity)
}
