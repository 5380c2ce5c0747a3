/*
 * Debounces clicks app-wide with one shared timestamp: a call within 500 ms of the last accepted
 * call counts as fast and does not restart the window.
 */
package com.dorrilix.framework.utils

object ClickUtils {
    private var lastClickTime: Long = 0
    private const val CLICK_DELAY = 500L // 500毫秒内不触发

    fun isFastClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime < CLICK_DELAY) {
            return true
        }
        lastClickTime = currentTime
        return false
    }
}
