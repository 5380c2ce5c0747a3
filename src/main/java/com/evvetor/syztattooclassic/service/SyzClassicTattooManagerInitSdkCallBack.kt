/*
 * Turns Bluetooth connection events into updates of SyzClassicTattooManager's shared state. On
 * connect it builds a TattooNotifyProcessor, starts its report queue, and launches a notifyScope
 * coroutine that reads every frame from notifyDataChannel and sorts it. Two-byte frames led by
 * 0xFF are status reports and two-byte frames led by 0x01 are credit reports, which are only
 * logged. Every other frame is a command reply. On disconnect it stops battery polling, resets
 * parameters, destroys the processor and clears the connection.
 */
package com.evvetor.syztattooclassic.service

import android.bluetooth.BluetoothDevice
import android.util.Log
import com.evvetor.syztattooclassic.bean.SyzTattooPrinterState
import com.evvetor.syztattooclassic.callback.SyzBluCallBack
import com.evvetor.syztattooclassic.utils.MyBleUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "纹身机(经典)-"

class SyzClassicTattooManagerInitSdkCallBack : SyzBluCallBack {
    override fun onConnectFail(msg: String?) {}
    override fun onStartConnect() {
        Log.d(TAG, "onStartConnect")
        // The start event reaches the app's callback on the main thread; if bluCallBack is null,
        // nothing is forwarded.
        SyzClassicTattooManager.scope.launch(Dispatchers.Main){
            SyzClassicTattooManager.bluCallBack?.onStartConnect()
        }
    }

    override fun onConnectSuccess(device: BluetoothDevice) {
        //链接成功
        val deviceType = MyBleUtils.getPrinterType(device)
        Log.d(TAG, "连接设备成功>>>${device.name}--${device.address}--${deviceType}")
        //生成notify处理处理对象
        SyzClassicTattooManager.notifyProcessor = TattooNotifyProcessor().apply {
            setActiveReportCallback(SyzClassicTattooManagerOnConnectSuccess)
        }
        SyzClassicTattooManager.notifyProcessor?.run {
            activityReportStart()//开始接收上报消息队列处理
        }
        SyzClassicTattooManager.notifyScope.launch {
            // The for loop suspends until a frame arrives and ends only when the channel closes; a
            // null processor or channel makes this coroutine do nothing.
            SyzClassicTattooManager.notifyProcessor?.notifyDataChannel?.let { comingDataChannel ->
                for (comingData in comingDataChannel) {//接收上报消息
                    if (comingData.size == 2 && comingData[0] == 0xFF.toByte()) {//状态上报
                        SyzClassicTattooManager.log("NOTIFY:上报==${MyBleUtils.logByteArray(comingData)}")
                        var printerState: SyzTattooPrinterState? = null
                        // Example: frame FF 03 selects the first entry whose index equals
                        // byteToInt(0x03); an unknown code leaves printerState null and the report
                        // is dropped.
                        for (it in SyzTattooPrinterState.values()) {
                            if (it.index == MyBleUtils.byteToInt(comingData[1])) {
                                printerState = it
                                break
                            }
                        }
                        printerState?.run {
                            SyzClassicTattooManager.notifyProcessor?.saveReportData(this)
                            // Every known status is saved, but it is raised as a printing
                            // exception only while printing, and paper-out is ignored then.
                            if (SyzClassicTattooManager.isPrinterPrinting()) {//打印过程中上报状态处理
                                if (printerState == SyzTattooPrinterState.PRINTER_NO_PAPAER) {
                                    Log.d(TAG,"打印中缺纸异常-过滤》》》")
                                } else {
                                    Log.d(TAG,"打印中其他异常${printerState}")
                                    SyzClassicTattooManager.onPrintingExceptionReceived(mutableListOf(printerState!!))
                                }
                            }
                        }
                    } else if (comingData.size == 2 && comingData[0].toInt() == 0x01) {//credit上报
                        val credit = MyBleUtils.byteToInt(comingData[1])
                        SyzClassicTattooManager.log("NOTIFY:上报credit==${MyBleUtils.logByteArray(comingData)}==credit=$credit")
                    } else {
                        Log.d("NOTIFY:指令返回==", "${MyBleUtils.logByteArray(comingData)}")
                        // A reply frame is stored in syz0506sDexUpdate before onDataReceived sees
                        // it.
                        SyzClassicTattooManager.syz0506sDexUpdate = comingData
                        SyzClassicTattooManager.onDataReceived(comingData)
                    }
                }
            }
        }
        // The app is told of success without waiting for any notify data, and battery polling
        // starts afterwards.
        SyzClassicTattooManager.bluCallBack?.onConnectSuccess(device)
        SyzClassicTattooManager.registerBatteryLooper()
    }

    override fun onDisConnected() {
        Log.d(TAG, "onDisConnected>>>>")
        // Battery polling stops and state resets before the processor is destroyed; the app hears
        // of the disconnect last, on the main thread.
        SyzClassicTattooManager.unregisterBatteryLooper()
        SyzClassicTattooManager.resetSomeParams()
        SyzClassicTattooManager.notifyProcessor?.destroy()
        SyzClassicTattooManager.connection = null
        SyzClassicTattooManager.scope.launch(Dispatchers.Main){
            SyzClassicTattooManager.bluCallBack?.onDisConnected()
        }
    }
}
