/*
 * A single shared Connector holds the current printer and acts as the listener that printer
 * objects report to, passing each event on to three copy-on-write listener lists. connect and
 * autoConnect build a printer object from a PrinterDevice through createPrinter, which returns
 * null unless the Bluetooth name and MAC are both present and the model is one of four handled
 * ones. The printer then reports its start, success, failure and disconnection back here. A
 * success stores the printer in mPrinter, records it as the last connected device and sets a
 * persistent flag. A disconnection the user did not ask for, with Bluetooth enabled, starts
 * automatic reconnection with a retry budget, and the print, density, OTA and shutdown calls are
 * forwarded to mPrinter and do nothing while it is null.
 */
package com.evvetor.lib_device.connect

import android.graphics.Bitmap
import android.util.Log
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.evvetor.lib_device.PrinterManager
import com.evvetor.lib_device.bean.PrinterDevice
import com.evvetor.lib_device.bean.PrinterModel
import com.evvetor.lib_device.bean.PrinterState
import com.evvetor.lib_device.callback.ConnectStateListener
import com.evvetor.lib_device.callback.ConnectedPrinterInfoListener
import com.evvetor.lib_device.callback.ConnectorSubscriberListener
import com.evvetor.lib_device.callback.OTAUpdateListener
import com.evvetor.lib_device.callback.OnShutdownTimeCallback
import com.evvetor.lib_device.callback.PrintProgressListener
import com.evvetor.lib_device.callback.PrinterStateListener
import com.evvetor.lib_device.device.DeviceCreator
import com.evvetor.lib_device.device.ITP06Printer
import com.evvetor.lib_device.device.PrinterObserver
import com.evvetor.lib_device.utils.DevicePermissionUtils
import com.evvetor.syztattooclassic.service.SyzClassicTattooManager
import kotlinx.coroutines.CoroutineScope
import java.io.File

class Connector : ConnectorSubscriberListener {
    /**
     * Remaining automatic reconnect attempts: set by autoConnect, decremented after each failed
     * attempt, and reset to zero by a manual connect or a successful reconnect.
     */
    private var connectRetryCount = 0
    /**
     * True while an automatic reconnect is running; listeners read it through isConnectedAuto.
     */
    private var isAutoConnect = false
    // 保存当前链接的打印机
    private var mPrinter: PrinterObserver? = null
    /**
     * Copy-on-write, so a listener may add or remove listeners from inside a callback.
     */
    private val connectStateListenerList = java.util.concurrent.CopyOnWriteArrayList<ConnectStateListener>()
    /**
     * Printer state and battery events go to this list; connected-device info events go to the
     * next one.
     */
    private val printerStateListenerList = java.util.concurrent.CopyOnWriteArrayList<PrinterStateListener>()
    private val connectedPrinterInfoListenerList = java.util.concurrent.CopyOnWriteArrayList<ConnectedPrinterInfoListener>()

    companion object {
        // The Holder object creates the one instance the first time it is accessed.
        val instance: Connector by lazy { Holder.instance }
    }

    private object Holder {
        val instance = Connector()
    }

    /**
     * The SDK is set up first, then mPrinter is restored from the saved device so that getters
     * answer before any connection; the restored printer is neither given a listener nor connected
     * here.
     */
    fun init() {
        initSDK()
        initPrinter()
    }

    private fun initSDK() {
        SyzClassicTattooManager.initSDK()
    }

    /**
     * 初始化上次连接的打印机
     */
    private fun initPrinter() {
        // createPrinter returns null when no usable device is saved, so mPrinter may stay null
        // after init.
        mPrinter = createPrinter(DeviceCreator.instance.getLastConnectPrinter())
    }

    /**
     * 手动连接打印机
     */
    fun connect(device: PrinterDevice) {
        // Resetting both fields stops a retry that autoConnect has already scheduled: it
        // decrements the zero count to -1 and ends instead of reconnecting.
        isAutoConnect = false
        connectRetryCount = 0
        val printerObserver = createPrinter(device)
        if (printerObserver == null) {
            // A missing name or MAC, or an unhandled model, is reported through the same path as a
            // real connection failure.
            onSubConnectFail(device, Exception("mac or name is empty"))
            return
        }
        // The listener must be set before connectPrinter so the printer's callbacks reach this
        // Connector; mPrinter changes only in onSubConnectSuccess.
        printerObserver.init(this)
        printerObserver.connectPrinter()
    }

    /**
     * 自动连接打印机
     */
    fun autoConnect(count: Int) {
        // Reconnects to the saved last device, not to mPrinter, and returns silently when no
        // usable device is saved.
        val printer = createPrinter(DeviceCreator.instance.getLastConnectPrinter())
        if (printer == null) {
            //没有保存打印机
            return
        }
        isAutoConnect = true
        connectRetryCount = count
        // Until it succeeds, the printer reports to this object rather than to the Connector.
        printer.init(object : ConnectorSubscriberListener {
            override fun onSubConnectSuccess(printer: PrinterObserver) {
                Log.e("重连", "重连成功")
                connectRetryCount = 0
                mPrinter = printer
                // From here on the printer's events reach the Connector's lists, so a later
                // disconnect can start another reconnect round.
                mPrinter?.init(this@Connector)
                // The listeners still see isConnectedAuto() true (HomeFragment skips the paper
                // dialog on an auto reconnect); the flag is cleared once they have been told.
                this@Connector.onSubConnectSuccess(printer)
                isAutoConnect = false
            }

            override fun onSubConnectFail(device: PrinterDevice, exception: Exception) {
                Log.e("重连", "重连失败，剩余重连次数:$connectRetryCount")
                // Worked example with count 3: the first attempt fails, and after 4 s the count
                // becomes 2, so it retries; the next failure leaves 1 and it retries again; the
                // third failure leaves 0 and auto mode ends, giving three attempts in all.
                if (isAutoConnect) {
                    // Runs on the UI thread after 4000 ms; the log above prints the count before
                    // this decrement.
                    ThreadUtils.runOnUiThreadDelayed({
                        connectRetryCount--
                        if (connectRetryCount > 0) {
                            printer.connectPrinter()
                        } else {
                            isAutoConnect = false
                        }
                    }, 4000)
                }
            }

            // Disconnects reported during the reconnect are ignored here, so they cannot start a
            // nested autoConnect.
            override fun onSubDisConnected(device: PrinterObserver) {

            }
        })
        printer.connectPrinter()
    }

    /**
     * 判断当前是否是重新自动连接状态
     */
   fun isConnectedAuto(): Boolean {
        return isAutoConnect
    }

    /**
     * 关闭连接
     */
    fun disconnect() {
        mPrinter?.disconnectPrinter()
    }

    /**
     * 获取连接的打印机信息
     */
    fun getLastPrinterDevice(): PrinterDevice {
        // Prefers the device of the live printer and falls back to the saved last device.
        if (mPrinter != null && mPrinter!!.printerDevice != null) {
            return mPrinter!!.printerDevice
        }
        return DeviceCreator.instance.getLastConnectPrinter()
    }

    /**
     * 设置当前连接的设备的别名
     */
    fun setCurrentPrinterAlias(aliasName: String) {
        mPrinter?.setPrinterAlias(aliasName)
    }

    /**
     * 打印
     */
    fun print(
        scope: CoroutineScope,
        printImageList: List<Bitmap>,
        copies: Int,
        printProgressListener: PrintProgressListener?
    ) {
        // The parameters must be set before printBitmap; resumePrint calls printBitmap again with
        // whatever was set last.
        mPrinter?.initPrintParams(printImageList, copies, printProgressListener)
        mPrinter?.printBitmap(scope)
    }

    /**
     * 断点续打
     */
    fun resumePrint(scope: CoroutineScope) {
        mPrinter?.printBitmap(scope)
    }

    /**
     * 取消打印
     */
    fun cancelPrint() {
        mPrinter?.cancelPrint()
    }

    /**
     * 查询打印机状态
     */
    suspend fun checkPrinterState(): PrinterState? {
        // Returns null when there is no printer or it is not connected, whereas checkOTAState
        // below has no connection check.
        if (mPrinter != null && isConnected()) {
            mPrinter?.let {
                return it.checkPrinter()
            }
        }
        return null
    }

    /**
     * 查询打印机OTA状态
     */
    suspend fun checkOTAState(): PrinterState? {
        mPrinter?.let {
            return it.checkOTAState()
        }
        return null
    }

    /**
     * 设置打印机的浓度
     */
    fun setCurrentPrinterDensity(density: Int) {
        // The call is dropped without notice while disconnected.
        if (isConnected()) {
            mPrinter?.setPrinterDensity(density)
        }
    }

    /**
     * 设置当前连接打印机的ID
     */
    fun updatePrinterInfo(id: Int?, pic: String?) {
        // Changes the device object held by the printer in place; this method does not call
        // updateLastConnectPrinter.
        mPrinter?.printerDevice?.let {
            it.id = id
            it.pic = pic
        }
    }


    /**
     * 设置当前连接打印机的关机时间
     */
    fun setCurrentPrinterShutdownTime(time: Float, listener: OnShutdownTimeCallback) {
        mPrinter?.setShutdownTime(time, listener)
    }

    /**
     * 创建打印机对象
     *
     * @param device
     * @return
     */
    private fun createPrinter(device: PrinterDevice): PrinterObserver? {
        var printerObserver: PrinterObserver? = null
        // A null or empty btName or mac gives null.
        if (device.btName.isNullOrEmpty() || device.mac.isNullOrEmpty()) {
            return printerObserver
        }
        // Only these four models map to ITP06Printer; any other model gives null, which connect
        // reports with the same "mac or name is empty" message.
        when (device.printerModel) {
            PrinterModel.ITP06, PrinterModel.ITP06S, PrinterModel.ITP05, PrinterModel.ITP05S -> printerObserver =
                ITP06Printer(device)
            else -> {}
        }
        return printerObserver
    }

    /**
     * 判断是否连接上了
     *
     * @return
     */
    fun isConnected(): Boolean {
        return if (mPrinter != null) {
            mPrinter!!.isConnected()
        } else false
    }

    /**
     * 获取连接设备的最大浓度
     */
    fun getCurrentPrinterMaxDensity(): Int {
        // Falls back to 3 when there is no printer; the minimum below falls back to 1.
        return mPrinter?.getPrinterMaxDensity() ?: 3
    }

    /**
     * 获取连接设备的最小浓度
     */
    fun getCurrentPrinterMinDensity(): Int {
        return mPrinter?.getPrinterMinDensity() ?: 1
    }

    /**
     * 添加对连接状态监听
     *
     * @param connectStateListener
     */
    fun addConnectStateListener(connectStateListener: ConnectStateListener) {
        connectStateListenerList.add(connectStateListener)
    }

   fun containsConnectStateListener(connectStateListener: ConnectStateListener): Boolean {
        return connectStateListenerList.contains(connectStateListener)
    }

    /**
     * 移除对连接状态的监听
     *
     * @param connectStateListener
     */
    fun removeConnectStateListener(connectStateListener: ConnectStateListener) {
        connectStateListenerList.remove(connectStateListener)
    }

    /**
     * 监听打印机的实时状态
     *
     * @param printerStateListener
     */
    fun addPrinterStateListener(printerStateListener: PrinterStateListener) {
        printerStateListenerList.add(printerStateListener)
    }

    /**
     * 移除对打印机实时状态的监听
     *
     * @param printerStateListener
     */
    fun removePrinterStateListener(printerStateListener: PrinterStateListener) {
        printerStateListenerList.remove(printerStateListener)
    }

    /**
     * 添加对当前连接的打印机的信息的监听
     * @param listener
     */
    fun addConnectedPrinterInfoListener(listener: ConnectedPrinterInfoListener) {
        connectedPrinterInfoListenerList.add(listener)
    }

    /**
     * 移除对当前连接的打印机的信息的监听
     * @param listener
     */
    fun removeConnectedPrinterInfoListener(listener: ConnectedPrinterInfoListener) {
        connectedPrinterInfoListenerList.remove(listener)

    }

    override fun onSubStartConnect(printerObserver: PrinterObserver) {
        for (connectStateListener in connectStateListenerList) {
            connectStateListener.onStartConnect(printerObserver.printerDevice)
        }
    }

    /**
     * connect also calls this directly when createPrinter returns null.
     */
    override fun onSubConnectFail(device: PrinterDevice, exception: Exception) {
        for (connectStateListener in connectStateListenerList) {
            connectStateListener.onConnectFail(device, exception)
        }
    }

    override fun onSubConnectSuccess(printerObserver: PrinterObserver) {
        // The printer is stored and saved as the last device before the listeners are notified, so
        // they already see it in getLastPrinterDevice and isConnected.
        mPrinter = printerObserver
        DeviceCreator.instance.updateLastConnectPrinter(printerObserver.printerDevice)
        for (connectStateListener in connectStateListenerList) {
            connectStateListener.onConnectSuccess(printerObserver.printerDevice)
        }
        // Read by hasDeviceEverConnected; nothing in this class sets it back to false.
        SPUtils.getInstance().put("APP_IS_CONNECTED", true)
    }

    override fun onSubDisConnected(printerObserver: PrinterObserver) {
        //更新上次连接的设备信息
        DeviceCreator.instance.updateLastConnectPrinter(printerObserver.printerDevice)
        for (connectStateListener in connectStateListenerList) {
            connectStateListener.onDisConnected(printerObserver.printerDevice.isActiveDisconnect)
        }
        // Reconnects only when the disconnect was not requested and Bluetooth is on, using the
        // retry count taken from PrinterManager.
        if (!printerObserver.printerDevice.isActiveDisconnect && DevicePermissionUtils.checkBluetoothEnable()) {
            autoConnect(PrinterManager.instance.getReconnectCount())
        }
    }

    /**
     * Sent after connection, once the printer has reported its device details.
     */
    override fun onSubConnectedDeviceInfo(printerObserver: PrinterObserver) {
        for (connectedPrinterInfoListener in connectedPrinterInfoListenerList) {
            connectedPrinterInfoListener.onPrinterInfo(printerObserver.printerDevice)
        }
    }

    /**
     * The state and the isActive flag are passed on unchanged to every state listener.
     */
    override fun onSubAcceptPrinterState(state: PrinterState, isActive: Boolean) {
        for (printerStateListener in printerStateListenerList) {
            printerStateListener.onPrinterState(state, isActive)
        }
    }

    override fun onSubAcceptBattery(battery: Float) {
        for (printerStateListener in printerStateListenerList) {
            printerStateListener.onBattery(battery)
        }
    }

    /**
     * 设备OTA更新
     */
    suspend fun otaUpdate(file: File, listener: OTAUpdateListener) {
        // Does nothing and returns at once when there is no printer.
        mPrinter?.otaUpdate(file, listener)
    }

    /**
     * True once any connection has succeeded, as recorded in onSubConnectSuccess.
     */
    fun hasDeviceEverConnected() : Boolean {
        return SPUtils.getInstance().getBoolean("APP_IS_CONNECTED",false)
    }

}
