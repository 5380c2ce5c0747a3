/*
 * Asks the device for its auto-shutdown time and returns it as an Int. A new deferred is stored in
 * responseDeferred before the write, so the reply, completed elsewhere, reaches this call, which
 * then suspends until it arrives. The reply must be exactly one byte and is read with
 * MyBleUtils.byteToInt. The finally block clears the GETAUTOSHUTDOWNTIME action state and the
 * shared slot on success, failure or cancellation.
 */
package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.bean.TattooOrderAction
import com.evvetor.syztattooclassic.bean.TattooOrderException
import com.evvetor.syztattooclassic.bean.TattooParseException
import com.evvetor.syztattooclassic.utils.MyBleUtils
import kotlinx.coroutines.CompletableDeferred

internal suspend fun SyzClassicTattooManager.queryAutoShutdownTime(): Result<Int> {
    val deferred = CompletableDeferred<ByteArray>()
    // Set before writing so that a reply arriving right after the write already has a target.
    responseDeferred = deferred
    return try {
        // 发送查询自动关机时间指令
        writeDataToDevice(
            TattooOrder.queryAutoShutdownTime(),
            TattooOrderAction.GETAUTOSHUTDOWNTIME
        )
            .onFailure { return Result.failure(it) }
        // 等待 TattooNotifyProcessor 解析结果
        val responseBytes = deferred.await()
        // Any other length, including an empty reply, becomes a parse failure.
        if (responseBytes.size != 1) {
            log(
                "查询自动关机时间=接收数据=返回数据长度不对==${MyBleUtils.logByteArray(responseBytes)}",
                isError = true
            )
            return Result.failure(
                TattooParseException(
                    TattooOrderException.GET_AUTO_SHUTDOWN_TIME_FAILED,
                    TattooOrderAction.GETAUTOSHUTDOWNTIME
                )
            )
        }
        log(
            "查询自动关机时间=接收数据==${MyBleUtils.logByteArray(responseBytes)}=${
                MyBleUtils.byteToInt(
                    responseBytes[0]
                )
            }"
        )
        Result.success(MyBleUtils.byteToInt(responseBytes[0]))
    } finally {
        notifyProcessor?.setOrderActionState(TattooOrderAction.GETAUTOSHUTDOWNTIME, false)
        responseDeferred = null
    }
}
