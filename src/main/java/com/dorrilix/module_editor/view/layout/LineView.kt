/*
 * Draws one straight line from the view's top-left corner: horizontal when the view is wider than
 * tall, vertical otherwise. Each size change updates the measured width and height and then
 * reapplies the dashed and full-length settings, because both depend on those sizes. The line
 * length is either the full longer side or a caller-set length that defaults to 10dp.
 */
package com.dorrilix.module_editor.view.layout

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.blankj.utilcode.util.ConvertUtils

@SuppressLint("AppCompatCustomView")
class LineView : View {

    private val paint = Paint()
    private var width = 0f
    private var height = 0f
    private var len = 0f
    private var isDottedLine = false
    private var isFull = false

    constructor(
        context: Context?, attrs : AttributeSet?
    ) : super(context, attrs) {
        paint.let {
            it.isAntiAlias = true
            it.color = Color.RED
            it.style = Paint.Style.FILL
        }
    }

    constructor(
        context: Context?, isDottedLine: Boolean = false, isFull: Boolean = false
    ) : super(context) {
        paint.let {
            it.isAntiAlias = true
            it.color = Color.RED
            it.style = Paint.Style.FILL
        }
        this.isDottedLine = isDottedLine
        this.isFull = isFull
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        height = h.toFloat()
        width = w.toFloat()
        // The stroke matches the thinner side, e.g. a 300x4 view gets a 4px stroke.
        paint.strokeWidth = if (w > h) height else width
        // Both setters are rerun here because values set in the constructor were computed while
        // width and height were still 0.
        setDottedLine(isDottedLine)
        setFull(isFull)
    }

    fun setDottedLine(isDottedLine: Boolean) {
        this.isDottedLine = isDottedLine
        if (isDottedLine) {
            // The dashes are 6dp on and 6dp off with a 6dp phase, and a dashed line always uses a
            // 1dp stroke whatever the view's thickness.
            val lz = ConvertUtils.dp2px(6f).toFloat()
            paint.pathEffect = DashPathEffect(floatArrayOf(lz, lz), lz)
            paint.strokeWidth = ConvertUtils.dp2px(1f).toFloat()
        } else {
            paint.pathEffect = null
            paint.strokeWidth = if (width > height) height else width
        }
    }

    // 是否满屏线
    fun setFull(isFull: Boolean) {
        this.isFull = isFull

        // A full line spans the longer side; otherwise the earlier length is kept, or 10dp when
        // none was set yet.
        len = if (isFull) {
            if (width > height) width else height
        } else {
            // setFull does not call invalidate, so the new length only shows on the next redraw.
            if (len == 0f) ConvertUtils.dp2px(10f).toFloat() else len
        }
    }

    fun setLineLen(len: Float) {
        // A full line ignores caller lengths, so its span cannot be shortened here.
        if (!isFull) {
            this.len = len
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A square view counts as vertical.
        if (width > height) {
            canvas.drawLine(0f, 0f, len, 0f, paint)
        } else {
            canvas.drawLine(0f, 0f, 0f, len, paint)
        }
    }

}
