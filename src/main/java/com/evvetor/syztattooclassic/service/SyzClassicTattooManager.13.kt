package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.bean.TattooOrderAction
import com.evvetor.syztattooclassic.bean.TattooOrderException
import com.evvetor.syztattooclassic.bean.TattooParseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withTimeoutOrNull

// This file shows part of the SyzClassicTattooManager object: the printer density,
// auto shutdown time, factory reset and firmware version commands, plus the printing
// state checks and the battery report looper. The rest of the object is in other files.
//
// Members from other parts that this code uses:
//   fun isBluConnected(): Boolean
//   fun log(s: String, error: Boolean = false)
object SyzClassicTattooManager {
    /**
     * When false, registering and unregistering the battery looper only log or do nothing.
     */
    private var isStartBatteryReport = true

    //是否正在打印
    private var isPrinterPrinting = false

    //是否正在升级dex
    internal var isPrinterDexUpdating = false

    private val tattooBatteryReporter = TattooBatteryReporter()

    //通知处理器
    internal var notifyProcessor: TattooNotifyProcessor? = null

    /**
     * 设置打印机浓度
     * @param density Int 浓度
     * @return Result<ByteArray> 蓝牙返回数据
     */
    suspend fun setPrinterDensity(density: Int): Result<ByteArray> {
        // The connection is checked before the busy check, so a disconnected call never sets the
        // busy flag.
        if (!isBluConnected()) {
            log("设置打印机浓度=蓝牙未连接", true)
            return Result.failure(
                TattooParseException(
                    TattooOrderException.DEVICE_DISCONNECTED,
                    TattooOrderAction.SETPRINTERDENSITY
                )
            )
        }

        // A non-null value names the action already in progress. If notifyProcessor is null, the
        // check passes and the state calls become no-ops.
        val currentActioning = notifyProcessor?.isOrderActioning()
        if (currentActioning != null) {
            log("设置打印机浓度=有${currentActioning}方法正在执行=不执行设置")
            return Result.failure(
                TattooParseException(
                    TattooOrderException.ORDER_ACTIONING,
                    TattooOrderAction.SETPRINTERDENSITY
                )
            )
        }
        // Marking this action busy before sending makes other commands that check isOrderActioning
        // fail fast while it runs.
        notifyProcessor?.setOrderActionState(TattooOrderAction.SETPRINTERDENSITY, true)
        // A null result means the 3000 ms limit passed and the send was cancelled. A returned
        // Result, success or failure, goes back to the caller unchanged, and the busy flag set
        // above is not cleared here in that case.
        val result = withTimeoutOrNull(3000) {
            sendPrinterDensity(density)
        }
        if (result != null) {
            return result
        }
        log("设置打印机浓度=超时", true)
        // Clearing the flag on timeout lets later commands run instead of being rejected with
        // ORDER_ACTIONING.
        notifyProcessor?.setOrderActionState(TattooOrderAction.SETPRINTERDENSITY, false)
        return Result.failure(
            TattooParseException(
                TattooOrderException.TIMEOUT,
                TattooOrderAction.SETPRINTERDENSITY
            )
        )
    }

    /**
     * 设置自动关机时间
     * @param  time 时间
     * @return Result<ByteArray> 蓝牙返回数据
     */
    suspend fun setAutoShutdownTime(time: Int): Result<ByteArray> {
        if (!isBluConnected()) {
            log("设置自动关机时间=蓝牙未连接", true)
            return Result.failure(
                TattooParseException(
                    TattooOrderException.DEVICE_DISCONNECTED,
                    TattooOrderAction.SETAUTOSHUTDOWNTIME
                )
            )
        }

        val currentActioning = notifyProcessor?.isOrderActioning()
        if (currentActioning != null) {
            log("设置自动关机时间=有${currentActioning}方法正在执行=不执行设置")
            return Result.failure(
                TattooParseException(
                    TattooOrderException.ORDER_ACTIONING,
                    TattooOrderAction.SETAUTOSHUTDOWNTIME
                )
            )
        }
        notifyProcessor?.setOrderActionState(TattooOrderAction.SETAUTOSHUTDOWNTIME, true)
        // Same timeout and flag handling as setPrinterDensity.
        val result = withTimeoutOrNull(3000) {
            sendAutoShutdownTime(time)
        }
        if (result != null) {
            return result
        }
        log("设置自动关机时间" + time + "=超时", true)
        notifyProcessor?.setOrderActionState(TattooOrderAction.SETAUTOSHUTDOWNTIME, false)
        return Result.failure(
            TattooParseException(
                TattooOrderException.TIMEOUT,
                TattooOrderAction.SETAUTOSHUTDOWNTIME
            )
        )
    }

    /**
     * 恢复出厂设置
     * @return Result<ByteArray> 蓝牙返回数据
     */
    suspend fun restoreFactorySettings(): Result<ByteArray> {
        if (!isBluConnected()) {
            log("恢复出厂设置=蓝牙未连接", true)
            return Result.failure(
                TattooParseException(
                    TattooOrderException.DEVICE_DISCONNECTED,
                    TattooOrderAction.RESTOREFACTORYSETTINGS
                )
            )
        }

        val currentActioning = notifyProcessor?.isOrderActioning()
        if (currentActioning != null) {
            log("恢复出厂设置=有${currentActioning}方法正在执行=不执行设置")
            return Result.failure(
                TattooParseException(
                    TattooOrderException.ORDER_ACTIONING,
                    TattooOrderAction.RESTOREFACTORYSETTINGS
                )
            )
        }
        notifyProcessor?.setOrderActionState(TattooOrderAction.RESTOREFACTORYSETTINGS, true)
        // Same timeout and flag handling as setPrinterDensity.
        val result = withTimeoutOrNull(3000) {
            sendRestoreFactorySettings()
        }
        if (result != null) {
            return result
        }
        log("恢复出厂设置=超时", true)
        notifyProcessor?.setOrderActionState(TattooOrderAction.RESTOREFACTORYSETTINGS, false)
        return Result.failure(
            TattooParseException(
                TattooOrderException.TIMEOUT,
                TattooOrderAction.RESTOREFACTORYSETTINGS
            )
        )
    }

    /**
     * 获取监听是否正在打印
     */
    internal fun isPrinterPrinting(): Boolean = isPrinterPrinting

    /**
     * 设备是否正在升级
     */
    internal suspend fun isDexUpdating(): Boolean = isPrinterDexUpdating

    /**
     * 除去获取电量是否有其它方法正在执行
     * @return Boolean
     */
    internal suspend fun isOrderActionIngExceptGetBatteryPower(): Boolean {
        // The battery query is ignored here so that the looper's own request does not count as a
        // busy command.
        val notify = notifyProcessor?.isOrderActioningExceptGetPower()
        if (notify != null) {
            log("电量循环上报=有${notify}方法正在执行==", true)
            return true
        }
        return false
    }

    /**
     * 启动电量循环上报
     */
    internal fun registerBatteryLooper() {
        if (isStartBatteryReport) {
            log("电量循环上报=启动")
            // Each call builds a new IO scope. The lambdas let the reporter read the current
            // connection, printing, update and busy state on every round.
            tattooBatteryReporter.startBatteryReporting(CoroutineScope(Dispatchers.IO)
                , { isBluConnected() }
                , { isPrinterPrinting() }
                , { isDexUpdating() }
                , { isOrderActionIngExceptGetBatteryPower() }
                , { getBatteryPower() }
                , { power -> onBatteryPowerReported(power) }
            )
        } else {
            log("电量循环上报=未开启")
        }
    }

    /**
     * 停止电量循环
     */
    internal fun unregisterBatteryLooper() {
        if (isStartBatteryReport) {
            log("电量循环上报=停止")
            tattooBatteryReporter.stopBatteryReporting()
        }
    }

    /**
     * 计算百分比
     * @param count Int 下标
     * @param totalCount Int 总值
     * @return Int
     */
    private fun calculatePercentage(count: Int, totalCount: Int): Int {
        // A zero total returns 0 instead of dividing by zero.
        if (totalCount == 0) {
            return 0
        }
        // Integer division truncates, so 3 of 12 gives 25 and 1 of 3 gives 33. count * 100
        // overflows Int once count exceeds 21474836.
        return (count * 100) / totalCount
    }

    /**
     * 查询固件版本
     * @return Result<String>
     */
    suspend fun getFirmwareVersion(): Result<String> {
        if (!isBluConnected()) {
            log("查询固件版本=蓝牙未连接", true)
            return Result.failure(
                TattooParseException(
                    TattooOrderException.DEVICE_DISCONNECTED,
                    TattooOrderAction.GETFIRMWAREVERSION
                )
            )
        }

        val currentActioning = notifyProcessor?.isOrderActioning()
        if (currentActioning != null) {
            log("查询固件版本=有${currentActioning}方法正在执行=不执行查询")
            return Result.failure(
                TattooParseException(
                    TattooOrderException.ORDER_ACTIONING,
                    TattooOrderAction.GETFIRMWAREVERSION
                )
            )
        }

        notifyProcessor?.setOrderActionState(TattooOrderAction.GETFIRMWAREVERSION, true)
        // Same timeout and flag handling as setPrinterDensity, but the result is the version
        // string.
        val result = withTimeoutOrNull(3000) {
            requestFirmwareVersion()
        }
        if (result != null) {
            return result
        }
        log("查询固件版本=超时", true)
        notifyProcessor?.setOrderActionState(TattooOrderAction.GETFIRMWAREVERSION, false)
        return Result.failure(
            TattooParseException(
                TattooOrderException.TIMEOUT,
                TattooOrderAction.GETFIRMWAREVERSION
            )
        )
    }
}
