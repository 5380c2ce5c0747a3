package com.dorrilix.module_user.dialog.utils

import android.os.CountDownTimer

/**
 * Counts totalSeconds down in steps of intervalMs for the "send code" button: onStart, then onTick
 * with the whole seconds left (rounded up, so the first tick reads totalSeconds), then onFinish.
 * Callbacks run on the thread that called start, which must have a Looper (the main thread here).
 */
class SyzCountDownTimer(private val totalSeconds: Int, private val intervalMs: Long) {

    private var timer: CountDownTimer? = null

    fun start(callBack: OnTimerCallBack) {
        cancel()
        callBack.onStart()
        timer = object : CountDownTimer(totalSeconds * 1000L, intervalMs) {
            override fun onTick(millisUntilFinished: Long) {
                callBack.onTick(((millisUntilFinished + 999) / 1000).toInt())
            }

            override fun onFinish() {
                callBack.onFinish()
            }
        }.start()
    }

    /** Stops the count; onFinish is not called. */
    fun cancel() {
        timer?.cancel()
        timer = null
    }

    interface OnTimerCallBack {
        fun onStart()
        fun onTick(times: Int)
        fun onFinish()
    }
}
