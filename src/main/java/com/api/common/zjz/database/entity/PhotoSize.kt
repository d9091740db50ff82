package com.api.common.zjz.database.entity

/**
 * An ID photo size, e.g. "一寸" at 295 x 413 pixels. Stored inside [Album] (columns photoSize_*).
 */
class PhotoSize(
    var name: String = "",
    var width: Int = 0,
    var height: Int = 0
)
