package com.pribevel.psapp.module

import android.app.Activity
import androidx.fragment.app.Fragment
import dagger.BindsOptionalOf
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.FragmentComponent
import java.util.Optional

/**
 * Installed in the activity and the fragment components. The Fragment is bound only in the
 * fragment component, so there Dagger resolves ImageEdit again with the fragment present: a
 * fragment's ImageEdit starts the editor from the fragment, an activity's from the activity.
 */
@Module
@InstallIn(ActivityComponent::class, FragmentComponent::class)
abstract class PsModule {
    /**
     * This lets imageEdit ask for Optional<Fragment>. It is absent in the activity component and
     * present where a Fragment is bound.
     */
    @BindsOptionalOf
    abstract fun optionalFragment(): Fragment

    companion object {
        /**
         * With no Fragment bound, orElse(null) hands ImageEditImpl a null fragment.
         */
        @Provides
        @JvmStatic
        fun imageEdit(activity: Activity, fragment: Optional<Fragment>): ImageEdit =
            ImageEditImpl(activity, fragment.orElse(null))
    }
}
