package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.bean.SyzTattooDeviceState
import com.evvetor.syztattooclassic.bean.SyzTattooPrinterState
import com.evvetor.syztattooclassic.bean.TattooOrderAction
import com.evvetor.syztattooclassic.bean.TattooOrderException
import com.evvetor.syztattooclassic.bean.TattooParseException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 经典蓝牙刺青机管理器(单例)。
 */
object SyzClassicTattooManager {

    /** 当前连接的收发处理器 */
    private var curClassicHandler: TattooClassicHandler? = null

    /** 指令回包处理器(指令互斥状态 + 回包分发) */
    private var notifyProcessor: TattooNotifyProcessor? = null

    /**
     * 查询自动关机时间
     */
    private suspend fun queryAutoShutdownTime(): Result<Int> {
        // If notifyProcessor is null, nothing resumes this wait, and the caller's
        // withTimeoutOrNull ends it after 3000 ms as TIMEOUT. The isActive check stops a late
        // reply from resuming a wait that the timeout has already cancelled.
        return suspendCancellableCoroutine { cont ->
            notifyProcessor?.register(TattooOrderAction.GETAUTOSHUTDOWNTIME, 3000) { result ->
                if (cont.isActive) cont.resume(result)
            }
            // The listener is registered before the command is sent, so a reply that arrives at
            // once still finds it.
            curClassicHandler?.getAutoShutDownTime()
        }
    }

    /**
     * 查询电池电量
     */
    private suspend fun queryBatteryPower(): Result<Float> {
        return suspendCancellableCoroutine { cont ->
            notifyProcessor?.register(TattooOrderAction.GETBATTERYLEVEL, 3000) { result ->
                if (cont.isActive) cont.resume(result)
            }
            curClassicHandler?.getBatteryQuantity()
        }
    }

    /**
     * 查询打印机状态
     */
    private suspend fun queryPrinterStatus(): Result<Map<SyzTattooDeviceState, Boolean>> {
        return suspendCancellableCoroutine { cont ->
            notifyProcessor?.register(TattooOrderAction.GETPRINTERSTATUS, 3000) { result ->
                if (cont.isActive) cont.resume(result)
            }
            curClassicHandler?.getPrinterStatus()
        }
    }

    /**
     * 查询打印机状态(打印前面查)
     */
    private suspend fun queryPrinterStatusBeforePrint(): Result<SyzTattooPrinterState> {
        // This sends the same GETPRINTERSTATUS command as queryPrinterStatus; only the Result type
        // the listener delivers differs.
        return suspendCancellableCoroutine { cont ->
            notifyProcessor?.register(TattooOrderAction.GETPRINTERSTATUS, 3000) { result ->
                if (cont.isActive) cont.resume(result)
            }
            curClassicHandler?.getPrinterStatus()
        }
    }

    /**
     * 查询自动关机时间
     */
    suspend fun getAutoShutdownTime(): Result<Int> {
        // The connection is checked before the busy state, so a disconnected device reports
        // DEVICE_DISCONNECTED even while another order is marked as running.
        if (!isBluConnected()) {
            log("查询自动关机时间=蓝牙未连接", true)
            return Result.failure(TattooParseException(TattooOrderException.DEVICE_DISCONNECTED, TattooOrderAction.GETAUTOSHUTDOWNTIME))
        }
        // Only one order may run at a time. Any running action makes this query fail at once with
        // ORDER_ACTIONING instead of waiting for it.
        val currentAction = notifyProcessor?.isOrderActioning()
        if (currentAction != null) {
            log("查询自动关机时间=有${currentAction}方法正在执行=不执行查询")
            return Result.failure(TattooParseException(TattooOrderException.ORDER_ACTIONING, TattooOrderAction.GETAUTOSHUTDOWNTIME))
        }
        notifyProcessor?.setOrderActionState(TattooOrderAction.GETAUTOSHUTDOWNTIME, true)

        // A Result is never null, so null here means only that 3000 ms passed without a reply.
        val result = withTimeoutOrNull(3000L) {
            queryAutoShutdownTime()
        }
        return if (result != null) {
            result
        } else {
            log("查询自动关机时间=超时", true)
            // On timeout this method clears the busy state itself; without it, later queries would
            // keep failing with ORDER_ACTIONING.
            notifyProcessor?.setOrderActionState(TattooOrderAction.GETAUTOSHUTDOWNTIME, false)
            Result.failure(TattooParseException(TattooOrderException.TIMEOUT, TattooOrderAction.GETAUTOSHUTDOWNTIME))
        }
    }

    /**
     * 查询电池电量
     */
    suspend fun getBatteryPower(): Result<Float> {
        if (!isBluConnected()) {
            log("查询电池电量=蓝牙未连接", true)
            return Result.failure(TattooParseException(TattooOrderException.DEVICE_DISCONNECTED, TattooOrderAction.GETBATTERYLEVEL))
        }
        // This uses the same busy rule as getAutoShutdownTime.
        val currentAction = notifyProcessor?.isOrderActioning()
        if (currentAction != null) {
            log("查询电池电量=有${currentAction}方法正在执行=不执行查询")
            return Result.failure(TattooParseException(TattooOrderException.ORDER_ACTIONING, TattooOrderAction.GETBATTERYLEVEL))
        }
        notifyProcessor?.setOrderActionState(TattooOrderAction.GETBATTERYLEVEL, true)

        val result = withTimeoutOrNull(3000L) {
            queryBatteryPower()
        }
        return if (result != null) {
            result
        } else {
            log("查询电池电量=超时", true)
            // Clearing the busy state on timeout keeps later orders from being refused.
            notifyProcessor?.setOrderActionState(TattooOrderAction.GETBATTERYLEVEL, false)
            Result.failure(TattooParseException(TattooOrderException.TIMEOUT, TattooOrderAction.GETBATTERYLEVEL))
        }
    }

    /**
     * 查询打印机状态
     */
    suspend fun getPrinterStatus(): Result<Map<SyzTattooDeviceState, Boolean>> {
        if (!isBluConnected()) {
            log("查询打印机状态=蓝牙未连接", true)
            return Result.failure(TattooParseException(TattooOrderException.DEVICE_DISCONNECTED, TattooOrderAction.GETPRINTERSTATUS))
        }
        // This uses the same busy rule as getAutoShutdownTime.
        val currentAction = notifyProcessor?.isOrderActioning()
        if (currentAction != null) {
            log("查询打印机状态=有${currentAction}方法正在执行=不执行查询")
            return Result.failure(TattooParseException(TattooOrderException.ORDER_ACTIONING, TattooOrderAction.GETPRINTERSTATUS))
        }
        notifyProcessor?.setOrderActionState(TattooOrderAction.GETPRINTERSTATUS, true)

        val result = withTimeoutOrNull(3000L) {
            queryPrinterStatus()
        }
        return if (result != null) {
            result
        } else {
            log("查询打印机状态=超时", true)
            // Clearing the busy state on timeout keeps later orders from being refused.
            notifyProcessor?.setOrderActionState(TattooOrderAction.GETPRINTERSTATUS, false)
            Result.failure(TattooParseException(TattooOrderException.TIMEOUT, TattooOrderAction.GETPRINTERSTATUS))
        }
    }

    /**
     * 查询打印机状态(打印前面查)
     */
    suspend fun getPrinterStatusBeforePrint(): Result<SyzTattooPrinterState> {
        if (!isBluConnected()) {
            log("查询打印机状态=蓝牙未连接", true)
            return Result.failure(TattooParseException(TattooOrderException.DEVICE_DISCONNECTED, TattooOrderAction.GETPRINTERSTATUS))
        }
        // Both printer status queries share GETPRINTERSTATUS, so either one blocks the other while
        // it runs.
        val currentAction = notifyProcessor?.isOrderActioning()
        if (currentAction != null) {
            log("查询打印机状态=有${currentAction}方法正在执行=不执行查询")
            return Result.failure(TattooParseException(TattooOrderException.ORDER_ACTIONING, TattooOrderAction.GETPRINTERSTATUS))
        }
        notifyProcessor?.setOrderActionState(TattooOrderAction.GETPRINTERSTATUS, true)

        val result = withTimeoutOrNull(3000L) {
            queryPrinterStatusBeforePrint()
        }
        return if (result != null) {
            result
        } else {
            log("查询打印机状态=超时", true)
            // Clearing the busy state on timeout keeps later orders from being refused.
            notifyProcessor?.setOrderActionState(TattooOrderAction.GETPRINTERSTATUS, false)
            Result.failure(TattooParseException(TattooOrderException.TIMEOUT, TattooOrderAction.GETPRINTERSTATUS))
        }
    }

}
