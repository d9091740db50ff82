/*
 * Keeps a crop rectangle inside the image's displayed bounds and lets the user edit it by touch.
 * setImageRect and setRatio both reset the rectangle to the whole image, or to the largest centred
 * rectangle of the ratio. Touch-down chooses between resizing from a corner and moving; each move
 * event then updates cropRect through resize or move and redraws. cropRect is public, so callers
 * read the final selection from it in view coordinates.
 */
package com.xinlan.imageeditlibrary.editimage.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.hypot

/**
 * Crop overlay laid over the main image: dims what lies outside [cropRect], which the user moves
 * by dragging inside it and resizes by dragging a corner. The rectangle stays inside the image's
 * bounds (view coordinates) and keeps the chosen width/height ratio (none when the ratio is <= 0).
 */
class CropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val imageRect = RectF()
    val cropRect = RectF()
    /**
     * Width/height ratio; -1, like any value <= 0, means free cropping.
     */
    private var ratio = -1f
    private val density = resources.displayMetrics.density
    /**
     * The smallest side a corner drag can produce, in pixels.
     */
    private val minSize = 40 * density
    private val touchRadius = 24 * density
    private var corner = -1 // 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right; -1 move
    private var dragging = false
    private var lastX = 0f
    private var lastY = 0f
    private val shadePaint = Paint().apply { color = Color.parseColor("#99000000") }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE; style = Paint.Style.STROKE; strokeWidth = 2 * density
    }
    private val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    /** Sets the image bounds and selects the whole image (or the largest centred ratio rect). */
    fun setImageRect(rect: RectF) {
        imageRect.set(rect)
        // Recomputes cropRect for the new bounds with the current ratio.
        setRatio(ratio)
    }

    fun setRatio(value: Float) {
        ratio = value
        // With a free ratio, or no image bounds yet, the selection is the whole image.
        cropRect.set(imageRect)
        if (ratio > 0 && !imageRect.isEmpty) {
            var w = imageRect.width()
            // Fits by width first, then by height if too tall: an 800x600 image with ratio 1 gives
            // h 800 > 600, so the result is 600x600, centred.
            var h = w / ratio
            if (h > imageRect.height()) {
                h = imageRect.height(); w = h * ratio
            }
            cropRect.set(imageRect.centerX() - w / 2, imageRect.centerY() - h / 2,
                imageRect.centerX() + w / 2, imageRect.centerY() + h / 2)
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (cropRect.isEmpty) return
        // Four bands shade everything outside the rectangle without covering it.
        canvas.drawRect(0f, 0f, width.toFloat(), cropRect.top, shadePaint)
        canvas.drawRect(0f, cropRect.bottom, width.toFloat(), height.toFloat(), shadePaint)
        canvas.drawRect(0f, cropRect.top, cropRect.left, cropRect.bottom, shadePaint)
        canvas.drawRect(cropRect.right, cropRect.top, width.toFloat(), cropRect.bottom, shadePaint)
        canvas.drawRect(cropRect, linePaint)
        for (i in 0..3) canvas.drawCircle(cornerX(i), cornerY(i), 6 * density, cornerPaint)
    }

    private fun cornerX(i: Int) = if (i % 2 == 0) cropRect.left else cropRect.right
    private fun cornerY(i: Int) = if (i < 2) cropRect.top else cropRect.bottom

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A corner within touchRadius takes priority over the interior; corners are tried
                // in index order.
                corner = (0..3).firstOrNull { hypot(x - cornerX(it), y - cornerY(it)) < touchRadius } ?: -1
                // A touch outside both a corner and the rectangle starts no drag, so the moves
                // that follow are ignored.
                dragging = corner >= 0 || cropRect.contains(x, y)
                lastX = x; lastY = y
            }
            MotionEvent.ACTION_MOVE -> if (dragging) {
                if (corner >= 0) resize(x, y) else move(x - lastX, y - lastY)
                lastX = x; lastY = y
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        // Always consumes the event, so move and up events keep arriving.
        return true
    }

    private fun move(dx: Float, dy: Float) {
        // Limits the delta so the rectangle stops at the image edge; the range includes 0 while
        // the rectangle lies inside.
        val ox = dx.coerceIn(imageRect.left - cropRect.left, imageRect.right - cropRect.right)
        val oy = dy.coerceIn(imageRect.top - cropRect.top, imageRect.bottom - cropRect.bottom)
        cropRect.offset(ox, oy)
    }

    /** Moves the dragged corner; the opposite corner stays fixed. */
    private fun resize(x: Float, y: Float) {
        // The opposite corner stays fixed: for corner 0 (top-left) it is the right and bottom
        // edges.
        val fixedX = if (corner % 2 == 0) cropRect.right else cropRect.left
        val fixedY = if (corner < 2) cropRect.bottom else cropRect.top
        // The finger is clamped to the image, and each side is kept at least minSize.
        val w = abs(x.coerceIn(imageRect.left, imageRect.right) - fixedX).coerceAtLeast(minSize)
        var h = abs(y.coerceIn(imageRect.top, imageRect.bottom) - fixedY).coerceAtLeast(minSize)
        // With a ratio the height follows the width, so vertical finger motion alone has no
        // effect.
        if (ratio > 0) h = w / ratio
        val l = if (corner % 2 == 0) fixedX - w else fixedX
        val t = if (corner < 2) fixedY - h else fixedY
        val r = RectF(l, t, l + w, t + h)
        // A candidate that leaves the image by more than half a pixel (for example a ratio height
        // that is too tall) is dropped, and the rectangle keeps its last shape.
        if (r.left >= imageRect.left - 0.5f && r.right <= imageRect.right + 0.5f &&
            r.top >= imageRect.top - 0.5f && r.bottom <= imageRect.bottom + 0.5f
        ) cropRect.set(r)
    }
}
