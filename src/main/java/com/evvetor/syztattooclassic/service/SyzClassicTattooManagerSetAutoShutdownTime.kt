/*
 * Sends the auto-shutdown-time command built by TattooOrder and waits for the device's reply on
 * the shared responseDeferred. A text reply of "ok" counts as success and returns the raw bytes.
 * Any other reply becomes SET_AUTO_SHUTDOWN_TIME_FAILED. The slot and the action flag are reset in
 * finally whatever the outcome.
 */
package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.bean.TattooOrderAction
import com.evvetor.syztattooclassic.bean.TattooOrderException
import com.evvetor.syztattooclassic.bean.TattooParseException
import com.evvetor.syztattooclassic.utils.MyBleUtils
import kotlinx.coroutines.CompletableDeferred

/**
 *  设置自动关机时间
 */

internal suspend fun SyzClassicTattooManager.sendAutoShutdownTime(time: Int): Result<ByteArray> {
    val deferred = CompletableDeferred<ByteArray>()
    responseDeferred = deferred
    try {
        // time is passed to the builder without any range check here.
        val write = TattooOrder.setAutoShutdownTime(time)
        writeDataToDevice(
            write,
            TattooOrderAction.SETAUTOSHUTDOWNTIME
        )
            .onFailure { return Result.failure(it) }
        val result = deferred.await()

        log("设置自动关机时间=接收数据==${MyBleUtils.logByteArray(result)}==${MyBleUtils.byteArrayToString(result)}")

        // The check ignores case, so "OK" passes. Nothing is trimmed, so a reply such as "ok\r\n"
        // fails.
        if (MyBleUtils.byteArrayToString(result).lowercase() == "ok") {
            log("设置自动关机时间${time}=成功")
            return Result.success(result)
        } else {
            log("设置自动关机时间${time}=失败")
            return Result.failure(
                TattooParseException(
                    TattooOrderException.SET_AUTO_SHUTDOWN_TIME_FAILED,
                    TattooOrderAction.SETAUTOSHUTDOWNTIME
                )
            )
        }

    } finally {
        // Clearing the slot here keeps a late reply from completing a deferred that no one still
        // awaits.
        notifyProcessor?.setOrderActionState(TattooOrderAction.SETAUTOSHUTDOWNTIME, false)
        responseDeferred = null
    }
}
