package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.bean.TattooOrderAction
import com.evvetor.syztattooclassic.bean.TattooOrderException
import com.evvetor.syztattooclassic.bean.TattooParseException
import com.evvetor.syztattooclassic.utils.MyBleUtils
import kotlinx.coroutines.withTimeoutOrNull

object SyzClassicTattooManager {

    /**
     * Only read in log messages here, to number the pack being sent.
     */
    private var dex0506sIndex = 0
    private var notifyProcessor: TattooNotifyProcessor? = null

    // Packs before the last one wait for the device's answer under a timeout; the last pack is only written.
    private suspend fun dexOnePack0506s(byteArray: ByteArray, isLastPack: Boolean): Result<ByteArray?> {
        // The connection is checked before the busy flag, so a disconnected device reports
        // DEVICE_DISCONNECTED even while another command is marked as running.
        if (!isBluConnected()) {
            log("固件更新0506s-发送第${dex0506sIndex}包数据=蓝牙未连接", true)
            return Result.failure(
                TattooParseException(
                    TattooOrderException.DEVICE_DISCONNECTED,
                    TattooOrderAction.FIRMWAREUPDATE_0506S_ONEPACK
                )
            )
        }
        // A non-null value names the action still running; only one command is allowed at a time.
        // With no notifyProcessor the check and the flag updates are skipped.
        val msg = notifyProcessor?.isOrderActioning()
        if (msg != null) {
            log("固件更新0506s-发送第${dex0506sIndex}包数据=有${msg}方法正在执行=不执行设置", true)
            return Result.failure(
                TattooParseException(
                    TattooOrderException.ORDER_ACTIONING,
                    TattooOrderAction.FIRMWAREUPDATE_0506S_ONEPACK
                )
            )
        }
        // The busy flag is set before anything is sent, so any other command started meanwhile
        // fails with ORDER_ACTIONING; the failure paths below clear it again.
        notifyProcessor?.setOrderActionState(TattooOrderAction.FIRMWAREUPDATE_0506S_ONEPACK, true)
        if (!isLastPack) {
            // withTimeoutOrNull gives null only when the 3000 ms run out, so the run block below
            // handles just the timeout case, not a failed Result from the send.
            return withTimeoutOrNull(3000) {
                return@withTimeoutOrNull sendDexOnePack0506s(byteArray, isLastPack)
            } ?: run {
                log("固件更新0506s-发送第${dex0506sIndex}包数据(最后一包:${isLastPack})=超时", true)
                // The send was cancelled by the timeout and cannot clear the flag, so it is
                // cleared here so that later commands are not refused.
                notifyProcessor?.setOrderActionState(
                    TattooOrderAction.FIRMWAREUPDATE_0506S_ONEPACK, false
                )
                Result.failure(
                    TattooParseException(
                        TattooOrderException.TIMEOUT,
                        TattooOrderAction.FIRMWAREUPDATE_0506S_ONEPACK
                    )
                )
            }
        }
        // The last pack gets no reply wait and no timeout, and success returns a null payload.
        val writeResult = writeDataToDevice(
            byteArray, orderAction = TattooOrderAction.FIRMWAREUPDATE_0506S_ONEPACK
        )
        if (writeResult.isSuccess) {
            val receive = writeResult.getOrNull()
            log("固件更新0506s-发送第${dex0506sIndex}包第数据(最后一包:${isLastPack})=成功==${MyBleUtils.logByteArray(byteArray)}")
            return Result.success(null)
        } else {
            notifyProcessor?.setOrderActionState(
                TattooOrderAction.FIRMWAREUPDATE_0506S_ONEPACK, false
            )
            // The error is mapped to a code, then wrapped again under this pack's action so the
            // caller sees the firmware pack as the failed step.
            val handleError = MyBleUtils.handleTattooException(writeResult.exceptionOrNull())
            log(
                "固件更新0506s-发送第${dex0506sIndex}包数据(最后一包:${isLastPack})=失败=${handleError.code}==${handleError.orderAction}",
                true
            )
            return Result.failure(
                TattooParseException(
                    handleError.code, TattooOrderAction.FIRMWAREUPDATE_0506S_ONEPACK
                )
            )
        }
    }

    private suspend fun dexOnePack(index: Int, byteArray: ByteArray): Result<String> {
        if (!isBluConnected()) {
            log("固件更新发送第${index}包数据=蓝牙未连接", true)
            return Result.failure(
                TattooParseException(
                    TattooOrderException.DEVICE_DISCONNECTED,
                    TattooOrderAction.FIRMWAREUPDATE_ONEPACK
                )
            )
        }
        val msg = notifyProcessor?.isOrderActioning()
        if (msg != null) {
            log("固件更新发送第${index}包数据=有${msg}方法正在执行=不执行设置")
            return Result.failure(
                TattooParseException(
                    TattooOrderException.ORDER_ACTIONING,
                    TattooOrderAction.FIRMWAREUPDATE_ONEPACK
                )
            )
        }
        notifyProcessor?.setOrderActionState(TattooOrderAction.FIRMWAREUPDATE_ONEPACK, true)
        // Each pack waits up to 3000 ms; on timeout the flag is cleared and TIMEOUT is returned.
        return withTimeoutOrNull(3000) {
            return@withTimeoutOrNull sendDexOnePack(byteArray, index)
        } ?: run {
            log("固件更新发送第${index}包数据=超时", true)
            notifyProcessor?.setOrderActionState(TattooOrderAction.FIRMWAREUPDATE_ONEPACK, false)
            Result.failure(
                TattooParseException(
                    TattooOrderException.TIMEOUT, TattooOrderAction.FIRMWAREUPDATE_ONEPACK
                )
            )

        }
    }

    /**
     * 查询设备SN号
     */
    suspend fun getSNNumber(): Result<String> {
        if (!isBluConnected()) {
            val msg = "查询SN号码=蓝牙未连接"
            log(msg, true)
            return Result.failure(
                TattooParseException(
                    TattooOrderException.DEVICE_DISCONNECTED, TattooOrderAction.GETSNNUMBER
                )
            )
        }
        val msg = notifyProcessor?.isOrderActioning()
        if (msg != null) {
            val stopMsg = "查询SN号码=有${msg}方法正在执行=不执行查询"
            log(stopMsg)
            return Result.failure(
                TattooParseException(
                    TattooOrderException.ORDER_ACTIONING, TattooOrderAction.GETSNNUMBER
                )
            )
        }
        notifyProcessor?.setOrderActionState(TattooOrderAction.GETSNNUMBER, true)
        // The SN query allows 1000 ms, a third of the 3000 ms the other commands get.
        return withTimeoutOrNull(1000) {
            return@withTimeoutOrNull querySnNumber()
        } ?: run {
            log("查询SN号码=超时", true)
            notifyProcessor?.setOrderActionState(TattooOrderAction.GETSNNUMBER, false)
            Result.failure(
                TattooParseException(
                    TattooOrderException.TIMEOUT, TattooOrderAction.GETSNNUMBER
                )
            )
        }
    }

    /**
     * 查询设备BOOT版本
     */
    suspend fun getBootVersion(): Result<String> {
        if (!isBluConnected()) {
            log("查询BOOT版本=蓝牙未连接", true)
            return Result.failure(
                TattooParseException(
                    TattooOrderException.DEVICE_DISCONNECTED, TattooOrderAction.GETBOOTVERSION
                )
            )
        }
        val msg = notifyProcessor?.isOrderActioning()
        if (msg != null) {
            log("查询BOOT版本=有${msg}方法正在执行=不执行查询")
            return Result.failure(
                TattooParseException(
                    TattooOrderException.ORDER_ACTIONING, TattooOrderAction.GETBOOTVERSION
                )
            )
        }
        notifyProcessor?.setOrderActionState(TattooOrderAction.GETBOOTVERSION, true)
        return withTimeoutOrNull(3000) {
            return@withTimeoutOrNull queryBootVersion()
        } ?: run {
            log("查询BOOT版本=超时", true)
            notifyProcessor?.setOrderActionState(TattooOrderAction.GETBOOTVERSION, false)
            Result.failure(
                TattooParseException(
                    TattooOrderException.TIMEOUT, TattooOrderAction.GETBOOTVERSION
                )
            )
        }
    }


}
