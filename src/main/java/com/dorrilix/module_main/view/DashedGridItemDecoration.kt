/*
 * Draws a dashed grid over a RecyclerView laid out by a GridLayoutManager. One pass outlines the
 * padded content area with four lines. Then each attached child gets a line on its right and
 * bottom edges, unless its index puts it in the last column or row. All lines share one Paint
 * built from the constructor values, and getItemOffsets reserves lineWidth pixels around each
 * child.
 */
package com.dorrilix.module_main.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DashedGridItemDecoration(
    context: Context,
    private val dashWidth: Float = 10f,    // 虚线段长度
    private val dashGap: Float = 5f,       // 虚线间隔
    private val lineWidth: Float = 2f,     // 线宽
    private val lineColor: Int = Color.LTGRAY // 线条颜色
) : RecyclerView.ItemDecoration() {

    /**
     * The stroke style with DashPathEffect intervals [dashWidth, dashGap] and phase 0 alternates
     * drawn and empty segments; GridCheckBoxView passes 15 on, 10 off, width 3.
     */
    private val paint = Paint().apply {
        color = lineColor
        style = Paint.Style.STROKE
        strokeWidth = lineWidth
        isAntiAlias = true
        // 设置虚线效果（dashWidth: 实线长度, dashGap: 间隔长度）
        pathEffect = DashPathEffect(floatArrayOf(dashWidth, dashGap), 0f)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        val childCount = parent.childCount
        // Without a GridLayoutManager nothing is drawn, not even the outer border, because
        // spanCount is needed to tell columns and rows apart.
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        val spanCount = layoutManager.spanCount // 列数

        // 记录父布局的边界坐标
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        val top = parent.paddingTop.toFloat()
        val bottom = (parent.height - parent.paddingBottom).toFloat()

        // 1. 绘制4条外边线
        drawOuterBorders(c, left, top, right, bottom)


        // 2. 遍历所有Item，绘制内部网格线
        for (i in 0 until childCount) {
            val item = parent.getChildAt(i)
            val params = item.layoutParams as RecyclerView.LayoutParams

            // 根据外边距计算 Item 边界
            val leftBoundary = item.left - params.leftMargin
            // Margins are included, so lines follow the outer edge of each child's margin box.
            val rightBoundary = item.right + params.rightMargin
            val topBoundary = item.top - params.topMargin
            val bottomBoundary = item.bottom + params.bottomMargin

            // 判断是否处于最后一列、最后一行
            val isLastColumn = (i + 1) % spanCount == 0 // 是否是最后一列
            // Integer division rounds down to the first index of the final row: with 10 children
            // and 4 spans, 9 / 4 * 4 = 8, so children 8 and 9 draw no bottom line.
            val isLastRow = i >= (childCount - 1) / spanCount * spanCount // 是否是最后一行

            // 绘制竖线（非最后一列时才绘制）
            if (!isLastColumn) {
                c.drawLine(
                    rightBoundary.toFloat(),
                    topBoundary.toFloat(),
                    rightBoundary.toFloat(),
                    bottomBoundary.toFloat(),
                    paint
                )
            }

            if (!isLastRow) {
                c.drawLine(
                    leftBoundary.toFloat(),
                    bottomBoundary.toFloat(),
                    rightBoundary.toFloat(),
                    bottomBoundary.toFloat(),
                    paint
                )
            }

        }
    }

    // 绘制外边线
    private fun drawOuterBorders(
        canvas: Canvas,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float
    ) {
        // The stroke is centred on the path, so a line exactly on the edge would lose half its
        // width; with width 3 each side moves in by 1.5.
        val halfStroke = lineWidth / 2 // 线宽的一半

        // 修正坐标（避免线条被裁剪一半）
        val adjustedLeft = left + halfStroke
        val adjustedTop = top + halfStroke
        val adjustedRight = right - halfStroke
        val adjustedBottom = bottom - halfStroke

        // 上边线
        canvas.drawLine(adjustedLeft, adjustedTop, adjustedRight, adjustedTop, paint)
        // 下边线
        canvas.drawLine(adjustedLeft, adjustedBottom, adjustedRight, adjustedBottom, paint)
        // 左边线
        canvas.drawLine(adjustedLeft, adjustedTop, adjustedLeft, adjustedBottom, paint)
        // 右边线
        canvas.drawLine(adjustedRight, adjustedTop, adjustedRight, adjustedBottom, paint)
    }

    /**
     * Each side gets lineWidth truncated to whole pixels: 3f gives 3, 2.5f gives 2.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: android.view.View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // 给Item四周留出空间绘制边框和网格线
        outRect.set(lineWidth.toInt(), lineWidth.toInt(), lineWidth.toInt(), lineWidth.toInt())
    }
}
