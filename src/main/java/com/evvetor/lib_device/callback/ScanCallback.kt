package com.evvetor.lib_device.callback

import com.evvetor.lib_device.bean.PrinterDevice

/**
 * 扫描过程的回调：开始扫描、正在扫描、扫描结束
 */
interface ScanCallback {

    /**
     * 开始扫描，true 表示开始成功，false，开始失败
     */
    fun onScanStarted(success: Boolean)


    /**
     * 正在扫描中,参数：扫描到的打印机设备
     */
    fun onScanning(device: PrinterDevice)

    /**
     * Optional and a no-op by default, like onScanTime; only onScanStarted, onScanning and
     * onScanFinished must be implemented.
     */
    fun onLeScan(bleDevice: PrinterDevice){

    }

    /**
     * 扫描结束，
     *
     * 参数：扫描到的打印机列表
     */
    fun onScanFinished(scanResultList: List<PrinterDevice>)

    /**
     * 扫描计时
     * @param totalTime    总时间
     * @param currentTime    当前时间
     */
    fun onScanTime(totalTime: Long, currentTime: Long){

    }
}
