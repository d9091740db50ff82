package com.xinlan.imageeditlibrary.editimage.model

/** A crop ratio choice: label, width/height ratio (<= 0: free), icon drawable, selection state. */
class RatioItem(val text: String, val ratio: Float, val icon: Int, var isSelect: Boolean = false)
