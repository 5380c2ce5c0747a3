package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.bean.TattooOrderAction
import com.evvetor.syztattooclassic.bean.TattooOrderException
import com.evvetor.syztattooclassic.bean.TattooParseException
import com.evvetor.syztattooclassic.callback.SyzTattooDexUpdateListener
import com.evvetor.syztattooclassic.tools.Connection
import com.evvetor.syztattooclassic.utils.InnerException
import com.evvetor.syztattooclassic.utils.MyBleUtils
import com.evvetor.syztattooclassic.utils.fileToByteArray
import com.evrivia.firmware.LJFirmwareUpdater
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Process-wide state: one connection and one notify processor serve every command, so the busy
 * check below applies across all callers.
 */
object SyzClassicTattooManager {
    ///连接工具
    var connection: Connection? = null

    ///通知解析工具
    var notifyProcessor: TattooNotifyProcessor? = null

    /**
     * 是否正在升级打印机dex.05.06S
     */
    var isPrinterDexUpdating: Boolean = false
    var dex0506sIndex: Int = 0


    //# region [重启设备]

    /**
     * 重启设备
     */
    private suspend fun restartDevice(): Result<Unit> {
        //1 判断是否连接蓝牙
        if (!isBluConnected()) {
            log("重启设备的指令=蓝牙未连接", true)
            return Result.failure(TattooParseException(TattooOrderException.DEVICE_DISCONNECTED, TattooOrderAction.REBOOTDEVICE))
        }
        //2 判断是否在执行指令动作
        val isOrderAction = notifyProcessor?.isOrderActioning()
        // A non-null value is the action already running. With no notifyProcessor this is also
        // null, so the restart proceeds.
        if (isOrderAction != null) {
            log("重启设备的指令=有${isOrderAction}方法正在执行=不执行设置", false)
            return Result.failure(TattooParseException(TattooOrderException.ORDER_ACTIONING, TattooOrderAction.REBOOTDEVICE))
        }

        //3 设置正在执行
        this.notifyProcessor?.setOrderActionState(TattooOrderAction.REBOOTDEVICE, true)

        try {
            //4 拿到待写入指令
            val data = TattooOrder.restartDeviceOrder()
            log("重启设备的指令==${MyBleUtils.logByteArray(data)}", false)
            val result = writeDataToDevice(data, TattooOrderAction.REBOOTDEVICE)
            return result.fold(
                onSuccess = {
                    //成功
                    log("重启设备的指令=指令发送成功", false)
                    Result.success(Unit)
                },
                onFailure = { exception ->
                    log("重启设备的指令=指令发送失败: ${exception.message}", false)
                    Result.failure(exception)
                }
            )
        } catch (e: Exception) {
            log("重启设备的指令=发生异常: ${e.message}", false)
            return Result.failure(e)
        } finally {
            // Runs on success, failure and exception alike, so the busy flag is always cleared and
            // later commands are not refused with ORDER_ACTIONING.
            this.notifyProcessor?.setOrderActionState(TattooOrderAction.REBOOTDEVICE, false)
        }
    }

    //# endregion [重启设备]

    //# region [0506s 固件更新 SDK]

    /**
     * 写入数据
     */
    private fun send0506sDexData(data: ByteArray) {
        connection?.write(null, data, null)
    }

    /**
     * 固件更新
     */
    fun dexUpdate0506s(file: File, dexCall: SyzTattooDexUpdateListener) {
        // Resets the shared packet index so a new update does not continue from an earlier run's
        // position.
        dex0506sIndex = 0
        val startTime = System.currentTimeMillis()
        LJFirmwareUpdater.doUpdateFirmware(file, DexSendDataAdapter(dexCall), DexUpdateProgressListener(dexCall, startTime))
    }

    /**
     * 固件更新-SDK
     */
    fun firmwareUpdate05S06SWithSDK(file: File, dexCall: SyzTattooDexUpdateListener) {
        // Returns at once and does the work on the IO dispatcher; the outcome reaches the caller
        // only through dexCall.
        CoroutineScope(Dispatchers.IO).launch {
            firmwareUpdate05S06SWithSDKTask(file, dexCall)
        }
    }

    //# endregion [0506s 固件更新 SDK]

    //# region [0506s 固件更新非 SDK]


    private suspend fun firmwareUpdate05S06SWithNoSDK(file: File, dexCall: SyzTattooDexUpdateListener?) {
        isPrinterDexUpdating = true
        //1 准备升级
        val result = prepare0506sFirmwareUpdatePrinter(file)
        // Each step runs only if the previous one succeeded. A failure without an exception
        // becomes InnerException, so the error path below always has something to report.
        val result2 = if (result.isFailure) {
            //获取结果失败
            Result.failure(result.exceptionOrNull() ?: InnerException())
        } else {
            //2 获取dex结果
            val dex = result.getOrNull()
            if (dex == null) {
                Result.failure(InnerException())
            } else {
                //3根据dex拼成动态数组
                val fileData = fileToByteArray(file)
                val dataAll = TattooOrder.handle0506sFirmwareData(fileData, dex)
                //4开始发送指令
                prepare0506sSendDataALL(dataAll, dexCall)
            }
        }
        //5 完成升级
        val result3 = if (result2.isFailure) {
            //获取结果失败
            Result.failure(result2.exceptionOrNull() ?: InnerException())
        } else if (result2.getOrNull() == null) {
            // A success that carries a null value is also treated as a failure.
            Result.failure(InnerException())
        } else {
            //6 确认升级完成
            confirm0506sFirmwareUpdateCompletedPrinter()
        }
        // isSuccess and a non-null exception are exclusive, so dexCall receives exactly one of
        // onUpdateSuccess or onUpdateFailed.
        if (result3.isSuccess) {
            //更新成功
            log("0506s-固件更新-更新完成",false)
            dexCall?.onUpdateSuccess()
        }
        result3.exceptionOrNull()?.let {
            isPrinterDexUpdating = true
            val handleException = MyBleUtils.handleTattooException(it)
            log("0506s-固件更新-更新前检查状态=失败=${handleException.code}==${handleException.orderAction}",true)
            isPrinterDexUpdating = false
            dexCall?.onUpdateFailed(handleException, null)
        }
    }

    //# endregion [0506s 固件更新非 SDK]
}
