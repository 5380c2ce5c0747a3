/*
 * Sends the 0506s firmware-update completion confirmation and turns the device's reply into a
 * Result. A new CompletableDeferred is published in the shared responseDeferred before the write,
 * so that whatever handles incoming data can complete it, and the coroutine then suspends until
 * that happens. Byte 4 of the reply selects success or failure, and for 0xee byte 5 selects the
 * specific TattooParseException. Whatever the outcome, the finally block clears the action state
 * in notifyProcessor and the shared deferred.
 */
package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.bean.TattooOrderAction
import com.evvetor.syztattooclassic.bean.TattooOrderException
import com.evvetor.syztattooclassic.bean.TattooParseException
import com.evvetor.syztattooclassic.utils.MyBleUtils

import kotlinx.coroutines.CompletableDeferred

/**
 * 确认PREPAREFIRMWAREUPDATE0506S_CONFIRM_COMPLETED的响应结果
 * 第4字节为 0x03 表示固件更新成功
 * 第4字节为 0xee 时，第5字节：
 *          01 = 固件更新SDK：固件文件大小异常
 *          02 = 固件更新SDK：固件文件md5校验不通过
 *          00 = 协议解析错误
 *          03 = 更新文件md5与当前固件相同
 */
suspend fun SyzClassicTattooManager.confirm0506sFirmwareUpdateCompletedTask(): Result<Boolean> {
    val deferred = CompletableDeferred<ByteArray>()
    // Assigned before writeDataToDevice, so a reply arriving right after the write already finds
    // this deferred to complete.
    responseDeferred = deferred // 赋值当前deferred
    return try {
        val toByteArray = TattooOrder.confirm0506sFirmwareUpdateCompleted()
        log("0506s确认完成==${MyBleUtils.logByteArray(toByteArray)}")
        // A failed write returns its error at once; the finally block still runs and resets the
        // shared state.
        writeDataToDevice(toByteArray, TattooOrderAction.PREPAREFIRMWAREUPDATE0506S_CONFIRM_COMPLETED)
            .onFailure { return Result.failure(it) }
        val data: ByteArray =
            deferred.await()

        log("0506s确认完成=接收数据==${MyBleUtils.logByteArray(data)}")
        // getOrNull gives null for replies shorter than 5 bytes, so they fall through to
        // FIRMWARE_UPDATE_0506S_FAILED_UNKNOW instead of throwing; for example, a reply with byte
        // 4 equal to 0x03 succeeds.
        if (data.getOrNull(4) == 0x03.toByte()) {
            log("0506s确认完成=固件更新成功")
            Result.success(true)

        } else if (data.getOrNull(4) == (0xee).toByte()) {
            if (data.getOrNull(5) == (0x01).toByte()) {
                log("0506s确认完成=固件文件大小异常", true)
                Result.failure(
                    TattooParseException(
                        TattooOrderException.FIRMWARE_UPDATE_SDK0506_FAILED_ERROR_01,
                        TattooOrderAction.PREPAREFIRMWAREUPDATE0506S_CONFIRM_COMPLETED
                    )
                )
            } else if (data.getOrNull(5) == (0x02).toByte()) {
                log("0506s确认完成=固件文件MD5校验不通过", true)
                Result.failure(
                    TattooParseException(
                        TattooOrderException.FIRMWARE_UPDATE_SDK0506_FAILED_ERROR_02,
                        TattooOrderAction.PREPAREFIRMWAREUPDATE0506S_CONFIRM_COMPLETED
                    )
                )
            } else if (data.getOrNull(5) == (0x00).toByte()) {
                // Byte 0x00 maps to ERROR_04 and 0x03 below maps to ERROR_03, so the enum suffixes
                // do not match the byte values.
                log("0506s确认完成=协议解析错误", true)
                Result.failure(
                    TattooParseException(
                        TattooOrderException.FIRMWARE_UPDATE_SDK0506_FAILED_ERROR_04,
                        TattooOrderAction.PREPAREFIRMWAREUPDATE0506S_CONFIRM_COMPLETED
                    )
                )
            } else if (data.getOrNull(5) == (0x03).toByte()) {
                log("0506s确认完成=更新文件MD5与当前固件相同", true)
                Result.failure(
                    TattooParseException(
                        TattooOrderException.FIRMWARE_UPDATE_SDK0506_FAILED_ERROR_03,
                        TattooOrderAction.PREPAREFIRMWAREUPDATE0506S_CONFIRM_COMPLETED
                    )
                )
            } else {
                // Any other byte 5, including a missing one when the reply is exactly 5 bytes
                // long, gives FIRMWARE_UPDATE_SDK0506_FAILED_UNKNOW.
                Result.failure(
                    TattooParseException(
                        TattooOrderException.FIRMWARE_UPDATE_SDK0506_FAILED_UNKNOW,
                        TattooOrderAction.PREPAREFIRMWAREUPDATE0506S_CONFIRM_COMPLETED
                    )
                )
            }
        } else {
            Result.failure(
                TattooParseException(
                    TattooOrderException.FIRMWARE_UPDATE_0506S_FAILED_UNKNOW,
                    TattooOrderAction.PREPAREFIRMWAREUPDATE0506S_CONFIRM_COMPLETED
                )
            )
        }

    } finally {
        // Runs on success, failure, early return and cancellation alike, so neither the action
        // flag nor responseDeferred outlives this call.
        notifyProcessor?.setOrderActionState(TattooOrderAction.PREPAREFIRMWAREUPDATE0506S_CONFIRM_COMPLETED, false)
        responseDeferred = null // 清除当前deferred
    }
}
