/*
 * Queries the machine model by writing the request, then awaiting the reply bytes through a fresh
 * deferred placed in the manager's shared responseDeferred slot, and decodes them as a string.
 * Because the slot is shared, a second concurrent query would replace it.
 */
package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.bean.TattooOrderAction
import com.evvetor.syztattooclassic.utils.MyBleUtils
import kotlinx.coroutines.CompletableDeferred

/**
 * 查询机器型号。
 */
internal suspend fun getMachineModelBlock(): Result<String> {
    val deferred = CompletableDeferred<ByteArray>()
    SyzClassicTattooManager.responseDeferred = deferred
    try {
        val data = TattooOrder.queryMachineModel()
        SyzClassicTattooManager.writeDataToDevice(data, TattooOrderAction.GETMACHINEMODEL)
            .onFailure { return Result.failure(it) }
        val value = deferred.await()
        SyzClassicTattooManager.log("查询机器型号=接收数据==" + MyBleUtils.logByteArray(value) + "=" + MyBleUtils.byteArrayToString(value))
        val result = Result.success(MyBleUtils.byteArrayToString(value))
        return result
    } finally {
        SyzClassicTattooManager.notifyProcessor?.setOrderActionState(TattooOrderAction.GETMACHINEMODEL, false)
        SyzClassicTattooManager.responseDeferred = null
    }
}
