/*
 * Mutable holder for printer details: strings start empty, numbers start at zero, and the status
 * is PRINTER_OK until it is filled.
 */
package com.evvetor.syztattooclassic.bean

class TattooDeviceInfo{
    var machineModel : String =""
    var firmwareVersion : String =""
    var snNumber: String=""
    var bootVersion : String=""
    var autoShutdownTime : String=""

    var batteryLevel: Float=0f
    var denisty : Float=0f
    var printerStatus : SyzTattooPrinterState = SyzTattooPrinterState.PRINTER_OK
}
