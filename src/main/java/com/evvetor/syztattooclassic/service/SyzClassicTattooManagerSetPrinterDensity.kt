/*
 * Sends a printer density command over BLE and suspends until a reply arrives through the shared
 * responseDeferred, which the manager's receive path is expected to complete. A reply that reads
 * "ok" in any letter case counts as success; anything else becomes a density failure. The pending
 * slot and the action state are cleared on every exit.
 */
package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.bean.TattooOrderAction
import com.evvetor.syztattooclassic.bean.TattooOrderException
import com.evvetor.syztattooclassic.bean.TattooParseException
import com.evvetor.syztattooclassic.utils.MyBleUtils
import kotlinx.coroutines.CompletableDeferred

/**
 * 扩展 SyzClassicTattooManager（Set Printer Density）
 */
internal suspend fun SyzClassicTattooManager.sendPrinterDensity(density: Int): Result<ByteArray> {
    // 创建一个 Deferred，等待实际响应
    val deferred = CompletableDeferred<ByteArray>()
    // Stored before the write, so the deferred is already in place when the reply is delivered.
    responseDeferred = deferred
    try {
        val setDensityCmd = TattooOrder.setPrinterDensity(density)
        writeDataToDevice(setDensityCmd, TattooOrderAction.SETPRINTERDENSITY)

        // 等待设备真实响应
        val responseData = deferred.await()
        log(
            "设置打印机浓度=接收数据==${MyBleUtils.logByteArray(responseData)}==" +
                    MyBleUtils.byteArrayToString(responseData)
        )
        // The match is exact apart from case, so "OK" passes but "ok\r\n" fails.
        val receivedString = MyBleUtils.byteArrayToString(responseData).lowercase()
        return if (receivedString == "ok") {
            log("设置打印机浓度=成功")
            Result.success(responseData)
        } else {
            log("设置打印机浓度=失败")
            // 失败时返回统一封装的异常结果
            Result.failure(
                TattooParseException(
                    TattooOrderException.SET_PRINTER_DENSITY_FAILED,
                    TattooOrderAction.SETPRINTERDENSITY
                )
            )
        }
    } finally {
        // Runs on success, failure and cancellation alike, which frees the action state and the
        // slot for the next command.
        notifyProcessor?.setOrderActionState(TattooOrderAction.SETPRINTERDENSITY, false)
        responseDeferred = null
    }
}
