package com.api.common.init

import android.content.Context

/**
 * Start-up of the common modules. preInit runs at every launch and starts nothing, since nothing
 * is collected before consent (analytics here is the no-op umeng stand-in).
 * initAll runs after consent: each added Init once, in the order added.
 */
class CommonInit(private val context: Context) {
    private val inits = mutableListOf<Init>()
    private val done = mutableSetOf<Class<*>>()

    fun preInit(umengKey: String, channel: String) {
    }

    /** A second Init of the same class is ignored. */
    fun add(init: Init) {
        // Compared by class, not by instance.
        if (inits.none { it.javaClass == init.javaClass }) {
            inits.add(init)
        }
    }

    /** debug would switch on analytics logging; the umeng stand-in has none. */
    fun initAll(umengKey: String, channel: String, debug: Boolean) {
        // done.add is false for a class already run, so a second initAll runs only Inits added
        // since.
        inits.filter { done.add(it.javaClass) }.forEach { it.init(context) }
    }
}
