package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.bean.TattooOrderAction
import com.evvetor.syztattooclassic.bean.TattooOrderException
import com.evvetor.syztattooclassic.bean.TattooParseException
import kotlinx.coroutines.withTimeoutOrNull

object SyzClassicTattooManager {

    //蓝牙连接管理
    private var connectManager: BleConnectManager3? =null


    //蓝牙通知的数据业务处理
    private var notifyProcessor: TattooNotifyProcessor? = null

    //是否开启debug
    private var switchDebug = false

    //当前设备指令协议版本：1 版本一 ，2 版本二
    private var deviceCommandVersion = 0

    //当前的apk版本
    private var apkVersion = ""

    //当前的设备固件版本
    private var firmwareVersion = ""

    //当前的项目版本号
    private var projectId = 1L

    //是否是重新连接
    private var isReconnect = false

    //是否静默连接
    private var isSilentConnectFlag = false

    private var isLogDetail = false
    private var printErrorCall: ((Throwable) -> Unit)? = null

    /**
     * 获取设备指令协议版本
     * 2 时为 版本二打印指令
     * @return Int
     */
    fun getDeviceCommandVersion(): Int {
        // Stays 0 until assigned, which matches neither protocol version 1 nor 2.
        return deviceCommandVersion
    }

    fun getApkVersion(): String {
        return apkVersion
    }

    fun getFirmwareVersion(): String {
        return firmwareVersion
    }


    /**
     * 设置日志的显示
     * @param enable Boolean
     */
    fun enableLog(enable: Boolean) {
        if(enable){
            // The flag is passed as the string "true" or "false", not as a Boolean.
            TattooPluginLogUtil.showLog("true")
        }else{
            TattooPluginLogUtil.showLog("false")
        }
    }

    /**
     * 打印结果
     *
     */
    private suspend fun waitPrintingComplete2(): Result<ByteArray> {
        // A disconnected device cannot report a result, so fail at once instead of waiting out the
        // timeout.
        if (!isBluConnected()) {
            log("等待打印结果=蓝牙未连接",true)
            return Result.failure(
                TattooParseException(
                    TattooOrderException.DEVICE_DISCONNECTED,
                    TattooOrderAction.WAITPRINTINGCOMPLETE
                )
            )
        }
        //当前是否有方法正在执行
        val orderActioning = notifyProcessor?.isOrderActioning()
        // A non-null value means another order is in progress, and only one may run at a time.
        // With no processor this check passes and no state is set.
        if (orderActioning != null) {
            log("等待打印结果=有" + orderActioning + "方法正在执行=不执行设置")
            return Result.failure(
                TattooParseException(
                    TattooOrderException.ORDER_ACTIONING,
                    TattooOrderAction.WAITPRINTINGCOMPLETE
                )
            )
        }
        // Mark the order as in progress before waiting, so an overlapping call sees it and returns
        // ORDER_ACTIONING.
        notifyProcessor?.apply {
            setOrderActionState(TattooOrderAction.WAITPRINTINGCOMPLETE, true)
        }
        // Waits at most 120000 ms (120 s). The block returns a non-null Result, so
        // withTimeoutOrNull gives null only on timeout, and the elvis branch handles just that
        // case.
        return withTimeoutOrNull(120000) {
            return@withTimeoutOrNull waitPrintingComplete2Block()
        } ?: run {
            log("等待打印结果=超时",true)
            // Only the timeout path clears the WAITPRINTINGCOMPLETE state here, so a timed-out
            // wait does not leave it set.
            notifyProcessor?.setOrderActionState(TattooOrderAction.WAITPRINTINGCOMPLETE, false)
            return@run Result.failure(
                TattooParseException(
                    TattooOrderException.TIMEOUT,
                    TattooOrderAction.WAITPRINTINGCOMPLETE
                )
            )
        }
    }

    private suspend fun waitPrintingComplete(): Result<ByteArray> {
        if (!isBluConnected()) {
            log("等待打印结果=蓝牙未连接",true)
            return Result.failure(
                TattooParseException(
                    TattooOrderException.DEVICE_DISCONNECTED,
                    TattooOrderAction.WAITPRINTINGCOMPLETE
                )
            )
        }
        //当前是否有方法正在执行
        val orderActioning = notifyProcessor?.isOrderActioning()
        if (orderActioning != null) {
            log("等待打印结果=有" + orderActioning + "方法正在执行=不执行设置")
            return Result.failure(
                TattooParseException(
                    TattooOrderException.ORDER_ACTIONING,
                    TattooOrderAction.WAITPRINTINGCOMPLETE
                )
            )
        }
        notifyProcessor?.apply {
            setOrderActionState(TattooOrderAction.WAITPRINTINGCOMPLETE, true)
        }
        // Same 120 s limit and timeout cleanup as waitPrintingComplete2.
        return withTimeoutOrNull(120000) {
            return@withTimeoutOrNull waitPrintingCompleteBlock()
        } ?: run {
            log("等待打印结果=超时",true)
            notifyProcessor?.setOrderActionState(TattooOrderAction.WAITPRINTINGCOMPLETE, false)
            return@run Result.failure(
                TattooParseException(
                    TattooOrderException.TIMEOUT,
                    TattooOrderAction.WAITPRINTINGCOMPLETE
                )
            )
        }
    }

    /**
     * 等待打印结果
     * @return Result<ByteArray>
     */
    private suspend fun waitPrintingComplete3(): Result<ByteArray> {
        if (!isBluConnected()) {
            log("等待打印结果=蓝牙未连接",true)
            return Result.failure(
                TattooParseException(
                    TattooOrderException.DEVICE_DISCONNECTED,
                    TattooOrderAction.WAITPRINTINGCOMPLETE
                )
            )
        }
        //当前是否有方法正在执行
        val orderActioning = notifyProcessor?.isOrderActioning()
        if (orderActioning != null) {
            log("等待打印结果=有" + orderActioning + "方法正在执行=不执行设置",true)
            return Result.failure(
                TattooParseException(
                    TattooOrderException.ORDER_ACTIONING,
                    TattooOrderAction.WAITPRINTINGCOMPLETE
                )
            )
        }
        notifyProcessor?.setOrderActionState(TattooOrderAction.WAITPRINTINGCOMPLETE, true)
        // Same 120 s limit and timeout cleanup as the other wait variants.
        return withTimeoutOrNull(120000) {
            return@withTimeoutOrNull waitPrintingComplete3Block()
        } ?: run {
            log("等待打印结果=超时",true)
            notifyProcessor?.setOrderActionState(TattooOrderAction.WAITPRINTINGCOMPLETE, false)
            return@run Result.failure(
                TattooParseException(
                    TattooOrderException.TIMEOUT,
                    TattooOrderAction.WAITPRINTINGCOMPLETE
                )
            )
        }
    }

    /**
     * 设置打印错误回调
     * @param call Function1<Throwable, Unit>
     */
    fun setPrintErrorCall( call: (Throwable) -> Unit) {
        // Replaces any earlier callback; only one is kept.
        printErrorCall = call
    }



}
