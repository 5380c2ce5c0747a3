/*
 * A vertical LinearLayoutManager whose smooth scrolls use a custom LinearSmoothScroller with
 * adjustable speed and top alignment. Each call builds a new scroller, aims it at the requested
 * position and passes it to startSmoothScroll.
 */
package com.evvetor.module_tattoo_show.utils

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

//recycler view平滑滚动到指定位置，可调速
class SmoothScrollLayoutManager(
    context: Context,
    private val speedFactor: Float = 150f  // 默认速度因子
) : LinearLayoutManager(context) {

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        val smoothScroller = object : LinearSmoothScroller(recyclerView.context) {
            // 覆盖此方法可以调整滚动速度，返回值越大速度越慢
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // The milliseconds per pixel grow with speedFactor and shrink with screen density.
                // For example, the default 150 at densityDpi 480 gives 0.3125 ms per pixel.
                return speedFactor / displayMetrics.densityDpi
            }

            // 滚动后对齐到顶部
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }.apply {
            targetPosition = position
        }
        startSmoothScroll(smoothScroller)
    }
}
