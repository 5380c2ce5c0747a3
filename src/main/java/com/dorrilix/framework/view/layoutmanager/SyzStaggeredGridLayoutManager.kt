/*
 * A vertical staggered grid with count spans. Any exception thrown by the base class during layout
 * or on scroll-state changes is discarded.
 */
package com.dorrilix.framework.view.layoutmanager

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class SyzStaggeredGridLayoutManager(count: Int) :
    StaggeredGridLayoutManager(count, VERTICAL) {
    // 吞掉布局时的异常，避免崩溃
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // The failure result is ignored, so a failed pass leaves the children as they were.
        runCatching { super.onLayoutChildren(recycler, state) }
    }
    override fun onScrollStateChanged(state: Int) {
        runCatching { super.onScrollStateChanged(state) }
    }
}
