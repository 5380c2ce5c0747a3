/*
 * Connects the app's PrinterObserver contract to SyzClassicTattooManager. init registers three
 * manager callbacks, for the Bluetooth link, pushed status reports and battery polling; they copy
 * data into mPrinter and pass it on to connectorListener, mostly on the UI thread. Printing runs
 * one page per printBitmap call. The manager's success callback advances printIndex and
 * currentCopies, and cancelPrint resets them. isCreatePrintTask is set by initPrintParams and
 * cleared by cancelPrint, and it decides whether pushed status goes to the print listener or to
 * the connection listener. mPrinter keeps density 1-based while the device receives it 0-based,
 * and for ITP05S and ITP06S the last accepted value is kept in SPUtils and restored after each
 * connection.
 */
package com.evvetor.lib_device.device

import android.bluetooth.BluetoothDevice
import android.graphics.Bitmap
import android.util.Log
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.evvetor.lib_device.bean.PrinterDevice
import com.evvetor.lib_device.bean.PrinterModel
import com.evvetor.lib_device.bean.PrinterState
import com.evvetor.lib_device.bean.PrintingProgress
import com.evvetor.lib_device.callback.ConnectorSubscriberListener
import com.evvetor.lib_device.callback.OTAUpdateListener
import com.evvetor.lib_device.callback.OnShutdownTimeCallback
import com.evvetor.lib_device.callback.PrintProgressListener
import com.evvetor.lib_device.callback.PrinterInfoListener
import com.evvetor.lib_device.exception.PrintException
import com.evvetor.syztattooclassic.bean.SyzTattooPrinterState
import com.evvetor.syztattooclassic.bean.TattooDeviceInfo
import com.evvetor.syztattooclassic.bean.TattooParseException
import com.evvetor.syztattooclassic.callback.SyzBatteryLooperCallBack
import com.evvetor.syztattooclassic.callback.SyzBluCallBack
import com.evvetor.syztattooclassic.callback.SyzTattooActiveReportCall
import com.evvetor.syztattooclassic.callback.SyzTattooDexUpdateListener
import com.evvetor.syztattooclassic.callback.SyzTattooPrintListener
import com.evvetor.syztattooclassic.service.SyzClassicTattooManager
import com.evvetor.syztattooclassic.utils.MyBleUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

class ITP06Printer constructor(printerDevice: PrinterDevice) : PrinterObserver(printerDevice) {

    val TAG = "ITP06Printer"

    /**
     * Holds the coroutine started by the latest printBitmap call so that cancelPrint can cancel
     * it. Each printBitmap call overwrites it.
     */
    private var scopeJob: Job? = null

    //是否创建了打印任务
    private var isCreatePrintTask = false

    //当前打印页面的索引
    var printIndex = 0

    //当前打印次数
    var currentCopies = 0
    /**
     * The callbacks registered here are the only place in this class where connection results,
     * pushed states and battery levels reach mPrinter and connectorListener.
     */
    override fun init(listener: ConnectorSubscriberListener) {
        super.init(listener)
        SyzClassicTattooManager.setBluStateCallBack(object : SyzBluCallBack {
            override fun onConnectFail(msg: String?) {
                Log.e(TAG, "onConnectFail: $msg")
                // msg may be null and is wrapped unchanged into the Exception handed to the
                // listener.
                ThreadUtils.runOnUiThread {
                    connectorListener?.onSubConnectFail(mPrinter, Exception(msg))
                }
            }

            override fun onConnectSuccess(device: BluetoothDevice) {
                Log.e(TAG, "onConnectSuccess")
                // The state is set to NORMAL and the connection is reported straight away. The
                // device info is only fetched 500 ms later, in the delayed block below.
                ThreadUtils.runOnUiThread {
                    mPrinter.printerState = PrinterState.NORMAL
                    connectorListener?.onSubConnectSuccess(this@ITP06Printer)

                }
                ThreadUtils.runOnUiThreadDelayed({
                    // getPrinterInfo refreshes mPrinter before calling onSuccess with mPrinter
                    // itself, so printerDevice here is the same object. Its state is passed with
                    // false, like the no-task branch of the active report, whereas checkPrinter
                    // passes true.
                    getPrinterInfo(object : PrinterInfoListener {
                        override fun onSuccess(printerDevice: PrinterDevice) {
                            connectorListener?.onSubAcceptPrinterState(
                                printerDevice.printerState,
                                false
                            )

                            // For these two models get0506sDensity never returns null, so
                            // onSubConnectedDeviceInfo is still reached. For example, a first
                            // ITP06S connection with nothing stored restores density 3, which
                            // setPrinterDensity sends to the device as 2.
                            if (mPrinter.printerModel == PrinterModel.ITP05S || mPrinter.printerModel == PrinterModel.ITP06S) {
                                //ITP05S和ITP06S连接后重新设置本地保存的浓度
                                get0506sDensity()?.let { density ->
                                    setPrinterDensity(density)
                                    printerDevice.density = density
                                    Log.d(
                                        TAG,
                                        "0506s首次获取设备信息，设置浓度为${density}"
                                    )
                                    connectorListener?.onSubConnectedDeviceInfo(this@ITP06Printer)
                                }
                            } else {
                                connectorListener?.onSubConnectedDeviceInfo(this@ITP06Printer)
                            }
                        }

                    })
                }, 500)

            }

            // Unlike the fail and success callbacks, this callback and onStartConnect call the
            // listener on the manager's callback thread without posting to the UI thread.
            override fun onDisConnected() {
                Log.e(TAG, "onDisConnected")
                connectorListener?.onSubDisConnected(this@ITP06Printer)
            }

            override fun onStartConnect() {
                Log.e(TAG, "onStartConnect")
                connectorListener?.onSubStartConnect(this@ITP06Printer)
            }

        })



        //设置打印机状态的主动上报
        SyzClassicTattooManager.setActiveReportCall(object : SyzTattooActiveReportCall {
            override fun onActiveReport(stateList: List<SyzTattooPrinterState>) {
                // Only the first reported state is used, and an empty list is ignored.
                if (stateList.isNotEmpty()) {
                    Log.e(TAG, "sdk--" + "状态：${stateList[0].string}" + " " + printState+ " ")
                    val printerState = convertState(stateList[0])
                    ThreadUtils.runOnUiThread {
                        // While a print task exists, the converted state is stored and sent to
                        // printProgressListener as an error for every state except NO_PAPER, and
                        // connectorListener is not told. The progress carries the raw 0-based
                        // printIndex.
                        if (isCreatePrintTask) {
                            if (printerState != mPrinter.printerState) {
                                mPrinter.printerState = printerState
                            }
                            if (mPrinter.printerState != PrinterState.NO_PAPER) {
                                printProgressListener?.onPrintStateError(
                                    PrintingProgress(
                                        currentCopies,
                                        printTotalCopies,
                                        printIndex,
                                        printImageList.size
                                    ),
                                    PrintException(
                                        printerState = mPrinter.printerState
                                    )
                                )
                            }
                        } else {
                            // Without a print task the listener hears only about changes, so a
                            // repeated identical state is dropped.
                            if (printerState != mPrinter.printerState) {
                                mPrinter.printerState = printerState
                                connectorListener?.onSubAcceptPrinterState(
                                    mPrinter.printerState,
                                    false
                                )
                            }
                        }


                    }

                }

            }
        })

        //电量轮询
        SyzClassicTattooManager.setBatteryLooperCallback(object : SyzBatteryLooperCallBack {
            // The level is stored on the callback's thread at once, and only the notification is
            // posted to the UI thread.
            override fun tattooBatteryLooper(power: Float) {
                mPrinter.batteryLevel = power
                ThreadUtils.runOnUiThread {
                    connectorListener?.onSubAcceptBattery(power)
                }
            }

        })
    }


    /**
     * Maps the manager's states onto app states. Any state not listed, PRINTER_OK included,
     * becomes NORMAL.
     */
    internal fun convertState(printerState: SyzTattooPrinterState) =
        when (printerState) {
            SyzTattooPrinterState.PRINTER_LID_OPEN -> PrinterState.OPEN
            SyzTattooPrinterState.PRINTER_NO_PAPAER -> PrinterState.NO_PAPER
            SyzTattooPrinterState.PRINTER_HIGH_TEMPERATURE -> PrinterState.HIGH_TEMPERATURE
            SyzTattooPrinterState.PRINTER_BATTERY_LOW -> PrinterState.BATTERY_LOW
            SyzTattooPrinterState.PRINTER_PRINTING -> PrinterState.PRINTING
            SyzTattooPrinterState.PRINTER_STATE_UNKNOW -> PrinterState.UN_KNOW
            else -> {
                PrinterState.NORMAL
            }
        }

    /**
     * The outcome arrives later through the SyzBluCallBack registered in init.
     */
    override fun connectPrinter() {
        SyzClassicTattooManager.connectBluDevice(mPrinter.mac)
    }

    override fun disconnectPrinter() {
        super.disconnectPrinter()
        SyzClassicTattooManager.disConnectBlu()
    }

    /**
     * Only detaches connectorListener. The manager callbacks stay registered and the Bluetooth
     * link is not closed here.
     */
    override fun destroy() {
        connectorListener = null
    }

    override fun isConnected(): Boolean {
        return SyzClassicTattooManager.isBluConnected()
    }

    override fun getPrinterInfo(listener: PrinterInfoListener?) {
        // Runs on the main dispatcher. A successful Result first copies the device info into
        // mPrinter and then hands mPrinter to the listener. A failure logs the error code and
        // calls onFail. listener may be null.
        CoroutineScope(Dispatchers.Main).launch {
            SyzClassicTattooManager.getDeviceInfo(true).onSuccess { device ->
                updatePrinterInfo(device)
                listener?.onSuccess(mPrinter)
            }.onFailure { e ->
                handleTattooException(e)
                listener?.onFail()
            }
        }

    }

    /**
     * 过滤掉字母、数字和点以外的字符
     */
    private fun filterAlphanumericWithDot(input: String): String {
        if (input.isEmpty()) return input
        // Strips everything except ASCII letters, digits and dots, so "V1.2-b" becomes "V1.2b".
        val regex = Regex("[^a-zA-Z0-9.]")
        return regex.replace(input, "")
    }

    /**
     * 处理异常
     */
    private fun handleTattooException(e: Throwable) {
        // The failure is only logged and is not rethrown.
        val tattooParseException =
            MyBleUtils.handleTattooException(e)
        Log.e(TAG, "设备信息:获取失败（${tattooParseException.code}）")
    }

    override fun setShutdownTime(time: Float, listener: OnShutdownTimeCallback) {
        CoroutineScope(Dispatchers.Main).launch {
            // The time is truncated for the device (2.7 becomes 2), but on success mPrinter keeps
            // the untruncated 2.7. On failure mPrinter is left unchanged.
            SyzClassicTattooManager.setAutoShutdownTime(time.toInt()).onSuccess {
                mPrinter.autoShutdownTime = time
                listener.onSuccess()
            }.onFailure {
                listener.onFail()
            }
        }

    }

    private fun updatePrinterInfo(device: TattooDeviceInfo) {
        mPrinter.printerState = convertState(device.printerStatus)
        // The device reports density 0-based, so a device value of 0 is stored as 1. This is the
        // reverse of the subtraction in setPrinterDensity.
        mPrinter.density = device.denisty.toInt() + 1
        mPrinter.snNumber = device.snNumber
        mPrinter.bootVersion = device.bootVersion
        mPrinter.firmwareVersion = filterAlphanumericWithDot(device.firmwareVersion)
        // If converting the reported shutdown time throws, 0 is stored instead.
        mPrinter.autoShutdownTime = runCatching {
            device.autoShutdownTime.toFloat()
        }.getOrDefault(0f)
        mPrinter.batteryLevel = device.batteryLevel
        mPrinter.machineModel = device.machineModel
        Log.e(
            TAG,
            "设备信息：\n printerState:${mPrinter.printerState}\n density:${mPrinter.density}\n snNumber:${mPrinter.snNumber}\n bootVersion:${mPrinter.bootVersion}\n firmwareVersion:${mPrinter.firmwareVersion}\n autoShutdownTime:${mPrinter.autoShutdownTime}\n batteryLevel:${mPrinter.batteryLevel}\n machineModel:${mPrinter.machineModel}"
        )
    }

    override fun getPrinterMaxDensity(): Int {
        // ITP05 and ITP05S top out at 3, and every other model at 6. The minimum is 1 for all.
        return if (mPrinter.printerModel == PrinterModel.ITP05 || mPrinter.printerModel == PrinterModel.ITP05S) {
            3
        } else {
            6
        }
    }

    override fun getPrinterMinDensity(): Int {
        return 1
    }

    /**
     * The value is clamped to the model's range and then sent 0-based. On an ITP05, 9 becomes 3
     * and is sent as 2, and 0 becomes 1 and is sent as 0. mPrinter.density changes before the
     * device answers and is not restored on failure. The value is persisted for ITP05S and ITP06S
     * only on success.
     */
    override fun setPrinterDensity(density: Int) {
        var element = density
        if (element > getPrinterMaxDensity()) {
            element = getPrinterMaxDensity()
        }
        if (element < getPrinterMinDensity()) {
            element = getPrinterMinDensity()
        }
        mPrinter.density = element

        CoroutineScope(Dispatchers.IO).launch {
            SyzClassicTattooManager.setPrinterDensity(element - 1).onSuccess {
                Log.e(TAG, "ITP设置浓度成功：${element - 1}")
                set0506sDensity(element)
            }.onFailure {
                Log.e(TAG, "ITP设置浓度失败：${element - 1}")
            }
        }
    }


    override fun initPrintParams(
        images: List<Bitmap>,
        copies: Int,
        printProgressListener: PrintProgressListener?
    ) {
        // Starts a task at page index 0 and copy 1, because copies count from 1 here. It also
        // switches pushed status reports into print-error mode.
        super.initPrintParams(images, copies, printProgressListener)
        printIndex = 0
        currentCopies = 1
        isCreatePrintTask = true
    }

    override suspend fun checkPrinter(): PrinterState? {
        // getOrNull turns a failed query into null, in which case mPrinter is left unchanged and
        // no listener is called. A known state is stored and reported with true.
        val itpPrinterState =
            SyzClassicTattooManager.getPrinterStatusBeforePrint().getOrNull()
        val printerState = itpPrinterState?.let {
            convertState(it)
        }
        if (printerState != null) {
            mPrinter.printerState = printerState
            connectorListener?.onSubAcceptPrinterState(mPrinter.printerState, true)
        }
        return printerState
    }

    /**
     * Only low battery, high temperature and printing block an update. Every other state, lid open
     * and no paper included, maps to NORMAL. The result is null if the query fails, and mPrinter
     * is not touched.
     */
    override suspend fun checkOTAState(): PrinterState? {
        val itpPrinterState =
            SyzClassicTattooManager.getPrinterStatusBeforeDexUpdate().getOrNull()
        return itpPrinterState?.let {
            when (it) {
                SyzTattooPrinterState.PRINTER_BATTERY_LOW -> {
                    PrinterState.BATTERY_LOW
                }

                SyzTattooPrinterState.PRINTER_HIGH_TEMPERATURE -> {
                    PrinterState.HIGH_TEMPERATURE
                }

                SyzTattooPrinterState.PRINTER_PRINTING -> {
                    PrinterState.PRINTING
                }

                else -> {
                    PrinterState.NORMAL
                }
            }
        }
    }

    override fun printBitmap(scope: CoroutineScope) {
        scopeJob = CoroutineScope(Dispatchers.IO).launch {
            // The coroutine does nothing when a page is already printing or all copies are done.
            // Otherwise it queries the state before sending a page.
            if (printState == PrintState.FREE && currentCopies <= printTotalCopies) {
                val itpPrinterState =
                    SyzClassicTattooManager.getPrinterStatusBeforePrint().getOrNull()
                // A failed status query is reported with code 0 as a timeout, and this page is not
                // sent.
                if (itpPrinterState == null) {
                    printProgressListener?.onPrintStateError(
                        PrintingProgress(
                            currentCopies,
                            printTotalCopies,
                            printIndex,
                            printImageList.size
                        ),
                        PrintException(0, "check printer state timeout")
                    )
                    return@launch
                } else {
                    // Any state other than PRINTER_OK aborts this page and is reported in app
                    // terms.
                    if (itpPrinterState != SyzTattooPrinterState.PRINTER_OK) {
                        printProgressListener?.onPrintStateError(
                            PrintingProgress(
                                currentCopies,
                                printTotalCopies,
                                printIndex,
                                printImageList.size
                            ),
                            PrintException(
                                printerState = convertState(itpPrinterState)
                            )
                        )
                        return@launch
                    }
                }
            } else {
                return@launch
            }




            // The page number passed to the listener is printIndex + 1, which makes it 1-based.
            printProgressListener?.onPrintStart(
                PrintingProgress(
                    currentCopies,
                    printTotalCopies,
                    printIndex + 1,
                    printImageList.size
                )
            )
            // printIndex is always below the list size here, because onPrintSuccess wraps it to 0
            // once it reaches the size.
            val bitmap = printImageList[printIndex]

            SyzClassicTattooManager.printTattooCompress(bitmap, object : SyzTattooPrintListener {
                // With 2 images and 2 copies, finishing page 2 of copy 1 moves printIndex to 2,
                // which wraps to 0 and makes currentCopies 2. Since 2 ≤ 2, onPrintSingleFinish
                // reports copy 2, page 1. After copy 2, page 2, currentCopies becomes 3, so
                // onPrintFinish runs and cancelPrint resets everything.
                override fun onPrintSuccess() {
                    Log.e(TAG, "sdk--" + "onPrintSuccess")
                    printState = PrintState.FREE
                    printIndex++
                    if (printIndex >= printImageList.size) {
                        currentCopies++
                        printIndex = 0
                    }

                    //打印还在进行
                    if (currentCopies <= printTotalCopies) {
                        // The single-page notice is posted to the UI thread after 500 ms.
                        // onPrintFinish, in the else branch, runs before cancelPrint because
                        // cancelPrint nulls the listener.
                        ThreadUtils.runOnUiThreadDelayed({
                            printProgressListener?.onPrintSingleFinish(
                                PrintingProgress(
                                    currentCopies,
                                    printTotalCopies,
                                    printIndex + 1,
                                    printImageList.size
                                )
                            )
                        }, 500)

                    }
                    //打印任务都已完成
                    else {
                        //结束打印页面
                        printProgressListener?.onPrintFinish()
                        //取消打印任务
                        cancelPrint()
                    }
                }

                override fun onPrintFail(
                    e: TattooParseException,
                    printerState: SyzTattooPrinterState?
                ) {
                    // The counters are left untouched, so the next printBitmap call retries the
                    // same page of the same copy.
                    printState = PrintState.FREE
                    ThreadUtils.runOnUiThread {
                        printProgressListener?.onPrintFail(
                            PrintingProgress(
                                currentCopies,
                                printTotalCopies,
                                printIndex,
                                printImageList.size
                            ), PrintException(
                                e.code.code,
                                e.code.msg,
                                printerState?.let { convertState(it) })
                        )
                    }
                    Log.e(TAG, "sdk--" + "onPrintFail")

                }

                override fun onPrintStart() {
                    // While the state is PRINTING, printBitmap's gate refuses new pages until
                    // onPrintSuccess or onPrintFail sets it back to FREE.
                    printState = PrintState.PRINTING
                    Log.e(TAG, "sdk--" + "onPrintStart")
                }

            })
        }
    }

    /**
     * Ends the task, resets the counters and nulls the listener before cancelling the job. Manager
     * callbacks that arrive later therefore reach no print listener, through the safe calls.
     */
    override fun cancelPrint() {
        super.cancelPrint()
        printState = PrintState.FREE

        isCreatePrintTask = false

        //当前打印页面的索引
        printIndex = 0
        //当前打印次数
        currentCopies = 0

        this.printProgressListener = null

        scopeJob?.cancel()
    }


    /**
     * Each of the two S models has its own key, and other models store nothing.
     */
    fun set0506sDensity(density: Int) {
        if (mPrinter.printerModel == PrinterModel.ITP05S) {
            SPUtils.getInstance().put("ITP05S_DENSITY", density)
        } else if (mPrinter.printerModel == PrinterModel.ITP06S) {
            SPUtils.getInstance().put("ITP06S_DENSITY", density)
        }
    }

    /**
     * Returns the stored value for ITP05S or ITP06S, defaulting to 2 or 3 when nothing is stored.
     * It returns null for every other model.
     */
    fun get0506sDensity(): Int? {
        if (mPrinter.printerModel == PrinterModel.ITP05S) {
            return SPUtils.getInstance().getInt("ITP05S_DENSITY", 2)
        } else if (mPrinter.printerModel == PrinterModel.ITP06S) {
            return SPUtils.getInstance().getInt("ITP06S_DENSITY", 3)
        }
        return null
    }

    override suspend fun otaUpdate(file: File, listener: OTAUpdateListener) {
        // isS is true only for ITP05S and ITP06S and is passed to dexUpdate with the file.
        val isS = mPrinter.printerModel == PrinterModel.ITP06S || mPrinter.printerModel == PrinterModel.ITP05S
        SyzClassicTattooManager.dexUpdate(
            file,
            dexCall = object : SyzTattooDexUpdateListener {
                override fun onUpdateFailed(
                    exception: TattooParseException,
                    printerState: SyzTattooPrinterState?
                ) {
                    // Only the exception message is forwarded. The reported printer state is
                    // ignored.
                    listener.onUpdateFailed(Exception(exception.message))
                }

                override fun onUpdateProgress(progress: Int) {
                    listener.onUpdateProgress(progress)
                }

                override fun onUpdateStart() {
                    listener.onUpdateStart()
                }

                override fun onUpdateSuccess() {
                    listener.onUpdateSuccess()
                }

            },
            isS
        )
    }


}
