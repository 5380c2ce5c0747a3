/*
 * Builds the byte commands sent to the tattoo printer. Most methods return fixed byte sequences.
 * The rest assemble framed packets: a header, data segments, and a one-byte checksum from
 * MyBleUtils.calculateChecksum, computed over every earlier byte and appended last. Two framings
 * appear: a six-byte 0x1B 0x10 header built with dexHeader, dexData1/2/3 and dexEnc, and a
 * two-byte 0xFB 0xAA header followed by a two-byte length and one command byte. The image builders
 * turn a Bitmap into a width/height-prefixed raster, either split by MTU or compressed into one
 * array.
 */
package com.evvetor.syztattooclassic.service

import android.graphics.Bitmap
import android.util.Log
import com.evvetor.syztattooclassic.bean.SyzTattooPaperType
import com.evvetor.syztattooclassic.bean.SyzTattooPrinterMode
import com.evvetor.syztattooclassic.bean.Tattoo0506sDex
import com.evvetor.syztattooclassic.utils.MyBleUtils
import com.evvetor.syztattooclassic.utils.SyzTattooPicUtils
import com.evvetor.syztattooclassic.utils.TattooUtils
import com.jniclass.Compress
import java.io.File
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no mutable fields, so its methods can be called from any thread in any order; only the
 * suspend builders switch dispatchers.
 */
object TattooOrder {
    /**
     * Used only as the Logcat tag for every log line in this object.
     */
    private const val TAG = "纹身机-命令-"

    /*****************************************【二代纹身机-start】**************************************/
    /**
     * 查询二代纹身机的型号
     */
    fun queryMachineModel(): ByteArray {
        // The query commands share the prefix 0x10 0xFF. The bytes after it pick the query, and
        // the commands differ in length: some have four bytes, others three.
        return byteArrayOf(0x10, 0xFF.toByte(), 0x20, 0xF0.toByte())
    }

    /**
     * 查询二代纹身机的固件版本号
     */
    fun queryFirmwareVersion(): ByteArray {
        return byteArrayOf( 0x10, 0xFF.toByte(), 0x20, 0xF1.toByte())
    }

    /**
     * 查询二代纹身机的SN号
     */
    fun querySNNumber(): ByteArray {
        return byteArrayOf(0x10, 0xFF.toByte(), 0x20, 0xF2.toByte())
    }

    /**
     * 查询二代纹身机的BOOT版本
     */
    fun queryBootVersion(): ByteArray {
        return byteArrayOf(0x10, 0xFF.toByte(), 0x20, 0xEF.toByte())
    }

    /**
     * 查询二代纹身机的自动关机时间
     */
    fun queryAutoShutdownTime(): ByteArray {
        // Three bytes only: unlike the queries above, there is no fourth sub-command byte.
        return byteArrayOf(0x10, 0xFF.toByte(), 0x13)
    }

    /**
     * 查询二代纹身机的电池电量
     */
    fun queryBatteryPower(): ByteArray {
        return byteArrayOf(0x10, 0xFF.toByte(), 0x50, 0xF1.toByte())
    }

    /**
     * 查询二代纹身机的打印状态
     */
    fun queryPrinterStatus(): ByteArray {
        return byteArrayOf(0x10, 0xFF.toByte(), 0x40)
    }

    /**
     * 查询二代纹身机的打印浓度
     */
    fun queryPrinterParam(): ByteArray {
        return byteArrayOf(0x10, 0xFF.toByte(), 0x11)
    }

    /**
     * 设置二代纹身机的打印浓度
     * @param density 浓度，取值0-5
     */
    fun setPrinterDensity(density: Int): ByteArray {
        // Out-of-range input is clamped rather than rejected: 7 is sent as 5 and -1 as 0.
        val clampedDensity = density.coerceIn(0, 5)
        // The fourth byte is always 0x00 and the clamped density is the last byte.
        return byteArrayOf(0x10, 0xFF.toByte(), 0x10, 0x00, clampedDensity.toByte())
    }

    /**
     * 设置二代纹身机的自动关机时间
     * @param min 自动关机时间，单位分钟 0-60
     */
    fun setAutoShutdownTime(min: Int): ByteArray {
        // The value is clamped to 0..60 before encoding, so a request for 90 minutes is sent as
        // 60.
        val finalMin = min.coerceIn(0, 60)
        // Because the clamped value never exceeds 60, this high byte is always 0. For example, 45
        // is sent as 0x00 0x2D, high byte first.
        val highByte = (finalMin shr 8).toByte()
        val lowByte = finalMin.toByte()
        Log.i(TAG, "setAutoShutdownTime:${finalMin}, ${highByte}, ${lowByte}")
        return byteArrayOf(0x10, 0xFF.toByte(), 0x12, highByte, lowByte)
    }

    /**
     * 设置二代纹身机的打印模式和纸张类型
     * @param printerMode  打印模式
     * @param paperType  纸张类型
     */
    fun setPaperType(
        printerMode: SyzTattooPrinterMode,
        paperType: SyzTattooPaperType
    ): ByteArray {
        // Uses its own leading byte and carries no length or checksum. printerMode.mode is
        // truncated to its low 8 bits by toByte(), and paperType.type is inserted as a Byte as it
        // is.
        return byteArrayOf(
            0x1F,   // 引导码
            0x80.toByte(),  // 打印模式设置指令
            printerMode.mode.toByte(),  // 模式参数
            paperType.type,  // 纸张类型
        )
    }

    /**
     * 恢复出厂设置
     */
    fun  restoreFactorySettings():ByteArray{
        return byteArrayOf(0x10, 0xFF.toByte(),0x04)
    }

    /**
     * 唤醒二代纹身机，发送12个0x00
     */
    fun wakeUpPrinter(): ByteArray {
        // Builds twelve zero bytes one at a time and logs each index; the result has the same
        // contents as ByteArray(12).
        val datHead = mutableListOf<Byte>()
        for (i in 0 until 12) {
            Log.d(TAG, "wakeUpPrinter: $i")
            datHead.add(0x00)
        }
        return datHead.toByteArray()
    }

    /**
     * 二代 -向前推进一行
     */
    fun feedPaper(): ByteArray {
        // feedPaper and backPaper share 0x1F 0x11; only the last byte differs between the two
        // directions.
        return byteArrayOf(0x1F, 0x11, 0x50)
    }

    /**
     * 二代 -向后推进一行
     */
    fun backPaper(): ByteArray {
        return byteArrayOf(0x1F, 0x11, 0x51)
    }

    /**
     * 启用打印头
     */
    fun enablePrinter(): ByteArray {
        // enablePrinter and disablePrinter share three bytes and differ only in the final byte.
        return byteArrayOf(0x10, 0xFF.toByte(), 0xF1.toByte(), 0x03)
    }

    /**
     * 禁用打印头
     */
    fun disablePrinter(): ByteArray {
        return byteArrayOf(0x10, 0xFF.toByte(), 0xF1.toByte(), 0x45)
    }

    /**
     * 按点距走纸
     */
    fun feedPaperDot(): ByteArray {
        return byteArrayOf(0x1B,0x4A, 0x60)
    }

    /**
     * 打印机重调
     */
    fun printerPositioning(): ByteArray {
        return byteArrayOf(0x1D, 0x0C)
    }

    /**
     * Concatenates header, data1, data2 and data3, which is the order the packet is sent in, so
     * the checksum covers exactly the bytes that precede it. toByte() keeps the low 8 bits of the
     * checksum.
     */
    private fun dexEnc(
        data1: ByteArray,
        data2: ByteArray,
        data3: ByteArray,
        header: ByteArray
    ): Byte {
        val pack = header + data1 + data2 + data3
        val enc = MyBleUtils.calculateChecksum(pack).toByte()

        return enc
    }

    /**
     * Extra arrays are appended after data3 in argument order. A call with only four arrays
     * resolves to the non-vararg overload above, because Kotlin prefers the candidate without a
     * vararg.
     */
    private fun dexEnc(
        data1: ByteArray,
        data2: ByteArray,
        data3: ByteArray,
        header: ByteArray,
        vararg dataArrays: ByteArray
    ): Byte {
        // Calls in this object reach this overload only with extra arrays, so the empty case
        // throws rather than computing a checksum over the fixed parts alone.
        if (dataArrays.isEmpty())
            throw UnsupportedOperationException("Empty array can't be reduced.")
        var result = dataArrays[0]
        // With a single extra array this range is empty and result stays that array.
        for (index in 1..dataArrays.lastIndex) {
            result += dataArrays[index]
        }
        val pack = header + data1 + data2 + data3 + result

        val enc = MyBleUtils.calculateChecksum(pack).toByte()

        return enc
    }

    /**
     * 进入dex升级模式
     */
    fun enterDexUpdateModel(): ByteArray {
        val cmd = byteArrayOf(0x10, 0xff.toByte(), 0xe0.toByte(),0xaa.toByte(),0xaa.toByte())
        return cmd
    }

    /**
     * dex固件升级开始地址
     */
    private fun dex_start_address(): ByteArray {
        // A big-endian address that calculateEndAddress reads as 0x08008000.
        return byteArrayOf(0x08, 0x00, 0x80.toByte(), 0x00)

    }

    /**
     * 根据开始地址和文件大小计算dex固件升级对应的结束地址
     * @param startAddress 开始地址
     * @param fileSizeInB 文件大小，单位为字节
     */
    private fun calculateEndAddress(startAddress: ByteArray, fileSizeInB: Int): ByteArray {
        // 将起始地址转换为整数
        val startAddressInt =
            ((startAddress[0].toInt() shl 24) or ((startAddress[1].toInt() and 0xFF) shl 16) or ((startAddress[2].toInt() and 0xFF) shl 8) or (startAddress[3].toInt() and 0xFF))

        // 计算结束地址
        val endAddressInt = startAddressInt + fileSizeInB

        // 将结束地址转换为字节数组
        val endAddressBytes = byteArrayOf(
            ((endAddressInt shr 24) and 0xFF).toByte(),
            ((endAddressInt shr 16) and 0xFF).toByte(),
            ((endAddressInt shr 8) and 0xFF).toByte(),
            (endAddressInt and 0xFF).toByte()
        )
        // Returns start plus size, re-encoded high byte first. For example, 08 00 80 00 with a
        // 4096-byte file gives 0x08009000, sent as 08 00 90 00: the first address past the file.
        return endAddressBytes

    }

    /**
     * 生成数据包的第二个部分
     * @param dexEachBao 每个包的数据
     * @param packageIndex 包的序号，从0开始
     * @return 数据包的第二个部分
     */
    fun dexData2(dexEachBao: ByteArray, packageIndex: Int): ByteArray {
        // The segment is a flag byte, the package index from intTo4BytesHigh, and the chunk length
        // as high then low byte. The +7 in dexData1 equals this size when the index takes four
        // bytes (1 + 4 + 2).
        val data2 = mutableListOf<Byte>()
        data2.add(0x00) // 标识位
        // 当前包号
        MyBleUtils.intTo4BytesHigh(packageIndex).let {
            it.forEach { b -> data2.add(b) }
        }
        // 数据长度
        val dataLength = dexEachBao.size
        val dataLengthHigh = MyBleUtils.getHighByte(dataLength)
        val dataLengthLow = MyBleUtils.getLowByte(dataLength)
        data2.add(dataLengthHigh)
        data2.add(dataLengthLow)
        return data2.toByteArray()
    }

    /**
     * 生成数据包的第一个部分
     * @param type 包的类型
     * @param dexEachBao 每个包的数据
     * @return 数据包的第一个部分
     *
     */
    fun dexData1(type: Int, dexEachBao: ByteArray): ByteArray {
        // Six bytes: the type, three zero bytes, and a two-byte length.
        val data1 = mutableListOf<Byte>()
        data1.add(type.toByte())
        data1.add(0x00)
        data1.add(0x00)
        data1.add(0x00)
        val dataLength: Int = dexEachBao.size
        // The length counts the chunk plus the seven bytes of dexData2. A 256-byte chunk therefore
        // gives 263, written high byte then low byte.
        val dataLengthPlus7 = dataLength + 7
        val dataLengthPlus7High = MyBleUtils.getHighByte(dataLengthPlus7)
        val dataLengthPlus7Low = MyBleUtils.getLowByte(dataLengthPlus7)
        data1.add(dataLengthPlus7High)
        data1.add(dataLengthPlus7Low)
        return data1.toByteArray()
    }

    /**
     * 生成数据包的第三个部分
     * @param dexEachBao 每个包的数据
     * @return 数据包的第三个部分
     *
     */
    fun dexData3(dexEachBao: ByteArray?): ByteArray {
        // Returns the caller's chunk itself, not a copy, and an empty array for null.
        return dexEachBao ?: ByteArray(0)
    }

    /**
     * 生成数据包的头部
     * @param dexEachBao 每个包的数据
     * @param data1 数据包的第一个部分
     * @param data2 数据包的第二个部分
     * @return 数据包的头部
     */
    fun dexHeader(
        dexEachBao: ByteArray?, data1: ByteArray, data2: ByteArray
    ): ByteArray {
        // The length field counts everything between this header and the checksum, but neither the
        // header nor the checksum. For data1 of 6 bytes, data2 of 7 and a 256-byte chunk, it is
        // 269.
        val header = mutableListOf<Byte>()
        header.add(0x1B) // 引导码（头）
        header.add(0x10) // 引导码（头）
        // 数据段的长度
        val dataSegmentLength: Int = if (dexEachBao == null) {
            data1.size + data2.size
        } else {
            data1.size + dexEachBao.size + data2.size
        }
        val dataSegmentLengthHigh = MyBleUtils.getHighByte(dataSegmentLength)
        val dataSegmentLengthLow = MyBleUtils.getLowByte(dataSegmentLength)
        header.add(dataSegmentLengthHigh)
        header.add(dataSegmentLengthLow)
        // 固定填充0x00 0x00
        header.add(0x00.toByte())
        header.add(0x00.toByte())
        return header.toByteArray()
    }

    /**
     * 生成查询设备的命令
     * @return 命令
     */
    fun searchDeviceOrder(): ByteArray {
        // The first byte 0x02 is the packet type, as in dexData1; the remaining bytes are zero.
        val data1 = byteArrayOf(0x02, 0x00, 0x00, 0x00, 0x00, 0x00)
        val data2 = byteArrayOf()
        val data3 = byteArrayOf()
        // The length 6 is the value dexHeader would compute here, since data2 and data3 are empty
        // and only the six bytes of data1 follow.
        val header = byteArrayOf(0x1B,0x10, MyBleUtils.getHighByte(6), MyBleUtils.getLowByte(6),0x00,0x00)
        val enc = dexEnc(data1, data2, data3, header)

        Log.i(TAG, "指令查询设备-头${MyBleUtils.logByteArray(header)}")
        Log.i(TAG, "指令查询设备-数据段1${MyBleUtils.logByteArray(data1)}")
        Log.i(TAG, "指令查询设备-数据段2${MyBleUtils.logByteArray(data2)}")
        Log.i(TAG, "指令查询设备-数据段3${MyBleUtils.logByteArray(data3)}")
        Log.i(TAG, "指令查询设备-enc${MyBleUtils.logByteArray(byteArrayOf(enc))}")
        // 6 header + 6 data1 + 1 checksum = 13 bytes.
        val result = header + data1 + data2 + data3 + enc
        return result
    }

    /**
     * 查询dex设备的mac地址
     * 包头部分是 0xFB 0xAA
     * @return 命令
     */
    fun getDeviceMac(): ByteArray {
        // This framing is header, two-byte payload length, command byte, payload, checksum. The
        // variable names do not follow that order, so the concatenation below sets the layout.
        val header = byteArrayOf(0xFB.toByte(), 0xAA.toByte())
        val data1 = byteArrayOf()
        // The payload is empty, so the length is 0.
        val data2 = byteArrayOf(MyBleUtils.getHighByte(0), MyBleUtils.getLowByte(0))
        val data3 = byteArrayOf(0x01.toByte())

        val pack = header + data2 + data3 + data1
        val enc = MyBleUtils.calculateChecksum(pack).toByte()

        // Same bytes as pack plus the checksum: 2 + 2 + 1 + 0 + 1 = 6 bytes.
        val result = header + data2 + data3 + data1+ byteArrayOf(enc)

        return result
    }

    /**
     * 纹身机dex固件升级准备指令，包含文件的大小和md5
     * @return 生成准备升级的命令
     */
    suspend fun prepareStart0506sFirmwareUpdate(file: File): ByteArray {
        val header = byteArrayOf(0xFB.toByte(), 0xAA.toByte())
        // The payload is the size array followed by the digest array. Its length field is their
        // combined size, which is 36 if the helpers return 4 and 32 bytes.
        val fileSize4ByteArray = MyBleUtils.fileSize4ByteArray(file)
        val fileTo32ByteArray = MyBleUtils.fileTo32ByteMd5Array(file)
        val datByteArray = fileSize4ByteArray + fileTo32ByteArray
        Log.d(TAG, "0506s固件更新::fileSizeByteArray=${MyBleUtils.logByteArray(fileSize4ByteArray)}")
        Log.d(TAG, "0506s固件更新::fileMd5To32ByteArray=${MyBleUtils.logByteArray(fileTo32ByteArray)}")
        Log.d(TAG, "0506s固件更新::datByteArray=${MyBleUtils.logByteArray(datByteArray)}")

        // Command byte; it goes after the two-byte length, as in getDeviceMac.
        val dataSegment2 = byteArrayOf(0x01.toByte())
        val dataSegment1 = byteArrayOf(
            MyBleUtils.getHighByte(datByteArray.size),
            MyBleUtils.getLowByte(datByteArray.size)
        )
        val dataSegment3N = datByteArray

        val pack =
            header + dataSegment1 + dataSegment2 + dataSegment3N
        // The checksum covers header, length, command and payload, and is appended last.
        val enc = MyBleUtils.calculateChecksum(pack).toByte()

        val completedOrder =
            header + dataSegment1 + dataSegment2 + dataSegment3N + byteArrayOf(enc)
        Log.d(TAG, "0506s固件更新-prepareStart0506sFirmwareUpdate::completedOrder=${MyBleUtils.logByteArray(completedOrder)}")
        return completedOrder
    }

    /**
     * 固件升级完成确认指令
     * @return 命令
     */
    suspend fun confirm0506sFirmwareUpdateCompleted(): ByteArray {
        val header = byteArrayOf(0xFB.toByte(), 0xAA.toByte())
        val dataSegment2 = byteArrayOf(0x03.toByte())
        // A zero length with the command byte 0x03 and no payload gives a 6-byte packet.
        val dataSegment1 = byteArrayOf(
            MyBleUtils.getHighByte(0),
            MyBleUtils.getLowByte(0)
        )
        val dataSegment3N = byteArrayOf()

        val pack =
            header + dataSegment1 + dataSegment2 + dataSegment3N
        val enc = MyBleUtils.calculateChecksum(pack).toByte()

        val completedOrder =
            header + dataSegment1 + dataSegment2 + dataSegment3N + byteArrayOf(enc)
        Log.d(TAG, "0506s固件更新-confirm0506sFirmwareUpdateCompleted::completedOrder=${MyBleUtils.logByteArray(completedOrder)}")
        return completedOrder
    }

    /**
     * 处理纹身机dex固件数据
     * @param fileByteArray 文件字节数组
     * @param tattoo0506sDex 包含纹身机dex信息的类
     * @return 每个包序号和对应的指令
     */
    suspend fun handle0506sFirmwareData(
        fileByteArray: ByteArray,
        tattoo0506sDex: Tattoo0506sDex
    ): List<Pair<Int, ByteArray>> {
        // Splitting, CRC and checksum work for every chunk runs on Dispatchers.IO.
        return withContext(Dispatchers.IO) {
            // The chunk size comes from tattoo0506sDex.packSize rather than a fixed value.
            val optimalPackages = MyBleUtils.splitByteArray2List(fileByteArray, tattoo0506sDex.packSize)
            val result = mutableListOf<Pair<Int, ByteArray>>()
            optimalPackages.forEachIndexed { index, eachPack ->
                val bao = index+1
                val header = byteArrayOf(0xFB.toByte(), 0xAA.toByte())
                // The package number is sent low byte first, unlike the length field below, which
                // is high byte first.
                val dataSegment2 = byteArrayOf(MyBleUtils.getLowByte(bao),MyBleUtils.getHighByte(bao))
                // The CRC covers the chunk bytes only, not the package number, and is appended low
                // byte first.
                val crc = MyBleUtils.CRC16_XMODEM(eachPack)
                // 包号 + 数据 + crc
                val dataSegment3N = dataSegment2 + eachPack + byteArrayOf(MyBleUtils.getLowByte(crc),MyBleUtils.getHighByte(crc))

                // The length covers the 2-byte number, the chunk and the 2-byte CRC: a 128-byte
                // chunk gives 132.
                val dataSegment1 = byteArrayOf(
                    MyBleUtils.getHighByte(dataSegment3N.size),
                    MyBleUtils.getLowByte(dataSegment3N.size)
                )

                // Command byte for data packets, placed between the length and the payload.
                val dataSegment6 = byteArrayOf(0x02)

                val pack =
                    header + dataSegment1 + dataSegment6 + dataSegment3N
                // The checksum covers everything in pack, including the inner CRC.
                val enc = MyBleUtils.calculateChecksum(pack).toByte()

                val onePackageOrder =
                    pack + byteArrayOf(
                        enc
                    )
                // 打印命令
                Log.d(TAG, "0506s固件更新::总共${optimalPackages.size}=第${bao}包指令,crc值=$crc=${MyBleUtils.logByteArray(onePackageOrder)}")

                result.add(bao to onePackageOrder)

            }
            result
        }
    }

    /**
     * 生成dex擦除要存储的内存指令
     * @return 命令
     */
    fun eraseMemoryOrder(fileSizeInB: Int): ByteArray {
        // The start address and the computed end address form the payload tail.
        val data3 = dex_start_address()
        val data4 = calculateEndAddress(data3, fileSizeInB)
        val data1 = byteArrayOf(0x00)
        val data2 = byteArrayOf()
        // 4 start bytes + 1 (data1) + 4 end bytes = 9. This count goes into the last two bytes of
        // the type-0x03 segment.
        val dataLength = data3.size + 1 + data4.size
        val headDataSegment6 = byteArrayOf(0x03.toByte(),0x00,0x00,0x00,MyBleUtils.getHighByte(dataLength),MyBleUtils.getLowByte(dataLength))

        // 15 equals 6 (segment) + 1 + 4 + 4, matching dexHeader's rule of counting everything
        // between the header and the checksum.
        val headerDataLength = 7 + data3.size + data4.size
        val headDataSegment5 = byteArrayOf(0x1B,0x10, MyBleUtils.getHighByte(headerDataLength), MyBleUtils.getLowByte(headerDataLength),0x00,0x00)


        val header = headDataSegment5
        Log.d(TAG, "指令擦除要存储的内存-头${MyBleUtils.logByteArray(header)}")
        Log.d(TAG, "指令擦除要存储的内存-数据段1${MyBleUtils.logByteArray(headDataSegment6)}")
        Log.d(TAG, "指令擦除要存储的内存-数据段2${MyBleUtils.logByteArray(data1)}")
        Log.d(TAG, "指令擦除要存储的内存-数据段3${MyBleUtils.logByteArray(data2)}")
        Log.d(TAG, "指令擦除要存储的内存-起始地址${MyBleUtils.logByteArray(data3)}")
        Log.d(TAG, "指令擦除要存储的内存-结束地址${MyBleUtils.logByteArray(data4)}")
        // Has six arguments, so this resolves to the vararg overload. The bytes are summed in the
        // same order as the returned packet.
        val enc = dexEnc(headDataSegment6, data1, data2, header, data3, data4)
        Log.d(TAG, "指令擦除要存储的内存-enc${MyBleUtils.logByteArray(byteArrayOf(enc))}")

        // The packet totals 6 + 6 + 1 + 0 + 4 + 4 + 1 = 22 bytes.
        return headDataSegment5 + headDataSegment6+ data1 + data2 + data3 + data4 + enc
    }


    /**
     * 纹身打印数据,未压缩
     * @param bitmap 位图
     * @param mtu    分包大小
     * @return 命令
     */

    fun tattooPrint(bitmap: Bitmap, mtu: Int): List<ByteArray> {
        val result = mutableListOf<ByteArray>()
        //1. 先获取图片的宽和高,然后转换成byte,存入列表
        val width = bitmap.width
        val height = bitmap.height
        // Bytes per row, rounded up so partial bytes are kept: a width of 385 gives 49.
        val widthDiv8 = ceil(width / 8.0).toInt()
        // Width and height are written low byte first here; tattooPrintCompress writes them high
        // byte first. A height of 600 becomes 88 then 2.
        val widthDiv8Low = (widthDiv8 % 256).toByte()
        val widthDiv8High = (widthDiv8 / 256).toByte()


        val heightLow = (height % 256).toByte()
        val heightHigh = (height / 256).toByte()

        val dataHead = mutableListOf<Byte>()
        // The header is eight fixed bytes, followed by the raster from getBitmapArray.
        dataHead.add(0x1D.toByte())
        dataHead.add(0x76)
        dataHead.add(0x30)
        dataHead.add(0x00)
        dataHead.add(widthDiv8Low)
        dataHead.add(widthDiv8High)
        dataHead.add(heightLow)
        dataHead.add(heightHigh)

        //2. 然后需要解析图片的数据,添加到列表中
        val imageBytes = SyzTattooPicUtils.getBitmapArray(bitmap)
        imageBytes.forEach { dataHead.add(it) }
        //3. 按mtu分包
        for (splitByteArray in MyBleUtils.splitByteArray(dataHead.toByteArray(), mtu)) {
            result.add(splitByteArray)
        }
        return result
    }


    /**
     * 纹身打印数据
     * @param bitmap 位图
     * @return 命令
     */
    suspend fun tattooPrintCompress(bitmap: Bitmap):ByteArray {
        return withContext(Dispatchers.IO) {
            val dataHead = mutableListOf<Byte>()
            //1. 先获取图片的宽和高,然后转换成byte,存入列表
            val width = bitmap.width
            val height = bitmap.height
            Log.d(TAG, "tattooPrintCompress: bitmapwidth=$width,bitmapheight= $height，bitmapSize= ${bitmap.byteCount}")
            // Rounds up as in tattooPrint, so a width of 385 again gives 49 bytes per row.
            val widthDiv8 = ceil(width / 8.0).toInt()
            val widthDiv8Low = (widthDiv8 % 256).toByte()
            val widthDiv8High = (widthDiv8 / 256).toByte()

            val heightLow = (height % 256).toByte()
            val heightHigh = (height / 256).toByte()

            // The layout is a 2-byte command head, width and height high byte first, a 4-byte
            // compressed length from TattooUtils.intToByteArray4, then the compressed raster.
            dataHead.add(0X1F.toByte())
            dataHead.add(0x10.toByte())   // 命令头
            dataHead.add(widthDiv8High)
            dataHead.add(widthDiv8Low)
            dataHead.add(heightHigh)
            dataHead.add(heightLow)

            //2. 然后需要解析图片的数据,压缩后添加到列表中
            val imageBytes = SyzTattooPicUtils.getSyzBitmapArray(bitmap)
            val lzImageByte = Compress.codeESC(imageBytes)
            Log.d(TAG, "tattooPrintCompress:图片压缩后的大小${lzImageByte.size}")

            // The length field holds the compressed size, so the receiver can find where the data
            // ends.
            val byteArrayOf = TattooUtils.intToByteArray4(lzImageByte.size)
            byteArrayOf.forEach { dataHead.add(it) }

            lzImageByte.forEach { dataHead.add(it) }

            Log.d(TAG, "tattooPrintCompress: byteArrayOf 压缩后的数据长度 = ${dataHead.size}")

            //3. 把列表中的数据转换成byte数组
            val toByteArray = dataHead.toByteArray()
            // Returned as one array with no MTU split, so any chunking for transmission happens in
            // the caller.
            toByteArray

        }
    }


    /**
     * 二代纹身机 升级指令
     * @param fileByteArray 固件文件字节数组
     * @return 每个包对应的命令
     */
    suspend fun dexSendOrder(fileByteArray: ByteArray):List<ByteArray> {
        return withContext(Dispatchers.IO) {
            // Uses fixed 256-byte chunks. Lengths are recomputed for each chunk, so a shorter
            // chunk gets matching length fields.
            val optimalPackages = MyBleUtils.splitByteArray2List(fileByteArray, 256)
            val finalDexSendOrder = mutableListOf<ByteArray>()

            optimalPackages.forEachIndexed { index, eachPack ->
                val dataSegment3 = dexData3(eachPack)
                // The index is 0-based here, unlike the 1-based package numbers in
                // handle0506sFirmwareData.
                val dataSegment2 = dexData2(eachPack, index)
                val dataSegment1 = dexData1(4, eachPack)
                // dexHeader needs data1 and data2 already built, because its length field depends
                // on their sizes.
                val header = dexHeader(eachPack, dataSegment1, dataSegment2)

                // The checksum is computed over the same order the packet is sent in. For a
                // 256-byte chunk the packet is 6 + 6 + 7 + 256 + 1 = 276 bytes.
                val enc = dexEnc(
                    dataSegment1,
                    dataSegment2,
                    dataSegment3,
                    header
                )

                // 打印命令
                Log.d(TAG, "指令升级数据第${index}包-头${MyBleUtils.logByteArray(header)}")
                Log.d(TAG, "指令升级数据第${index}包-数据段1${MyBleUtils.logByteArray(dataSegment1)}")
                Log.d(TAG, "指令升级数据第${index}包-数据段2${MyBleUtils.logByteArray(dataSegment2)}")
                Log.d(TAG, "指令升级数据第${index}包-数据段3${MyBleUtils.logByteArray(dataSegment3)}==数据长度=${dataSegment3.size}")
                Log.d(TAG, "指令升级数据第${index}包-enc${MyBleUtils.logByteArray(byteArrayOf(enc))}")

                finalDexSendOrder.add(
                    (header + dataSegment1 + dataSegment2 + dataSegment3 + enc)
                )
            }

            finalDexSendOrder
        }
    }

    /**
     * 重启设备
     * @return 命令
     */
    fun restartDeviceOrder(): ByteArray {
        // Same frame as searchDeviceOrder, with type byte 0x07: 13 bytes including the checksum.
        val data1 = byteArrayOf(0x07, 0x00, 0x00, 0x00, 0x00, 0x00)
        val data2 = byteArrayOf()
        val data3 = byteArrayOf()
        val header =
            byteArrayOf(0x1B, 0x10, MyBleUtils.getHighByte(6), MyBleUtils.getLowByte(6), 0x00, 0x00)
        // Four arrays, so this uses the non-vararg dexEnc.
        val enc = dexEnc(data1, data2, data3, header)

        Log.d(TAG, "指令重启设备-头${MyBleUtils.logByteArray(header)}")
        Log.d(TAG, "指令重启设备-数据段1${MyBleUtils.logByteArray(data1)}")
        Log.d(TAG, "指令重启设备-数据段2${MyBleUtils.logByteArray(data2)}")
        Log.d(TAG, "指令重启设备-数据段3${MyBleUtils.logByteArray(data3)}")
        Log.d(TAG, "指令重启设备-enc${MyBleUtils.logByteArray(byteArrayOf(enc))}")
        return (header + data1 + data2 + data3 + enc)

    }

}
/*****************************************【二代纹身机-end】**************************************/
