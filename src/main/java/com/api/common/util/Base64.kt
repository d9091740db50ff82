/*
 * Wraps android.util.Base64 as getEncoder() and getDecoder() singletons.
 */
package com.api.common.util

/**
 * java.util.Base64's encoder/decoder calls, on android.util.Base64 (usable below API 26).
 */
object Base64 {
    fun getEncoder(): Encoder = Encoder

    fun getDecoder(): Decoder = Decoder

    object Encoder {
        /**
         * NO_WRAP keeps the encoded string on one line with no trailing newline.
         */
        fun encodeToString(src: ByteArray): String =
            android.util.Base64.encodeToString(src, android.util.Base64.NO_WRAP)
    }

    object Decoder {
        /**
         * DEFAULT flags also accept input that contains line breaks.
         */
        fun decode(src: String): ByteArray = android.util.Base64.decode(src, android.util.Base64.DEFAULT)
    }
}
