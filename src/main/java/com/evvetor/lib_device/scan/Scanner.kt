/*
 * Runs at most one Bluetooth scan at a time through a single shared instance. scan() passes to the
 * synchronized startLeScan, which refuses when not idle, otherwise makes a BLE or SPP presenter
 * and sets the state from whether that presenter started. For SPP, one BluetoothReceiver is kept
 * per Application and rebound to each new presenter. stopLeScan returns to idle, unbinds the
 * receiver and stops the current presenter.
 */
package com.evvetor.lib_device.scan

import com.blankj.utilcode.util.Utils
import com.evvetor.lib_device.bean.ScanMode
import com.evvetor.lib_device.bean.ScanState
import com.evvetor.lib_device.callback.ScanCallback
import com.evvetor.lib_device.scan.ble.BleScannerPresenter
import com.evvetor.lib_device.scan.spp.BluetoothReceiver
import com.evvetor.lib_device.scan.spp.SppScannerPresenter

class Scanner {
    private var mScanState = ScanState.STATE_IDLE
    private var sppBluetoothReceiver: BluetoothReceiver?= null
    private var receiverApp: android.app.Application? = null
    private var mScanPresenter: BaseScannerPresenter? = null

    private object Holder {
        val INSTANCE = Scanner()
    }

    fun scan(
        names: List<String>,
        mac: String,
        scanMode: ScanMode,
        fuzzy: Boolean,
        needConnect: Boolean,
        timeOut: Long,
        callback: ScanCallback
    ) {
        startLeScan(names, mac, scanMode, fuzzy, needConnect, timeOut, callback)
    }

    @Synchronized
    private fun startLeScan(
        names: List<String>,
        mac: String,
        scanMode: ScanMode,
        fuzzy: Boolean,
        needConnect: Boolean,
        timeOut: Long,
        callback: ScanCallback
    ) {
        // A refused request is told through onScanStarted(false) on the caller's thread and leaves
        // the running scan untouched.
        if (mScanState != ScanState.STATE_IDLE) {
            callback.onScanStarted(false)
            return
        }
        if (scanMode == ScanMode.BLE) {
            val bleScanPresenter = BleScannerPresenter()
            // State becomes SCANNING only when the start call returns true; the presenter is
            // stored either way.
            mScanState = if (bleScanPresenter.startBleScan(
                    names, mac, timeOut, fuzzy, needConnect, callback
                )
            ) ScanState.STATE_SCANNING else ScanState.STATE_IDLE
            mScanPresenter = bleScanPresenter
        } else {
            // The receiver is made once per Application and reused; each SPP scan rebinds it to the new
            // presenter.
            if (sppBluetoothReceiver == null || receiverApp !== Utils.getApp()) {
                receiverApp = Utils.getApp()
                sppBluetoothReceiver = BluetoothReceiver(Utils.getApp())
            }
            val sppScanPresenter = SppScannerPresenter()
            sppBluetoothReceiver?.setSppScanCallback(sppScanPresenter)
            mScanState = if (sppScanPresenter.startSppScan(
                    names, mac, timeOut, fuzzy, needConnect, callback
                )
            ) ScanState.STATE_SCANNING else ScanState.STATE_IDLE
            mScanPresenter = sppScanPresenter
        }

    }

    fun isScanning(): Boolean {
        return mScanState == ScanState.STATE_SCANNING
    }

    @Synchronized
    fun stopLeScan() {
        mScanState = ScanState.STATE_IDLE
        sppBluetoothReceiver?.setSppScanCallback(null)

        // The presenter is taken and cleared under the lock, so a repeated stop finds null and
        // does nothing more.
        val presenter = mScanPresenter
        mScanPresenter = null
        presenter?.stopScan()
    }

    companion object {
        /**
         * The instance is made lazily from Holder on first use.
         */
        val instance by lazy { Holder.INSTANCE }

        /**
         * Java callers see this method as sharedInstance().
         */
        @JvmName("sharedInstance")
        fun getInstance(): Scanner = instance
    }

}
