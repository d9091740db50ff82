/*
 * Holds stickers in drawing order, later ones on top, each with a matrix that maps bitmap pixels
 * to view coordinates. Touch-down picks an action. On the selected sticker's top-left handle it
 * removes that sticker; on its bottom-right handle it starts turning and scaling. Otherwise it
 * selects the topmost sticker under the finger and starts moving it. Move events then change only
 * the selected sticker's matrix. drawStickers draws the stickers without the border or handles, so
 * the same matrices can be drawn onto another canvas.
 */
package com.xinlan.imageeditlibrary.editimage.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * Sticker layer: each sticker is a bitmap placed by its own matrix (view coordinates). Tapping a
 * sticker selects it, dragging moves it, dragging the selected sticker's bottom-right handle turns
 * and scales it about its centre, and tapping its top-left handle removes it.
 */
class StickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /**
     * The gestures change matrix in place.
     */
    private class Item(val bitmap: Bitmap, val matrix: Matrix)

    private val items = ArrayList<Item>()
    /**
     * Only the selected sticker gets a border and handles, and only it can be moved or turned.
     */
    private var selected: Item? = null
    private var mode = NONE
    private var lastX = 0f
    private var lastY = 0f
    private val density = resources.displayMetrics.density
    private val handleRadius = 12 * density
    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE; style = Paint.Style.STROKE; strokeWidth = 2 * density
    }
    private val deletePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
    private val scalePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLUE }

    val isEmpty: Boolean
        get() = items.isEmpty()

    /** Adds a sticker in the middle of the view, a third of the view's smaller side wide. */
    fun addBitmap(bm: Bitmap) {
        // A view with size 0 still gives a positive size here.
        val size = minOf(width, height).coerceAtLeast(1) / 3f
        // Scales the longer bitmap side to size: a 900x1500 view gives 300, so a 200x100 bitmap
        // scales by 1.5 to 300x150 and is placed at (300, 675).
        val scale = size / maxOf(bm.width, bm.height)
        val m = Matrix().apply {
            setScale(scale, scale)
            postTranslate((width - bm.width * scale) / 2f, (height - bm.height * scale) / 2f)
        }
        // The new sticker is selected at once.
        Item(bm, m).also { items.add(it); selected = it }
        invalidate()
    }

    fun clear() {
        items.clear()
        selected = null
        invalidate()
    }

    fun drawStickers(canvas: Canvas) {
        for (item in items) canvas.drawBitmap(item.bitmap, item.matrix, bitmapPaint)
    }

    /** Corners of a sticker in view coordinates: top-left, top-right, bottom-right, bottom-left. */
    private fun corners(item: Item): FloatArray {
        val w = item.bitmap.width.toFloat()
        val h = item.bitmap.height.toFloat()
        // Maps the bitmap's four corners, so the border follows rotation and scaling.
        return floatArrayOf(0f, 0f, w, 0f, w, h, 0f, h).also { item.matrix.mapPoints(it) }
    }

    private fun center(item: Item): FloatArray =
        floatArrayOf(item.bitmap.width / 2f, item.bitmap.height / 2f).also { item.matrix.mapPoints(it) }

    override fun onDraw(canvas: Canvas) {
        drawStickers(canvas)
        val item = selected ?: return
        val c = corners(item)
        val border = Path().apply {
            moveTo(c[0], c[1]); lineTo(c[2], c[3]); lineTo(c[4], c[5]); lineTo(c[6], c[7]); close()
        }
        canvas.drawPath(border, borderPaint)
        // A red delete handle sits at the top-left corner and a blue turn-and-scale handle at the
        // bottom-right.
        canvas.drawCircle(c[0], c[1], handleRadius, deletePaint)
        canvas.drawCircle(c[4], c[5], handleRadius, scalePaint)
    }

    private fun hit(item: Item, x: Float, y: Float): Boolean {
        val inverse = Matrix()
        // A matrix that cannot be inverted, such as one scaled to zero, never reports a hit.
        if (!item.matrix.invert(inverse)) return false
        // Maps the touch back to bitmap pixels and tests it against the bitmap's bounds, which
        // works at any turn.
        val p = floatArrayOf(x, y).also { inverse.mapPoints(it) }
        return RectF(0f, 0f, item.bitmap.width.toFloat(), item.bitmap.height.toFloat()).contains(p[0], p[1])
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val current = selected
                val c = current?.let { corners(it) }
                mode = NONE
                // Handles accept touches within 1.5 times their drawn radius; delete is checked
                // before scale.
                if (current != null && c != null && hypot(x - c[0], y - c[1]) < handleRadius * 1.5f) {
                    items.remove(current)
                    selected = null
                } else if (current != null && c != null && hypot(x - c[4], y - c[5]) < handleRadius * 1.5f) {
                    mode = ROTATE_SCALE
                } else {
                    // lastOrNull picks the topmost sticker; touching empty space clears the
                    // selection.
                    selected = items.lastOrNull { hit(it, x, y) }
                    if (selected != null) mode = MOVE
                }
            }
            MotionEvent.ACTION_MOVE -> selected?.let { item ->
                if (mode == MOVE) {
                    // Moves by the change since the previous event.
                    item.matrix.postTranslate(x - lastX, y - lastY)
                } else if (mode == ROTATE_SCALE) {
                    val (cx, cy) = center(item).let { it[0] to it[1] }
                    // oldLen and newLen are the finger's distances from the centre before and
                    // after this event.
                    val oldLen = hypot(lastX - cx, lastY - cy)
                    val newLen = hypot(x - cx, y - cy)
                    // When the finger sits exactly on the centre the ratio is undefined, so that
                    // event is skipped.
                    if (oldLen > 0f && newLen > 0f) {
                        // Scales by the change in distance and turns by the change in angle:
                        // moving from (100, 0) to (0, 200) relative to the centre gives factor 2
                        // and 90 degrees.
                        val factor = newLen / oldLen
                        val degrees = Math.toDegrees(
                            (atan2(y - cy, x - cx) - atan2(lastY - cy, lastX - cx)).toDouble()
                        ).toFloat()
                        item.matrix.postScale(factor, factor, cx, cy)
                        item.matrix.postRotate(degrees, cx, cy)
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> mode = NONE
        }
        // Stored after every event, so each move uses only the change since the last one.
        lastX = x
        lastY = y
        invalidate()
        return true
    }

    private companion object {
        const val NONE = 0
        const val MOVE = 1
        const val ROTATE_SCALE = 2
    }
}
