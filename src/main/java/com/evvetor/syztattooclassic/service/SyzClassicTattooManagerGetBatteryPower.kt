/*
 * Asks the device for its battery level and returns it as a Float, using the same handshake as the
 * other queries. A deferred placed in responseDeferred receives the raw reply. The reply must be
 * exactly two bytes and is decoded by MyBleUtils.byteArrayToBatteryLevel. The finally block resets
 * the GETBATTERYLEVEL action state and clears the slot whether the call returns, fails or is
 * cancelled.
 */
package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.bean.TattooOrderAction
import com.evvetor.syztattooclassic.bean.TattooOrderException
import com.evvetor.syztattooclassic.bean.TattooParseException
import com.evvetor.syztattooclassic.utils.MyBleUtils
import kotlinx.coroutines.CompletableDeferred

internal suspend fun SyzClassicTattooManager.queryBatteryPower(): Result<Float> {
    val deferred = CompletableDeferred<ByteArray>()
    responseDeferred = deferred
    return try {
        // 发送查询电量指令
        log("发送查询电量的指令==${MyBleUtils.logByteArray(TattooOrder.queryBatteryPower())}")
        writeDataToDevice(
            TattooOrder.queryBatteryPower(),
            TattooOrderAction.GETBATTERYLEVEL
        )

        // 等待 TattooNotifyProcessor 解析结果
        val responseBytes = deferred.await()

        // Replies of zero, one, or three or more bytes are rejected here, so the decoder below
        // only ever receives two bytes.
        if (responseBytes.size != 2) {
            log(
                "查询电池电量=接收数据=返回数据长度不对==${MyBleUtils.logByteArray(responseBytes)}",
                isError = true
            )
            return Result.failure(
                TattooParseException(
                    TattooOrderException.GET_BATTERY_LEVEL_FAILED,
                    TattooOrderAction.GETBATTERYLEVEL
                )
            )
        }
        log(
            "查询电池电量=接收数据==${MyBleUtils.logByteArray(responseBytes)}=${
                MyBleUtils.byteArrayToBatteryLevel(
                    responseBytes
                )
            }"
        )
        val percent = MyBleUtils.byteArrayToBatteryLevel(responseBytes)
        // The decoded level is converted to Float only to match the declared return type.
        Result.success(percent.toFloat())
    } finally {
        notifyProcessor?.setOrderActionState(TattooOrderAction.GETBATTERYLEVEL, false)
        responseDeferred = null
    }
}
