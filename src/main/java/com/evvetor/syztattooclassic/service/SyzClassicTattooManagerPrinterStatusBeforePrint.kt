/*
 * Asks the printer for its status with one command and suspends until the reply arrives through
 * responseDeferred. MyBleUtils expands the single reply byte into a flag map, and the set flags
 * are mapped to SyzTattooPrinterState values. The one earliest in enum order is returned, or
 * PRINTER_OK when no flag is set. Whatever the outcome, the finally block releases the
 * GETPRINTERSTATUS order lock and clears responseDeferred.
 */
package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.bean.SyzTattooDeviceState
import com.evvetor.syztattooclassic.bean.SyzTattooPrinterState
import com.evvetor.syztattooclassic.bean.TattooOrderAction
import com.evvetor.syztattooclassic.bean.TattooOrderException
import com.evvetor.syztattooclassic.bean.TattooParseException
import com.evvetor.syztattooclassic.utils.MyBleUtils
import kotlinx.coroutines.CompletableDeferred

suspend fun SyzClassicTattooManager.queryPrinterStatusBeforePrint(): Result<SyzTattooPrinterState> {
    val deferred = CompletableDeferred<ByteArray>()
    // Stored before the command is written so the reply can complete it as soon as it comes back.
    responseDeferred = deferred
    return try {
        // 查询打印机状态
        val queryPrinterStatusOrderByteArray =
            TattooOrder.queryPrinterStatus()
        // 发送同步数据，返回结果
        writeDataToDevice(queryPrinterStatusOrderByteArray, TattooOrderAction.GETPRINTERSTATUS)
                .onFailure { return Result.failure(it) }
        // No timeout here; the call suspends until the deferred is completed or the coroutine is
        // cancelled.
        val returnByteArrayData = deferred.await()
        if (returnByteArrayData.size != 1) {
            log("查询打印机状态=接收数据=返回数据长度不对==${MyBleUtils.logByteArray(returnByteArrayData)}", true)
            return Result.failure(
                    TattooParseException(
                            TattooOrderException.GET_PRINTER_STATUS_FAILED,
                            TattooOrderAction.GETPRINTERSTATUS
                    )
            )
        }
        log("查询打印机状态=接收数据==${MyBleUtils.logByteArray(returnByteArrayData)}=${MyBleUtils.parseByteToStatus(
                returnByteArrayData[0]
        )}", false)
        val status = MyBleUtils.parseByteToStatus(returnByteArrayData[0])
        log("查询打印机状态=状态==Start==>>>>>>>>>>>>>>>>>>>>>>>>>>", false)
        for ((key, value) in status) {
            log("查询打印机状态=状态=${key.description}==$value", false)
        }
        log("查询打印机状态=状态==END=====>>>>>>>>>>>>>>>>>>>>>>>>>>", false)

        // 过滤掉为false的
        val trueStatus = status.filterValues { it }
        // 转换成SyzTattooPrinterState列表
        val result = trueStatus.map {
            when (it.key) {
                SyzTattooDeviceState.PRINTING -> SyzTattooPrinterState.PRINTER_PRINTING
                SyzTattooDeviceState.LOW_BATTERY -> SyzTattooPrinterState.PRINTER_BATTERY_LOW
                SyzTattooDeviceState.OVERHEATING -> SyzTattooPrinterState.PRINTER_HIGH_TEMPERATURE
                SyzTattooDeviceState.PAPER_COVER_OPEN -> SyzTattooPrinterState.PRINTER_LID_OPEN
                SyzTattooDeviceState.PAPER_OUT -> SyzTattooPrinterState.PRINTER_NO_PAPAER
            }
        }.sortedBy { it.ordinal } // 排序
        // E.g. PAPER_OUT and OVERHEATING both set give two states; after sorting by ordinal only
        // the one declared earlier is returned.
        Result.success(if (result.isEmpty()) SyzTattooPrinterState.PRINTER_OK else result.first())
    } finally {
        // 解锁命令
        notifyProcessor?.setOrderActionState(TattooOrderAction.GETPRINTERSTATUS, false)
        responseDeferred = null
    }

}
