/*
 * A write callback that only logs each write's device name, tag, bytes and result, and completes
 * nothing that a caller could await.
 */
package com.evvetor.syztattooclassic.service

import android.bluetooth.BluetoothDevice

import com.evvetor.syztattooclassic.tools.WriteCallback
import com.evvetor.syztattooclassic.utils.MyBleUtils

/**
 * 写入数据回调
 */
class WriteDataLogCallback : WriteCallback {
    override fun onWrite(device: BluetoothDevice, tag: String, value: ByteArray, result: Boolean) {
        // The second argument is true only when the write failed.
        SyzClassicTattooManager.log(
            "写入数据到设备=${device.name}==${tag}==${MyBleUtils.logByteArray(value)}==result=${result}",
            !result
        )
    }
}
