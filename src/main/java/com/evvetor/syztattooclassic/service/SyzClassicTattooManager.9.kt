package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.bean.Tattoo0506sDex
import com.evvetor.syztattooclassic.bean.TattooOrderAction
import com.evvetor.syztattooclassic.bean.TattooOrderException
import com.evvetor.syztattooclassic.bean.TattooParseException
import java.io.File
import kotlinx.coroutines.withTimeoutOrNull

// This file shows part 7 of 13 of the SyzClassicTattooManager object. This part holds the
// suspending firmware-update steps (prepare, confirm, send each pack, erase memory), each run
// under a 3 second timeout and guarded by the order-action state of the notify processor.
// Members used here but declared in other parts:
//   fun isBluConnected(): Boolean
//   fun log(s: String, error: Boolean)
object SyzClassicTattooManager {

    /**
     * While this is null, the busy check and the state updates are skipped, so commands run
     * without the overlap guard.
     */
    internal var notifyProcessor: TattooNotifyProcessor? = null

    /**
     * 0506s准备开始固件升级
     */
    private suspend fun prepare0506sFirmwareUpdatePrinter(file: File): Result<Tattoo0506sDex> {
        var printCommand = TattooOrderAction.PREPAREFIRMWAREUPDATE0506S
        // The connection is checked before the busy flag, so a disconnected call leaves the state
        // untouched.
        if (!isBluConnected()) {
            log("0506s准备开始升级=蓝牙未连接", true)
            return Result.failure(TattooParseException(TattooOrderException.DEVICE_DISCONNECTED, printCommand))
        }
        // A non-null value means another action is in progress, and the let returns from the
        // function before this command is marked busy.
        notifyProcessor?.isOrderActioning()?.let {
            log("0506s准备开始升级=有${it}方法正在执行=不执行设置")
            return Result.failure(TattooParseException(TattooOrderException.ORDER_ACTIONING, printCommand))
        }
        // Marking the command busy before the timed wait makes overlapping calls fail with
        // ORDER_ACTIONING.
        notifyProcessor?.setOrderActionState(printCommand, true)
        // withTimeoutOrNull yields null only when the 3000 ms limit expires, because the task
        // itself returns a non-null Result.
        val taskResult: Result<Tattoo0506sDex>? = withTimeoutOrNull(3 * 1000L) {
            prepare0506sFirmwareUpdateTask(file)
        }
        // When the task finishes in time, its Result is returned as is and the busy flag is not
        // cleared in this method.
        return if (taskResult != null) {
            taskResult
        } else {
            log("0506s准备开始升级=超时", true)
            notifyProcessor?.setOrderActionState(printCommand, false)
            Result.failure(TattooParseException(TattooOrderException.TIMEOUT, printCommand))
        }
    }

    /**
     * 0506s确认固件升级完成
     */
    private suspend fun confirm0506sFirmwareUpdateCompletedPrinter(): Result<Boolean> {
        var printCommand = TattooOrderAction.PREPAREFIRMWAREUPDATE0506S_CONFIRM_COMPLETED
        if (!isBluConnected()) {
            log("0506s确认完成=蓝牙未连接", true)
            return Result.failure(TattooParseException(TattooOrderException.DEVICE_DISCONNECTED, printCommand))
        }
        notifyProcessor?.isOrderActioning()?.let {
            log("0506s确认完成=有${it}方法正在执行=不执行设置")
            return Result.failure(TattooParseException(TattooOrderException.ORDER_ACTIONING, printCommand))
        }
        notifyProcessor?.setOrderActionState(printCommand, true)
        val taskResult: Result<Boolean>? = withTimeoutOrNull(3 * 1000L) {
            confirm0506sFirmwareUpdateCompletedTask()
        }
        return if (taskResult != null) {
            taskResult
        } else {
            // A timeout here means the firmware update has completed
            log("0506s确认完成=超时", true)
            // Unlike the other steps, this timeout is reported as success, so callers never see
            // TIMEOUT for the completion confirmation.
            log("0506s确认完成（超时就是固件更新完成）=固件更新成功")
            // The busy flag is cleared on timeout so the next command is not rejected as
            // ORDER_ACTIONING.
            notifyProcessor?.setOrderActionState(printCommand, false)
            Result.success(true)
        }
    }

    /**
     * 0506s固件升级：发送每一包数据
     */
    private suspend fun sendEachPack0506sFirmwareUpdatePrinter(dataPack: Pair<Int, ByteArray>): Result<Int> {
        var printCommand = TattooOrderAction.PREPAREFIRMWAREUPDATE0506S_EachPack
        if (!isBluConnected()) {
            log("0506s准备开始升级=蓝牙未连接", true)
            return Result.failure(TattooParseException(TattooOrderException.DEVICE_DISCONNECTED, printCommand))
        }
        notifyProcessor?.isOrderActioning()?.let {
            log("0506s准备开始升级=有${it}方法正在执行=不执行设置")
            return Result.failure(TattooParseException(TattooOrderException.ORDER_ACTIONING, printCommand))
        }
        notifyProcessor?.setOrderActionState(printCommand, true)
        val taskResult: Result<Int>? = withTimeoutOrNull(3 * 1000L) {
            sendEachPackTask(dataPack)
        }
        return if (taskResult != null) {
            taskResult
        } else {
            log("0506s准备开始升级=超时", true)
            notifyProcessor?.setOrderActionState(printCommand, false)
            Result.failure(TattooParseException(TattooOrderException.TIMEOUT, printCommand))
        }
    }

    /**
     * 擦除内存的指令
     */
    private suspend fun eraseMemory(fileSizeInB: Int): Result<String> {
        var printCommand = TattooOrderAction.ERASEMEMORY
        if (!isBluConnected()) {
            log("擦除内存的指令=蓝牙未连接", true)
            return Result.failure(TattooParseException(TattooOrderException.DEVICE_DISCONNECTED, printCommand))
        }
        notifyProcessor?.isOrderActioning()?.let {
            log("擦除内存的指令=有${it}方法正在执行=不执行设置")
            return Result.failure(TattooParseException(TattooOrderException.ORDER_ACTIONING, printCommand))
        }
        notifyProcessor?.setOrderActionState(printCommand, true)
        val taskResult: Result<String>? = withTimeoutOrNull(3 * 1000L) {
            eraseMemoryTask(fileSizeInB)
        }
        return if (taskResult != null) {
            taskResult
        } else {
            log("擦除内存的指令=超时", true)
            notifyProcessor?.setOrderActionState(printCommand, false)
            Result.failure(TattooParseException(TattooOrderException.TIMEOUT, printCommand))
        }
    }
}
