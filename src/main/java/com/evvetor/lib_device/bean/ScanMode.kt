/*
 * Bluetooth scan mode, either classic SPP or Low Energy BLE.
 */
package com.evvetor.lib_device.bean

enum class ScanMode{
    /**
     * 蓝牙经典模式
     */
    SPP,

    /**
     * 蓝牙低功耗模式
     */
    BLE
}
