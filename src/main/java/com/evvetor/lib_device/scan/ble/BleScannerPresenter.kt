/*
 * Runs a Bluetooth LE scan for printers: startBleScan sets up the shared base presenter state,
 * starts the adapter's LE scan with this object as the callback, and drives a once-per-second
 * countdown on the main handler. Each onLeScan result whose name maps to a printer model is turned
 * into a PrinterDevice and posted as message 0 to the base handler. The PrinterDevice overrides
 * forward scan events to bleScanPresenterImp. When the countdown reaches zero, it asks Scanner to
 * stop the LE scan.
 */
package com.evvetor.lib_device.scan.ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.os.Message
import android.util.Log

import com.evvetor.lib_device.PrinterManager
import com.evvetor.lib_device.bean.PrinterDevice
import com.evvetor.lib_device.bean.PrinterModel
import com.evvetor.lib_device.bean.ScanMode
import com.evvetor.lib_device.callback.ScanCallback
import com.evvetor.lib_device.device.DeviceCreator
import com.evvetor.lib_device.scan.BaseScannerPresenter
import com.evvetor.lib_device.scan.Scanner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class BleScannerPresenter : BaseScannerPresenter(), BluetoothAdapter.LeScanCallback {

    /** 扫描超时时间 */
    private var mScanTimeout: Long = 10000L
    /**
     * Milliseconds left in the countdown; it is set from the timeout on a successful start and
     * zeroed by stopScan.
     */
    private var remainingTime: Long = 0L

    @Synchronized
    fun startBleScan(
        names:List<String>,
        mac: String,
        mScanTimeout:Long,
        fuzzy: Boolean,
        needConnect:Boolean,
        callbackImp: ScanCallback
    ):Boolean {
        this.mScanTimeout = mScanTimeout
        // prepare runs before startLeScan so the base state is already in place when the first
        // results arrive.
        super.prepare(names, mac, fuzzy, needConnect, ScanMode.BLE, callbackImp)
        // 再开启扫描
        val success = PrinterManager.instance.bluetoothAdapter.startLeScan(this@BleScannerPresenter)
        notifyScanStarted(success)
        if(success) {
            // A timeout of zero or less skips the countdown, so the scan runs until stopScan is
            // called.
            if(mScanTimeout > 0) {
                remainingTime = mScanTimeout
                mMainHandler.post(timeoutRunnable)
            }
        }

        return success
    }

    override fun onLeScan(device: BluetoothDevice?, rssi: Int, scanRecord: ByteArray?) {
        device ?: return
        Log.e("onLeScan", "device:"+device.name)
        if (!mHandling) return
        var msg:Message? = mHandler?.obtainMessage()
        msg?.what = 0
        // Devices whose name PrinterModel.fromBluetoothName does not map to a model stop here, as
        // does any result arriving while there is no handler.
        var printerModel = PrinterModel.fromBluetoothName(device.name)
        if(mHandler == null || printerModel == null) {
            return
        }

        val bleDevice:PrinterDevice? = DeviceCreator.getInstance().createBaseDevice(device.getName(), device.getAddress())
        if (bleDevice != null && msg != null) {
            msg.obj = bleDevice
            mHandler?.sendMessage(msg)
        }
    }

    @Synchronized
    override fun stopScan() {
        // Zeroing the countdown makes any tick still queued take the stop branch instead of
        // reposting itself.
        remainingTime = 0
        PrinterManager.instance.bluetoothAdapter.stopLeScan(this)
        notifyScanStopped()
    }

    override fun onScanStarted(success: Boolean) {
        bleScanPresenterImp?.onScanStarted(success)
    }

    override fun onLeScan(bleDevice: PrinterDevice) {
        bleScanPresenterImp?.onLeScan(bleDevice)
    }

    override fun onScanning(bleDevice: PrinterDevice) {
        bleScanPresenterImp?.onScanning(bleDevice)
    }

    override fun onScanFinished(bleDeviceList: List<PrinterDevice>) {
        // With needConnect, only the first device is reported, and it is connected after a 100 ms
        // delay on the main dispatcher; an empty list is reported as empty and nothing is
        // connected.
        if (ismNeedConnect()) { //是否在扫描完之后主动连接设备
            if (!bleDeviceList.isNullOrEmpty()) { //扫描到设备
                bleScanPresenterImp?.onScanFinished(mutableListOf(bleDeviceList[0]))
                CoroutineScope(Dispatchers.Main).launch {
                    delay(100)
                    PrinterManager.instance.connect(bleDeviceList[0])
                }
            } else {
                bleScanPresenterImp?.onScanFinished(emptyList())
            }
        } else {
            bleScanPresenterImp?.onScanFinished(bleDeviceList)
        }
    }

    /**
     * 开启计时器
     */
    private val timeoutRunnable: Runnable = object : Runnable {
        override fun run() {
            // Example: a 2500 ms timeout reports 2500, 1500 and 500 one second apart; the value
            // then falls to -500, and the next tick, about three seconds after start, stops the
            // scan.
            if (remainingTime > 0) {
                bleScanPresenterImp?.onScanTime(mScanTimeout, remainingTime)
                remainingTime -= 1000
                mMainHandler.postDelayed(this, 1000)
            } else {
                Scanner.getInstance().stopLeScan()
            }
        }
    }
}
