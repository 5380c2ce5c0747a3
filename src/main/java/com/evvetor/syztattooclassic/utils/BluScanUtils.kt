/*
 * Holds one private suspend handler for Bluetooth discovery results and errors, whose body does
 * nothing.
 */
package com.evvetor.syztattooclassic.utils

import android.bluetooth.BluetoothDevice

object BluScanUtils {

    private suspend fun handleDiscoveryCallback(
        start: Boolean,
        device: BluetoothDevice?,
        rssi: Int,
        errorCode: Int,
        errorMsg: String?
    ) {

    }
}
