/*
 * Callbacks across a printer connection's life: connect start, then success or failure with its
 * exception, and later disconnection, flagged by whether it was initiated actively.
 */
package com.evvetor.lib_device.callback

import com.evvetor.lib_device.bean.PrinterDevice

interface ConnectStateListener {

    /**
     * 开始连接
     */
    fun onStartConnect(device: PrinterDevice)

    /**
     * 连接成功
     */
    fun onConnectSuccess(device: PrinterDevice)

    /**
     * 连接失败
     */
    fun onConnectFail(device: PrinterDevice, exception: Exception)

    /**
     * 连接断开，isActiveConnected 是否主动断开连接,false 表示非主动断开的连接
     */
    fun onDisConnected(isActiveConnected: Boolean)

}
