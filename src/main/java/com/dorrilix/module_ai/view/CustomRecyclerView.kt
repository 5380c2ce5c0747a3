/*
 * Tells touches on empty list space apart from touches on items, reports a tap on empty space to a
 * listener and decides when the list takes a gesture from its children. Both touch methods record
 * the start point on DOWN and flag a slide once the finger moves past the touch slop.
 * onInterceptTouchEvent leaves an unmoved touch on an item to the item unless
 * setAllowBlankAreaScroll is on. onTouchEvent fires the blank-area click on UP when no slide
 * happened, then resets the flags.
 */
package com.dorrilix.module_ai.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class CustomRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var startX = 0f
    private var startY = 0f
    private var isSliding = false
    /**
     * True when the latest DOWN landed where no child view lies, such as below the last item or in
     * an empty list.
     */
    private var isTouchInBlankArea = false
    private var blankAreaClickListener: OnBlankAreaClickListener? = null
    /**
     * Minimum movement in pixels, scaled for the screen, before a gesture counts as a slide.
     */
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    private var mAllowBlankAreaScroll: Boolean = false

    fun setOnBlankAreaClickListener(listener: OnBlankAreaClickListener) {
        blankAreaClickListener = listener
    }

    interface OnBlankAreaClickListener {
        fun onBlankAreaClick()
    }

    fun setAllowBlankAreaScroll(allow : Boolean){
        mAllowBlankAreaScroll = allow
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                isSliding = false
                // The same bookkeeping runs in onTouchEvent, since a DOWN on empty space can reach
                // either method.
                isTouchInBlankArea = findChildViewUnder(ev.x, ev.y) == null
            }

            MotionEvent.ACTION_MOVE -> {
                if (!isSliding) {
                    val deltaX = abs(ev.x - startX)
                    val deltaY = abs(ev.y - startY)
                    // With a slop of 8, a move from (100,100) to (105,103) stays a tap, while one
                    // to (100,112) becomes a slide.
                    if (deltaX > touchSlop || deltaY > touchSlop) {
                        isSliding = true
                    }
                }
            }
        }

        return if (isSliding) {
            super.onInterceptTouchEvent(ev)
        } else if (isTouchInBlankArea) {
            //isTouchInBlankArea 无列表项时是true , 有列表时 是false
            super.onInterceptTouchEvent(ev)
        } else if (mAllowBlankAreaScroll) {
            super.onInterceptTouchEvent(ev)
        } else {
            // An item touch that has not moved past the slop is not intercepted, so the item keeps
            // it.
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                isSliding = false
                isTouchInBlankArea = findChildViewUnder(ev.x, ev.y) == null
            }

            MotionEvent.ACTION_MOVE -> {
                if (!isSliding) {
                    val deltaX = abs(ev.x - startX)
                    val deltaY = abs(ev.y - startY)
                    if (deltaX > touchSlop || deltaY > touchSlop) {
                        isSliding = true
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                // Only a tap that started on empty space and never slid counts as a click there.
                if (isTouchInBlankArea && !isSliding) {
                    blankAreaClickListener?.onBlankAreaClick()
                }
                // Clearing both flags makes the return below hand this UP to the base class.
                isTouchInBlankArea = false
                isSliding = false
            }
        }

        // A still touch on empty space is consumed here without reaching the base class unless
        // blank-area scrolling is allowed, so after a DOWN there the base class first sees the
        // gesture once it becomes a slide.
        return if (isSliding) {
            super.onTouchEvent(ev)
        } else if (isTouchInBlankArea) {
            if (mAllowBlankAreaScroll) {
                super.onTouchEvent(ev)
            } else{
                true
            }
        } else {
            super.onTouchEvent(ev)
        }
    }
}
