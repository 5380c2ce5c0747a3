/*
 * Suspends until another component completes the deferred published on SyzClassicTattooManager,
 * then maps the reply to a Result. It accepts the same replies as printResult, but it rejects any
 * one-byte reply other than 0xAA before the text checks run. If the deferred completes
 * exceptionally, await throws that exception out of this function instead of returning a failure.
 */
package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.bean.TattooOrderAction
import com.evvetor.syztattooclassic.bean.TattooOrderException
import com.evvetor.syztattooclassic.bean.TattooParseException
import com.evvetor.syztattooclassic.utils.MyBleUtils

import kotlinx.coroutines.CompletableDeferred

 suspend fun waitPrintingComplete2Block(): Result<ByteArray> {
    val deferred = CompletableDeferred<ByteArray>()
    // The deferred must be published before awaiting so the receiver can complete it. A concurrent
    // second call would overwrite this reference.
    SyzClassicTattooManager.responseDeferred = deferred
    try {
        val result: ByteArray = deferred.await()
        SyzClassicTattooManager.log("等待打印结果=接收数据==${MyBleUtils.logByteArray(result)}==${MyBleUtils.byteArrayToString(result)}")
        return if (result.size == 1) {
            if (result[0] == 0xaa.toByte()) {
                SyzClassicTattooManager.log("等待打印结果=打印成功,返回0xAA")

                Result.success(result)
            } else {
                SyzClassicTattooManager.log("等待打印结果=打印失败",true)

                Result.failure(TattooParseException(TattooOrderException.PRINTER_FAILED, TattooOrderAction.WAITPRINTINGCOMPLETE))
            }
        } else if (MyBleUtils.byteArrayToString(result).lowercase() == "ok") {
            SyzClassicTattooManager.log("等待打印结果=成功")
            Result.success(result)
        }  else if (MyBleUtils.byteArrayToString(result).lowercase() == "ok\r\n") {
            SyzClassicTattooManager.log("等待打印结果=成功")
            Result.success(result)
        } else {
            SyzClassicTattooManager.log("等待打印结果=打印失败",true)

            Result.failure(TattooParseException(TattooOrderException.PRINTER_FAILED, TattooOrderAction.WAITPRINTINGCOMPLETE))
        }
    } finally {
        // Runs after success, failure, a thrown exception or cancellation, so the action flag is
        // reset and the deferred slot is cleared once the wait ends.
        SyzClassicTattooManager.notifyProcessor?.setOrderActionState(TattooOrderAction.WAITPRINTINGCOMPLETE, false)
        SyzClassicTattooManager.responseDeferred = null
    }
}
