package com.api.common.util

object IdUtils {
    /**
     * A request code derived from key that fits the lower 16 bits, as fragments require.
     */
    fun requestCode(key: String): Int {
        // Gives 0..65535; a negative hash keeps its low bits, e.g. -1 becomes 65535. Different
        // keys can share a code.
        return key.hashCode() and 0xFFFF
    }
}
