/*
 * Sends one printer-status query, waits for a one-byte reply and turns its set flags into a single
 * SyzTattooPrinterState. A CompletableDeferred is held in responseDeferred for the whole call and
 * awaited after the write. On every exit path, early failures included, the finally block clears
 * it and resets the GETPRINTERSTATUS action flag. Lid-open and out-of-paper flags are ignored, and
 * of the remaining active states the one with the lowest order wins.
 */
package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.bean.SyzTattooDeviceState
import com.evvetor.syztattooclassic.bean.SyzTattooPrinterState
import com.evvetor.syztattooclassic.bean.TattooOrderAction
import com.evvetor.syztattooclassic.bean.TattooOrderException
import com.evvetor.syztattooclassic.bean.TattooParseException
import com.evvetor.syztattooclassic.utils.MyBleUtils
import kotlinx.coroutines.CompletableDeferred

internal suspend fun SyzClassicTattooManager.printerStatusQuery(): Result<SyzTattooPrinterState> {

    val deferred = CompletableDeferred<ByteArray>()
    // Set before the write so the reply is paired with this call; it is reset to null in finally.
    responseDeferred = deferred

    try {

        //获取经典打印状态
        val orderPrintBeforeCheckStatus = TattooOrder.queryPrinterStatus()
        // A failed write returns at once without awaiting, and finally still runs.
        writeDataToDevice(orderPrintBeforeCheckStatus, TattooOrderAction.GETPRINTERSTATUS)
            .exceptionOrNull()?.let { return Result.failure(it) }
        //等待回调状态
        val readBytesPrintBeforeResultData = deferred.await()

        //如果长度不是1
        if (readBytesPrintBeforeResultData.size != 1) {

            // Any reply that is not exactly one byte, an empty one included, is a parse failure;
            // this check runs before index 0 is read below.
            val statusMsgError = "查询打印机状态=接收数据=返回数据长度不对==${
                MyBleUtils.logByteArray(
                    readBytesPrintBeforeResultData
                )
            }"
            log(statusMsgError, true)

            return Result.failure(
                TattooParseException(
                    TattooOrderException.GET_PRINTER_STATUS_FAILED,
                    TattooOrderAction.GETPRINTERSTATUS
                )
            )
        }

        val logDataCheckStatusNo = "固件更新前检查打印机状态=接收数据==${
            MyBleUtils.logByteArray(
                readBytesPrintBeforeResultData
            )
        }=${
            MyBleUtils.parseByteToStatus(
                readBytesPrintBeforeResultData[0]
            )
        }"
        log(logDataCheckStatusNo)

        //解析状态
        val statusMap: Map<SyzTattooDeviceState, Boolean> =
            MyBleUtils.parseByteToStatus(readBytesPrintBeforeResultData[0])


        log("固件更新前检查打印机状态=状态==Start==>>>>>>>>>>>>>>>>>>>>>>>>>>")
        for ((key, value) in statusMap) {
            log("固件更新前检查打印机状态=状态=${key.description}==${value}")
        }
        log("固件更新前检查打印机状态=状态==END=====>>>>>>>>>>>>>>>>>>>>>>>>>>")


        //全部为false,设备无异常
        //检测异常
        val exceptionStateList = statusMap
            .asSequence()
            .filter { it.value }
            .map {
                // This when is exhaustive over the five device states, so any new
                // SyzTattooDeviceState value must be mapped here before the code compiles.
                when (it.key) {
                    SyzTattooDeviceState.PRINTING -> SyzTattooPrinterState.PRINTER_PRINTING
                    SyzTattooDeviceState.PAPER_COVER_OPEN -> SyzTattooPrinterState.PRINTER_LID_OPEN
                    SyzTattooDeviceState.PAPER_OUT -> SyzTattooPrinterState.PRINTER_NO_PAPAER
                    SyzTattooDeviceState.LOW_BATTERY -> SyzTattooPrinterState.PRINTER_BATTERY_LOW
                    SyzTattooDeviceState.OVERHEATING -> SyzTattooPrinterState.PRINTER_HIGH_TEMPERATURE
                }
            }
            .filter {
                // Lid-open and no-paper are dropped, so if only those flags are set the result is
                // still the OK state.
                it != SyzTattooPrinterState.PRINTER_LID_OPEN
            }
            .filter {
                it != SyzTattooPrinterState.PRINTER_NO_PAPAER
            }.sortedBy {
                it.order
            }.toList()

        // Example: if PRINTING and LOW_BATTERY are both set, the state with the smaller order is
        // returned; if no flag is left, the result is PRINTER_DEX_UPDATE_CHECK_OK.
        val resultStatus =
            if (exceptionStateList.isEmpty()) SyzTattooPrinterState.PRINTER_DEX_UPDATE_CHECK_OK
            else
                exceptionStateList.first()

        return Result.success(resultStatus)

    } finally {
        notifyProcessor?.setOrderActionState(TattooOrderAction.GETPRINTERSTATUS, false)

        responseDeferred = null
    }
}
