/*
 * Records each touch gesture as a Path with its own Paint and keeps them in drawing order. They
 * are drawn on screen and, through drawStrokes, on any other canvas. Colour, width and shader are
 * read only at touch-down, so later changes affect new strokes only. reset drops every stroke, and
 * isEmpty tells callers whether there is anything to apply.
 */
package com.xinlan.imageeditlibrary.editimage.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Records finger strokes (view coordinates) in the current colour and width, or, with a mosaic
 * shader set, strokes that reveal that shader. [drawStrokes] draws them on any canvas, so the
 * editor can draw them onto the bitmap through the inverse of the image's display matrix.
 */
open class CustomPaintView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private class Stroke(val path: Path, val paint: Paint)

    private val strokes = ArrayList<Stroke>()
    private var current: Path? = null
    private var lastX = 0f
    private var lastY = 0f
    var paintColor = Color.RED
    /**
     * Defaults to 10 dp.
     */
    var strokeWidthPx = 10 * resources.displayMetrics.density
    private var shader: Shader? = null

    fun setMosaicShader(value: Shader?) {
        shader = value
    }

    val isEmpty: Boolean
        get() = strokes.isEmpty()

    fun reset() {
        strokes.clear()
        current = null
        invalidate()
    }

    fun drawStrokes(canvas: Canvas) {
        for (s in strokes) canvas.drawPath(s.path, s.paint)
    }

    override fun onDraw(canvas: Canvas) {
        drawStrokes(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A 0.1 px segment, so a tap without movement still draws a round dot.
                val path = Path().apply { moveTo(x, y); lineTo(x + 0.1f, y) }
                val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style = Paint.Style.STROKE
                    strokeCap = Paint.Cap.ROUND
                    strokeJoin = Paint.Join.ROUND
                    strokeWidth = strokeWidthPx
                    color = paintColor
                    // With a shader set, the stroke shows the shader's pixels instead of
                    // paintColor.
                    shader = this@CustomPaintView.shader
                }
                strokes.add(Stroke(path, paint))
                current = path
            }
            MotionEvent.ACTION_MOVE -> current?.let {
                // The previous sample becomes the control point and the curve ends at the
                // midpoint, which smooths the line between samples.
                it.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Ends the curve at the final touch point.
                current?.lineTo(x, y)
                current = null
            }
        }
        // Stored after every event, so each move curves from the previous sample.
        lastX = x
        lastY = y
        invalidate()
        return true
    }
}
