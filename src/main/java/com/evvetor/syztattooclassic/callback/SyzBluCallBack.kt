/*
 * Connection callbacks: start, success with the BluetoothDevice, failure with a nullable message,
 * and disconnect.
 */
package com.evvetor.syztattooclassic.callback

import android.bluetooth.BluetoothDevice

interface SyzBluCallBack {

    fun onStartConnect()

    fun onConnectSuccess(device: BluetoothDevice)

    fun onConnectFail(msg: String?)

    fun onDisConnected()


}
