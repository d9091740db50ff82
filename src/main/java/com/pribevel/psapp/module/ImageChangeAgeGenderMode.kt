/*
 * Maps each age and gender mode to a fixed integer code.
 */
package com.pribevel.psapp.module

enum class ImageChangeAgeGenderMode(val mode: Int) {
    MODE_MAN(0),
    MODE_WOMEN(1),
    MODE_KID(2),
    MODE_OLD_MAN(3),
    MODE_AGE(4),
}
