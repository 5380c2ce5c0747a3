/*
 * Sends the erase-memory order for a given file size, suspends until the device's reply arrives
 * through a shared CompletableDeferred, and returns that reply decoded as a string.
 */
package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.bean.TattooOrderAction
import com.evvetor.syztattooclassic.utils.MyBleUtils

import kotlinx.coroutines.CompletableDeferred

/**
 * 描述:擦除打印机内存
 */
suspend fun eraseMemoryTask(fileSizeInB: Int): Result<String> {
    // 创建一个新的 CompletableDeferred 实例用于接收设备响应
    val responseDeferred =
        CompletableDeferred<ByteArray>()
    // The deferred is stored on the manager before the write, so it is in place before any reply;
    // the field holds only one, so only one such request can be pending.
    SyzClassicTattooManager.responseDeferred = responseDeferred

    try {
        val order = TattooOrder.eraseMemoryOrder(fileSizeInB)
        SyzClassicTattooManager.log(
            message = "擦除内存的指令==文件大小=${fileSizeInB}=擦除内存指令=${
                MyBleUtils.logByteArray(
                    order
                )
            }", false
        )
        // 写入指令后等待设备响应，完成时在 finally 中清除注册
        SyzClassicTattooManager.writeDataToDevice(order, TattooOrderAction.ERASEMEMORY)
            .onFailure { return Result.failure(it) }
        // Suspends with no timeout until other code completes the deferred.
        val data = responseDeferred.await()
        SyzClassicTattooManager.log(
            message = "擦除内存=接收数据==${MyBleUtils.logByteArray(data)}=${
                MyBleUtils.byteArrayToString(
                    data
                )
            }", false
        )
        return Result.success(MyBleUtils.byteArrayToString(data))
    } finally {
        SyzClassicTattooManager.notifyProcessor?.setOrderActionState(
            TattooOrderAction.ERASEMEMORY,
            false
        )
        SyzClassicTattooManager.responseDeferred = null

    }
}
