package com.evvetor.lib_device.callback

import com.evvetor.lib_device.bean.PrinterDevice

/**
 * 扫描的回调接口，返回扫描到的设备信息
 */
interface IScanCallback {
    /**
     * 开始扫描，true 表示开始成功，false，开始失败
     */
    fun onScanStarted(success: Boolean)

    /**
     * 正在扫描中,参数：扫描到的打印机设备
     */
    fun onScanning(device: PrinterDevice)
}
