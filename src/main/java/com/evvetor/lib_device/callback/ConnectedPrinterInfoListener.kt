/*
 * Callback that delivers the printer device's info after a connection is established.
 */
package com.evvetor.lib_device.callback

import com.evvetor.lib_device.bean.PrinterDevice

interface ConnectedPrinterInfoListener {

    /**
     * 获取连接上之后的打印机数据
     */
    fun onPrinterInfo(device: PrinterDevice)
}
