/*
 * Click helpers for views that drop repeated clicks within a time window. withTrigger, click and
 * clickWithTriggerAnimate share per-view state kept in view tags: the delay set by withTrigger or
 * clickWithTriggerAnimate, and the time of the last click, which clickEnable checks and updates.
 * clickWithTrigger instead keeps its last time in a local captured by its own listener. Without a
 * stored delay, the unset value of -1 lets every click through.
 */
package com.dorrilix.framework.utils

import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import com.blankj.utilcode.util.ClickUtils

/**
 * 设置 view trigger
 */
fun <T : View> T.withTrigger(delay: Long = 800): T {
        // Returning the view lets calls chain, as in view.withTrigger(500).click { }.
        triggerDelay = delay
        return this
}

fun <T : View> T.click(block: (T) -> Unit) = setOnClickListener {
            // The listener's view argument is cast back to T so block receives the same typed
            // view.
            if (clickEnable()) {
                block(it as T)
            }
}

fun <T : View> T.clickWithTrigger(time: Long = 600,block: (T) -> Unit) {
        // Pressed views drop to 60% alpha as visual feedback.
        ClickUtils.applyPressedViewAlpha(this,0.6f)
        // Only this listener captures the counter, so a second call installs a new listener with
        // its own fresh counter.
        var lastTime = 0L
        this.setOnClickListener{
            val nowTime = System.currentTimeMillis();
            // If the clock moved backwards, the counter resets so the next click is not blocked.
            if(nowTime < lastTime){
                lastTime = 0L
            }
            // Only accepted clicks move lastTime: with 600 ms, clicks at t, t+500 and t+700 run
            // block at t and t+700.
            if((nowTime - lastTime >= time)){
                lastTime = nowTime
                block(it as T)
            }
        }
}

fun <T : View> T.clickWithTriggerAnimate(time: Long = 800,block: (T) -> Unit) {
    // The delay is stored in the view tag so that clickEnable below applies this window.
    triggerDelay = time
    //点击动画
    this.setOnTouchListener(OnTouchListener { v, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            // 按下时放大
            v.animate().scaleX(1.2f).scaleY(1.2f).setDuration(200)
                .withEndAction {
                    // 按下结束后恢复
                    v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200).start()
                }
                .start()
        }
        false // 返回 false 以允许 onClick 事件继续传递
    })
    this.setOnClickListener {
        if (clickEnable()) {
            block(it as T)
        }
    }
}

/**
 * 上次点击时间
 */
private var <T : View> T.triggerLastTime: Long
        set(value) = this.setTag(1123460103, value)
        get() = if (this.getTag(1123460103) != null) this.getTag(1123460103) as Long else 0

/**
 * 延迟时间
 */
private var <T : View> T.triggerDelay: Long
        set(value) = this.setTag(1123461123, value)
        get() = if (this.getTag(1123461123) != null) this.getTag(1123461123) as Long else -1

private fun <T : View> T.clickEnable(): Boolean {
        val currentTime = System.currentTimeMillis()
        val lastTime = triggerLastTime
        // With the unset delay of -1, this is true for every click, so click() without withTrigger
        // never throttles.
        val flag = (currentTime - lastTime) >= (triggerDelay)
        // The time is stored even when the click is rejected. With an 800 ms window, clicks at t,
        // t+500 and t+1000 run block only at t, because the tap at t+500 restarts the window.
        triggerLastTime = currentTime
        return flag
}
