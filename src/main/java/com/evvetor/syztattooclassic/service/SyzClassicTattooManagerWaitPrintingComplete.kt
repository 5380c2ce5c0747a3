/*
 * Waits for the device's end-of-print report while a background coroutine checks the Bluetooth
 * link every 100 ms and fails the local deferred if the link drops. An interruptDeferred, if one
 * is set, is awaited first, and a non-empty result from it means an error occurred during
 * printing. The reply counts as success when it is the single byte 0xAA or the text "ok" or
 * "ok\r\n" in any letter case. Every other outcome becomes a typed failure. Cleanup cancels the
 * monitor and clears the shared state.
 */
package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.bean.TattooOrderAction
import com.evvetor.syztattooclassic.bean.TattooOrderException
import com.evvetor.syztattooclassic.bean.TattooParseException
import com.evvetor.syztattooclassic.utils.MyBleUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 扩展 SyzClassicTattooManager（Wait Printing Complete）
 */
internal suspend fun SyzClassicTattooManager.waitPrintingCompleteBlock(): Result<ByteArray> {
    // 创建一个 Deferred，等待实际响应
    val deferred = CompletableDeferred<ByteArray>()
    // Set before any waiting starts, so the receive path can complete this deferred.
    responseDeferred = deferred
    // 使用协程监控蓝牙连接状态
    val monitorBluConnectedJob = CoroutineScope(Dispatchers.Default).launch {
        while (isActive) {
            if (!isBluConnected()) {
                // 蓝牙连接断开，立即以异常结束 deferred
                deferred.completeExceptionally(
                    TattooParseException(
                        TattooOrderException.DEVICE_DISCONNECTED,
                        TattooOrderAction.WAITPRINTINGCOMPLETE
                    )
                )
                // Polling stops after the first disconnect; the deferred is already completed at
                // that point.
                break
            }
            // 每隔100毫秒检查一次
            delay(100)
        }
    }
    try {

        // This is null when no interrupt deferred is set; otherwise it may suspend here before the
        // reply wait begins.
        val interruptDeferredResult = interruptDeferred?.await()
        // 打印正常
        if (interruptDeferredResult.isNullOrEmpty()) {
            val responseData = try {
                deferred.await()
            } catch (e: Exception) {
                // Rethrows if the caller itself was cancelled, so a real cancellation is not
                // turned into a failure result.
                if (e is CancellationException) currentCoroutineContext().ensureActive()
                // **在这里捕获蓝牙断开的异常**
                return if (e is TattooParseException && e.code == TattooOrderException.DEVICE_DISCONNECTED) {
                    log("等待打印结果=蓝牙断开", isError = true)
                    Result.failure(e) // 返回蓝牙断开异常
                } else {
                    // 其他未知异常
                    Result.failure(
                        TattooParseException(
                            TattooOrderException.UNKNOWN_EXCEPTION,
                            TattooOrderAction.WAITPRINTINGCOMPLETE
                        )
                    )
                }
            }
            // 无论成功还是失败这里都会触发，根据返回值来判断是否成功
            log(
                "等待打印结果=接收数据==${MyBleUtils.logByteArray(responseData)}==" +
                        MyBleUtils.byteArrayToString(responseData)
            )
            // 单字节 0xAA 表示打印成功
            if (responseData.size == 1 && responseData[0] == 0xAA.toByte()) {
                log("等待打印结果=打印成功,返回0xAA")
                return Result.success(responseData)
            }
            // Single-byte replies other than 0xAA skip text decoding and fail; for example, [0x00]
            // gives PRINTER_FAILED.
            val receivedString = if (responseData.size > 1) {
                MyBleUtils.byteArrayToString(responseData).lowercase()
            } else {
                null
            }
            // 字符串值
            return if (receivedString != null && (receivedString == "ok" || receivedString == "ok\r\n")) {
                log("等待打印结果=成功")
                Result.success(responseData)
            } else {
                log("等待打印结果=打印失败", isError = true)
                Result.failure(
                    TattooParseException(
                        TattooOrderException.PRINTER_FAILED,
                        TattooOrderAction.WAITPRINTINGCOMPLETE
                    )
                )
            }
        }
        // 打印过程中报错
        return Result.failure(
            TattooParseException(
                TattooOrderException.MAKE_MISTAKE_WHEN_PRINTING,
                TattooOrderAction.WAITPRINTINGCOMPLETE
            )
        )
    } finally {
        // Stops the polling loop on every exit, including cancellation.
        monitorBluConnectedJob.cancel()
        notifyProcessor?.setOrderActionState(TattooOrderAction.WAITPRINTINGCOMPLETE, false)
        responseDeferred = null
    }
}
