package com.xinlan.imageeditlibrary.editimage.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import kotlin.math.ceil

/**
 * Text layer: the text is drawn centred on a point the user drags. With auto newline on, lines
 * wrap at the image's width; off, only the text's own line breaks start new lines.
 */
class TextStickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28f, resources.displayMetrics)
    }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE; style = Paint.Style.STROKE; strokeWidth = resources.displayMetrics.density
    }
    private val imageRect = RectF()
    private var text = ""
    private var autoNewline = false
    private var centerX = 0f
    private var centerY = 0f
    private var lastX = 0f
    private var lastY = 0f

    /** Places the text in the middle of the given image bounds (view coordinates). */
    fun reset(rect: RectF) {
        imageRect.set(rect)
        centerX = rect.centerX()
        centerY = rect.centerY()
        invalidate()
    }

    fun setText(value: String) {
        text = value
        invalidate()
    }

    fun setTextColor(color: Int) {
        textPaint.color = color
        invalidate()
    }

    fun setAutoNewline(value: Boolean) {
        autoNewline = value
        invalidate()
    }

    @Suppress("DEPRECATION")
    private fun makeLayout(): StaticLayout {
        val width = if (autoNewline && imageRect.width() > 0) imageRect.width().toInt()
        else ceil(Layout.getDesiredWidth(text, textPaint)).toInt()
        return StaticLayout(text, textPaint, width.coerceAtLeast(1), Layout.Alignment.ALIGN_CENTER,
            1f, 0f, false)
    }

    fun drawText(canvas: Canvas) {
        if (text.isEmpty()) return
        val layout = makeLayout()
        canvas.save()
        canvas.translate(centerX - layout.width / 2f, centerY - layout.height / 2f)
        layout.draw(canvas)
        canvas.restore()
    }

    override fun onDraw(canvas: Canvas) {
        if (text.isEmpty()) return
        drawText(canvas)
        val layout = makeLayout()
        canvas.drawRect(centerX - layout.width / 2f, centerY - layout.height / 2f,
            centerX + layout.width / 2f, centerY + layout.height / 2f, borderPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_MOVE) {
            centerX += event.x - lastX
            centerY += event.y - lastY
            invalidate()
        }
        lastX = event.x
        lastY = event.y
        return true
    }
}
