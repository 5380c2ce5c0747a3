/*
 * Abstract base for one connected printer, which subclasses complete with connect, disconnect,
 * status and print logic. It holds the connection listener, a FREE or PRINTING state and the
 * pending images and copy count that initPrintParams loads before printBitmap runs and that
 * cancelPrint clears. A user-chosen alias is stored in SharedPreferences under a key built from
 * the device MAC and is restored in init. Optional features such as status checks, OTA, density
 * and shutdown time default to null results or no-ops.
 */
package com.evvetor.lib_device.device

import android.graphics.Bitmap
import com.blankj.utilcode.util.SPUtils
import com.evvetor.lib_device.bean.PrinterDevice
import com.evvetor.lib_device.bean.PrinterState
import com.evvetor.lib_device.callback.ConnectorSubscriberListener
import com.evvetor.lib_device.callback.OTAUpdateListener
import com.evvetor.lib_device.callback.OnShutdownTimeCallback
import com.evvetor.lib_device.callback.PrintProgressListener
import com.evvetor.lib_device.callback.PrinterInfoListener
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * 打印机连接状态订阅器
 *
 */
abstract class PrinterObserver(protected val mPrinter: PrinterDevice) {

    enum class PrintState {
        PRINTING,
        FREE
    }

    protected var connectorListener: ConnectorSubscriberListener? = null

    protected var printProgressListener: PrintProgressListener? = null

    /**
     * The base class only ever sets FREE; isPrinterPrinting reports PRINTING only after a subclass
     * sets it.
     */
    protected var printState = PrintState.FREE

    //需要打印的图片列表
    protected val printImageList = mutableListOf<Bitmap>()

    //需要打印的总份数
    protected var printTotalCopies = 0

    open fun init(listener: ConnectorSubscriberListener) {
        connectorListener = listener

        // Same key format as setPrinterAlias. With no stored alias, the device keeps its current
        // aliasName.
        val alias = SPUtils.getInstance().getString("SP_ALIAS_KEY-${mPrinter.mac}", null)
        if (!alias.isNullOrEmpty()) {
            mPrinter.aliasName = alias
        }
    }

    abstract fun destroy()

    /**
     * Returns the same object passed to the constructor, so alias and flag changes are visible to
     * whoever holds it.
     */
    val printerDevice: PrinterDevice get() {
        return mPrinter
    }

    abstract fun connectPrinter()

    fun setPrinterAlias(alias: String) {
        mPrinter.aliasName = alias
        val aliasKey = "SP_ALIAS_KEY-${mPrinter.mac}"
        SPUtils.getInstance().put(aliasKey, alias)
    }


    abstract fun isConnected(): Boolean

    open fun disconnectPrinter() {
        // Marks the disconnect as requested by the user on the shared device object. Overrides
        // that skip super do not set this flag.
        mPrinter.isActiveDisconnect = true
    }

    open suspend fun checkPrinter(): PrinterState? {
        return null
    }

    abstract fun getPrinterInfo(listener: PrinterInfoListener?)

    /**
     * 初始化打印图片列表
     */
    open fun initPrintParams(
        images: List<Bitmap>,
        copies: Int,
        printProgressListener: PrintProgressListener?
    ) {
        // Replaces rather than appends images and resets state to FREE, so calling it again
        // discards an earlier job's data.
        printState = PrintState.FREE
        printImageList.clear()
        printImageList.addAll(images)
        printTotalCopies = copies
        this.printProgressListener = printProgressListener
    }

    /**
     * 开始打印
     */
    open fun printBitmap(scope: CoroutineScope) {}

    /**
     * 取消打印
     */
    open fun cancelPrint() {
        // Dropping the listener means no further progress callbacks for the cancelled job.
        printState = PrintState.FREE
        printImageList.clear()
        printTotalCopies = 0
        printProgressListener = null
    }

    /**
     * 查看打印机是否正在打印
     */
    fun isPrinterPrinting(): Boolean {
        return printState == PrintState.PRINTING
    }

    /**
     * 查看OTA升级状态
     */
    open suspend fun checkOTAState(): PrinterState? {
        return null
    }

    open suspend fun otaUpdate(file: File, listener: OTAUpdateListener) {}

    open fun setPrinterDensity(density: Int) {}

    open fun getPrinterMaxDensity(): Int {
        // Fixed 1 to 3 range, independent of the device's stored maxDensity unless a subclass
        // overrides it.
        return 0x03
    }

    open fun getPrinterMinDensity(): Int {
        return 0x01
    }

    open fun setShutdownTime(time: Float, listener: OnShutdownTimeCallback) {}
}
