/*
 * Queries the printer's serial number with the same pattern: publish responseDeferred, send the
 * command, await the reply, and in finally release the GETSNNUMBER lock and clear the deferred.
 */
package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.bean.TattooOrderAction
import com.evvetor.syztattooclassic.utils.MyBleUtils
import kotlinx.coroutines.CompletableDeferred

suspend fun SyzClassicTattooManager.querySnNumber(): Result<String> {
    val deferred = CompletableDeferred<ByteArray>()
    responseDeferred = deferred
    return try {
        // 查询SN号
        val queryPrinterSNOrderByteArray =
            TattooOrder.querySNNumber()
        // 发送同步数据，返回结果
        writeDataToDevice(queryPrinterSNOrderByteArray, TattooOrderAction.GETSNNUMBER)
            .onFailure { return Result.failure(it) }
        val returnByteArrayData = deferred.await()
        log("查询SN号码=接收数据==${MyBleUtils.logByteArray(returnByteArrayData)}=${MyBleUtils.byteArrayToString(returnByteArrayData)}", false)
        
        // Unlike the status query, any reply length is accepted; the whole byte array is converted
        // to the returned string.
        Result.success(MyBleUtils.byteArrayToString(returnByteArrayData))
    } finally {
        // 解锁命令
        notifyProcessor?.setOrderActionState(TattooOrderAction.GETSNNUMBER, false)
        responseDeferred = null
    }

}
