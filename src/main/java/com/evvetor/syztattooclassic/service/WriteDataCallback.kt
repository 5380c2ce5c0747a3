/*
 * Turns a write callback into a coroutine result. Each reported write is logged, then the shared
 * CompletableDeferred is completed with success or with a failure that carries this order action,
 * so a caller awaiting it resumes.
 */
package com.evvetor.syztattooclassic.service

import android.bluetooth.BluetoothDevice

import com.evvetor.syztattooclassic.bean.TattooOrderAction
import com.evvetor.syztattooclassic.bean.TattooOrderException
import com.evvetor.syztattooclassic.bean.TattooParseException
import com.evvetor.syztattooclassic.tools.WriteCallback
import com.evvetor.syztattooclassic.utils.MyBleUtils

import kotlinx.coroutines.CompletableDeferred

/**
 * 写入数据回调
 */
class WriteDataCallback(
    private val deferred: CompletableDeferred<Result<Boolean>>,
    private val orderAction: TattooOrderAction
) : WriteCallback {
    override fun onWrite(device: BluetoothDevice, tag: String, value: ByteArray, result: Boolean) {
        SyzClassicTattooManager.log(
            "写入数据到设备=${device.name}==${tag}==${MyBleUtils.logByteArray(value)}==result=${result}",
            !result
        )
        // CompletableDeferred accepts only its first completion, so a later onWrite call still
        // logs but cannot change the result the waiting caller receives.
        if (result) {
            deferred.complete(Result.success(true))
        } else {
            deferred.complete(Result.failure(TattooParseException(TattooOrderException.WRITE_ORDER_FAILED,orderAction)))
        }
    }
}
