package com.api.common.ui.module

import android.app.Activity
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.FragmentComponent

/**
 * Installed in the activity and the fragment components; fragments get their host activity's UI.
 */
@Module
@InstallIn(ActivityComponent::class, FragmentComponent::class)
object CommonUIModule {
    /**
     * Unscoped, so each injection gets a new CommonUI; in a fragment the Activity is the host
     * activity.
     */
    @Provides
    fun provideCommonUI(activity: Activity): CommonUI = CommonUI(activity)
}
