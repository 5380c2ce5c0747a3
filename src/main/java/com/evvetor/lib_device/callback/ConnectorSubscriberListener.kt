/*
 * Subscriber callbacks for connection events and for data received after connecting: device info,
 * printer state with an active flag, and battery level. Start, device info, state and battery have
 * empty default bodies, so implementers must override only success, failure and disconnect.
 * Failure receives a PrinterDevice, while the others receive a PrinterObserver.
 */
package com.evvetor.lib_device.callback

import com.evvetor.lib_device.bean.PrinterDevice
import com.evvetor.lib_device.bean.PrinterState
import com.evvetor.lib_device.device.PrinterObserver

interface ConnectorSubscriberListener {
    /**
     * 开始连接
     */
    fun onSubStartConnect(device: PrinterObserver){

    }

    /**
     * 连接成功
     */
    fun onSubConnectSuccess(device: PrinterObserver)

    /**
     * 连接失败
     */
    fun onSubConnectFail(device: PrinterDevice, exception: Exception)

    /**
     * 连接断开
     */
    fun onSubDisConnected(device: PrinterObserver)

    /**
     * 接收连接设备的设备信息
     */
    fun onSubConnectedDeviceInfo(device: PrinterObserver){

    }

    /**
     * 接收连接后的设备状态信息
     */
    fun onSubAcceptPrinterState(state: PrinterState,isActive:Boolean) {

    }

    /**
     * 接收电量信息，如果该设备支持，
     */
    fun onSubAcceptBattery(battery:Float){

    }
}
