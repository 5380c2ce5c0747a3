/*
 * Under logMutex, each entry goes to Logcat and then to _logChannel as an (isError, text) pair, so
 * both keep the same order.
 */
package com.evvetor.syztattooclassic.service

import android.util.Log
import kotlinx.coroutines.sync.withLock

private const val TAG = "纹身机(经典)-"

internal suspend fun writeLog(error: Boolean, log: String) {
    SyzClassicTattooManager.logMutex.withLock {
        if (error) {
            Log.e(TAG, log)
        } else {
            Log.d(TAG, log)
        }
        SyzClassicTattooManager._logChannel?.send(Pair(error, log))
    }
}
