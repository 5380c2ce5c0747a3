/*
 * Sends one firmware-update data pack to the device and waits for the device's reply through the
 * shared responseDeferred slot. It then reads the pack number that the device echoes back. A fresh
 * deferred is installed before the write and is always cleared in finally, so each call owns the
 * slot only while it runs. Any reply without marker 0x02 at index 4 and bytes at 5 and 6 becomes a
 * TattooParseException.
 */
package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.bean.TattooOrderAction
import com.evvetor.syztattooclassic.bean.TattooOrderException
import com.evvetor.syztattooclassic.bean.TattooParseException
import com.evvetor.syztattooclassic.utils.MyBleUtils
import kotlinx.coroutines.CompletableDeferred

/**
 * 发送更新文件每包文件的包号和单包文件数据，要求带指令回复
 */


internal suspend fun SyzClassicTattooManager.sendEachPackTask(
    dataPack: Pair<Int, ByteArray>
): Result<Int> {
    // Stored in the shared field before writing, so it is in place before any reply can arrive;
    // the field holds one deferred, so only one command can wait at a time.
    val deferred = CompletableDeferred<ByteArray>()
    responseDeferred = deferred
    try {
        // The pack bytes are sent exactly as given; dataPack.first is used only in log text.
        val write =
            dataPack.second
        log("0506s发送第${dataPack.first}指令==${MyBleUtils.logByteArray(write)}")
        writeDataToDevice(
            write,
            TattooOrderAction.PREPAREFIRMWAREUPDATE0506S_EachPack
        ).onFailure { return Result.failure(it) }
        // There is no timeout here, so the call suspends until the deferred is completed or the
        // coroutine is cancelled.
        val result = deferred.await()
        log("0506s准备开始升级=接收数据==${MyBleUtils.logByteArray(result)}")
        // getOrNull makes a reply shorter than 5 bytes fail instead of throwing.
        if (result.getOrNull(4) == 0x02.toByte()) {
            //先判断返回数据正确
            if (result.getOrNull(5) != null && result.getOrNull(6) != null) {
                val array = byteArrayOf(
                    result[5],
                    result[6]
                )

                val index1 = MyBleUtils.bytesToIntLittleEndian(array)
                log("第${dataPack.first}包发送成功，返回了包号数据${index1}")
                // The echoed number is returned without being compared to dataPack.first, so the
                // caller must check that it matches.
                return Result.success(index1)
            } else {
                return Result.failure(
                    TattooParseException(
                        TattooOrderException.FIRMWARE_UPDATE_0506S_FAILED_UNKNOW,
                        TattooOrderAction.PREPAREFIRMWAREUPDATE0506S_EachPack
                    )
                )
            }
        } else {
            return Result.failure(
                TattooParseException(
                    TattooOrderException.FIRMWARE_UPDATE_0506S_FAILED_UNKNOW,
                    TattooOrderAction.PREPAREFIRMWAREUPDATE0506S_EachPack
                )
            )
        }

    } finally {
        // This runs on success, on failure, on the early return from onFailure and on
        // cancellation, so the action flag and the slot never stay set.
        notifyProcessor?.setOrderActionState(TattooOrderAction.PREPAREFIRMWAREUPDATE0506S_EachPack, false)
        responseDeferred = null
    }
}
