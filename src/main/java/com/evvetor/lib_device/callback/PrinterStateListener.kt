/*
 * Receives printer state updates with an active flag, and battery updates that are ignored unless
 * overridden.
 */
package com.evvetor.lib_device.callback

import com.evvetor.lib_device.bean.PrinterState

interface PrinterStateListener {

    /**
     * 设备的状态信息更新时回调，是否在线信息
     */
    fun onPrinterState(state: PrinterState,isActive:Boolean)

    /**
     * 设备的电量更新信息回调，
     * [battery] 设备剩余电池电量
     */
    fun onBattery(battery:Float){

    }

}
