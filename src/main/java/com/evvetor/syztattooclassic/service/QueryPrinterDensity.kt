/*
 * Reads the printer parameters and reports only the density, taken from the first reply byte
 * through MyBleUtils.getDensityValue and returned as a Float. Any reply that is not exactly three
 * bytes becomes a TattooParseException. On every exit, the finally block clears the
 * GETPRINTERPARAMS action state and the shared response slot.
 */
package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.bean.TattooOrderAction
import com.evvetor.syztattooclassic.bean.TattooOrderException
import com.evvetor.syztattooclassic.bean.TattooParseException
import com.evvetor.syztattooclassic.utils.MyBleUtils
import kotlinx.coroutines.CompletableDeferred

/**
 * 查询打印机浓度。
 */
internal suspend fun queryPrinterDenisty(): Result<Float> {
    val deferred = CompletableDeferred<ByteArray>()
    SyzClassicTattooManager.responseDeferred = deferred
    try {
        val data = TattooOrder.queryPrinterParam()
        SyzClassicTattooManager.writeDataToDevice(data, TattooOrderAction.GETPRINTERPARAMS)
            .onFailure { return Result.failure(it) }
        val value = deferred.await()
        // Checked before indexing, so an empty reply fails cleanly instead of throwing; a 2- or
        // 4-byte reply fails the same way.
        if (value.size != 3) {
            SyzClassicTattooManager.log("查询打印机参数=接收数据=返回数据长度不对==" + MyBleUtils.logByteArray(value), true)
            return Result.failure(TattooParseException(TattooOrderException.GET_PRINTER_PARAMS_FAILED, TattooOrderAction.GETPRINTERPARAMS))
        }
        SyzClassicTattooManager.log("查询打印机参数=接收数据==" + MyBleUtils.logByteArray(value) + "==浓度=" + MyBleUtils.getDensityValue(value[0]))
        val density = value[0]
        val result = Result.success(MyBleUtils.getDensityValue(density).toFloat())
        return result
    } finally {
        SyzClassicTattooManager.notifyProcessor?.setOrderActionState(TattooOrderAction.GETPRINTERPARAMS, false)
        SyzClassicTattooManager.responseDeferred = null
    }
}
