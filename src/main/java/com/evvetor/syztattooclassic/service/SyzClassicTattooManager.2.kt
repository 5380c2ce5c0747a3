package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.bean.TattooOrderAction
import com.evvetor.syztattooclassic.bean.TattooOrderException
import com.evvetor.syztattooclassic.bean.TattooParseException

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select

object SyzClassicTattooManager {
    /**
     * 等待打印完成3
     */
    suspend fun waitPrintingComplete3(): Result<ByteArray> {
        val deferred = CompletableDeferred<Result<ByteArray>>()
        // Kept in responseDeferred so it can be completed outside this call; finally clears it
        // after the wait ends.
        responseDeferred = deferred
        //检测蓝牙连接
        val job = CoroutineScope(Dispatchers.Default).launch {
            bluetoothCheckJob(deferred)
        }
        return try {
            // Takes whichever completes first, the print result or an interrupt. If
            // interruptDeferred is null, only the print result is awaited.
            select {
                deferred.onAwait {
                    printResult(it)
                }
                interruptDeferred?.onAwait {
                    interruptResult(it)
                }
            }
        } catch (exception: Exception) {
            // A disconnect keeps its own exception; any other error becomes UNKNOWN_EXCEPTION.
            if (exception is TattooParseException
                && exception.code == TattooOrderException.DEVICE_DISCONNECTED
            ) {
                log(msg = "等待打印结果=蓝牙断开", true)
                Result.failure(exception)
            } else {
                Result.failure(
                    TattooParseException(
                        TattooOrderException.UNKNOWN_EXCEPTION,
                        TattooOrderAction.WAITPRINTINGCOMPLETE
                    )
                )
            }
        } finally {
            // Runs on every exit, so the connection check never outlives the wait.
            job.cancel()
            notifyProcessor?.setOrderActionState(TattooOrderAction.WAITPRINTINGCOMPLETE, false)
            responseDeferred = null
        }
    }
}
