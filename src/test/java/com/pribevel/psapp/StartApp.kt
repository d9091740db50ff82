package com.pribevel.psapp

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start command (README): runs the launcher in Robolectric with the stand-in servers up. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        // Fails unless a screen is reached, and prints which one.
        val screen = launchToMain()
        println("Reached: ${screen.javaClass.simpleName}")
    }
}
