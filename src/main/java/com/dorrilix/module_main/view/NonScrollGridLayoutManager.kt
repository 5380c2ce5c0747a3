/*
 * Grid layout manager with scrolling disabled on both axes, used by GridCheckBoxView.
 */
package com.dorrilix.module_main.view

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

internal class NonScrollGridLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {

    override fun canScrollHorizontally() = false
    override fun canScrollVertically() = false
}
