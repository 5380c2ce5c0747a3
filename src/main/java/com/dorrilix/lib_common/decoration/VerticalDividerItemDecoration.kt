/*
 * Draws a divider below each visible RecyclerView child except the last, spanning the parent's
 * width minus its padding and optional margins read from dimension resources. getItemOffsets
 * reserves the divider's intrinsic height beneath every item, and onDraw paints into that gap, so
 * both must use the same height.
 */
package com.dorrilix.lib_common.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * 垂直方向的分割线
 */
class VerticalDividerItemDecoration(
    private val divider: Drawable,
    private val context: Context,
    private val leftMarginDimenId: Int = 0,
    private val rightMarginDimenId: Int = 0
) : RecyclerView.ItemDecoration() {

    /**
     * Resolved once, on first use; a resource id of 0 means no margin.
     */
    private val leftMarginPx by lazy {
        if (leftMarginDimenId != 0) {
            context.resources.getDimensionPixelSize(leftMarginDimenId)
        } else {
            0
        }
    }

    private val rightMarginPx by lazy {
        if (rightMarginDimenId != 0) {
            context.resources.getDimensionPixelSize(rightMarginDimenId)
        } else {
            0
        }
    }

    override fun onDraw(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val left: Int = parent.paddingLeft + leftMarginPx
        val right: Int = parent.width - parent.paddingRight - rightMarginPx
        val childCount: Int = parent.childCount  // 最后一个 child 不绘制

        // Stopping at childCount - 1 skips the last visible child, which is not necessarily the
        // last adapter item; with 0 or 1 children nothing is drawn.
        for (i in 0 until childCount - 1) {
            val child: View = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // For example, a child bottom of 200 and a bottom margin of 8 give top 208, and an
            // intrinsic height of 2 gives bottom 210.
            val top: Int = child.bottom + params.bottomMargin
            val bottom: Int = top + divider.intrinsicHeight

            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }

    /**
     * 设置 item 内容的偏移
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.set(0, 0, 0, divider.intrinsicHeight)
    }
}
