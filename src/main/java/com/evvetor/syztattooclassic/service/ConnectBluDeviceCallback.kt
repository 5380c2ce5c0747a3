/*
 * Implements ConnectCallback for classic Bluetooth: a successful connection is only logged, while
 * a failure is logged and forwarded to SyzClassicTattooManager.bluCallBack.
 */
package com.evvetor.syztattooclassic.service

import android.bluetooth.BluetoothDevice
import android.util.Log

import com.evvetor.syztattooclassic.tools.ConnectCallback

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConnectBluDeviceCallback : ConnectCallback {
    override fun onSuccess(device: BluetoothDevice) {

        //经典蓝牙连接成功
        Log.d("纹身机(经典)-", "经典蓝牙连接成功")

    }

    override fun onFail(errMsg: String, e: Throwable?) {
        Log.e("纹身机(经典)-", "经典蓝牙连接失败${e?.message}")
        //经典蓝牙连接失败
        SyzClassicTattooManager.scope.launch(Dispatchers.Main) {
            SyzClassicTattooManager.bluCallBack?.onConnectFail(e?.message)
        }
    }
}
