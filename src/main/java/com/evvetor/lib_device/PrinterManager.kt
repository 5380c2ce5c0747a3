/*
 * Acts as a single process-wide entry point to a Bluetooth label printer, passing almost every
 * call on to the Scanner and Connector singletons. init binds an Application, takes the default
 * BluetoothAdapter, initializes DeviceCreator and Connector, and builds default scan and print
 * rule configs. scan reads the current scan rule fields and hands them to Scanner; connecting,
 * printing, density, shutdown time, OTA, state checks and listener registration go through
 * Connector. init must run first, because bluetoothAdapter and printRuleConfig are lateinit and
 * reading them earlier throws UninitializedPropertyAccessException.
 */
package com.evvetor.lib_device

import android.app.Application
import android.bluetooth.BluetoothAdapter
import com.evvetor.lib_device.bean.PrinterDevice
import com.evvetor.lib_device.bean.PrinterState
import com.evvetor.lib_device.callback.ConnectStateListener
import com.evvetor.lib_device.callback.ConnectedPrinterInfoListener
import com.evvetor.lib_device.callback.OTAUpdateListener
import com.evvetor.lib_device.callback.OnShutdownTimeCallback
import com.evvetor.lib_device.callback.PrinterStateListener
import com.evvetor.lib_device.callback.ScanCallback
import com.evvetor.lib_device.connect.Connector
import com.evvetor.lib_device.device.DeviceCreator
import com.evvetor.lib_device.print.PrintRuleConfig
import com.evvetor.lib_device.scan.ScanRuleConfig
import com.evvetor.lib_device.scan.Scanner
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * 设备管理类
 * 1、首先需要初始化 init
 * 2、然后初始化扫描规则的配置 initScanRule
 * 3、的扫描设备
 * 4、扫描回调上去的时候 设备的连接 connect
 */
class PrinterManager private constructor() {

    /**
     * Holds the Application from the last init; it stays null until then, and init compares
     * against it by identity to decide whether to reinitialize.
     */
    private var context: Application? = null
    /**
     * Only init assigns this, so calling isEnable or scan before init throws.
     */
    lateinit var bluetoothAdapter: BluetoothAdapter
        private set

    // 蓝牙适配器是否可用
    val isEnable: Boolean
        get() = bluetoothAdapter.isEnabled


    private var isAutoConnect = false                   // autoConnectSetting


    /**
     * Replaced by init (a fresh default) or by initScanRule; scan reads its fields on every call,
     * so a new config applies from the next scan.
     */
    lateinit var scanRuleConfig: ScanRuleConfig       // 扫描的规则配置
        private set

    /**
     * Only print reads this, so calling print before init throws; a later init with another
     * Application resets it to a default PrintRuleConfig.
     */
    private lateinit var printRuleConfig: PrintRuleConfig       // 打印的规则配置


    private var operateTimeout: Int = DEFAULT_OPERATE_TIME

    /**
     * Nothing in this class reassigns it, so getReconnectCount always returns
     * DEFAULT_CONNECT_RETRY_COUNT, which is 3.
     */
    private var reConnectCount: Int = DEFAULT_CONNECT_RETRY_COUNT

    private var reConnectInterval: Int = DEFAULT_CONNECT_RETRY_INTERVAL

    /**
     * 标签机连接的超时时间
     */
    private var connectOverTime: Int = DEFAULT_CONNECT_OVER_TIME


    companion object {

        const val DEFAULT_SCAN_TIME: Long = 1000 * 10
        const val DEFAULT_OPERATE_TIME: Int = 5000


        const val DEFAULT_CONNECT_OVER_TIME : Int = 10000       // 标签机连接的超时时间
        const val DEFAULT_CONNECT_RETRY_COUNT: Int = 3
        /**
         * 1000 * 5 evaluates to 5000.
         */
        const val DEFAULT_CONNECT_RETRY_INTERVAL: Int = 1000 * 5


        /**
         * lazy synchronizes its first read by default, and Holder.INSTANCE is created once when
         * the JVM initializes Holder, so only one PrinterManager is ever built.
         */
        val instance: PrinterManager by lazy {
            Holder.INSTANCE
        }

        /**
         * The instance property already produces a JVM getter named getInstance, so this function
         * needs another JVM name to avoid a signature clash.
         */
        @JvmName("sharedInstance")
        fun getInstance(): PrinterManager = instance
    }


    /**
     * Nesting the instance in this object keeps the private constructor from running until Holder
     * is first used.
     */
    private object Holder {
        val INSTANCE = PrinterManager()
    }


    /**
     * 初始化蓝牙标签机管理类设备
     */
    fun init(application: Application) {
        // Repeated calls with the same Application change nothing; another Application (as each
        // test under Robolectric has) gets its own adapter and configs.
        if (context !== application) {
            // context is set before the other steps, so a repeat call with the same Application
            // skips this block.
            context = application
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            DeviceCreator.instance.init()
            Connector.instance.init()
            // A new Application replaces any configs set earlier through initScanRule or
            // initPrintRule with defaults.
            scanRuleConfig = ScanRuleConfig() // 扫描的规则配置
            printRuleConfig = PrintRuleConfig()
        }
    }


    /**
     * 初始化 设备扫描的配置规则
     */
    fun initScanRule(config: ScanRuleConfig) {
        this.scanRuleConfig = config
    }

    /**
     * 初始化 打印的配置规则
     */
    fun initPrintRule(config: PrintRuleConfig) {
        this.printRuleConfig = config
    }


    /**
     * 设置当前连接标签机的自动关机时间
     */
    fun setShutdownTime(time: Float, listener: OnShutdownTimeCallback) {
        Connector.instance.setCurrentPrinterShutdownTime(time, listener)
    }


    /**
     * 搜索 设备
     */
    fun scan(callback: ScanCallback) {
        // If the adapter is off, the callback only gets onScanStarted(false), and Scanner is never
        // called.
        if (!isEnable) {
            callback.onScanStarted(false)
            return
        }
        val scanner = Scanner.instance
        // The config fields are passed by position, so their order must follow Scanner.scan's
        // parameter list.
        scanner.scan(
            scanRuleConfig.deviceNamePrefix,//设备名前缀
            scanRuleConfig.correctMac,//正确连接的mac地址值
            scanRuleConfig.scanMode,//扫描模式
            scanRuleConfig.fuzzy,//模糊查询
            scanRuleConfig.autoConnect,//是否自动连接
            scanRuleConfig.scanTimeOut,//扫描的超时时间
            callback
        )
    }

    /**
     * 连接默认的 打印设备
     * 需要先调用 扫描过程
     * 扫描到的每一个设备都要是 PrinterDevice 这种类型
     */
    fun connect(printerDevice: PrinterDevice) {
        Connector.instance.connect(printerDevice)
    }

    /**
     * 自动连接上次的打印设备
     */
    fun autoConnectLastPrinter() {
        Connector.instance.autoConnect(1)
    }

    fun isConnectedAuto(): Boolean {
        return Connector.instance.isConnectedAuto()
    }


    /**
     * 断开 默认的打印设备
     */
    fun disconnect() {
        Connector.instance.disconnect()
    }

    /**
     * 给 设备 起别名
     */
    fun setCurrentPrinterAlias(aliasName: String) {
        Connector.instance.setCurrentPrinterAlias(aliasName)
    }

    /**
     * 设置当前连接标签机的打印浓度
     */
    fun setCurrentPrinterDensity(density: Int) {
        Connector.instance.setCurrentPrinterDensity(density)
    }


    /**
     * The bitmap list, copies and progress listener come from whichever print config is current at
     * call time, so call initPrintRule with a filled config before this.
     */
    fun print(scope: CoroutineScope) {
        Connector.instance.print(scope,
            printRuleConfig.printBitmapList,
            printRuleConfig.copies,
            printRuleConfig.printProgressListener
        )
    }

    fun resumePrint(scope: CoroutineScope) {
        Connector.instance.resumePrint(scope)
    }

    fun cancelPrint() {
        Connector.instance.cancelPrint()
    }


    /**
     * Suspends until Connector answers, and passes on its possibly null PrinterState unchanged.
     */
    suspend fun checkPrinterState(): PrinterState? {
        return Connector.instance.checkPrinterState()
    }

    suspend fun checkOTAState(): PrinterState? {
        return Connector.instance.checkOTAState()
    }


    //获取最后的  PrinterDevice
    val printerDevice: PrinterDevice
        /**
         * The property getter would otherwise compile to getPrinterDevice(), which clashes with
         * the function below, so it takes another JVM name.
         */
        @JvmName("currentPrinterDevice") get() = getPrinterDevice()

    fun getPrinterDevice(): PrinterDevice {
        return Connector.instance.getLastPrinterDevice()
    }


    /**
     * 查看当前蓝牙标签机的连接状况
     */
    fun isConnected(): Boolean {
        return Connector.instance.isConnected()
    }


    fun getReconnectCount(): Int {
        return reConnectCount
    }


    /**
     * 获取 当前 设备的 最大 打印浓度
     */
    fun getCurrentPrinterMaxDensity(): Int {
        return Connector.instance.getCurrentPrinterMaxDensity()
    }

    /**
     * 获取 当前 设备的 最小 打印浓度
     */
    fun getCurrentPrinterMinDensity(): Int {
        return Connector.instance.getCurrentPrinterMinDensity()
    }


    // === interface ===
    /**
     * 增加 蓝牙连接的状态监听
     */
    fun addConnectStateListener(connectStateListener: ConnectStateListener) {
        Connector.instance.addConnectStateListener(connectStateListener)
    }

    fun containsConnectStateListener(connectStateListener: ConnectStateListener) : Boolean{
        return Connector.instance.containsConnectStateListener(connectStateListener)
    }

    /**
     * 移除 蓝牙连接的状态监听
     */
    fun removeConnectStateListener(connectStateListener: ConnectStateListener) {
        Connector.instance.removeConnectStateListener(connectStateListener)
    }


    /**
     * 增加 设备的状态监听
     */
    fun addPrinterStateListener(printerStateListener: PrinterStateListener) {
        Connector.instance.addPrinterStateListener(printerStateListener)
    }

    /**
     * 移除 设备的状态监听
     */
    fun removePrinterStateListener(printerStateListener: PrinterStateListener) {
        Connector.instance.removePrinterStateListener(printerStateListener)
    }

    /**
     * 增加 设备的信息监听，譬如电量
     */
    fun addConnectedPrinterInfoListener(listener: ConnectedPrinterInfoListener) {
        Connector.instance.addConnectedPrinterInfoListener(listener)
    }

    /**
     * 减少 设备的信息监听，譬如电量
     */
    fun removeConnectedPrinterInfoListener(listener: ConnectedPrinterInfoListener) {
        Connector.instance.removeConnectedPrinterInfoListener(listener)
    }

    /**
     * Reports Scanner's own flag, so it stays correct even for scans not started through scan.
     */
    fun isScanning(): Boolean {
        return Scanner.instance.isScanning()
    }
    /**
     * 停止扫描 设备
     */
    fun stopScan() {
        Scanner.instance.stopLeScan()
    }


    /**
     * 创建 一个基本的设备
     */
    fun createDevice(btName: String, mac: String): PrinterDevice? {
        // Returns null whenever DeviceCreator cannot build a device for this name and MAC.
        return DeviceCreator.instance.createBaseDevice(btName, mac)
    }


    /**
     * 更新 当前设备的信息
     */
    fun updatePrinterInfo(id: Int?, pic: String?) {
        Connector.instance.updatePrinterInfo(id, pic)
    }


    //// 升级 相关的 ////
    suspend fun otaUpdate(file: File, listener: OTAUpdateListener) {
        // Suspends for the whole update; progress and the result reach the caller only through the
        // listener.
        Connector.instance.otaUpdate(file, listener)
    }


    /**
     * 是否曾经连接上设备
     */
    fun hasDeviceEverConnected(): Boolean {
        return Connector.instance.hasDeviceEverConnected()
    }

    /**
     * 是否设备是主动断开的连接
     */
    fun isActiveDisconnected(): Boolean {
        // Reads the flag from whatever device Connector reports as the last one, so it can
        // describe a device that has since disconnected.
        return getPrinterDevice().isActiveDisconnect
    }


}
