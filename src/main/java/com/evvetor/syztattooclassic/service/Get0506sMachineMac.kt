/*
 * Asks the 0506s device for its MAC: it writes the GETMACHINEMAC order, awaits the reply on the
 * manager's shared CompletableDeferred, and returns that reply as a decoded string.
 */
package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.bean.TattooOrderAction
import com.evvetor.syztattooclassic.utils.MyBleUtils

import kotlinx.coroutines.CompletableDeferred

/**
 * 描述:获取0506s的机器Mac
 */
suspend fun get0506sMachineMacBlock(): Result<String> {
    // 创建一个新的 CompletableDeferred 实例用于接收设备响应
    val responseDeferred =
        CompletableDeferred<ByteArray>()
    // Stored before the write so it is in place when the reply arrives; this replaces any deferred
    // already held in that field.
    SyzClassicTattooManager.responseDeferred = responseDeferred

    try {
        val deviceMac = TattooOrder.getDeviceMac()
        val writeResult =
            SyzClassicTattooManager.writeDataToDevice(
                deviceMac,
                TattooOrderAction.GETMACHINEMAC
            )
        // 如果写入指令失败，直接返回失败
        val writeError = writeResult.exceptionOrNull()
        if (writeError != null) {
            return Result.failure(exception = writeError)
        }
        val data = responseDeferred.await()
        SyzClassicTattooManager.log(
            message = "查询机器Mac=接收数据==${MyBleUtils.logByteArray(data)}=${
                MyBleUtils.byteArrayToString(
                    data
                )
            }", false
        )
        return Result.success(MyBleUtils.byteArrayToString(data))
    } finally {
        SyzClassicTattooManager.notifyProcessor?.setOrderActionState(
            TattooOrderAction.GETMACHINEMAC,
            false
        )
        SyzClassicTattooManager.responseDeferred = null

    }
}
