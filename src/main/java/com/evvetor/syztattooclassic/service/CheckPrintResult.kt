/*
 * Classifies one device reply for the wait-for-print step. A single byte 0xAA, or text that
 * lowercases to "ok" or "ok\r\n", succeeds and returns the bytes unchanged. Anything else is
 * logged as an error and fails with PRINTER_FAILED.
 */
package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.bean.TattooOrderAction
import com.evvetor.syztattooclassic.bean.TattooOrderException
import com.evvetor.syztattooclassic.bean.TattooParseException
import com.evvetor.syztattooclassic.utils.MyBleUtils

fun printResult(result:ByteArray):Result<ByteArray> {
    SyzClassicTattooManager.log("等待打印结果=接收数据==${MyBleUtils.logByteArray(result)}==${MyBleUtils.byteArrayToString(result)}")
    // A one-byte reply other than 0xAA fails, because both text checks require more than one byte.
    // An empty array also fails.
    return if (result.size == 1 && result[0] == 0xaa.toByte()) {

        Result.success(result)

    } else if (result.size > 1 && MyBleUtils.byteArrayToString(result).lowercase() == "ok") {

        Result.success(result)

    } else if (result.size > 1 && MyBleUtils.byteArrayToString(result).lowercase() == "ok\r\n") {
        Result.success(result)
    } else {
        SyzClassicTattooManager.log("等待打印结果=打印失败", true)
        Result.failure(
            TattooParseException(
                TattooOrderException.PRINTER_FAILED,
                TattooOrderAction.WAITPRINTINGCOMPLETE
            )
        )
    }
}
