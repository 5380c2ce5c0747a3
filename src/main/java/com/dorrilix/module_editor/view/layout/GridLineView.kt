/*
 * Draws a dashed grid that splits the view into row by column equal cells. Only the interior lines
 * are drawn, not the outer border, and spacing is taken from the current width and height on each
 * draw.
 */
package com.dorrilix.module_editor.view.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.Log
import android.view.View
import com.dorrilix.module_editor.R

/**
 * row and column default to 3 and 5; JvmOverloads exposes these defaults to Java as extra
 * constructors.
 */
class GridLineView @JvmOverloads constructor(context: Context,private val row: Int = 3, private val column: Int = 5) : View(context) {
    private val paint: Paint = Paint().apply {
        color = context.getColor(R.color.module_editor_cut_line)
        style = Paint.Style.STROKE
        strokeWidth = 2f
        isAntiAlias = true
        // Dashes are 10 px drawn, then 5 px gap.
        pathEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
    }

    /**
     * Implement this to do your drawing.
     *
     * @param canvas the canvas on which the grid lines will be drawn
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width.toFloat()
        val height = height.toFloat()
        Log.e("GridLineView", width.toString())

        // 计算列宽和行高
        val columnWidth = width / column
        val rowHeight = height / row

        // Example: height 300 with 3 rows draws lines at y = 100 and 200; a count of 1 or less
        // draws no lines in that direction.
        for (i in 1 until row) {
            val y = i * rowHeight
            canvas.drawLine(0f, y, width, y, paint)
        }
        for (i in 1 until column) {
            val x = i * columnWidth
            canvas.drawLine(x, 0f, x, height, paint)
        }
    }
}
