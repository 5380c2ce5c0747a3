/*
 * Runs a status check on the printer and starts the 0506s firmware update only when the check
 * reports PRINTER_DEX_UPDATE_CHECK_OK. The isPrinterDexUpdating flag is set first. Every failure
 * path clears it before calling onUpdateFailed, but the path that starts the update leaves it set.
 * A failure comes either from a state other than OK or from an exception held in the check's
 * Result.
 */
package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.bean.SyzTattooPrinterState
import com.evvetor.syztattooclassic.bean.TattooOrderAction
import com.evvetor.syztattooclassic.bean.TattooOrderException
import com.evvetor.syztattooclassic.bean.TattooParseException
import com.evvetor.syztattooclassic.callback.SyzTattooDexUpdateListener
import com.evvetor.syztattooclassic.utils.MyBleUtils

import java.io.File

/**
 * 描述:固件更新
 */
suspend fun firmwareUpdate05S06SWithSDKTask(
    file: File,
    dexCall: SyzTattooDexUpdateListener
) {
    //标记打印机固件更新中
    SyzClassicTattooManager.isPrinterDexUpdating = true
    val checkFirmwareUpdate = SyzClassicTattooManager.getPrinterStatusBeforeDexUpdate()
    // A Result is either a success or a failure, so exactly one of this block and the
    // exceptionOrNull block below runs.
    if (checkFirmwareUpdate.isSuccess) {
        val checkState = checkFirmwareUpdate.getOrThrow()
        SyzClassicTattooManager.log(message = "固件更新-更新前检查状态=$checkState", isError = false)
        if (checkState == SyzTattooPrinterState.PRINTER_DEX_UPDATE_CHECK_OK) {
            //状态检查通过才尝试升级
            SyzClassicTattooManager.log(message = "固件更新-状态检查成功-开始执行0506s固件更新", isError = false)
            SyzClassicTattooManager.dexUpdate0506s(file, dexCall)
        } else {
            SyzClassicTattooManager.log(
                message = "固件更新-更新前检查状态-不能更新=$checkState"
                , isError = true
            )
            val e: TattooParseException =
                TattooParseException(
                    code = TattooOrderException.FIRMWARE_UPDATE_CHECK_FAILED,
                    orderAction = TattooOrderAction.FIRMWAREUPDATE_ONEPACK
                )
            SyzClassicTattooManager.isPrinterDexUpdating = false
            // checkState is passed along so the caller can see which state blocked the update.
            dexCall.onUpdateFailed(e, checkState)
        }
    }
    val checkException = checkFirmwareUpdate.exceptionOrNull()
    if (checkException != null) {
        // Turns the raw throwable into an exception that carries a code and an orderAction for the
        // log and the callback.
        val e = MyBleUtils.handleTattooException(checkException)
        SyzClassicTattooManager.log(
            message = "固件更新-更新前检查状态=失败=${e.code}==${e.orderAction}",
            isError = true
        )
        SyzClassicTattooManager.isPrinterDexUpdating = false
        dexCall.onUpdateFailed(e, null)
    }
}
