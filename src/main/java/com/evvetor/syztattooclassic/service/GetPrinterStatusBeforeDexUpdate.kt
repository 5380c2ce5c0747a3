/*
 * Runs the same one-byte status query as queryPrinterStatus, but reduces the decoded flag map to a
 * single SyzTattooPrinterState used as the check before a firmware update. Set flags are mapped to
 * printer states, lid-open and no-paper are dropped, and the remaining state with the smallest
 * order is returned. If no state is left, the result is PRINTER_DEX_UPDATE_CHECK_OK. The deferred
 * is installed before the write and cleared in finally, as in the plain query.
 */
package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.bean.SyzTattooDeviceState
import com.evvetor.syztattooclassic.bean.SyzTattooPrinterState
import com.evvetor.syztattooclassic.bean.TattooOrderAction
import com.evvetor.syztattooclassic.bean.TattooOrderException
import com.evvetor.syztattooclassic.bean.TattooParseException
import com.evvetor.syztattooclassic.utils.MyBleUtils
import kotlinx.coroutines.CompletableDeferred

/**
 * 固件升级前检查打印机状态
 *
 * 每个状态说明见[MyBleUtils.parseByteToStatus]
 *
 * 忽略开盖和缺纸状态，其余已置位的状态按优先级排序后返回第一个，
 * 没有则返回[SyzTattooPrinterState.PRINTER_DEX_UPDATE_CHECK_OK]。
 * @see SyzTattooPrinterState
 * @see TattooOrder.queryPrinterStatus
 */
internal suspend fun queryPrinterStatusBeforeDexUpdate(): Result<SyzTattooPrinterState> {


    val result = CompletableDeferred<ByteArray>()

    // The manager holds a single response slot, so a concurrent status call would replace this
    // deferred with its own.
    SyzClassicTattooManager.responseDeferred = result

    try {
        val order = TattooOrder.queryPrinterStatus()
        // An early return on a failed write still passes through finally, which clears the
        // deferred.
        SyzClassicTattooManager.writeDataToDevice(order, TattooOrderAction.GETPRINTERSTATUS)
            .onFailure { return Result.failure(it) }

        // There is no timeout here; the call waits until the deferred is completed or the
        // coroutine is cancelled.
        val response = result.await()

        // Only a one-byte reply is decoded; any other length fails with GET_PRINTER_STATUS_FAILED.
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
            "固件更新前检查打印机状态=接收数据==${MyBleUtils.logByteArray(response)}=${MyBleUtils.parseByteToStatus(response[0])}"
        )
        val status = MyBleUtils.parseByteToStatus(response[0])
        SyzClassicTattooManager.log(
            "固件更新前检查打印机状态=状态==Start==>>>>>>>>>>>>>>>>>>>>>>>>>>"
        )
        status.forEach {
            SyzClassicTattooManager.log(
                "固件更新前检查打印机状态=状态=${it.key.description}==${it.value}"
            )
        }
        SyzClassicTattooManager.log(
            "固件更新前检查打印机状态=状态==END=====>>>>>>>>>>>>>>>>>>>>>>>>>>"
        )

        return Result.success(
            status
                .asSequence()
                .filter { it.value }
                .map {
                    // Only states whose flag is true reach here. This when has no else branch, so
                    // it must cover every SyzTattooDeviceState, and a new device state will not
                    // compile until it is mapped.
                    when (it.key) {
                        SyzTattooDeviceState.PRINTING -> SyzTattooPrinterState.PRINTER_PRINTING
                        SyzTattooDeviceState.PAPER_COVER_OPEN -> SyzTattooPrinterState.PRINTER_LID_OPEN
                        SyzTattooDeviceState.PAPER_OUT -> SyzTattooPrinterState.PRINTER_NO_PAPAER
                        SyzTattooDeviceState.LOW_BATTERY -> SyzTattooPrinterState.PRINTER_BATTERY_LOW
                        SyzTattooDeviceState.OVERHEATING -> SyzTattooPrinterState.PRINTER_HIGH_TEMPERATURE
                    }
                }
                .filter { it != SyzTattooPrinterState.PRINTER_LID_OPEN }
                .filter { it != SyzTattooPrinterState.PRINTER_NO_PAPAER }
                .sortedBy { it.order }
                .toList()
                .let {
                    // An empty list means nothing relevant is set. For example, a byte that sets
                    // only PAPER_OUT leaves the list empty, so the result is CHECK_OK.
                    if (it.isEmpty()) SyzTattooPrinterState.PRINTER_DEX_UPDATE_CHECK_OK
                    else it.first()
                }
        )
    } finally {
        // Cleanup happens on every exit, including the early returns.
        SyzClassicTattooManager.notifyProcessor?.setOrderActionState(
            TattooOrderAction.GETPRINTERSTATUS,
            false
        )
        SyzClassicTattooManager.responseDeferred = null
    }

}
