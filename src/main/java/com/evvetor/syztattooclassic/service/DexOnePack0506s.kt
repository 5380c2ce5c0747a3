/*
 * Sends one packet of a 0506s firmware update and returns the reply bytes unchanged, using the
 * same responseDeferred wait as the string-returning sender. dex0506sIndex is only read here for
 * logging and is never advanced, and isLastPack changes only the log text.
 */
package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.bean.TattooOrderAction
import com.evvetor.syztattooclassic.bean.TattooParseException
import com.evvetor.syztattooclassic.utils.MyBleUtils
import kotlinx.coroutines.CompletableDeferred

suspend fun SyzClassicTattooManager.sendDexOnePack0506s(
    byteArray: ByteArray,
    isLastPack: Boolean
): Result<ByteArray> {
    val deferred = CompletableDeferred<ByteArray>()
    // This replaces any deferred left in the field, so whatever completes responseDeferred next
    // delivers its bytes to the await below.
    responseDeferred = deferred
    return try {
        // On a write failure the action state is reset, and the error is normalised by
        // handleTattooException and returned tagged FIRMWAREUPDATE_0506S_ONEPACK. On success the
        // raw response becomes the result.
        writeDataToDevice(
            byteArray,
            TattooOrderAction.FIRMWAREUPDATE_0506S_ONEPACK
        )
            .fold(
                onSuccess = {
                    log("固件更新0506s-发送第${dex0506sIndex}包第数据(最后一包:$isLastPack)=成功==${MyBleUtils.logByteArray(byteArray)}")
                    // 等待设备响应
                    val response = deferred.await()
                    log("固件更新0506s-发送第${dex0506sIndex}包数据(最后一包:$isLastPack)=接收数据==${MyBleUtils.logByteArray(response)}")
                    Result.success(
                        response
                    )
                },
                onFailure = { error ->
                    notifyProcessor?.setOrderActionState(
                        TattooOrderAction.FIRMWAREUPDATE_0506S_ONEPACK,
                        false
                    )
                    val exception = MyBleUtils.handleTattooException(error)
                    log(
                        "固件更新0506s-发送第${dex0506sIndex}包数据(最后一包:$isLastPack)=失败=${exception.code}==${exception.orderAction}",
                        true
                    )
                    Result.failure(
                        TattooParseException(
                            exception.code,
                            TattooOrderAction.FIRMWAREUPDATE_0506S_ONEPACK
                        )
                    )
                }
            )
    } finally {
        notifyProcessor?.setOrderActionState(TattooOrderAction.FIRMWAREUPDATE_0506S_ONEPACK, false)
        // Once the field is null, a reply that arrives later has no deferred from this call to
        // complete.
        responseDeferred = null
    }
}
