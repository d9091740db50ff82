package com.api.common.init

import android.content.Context

/**
 * A module's start-up work, run by CommonInit.initAll after the user has agreed to the terms.
 */
interface Init {
    /**
     * Runs once per class, however often initAll is called.
     */
    fun init(context: Context)
}
