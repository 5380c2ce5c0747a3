/*
 * Sends the printer-status query and suspends until the reply arrives through
 * SyzClassicTattooManager.responseDeferred, then decodes its single byte with
 * MyBleUtils.parseByteToStatus into a map of each SyzTattooDeviceState to a flag. The deferred
 * must be installed before the write so the reply has somewhere to land, and the finally block
 * resets the action state and clears the deferred on every exit path.
 */
package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.bean.SyzTattooDeviceState
import com.evvetor.syztattooclassic.bean.TattooOrderAction
import com.evvetor.syztattooclassic.bean.TattooOrderException
import com.evvetor.syztattooclassic.bean.TattooParseException
import com.evvetor.syztattooclassic.utils.MyBleUtils
import kotlinx.coroutines.CompletableDeferred

/**
 * 查询打印机状态指令
 *
 * 每个状态说明见[MyBleUtils.parseByteToStatus]
 *
 * @see SyzTattooDeviceState
 * @see TattooOrder.queryPrinterStatus
 */
internal suspend fun queryPrinterStatus(): Result<Map<SyzTattooDeviceState, Boolean>> {

    val result = CompletableDeferred<ByteArray>()

    // Set before the write, so a reply that comes right after the write finds this deferred
    // already in place.
    SyzClassicTattooManager.responseDeferred = result

    try {
        val order = TattooOrder.queryPrinterStatus()
        // A failed write returns at once; the finally block still runs and resets the shared
        // state.
        SyzClassicTattooManager.writeDataToDevice(order, TattooOrderAction.GETPRINTERSTATUS)
            .onFailure { return Result.failure(it) }

        // Suspends, with no timeout of its own, until the deferred is completed or the coroutine
        // is cancelled.
        val response = result.await()

        // The status reply must be exactly one byte; any other length, including an empty reply,
        // becomes a GET_PRINTER_STATUS_FAILED failure instead of being decoded.
        if (response.size != 1) {

            SyzClassicTattooManager.log(
                "查询打印机状态=接收数据=返回数据长度不对==${MyBleUtils.logByteArray(response)}",
                true
            )

            return Result.failure(
                TattooParseException(
                    TattooOrderException.GET_PRINTER_STATUS_FAILED,
                    TattooOrderAction.GETPRINTERSTATUS
                )
            )
        }

        SyzClassicTattooManager.log(
            "查询打印机状态=接收数据==${MyBleUtils.logByteArray(response)}=${MyBleUtils.parseByteToStatus(response[0])}"
        )
        val status = MyBleUtils.parseByteToStatus(response[0])
        SyzClassicTattooManager.log(
            "查询打印机状态=状态==Start==>>>>>>>>>>>>>>>>>>>>>>>>>>"
        )
        status.forEach {
            SyzClassicTattooManager.log(
                "查询打印机状态=状态=${it.key.description}==${it.value}"
            )
        }
        SyzClassicTattooManager.log(
            "查询打印机状态=状态==END=====>>>>>>>>>>>>>>>>>>>>>>>>>>"
        )
        return Result.success(status)
    } finally {
        // Runs on success, failure and cancellation.
        SyzClassicTattooManager.notifyProcessor?.setOrderActionState(
            TattooOrderAction.GETPRINTERSTATUS,
            false
        )
        SyzClassicTattooManager.responseDeferred = null
    }
}
