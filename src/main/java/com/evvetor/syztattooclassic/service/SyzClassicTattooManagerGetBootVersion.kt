/*
 * Asks the device for its boot version and returns it as a String, using the same deferred
 * handshake as the other queries. Unlike those, this query makes no length check, so any reply,
 * including an empty one, goes straight to MyBleUtils.byteArrayToString. The finally block resets
 * the GETBOOTVERSION action state and clears responseDeferred.
 */
package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.bean.TattooOrderAction
import com.evvetor.syztattooclassic.utils.MyBleUtils
import kotlinx.coroutines.CompletableDeferred

internal suspend fun SyzClassicTattooManager.queryBootVersion(): Result<String> {
    val deferred = CompletableDeferred<ByteArray>()
    responseDeferred = deferred
    return try {
        // 发送查询BOOT版本指令
        writeDataToDevice(
            TattooOrder.queryBootVersion(),
            TattooOrderAction.GETBOOTVERSION
        )
            .onFailure { return Result.failure(it) }

        // 等待 TattooNotifyProcessor 解析结果
        val responseBytes = deferred.await()

        log(
            "查询BOOT版本=接收数据==${MyBleUtils.logByteArray(responseBytes)}=${
                MyBleUtils.byteArrayToString(
                    responseBytes
                )
            }"
        )
        // Despite its name, percent holds the decoded version string.
        val percent = MyBleUtils.byteArrayToString(responseBytes)
        Result.success(percent)
    } finally {
        notifyProcessor?.setOrderActionState(TattooOrderAction.GETBOOTVERSION, false)
        responseDeferred = null
    }
}
