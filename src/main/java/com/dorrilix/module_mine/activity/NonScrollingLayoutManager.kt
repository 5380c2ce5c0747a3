package com.dorrilix.module_mine.activity

import androidx.recyclerview.widget.LinearLayoutManager

class NonScrollingLayoutManager(activity: MyProfileActivity) : LinearLayoutManager(activity) {

    /**
     * Vertical scrolling is refused, so this list never scrolls vertically by itself and any
     * vertical scroll has to come from a parent.
     */
    override fun canScrollVertically(): Boolean {
        return false
    }

    // Auto-measure stays on whatever the caller asks for.
    override fun setAutoMeasureEnabled(enabled: Boolean) {
        super.setAutoMeasureEnabled(true)
    }
}
