/*
 * Sends the firmware-version query and suspends until a reply arrives through the manager's shared
 * responseDeferred slot, then returns the reply bytes decoded as a string. The deferred is set
 * before the write, so it is already in place when a reply can come back. The finally block clears
 * the action state and the slot on every exit, including cancellation.
 */
package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.bean.TattooOrderAction
import com.evvetor.syztattooclassic.utils.MyBleUtils
import kotlinx.coroutines.CompletableDeferred

/**
 * 查询固件版本。
 */
internal suspend fun requestFirmwareVersion(): Result<String> {
    val deferred = CompletableDeferred<ByteArray>()
    SyzClassicTattooManager.responseDeferred = deferred
    try {
        val data = TattooOrder.queryFirmwareVersion()
        val writeResult = SyzClassicTattooManager.writeDataToDevice(data, TattooOrderAction.GETFIRMWAREVERSION)
        writeResult.exceptionOrNull()?.let { return Result.failure(it) }
        // There is no timeout here: this resumes only when something completes the deferred or the
        // coroutine is cancelled.
        val value = deferred.await()
        SyzClassicTattooManager.log("查询固件版本=接收数据==" + MyBleUtils.logByteArray(value) + "=" + MyBleUtils.byteArrayToString(value))
        val result = Result.success(MyBleUtils.byteArrayToString(value))
        return result
    } finally {
        SyzClassicTattooManager.notifyProcessor?.setOrderActionState(TattooOrderAction.GETFIRMWAREVERSION, false)
        SyzClassicTattooManager.responseDeferred = null
    }
}
