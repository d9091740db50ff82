/*
 * Maps each image editing mode to a fixed integer code, starting from zero.
 */
package com.pribevel.psapp.module

enum class ImageEditMode(val mode: Int) {
    MODE_NONE(0),
    MODE_STICKERS(1),
    MODE_FILTER(2),
    MODE_CROP(3),
    MODE_ROTATE(4),
    MODE_TEXT(5),
    MODE_PAINT(6),
    MODE_BEAUTY(7),
    MODE_MOSAIC(8)
}
