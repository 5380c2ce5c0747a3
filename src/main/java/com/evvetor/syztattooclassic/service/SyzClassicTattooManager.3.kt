package com.evvetor.syztattooclassic.service

import android.bluetooth.BluetoothDevice
import android.util.Log
import com.evvetor.syztattooclassic.bean.SyzTattooPrinterState
import com.evvetor.syztattooclassic.bean.TattooOrderAction
import com.evvetor.syztattooclassic.bean.TattooOrderException
import com.evvetor.syztattooclassic.bean.TattooParseException
import com.evvetor.syztattooclassic.callback.SyzBatteryLooperCallBack
import com.evvetor.syztattooclassic.callback.SyzBluCallBack
import com.evvetor.syztattooclassic.callback.SyzTattooActiveReportCall
import com.evvetor.syztattooclassic.tools.BTManager
import com.evvetor.syztattooclassic.tools.ConnectCallback
import com.evvetor.syztattooclassic.tools.Connection
import com.evvetor.syztattooclassic.tools.EventObserver
import com.evvetor.syztattooclassic.tools.UUIDWrapper
import com.evvetor.syztattooclassic.utils.AppGlobels
import com.evvetor.syztattooclassic.utils.MyBleUtils
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object SyzClassicTattooManager {
    /**
     * UNLIMITED capacity means send never waits for space, so held logs pile up here instead.
     * setLogFlow replaces this channel.
     */
    internal var _logChannel = Channel<Pair<Boolean, String>>(capacity = Channel.UNLIMITED)

    private var isShowLog = true
    private const val TAG = "纹身机(经典)-"

    private var printErrorCall: ((e: Throwable) -> Unit)? = null
    private var isPrinterPrinting = false
    private var isStartBatteryReport = false
    internal var bluCallBack: SyzBluCallBack? = null

    internal var activeReportCall: SyzTattooActiveReportCall? = null
    internal var batteryLooperCallback: SyzBatteryLooperCallBack? = null
    fun setBatteryLooperCallback(batteryLooperCallback: SyzBatteryLooperCallBack){
        this.batteryLooperCallback = batteryLooperCallback
    }
    fun isBluConnected(): Boolean{
        val isConnect =  BTManager.getInstance().isConnect
        Log.d(TAG,"isBluConnected>>>>${isConnect}")
        return isConnect
    }

    internal var dex0506sIndex = 0
    internal var syz0506sDexUpdate: ByteArray? = null
    internal var isPrinterDexUpdating = false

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

    internal var connection: Connection? = null

    internal var notifyProcessor: TattooNotifyProcessor? = null

    // 使用 CompletableDeferred 来实现挂起等待通知
    @Volatile
    internal var responseDeferred: CompletableDeferred<ByteArray>? = null


    /**
     * Incoming data is parsed on IO, while app callbacks below are posted to Main.
     */
    internal val notifyScope = CoroutineScope(Dispatchers.IO)

    internal val scope =  CoroutineScope(Dispatchers.Main)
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
    fun setLogFlow(logFlow: Channel<Pair<Boolean, String>>, showLog: Boolean = true) {
        this._logChannel = logFlow
        this.isShowLog = showLog
    }

    /**
     * The manager is initialized with the application first, then the callbacks are wired, then
     * the receiver is registered.
     */
    fun initSDK(){
        BTManager.getInstance().initialize(AppGlobels.getApplication());
        BTManager.getInstance().setSyzBluCallBack(object: SyzBluCallBack {
            override fun onDevice(device: BluetoothDevice?, rssi: Int) {
                // Scan results with a null device are never forwarded.
                if (device == null) return
                bluCallBack?.onDevice(device, rssi)
            }
            override fun onError(t: Throwable) {
                bluCallBack?.onError(t)
            }

            override fun onConnectStatusChanged(connectionState: ConnectionState) {
                bluCallBack?.onConnectStatusChanged(connectionState)
            }

            override fun onInitiatedDevice(platformDevice: PlatformDevice?) {
                Log.d(TAG,"onInitiatedDevice>>>>${platformDevice.toString()}")
            }

        })
        BTManager.getInstance().registerBluReciver()

    }
    /**
     * 重置一些参数
     */
    internal fun resetSomeParams() {
        // Only the printing and firmware-update flags are reset. dex0506sIndex and
        // syz0506sDexUpdate are left as they are.
        isPrinterPrinting = false
        isPrinterDexUpdating = false
    }
    /**
     * 蓝牙连接监听
     */
    private val reciver = object : EventObserver {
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
            super.onRead(device, wrapper, updatasdata)
            Log.d(TAG, "SPP收到消息==${updatasdata}===${device.address}")

            // 收到的数据交给通知处理器解析
            notifyScope.launch { notifyProcessor?.processData(updatasdata) }

        }
    }
    private class ConnectCallbackImpl : ConnectCallback {
        override fun onSuccess() {
            // Posted to the main scope so SyzBluCallBack is always invoked on the main thread.
            scope.launch {
                bluCallBack?.onConnectStatusChanged(
                    ConnectionEvent.CONNECTED, System.currentTimeMillis(),
                )
            }
        }

        override fun onFail(e: Throwable?) {
            scope.launch {
                bluCallBack?.onError(e as BluetoothError)
            }

        }
    }
    fun connectBluDevice(address: String){
        Log.d(TAG,"connectBluDevice>>>${address}")
        val createConnection =
            BTManager.getInstance().createConnection(address, UUIDWrapper.useDefault(), reciver);
        createConnection?.connect(ConnectCallbackImpl())
        // Overwritten even when createConnection returns null, which drops the previous reference.
        connection = createConnection
    }
    fun disConnectBlu(){
        BTManager.getInstance().disconnectAllConnections()

    }

    /**
     * Only the first complete on a deferred takes effect. Later data is ignored until a new
     * responseDeferred is assigned.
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

        // Cleared before filling, so the list only ever holds the latest active report.
        printingExceptionState.clear()
        printingExceptionState.addAll(stateList)
        // 如果打印指令正在等待中，则唤醒它以处理中断
        interruptDeferred?.complete(stateList)

    }

    /**
     * Logs are dropped when isShowLog is off. The flag is checked again inside the lock because it
     * may change while a launched send is still queued. The mutex sends one message at a time, and
     * the 100 ms delay is held under the lock, so a burst of N logs takes about N × 100 ms to
     * drain.
     */
    internal fun log(s: String, error: Boolean = false) {
        if (isShowLog) {
            logScope.launch {
                logMutex.withLock {
                    if (isShowLog){
                        _logChannel.send(Pair(error, s))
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
        // The connection is checked before the busy flag, so a disconnected device reports
        // DEVICE_DISCONNECTED even while an order is running.
        if (!isBluConnected()){
            log("使能打印机=蓝牙未连接", true)
            return Result.failure(
                TattooParseException(
                    TattooOrderException.DEVICE_DISCONNECTED,
                    TattooOrderAction.ENABLEPRINTER
                )
            )
        }
        // A non-null result means another order is in progress, so this one is refused with
        // ORDER_ACTIONING. When notifyProcessor is null, both this check and the busy flag below
        // are skipped.
        notifyProcessor?.isOrderActioning()?.let {
            log("使能打印机=有${it}方法正在执行=不执行设置", false)
            return Result.failure(
                TattooParseException(
                    TattooOrderException.ORDER_ACTIONING,
                    TattooOrderAction.ENABLEPRINTER
                )
            )
        }
        // The flag is set before the try block so that finally always clears it, whether the write
        // succeeds, fails or throws.
        notifyProcessor?.setOrderActionState(TattooOrderAction.ENABLEPRINTER, true)
        return try {
            val message = TattooOrder.enablePrinter()
            val unit = writeDataToDevice(message, TattooOrderAction.ENABLEPRINTER)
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


}
