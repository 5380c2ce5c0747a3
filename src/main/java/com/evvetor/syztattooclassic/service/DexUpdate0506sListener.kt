/*
 * Adapts the firmware SDK's UpdateListener callbacks for the 0506s printer to the app's
 * SyzTattooDexUpdateListener, logging each event. The SDK calls onStart and onProgress, then ends
 * with either onError or onComplete. Both of those compute elapsed time from the startTime given
 * by the caller and clear the manager's shared isPrinterDexUpdating flag, so the flag is reset
 * whichever way the update ends.
 */
package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.bean.TattooOrderException
import com.evvetor.syztattooclassic.bean.TattooParseException
import com.evvetor.syztattooclassic.callback.SyzTattooDexUpdateListener
import com.evrivia.firmware.callback.UpdateListener

/**
 * startTime is a System.currentTimeMillis value taken by the caller, and both durations below are
 * measured from it.
 */
internal class DexUpdate0506sListener(
    private val dexCall: SyzTattooDexUpdateListener,
    private val startTime: Long
) :
    UpdateListener {
    override fun onStart() {
        SyzClassicTattooManager.log(message = "固件更新0506s-开始")
        //触发固件升级开始
        dexCall.onUpdateStart()
    }

    /**
     * The percentage is forwarded unchanged, so its range is whatever the SDK reports.
     */
    override fun onProgress(percentage: Int) {
        SyzClassicTattooManager.log(message = "0506固件更新-进度=${percentage}%")
        //触发升级的进度,此处为百分比进度
        dexCall.onUpdateProgress(percentage)
    }

    override fun onError(errorCode: Int) {
        //触发升级失败
        val useTime = System.currentTimeMillis() - startTime
        //原因code
        // 0x01	文件大小异常
        // 0x02	文件md5校验不通过
        // 0x03	更新文件md5与当前固件相同
        // 0x04	协议解析错误
        val tattooOrderException: TattooParseException = when (errorCode) {
            1 -> {
                SyzClassicTattooManager.log(
                    "固件更新0506s-文件大小异常", isError = true
                )
                TattooParseException(TattooOrderException.FIRMWARE_UPDATE_SDK0506_FAILED_ERROR_01, null)
            }

            2 -> {
                SyzClassicTattooManager.log(
                    "固件更新0506s-文件md5校验不通过", isError = true
                )
                TattooParseException(TattooOrderException.FIRMWARE_UPDATE_SDK0506_FAILED_ERROR_02, null)
            }

            3 -> {
                SyzClassicTattooManager.log(
                    "固件更新0506s-更新文件MD5与当前固件相同", isError = true
                )
                TattooParseException(TattooOrderException.FIRMWARE_UPDATE_SDK0506_FAILED_ERROR_03, null)
            }

            4 -> {
                SyzClassicTattooManager.log(
                    "固件更新0506s-协议解析错误", isError = true
                )
                TattooParseException(TattooOrderException.FIRMWARE_UPDATE_SDK0506_FAILED_ERROR_04, null)
            }

            else -> {
                SyzClassicTattooManager.log(
                    "固件更新0506s-未知错误code=$errorCode", isError = true
                )
                TattooParseException(TattooOrderException.FIRMWARE_UPDATE_SDK0506_FAILED_UNKNOW, null)
            }
        }
        // useTime / 1000 is integer division, so 2999 ms is logged as 2 seconds.
        SyzClassicTattooManager.log(
            "固件更新0506s-=失败-失败原因-$errorCode,耗时=${useTime / 1000}秒=${tattooOrderException.code}==${tattooOrderException.orderAction}",
            isError = true
        )
        //打印机固件更新停止
        SyzClassicTattooManager.isPrinterDexUpdating = false
        dexCall.onUpdateFailed(
            tattooOrderException, null
        )
    }

    /**
     * Unlike the failure path, this clears the flag only after onUpdateSuccess returns, so the
     * flag still reads true inside that callback.
     */
    override fun onComplete() {
        val useTime = System.currentTimeMillis() - startTime
        SyzClassicTattooManager.log("固件更新0506s-更新完成,耗时=${useTime / 1000}秒", isError = false)
        //触发升级完成
        dexCall.onUpdateSuccess()
        //打印机固件更新停止
        SyzClassicTattooManager.isPrinterDexUpdating = false
    }
}
