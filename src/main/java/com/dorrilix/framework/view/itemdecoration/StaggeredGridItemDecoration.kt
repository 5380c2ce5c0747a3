/*
 * Sets per-item spacing for a RecyclerView laid out by StaggeredGridLayoutManager. getItemOffsets
 * reads the child's span index from its layout params and passes it, with the adapter position, to
 * the vertical or horizontal handler, chosen by the orientation given at construction. Each
 * handler splits spacing across spans so that every gap between spans adds up to spacing.
 * spanCount must be non-zero, because both handlers divide by it.
 */
package com.dorrilix.framework.view.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 瀑布流间隔分割
 * @property spanCount 列数
 * @property spacing 间隔大小（单位：px）
 * @property includeEdge 是否包含边缘间隔
 * @property orientation 瀑布流方向（VERTICAL/HORIZONTAL）
 */
class StaggeredGridItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean = true,
    private val orientation: Int = StaggeredGridLayoutManager.VERTICAL
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // This can be RecyclerView.NO_POSITION (-1). Since -1 is below spanCount, such a view
        // takes the first-row branch.
        val position = parent.getChildAdapterPosition(view)
        val layoutParams = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams
            ?: return // 防止 layoutParams 为 null 导致崩溃

        // 获取当前 item 所在的列索引（0 ~ spanCount - 1）
        val spanIndex = layoutParams.spanIndex

        // Any orientation value other than VERTICAL is handled as horizontal.
        if (orientation == StaggeredGridLayoutManager.VERTICAL) {
            // 垂直滚动（上下滑动）→ 处理左右间距
            handleVerticalLayout(outRect, position, spanIndex)
        } else {
            // 水平滚动（左右滑动）→ 处理上下间距
            handleHorizontalLayout(outRect, position, spanIndex)
        }
    }

    /**
     * 垂直方向处理间隔（适用于上下滚动的瀑布流）
     */
    private fun handleVerticalLayout(outRect: Rect, position: Int, spanIndex: Int) {
        // Example with spanCount 3 and spacing 30: span 0 gets left 30 and right 10, span 1 gets
        // 20 and 20, span 2 gets 10 and 30. The outer edges get 30, and each inner gap is 10+20 =
        // 30.
        if (includeEdge) {
            // 包含边缘：均匀分配左右空间
            outRect.left = spacing - spanIndex * spacing / spanCount
            outRect.right = (spanIndex + 1) * spacing / spanCount
            // The first spanCount adapter positions count as the first row.
            if (position < spanCount) { // 第一行顶部加间隔
                outRect.top = spacing
            }
            outRect.bottom = spacing // 底部始终加间隔
        } else {
            // 不包含边缘：仅列与列之间分配间隔
            outRect.left = spanIndex * spacing / spanCount
            // With the same 3 spans and 30 px, the lefts are 0, 10, 20 and the rights are 20, 10,
            // 0. The outer edges stay 0, and the inner gaps still total 30.
            outRect.right = spacing - (spanIndex + 1) * spacing / spanCount
            if (position >= spanCount) { // 仅非第一行加顶部间隔
                outRect.top = spacing
            }
        }
    }

    /**
     * 水平方向处理间隔（适用于左右滚动的瀑布流）
     */
    private fun handleHorizontalLayout(outRect: Rect, position: Int, spanIndex: Int) {
        // This mirrors the vertical case: top and bottom are split across spans, and left and
        // right lie along the scroll axis.
        if (includeEdge) {
            // 包含边缘：均匀分配上下空间
            outRect.top = spacing - spanIndex * spacing / spanCount
            outRect.bottom = (spanIndex + 1) * spacing / spanCount
            if (position < spanCount) { // 第一列左侧加间隔
                outRect.left = spacing
            }
            outRect.right = spacing // 右侧始终加间隔
        } else {
            // 不包含边缘：仅行与行之间分配间隔
            outRect.top = spanIndex * spacing / spanCount
            outRect.bottom = spacing - (spanIndex + 1) * spacing / spanCount
            if (position >= spanCount) { // 仅非第一列加左侧间隔
                outRect.left = spacing
            }
        }
    }
}
