/*
 * Watchdog meant to run beside a wait on the same CompletableDeferred, so that a lost connection
 * ends that wait with an error instead of leaving it suspended.
 */
package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.bean.TattooOrderAction
import com.evvetor.syztattooclassic.bean.TattooOrderException
import com.evvetor.syztattooclassic.bean.TattooParseException

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Polls the connection every 100 ms and fails the pending response once the device disconnects.
suspend fun CoroutineScope.bluetoothCheckJob(deferred: CompletableDeferred<ByteArray>) {
    // The loop checks isActive and suspends in delay, so cancelling the enclosing scope stops it.
    while (isActive) {
        if (!SyzClassicTattooManager.isBluConnected()) {
            // If the deferred has already completed, completeExceptionally has no effect and the
            // earlier result is kept.
            deferred.completeExceptionally(TattooParseException(TattooOrderException.DEVICE_DISCONNECTED, TattooOrderAction.WAITPRINTINGCOMPLETE))
            break
        }
        delay(100)
    }
}
