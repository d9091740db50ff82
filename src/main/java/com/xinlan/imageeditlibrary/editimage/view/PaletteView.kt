package com.xinlan.imageeditlibrary.editimage.view

import android.content.Context
import android.util.AttributeSet

/** A view the user draws on with a finger (the strokes of [CustomPaintView]). */
class PaletteView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CustomPaintView(context, attrs)
