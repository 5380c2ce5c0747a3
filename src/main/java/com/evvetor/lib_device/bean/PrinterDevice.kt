/*
 * Holds one printer's identity, link and status fields as a mutable value; only printerModel lacks
 * a default, and equality compares every field, including rssi and batteryLevel.
 */
package com.evvetor.lib_device.bean

data class PrinterDevice(
    var mac: String = "",
    var btName: String = "",
    var printerModel: PrinterModel,
    var rssi: Int = 0,
    var printerState: PrinterState = PrinterState.NORMAL,
    var aliasName: String = "",
    var density: Int = 0,
    var snNumber: String = "",
    var bootVersion: String = "",
    var firmwareVersion: String = "",
    var autoShutdownTime: Float = 0f,
    var batteryLevel: Float = 0f,
    var machineModel: String = "",
    var pic: String? = "",
    var id: Int? = null,
    var isActiveDisconnect: Boolean = false,
    var printerName: String = "",
    var maxDensity: Int = 0
)
