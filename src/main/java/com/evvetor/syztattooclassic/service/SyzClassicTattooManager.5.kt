package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.bean.SyzTattooPaperType
import com.evvetor.syztattooclassic.bean.SyzTattooPrinterMode
import com.evvetor.syztattooclassic.bean.TattooOrderAction
import com.evvetor.syztattooclassic.bean.TattooOrderException
import com.evvetor.syztattooclassic.bean.TattooParseException
import com.evvetor.syztattooclassic.utils.MyBleUtils
import kotlinx.coroutines.withTimeoutOrNull

/**
 * @desc 纹身打印机
 */
object SyzClassicTattooManager {

    /**
     * While null, the busy check never blocks and no command state is recorded.
     */
    private var notifyProcessor: TattooNotifyProcessor? = null

    /**
     * 走一段纹身纸
     */
    suspend fun feedPaperDot(): Result<Unit> {
        // Connection is checked before the busy state, so a disconnected device always reports
        // DEVICE_DISCONNECTED.
        if(!isBluConnected()){
            log("走纸=蓝牙未连接",true)
            return Result.failure<Unit>(TattooParseException(TattooOrderException.DEVICE_DISCONNECTED,TattooOrderAction.FEEDPAPERDOT))
        }
        // A non-null value is the command still running; only one command may run at a time, and a
        // new one is refused rather than queued.
        val orderActioning = notifyProcessor?.isOrderActioning()
        if (orderActioning != null){
            log("走纸=有${orderActioning}方法正在执行=不执行设置")
            return Result.failure<Unit>(TattooParseException(TattooOrderException.ORDER_ACTIONING,TattooOrderAction.FEEDPAPERDOT))
        }
        notifyProcessor?.setOrderActionState(TattooOrderAction.FEEDPAPERDOT,true)
        return try {
            val orderSet = TattooOrder.feedPaperDot()
            writeDataToDevice(orderSet, TattooOrderAction.FEEDPAPERDOT)
                .onSuccess {
                    log("走纸=指令发送成功")
                }
                .onFailure {
                    log("走纸=指令发送失败=${MyBleUtils.handleTattooException(it)}")
                    // This return leaves feedPaperDot itself, not only the lambda, so a send
                    // failure is returned as is; the finally block still runs.
                    return Result.failure<Unit>(it)
                }
            Result.success(Unit)
        } catch (e: Exception) {
            log("走纸=发生异常: ${e.message}")
            return Result.failure<Unit>(e)
        } finally {
            // Always clears the busy flag, on success, failure or exception, so a failed feed does
            // not block every later command.
            notifyProcessor?.setOrderActionState(TattooOrderAction.FEEDPAPERDOT,false)
        }
    }

    /**
     * 设置纸张类型
     */
    suspend fun setPaperType(printerMode: SyzTattooPrinterMode,paperType: SyzTattooPaperType):Result<ByteArray> {
        if(!isBluConnected()){
            log("设置纸张类型=蓝牙未连接",true)
            return Result.failure(TattooParseException(TattooOrderException.DEVICE_DISCONNECTED,TattooOrderAction.SETPAPERTYPE))
        }
        val orderActioning = notifyProcessor?.isOrderActioning()
        if (orderActioning != null){
            log("设置纸张类型=有${orderActioning}方法正在执行=不执行设置")
            return Result.failure(TattooParseException(TattooOrderException.ORDER_ACTIONING,TattooOrderAction.SETPAPERTYPE))
        }
        notifyProcessor?.setOrderActionState(TattooOrderAction.SETPAPERTYPE,true)
        // After 3000 ms the block is cancelled and yields null, which is reported as a TIMEOUT
        // failure for SETPAPERTYPE.
        return withTimeoutOrNull(3000){
            setPaperTypeOrder(printerMode, paperType)
        } ?: Result.failure(TattooParseException(TattooOrderException.TIMEOUT,TattooOrderAction.SETPAPERTYPE))
    }

    /**
     * 失能打印机
     */
    suspend fun disablePrinter(): Result<Unit> {
        if(!isBluConnected()){
            log("失能打印机=蓝牙未连接",true)
            return Result.failure<Unit>(TattooParseException(TattooOrderException.DEVICE_DISCONNECTED,TattooOrderAction.DISABLEPRINTER))
        }
        val orderActioning = notifyProcessor?.isOrderActioning()
        if (orderActioning != null){
            log("失能打印机=有${orderActioning}方法正在执行=不执行设置")
            return Result.failure<Unit>(TattooParseException(TattooOrderException.ORDER_ACTIONING,TattooOrderAction.DISABLEPRINTER))
        }
        notifyProcessor?.setOrderActionState(TattooOrderAction.DISABLEPRINTER,true)
        return try {
            val orderSet = TattooOrder.disablePrinter()
            writeDataToDevice(orderSet, TattooOrderAction.DISABLEPRINTER)
                .onSuccess {
                    log("失能打印机=指令发送成功")
                }
                .onFailure {
                    log("失能打印机=指令发送失败: ${it.message}")
                    // Returns from disablePrinter; the finally block still clears the busy flag.
                    return Result.failure<Unit>(it)
                }
            Result.success(Unit)
        } catch (e: Exception) {
            log("失能打印机=发生异常: ${e.message}")
            return Result.failure<Unit>(e)
        } finally {
            notifyProcessor?.setOrderActionState(TattooOrderAction.DISABLEPRINTER,false)
        }
    }
}
