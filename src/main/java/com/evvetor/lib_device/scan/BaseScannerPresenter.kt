/*
 * Filters devices found by a subclass's scan and reports them to callbacks on the main thread. A
 * subclass calls prepare() to store the filters and start a background HandlerThread with a
 * ScanHandler, then sends each found device as message 0 to mHandler. On that thread every device
 * is reported through onLeScan, then checked against the MAC and name filters. A match either
 * stops the whole scan through the Scanner singleton when a connect is wanted, or is reported once
 * per MAC through onScanning. notifyScanStarted and notifyScanStopped clear pending posts and quit
 * the thread when no scan will run.
 */
package com.evvetor.lib_device.scan

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import com.evvetor.lib_device.bean.PrinterDevice
import com.evvetor.lib_device.bean.ScanMode
import com.evvetor.lib_device.callback.ScanCallback
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseScannerPresenter {
    private var mNeedConnect = false
    private var mDeviceNames: List<String> = mutableListOf()
    private var mDeviceMac: String? = null
    private var mFuzzy = false
    private var scanMode: ScanMode = ScanMode.BLE
    private var mBleScanPresenterImp: ScanCallback? = null
    private val mDeviceList = mutableListOf<PrinterDevice>()
    private var mHandlerThread: HandlerThread? = null
    protected var mHandler: Handler? = null
    protected val mMainHandler = Handler(Looper.getMainLooper())
    fun ismNeedConnect()=mNeedConnect

    val bleScanPresenterImp: ScanCallback? get() = mBleScanPresenterImp

    /**
     * Set true by prepare and false when the scan fails to start or is stopped.
     */
    protected var mHandling = false

    protected fun prepare(
        names: List<String>,
        mac: String,
        fuzzy: Boolean,
        needConnect: Boolean,
        mode: ScanMode,
        callbackImp: ScanCallback
    ) {
        mDeviceNames = names
        mDeviceMac = mac
        mFuzzy = fuzzy
        this.scanMode = mode
        mNeedConnect = needConnect
        mBleScanPresenterImp = callbackImp
        mHandlerThread = HandlerThread("BaseScannerPresenter")
        mHandlerThread!!.start()
        // A new thread and handler are made on each prepare, so prepare must run before any device
        // message is sent to mHandler.
        mHandler = ScanHandler(mHandlerThread!!.looper, this)
        mHandling = true
    }

    class ScanHandler(looper: Looper, scanPresenter: BaseScannerPresenter) :
        Handler(looper) {
        /**
         * Held weakly, so a pending message never keeps the presenter alive; once it is collected,
         * messages are dropped.
         */
        private val mBleScanPresenter: WeakReference<BaseScannerPresenter> = WeakReference(
            scanPresenter
        )

        override fun handleMessage(msg: Message) {
            val presenter = mBleScanPresenter.get()
            if (presenter != null) {
                // Only what == 0 carrying a PrinterDevice is handled; any other message is
                // ignored.
                when (msg.what) {
                    0 -> {
                        val device = msg.obj as? PrinterDevice
                        if (device != null) {
                            presenter.handleResult(device)
                        }
                    }
                }
            }
        }
    }

    private fun handleResult(bleDevice: PrinterDevice) {
        // Every device reaches onLeScan before any filtering, so it sees devices the filters later
        // reject.
        mMainHandler.post { onLeScan(bleDevice) }
        checkDevice(bleDevice)
    }

    //扫描指定的设备
    private fun checkDevice(device: PrinterDevice) {
        // An empty or null MAC means no MAC filter; otherwise case is ignored, so "aa:bb" matches
        // "AA:BB".
        if (!mDeviceMac.isNullOrEmpty() && !mDeviceMac.equals(device.mac, true)) {
            return
        }
        if (mDeviceNames.isNotEmpty()) {
            // Used as a flag: a match on any one name is enough to keep the device.
            val ab = AtomicBoolean(false)
            for (name in mDeviceNames) {
                var devName = device.btName ?: ""
                // In SPP mode, a name containing "_LE" or "_L" in any case is blanked, so it
                // passes only a filter name that is empty.
                if (scanMode == ScanMode.SPP && (devName.contains(
                        "_LE",
                        true
                    ) || devName.contains("_L", true))
                ) {
                    devName = ""
                }
                // Fuzzy is a case-sensitive substring test: filter "P1" matches "P1_80" when
                // fuzzy, but only "P1" itself when exact.
                val compare = (if (mFuzzy) devName.contains(name) else devName == name)
                if (compare) {
                    ab.set(true)
                }
            }
            if (!ab.get()) {
                return
            }

        }
        correctDeviceAndNextStep(device)
    }

    private fun correctDeviceAndNextStep(device: PrinterDevice) {
        if (mNeedConnect) {
            // With connect wanted there is no MAC de-duplication; the device is kept and the scan
            // is stopped from the main thread.
            mDeviceList.add(device)
            mMainHandler.post {
                Scanner.instance.stopLeScan()
            }
        } else {
            // De-duplication compares MACs exactly, unlike the case-insensitive filter, so each
            // MAC string reaches onScanning once per scan.
            if (mDeviceList.any { it.mac == device.mac }) {
                return
            }
            mDeviceList.add(device)
            mMainHandler.post { onScanning(device) }
        }

    }

    abstract fun onLeScan(bleDevice: PrinterDevice)
    abstract fun onScanStarted(success: Boolean)
    abstract fun onScanning(bleDevice: PrinterDevice)
    abstract fun onScanFinished(bleDeviceList: List<PrinterDevice>)
    abstract fun stopScan()
    private fun removeHandlerMsg() {
        mMainHandler.removeCallbacksAndMessages(null)
        mHandler?.removeCallbacksAndMessages(null)
    }


    protected fun notifyScanStarted(success: Boolean) {
        // Results from an earlier scan are dropped before the new one reports.
        mDeviceList.clear()
        removeHandlerMsg()
        if (!success) {
            // No scan runs, so stopScan never comes to quit the thread prepare started.
            mHandling = false
            // No scan runs, so stopScan never comes to quit the thread prepare started.
            mHandlerThread?.quit()
        }
        mMainHandler.post { onScanStarted(success) }
    }

    protected fun notifyScanStopped() {
        mHandling = false
        mHandlerThread?.quit()
        removeHandlerMsg()
        // The list itself is passed, not a copy, so a later notifyScanStarted clearing it also
        // empties what the callback received.
        mMainHandler.post { onScanFinished(mDeviceList) }
    }


}
