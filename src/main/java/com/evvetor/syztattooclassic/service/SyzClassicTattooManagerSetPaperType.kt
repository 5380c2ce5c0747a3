/*
 * Sets the printer's paper type for a given printer mode. The command bytes come from
 * TattooOrder.setPaperType and are written to the device. The code then suspends until the shared
 * responseDeferred receives a reply. Only the text "ok", in any case, is success; anything else
 * maps to SET_PAPER_TYPE_FAILED. The deferred is installed first and cleared in finally, the same
 * lifecycle the other commands use.
 */
package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.bean.SyzTattooPaperType
import com.evvetor.syztattooclassic.bean.SyzTattooPrinterMode
import com.evvetor.syztattooclassic.bean.TattooOrderAction
import com.evvetor.syztattooclassic.bean.TattooOrderException
import com.evvetor.syztattooclassic.bean.TattooParseException
import com.evvetor.syztattooclassic.utils.MyBleUtils
import kotlinx.coroutines.CompletableDeferred

internal suspend fun SyzClassicTattooManager.setPaperTypeOrder(
    printerMode: SyzTattooPrinterMode,
    paperType: SyzTattooPaperType

): Result<ByteArray> {
    val deferred = CompletableDeferred<ByteArray>()
    responseDeferred = deferred
    try {

        // Both the mode and the paper type are encoded into a single command, so one reply
        // confirms the pair.
        val write = TattooOrder.setPaperType(printerMode, paperType)
        writeDataToDevice(
            write,
            TattooOrderAction.SETPAPERTYPE
        ).onFailure {
            // A failed write returns at once, but finally still resets the SETPAPERTYPE flag and
            // the slot.
            return Result.failure(it)
        }
        val result = deferred.await()

        log("设置纸张类型=接收数据==${MyBleUtils.logByteArray(result)}==${MyBleUtils.byteArrayToString(result)}")

        // The reply is decoded as a string and lowercased, so "OK" and "Ok" both succeed and any
        // other text fails.
        if (MyBleUtils.byteArrayToString(result).lowercase() == "ok") {
            log("设置纸张类型${printerMode}=${paperType}=成功")
            return Result.success(result)
        } else {
            log("设置纸张类型${printerMode}=${paperType}=失败")
            return Result.failure(
                TattooParseException(
                    TattooOrderException.SET_PAPER_TYPE_FAILED,
                    TattooOrderAction.SETPAPERTYPE
                )
            )
        }

    } finally {
        // Resetting the action state and the slot here lets the next command install its own
        // deferred.
        notifyProcessor?.setOrderActionState(TattooOrderAction.SETPAPERTYPE, false)
        responseDeferred = null
    }
}
