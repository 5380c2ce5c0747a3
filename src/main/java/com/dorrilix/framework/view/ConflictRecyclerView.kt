/*
 * Decides on each touch event whether the parent may intercept. A down always keeps the gesture
 * for the list. Each move keeps or releases it by direction and remaining scroll room, and up or
 * cancel releases it. lastX and lastY hold only the down position.
 */
package com.dorrilix.framework.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A RecyclerView inside a refresh layout or pager: while the user drags along its scroll
 * direction and it can still scroll that way, its parents don't take the gesture.
 */
class ConflictRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var lastX = 0f
    private var lastY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.x
                lastY = ev.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Offsets are measured from the down point, not from the previous move.
                val dx = ev.x - lastX
                val dy = ev.y - lastY
                // With no layout manager, the list is treated as vertical.
                val vertical = layoutManager?.canScrollVertically() ?: true
                val alongAxis = if (vertical) abs(dy) >= abs(dx) else abs(dx) >= abs(dy)
                // A finger moving up (dy < 0) scrolls toward the end, direction 1; for example, dy
                // = -30 with dx = 10 asks canScrollVertically(1).
                val canScroll = alongAxis && (if (vertical) canScrollVertically(if (dy < 0) 1 else -1)
                else canScrollHorizontally(if (dx < 0) 1 else -1))
                parent?.requestDisallowInterceptTouchEvent(canScroll)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                parent?.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }
}
