/*
 * Result of a device info query, whose onFail does nothing by default.
 */
package com.evvetor.lib_device.callback

import com.evvetor.lib_device.bean.PrinterDevice

/**
 * 查询设备信息的接口回调,比如电量,内存等
 */
interface PrinterInfoListener {


    fun onSuccess(printerDevice: PrinterDevice)


    fun onFail() {

    }

}
