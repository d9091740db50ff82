/*
 * Gathers the mipmap ids of the crop-ratio icons in one object, with one property per width:height
 * ratio plus ic_cut_none.
 */
package com.api.common.ui

object CommonUIRes {
    /**
     * cut default
     */
    val ic_cut_none = R.mipmap.ic_cut_none

    /**
     * 4:3, with its reverse 3:4 on the next property, following the same ratio naming as the
     * others.
     */
    val ic_cut_4_3 = R.mipmap.ic_cut_4_3

    val ic_cut_3_4 = R.mipmap.ic_cut_3_4

    /**
     * 1:1
     */
    val ic_cut_1_1 = R.mipmap.ic_cut_1_1

    /**
     * 1:2
     */
    val ic_cut_1_2 = R.mipmap.ic_cut_1_2

    /**
     * 1:3
     */
    val ic_cut_1_3 = R.mipmap.ic_cut_1_3

    /**
     * 2:3
     */
    val ic_cut_2_3 = R.mipmap.ic_cut_2_3

    /**
     * 2:4
     */
    val ic_cut_2_4 = R.mipmap.ic_cut_2_4

    /**
     * 2:5
     */
    val ic_cut_2_5 = R.mipmap.ic_cut_2_5

    /**
     * 3:1
     */
    val ic_cut_3_1 = R.mipmap.ic_cut_3_1


    /**
     * 3:2
     */
    val ic_cut_3_2 = R.mipmap.ic_cut_3_2
}
