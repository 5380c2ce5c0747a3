/*
 * Drives a tattoo printer over a classic Bluetooth connection through one shared object. Device
 * commands check the link, refuse to start while notifyProcessor reports another order action
 * running, mark their own action and write bytes through connection. When a reply is expected,
 * they suspend on responseDeferred until it is completed or a timeout fires. onDataReceived and
 * onPrintingExceptionReceived are the entry points that wake a command waiting on responseDeferred
 * or a print waiting on interruptDeferred, and incoming bytes reach the parser through onRead on
 * notifyScope. Printing chains enable, wake-up, paper type, image, feed, disable and a final wait
 * for the print result. Firmware updates chain a status check, mode switch, erase, packet transfer
 * and restart, or a separate 0506s sequence, while isPrinterPrinting and isPrinterDexUpdating let
 * the battery polling loop pause.
 */
package com.evvetor.syztattooclassic.service

import android.bluetooth.BluetoothDevice
import android.graphics.Bitmap
import android.util.Log
import com.evrivia.firmware.LJFirmwareUpdater
import com.evvetor.syztattooclassic.bean.ORDER_PRINTING_RESULT_TIMEOUT
import com.evvetor.syztattooclassic.bean.SyzTattooDeviceState
import com.evvetor.syztattooclassic.bean.SyzTattooPaperType
import com.evvetor.syztattooclassic.bean.SyzTattooPrinterMode
import com.evvetor.syztattooclassic.bean.SyzTattooPrinterState
import com.evvetor.syztattooclassic.bean.SN_ORDER_RESPONSE_TIMEOUT
import com.evvetor.syztattooclassic.bean.Tattoo0506sDex
import com.evvetor.syztattooclassic.bean.TattooDeviceInfo
import com.evvetor.syztattooclassic.bean.TattooOrderAction
import com.evvetor.syztattooclassic.bean.TattooOrderException
import com.evvetor.syztattooclassic.bean.TattooParseException
import com.evvetor.syztattooclassic.callback.SyzBatteryLooperCallBack
import com.evvetor.syztattooclassic.callback.SyzBluCallBack
import com.evvetor.syztattooclassic.callback.SyzTattooActiveReportCall
import com.evvetor.syztattooclassic.callback.SyzTattooDexUpdateListener
import com.evvetor.syztattooclassic.callback.SyzTattooPrintListener
import com.evvetor.syztattooclassic.tools.BTManager
import com.evvetor.syztattooclassic.tools.ConnectCallback
import com.evvetor.syztattooclassic.tools.Connection
import com.evvetor.syztattooclassic.tools.EventObserver
import com.evvetor.syztattooclassic.tools.UUIDWrapper
import com.evvetor.syztattooclassic.tools.WriteCallback
import com.evvetor.syztattooclassic.utils.AppGlobels
import com.evvetor.syztattooclassic.utils.InnerException
import com.evvetor.syztattooclassic.utils.MyBleUtils
import com.evvetor.syztattooclassic.utils.fileToByteArray
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Used only by getMachineModel and get0506sMachineMac; the other commands pass their own literal
 * 3000 ms or a timeout constant from the bean package.
 */
private const val ORDER_QUERY_TIMEOUT = 3000L // 指令查询超时时间（毫秒）

/**
 * 经典纹身的总的管理类,处理收发数据,并回调出去
 */
object SyzClassicTattooManager {
    /**
     * Each element pairs an error flag (first) with the message text (second). log() reads this
     * field inside its lock rather than capturing it when launched, so after setLogFlow swaps it,
     * messages still waiting for the lock go to the new channel. With the unlimited default
     * capacity, send never suspends on the default channel.
     */
    internal var _logChannel = Channel<Pair<Boolean, String>>(capacity = Channel.UNLIMITED)

    /**
     * Checked by log() before it launches and again inside the lock, so turning it off with
     * enableLog also drops messages that were already queued but not yet sent.
     */
    private var isShowLog = true
    private const val TAG = "纹身机(经典)-"

    /**
     * Receives the raw throwable of every failed print in printTattooCompress, before the
     * listener's onPrintFail is called with the normalised exception.
     */
    private var printErrorCall: ((e: Throwable) -> Unit)? = null
    /**
     * True from the start of printTattooCompress until its chain finishes with either outcome;
     * isPrinterPrinting() hands it to the battery loop so polling pauses during a print, and
     * resetSomeParams also clears it.
     */
    private var isPrinterPrinting = false
    private var isStartBatteryReport = true
    internal var bluCallBack: SyzBluCallBack? = null

    internal var activeReportCall: SyzTattooActiveReportCall? = null
    internal var batteryLooperCallback: SyzBatteryLooperCallBack? = null
    /**
     * The listener set here is the one onBatteryPowerReported notifies with each polled battery
     * percentage; setting a new one replaces the old.
     */
    fun setBatteryLooperCallback(batteryLooperCallback: SyzBatteryLooperCallBack){
        this.batteryLooperCallback = batteryLooperCallback
    }
    /**
     * Reads BTManager's live connection flag on every call instead of caching it. The command
     * guards below start with this check, and registerBatteryLooper hands it to the reporter as
     * its connected test.
     */
    fun isBluConnected(): Boolean{
        val isConnect =  BTManager.getInstance().isConnect
        Log.d(TAG,"isBluConnected>>>>${isConnect}")
        return isConnect
    }

    /**
     * In this object it is read only for log messages in dexOnePack0506s, and dexUpdate0506s
     * resets it to 0 before each SDK-driven update.
     */
    internal var dex0506sIndex = 0
    internal var syz0506sDexUpdate: ByteArray? = null
    /**
     * Set for the length of dexUpdate and read through isDexUpdating by the battery loop;
     * resetSomeParams and each finishing branch of dexUpdate clear it.
     */
    internal var isPrinterDexUpdating = false

    /**
     * Owns the periodic battery polling that registerBatteryLooper starts and
     * unregisterBatteryLooper stops; one instance is shared, so both calls act on the same loop.
     */
    private val tattooBatteryReporter = TattooBatteryReporter()

    /***
     * @Description 用于判断打印机异常数据的 <从主动上报指令中>
     */
    private val printingExceptionState = mutableListOf<SyzTattooPrinterState>()


    /***
     *@Description 用于判断打印机异常数据的
     */
    @Volatile
    internal var interruptDeferred: CompletableDeferred<List<SyzTattooPrinterState>>? = null

    /**
     * connectBluDevice assigns this even when createConnection returns null; writeDataToDevice
     * then fails each write with DEVICE_DISCONNECTED instead of throwing.
     */
    internal var connection: Connection? = null

    /**
     * Keeps which order action is running. Commands call isOrderActioning(), which returns null
     * when idle and otherwise a value the logs print as the busy action, and refuse to start when
     * it is non-null. They mark themselves with setOrderActionState(action, true) and clear it
     * when done or timed out. While this field is null the busy check passes and the marking calls
     * do nothing.
     */
    internal var notifyProcessor: TattooNotifyProcessor? = null

    // 使用 CompletableDeferred 来实现挂起等待通知
    @Volatile
    internal var responseDeferred: CompletableDeferred<ByteArray>? = null


    /**
     * Incoming data is parsed on the IO pool so the Bluetooth read callback is not held while
     * notifyOnRead runs.
     */
    internal val notifyScope = CoroutineScope(Dispatchers.IO)

    internal val scope =  CoroutineScope(Dispatchers.Main)
    /**
     * Log sends run on the main thread, serialised by logMutex and kept apart from the command
     * coroutines.
     */
    private val logScope =  CoroutineScope(Dispatchers.Main)

    /***
     *@Description 用于打印日志
     */
    internal val logMutex = Mutex() // 互斥锁，防止协程竞争


    fun setActiveReportCall(activeReportCall: SyzTattooActiveReportCall){
        this.activeReportCall = activeReportCall
    }

    fun setBluStateCallBack(bluCallBack: SyzBluCallBack){
        this.bluCallBack = bluCallBack
    }
    /**
     * Replaces the destination channel and the show flag together. Leaving showLog at its default
     * turns logging back on even if enableLog(false) was called earlier.
     */
    fun setLogFlow(logFlow: Channel<Pair<Boolean, String>>, showLog: Boolean = true) {
        this._logChannel = logFlow
        this.isShowLog = showLog
    }

    /**
     * Initialises BTManager with the application context, then installs this SDK's own Bluetooth
     * state callback and registers the broadcast receiver. connectBluDevice, isBluConnected and
     * disConnectBlu all go through the same BTManager singleton that this prepares.
     */
    fun initSDK(){
        BTManager.getInstance().initialize(AppGlobels.getApplication());
        BTManager.getInstance().setSyzBluCallBack(SyzClassicTattooManagerInitSdkCallBack())
        BTManager.getInstance().registerBluReciver()

    }
    /**
     * 重置一些参数
     */
    internal fun resetSomeParams() {
        // Clears the printing and firmware-update flags so the battery loop's pause checks see an
        // idle device. It does not touch the order action state held by notifyProcessor.
        isPrinterPrinting = false
        isPrinterDexUpdating = false
    }
    /**
     * 蓝牙连接监听
     */
    private val reciver = object : EventObserver {
        // Write completion is only logged here; the result a command waits on arrives through the
        // WriteCallback given to Connection.write in writeDataToDevice.
        override fun onWrite(
            device: BluetoothDevice,
            wrapper: UUIDWrapper,
            tag: String,
            value: ByteArray,
            result: Boolean
        ) {
            super.onWrite(device, wrapper, tag, value, result)
            if (result) Log.d(TAG,"SPP写入成功${tag}==${value}==${device.address}") else Log.e(TAG,"SPP写入失败${tag}==${value}==${device.address}")
        }

        override fun onRead(
            device: BluetoothDevice,
            wrapper: UUIDWrapper,
            updatasdata: ByteArray
        ) {
            // The read callback only logs and hands the bytes to notifyOnRead in a new coroutine
            // on notifyScope, so it returns at once. Each chunk gets its own coroutine, and
            // nothing here orders them against each other.
            super.onRead(device, wrapper, updatasdata)
            Log.d(TAG, "SPP收到消息==${updatasdata}===${device.address}")

            // 收到的数据交给通知处理器解析
            notifyScope.launch { notifyOnRead(updatasdata) }

        }
    }
    /**
     * Creates a connection for the address with the default UUID and the reciver observer above,
     * then starts connecting with ConnectBluDeviceCallback. The connection is stored in
     * connection, where writeDataToDevice picks it up for every command.
     */
    fun connectBluDevice(address: String){
        Log.d(TAG,"connectBluDevice>>>${address}")
        val createConnection =
            BTManager.getInstance().createConnection(address, UUIDWrapper.useDefault(), reciver);
        createConnection?.connect(ConnectBluDeviceCallback())
        connection = createConnection
    }
    /**
     * Drops every connection BTManager holds, not only the one stored in connection.
     */
    fun disConnectBlu(){
        BTManager.getInstance().disconnectAllConnections()

    }

    /**
     * Completes the reply a command is suspended on. complete is ignored once the deferred is
     * already done, so only the first chunk after a command installs its deferred is returned.
     * With no deferred installed, the data is dropped here.
     */
    internal fun onDataReceived(data: ByteArray) {
        // 当 onRead 收到数据时，用来唤醒正在等待的协程
        responseDeferred?.complete(data)
    }

    /***
     * @Description 处理接受状态数据列表
     */
    internal fun onPrintingExceptionReceived(stateList: List<SyzTattooPrinterState>){
        log("打印机主动上报状态-打印机正在打印中-=${stateList}", true)

        // Keeps only the latest report. printTattooCompress reads the first entry of this list
        // when a print fails with MAKE_MISTAKE_WHEN_PRINTING, so a newer report replaces the state
        // it would show.
        printingExceptionState.clear()
        printingExceptionState.addAll(stateList)
        // 如果打印指令正在等待中，则唤醒它以处理中断
        interruptDeferred?.complete(stateList)

    }

    /**
     * Queues a message without suspending the caller. Each call launches a coroutine on logScope
     * that sends under logMutex and then waits 100 ms before releasing the lock, so consecutive
     * messages reach the channel at least 100 ms apart. With isShowLog off, nothing is launched.
     */
    internal fun log(message: String, isError: Boolean = false) {
        if (isShowLog) {
            logScope.launch {
                logMutex.withLock {
                    if (isShowLog){
                        _logChannel.send(Pair(isError, message))
                        delay(100)
                    }

                }
            }

        }
    }


    /**
     * 设置/开启打印机
     */
    suspend fun enablePrinter(): Result<Unit> {
        // The commands below open with the same guard shape. They fail with DEVICE_DISCONNECTED
        // when the link is down and with ORDER_ACTIONING when another action is marked; only then
        // do they mark their own action and touch the device.
        if (!isBluConnected()){
            log("使能打印机=蓝牙未连接", true)
            return Result.failure(
                TattooParseException(
                    TattooOrderException.DEVICE_DISCONNECTED,
                    TattooOrderAction.ENABLEPRINTER
                )
            )
        }
        // A non-null result ends the call before anything is marked, so the action that is already
        // running keeps its flag untouched.
        notifyProcessor?.isOrderActioning()?.let {
            log("使能打印机=有${it}方法正在执行=不执行设置", false)
            return Result.failure(
                TattooParseException(
                    TattooOrderException.ORDER_ACTIONING,
                    TattooOrderAction.ENABLEPRINTER
                )
            )
        }
        // Marked before the try so that the finally below clears it on every exit, including an
        // exception or a cancellation during the write.
        notifyProcessor?.setOrderActionState(TattooOrderAction.ENABLEPRINTER, true)
        return try {
            val message = TattooOrder.enablePrinter()
            val unit = writeDataToDevice(message, TattooOrderAction.ENABLEPRINTER)
            // enablePrinter waits only for the write callback and not for a device reply, so
            // success means the bytes were handed to the connection.
            unit.exceptionOrNull()?.let {
                log("使能打印机=指令发送失败=${MyBleUtils.handleTattooException(it)}", false)
                Result.failure(it)
            } ?: Result.success<Unit>(Unit)?.also {
                log("使能打印机=指令发送成功", false)
            }!!
        } catch (e: Exception) {
            log("使能打印机=发生异常: ${e.message}", false)
            Result.failure(e)
        } finally {
            notifyProcessor?.setOrderActionState(TattooOrderAction.ENABLEPRINTER, false)
        }
    }





    /**
     * Java-visible entry for the battery polling path. It is the same query as getBatteryPower,
     * including its busy check and 3000 ms timeout.
     */
    @JvmStatic
    suspend fun batteryPowerForLooper(): Result<Float> = getBatteryPower()

    /**
     * Logs the percentage and forwards it to the listener set by setBatteryLooperCallback; with no
     * listener, the value is only logged.
     */
    fun onBatteryPowerReported(batteryPercent:Float){
        log("电量循环上报=电量=${batteryPercent}")
        this.batteryLooperCallback?.tattooBatteryLooper(batteryPercent)
    }

    /**
     * Sends the restore command and waits for the device's text reply. It has no timeout of its
     * own: restoreFactorySettings wraps it in a 3000 ms limit, and the finally block still runs
     * when that limit cancels the wait.
     */
    private suspend fun sendRestoreFactorySettings(): Result<ByteArray> {

        val deferred = CompletableDeferred<ByteArray>()
        // The deferred is installed before the write so that a reply arriving before the write
        // callback returns is not lost; onDataReceived drops data while responseDeferred is null.
        responseDeferred = deferred
        try {
            writeDataToDevice(
                TattooOrder.restoreFactorySettings(),
                TattooOrderAction.RESTOREFACTORYSETTINGS
            ).exceptionOrNull()?.let { return Result.failure(it) }
            val responseData = deferred.await()
            log("恢复出厂设置=接收数据==${MyBleUtils.logByteArray(responseData)}==${MyBleUtils.byteArrayToString(responseData)}")
            // Lower-cased but not trimmed. A reply that decodes to "OK" counts as success, while
            // any other text, including "ok" with trailing whitespace, is reported as
            // RESTORE_FACTORY_SETTINGS_FAILED.
            val responseString = MyBleUtils.byteArrayToString(responseData).lowercase()

            if (responseString == "ok") {
                log("恢复出厂设置=成功")
                return Result.success(responseData)
            } else {
                log("恢复出厂设置=失败")
                return Result.failure(
                    TattooParseException(
                        TattooOrderException.RESTORE_FACTORY_SETTINGS_FAILED,
                        TattooOrderAction.RESTOREFACTORYSETTINGS
                    )
                )
            }

        } finally {
            // Clears the action flag and the shared deferred on every exit so the next command can
            // install its own. On timeout, the caller clears the flag a second time, which has no
            // further effect.
            notifyProcessor?.also {
                it.setOrderActionState(TattooOrderAction.RESTOREFACTORYSETTINGS, false)
            }
            responseDeferred = null
        }

    }

    /**
     * Same request-reply shape as sendRestoreFactorySettings: install the deferred, write, await
     * any reply and return it decoded as text, without checking its content. searchPrinter
     * supplies the 3000 ms timeout.
     */
    private suspend fun searchPrinterTask(): Result<String> {
        val deferred = CompletableDeferred<ByteArray>()
        responseDeferred = deferred
        try {
            val app = TattooOrder.searchDeviceOrder()
            log("查询设置信息的指令==${MyBleUtils.logByteArray(app)}")
            writeDataToDevice(app, TattooOrderAction.SEARCHPRINTER)
                .onFailure { return Result.failure(it) }
            val responseData = deferred.await()
            log("查询设备=接收数据==${MyBleUtils.logByteArray(responseData)}=${MyBleUtils.byteArrayToString(responseData)}")
            return Result.success(MyBleUtils.byteArrayToString(responseData))
        }finally {
            notifyProcessor?.also {
                it.setOrderActionState(TattooOrderAction.SEARCHPRINTER,false)
            }
            responseDeferred = null
        }


    }

    /**
     * 等待打印完成3
     */
    private suspend fun waitPrintingComplete3Block(): Result<ByteArray> {
        // Waits for whichever comes first: a reply on responseDeferred, or an unsolicited error
        // report on interruptDeferred, which printTattooCompress creates before the print starts.
        val deferred = CompletableDeferred<ByteArray>()
        responseDeferred = deferred
        //检测蓝牙连接
        val job = CoroutineScope(Dispatchers.Default).launch {
            // bluetoothCheckJob receives the same deferred and runs on the Default pool for as
            // long as the select waits; the finally cancels it.
            bluetoothCheckJob(deferred)
        }
        return try {
            select {
                deferred.onAwait {
                    printResult(it)
                }
                // When interruptDeferred is null this clause is not registered, and only the reply
                // can end the select.
                interruptDeferred?.onAwait {
                    interruptResult(it)
                }
            }
        } catch (exception: Exception) {
            // If this coroutine itself was cancelled, for example by the
            // ORDER_PRINTING_RESULT_TIMEOUT in waitPrintingComplete3, ensureActive rethrows so the
            // caller sees a timeout. A CancellationException coming from a cancelled deferred
            // alone falls through to UNKNOWN_EXCEPTION.
            if (exception is CancellationException) currentCoroutineContext().ensureActive()
            // A deferred that was completed exceptionally rethrows its exception from onAwait. A
            // DEVICE_DISCONNECTED error is passed through unchanged, and any other exception
            // becomes UNKNOWN_EXCEPTION.
            if (exception is TattooParseException
                && exception.code == TattooOrderException.DEVICE_DISCONNECTED
            ) {
                log("等待打印结果=蓝牙断开", true)
                Result.failure(exception)
            } else {
                Result.failure(
                    TattooParseException(
                        TattooOrderException.UNKNOWN_EXCEPTION,
                        TattooOrderAction.WAITPRINTINGCOMPLETE
                    )
                )
            }
        } finally {
            // Stops the connection check, clears the waiting action and removes the deferred, so a
            // late reply cannot complete this finished wait.
            job.cancel()
            notifyProcessor?.setOrderActionState(TattooOrderAction.WAITPRINTINGCOMPLETE, false)
            responseDeferred = null
        }
    }

    /**
     * 写入数据到设备
     */
    internal suspend fun writeDataToDevice(data: ByteArray, orderAction: TattooOrderAction): Result<Boolean> {
        // Turns the callback-based Connection.write into a suspending call that waits until the
        // write callback reports success or error and returns that as a Result. It has no timeout
        // of its own, so if neither callback fires, the wait lasts until the caller is cancelled.
        return try {
            if (connection == null) {
                return Result.failure(TattooParseException(TattooOrderException.DEVICE_DISCONNECTED, TattooOrderAction.WRITEORDER))
            }

            // 创建 CompletableDeferred 用于等待写入结果
            val deferred = CompletableDeferred<Result<Boolean>>()

            connection!!.write(orderAction.actionName,data,  object : WriteCallback {
                override fun onSuccess() {
                    deferred.complete(Result.success(true))
                }

                // The connection's error code and message are not kept. Each write error becomes
                // WRITE_ORDER_FAILED, tagged with the action that was writing.
                override fun onError(errorCode: Int, errorMessage: String) {
                    val result = Result.failure<Boolean>(
                        TattooParseException(TattooOrderException.WRITE_ORDER_FAILED, orderAction)
                    )
                    deferred.complete(result)
                }
            })

            // 等待写入结果
            return deferred.await()

        } catch (e: Exception) {
            log("写入数据到设备发生异常: ${e.message}", true)
            return Result.failure(TattooParseException(TattooOrderException.WRITE_ORDER_FAILED, orderAction))
        }
    }
    private suspend fun writeDataToDevice2(data: ByteArray, orderAction: TattooOrderAction): Result<Boolean> {
        return try {
            val conn = connection
            if (conn == null) {
                return Result.failure(TattooParseException(TattooOrderException.DEVICE_DISCONNECTED, TattooOrderAction.WRITEORDER))
            }

            conn.write(orderAction.actionName,data,  object : WriteCallback {
                override fun onSuccess() {
                    // 写入结果不在此处理
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    // 写入结果不在此处理
                }
            })

            // 不等待写入结果,直接返回成功
            return Result.success(true)

        } catch (e: Exception) {
            log("写入数据到设备发生异常: ${e.message}", true)
            return Result.failure(TattooParseException(TattooOrderException.WRITE_ORDER_FAILED, orderAction))
        }
    }

    /**
     * 正在打印中
     */
    private fun printIng() =
        Result.failure<Boolean>(
            TattooParseException(TattooOrderException.ORDER_ACTIONING, TattooOrderAction.TATTOO_PRINTING)
        )

    /**
     * 查询打印机型号
     * @return Result<String> 成功时包含机器型号,失败时包含错误信息
     */
    suspend fun getMachineModel(): Result<String> {
        // 0.蓝牙未连接
        if(!isBluConnected()){
            log("查询机器型号=蓝牙未连接", true)
            return Result.failure(TattooParseException(TattooOrderException.DEVICE_DISCONNECTED, TattooOrderAction.GETMACHINEMODEL))
        }

        // 1. 当前有其他方法正在执行,不执行查询
        val actionState = notifyProcessor?.isOrderActioning()
        actionState?.let {
            log("查询机器型号=有${it}方法正在执行=不执行查询")
            return Result.failure(TattooParseException(TattooOrderException.ORDER_ACTIONING, TattooOrderAction.GETMACHINEMODEL))
        }

        // 2. 设置当前方法执行状态
        notifyProcessor?.setOrderActionState(TattooOrderAction.GETMACHINEMODEL, true)

        // 3. 执行查询,设置超时时间
        val result: Result<String> = withTimeoutOrNull(ORDER_QUERY_TIMEOUT) {
            getMachineModelBlock()
        } ?: run {
            // Reached only when the 3000 ms limit expired. The inner block never finished, so the
            // action flag is cleared here; otherwise getMachineModelBlock's result is returned as
            // it is.
            log("查询机器型号=超时", true)
            // 还原方法执行状态
            notifyProcessor?.setOrderActionState(TattooOrderAction.GETMACHINEMODEL, false)
            Result.failure(TattooParseException(TattooOrderException.TIMEOUT, TattooOrderAction.GETMACHINEMODEL))
        }
        return result
    }
    /**
     *查询(0506S专用) Mac
     * @return Result<String> 成功时包含MAC地址(无分割线ABCDEF012345),失败时包含错误信息
     */
    suspend fun get0506sMachineMac(): Result<String> {
        // 0.蓝牙未连接
        if(!isBluConnected()){
            log("查询机器Mac=蓝牙未连接", true)
            return Result.failure(TattooParseException(TattooOrderException.DEVICE_DISCONNECTED, TattooOrderAction.GETMACHINEMAC))
        }
        // 1. 当前有其他方法正在执行,不执行查询
        val actionState = notifyProcessor?.isOrderActioning()
        actionState?.let {
            log("查询机器Mac=有${it}方法正在执行=不执行查询")
            return Result.failure(TattooParseException(TattooOrderException.ORDER_ACTIONING, TattooOrderAction.GETMACHINEMAC))
        }

        // 2. 设置当前方法执行状态
        notifyProcessor?.setOrderActionState(TattooOrderAction.GETMACHINEMAC, true)

        // 3. 执行查询,设置超时时间
        val result: Result<String> = withTimeoutOrNull(ORDER_QUERY_TIMEOUT) {
            // Same busy check, 3000 ms limit and timeout handling as getMachineModel, applied to
            // the 0506s MAC query.
            get0506sMachineMacBlock()
        } ?: run {
            log("查询机器Mac=超时", true)
            // 还原方法执行状态
            notifyProcessor?.setOrderActionState(TattooOrderAction.GETMACHINEMAC, false)
            Result.failure(TattooParseException(TattooOrderException.TIMEOUT, TattooOrderAction.GETMACHINEMAC))
        }
        return result
    }
    /**
     * 唤醒打印机
     */
    suspend fun wakeUpPrinter(): Result<Unit> {
        // 0. 检查蓝牙连接状态
        if (!isBluConnected()) {
            log("唤醒打印机=蓝牙未连接", true)
            return Result.failure(
                TattooParseException(
                    TattooOrderException.DEVICE_DISCONNECTED,
                    TattooOrderAction.WAKEUPPRINTER
                )
            )
        }

        // 1.当前有其他方法正在执行,不执行操作
        val actionState = notifyProcessor?.isOrderActioning()
        actionState?.let {
            log("唤醒打印机=有${it}方法正在执行=不执行设置")
            return Result.failure(TattooParseException(
                TattooOrderException.ORDER_ACTIONING,
                TattooOrderAction.WAKEUPPRINTER
            ))
        }

        // 2. 设置当前方法执行状态
        notifyProcessor?.setOrderActionState(TattooOrderAction.WAKEUPPRINTER, true)

        // 3. 构建并执行唤醒指令
        val result = try {
            // Success means the wake-up bytes were written, not that the printer answered;
            // printTattooCompress moves on to setting the paper type straight after.
            val bs = TattooOrder.wakeUpPrinter()
            val writeResult: Result<Boolean> = writeDataToDevice(bs, TattooOrderAction.WAKEUPPRINTER)
            writeResult.fold(
                onSuccess = {
                    log("唤醒打印机=指令发送成功")
                    Result.success(Unit)
                },
                onFailure = {
                    log("唤醒打印机=指令发送失败: ${it.message}")
                    Result.failure(it)
                }
            )
        } catch (e: Exception) {
            log("唤醒打印机=发生异常: ${e.message}")
            Result.failure(e)
        } finally {
            // 4. 还原当前方法执行状态
            notifyProcessor?.setOrderActionState(TattooOrderAction.WAKEUPPRINTER, false)
        }

        return result
    }



    /**
     * 走一段纹身纸
     */
    suspend fun feedPaperDot(): Result<Unit> {
        if(!isBluConnected()){
            log("走纸=蓝牙未连接",true)
            return Result.failure<Unit>(TattooParseException(TattooOrderException.DEVICE_DISCONNECTED,TattooOrderAction.FEEDPAPERDOT))
        }
        val orderActioning = notifyProcessor?.isOrderActioning()
        if (orderActioning != null){
            log("走纸=有${orderActioning}方法正在执行=不执行设置")
            return Result.failure<Unit>(TattooParseException(TattooOrderException.ORDER_ACTIONING,TattooOrderAction.FEEDPAPERDOT))
        }
        notifyProcessor?.setOrderActionState(TattooOrderAction.FEEDPAPERDOT,true)
        return try {
            val orderSet = TattooOrder.feedPaperDot()
            // onSuccess and onFailure are inline, so the return inside onFailure leaves
            // feedPaperDot directly; the finally still clears FEEDPAPERDOT before the call
            // returns.
            writeDataToDevice(orderSet, TattooOrderAction.FEEDPAPERDOT)
                .onSuccess {
                    log("走纸=指令发送成功")
                }
                .onFailure {
                    log("走纸=指令发送失败=${MyBleUtils.handleTattooException(it)}")
                    return Result.failure<Unit>(it)
                }
            Result.success(Unit)
        } catch (e: Exception) {
            log("走纸=发生异常: ${e.message}")
            return Result.failure<Unit>(e)
        } finally {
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
        // setPaperTypeOrder does the write and reply handling within a 3000 ms limit.
        // printTattooCompress calls this with SET_PAPER_TYPE_SAVE and TATTOO_PAPER.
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
        // Like enablePrinter, this waits only for the write callback, and the finally clears
        // DISABLEPRINTER on every exit.
        return try {
            val orderSet = TattooOrder.disablePrinter()
            writeDataToDevice(orderSet, TattooOrderAction.DISABLEPRINTER)
                .onSuccess {
                    log("失能打印机=指令发送成功")
                }
                .onFailure {
                    log("失能打印机=指令发送失败: ${it.message}")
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

    /**
     * 获取设备指令协议版本
     * 2 时为 版本二打印指令
     * @return Int
     */
    fun getDeviceCommandVersion(): Int {
        return deviceCommandVersion
    }

    fun getApkVersion(): String {
        return apkVersion
    }

    fun getCachedFirmwareVersion(): String {
        return firmwareVersion
    }


    /**
     * 设置日志的显示
     * @param enable Boolean
     */
    fun enableLog(enable: Boolean) {
        // Affects only messages sent through log(); the Log.d calls in this object ignore it.
        isShowLog = enable
    }

    /**
     * 打印结果
     *
     */
    private suspend fun waitPrintingComplete2(): Result<ByteArray> {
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
        return withTimeoutOrNull(ORDER_PRINTING_RESULT_TIMEOUT) {
            return@withTimeoutOrNull waitPrintingComplete2Block()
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
        return withTimeoutOrNull(ORDER_PRINTING_RESULT_TIMEOUT) {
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
        // Guarded entry to waitPrintingComplete3Block, bounded by ORDER_PRINTING_RESULT_TIMEOUT.
        // It runs as the last step of printTattooCompress, after disablePrinter has cleared its
        // own action.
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
        return withTimeoutOrNull(ORDER_PRINTING_RESULT_TIMEOUT) {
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
        // Replaces any earlier handler. It runs on every print failure, before the print listener
        // is told.
        printErrorCall = call
    }











      /**
       * Prints a bitmap by chaining device commands with Result.fold: enable, wake up, set paper
       * type, send the compressed image, feed paper, disable, then wait for the print result. Each
       * fold runs the next step only on success and carries the first failure forward, so once a
       * step fails the later ones are skipped. onPrintStart fires before any check, so it is
       * called even when Bluetooth is down.
       */
      suspend fun printTattooCompress(
        bitmap: Bitmap,
        printCallback: SyzTattooPrintListener?
    ) {
        Log.d("纹身机(经典)-","打印纹身(压缩)=bitmap="+bitmap.width+"=="+bitmap.height)

        printCallback?.onPrintStart()
        isPrinterPrinting = true
        // A fresh interruptDeferred for this print lets an unsolicited error report end the final
        // wait early. It is set back to null when the chain finishes with either outcome.
        interruptDeferred = CompletableDeferred()

        // The paper type is fixed on this path; the caller cannot choose it.
        val type = SyzTattooPaperType.TATTOO_PAPER

        // 1. 唤醒打印机
        enablePrinter()
            .fold({ wakeUpPrinter() }, { Result.failure(it) })
            .fold({ setPaperType(SyzTattooPrinterMode.SET_PAPER_TYPE_SAVE,type) }, { Result.failure(it) })
            .fold({
                //打印前，检查是不是有命令正在执行
                val isActioning = notifyProcessor?.isOrderActioning()
                // The image send has no guard method of its own, so the busy check is done here.
                // When an action is still marked, the image is not sent and the chain fails with
                // ORDER_ACTIONING tagged TATTOO_PRINTING.
                if (isActioning != null) {
                    log("打印纹身(压缩)-发送图片数据(压缩)=不执行=有${isActioning}在执行==", true)
                    printIng()
                }else{
                    // tattooPrintCompress turns the bitmap into one byte array, which is written
                    // in a single writeDataToDevice call. That result only confirms the write; the
                    // print itself is confirmed later by waitPrintingComplete3.
                    val packets = TattooOrder.tattooPrintCompress(bitmap)
                    //2.设置状态
                    notifyProcessor?.setOrderActionState(TattooOrderAction.TATTOO_PRINTING, true)
                    // On a write failure, the TATTOO_PRINTING flag is cleared here, because the
                    // next fold, which would clear it, only runs on success.
                    writeDataToDevice(packets,TattooOrderAction.TATTOO_PRINTING)
                        .onFailure { notifyProcessor?.setOrderActionState(TattooOrderAction.TATTOO_PRINTING,false) }
                }
            }, { Result.failure(it) })
            .fold({
                // The printing flag is cleared here when sending succeeded.
                notifyProcessor?.setOrderActionState(TattooOrderAction.TATTOO_PRINTING,false)
                //走纸
                feedPaperDot()
            }, { Result.failure(it) })
            .fold({ disablePrinter() }, { Result.failure(it) })
            // 等待打印机完成
            .fold({ waitPrintingComplete3() }, { Result.failure(it) })
        .onSuccess {
            log("打印纹身(压缩)=指令---发送接受完成")

            log("打印纹身(压缩)=成功")
            // Both outcomes reset isPrinterPrinting and interruptDeferred, so the battery loop
            // resumes and a later report cannot complete a finished print's deferred.
            isPrinterPrinting = false
            interruptDeferred = null
            printCallback?.onPrintSuccess()
        }.onFailure {
            val error = MyBleUtils.handleTattooException(it)
            isPrinterPrinting = false
            interruptDeferred = null
            printErrorCall?.invoke(it)
            // A MAKE_MISTAKE_WHEN_PRINTING failure is reported with the first state from the
            // latest unsolicited report, or with null when none arrived. Every other failure
            // passes the exception normalised by handleTattooException and no state.
            if (it is TattooParseException) {
                if (it.code == TattooOrderException.MAKE_MISTAKE_WHEN_PRINTING) {
                    log("打印纹身(压缩)2=失败=${it.toString()}==${printingExceptionState}",true)
                    if(printingExceptionState.isNotEmpty()){
                        printCallback?.onPrintFail(it,printingExceptionState.get(0))
                    }else{
                        printCallback?.onPrintFail(it,null)
                    }
                }else{
                    log("打印纹身(压缩)1=失败=${it.code}==${it.orderAction}",true)
                    printCallback?.onPrintFail(error,null)
                }
            } else {
                log("打印纹身(压缩)3=失败=${it.message}",true)
                printCallback?.onPrintFail(error,null)
            }
        }
    }



    /**
     * Same guard and 3000 ms timeout handling as getPrinterStatusBeforeDexUpdate, but the status
     * comes from printerStatusQuery.
     */
    suspend fun getPrinterStatusBeforeDexUpdate2(): Result<SyzTattooPrinterState> {
        if(!isBluConnected()){
            log("固件更新前检查打印机状态=蓝牙未连接",true)
           return Result.failure(TattooParseException(TattooOrderException.DEVICE_DISCONNECTED,TattooOrderAction.GETPRINTERSTATUS ))
        }
        val isActioning = notifyProcessor?.isOrderActioning()
        if (isActioning != null) {
            log("固件更新前检查打印机状态=有${isActioning}方法正在执行=不执行查询")
            return Result.failure(TattooParseException(TattooOrderException.ORDER_ACTIONING, TattooOrderAction.GETPRINTERSTATUS))
        }
        notifyProcessor?.setOrderActionState(TattooOrderAction.GETPRINTERSTATUS, true)
        val queryResult =   withTimeoutOrNull(3000) {
           return@withTimeoutOrNull printerStatusQuery()
        }
        if(queryResult != null){
            return queryResult
        }else{
            log("固件更新前检查打印机状态=超时",true)
            notifyProcessor?.setOrderActionState(TattooOrderAction.GETPRINTERSTATUS, false)
            return Result.failure(TattooParseException(TattooOrderException.TIMEOUT, TattooOrderAction.GETPRINTERSTATUS))
        }

    }









    /**
     * 固件升级前检查蓝牙设备打印机状态
     *
     */
    suspend fun getPrinterStatusBeforeDexUpdate(): Result<SyzTattooPrinterState> {
        //1、设备未连接
        if (!isBluConnected()) {
            log("固件更新前检查打印机状态=蓝牙未连接", true)
            return Result.failure(TattooParseException(TattooOrderException.DEVICE_DISCONNECTED, TattooOrderAction.GETPRINTERSTATUS))
        }

        //2、当前有指令则不执行查询 指令正在执行
        notifyProcessor?.isOrderActioning()?.let { action ->
            log("固件更新前检查打印机状态=有${action}方法正在执行=不执行查询", false)
            return Result.failure(TattooParseException(TattooOrderException.ORDER_ACTIONING, TattooOrderAction.GETPRINTERSTATUS))
        }



        notifyProcessor?.setOrderActionState(TattooOrderAction.GETPRINTERSTATUS, true)


        // dexUpdate proceeds only when this returns PRINTER_DEX_UPDATE_CHECK_OK.
        // queryPrinterStatusBeforeDexUpdate has 3000 ms to produce it, and on expiry the flag is
        // cleared and TIMEOUT is returned.
        return withTimeoutOrNull(3000L) {
            queryPrinterStatusBeforeDexUpdate()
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
        // Only the write is awaited. In dexUpdate, this step is followed by searchPrinter before
        // any firmware data is sent.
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
        // searchPrinterTask's finally clears the flag and the deferred even when this timeout
        // cancels it; the run block then clears the flag again and returns TIMEOUT.
        return withTimeoutOrNull(3000L) {
            searchPrinterTask()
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
        // Packs are sent strictly one after another, each through
        // sendEachPack0506sFirmwareUpdatePrinter with its own busy check and 3000 ms limit. With 3
        // packs, the progress values are 33, 66 and 100, since toInt truncates 33.3 and 66.7. An
        // empty list sends nothing and succeeds.
        dataAll.forEach { dataPack ->

            val sendEachResult = sendEachPack0506sFirmwareUpdatePrinter(dataPack)

            // first is the pack number, counted from 1 as handle0506sFirmwareData numbers them: with
            // 4 packs, pack 1 reports 25 and pack 4 reports 100. A failure returns from the whole
            // function, so no later pack is sent.
            sendEachResult.fold(
                onSuccess = {

                    //当前发送进度
                    var currentPercent = (dataPack.first.toFloat() / dataAll.size * 100).toInt()
                    log("0506s发送全部数据=发送第${dataPack.first}包成功==发送进度${currentPercent}%")
                    dexCall?.onUpdateProgress(currentPercent)

                }, onFailure = {
                    log("0506s发送全部数据=发送第${dataPack.first}包失败", true)
                    return Result.failure(it)
                }
            )
        }
        return Result.success(true)
    }




    /**
     * 0506s准备开始固件升级
     */
    private suspend fun prepare0506sFirmwareUpdatePrinter(file: File): Result<Tattoo0506sDex> {
        // Passes the file to prepare0506sFirmwareUpdateTask under a 3000 ms limit. The
        // Tattoo0506sDex it returns is what dexUpdate hands to handle0506sFirmwareData to cut the
        // file into numbered packs.
        var printCommand = TattooOrderAction.PREPAREFIRMWAREUPDATE0506S
        if (!isBluConnected()) {
            log("0506s准备开始升级=蓝牙未连接", true)
            return Result.failure(TattooParseException(TattooOrderException.DEVICE_DISCONNECTED, printCommand))
        }
        notifyProcessor?.isOrderActioning()?.let {
            log("0506s准备开始升级=有${it}方法正在执行=不执行设置")
            return Result.failure(TattooParseException(TattooOrderException.ORDER_ACTIONING, printCommand))
        }
        notifyProcessor?.setOrderActionState(printCommand, true)
        val taskResult: Result<Tattoo0506sDex>? = withTimeoutOrNull(3 * 1000L) {
            prepare0506sFirmwareUpdateTask(file)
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
        // A failure returned by the task itself is still reported as a failure; only silence for
        // the full 3000 ms is turned into success.
        val taskResult: Result<Boolean>? = withTimeoutOrNull(3 * 1000L) {
            confirm0506sFirmwareUpdateCompletedTask()
        }
        return if (taskResult != null) {
            taskResult
        } else {
            // A timeout here means the firmware update has completed
            log("0506s确认完成=超时", true)
            log("0506s确认完成（超时就是固件更新完成）=固件更新成功")
            notifyProcessor?.setOrderActionState(printCommand, false)
            Result.success(true)
        }
    }

    /**
     * 0506s固件升级：发送每一包数据
     */
    private suspend fun sendEachPack0506sFirmwareUpdatePrinter(dataPack: Pair<Int, ByteArray>): Result<Int> {
        // Per-pack wrapper used by prepare0506sSendDataALL. A timeout here fails this pack and
        // therefore ends the whole transfer.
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
        // dexUpdate passes the firmware file's byte count here. eraseMemoryTask gets the same 3000
        // ms limit as the other steps, and on expiry the flag is cleared.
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


    // Packs before the last one wait for the device's answer under a timeout; the last pack is only written.
    internal suspend fun dexOnePack0506s(byteArray: ByteArray, isLastPack: Boolean): Result<ByteArray?> {
        if (!isBluConnected()) {
            log("固件更新0506s-发送第${dex0506sIndex}包数据=蓝牙未连接", true)
            return Result.failure(
                TattooParseException(
                    TattooOrderException.DEVICE_DISCONNECTED,
                    TattooOrderAction.FIRMWAREUPDATE_0506S_ONEPACK
                )
            )
        }
        val msg = notifyProcessor?.isOrderActioning()
        if (msg != null) {
            log("固件更新0506s-发送第${dex0506sIndex}包数据=有${msg}方法正在执行=不执行设置", true)
            return Result.failure(
                TattooParseException(
                    TattooOrderException.ORDER_ACTIONING,
                    TattooOrderAction.FIRMWAREUPDATE_0506S_ONEPACK
                )
            )
        }
        notifyProcessor?.setOrderActionState(TattooOrderAction.FIRMWAREUPDATE_0506S_ONEPACK, true)
        if (!isLastPack) {
            return withTimeoutOrNull(3000) {
                return@withTimeoutOrNull sendDexOnePack0506s(byteArray, isLastPack)
            } ?: run {
                log("固件更新0506s-发送第${dex0506sIndex}包数据(最后一包:${isLastPack})=超时", true)
                notifyProcessor?.setOrderActionState(
                    TattooOrderAction.FIRMWAREUPDATE_0506S_ONEPACK, false
                )
                Result.failure(
                    TattooParseException(
                        TattooOrderException.TIMEOUT,
                        TattooOrderAction.FIRMWAREUPDATE_0506S_ONEPACK
                    )
                )
            }
        }
        // The last pack waits only for the write callback and returns success with a null payload;
        // the flag is cleared on both outcomes.
        val writeResult = writeDataToDevice(
            byteArray, orderAction = TattooOrderAction.FIRMWAREUPDATE_0506S_ONEPACK
        )
        if (writeResult.isSuccess) {
            val receive = writeResult.getOrNull()
            notifyProcessor?.setOrderActionState(
                TattooOrderAction.FIRMWAREUPDATE_0506S_ONEPACK, false
            )
            log("固件更新0506s-发送第${dex0506sIndex}包第数据(最后一包:${isLastPack})=成功==${MyBleUtils.logByteArray(byteArray)}")
            return Result.success(null)
        } else {
            notifyProcessor?.setOrderActionState(
                TattooOrderAction.FIRMWAREUPDATE_0506S_ONEPACK, false
            )
            // handleTattooException gives the failure a code. That code is kept, while the action
            // is retagged as FIRMWAREUPDATE_0506S_ONEPACK.
            val handleError = MyBleUtils.handleTattooException(writeResult.exceptionOrNull())
            log(
                "固件更新0506s-发送第${dex0506sIndex}包数据(最后一包:${isLastPack})=失败=${handleError.code}==${handleError.orderAction}",
                true
            )
            return Result.failure(
                TattooParseException(
                    handleError.code, TattooOrderAction.FIRMWAREUPDATE_0506S_ONEPACK
                )
            )
        }
    }

    /**
     * Sends one packet of a non-0506s update through sendDexOnePack within 3000 ms. index is the
     * zero-based position that dexUpdate passes; it is logged and also handed to sendDexOnePack.
     */
    private suspend fun dexOnePack(index: Int, byteArray: ByteArray): Result<String> {
        if (!isBluConnected()) {
            log("固件更新发送第${index}包数据=蓝牙未连接", true)
            return Result.failure(
                TattooParseException(
                    TattooOrderException.DEVICE_DISCONNECTED,
                    TattooOrderAction.FIRMWAREUPDATE_ONEPACK
                )
            )
        }
        val msg = notifyProcessor?.isOrderActioning()
        if (msg != null) {
            log("固件更新发送第${index}包数据=有${msg}方法正在执行=不执行设置")
            return Result.failure(
                TattooParseException(
                    TattooOrderException.ORDER_ACTIONING,
                    TattooOrderAction.FIRMWAREUPDATE_ONEPACK
                )
            )
        }
        notifyProcessor?.setOrderActionState(TattooOrderAction.FIRMWAREUPDATE_ONEPACK, true)
        return withTimeoutOrNull(3000) {
            return@withTimeoutOrNull sendDexOnePack(byteArray, index)
        } ?: run {
            log("固件更新发送第${index}包数据=超时", true)
            notifyProcessor?.setOrderActionState(TattooOrderAction.FIRMWAREUPDATE_ONEPACK, false)
            Result.failure(
                TattooParseException(
                    TattooOrderException.TIMEOUT, TattooOrderAction.FIRMWAREUPDATE_ONEPACK
                )
            )

        }
    }

    /**
     * 查询设备SN号
     */
    suspend fun getSNNumber(): Result<String> {
        if (!isBluConnected()) {
            val msg = "查询SN号码=蓝牙未连接"
            log(msg, true)
            return Result.failure(
                TattooParseException(
                    TattooOrderException.DEVICE_DISCONNECTED, TattooOrderAction.GETSNNUMBER
                )
            )
        }
        val msg = notifyProcessor?.isOrderActioning()
        if (msg != null) {
            val stopMsg = "查询SN号码=有${msg}方法正在执行=不执行查询"
            log(stopMsg)
            return Result.failure(
                TattooParseException(
                    TattooOrderException.ORDER_ACTIONING, TattooOrderAction.GETSNNUMBER
                )
            )
        }
        notifyProcessor?.setOrderActionState(TattooOrderAction.GETSNNUMBER, true)
        // Uses SN_ORDER_RESPONSE_TIMEOUT instead of the 3000 ms the other queries use; on expiry,
        // GETSNNUMBER is cleared and TIMEOUT is returned.
        return withTimeoutOrNull(SN_ORDER_RESPONSE_TIMEOUT) {
            return@withTimeoutOrNull querySnNumber()
        } ?: run {
            log("查询SN号码=超时", true)
            notifyProcessor?.setOrderActionState(TattooOrderAction.GETSNNUMBER, false)
            Result.failure(
                TattooParseException(
                    TattooOrderException.TIMEOUT, TattooOrderAction.GETSNNUMBER
                )
            )
        }
    }

    /**
     * 查询设备BOOT版本
     */
    suspend fun getBootVersion(): Result<String> {
        if (!isBluConnected()) {
            log("查询BOOT版本=蓝牙未连接", true)
            return Result.failure(
                TattooParseException(
                    TattooOrderException.DEVICE_DISCONNECTED, TattooOrderAction.GETBOOTVERSION
                )
            )
        }
        val msg = notifyProcessor?.isOrderActioning()
        if (msg != null) {
            log("查询BOOT版本=有${msg}方法正在执行=不执行查询")
            return Result.failure(
                TattooParseException(
                    TattooOrderException.ORDER_ACTIONING, TattooOrderAction.GETBOOTVERSION
                )
            )
        }
        notifyProcessor?.setOrderActionState(TattooOrderAction.GETBOOTVERSION, true)
        // queryBootVersion supplies the version text within 3000 ms, and getDeviceInfo stores it
        // unchanged.
        return withTimeoutOrNull(3000) {
            return@withTimeoutOrNull queryBootVersion()
        } ?: run {
            log("查询BOOT版本=超时", true)
            notifyProcessor?.setOrderActionState(TattooOrderAction.GETBOOTVERSION, false)
            Result.failure(
                TattooParseException(
                    TattooOrderException.TIMEOUT, TattooOrderAction.GETBOOTVERSION
                )
            )
        }
    }





    /**
     * 查询自动关机时间
     */
    suspend fun getAutoShutdownTime(): Result<Int> {
        if (!isBluConnected()) {
            log("查询自动关机时间=蓝牙未连接", true)
            return Result.failure(TattooParseException(TattooOrderException.DEVICE_DISCONNECTED, TattooOrderAction.GETAUTOSHUTDOWNTIME))
        }
        val currentAction = notifyProcessor?.isOrderActioning()
        if (currentAction != null) {
            log("查询自动关机时间=有${currentAction}方法正在执行=不执行查询")
            return Result.failure(TattooParseException(TattooOrderException.ORDER_ACTIONING, TattooOrderAction.GETAUTOSHUTDOWNTIME))
        }
        notifyProcessor?.setOrderActionState(TattooOrderAction.GETAUTOSHUTDOWNTIME, true)

        // The Int this yields reaches getDeviceInfo, which stores it as text.
        val result = withTimeoutOrNull(3000L) {
            queryAutoShutdownTime()
        }
        return if (result != null) {
            result
        } else {
            log("查询自动关机时间=超时", true)
            notifyProcessor?.setOrderActionState(TattooOrderAction.GETAUTOSHUTDOWNTIME, false)
            Result.failure(TattooParseException(TattooOrderException.TIMEOUT, TattooOrderAction.GETAUTOSHUTDOWNTIME))
        }
    }

    /**
     * 查询电池电量
     */
    suspend fun getBatteryPower(): Result<Float> {
        // Any marked action, including an earlier battery query that is still waiting, makes this
        // fail with ORDER_ACTIONING; the request is not queued.
        if (!isBluConnected()) {
            log("查询电池电量=蓝牙未连接", true)
            return Result.failure(TattooParseException(TattooOrderException.DEVICE_DISCONNECTED, TattooOrderAction.GETBATTERYLEVEL))
        }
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
        val currentAction = notifyProcessor?.isOrderActioning()
        if (currentAction != null) {
            log("查询打印机状态=有${currentAction}方法正在执行=不执行查询")
            return Result.failure(TattooParseException(TattooOrderException.ORDER_ACTIONING, TattooOrderAction.GETPRINTERSTATUS))
        }
        notifyProcessor?.setOrderActionState(TattooOrderAction.GETPRINTERSTATUS, true)

        // The returned map flags each SyzTattooDeviceState as active or not; getDeviceInfo reduces
        // it to a single SyzTattooPrinterState.
        val result = withTimeoutOrNull(3000L) {
            queryPrinterStatus()
        }
        return if (result != null) {
            result
        } else {
            log("查询打印机状态=超时", true)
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
        val currentAction = notifyProcessor?.isOrderActioning()
        if (currentAction != null) {
            log("查询打印机状态=有${currentAction}方法正在执行=不执行查询")
            return Result.failure(TattooParseException(TattooOrderException.ORDER_ACTIONING, TattooOrderAction.GETPRINTERSTATUS))
        }
        notifyProcessor?.setOrderActionState(TattooOrderAction.GETPRINTERSTATUS, true)

        // Same checks as getPrinterStatus, but queryPrinterStatusBeforePrint returns a single
        // SyzTattooPrinterState instead of the map.
        val result = withTimeoutOrNull(3000L) {
            queryPrinterStatusBeforePrint()
        }
        return if (result != null) {
            result
        } else {
            log("查询打印机状态=超时", true)
            notifyProcessor?.setOrderActionState(TattooOrderAction.GETPRINTERSTATUS, false)
            Result.failure(TattooParseException(TattooOrderException.TIMEOUT, TattooOrderAction.GETPRINTERSTATUS))
        }
    }




   /**
    * Written as one expression in which each branch's Result is the return value, with the same
    * disconnect, busy and 3000 ms timeout handling as the other queries.
    */
   suspend fun getPrinterDenisty(): Result<Float> {

       return if (!isBluConnected()) {
            log("查询打印机参数=蓝牙未连接", true)
            Result.failure(TattooParseException(TattooOrderException.DEVICE_DISCONNECTED, TattooOrderAction.GETPRINTERPARAMS))
        } else {
            val res = notifyProcessor?.isOrderActioning()
            if (res != null) {
                log("查询打印机参数=有"+res+"方法正在执行=不执行查询")
                Result.failure(TattooParseException(TattooOrderException.ORDER_ACTIONING, TattooOrderAction.GETPRINTERPARAMS))
            } else {
                notifyProcessor?.setOrderActionState(TattooOrderAction.GETPRINTERPARAMS,true)
                withTimeoutOrNull(3000) {
                    queryPrinterDenisty()
                } ?: run {
                    log("查询打印机参数=超时", true)
                    notifyProcessor?.setOrderActionState(TattooOrderAction.GETPRINTERPARAMS,false)
                    Result.failure(TattooParseException(TattooOrderException.TIMEOUT, TattooOrderAction.GETPRINTERPARAMS))
                }
            }
        }
    }





    private fun filterAlphanumericWithDot(input: String): String {
        return input.replace("[^a-zA-Z0-9.]".toRegex(), "")
    }

    /**
     * 获取设备基础信息
     */
    suspend fun getDeviceInfo(isRequestSn:Boolean = true):Result<TattooDeviceInfo> {
        // Fills only the fields whose query succeeded and leaves the rest at TattooDeviceInfo's
        // defaults. A failed query does not fail the whole call; only a thrown exception does.
        val tattooDeviceInf = TattooDeviceInfo()
        try {
            // The queries never overlap, because each one is awaited before the next starts, and
            // each runs its own busy check and timeout.
            getMachineModel().also {
                if (it.isSuccess) {
                    tattooDeviceInf.machineModel = it.getOrNull()!!
                }
            }
            getFirmwareVersion().also {
                if (it.isSuccess) {
                    tattooDeviceInf.firmwareVersion = it.getOrNull()!!
                }
            }
            getBootVersion().also {
                if (it.isSuccess) {
                    tattooDeviceInf.bootVersion = it.getOrNull()!!
                }
            }
            getAutoShutdownTime().also {
                if (it.isSuccess) {
                    // Stored as text; the Int from getAutoShutdownTime is converted with toString.
                    tattooDeviceInf.autoShutdownTime = it.getOrNull().toString()
                }
            }
            getBatteryPower().also {
                if (it.isSuccess) {
                    tattooDeviceInf.batteryLevel = it.getOrNull()!!
                }
            }
            getPrinterStatus().let { statusResult ->
                if (statusResult.isSuccess) {
                    // Map the active device states to printer states and pick the first one
                    statusResult.getOrNull()?.let { statusMap ->
                        Result.success(statusMap.filterValues { it }.map {
                           it.key
                        }.map {
                            // The when has no else, so these five branches cover every
                            // SyzTattooDeviceState value, and each active entry maps to exactly
                            // one printer state.
                            when(it) {
                                SyzTattooDeviceState.PRINTING -> SyzTattooPrinterState.PRINTER_PRINTING
                                SyzTattooDeviceState.PAPER_COVER_OPEN -> SyzTattooPrinterState.PRINTER_LID_OPEN
                                SyzTattooDeviceState.PAPER_OUT -> SyzTattooPrinterState.PRINTER_NO_PAPAER
                                SyzTattooDeviceState.LOW_BATTERY -> SyzTattooPrinterState.PRINTER_BATTERY_LOW
                                SyzTattooDeviceState.OVERHEATING -> SyzTattooPrinterState.PRINTER_HIGH_TEMPERATURE
                            }
                        }.sortedBy { it.ordinal }.let {
                             // Sorting by ordinal makes the state declared earliest in
                             // SyzTattooPrinterState win. With paper out and low battery both
                             // active, whichever of PRINTER_NO_PAPAER and PRINTER_BATTERY_LOW
                             // comes first in the enum is stored; with nothing active, the result
                             // is PRINTER_OK.
                             if (it.isEmpty()) SyzTattooPrinterState.PRINTER_OK
                             else it.first()
                        })
                    } ?: Result.failure<SyzTattooPrinterState>(InnerException())
                } else {
                    Result.failure<SyzTattooPrinterState>(statusResult.exceptionOrNull() ?: InnerException())
                }
            }.also {
                if (it.isSuccess) {
                    tattooDeviceInf.printerStatus = it.getOrNull()!!
                }
            }
            getPrinterDenisty().also {
                if (it.isSuccess) {
                    tattooDeviceInf.denisty = it.getOrNull()!!
                }
            }

            // Skipping the SN query returns early with an empty serial number; the fields filled
            // so far are kept.
            if (!isRequestSn) {
                tattooDeviceInf.snNumber = ""
                return Result.success(tattooDeviceInf)
            }
            getSNNumber().run {
                if (this.isSuccess) {
                    tattooDeviceInf.snNumber = this.getOrNull()!!
                }
            }
        } catch (e:Throwable) {
            return Result.failure(e)
        }

        return Result.success(tattooDeviceInf)
    }





    /**
     * 设置打印机浓度
     * @param density Int 浓度
     * @return Result<ByteArray> 蓝牙返回数据
     */
    suspend fun setPrinterDensity(density: Int): Result<ByteArray> {
        if (!isBluConnected()) {
            log("设置打印机浓度=蓝牙未连接", true)
            return Result.failure(
                TattooParseException(
                    TattooOrderException.DEVICE_DISCONNECTED,
                    TattooOrderAction.SETPRINTERDENSITY
                )
            )
        }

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
        notifyProcessor?.setOrderActionState(TattooOrderAction.SETPRINTERDENSITY, true)
        // sendPrinterDensity returns the device's reply bytes; the density value is passed through
        // here without range checks.
        val result = withTimeoutOrNull(3000) {
            sendPrinterDensity(density)
        }
        if (result != null) {
            return result
        }
        log("设置打印机浓度=超时", true)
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
        // sendRestoreFactorySettings already clears the flag in its finally, even when this
        // timeout cancels it.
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
        // Passed to the battery loop as its busy test. A non-null value means some action other
        // than the battery query is marked, so the caller should skip that round.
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
            // The reporter receives lambdas rather than values, so it reads the current
            // connection, printing, update and busy state on each round. It runs in a new IO scope
            // created for this call.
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
        // Stops the loop only when reporting is enabled, matching the check in
        // registerBatteryLooper.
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
        // Integer percentage, truncated: 3 of 8 gives 300 / 8 = 37. A total of 0 returns 0 instead
        // of dividing by zero.
        if (totalCount == 0) {
            return 0
        }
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
        if (isOrderAction != null) {
            log("重启设备的指令=有${isOrderAction}方法正在执行=不执行设置", false)
            return Result.failure(TattooParseException(TattooOrderException.ORDER_ACTIONING, TattooOrderAction.REBOOTDEVICE))
        }

        //3 设置正在执行
        this.notifyProcessor?.setOrderActionState(TattooOrderAction.REBOOTDEVICE, true)

        // Only the write is awaited. The finally clears REBOOTDEVICE whether the write succeeded,
        // failed or threw.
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
        dex0506sIndex = 0
        val startTime = System.currentTimeMillis()
        // Hands the whole transfer to LJFirmwareUpdater. DexUpdate0506sSendData does the sending,
        // and DexUpdate0506sListener reports to dexCall with the start time. No connection or busy
        // check is done here.
        LJFirmwareUpdater.doUpdateFirmware(file, DexUpdate0506sSendData(dexCall), DexUpdate0506sListener(dexCall, startTime))
    }

    /**
     * 固件更新-SDK
     */
    fun firmwareUpdate05S06SWithSDK(file: File, dexCall: SyzTattooDexUpdateListener) {
        // Starts the update in a new IO scope and returns at once. Results arrive only through
        // dexCall, and the caller gets no handle to cancel the update.
        CoroutineScope(Dispatchers.IO).launch {
            firmwareUpdate05S06SWithSDKTask(file, dexCall)
        }
    }

    //# endregion [0506s 固件更新 SDK]

    //# region [0506s 固件更新非 SDK]


    private suspend fun firmwareUpdate05S06SWithNoSDK(file: File, dexCall: SyzTattooDexUpdateListener?) {
        isPrinterDexUpdating = true
        //1 准备升级
        val prepareResult = prepare0506sFirmwareUpdatePrinter(file)
        val sendResult = if (prepareResult.isFailure) {
            //获取结果失败
            Result.failure(prepareResult.exceptionOrNull() ?: InnerException())
        } else {
            //2 获取dex结果
            val dex = prepareResult.getOrNull()
            if (dex == null) {
                Result.failure(InnerException())
            } else {
                //3根据dex拼成动态数组
                val fileData = file.fileToByteArray()
                val dataAll = TattooOrder.handle0506sFirmwareData(fileData, dex)
                //4开始发送指令
                prepare0506sSendDataALL(dataAll, dexCall)
            }
        }
        //5 完成升级
        val confirmResult = if (sendResult.isFailure) {
            //获取结果失败
            Result.failure(sendResult.exceptionOrNull() ?: InnerException())
        } else if (sendResult.getOrNull() == null) {
            Result.failure(InnerException())
        } else {
            //6 确认升级完成
            confirm0506sFirmwareUpdateCompletedPrinter()
        }
        if (confirmResult.isSuccess) {
            //更新成功
            log("0506s-固件更新-更新完成",false)
            dexCall?.onUpdateSuccess()
        }
        confirmResult.exceptionOrNull()?.let {
            isPrinterDexUpdating = true
            val handleException = MyBleUtils.handleTattooException(it)
            log("0506s-固件更新-更新前检查状态=失败=${handleException.code}==${handleException.orderAction}",true)
            isPrinterDexUpdating = false
            dexCall?.onUpdateFailed(handleException, null)
        }
    }

    //# endregion [0506s 固件更新非 SDK]

    // ========== 通知处理器单例 ==========




    /**
     * 打印机-dex更新
     */
    suspend fun dexUpdate(file: File, dexCall: SyzTattooDexUpdateListener, is0506s: Boolean) {
        // onUpdateStart fires before the status check. Each path below ends in onUpdateSuccess or
        // onUpdateFailed unless an exception escapes.
        dexCall.onUpdateStart()
        // Set before the status query so the battery loop stops polling for the whole update;
        // every branch below clears it.
        isPrinterDexUpdating = true
        val startTime = System.currentTimeMillis()
        getPrinterStatusBeforeDexUpdate().onSuccess { status ->
            log("固件更新-更新前检查状态=$status")
            // Only PRINTER_DEX_UPDATE_CHECK_OK allows an update; any other status is passed to
            // onUpdateFailed as its second argument.
            if (status == SyzTattooPrinterState.PRINTER_DEX_UPDATE_CHECK_OK) { // 设备状态,可进行升级
                // The file is read once. The non-0506s path cuts it into packets with
                // dexSendOrder, and the 0506s path reshapes it with handle0506sFirmwareData.
                val totalData = file.fileToByteArray()
                if (!is0506s) {
                    // 每一步仅在上一步成功且有结果时执行,否则传递失败
                    val enterResult = enterDexUpdateModel()
                    // A successful Unit result counts as a non-null value, so a successful
                    // enterDexUpdateModel always moves on to searchPrinter.
                    val searchResult: Result<String> = if (enterResult.isSuccess) {
                        if (enterResult.getOrNull() == null) {
                            Result.failure(InnerException())
                        } else {
                            searchPrinter()
                        }
                    } else {
                        Result.failure(enterResult.exceptionOrNull() ?: InnerException())
                    }
                    val eraseResult: Result<String> = if (searchResult.isSuccess) {
                        if (searchResult.getOrNull() == null) {
                            Result.failure(InnerException())
                        } else {
                            // eraseMemory receives the firmware size in bytes, taken from the file
                            // read above.
                            eraseMemory(totalData.size)
                        }
                    } else {
                        Result.failure(searchResult.exceptionOrNull() ?: InnerException())
                    }
                    val dataResult: Result<List<ByteArray>> = if (eraseResult.isSuccess) {
                        if (eraseResult.getOrNull() == null) {
                            Result.failure(InnerException())
                        } else {
                            // FIRMWAREUPDATE_DATA is marked while the packets are built and
                            // cleared just before sending, because dexOnePack refuses to run while
                            // any action is marked.
                            notifyProcessor?.setOrderActionState(
                                TattooOrderAction.FIRMWAREUPDATE_DATA, true
                            )
                            val listSendData = TattooOrder.dexSendOrder(totalData)
                            log("固件更新=准备发${listSendData.size}包数据")
                            Result.success(listSendData)
                        }
                    } else {
                        Result.failure(eraseResult.exceptionOrNull() ?: InnerException())
                    }
                    val sendResult: Result<String> = if (dataResult.isSuccess) {
                        val listSendData = dataResult.getOrNull()
                        if (listSendData == null) {
                            Result.failure(InnerException())
                        } else {
                            run {
                                notifyProcessor?.setOrderActionState(
                                    TattooOrderAction.FIRMWAREUPDATE_DATA, false
                                )
                                // Packs are sent in order. return@run on the first failed pack
                                // leaves the run block with that failure and skips the remaining
                                // packs. Progress uses index + 1, so with 4 packs, index 0 reports
                                // 25 and index 3 reports 100.
                                listSendData.forEachIndexed { index, byteArray ->
                                    dexOnePack(index, byteArray).onSuccess {
                                        log("固件更新-发送第${index}包数据=成功")
                                        dexCall.onUpdateProgress(calculatePercentage(index + 1, listSendData.size))
                                    }.onFailure { error ->
                                        return@run Result.failure<String>(
                                            MyBleUtils.handleTattooException(error)
                                        )
                                    }
                                }
                                // The empty string only marks success; the next stage checks that
                                // the value is non-null, not what it contains.
                                Result.success("")
                            }
                        }
                    } else {
                        Result.failure(dataResult.exceptionOrNull() ?: InnerException())
                    }
                    val researchResult: Result<String> = if (sendResult.isSuccess) {
                        if (sendResult.getOrNull() == null) {
                            Result.failure(InnerException())
                        } else {
                            // A second device search after the transfer must succeed before
                            // restartDevice is sent.
                            searchPrinter()
                        }
                    } else {
                        Result.failure(sendResult.exceptionOrNull() ?: InnerException())
                    }
                    val result: Result<Unit> = if (researchResult.isSuccess) {
                        if (researchResult.getOrNull() == null) {
                            Result.failure(InnerException())
                        } else {
                            restartDevice()
                        }
                    } else {
                        Result.failure(researchResult.exceptionOrNull() ?: InnerException())
                    }

                    result.onSuccess {
                        val cost = System.currentTimeMillis() - startTime
                        // Elapsed time is logged in whole seconds; the integer division drops the
                        // remainder.
                        log("固件更新-更新完成,耗时=${cost / 1000}秒")
                        dexCall.onUpdateSuccess()
                        isPrinterDexUpdating = false
                    }.onFailure { throwable ->
                        val cost = System.currentTimeMillis() - startTime
                        val printerException = MyBleUtils.handleTattooException(throwable)
                        log("固件更新-=失败,耗时=${cost / 1000}秒=${printerException.code}==${printerException.orderAction}", true)
                        isPrinterDexUpdating = false
                        dexCall.onUpdateFailed(printerException, null)
                    }
                } else {
                    // 0506s path: prepare returns the Tattoo0506sDex layout, the file is split
                    // with it, the packs are sent with progress, and a confirm step that treats
                    // 3000 ms of silence as success ends the update.
                    val prepareResult = prepare0506sFirmwareUpdatePrinter(file)
                    val sendAllResult: Result<Boolean> = if (prepareResult.isSuccess) {
                        val dex = prepareResult.getOrNull()
                        if (dex == null) {
                            Result.failure(InnerException())
                        } else {
                            // handle0506sFirmwareData returns numbered packs, and
                            // prepare0506sSendDataALL turns each pack's number into the progress
                            // percentage.
                            val newTotalData = TattooOrder.handle0506sFirmwareData(totalData, dex)
                            prepare0506sSendDataALL(newTotalData, dexCall)
                        }
                    } else {
                        Result.failure(prepareResult.exceptionOrNull() ?: InnerException())
                    }
                    val confirmResult: Result<Boolean> = if (sendAllResult.isSuccess) {
                        if (sendAllResult.getOrNull() == null) {
                            Result.failure(InnerException())
                        } else {
                            confirm0506sFirmwareUpdateCompletedPrinter()
                        }
                    } else {
                        Result.failure(sendAllResult.exceptionOrNull() ?: InnerException())
                    }

                    confirmResult.onSuccess {
                        log("0506s-固件更新-更新完成")
                        isPrinterDexUpdating = false
                        dexCall.onUpdateSuccess()
                    }.onFailure { throwable ->
                        val printerException = MyBleUtils.handleTattooException(throwable)
                        log("0506s-固件更新-更新前检查状态=失败=${printerException.code}==${printerException.orderAction}", true)
                        isPrinterDexUpdating = false
                        dexCall.onUpdateFailed(printerException, null)
                    }
                }

            } else { //设备状态,不能升级
                // The update is refused with FIRMWARE_UPDATE_CHECK_FAILED, and the status that
                // blocked it is passed as the listener's second argument.
                log("固件更新-更新前检查状态-不能更新=$status", true)
                val dexFailedException = TattooParseException(
                    TattooOrderException.FIRMWARE_UPDATE_CHECK_FAILED,
                    TattooOrderAction.FIRMWAREUPDATE_ONEPACK
                )
                isPrinterDexUpdating = false
                dexCall.onUpdateFailed(dexFailedException, status)
            }
        }.onFailure {
            // A failed or timed-out status query ends the update before anything is written to the
            // device.
            val error = MyBleUtils.handleTattooException(it)
            log("固件更新-更新前检查状态=失败=${error.code}==${error.orderAction}", true)
            isPrinterDexUpdating = false
            dexCall.onUpdateFailed(error, null)
        }
    }
}
