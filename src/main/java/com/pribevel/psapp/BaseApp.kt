package com.pribevel.psapp

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Application base (takes the place of Hilt's generated Hilt_App): holds the Dagger component as
 * Hilt's application component manager and injects the App's fields in onCreate, before the
 * subclass's onCreate body runs.
 */
abstract class BaseApp : Application(), GeneratedComponentManagerHolder {
    /**
     * The supplier runs on first request, so the component is built once, when first asked for.
     */
    private val componentManager = ApplicationComponentManager {
        DaggerApp_HiltComponents_SingletonC.builder()
            .applicationContextModule(ApplicationContextModule(this))
            .build()
    }

    private var injected = false

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Injection runs before Application.onCreate, so App's fields are set before anything later in
     * startup uses them. The cast requires the subclass to be App.
     */
    override fun onCreate() {
        // The flag keeps a second onCreate call from injecting twice.
        if (!injected) {
            injected = true
            (generatedComponent() as App_GeneratedInjector).injectApp(this as App)
        }
        super.onCreate()
    }

    /** The back arrow of title bars. */
    open fun backDrawable(): Drawable = ColorDrawable(Color.TRANSPARENT)

    /** Whether status bar icons are drawn dark (for light backgrounds). */
    open fun isAppearanceLightStatusBars(): Boolean = false
}
