/*
 * Sends one firmware-update packet and suspends until the device reply reaches the shared
 * responseDeferred field, then returns that reply as a string. A new deferred is set before
 * writing and always cleared afterwards, so two concurrent calls would overwrite each other's
 * wait.
 */
package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.bean.TattooOrderAction
import com.evvetor.syztattooclassic.bean.TattooParseException
import com.evvetor.syztattooclassic.utils.MyBleUtils
import kotlinx.coroutines.CompletableDeferred

suspend fun SyzClassicTattooManager.sendDexOnePack(byteArray: ByteArray, index: Int): Result<String> {
    val deferred = CompletableDeferred<ByteArray>()
    // Set before the write so that a reply arriving at once still finds a deferred to complete.
    responseDeferred = deferred
    return try {
        // A write failure keeps only its code from handleTattooException and is re-tagged with
        // FIRMWAREUPDATE_ONEPACK.
        writeDataToDevice(
            byteArray,
            TattooOrderAction.FIRMWAREUPDATE_ONEPACK
        )
            .fold(
                onSuccess = {
                    log("固件更新发送第${index}包第数据=成功==${MyBleUtils.logByteArray(byteArray)}")
                    // 等待设备响应
                    val response = deferred.await()
                    log("固件更新发送第${index}包数据=接收数据==${MyBleUtils.logByteArray(response)}=${MyBleUtils.byteArrayToString(response)}")
                    Result.success(
                        MyBleUtils.byteArrayToString(response)
                    )
                },
                onFailure = { error ->
                    notifyProcessor?.setOrderActionState(
                        TattooOrderAction.FIRMWAREUPDATE_ONEPACK,
                        false
                    )
                    val exception = MyBleUtils.handleTattooException(error)
                    log("固件更新发送第${index}包数据=失败=${exception.code}==${exception.orderAction}", true)
                    Result.failure(
                        TattooParseException(
                            exception.code,
                            TattooOrderAction.FIRMWAREUPDATE_ONEPACK
                        )
                    )
                }
            )
    } finally {
        notifyProcessor?.setOrderActionState(TattooOrderAction.FIRMWAREUPDATE_ONEPACK, false)
        // This runs even on failure or cancellation, so a late reply cannot reach this finished
        // call.
        responseDeferred = null
    }
}
