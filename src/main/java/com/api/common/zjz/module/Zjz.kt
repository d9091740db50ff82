package com.api.common.zjz.module

import android.graphics.Color

/**
 * The background colours an ID photo can be shown in.
 */
class Zjz {
    fun colorRed(): Int = Color.RED

    /**
     * The blue background is RGB 67, 142, 219.
     */
    fun colorBlue(): Int = Color.rgb(0x43, 0x8E, 0xDB)

    fun colorWhite(): Int = Color.WHITE

    /**
     * Always red, blue, white in that order.
     */
    fun colors(): List<Int> = listOf(colorRed(), colorBlue(), colorWhite())
}
