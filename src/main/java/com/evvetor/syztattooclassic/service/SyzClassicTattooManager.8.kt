package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.bean.SyzTattooPrinterState
import com.evvetor.syztattooclassic.bean.TattooOrderAction
import com.evvetor.syztattooclassic.bean.TattooOrderException
import com.evvetor.syztattooclassic.bean.TattooParseException
import com.evvetor.syztattooclassic.callback.SyzTattooDexUpdateListener
import com.evvetor.syztattooclassic.utils.MyBleUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 经典纹身机 Manager（单例）
 */
object SyzClassicTattooManager {


    /**
     * 指令通知处理器，记录当前正在执行的指令
     */
    private var notifyProcessor: TattooNotifyProcessor? = null

    /**
     * 固件升级前检查蓝牙设备打印机状态
     *
     */
    suspend fun getPrinterStatusBeforeDexUpdate(): Result<SyzTattooPrinterState> {
        //1、设备未连接
        if (!isBluConnected()) {
            // Connection is checked before the busy flag, so a disconnected device reports
            // DEVICE_DISCONNECTED even while a command is marked running.
            log("固件更新前检查打印机状态=蓝牙未连接", true)
            return Result.failure(TattooParseException(TattooOrderException.DEVICE_DISCONNECTED, TattooOrderAction.GETPRINTERSTATUS))
        }

        //2、当前有指令则不执行查询 指令正在执行
        notifyProcessor?.isOrderActioning()?.let { action ->
            log("固件更新前检查打印机状态=有${action}方法正在执行=不执行查询", false)
            return Result.failure(TattooParseException(TattooOrderException.ORDER_ACTIONING, TattooOrderAction.GETPRINTERSTATUS))
        }



        // The flag is set before waiting so that a concurrent command sees ORDER_ACTIONING. When
        // notifyProcessor is null, both the busy check and this flag are skipped.
        notifyProcessor?.setOrderActionState(TattooOrderAction.GETPRINTERSTATUS, true)


        // If no reply arrives within 3000 ms, withTimeoutOrNull yields null and the run block
        // clears the busy flag, so later commands are not refused with ORDER_ACTIONING.
        return withTimeoutOrNull(3000L) {
            suspendCancellableCoroutine<Result<SyzTattooPrinterState>> { continuation ->

            }
        } ?: run {
            log("固件更新前检查打印机状态=超时", true)
            notifyProcessor?.setOrderActionState(TattooOrderAction.GETPRINTERSTATUS, false)
            Result.failure(TattooParseException(TattooOrderException.TIMEOUT, TattooOrderAction.GETPRINTERSTATUS))
        }

    }


    /**
     * 发送进入升级模式指令，并返回指令发送结果
     */
    private suspend fun enterDexUpdateModel(): Result<Unit> {
        //1、设备未连接
        if (!isBluConnected()) {
            log("开始进入升级模式=蓝牙未连接", true)
            return Result.failure(TattooParseException(TattooOrderException.DEVICE_DISCONNECTED, TattooOrderAction.ENTERUPDATEMODE))
        }

        //2、当前有指令则不执行设置 指令正在执行
        notifyProcessor?.isOrderActioning()?.let {
            log("开始进入升级模式=有${it}方法正在执行=不执行设置", false)
            return Result.failure(TattooParseException(TattooOrderException.ORDER_ACTIONING, TattooOrderAction.ENTERUPDATEMODE))
        }

        //开始执行方法-方法变为执行中
        notifyProcessor?.setOrderActionState(TattooOrderAction.ENTERUPDATEMODE, true)
        return try {
            //3、打包进入升级模式指令
            val orderData = TattooOrder.enterDexUpdateModel()
            log("开始进入升级模式指令==${MyBleUtils.logByteArray(orderData)}")
            //4、发送指令到设备
            writeDataToDevice(orderData, TattooOrderAction.ENTERUPDATEMODE).fold(
                onSuccess = {
                    log("开始进入升级模式=指令发送成功")
                    Result.success(Unit)
                }, onFailure = {
                    log("开始进入升级模式=指令发送失败: ${it.message}")
                    Result.failure(it)
                }
            )

        } catch (e: Exception) {
            log("开始进入升级模式=发生异常: ${e.message}")
            Result.failure(e)
        } finally {
            // Clears the busy flag whether the send succeeds, fails or throws; without it every
            // later command would return ORDER_ACTIONING.
            notifyProcessor?.setOrderActionState(TattooOrderAction.ENTERUPDATEMODE, false)
        }

    }


    /**
     * 发送查询设备指令，3 秒内无返回则超时
     */
    private suspend fun searchPrinter(): Result<String> {
        //1、设备未连接
        if (!isBluConnected()) {
            log("查询设备=蓝牙未连接", true)
            return Result.failure(TattooParseException(TattooOrderException.DEVICE_DISCONNECTED, TattooOrderAction.SEARCHPRINTER))
        }


        //2、当前有指令则不执行扫描 指令正在执行
        notifyProcessor?.isOrderActioning()?.let {
            log("查询设备=有${it}方法正在执行=不执行设置", false)
            return Result.failure(TattooParseException(TattooOrderException.ORDER_ACTIONING, TattooOrderAction.SEARCHPRINTER))
        }

        //开始执行方法-方法变为执行中
        notifyProcessor?.setOrderActionState(TattooOrderAction.SEARCHPRINTER, true)
        return withTimeoutOrNull(3000L) {
            suspendCancellableCoroutine<Result<String>> { continuation ->

            }
        } ?: run {
            log("查询设备=超时", true)
            notifyProcessor?.setOrderActionState(TattooOrderAction.SEARCHPRINTER, false)
            Result.failure(TattooParseException(TattooOrderException.TIMEOUT, TattooOrderAction.SEARCHPRINTER))
        }


    }


    /**
     * 依次发送 0506s 全部数据包，任一包发送失败则返回失败
     */
    private suspend fun prepare0506sSendDataALL(dataAll: List<Pair<Int, ByteArray>>, dexCall: SyzTattooDexUpdateListener?): Result<Boolean> {
        dataAll.forEach { dataPack ->

            val sendEachResult = sendEachPack0506sFirmwareUpdatePrinter(dataPack)

            // Progress treats first as the zero-based pack index: with 4 packs, pack 0 reports 25
            // and pack 3 reports 100. A failure returns from the whole function, so no later pack
            // is sent.
            sendEachResult.fold(
                onSuccess = {

                    //当前发送进度
                    var currentPercent = ((dataPack.first + 1).toFloat() / dataAll.size * 100).toInt()
                    log("0506s发送全部数据=发送第${dataPack.first}包成功==发送进度${currentPercent}%")
                    dexCall?.onUpdateProgress(currentPercent)

                }, onFailure = {
                    log("0506s发送全部数据=发送第${dataPack.first}包失败", true)
                    return Result.failure(it)
                }
            )
        }
        // An empty list returns success without any progress callback.
        return Result.success(true)
    }


}
