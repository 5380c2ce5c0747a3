/*
 * Implements double-press-to-exit. The first press shows a tip and opens a two-second window, and
 * a second press inside that window exits the process.
 */
package com.dorrilix.framework

import android.app.Activity
import android.os.Handler
import android.os.Looper
import kotlin.system.exitProcess

object AppExit {

    private val handler = Handler(Looper.getMainLooper()) {
        preExit = false
        true
    }

    private var preExit: Boolean = false

    fun onBackPressed(
        activity: Activity,
        tipCallback: () -> Unit = {},
        exitCallback: () -> Unit = {}
    ) {
        if (preExit) {
            exitCallback()
            activity.finish()
            exitProcess(0)
        } else {
            preExit = true

            tipCallback()

            // This message is handled on the main looper after 2000 ms and resets preExit, which
            // closes the window.
            handler.sendEmptyMessageDelayed(0, 2000)
        }
    }
}
