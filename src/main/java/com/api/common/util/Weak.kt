package com.api.common.util

import java.lang.ref.WeakReference

/**
 * Holds value weakly; get() gives null once it has been collected.
 */
class Weak<T>(value: T) {
    /**
     * Only a weak reference is kept, so this holder never keeps value alive.
     */
    private val ref = WeakReference(value)

    fun get(): T? = ref.get()
}
