/*
 * Receiver of the Bluetooth Classic discovery broadcasts, registered on the given context when it
 * is made: each inquiry's start, every device found and the end go to the SppScanCallback set.
 * It does not start discovery; SppScannerPresenter starts and cancels it on the adapter.
 */
package com.evvetor.lib_device.scan.spp

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.evvetor.lib_device.callback.SppScanCallback

class BluetoothReceiver(context: Context) : BroadcastReceiver() {

    /** Null while no scan is running: broadcasts are then dropped. */
    @Volatile
    private var sppScanCallback: SppScanCallback? = null

    init {
        val filter = IntentFilter().apply {
            addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
            addAction(BluetoothDevice.ACTION_FOUND)
            addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        }
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(this, filter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(this, filter)
        }
    }

    fun setSppScanCallback(callback: SppScanCallback?) {
        sppScanCallback = callback
    }

    override fun onReceive(context: Context, intent: Intent) {
        val callback = sppScanCallback ?: return
        when (intent.action) {
            BluetoothAdapter.ACTION_DISCOVERY_STARTED -> callback.onScanStart()
            BluetoothDevice.ACTION_FOUND -> {
                @Suppress("DEPRECATION")
                val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                if (device != null) callback.onScanning(device)
            }
            BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> callback.onScanEnd()
        }
    }
}
