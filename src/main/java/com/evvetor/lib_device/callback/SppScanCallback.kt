/*
 * Classic Bluetooth scan callbacks that hand back raw BluetoothDevice results between scan start
 * and scan end.
 */
package com.evvetor.lib_device.callback

import android.bluetooth.BluetoothDevice

/**
 * 经典蓝牙的扫描回调，直接返回经典蓝牙的
 * 设备信息
 */
interface SppScanCallback {

    fun onScanning(device:BluetoothDevice)

    fun onScanStart()

    fun onScanEnd()

}
