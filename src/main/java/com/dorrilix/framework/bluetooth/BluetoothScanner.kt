/*
 * Discovers classic Bluetooth devices, bonds with and connects to one over an RFCOMM socket, and
 * exchanges framed byte packets with it. startScan registers a broadcast receiver and starts
 * discovery; found devices collect in deviceList, and an empty result or a timeout rescans until
 * retryCount passes maxRetries. connectDevice asks for a bond if needed, otherwise opens the
 * socket on a worker thread and hands the socket and output stream to the main thread, which then
 * starts a reader thread. Incoming bytes go raw to dataCallback and through a reassembly buffer
 * that yields checksummed frames to packetCallback, while sendData wraps outgoing bytes in the
 * same frame format. init must run before scanning or connecting, and results from worker threads
 * are posted to the main looper.
 */
package com.dorrilix.framework.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.os.HandlerCompat
import java.io.IOException
import java.io.OutputStream
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * 蓝牙搜索、连接及数据收发工具类
 * 支持SPP串口通信（传统蓝牙）
 * 提供设备记忆功能
 */
object BluetoothScanner {

    private const val TAG = "BluetoothScanner"
    /**
     * Each scan attempt gets its own timeout, so a whole retry series can last several times this
     * value.
     */
    private const val DEFAULT_SCAN_TIMEOUT_MS = 10000L
    /**
     * With the default of 3, getAndIncrement returns 0, 1 and 2 before it reaches 3, so one scan
     * is followed by up to three retries before the error callback fires.
     */
    private const val DEFAULT_MAX_RETRIES = 3
    private const val DEFAULT_CONNECT_TIMEOUT_MS = 10000L
    /**
     * The standard Serial Port Profile service UUID, used for the first socket attempt.
     */
    private val UUID_SPP: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")

    // 协议定义
    private const val HEADER_FLAG = 0xAA.toByte()
    private const val FOOTER_FLAG = 0x55.toByte()
    /**
     * The reassembly loop only runs while at least this many bytes are buffered, so a frame with
     * empty data, which is four bytes, stays in the buffer until more bytes arrive.
     */
    private const val MIN_PACKET_LENGTH = 5
    private const val MAX_PACKET_LENGTH = 1024

    /**
     * Null until init runs; scan, bond-list refresh and discovery calls go through it and do
     * nothing or report an error when it is null.
     */
    private var bluetoothAdapter: BluetoothAdapter? = null
    /**
     * Worker threads post connect results, received-data callbacks and timeouts here, so the
     * connection fields are set on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Counts attempts in one retry series; both the scan timeout and the discovery-finished branch
     * read and bump it, and only a non-retry startScan resets it.
     */
    private val retryCount = AtomicInteger(0)
    // Marks the scan timeout on mainHandler, so stopScan removes that task alone.
    private val scanTimeoutToken = Any()

    /**
     * Set by the chained setters; a changed value applies to the next scan or connect, not to a
     * timeout already posted.
     */
    private var scanTimeoutMs = DEFAULT_SCAN_TIMEOUT_MS
    private var connectTimeoutMs = DEFAULT_CONNECT_TIMEOUT_MS
    private var maxRetries = DEFAULT_MAX_RETRIES
    /**
     * Guards startScan against overlap and tells the posted timeout and stopScan whether a scan is
     * still live.
     */
    private var isScanning = false
    /**
     * True from the start of a connect until its worker posts a result, the bond request is
     * issued, or disconnect runs; the connect timeout only acts while it is still true.
     */
    private var isConnecting = false
    /**
     * Holds the application context from init, so the receiver is registered and unregistered on
     * the same object.
     */
    private var context: Context? = null

    // 设备列表
    private val deviceList: MutableList<BluetoothDevice> = mutableListOf()
    /**
     * Refilled from the adapter by refreshBondedDevices and appended to when a bond completes.
     */
    private val bondedDevices: MutableList<BluetoothDevice> = mutableListOf()
    /**
     * Keyed by MAC address, so remembering a device again updates its one entry instead of adding
     * another.
     */
    private val rememberedDevices: ConcurrentHashMap<String, DeviceInfo> = ConcurrentHashMap()
    /**
     * Set only after a successful socket connect; connectDevice compares its address to skip
     * reconnecting the same device.
     */
    private var connectedDevice: BluetoothDevice? = null

    // SPP通信相关
    private var bluetoothSocket: BluetoothSocket? = null
    /**
     * Taken from the connected socket on the main thread; sendData treats null as not connected.
     */
    private var outputStream: OutputStream? = null

    // 回调函数
    private var scanCallback: ((List<BluetoothDevice>) -> Unit)? = null
    /**
     * Invoked on whichever thread finds the failure, which is the caller's thread for the checks
     * in startScan, connectDevice and sendData.
     */
    private var errorCallback: ((String) -> Unit)? = null
    private var connectCallback: ((Boolean, String) -> Unit)? = null
    /**
     * dataCallback gets each raw chunk as read from the socket, packetCallback only the data of
     * frames that pass the checksum.
     */
    private var dataCallback: ((ByteArray) -> Unit)? = null
    private var packetCallback: ((ByteArray) -> Unit)? = null

    // 蓝牙广播接收器
    private val bluetoothReceiver = object : BroadcastReceiver() {
        // Registered only while a scan runs, so broadcasts outside a scan are not seen here. Runs
        // on the main thread because it is registered without a handler.
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                BluetoothDevice.ACTION_FOUND -> {
                    val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                    device?.let {
                        // Discovery can report the same device more than once; the contains check
                        // keeps one entry per device.
                        if (!deviceList.contains(it)) {
                            deviceList.add(it)
                            Log.d(TAG, "发现设备: ${it.name ?: "未知设备"} - ${it.address}")
                        }
                    }
                }

                BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                    Log.d(TAG, "扫描完成，发现 ${deviceList.size} 个设备")
                    // Unregisters the receiver and removes the pending scan timeout before
                    // deciding, so a retry below starts from a clean state and the timeout cannot
                    // fire for this finished scan.
                    stopScan()
                    // A non-empty list ends the series without resetting retryCount; the next scan
                    // started by the user resets it.
                    if (deviceList.isNotEmpty()) {
                        scanCallback?.invoke(deviceList)
                    } else {
                        // 如果没发现设备，准备重试
                        if (retryCount.getAndIncrement() < maxRetries) {
                            // The log prints the count after the increment, so the first retry
                            // logs 1.
                            Log.d(TAG, "扫描结果为空，准备重试 ${retryCount.get()}")
                            startScan(true)
                        } else {
                            errorCallback?.invoke("达到最大重试次数，仍未发现设备")
                        }
                    }
                }

                BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                    val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                    val bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR)

                    device?.let {
                        when (bondState) {
                            BluetoothDevice.BOND_BONDED -> {
                                Log.d(TAG, "配对成功: ${it.name ?: "未知设备"} - ${it.address}")
                                // A completed bond triggers an immediate connect, which is how the
                                // bond requested by connectDevice continues to a socket.
                                bondedDevices.add(it)
                                connectDevice(it)
                            }

                            BluetoothDevice.BOND_BONDING -> {
                                Log.d(TAG, "正在配对: ${it.name ?: "未知设备"} - ${it.address}")
                            }

                            BluetoothDevice.BOND_NONE -> {
                                Log.d(TAG, "配对失败: ${it.name ?: "未知设备"} - ${it.address}")
                            }
                        }
                    }
                }
            }
        }
    }

    // 接收缓冲区
    private val receiveBuffer = mutableListOf<Byte>()

    /**
     * 初始化Context
     * @param context 应用上下文
     */
    fun init(context: Context) {
        // Must precede any scan or connect, which both check context. Keeps the application
        // context so the singleton does not hold an Activity, then loads the adapter and the
        // current bonded list.
        this.context = context.applicationContext
        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        bluetoothAdapter = bluetoothManager.adapter
        refreshBondedDevices()
    }

    /**
     * 设置扫描超时时间
     * @param timeoutMs 超时时间(毫秒)
     */
    fun setTimeout(timeoutMs: Long): BluetoothScanner {
        // Each setter returns this object so the calls can be chained before startScan or
        // connectDevice.
        this.scanTimeoutMs = timeoutMs
        return this
    }

    /**
     * 设置连接超时时间
     * @param timeoutMs 超时时间(毫秒)
     */
    fun setConnectTimeout(timeoutMs: Long): BluetoothScanner {
        this.connectTimeoutMs = timeoutMs
        return this
    }

    /**
     * 设置最大重试次数
     * @param maxRetries 最大重试次数
     */
    fun setMaxRetries(maxRetries: Int): BluetoothScanner {
        this.maxRetries = maxRetries
        return this
    }

    /**
     * 设置扫描结果回调
     * @param callback 回调函数，返回蓝牙设备列表
     */
    fun setScanCallback(callback: (List<BluetoothDevice>) -> Unit): BluetoothScanner {
        this.scanCallback = callback
        return this
    }

    /**
     * 设置错误回调
     * @param callback 回调函数，返回错误信息
     */
    fun setErrorCallback(callback: (String) -> Unit): BluetoothScanner {
        this.errorCallback = callback
        return this
    }

    /**
     * 设置连接状态回调
     * @param callback 回调函数，返回连接状态和设备名称或错误信息
     */
    fun setConnectCallback(callback: (Boolean, String?) -> Unit): BluetoothScanner {
        this.connectCallback = callback
        return this
    }

    /**
     * 设置原始数据接收回调
     * @param callback 回调函数，返回原始接收到的数据
     */
    fun setDataCallback(callback: (ByteArray) -> Unit): BluetoothScanner {
        this.dataCallback = callback
        return this
    }

    /**
     * 设置数据包接收回调
     * @param callback 回调函数，返回解析后的数据包
     */
    fun setPacketCallback(callback: (ByteArray) -> Unit): BluetoothScanner {
        this.packetCallback = callback
        return this
    }

    /**
     * 开始搜索蓝牙设备
     */
    fun startScan(isRetry: Boolean = false) {
        // isRetry is true only for the automatic rescans from the timeout and the
        // discovery-finished branch.
        val ctx = context ?: run {
            errorCallback?.invoke("请先调用init(context)方法初始化")
            return
        }

        if (isScanning) {
            Log.w(TAG, "正在扫描中，请勿重复调用")
            return
        }

        // A missing adapter and a disabled adapter report different errors, and neither registers
        // the receiver.
        bluetoothAdapter?.let {
            if (!it.isEnabled) {
                errorCallback?.invoke("蓝牙未开启")
                return
            }
        } ?: run {
            errorCallback?.invoke("蓝牙适配器不可用")
            return
        }

        val intentFilter = IntentFilter().apply {
            addAction(BluetoothDevice.ACTION_FOUND)
            addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
            addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        }
        // Registered on every attempt; stopScan unregisters it, so each retry re-registers after
        // the previous stopScan.
        ctx.registerReceiver(bluetoothReceiver, intentFilter)

        // Results of an earlier attempt are dropped, so scanCallback only sees the devices from
        // the last attempt.
        deviceList.clear()
        // Only a new scan starts counting again; a retry keeps the count.
        if (!isRetry) retryCount.set(0)
        isScanning = true

        // The timeout is posted only when discovery actually starts.
        if (bluetoothAdapter?.startDiscovery() == true) {
            Log.d(TAG, "开始扫描蓝牙设备，超时时间: ${scanTimeoutMs}ms")
            HandlerCompat.postDelayed(mainHandler, {
                // If discovery finished first, stopScan already cleared isScanning and removed
                // this task; the check covers a task already taken off the queue.
                if (isScanning) {
                    Log.d(TAG, "扫描超时")
                    stopScan()
                    // Same retry rule as the discovery-finished branch, so a series ends after
                    // maxRetries retries whether attempts time out or finish empty.
                    if (retryCount.getAndIncrement() < maxRetries) {
                        Log.d(TAG, "准备重试 ${retryCount.get()}")
                        startScan(true)
                    } else {
                        errorCallback?.invoke("达到最大重试次数，仍未发现设备")
                    }
                }
            }, scanTimeoutToken, scanTimeoutMs)
        } else {
            isScanning = false
            errorCallback?.invoke("无法启动蓝牙扫描")
        }
    }

    /**
     * 停止搜索蓝牙设备
     */
    fun stopScan() {
        // Calling when no scan runs does nothing, which also keeps the receiver from being
        // unregistered twice.
        if (!isScanning) return

        // Only the scan timeout is removed: a pending connect timeout and posted callbacks stay.
        mainHandler.removeCallbacksAndMessages(scanTimeoutToken)
        isScanning = false
        bluetoothAdapter?.cancelDiscovery()

        try {
            context?.unregisterReceiver(bluetoothReceiver)
        } catch (e: IllegalArgumentException) {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; it is logged rather than passed on.
            Log.e(TAG, "取消注册广播接收器失败: ${e.message}")
        }
    }

    /**
     * 获取已配对的蓝牙设备列表
     */
    fun refreshBondedDevices(): List<BluetoothDevice> {
        // Replaces the cache with the adapter's current bonds and returns a copy, so callers
        // cannot change the cache.
        bondedDevices.clear()
        bluetoothAdapter?.bondedDevices?.let {
            bondedDevices.addAll(it)
        }
        return bondedDevices.toList()
    }

    /**
     * 记住设备信息
     * @param device 蓝牙设备
     */
    fun rememberDevice(device: BluetoothDevice) {
        val deviceName = device.name ?: "未知设备"
        val deviceAddress = device.address
        // The first call stores a new entry with connectionCount 0 and lastConnectedTime 0; a
        // second call copies it with count 1 and the current time. The stored name stays the one
        // from the first call.
        val existingInfo = rememberedDevices[deviceAddress]
        
        val deviceInfo = existingInfo?.copy(
            lastConnectedTime = System.currentTimeMillis(),
            connectionCount = existingInfo.connectionCount + 1
        ) ?: DeviceInfo(
            name = deviceName,
            address = deviceAddress
        )
        
        rememberedDevices[deviceAddress] = deviceInfo
        Log.d(TAG, "记住设备: $deviceName - $deviceAddress")
    }
    
    /**
     * 获取记住的设备列表
     */
    fun getRememberedDevices(): List<DeviceInfo> {
        // Most recently connected first; entries recorded only once keep time 0 and sort last.
        return rememberedDevices.values.sortedByDescending { it.lastConnectedTime }
    }

    /**
     * 连接蓝牙设备
     * @param device 要连接的蓝牙设备
     */
    fun connectDevice(device: BluetoothDevice) {
        val ctx = context ?: run {
            errorCallback?.invoke("请先调用init(context)方法初始化")
            return
        }

        // A second call while one is in progress is dropped without a callback.
        if (isConnecting) {
            Log.w(TAG, "正在连接中，请勿重复调用")
            return
        }

        // Reconnecting the current device reports success again without touching the socket.
        if (connectedDevice?.address == device.address) {
            Log.w(TAG, "该设备已连接")
            connectCallback?.invoke(true, device.name)
            return
        }

        // Only one connection is kept: the previous socket, reader and buffer are torn down before
        // the new attempt.
        disconnect()
        Log.d(TAG, "开始连接设备: ${device.name ?: "未知设备"} - ${device.address}")
        isConnecting = true
        
        // 记住设备信息
        rememberDevice(device)

        // 检查设备配对状态
        if (device.bondState != BluetoothDevice.BOND_BONDED) {
            Log.d(TAG, "设备未配对，开始配对: ${device.name ?: "未知设备"}")
            // createBond() is asynchronous and no socket is opened here. The result arrives as
            // ACTION_BOND_STATE_CHANGED, which this object only receives while its receiver is
            // registered during a scan. The flag is cleared so the bonded event can connect, and a
            // failed bond blocks no later connect.
            device.createBond()
            isConnecting = false
            return
        }

        // 在新线程中连接设备
        Thread {
            try {
                // Socket creation and the blocking connect run off the main thread; results go
                // back through mainHandler so the fields are only set there.
                val socket = createBluetoothSocket(device)

                // 设置连接超时
                mainHandler.postDelayed({
                    // A finished connect clears isConnecting first, which turns this check off;
                    // only an attempt still pending when the delay ends is cut short.
                    if (isConnecting) {
                        Log.w(TAG, "连接超时: ${device.name ?: "未知设备"}")
                        // The pending socket is not the field's yet: closing it ends the blocked
                        // connect(), so it can't succeed after the timeout.
                        try {
                            socket.close()
                        } catch (e: IOException) {
                            Log.e(TAG, "关闭套接字失败: ${e.message}")
                        }
                        mainHandler.post {
                            isConnecting = false
                            connectCallback?.invoke(false, "连接超时")
                        }
                    }
                }, connectTimeoutMs)

                // Blocks until the link is up or fails; a close from the timeout makes it throw
                // IOException, landing in the catch below.
                socket.connect()

                // The socket becomes current only here, so disconnect and sendData never see a
                // half-open connection during the attempt.
                mainHandler.post {
                    isConnecting = false
                    connectedDevice = device
                    bluetoothSocket = socket
                    outputStream = socket.outputStream
                    connectCallback?.invoke(true, device.name)
                    // The reader starts after bluetoothSocket is set, because startDataReceiver
                    // takes its socket from that field.
                    startDataReceiver()
                    Log.d(TAG, "连接成功: ${device.name ?: "未知设备"}")
                }
            } catch (e: IOException) {
                Log.e(TAG, "连接失败: ${e.message}")
                mainHandler.post {
                    isConnecting = false
                    connectCallback?.invoke(false, "连接失败: ${e.message}")
                }
            }
        }.start()
    }

    /**
     * 创建蓝牙Socket
     * @param device 目标蓝牙设备
     * @return BluetoothSocket对象
     */
    private fun createBluetoothSocket(device: BluetoothDevice): BluetoothSocket {
        // If creating the socket with the SPP UUID throws, a socket is made through the
        // createRfcommSocket method found by reflection, with 1 as its argument; exceptions from
        // that lookup or call are not caught here.
        try {
            // 首先尝试标准SPP UUID
            return device.createRfcommSocketToServiceRecord(UUID_SPP)
        } catch (e: Exception) {
            Log.e(TAG, "使用SPP UUID创建套接字失败，尝试使用其他方法: ${e.message}")
            // 尝试使用其他方法创建套接字
            val method = device.javaClass.getMethod("createRfcommSocket", Int::class.java)
            return method.invoke(device, 1) as BluetoothSocket
        }
    }

    /**
     * 断开蓝牙设备连接
     */
    fun disconnect() {
        // Closing the input stream first unblocks the reader's read, and its posted check then
        // finds bluetoothSocket null and skips a second disconnect. With no connection, each step
        // acts on null fields and only the log remains.
        stopDataReceiver()
        closeSocket()
        outputStream = null
        connectedDevice = null
        isConnecting = false
        receiveBuffer.clear()
        
        Log.d(TAG, "已断开所有连接")
    }

    /**
     * 关闭蓝牙Socket
     */
    private fun closeSocket() {
        try {
            bluetoothSocket?.close()
        } catch (e: IOException) {
            Log.e(TAG, "关闭套接字失败: ${e.message}")
        }
        // The field is cleared even when close fails, so the old socket is never reused.
        bluetoothSocket = null
    }

    /**
     * 发送数据
     * @param data 要发送的字节数据
     */
    fun sendData(data: ByteArray): Boolean {
        // Returns false without an error callback when not connected; a write failure returns
        // false and also invokes errorCallback.
        if (outputStream == null) {
            Log.e(TAG, "未连接任何设备，无法发送数据")
            return false
        }

        return try {
            // Data is always framed; raw bytes cannot be sent through this method.
            val packet = wrapDataWithProtocol(data)
            outputStream!!.write(packet)
            outputStream!!.flush()
            Log.d(TAG, "发送数据包成功，长度: ${packet.size}")
            true
        } catch (e: IOException) {
            Log.e(TAG, "发送数据包失败: ${e.message}")
            errorCallback?.invoke("发送数据包失败: ${e.message}")
            false
        }
    }

    /**
     * 将数据包装为协议格式
     * @param data 原始数据
     * @return 封装后的数据包
     */
    private fun wrapDataWithProtocol(data: ByteArray): ByteArray {
        // The frame is header, length low byte, length high byte, the data, then the XOR of both
        // length bytes and all data bytes. For data 01 02 this gives AA 02 00 01 02 and checksum
        // 02^00^01^02 = 01, six bytes. Lengths above 65535 keep only their low 16 bits in the
        // header.
        val lengthBytes = data.size
        val packet = ByteArray(4 + lengthBytes)

        // 包头
        packet[0] = HEADER_FLAG
        // 数据长度（低字节在前）
        packet[1] = (lengthBytes and 0xFF).toByte()
        packet[2] = ((lengthBytes shr 8) and 0xFF).toByte()
        // 数据内容
        System.arraycopy(data, 0, packet, 3, lengthBytes)
        // 校验和（简单异或）
        var checksum = 0.toByte()
        // Indices 1 through lengthBytes+2 cover both length bytes and the data but not the header,
        // the same range verifyChecksum uses.
        for (i in 1..lengthBytes + 2) {
            checksum = (checksum.toInt() xor packet[i].toInt()).toByte()
        }
        packet[3 + lengthBytes] = checksum

        return packet
    }

    /**
     * 开始接收数据
     */
    private fun startDataReceiver() {
        // This reader's own socket: once it is closed or replaced, its read errors leave the
        // current connection alone.
        val socket = bluetoothSocket ?: return
        // Reads on its own thread while the current socket reports connected, handing each chunk
        // to both the raw callback and the frame parser.
        Thread {
            try {
                val inputStream = socket.inputStream
                val buffer = ByteArray(1024)
                var bytes: Int

                // The loop watches the field, not its own socket, so a replaced or cleared socket
                // ends it after the next read returns.
                while (bluetoothSocket?.isConnected == true) {
                    try {
                        bytes = inputStream.read(buffer)
                        if (bytes > 0) {
                            // The copy is needed because buffer is overwritten by the next read
                            // while the posted callback may still be pending.
                            val receivedData = ByteArray(bytes)
                            System.arraycopy(buffer, 0, receivedData, 0, bytes)
                            mainHandler.post {
                                dataCallback?.invoke(receivedData)
                            }
                            // Reassembly runs on this reader thread, not the main thread; only the
                            // finished frames are posted.
                            processReceivedData(receivedData)
                        }
                    } catch (e: IOException) {
                        Log.e(TAG, "读取数据失败: ${e.message}")
                        mainHandler.post {
                            if (bluetoothSocket !== socket) return@post
                            disconnect()
                            errorCallback?.invoke("读取数据失败，连接已断开")
                        }
                        break
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "数据接收线程异常: ${e.message}")
                mainHandler.post {
                    if (bluetoothSocket !== socket) return@post
                    disconnect()
                    errorCallback?.invoke("数据接收线程异常，连接已断开")
                }
            }
        }.start()
    }

    /**
     * 处理接收到的数据
     * @param data 接收到的原始数据
     */
    private fun processReceivedData(data: ByteArray) {
        // Bytes accumulate across reads, so a frame split over several chunks is joined here; an
        // incomplete tail stays for the next call.
        receiveBuffer.addAll(data.toList())

        while (receiveBuffer.size >= MIN_PACKET_LENGTH) {
            // 查找包头
            val headerIndex = receiveBuffer.indexOf(HEADER_FLAG)
            if (headerIndex < 0) {
                receiveBuffer.clear()
                return
            }

            // 丢弃包头前的无效数据
            if (headerIndex > 0) {
                Log.w(TAG, "丢弃帧头前的无效数据，长度: $headerIndex")
                repeat(headerIndex) {
                    receiveBuffer.removeAt(0)
                }
            }

            // 检查包长度是否足够
            if (receiveBuffer.size < 3) {
                return
            }

            // 解析包长度
            val length = ((receiveBuffer[2].toInt() and 0xFF) shl 8) or (receiveBuffer[1].toInt() and 0xFF)
            val packetTotalLength = length + 4

            // An incomplete frame stays buffered with its header at index 0 until enough bytes
            // arrive.
            if (receiveBuffer.size < packetTotalLength) {
                return
            }

            // 提取完整数据包
            val packet = receiveBuffer.take(packetTotalLength).toByteArray()

            // 校验和验证
            val isValid = verifyChecksum(packet)

            // Valid data is posted to the main thread; the frame is removed in either case, so a
            // failed frame drops its full declared length of buffered bytes.
            if (isValid) {
                // 移除协议头，提取实际数据
                val actualData = packet.copyOfRange(3, 3 + length)
                mainHandler.post {
                    packetCallback?.invoke(actualData)
                }
            } else {
                Log.e(TAG, "数据包校验失败，丢弃")
            }

            // 从缓冲区中移除已处理的数据包
            repeat(packetTotalLength) {
                receiveBuffer.removeAt(0)
            }
        }
    }

    /**
     * 校验和验证
     * @param packet 数据包
     * @return 校验是否通过
     */
    private fun verifyChecksum(packet: ByteArray): Boolean {
        // Fewer than two bytes cannot hold a length byte and a checksum, so they fail.
        if (packet.size < 2) return false

        var checksum = 0
        // 计算从长度字段到数据内容的校验和
        for (i in 1 until packet.size - 1) {
            // Bytes are sign-extended here, but only the low eight bits are compared after toByte,
            // so the result matches the byte XOR computed when sending.
            checksum = checksum xor packet[i].toInt()
        }

        return checksum.toByte() == packet.last()
    }

    /**
     * 停止数据接收
     */
    private fun stopDataReceiver() {
        try {
            // Closing the input stream ends a blocked read in the reader thread, which then leaves
            // its loop through the IOException path.
            bluetoothSocket?.inputStream?.close()
        } catch (e: IOException) {
            Log.e(TAG, "关闭输入流失败: ${e.message}")
        }
    }

    /**
     * 释放资源
     */
    fun release() {
        // Disconnects before stopping the scan, then clears every callback so tasks already posted
        // to mainHandler call nothing.
        disconnect()
        stopScan()
        scanCallback = null
        errorCallback = null
        connectCallback = null
        dataCallback = null
        packetCallback = null
        Log.d(TAG, "蓝牙工具类资源已释放")
    }
    
    /**
     * 设备信息数据类
     * @param name 设备名称
     * @param address 设备MAC地址
     * @param firstDiscoveredTime 首次发现时间戳
     * @param lastConnectedTime 最后一次连接时间戳
     * @param connectionCount 连接次数
     */
    data class DeviceInfo(
        val name: String,
        val address: String,
        val firstDiscoveredTime: Long = System.currentTimeMillis(),
        var lastConnectedTime: Long = 0,
        var connectionCount: Int = 0
    )
}
