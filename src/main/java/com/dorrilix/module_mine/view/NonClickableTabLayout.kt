/*
 * Extends TabLayout so touch can be switched off. After setTabsClickable(false), every touch is
 * intercepted away from the tabs and then left unhandled, so neither taps nor swipes change the
 * tabs.
 */
package com.dorrilix.module_mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.tabs.TabLayout

class NonClickableTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : TabLayout(context, attrs) {

    private var isClickable = true

    fun setTabsClickable(clickable: Boolean) {
        isClickable = clickable
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (!isClickable) true else super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (!isClickable) false else super.onTouchEvent(ev)
    }
}
