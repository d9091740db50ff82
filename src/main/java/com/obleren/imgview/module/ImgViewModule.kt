package com.obleren.imgview.module

import android.app.Activity
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.FragmentComponent

/** The image browser of the hosting activity; fragments get their activity's. */
@Module
@InstallIn(ActivityComponent::class, FragmentComponent::class)
object ImgViewModule {
    /**
     * Unscoped, so each injection gets a new ImgViewImpl; a fragment gets its host activity.
     */
    @Provides
    fun provideImgView(activity: Activity): ImgView = ImgViewImpl(activity)
}
