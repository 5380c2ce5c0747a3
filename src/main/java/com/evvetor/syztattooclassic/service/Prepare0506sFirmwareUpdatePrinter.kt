/*
 * Sends the 0506s prepare-firmware-update command built from a file and turns the device's reply
 * into a Tattoo0506sDex or a typed failure. The function stores a fresh CompletableDeferred in the
 * manager's responseDeferred, writes the encoded command, then suspends until other code completes
 * that deferred with the reply bytes. Byte 4 of the reply picks the outcome: 1 means ready, 0xEE
 * means refused with a reason in byte 5, and anything else is an unknown failure. Exceptions are
 * not caught and reach the caller. Whatever the outcome, the finally block clears the order action
 * state and responseDeferred.
 */
package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.bean.Tattoo0506sDex
import com.evvetor.syztattooclassic.bean.TattooOrderAction
import com.evvetor.syztattooclassic.bean.TattooOrderException
import com.evvetor.syztattooclassic.bean.TattooParseException
import com.evvetor.syztattooclassic.utils.MyBleUtils
import kotlinx.coroutines.CompletableDeferred
import java.io.File

internal suspend fun SyzClassicTattooManager.prepare0506sFirmwareUpdateTask(file: File): Result<Tattoo0506sDex> {
    try {
        // The deferred is published before the write so a reply that arrives during the write
        // still has somewhere to land.
        val response = CompletableDeferred<ByteArray>()
        this@prepare0506sFirmwareUpdateTask.responseDeferred = response
        val encoded = TattooOrder.prepareStart0506sFirmwareUpdate(file)
        log("""0506s准备开始升级的指令==${MyBleUtils.logByteArray(encoded)}""")
        val writeResult = this@prepare0506sFirmwareUpdateTask.writeDataToDevice(
            encoded,
            TattooOrderAction.PREPAREFIRMWAREUPDATE0506S
        )
        // A failed write returns at once without waiting for a reply; the finally block still
        // runs.
        writeResult.exceptionOrNull()?.let { return Result.failure(it) }
        val returnRes: Result<Tattoo0506sDex>
        // Suspends until the deferred is completed; if it never is, this waits until the coroutine
        // is cancelled.
        val updatasdata = response.await()
        log("""0506s准备开始升级=接收数据==${MyBleUtils.logByteArray(updatasdata)}""")
        if (updatasdata.getOrNull(4) != null && updatasdata.getOrNull(4) == 1.toByte()) {
            //走到这里说明准备升级成功
            //接着校验updatasdata.get(5) 和get(6)的值时候为null，
            if (updatasdata.getOrNull(5) != null && updatasdata.getOrNull(6) != null) {
                //支持分包大小是一个int类型的值，占用两个字节，所以需要判空后，转为具体的值
                val packSizeByte = byteArrayOf(
                    updatasdata[5],
                    updatasdata[6],
                )
                // Bytes 5 and 6 are read little-endian, so 0x00 0x02 gives 0x0200 = 512.
                val packSize =
                    MyBleUtils.bytesToIntLittleEndian(packSizeByte)
                //按照以下方式组装参数
                val tattoo0506sDex = Tattoo0506sDex(packSize, updatasdata.getOrNull(7))
                // Byte 7, the protocol version, is optional and is null when the reply is shorter
                // than 8 bytes.
                log("""0506s准备开始升级=总包数bytearray==${MyBleUtils.logByteArray(packSizeByte)}支持的分包大小=${tattoo0506sDex.packSize}==协议版本=${tattoo0506sDex.versionByte}""")
                returnRes = Result.success(tattoo0506sDex)
            } else {
                //走到这里是因为缺少分包大小的字节
                returnRes =
                    Result.failure(
                        TattooParseException(
                            TattooOrderException.FIRMWARE_UPDATE_0506S_FAILED_UNKNOW,
                            TattooOrderAction.PREPAREFIRMWAREUPDATE0506S
                        )
                    )
            }
        } else {
            //offset4为0xEE表示准备升级失败，offset5为失败原因
            if (updatasdata.getOrNull(4) != null && updatasdata.getOrNull(4) == 0xee.toByte()) {
                // Reason byte 1 means the firmware file size is abnormal.
                if (updatasdata.getOrNull(5) != null && updatasdata.getOrNull(5) == 1.toByte()) {
                    log("""0506s准备开始升级=固件文件大小异常""", true)
                    returnRes =
                        Result.failure(
                            TattooParseException(
                                TattooOrderException.FIRMWARE_UPDATE_SDK0506_FAILED_ERROR_01,
                                TattooOrderAction.PREPAREFIRMWAREUPDATE0506S_CONFIRM_COMPLETED
                            )
                        )
                } else if (updatasdata.getOrNull(5) != null && updatasdata.getOrNull(5) == 2.toByte()) {
                    // Reason byte 2 means the firmware file failed the MD5 check.
                    log("""0506s准备开始升级=固件文件MD5校验不通过""", true)
                    returnRes =
                        Result.failure(
                            TattooParseException(
                                TattooOrderException.FIRMWARE_UPDATE_SDK0506_FAILED_ERROR_02,
                                TattooOrderAction.PREPAREFIRMWAREUPDATE0506S_CONFIRM_COMPLETED
                            )
                        )
                } else if (updatasdata.getOrNull(5) != null && updatasdata.getOrNull(5) == 0.toByte()) {
                    // Reason byte 0 maps to ERROR_04, not ERROR_00, so codes do not follow the
                    // byte order.
                    log("""0506s准备开始升级=协议解析错误""", true)
                    returnRes =
                        Result.failure(
                            TattooParseException(
                                TattooOrderException.FIRMWARE_UPDATE_SDK0506_FAILED_ERROR_04,
                                TattooOrderAction.PREPAREFIRMWAREUPDATE0506S_CONFIRM_COMPLETED
                            )
                        )
                } else if (updatasdata.getOrNull(5) != null && updatasdata.getOrNull(5) == 3.toByte()) {
                    // Reason byte 3 means the file's MD5 equals the current firmware and maps to
                    // ERROR_03.
                    log("""0506s准备开始升级=更新文件MD5与当前固件相同""", true)
                    returnRes =
                        Result.failure(
                            TattooParseException(
                                TattooOrderException.FIRMWARE_UPDATE_SDK0506_FAILED_ERROR_03,
                                TattooOrderAction.PREPAREFIRMWAREUPDATE0506S_CONFIRM_COMPLETED
                            )
                        )
                } else {
                    // An unrecognised or missing reason byte after 0xEE still reports
                    // CONFIRM_COMPLETED as the action.
                    returnRes =
                        Result.failure(
                            TattooParseException(
                                TattooOrderException.FIRMWARE_UPDATE_SDK0506_FAILED_UNKNOW,
                                TattooOrderAction.PREPAREFIRMWAREUPDATE0506S_CONFIRM_COMPLETED
                            )
                        )
                }
            } else {
                // A reply shorter than 5 bytes, or one whose byte 4 is neither 1 nor 0xEE, lands
                // here.
                returnRes =
                    Result.failure(
                        TattooParseException(
                            TattooOrderException.FIRMWARE_UPDATE_0506S_FAILED_UNKNOW,
                            TattooOrderAction.PREPAREFIRMWAREUPDATE0506S
                        )
                    )
            }
        }
        return returnRes
    } finally {
        // This runs on success, early return and exceptions alike, so the prepare action is never
        // left marked as running.
        this.notifyProcessor?.setOrderActionState(
            TattooOrderAction.PREPAREFIRMWAREUPDATE0506S,
            false
        )
        // Dropping the reference means the manager no longer holds this finished deferred once the
        // call ends.
        this.responseDeferred = null
    }
}
