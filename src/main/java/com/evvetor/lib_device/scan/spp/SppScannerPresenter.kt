/*
 * Runs classic Bluetooth discovery for printers: startSppScan prepares the shared base state,
 * starts adapter discovery and runs a once-per-second countdown on the main handler. Found devices
 * arrive through the SppScanCallback onScanning(BluetoothDevice) override. That override filters
 * them by printer model and posts them as message 0 to the base handler. The PrinterDevice
 * callbacks forward to bleScanPresenterImp. When the countdown runs out, it asks
 * Scanner.stopLeScan to end the scan, and onScanFinished can then auto-connect the first device.
 */
package com.evvetor.lib_device.scan.spp

import android.bluetooth.BluetoothDevice
import android.os.Message
import android.util.Log

import com.evvetor.lib_device.PrinterManager
import com.evvetor.lib_device.bean.PrinterDevice
import com.evvetor.lib_device.bean.PrinterModel
import com.evvetor.lib_device.bean.ScanMode
import com.evvetor.lib_device.callback.ScanCallback
import com.evvetor.lib_device.callback.SppScanCallback
import com.evvetor.lib_device.device.DeviceCreator
import com.evvetor.lib_device.scan.BaseScannerPresenter
import com.evvetor.lib_device.scan.Scanner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SppScannerPresenter : BaseScannerPresenter(), SppScanCallback {

    /** 扫描超时时间 */
    private var mScanTimeout: Long = 10000
    private var remainingTime:Long = 0

    @Synchronized
    fun startSppScan(names: List<String>,
                     mac: String,
                     mScanTimeout: Long,
                     fuzzy: Boolean,
                     needConnect: Boolean,
                     callbackImp: ScanCallback): Boolean {
        Log.e("SPP搜索", "是否正在搜索："+PrinterManager.instance.bluetoothAdapter.isDiscovering)
        // If discovery is already running, this call only cancels it and returns false without
        // preparing or starting, so a later call is needed to actually start a scan.
        if(PrinterManager.instance.bluetoothAdapter.isDiscovering) {
            PrinterManager.instance.bluetoothAdapter.cancelDiscovery()
            return false
        }
        this.mScanTimeout = mScanTimeout
        // prepare runs before startDiscovery so the base state is set before any result can
        // arrive.
        super.prepare(names, mac, fuzzy, needConnect, ScanMode.SPP, callbackImp)
        val success = PrinterManager.instance.bluetoothAdapter.startDiscovery()
        Log.e("SPP搜索", "开启搜索："+success)
        notifyScanStarted(success)
        if(success) {
            // With a timeout of zero or less there is no countdown, and discovery runs until it
            // ends or stopScan is called.
            if(mScanTimeout > 0) {
                remainingTime = mScanTimeout
                mMainHandler.post(timeoutRunnable)
            }
        }
        return success
    }

    @Synchronized
    override fun stopScan() {
        Log.e("SPP搜索", "调用搜索结束")
        // Zeroing remainingTime makes any tick still queued take the stop branch instead of
        // reposting itself.
        remainingTime = 0
        PrinterManager.instance.bluetoothAdapter.cancelDiscovery()
        notifyScanStopped()
    }

    override fun onScanStart() {
    }

    override fun onScanStarted(success: Boolean) {
        Log.e("SPP搜索", "搜索开始回调："+success)
        bleScanPresenterImp?.onScanStarted(success)
    }

    override fun onLeScan(bleDevice: PrinterDevice) {
        bleScanPresenterImp?.onLeScan(bleDevice)
    }

    override fun onScanning(bleDevice: PrinterDevice) {
        bleScanPresenterImp?.onScanning(bleDevice)
    }

    override fun onScanFinished(bleDeviceList: List<PrinterDevice>) {
        Log.e("SPP搜索", "搜索结束回调")
        // With needConnect, only the first found device is reported, and it is connected 100 ms
        // later on the main dispatcher; an empty list is reported as empty, and without
        // needConnect the full list passes through unchanged.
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
            // Example: a 10000 ms timeout reports 10000 down to 1000 over ten ticks one second
            // apart; the eleventh tick, about ten seconds after start, stops the scan.
            if (remainingTime > 0) {
                bleScanPresenterImp?.onScanTime(mScanTimeout, remainingTime)
                remainingTime -= 1000
                mMainHandler.postDelayed(this, 1000)
            } else {
                Scanner.getInstance().stopLeScan()
            }
        }
    }

    override fun onScanning(device: BluetoothDevice) {
        Log.e("SPP搜索", "device:"+(device.name?:"unKnow"))
        if (!mHandling) return
        var msg:Message? = mHandler?.obtainMessage()
        msg?.what = 0
        // Only devices whose name PrinterModel.fromBluetoothName maps to a model go on; the rest,
        // and any result arriving while there is no handler, stop here.
        var printerModel = PrinterModel.fromBluetoothName(device.name)
        if(mHandler == null || printerModel == null) {
            return
        }

        var bleDevice:PrinterDevice? = DeviceCreator.getInstance().createBaseDevice(device.getName(), device.getAddress())
        if (bleDevice != null && msg != null) {
            msg.obj = bleDevice
            mHandler?.sendMessage(msg)
        }
    }

    /**
     * Discovery ending is only logged here; it does not touch remainingTime, so the countdown
     * keeps running.
     */
    override fun onScanEnd() {
        Log.e("SPP搜索", "搜索结束")
    }
}
