/*
 * Previews a bitmap turned about its centre: setBitmap resets the turn, rotate sets it, and onDraw
 * scales the turned image to fit the view.
 */
package com.xinlan.imageeditlibrary.editimage.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Shows a bitmap turned by [angle] degrees about its centre, scaled so that the whole turned
 * image fits the view.
 */
class RotateImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var bitmap: Bitmap? = null
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
    var angle = 0f
        private set

    fun setBitmap(bm: Bitmap) {
        bitmap = bm
        angle = 0f
        invalidate()
    }

    fun rotate(degrees: Float) {
        // Kept strictly between -360 and 360, with the sign of degrees preserved.
        angle = degrees % 360
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val bm = bitmap ?: return
        val bounds = RectF(0f, 0f, bm.width.toFloat(), bm.height.toFloat())
        Matrix().apply { setRotate(angle) }.mapRect(bounds)
        // Fits the turned bounds: a 400x300 bitmap at 90 degrees has bounds 300x400, which gives
        // scale 1.5 in a 600x600 view.
        val scale = minOf(width / bounds.width(), height / bounds.height())
        canvas.save()
        // Moves the origin to the view centre, and the bitmap is then drawn centred on it.
        canvas.translate(width / 2f, height / 2f)
        canvas.scale(scale, scale)
        canvas.rotate(angle)
        canvas.drawBitmap(bm, -bm.width / 2f, -bm.height / 2f, paint)
        canvas.restore()
    }
}
