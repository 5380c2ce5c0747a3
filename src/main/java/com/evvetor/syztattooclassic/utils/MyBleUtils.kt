/*
 * Stateless helpers for talking to a Bluetooth LE printer. They match a scanned device to a
 * printer model by its name prefix, find GATT characteristics, split payloads into write-sized
 * chunks, pack and unpack integers and checksums, decode the status byte, and hash or size
 * firmware files. The functions share no state. All of them except saveCrashInfoToFile only return
 * new values; that one writes a log file under the external cache directory. calculateFirmwareMd5
 * and fileSize4ByteArray move their file access onto Dispatchers.IO.
 */
package com.evvetor.syztattooclassic.utils

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.content.Context
import android.util.Log
import com.evvetor.syztattooclassic.bean.SyzTattooDeviceState
import com.evvetor.syztattooclassic.bean.SyzTattooPrinter
import com.evvetor.syztattooclassic.bean.SyzTattooPrinterState
import com.evvetor.syztattooclassic.bean.TattooOrderException
import com.evvetor.syztattooclassic.bean.TattooParseException
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.math.BigInteger
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MyBleUtils {

    private  const val TAG = "MyBleUtils>>>>>"

    /**
     * Both the name and each prefix are lowercased, so matching ignores case. The ITP05 and ITP06
     * branches run before the generic search and test the S prefix first. A name that fits both a
     * base prefix and its S prefix therefore resolves to the S model, not to whichever entry is
     * declared first.
     */
    fun getPrinterType(device: BluetoothDevice):SyzTattooPrinter?{
        // A device whose name is null gives null.
        val deviceName = device.name?.lowercase() ?: return null

        // Handle special cases (ITP05S, ITP06S)
        if (deviceName.startsWith(SyzTattooPrinter.ITP05.namePrefix.lowercase())) {
            return if (deviceName.startsWith(SyzTattooPrinter.ITP05S.namePrefix.lowercase())) {
                SyzTattooPrinter.ITP05S
            } else {
                SyzTattooPrinter.ITP05
            }
        }
        if (deviceName.startsWith(SyzTattooPrinter.ITP06.namePrefix.lowercase())) {
            return if (deviceName.startsWith(SyzTattooPrinter.ITP06S.namePrefix.lowercase())) {
                SyzTattooPrinter.ITP06S
            } else {
                SyzTattooPrinter.ITP06
            }
        }

        // Any other model is the first entry, in declaration order, whose prefix starts the name;
        // null if none fits.
        return SyzTattooPrinter.entries.find { deviceName.startsWith(it.namePrefix.lowercase()) }
    }


    // 校验和计算函数
    fun calculateChecksum(data: ByteArray): UByte {
        // Sums the bytes as unsigned values and keeps the low 8 bits, which is the sum mod 256.
        // For example, [0xFF, 0x02] gives 257 and 0xFF, which is 0x01. An empty array gives 0.
        return (data.sumOf { it.toInt() and 0xFF } and 0xFF).toUByte()
    }

    /**
     * The last chunk holds the remainder: 250 bytes with the default 100 give chunks of 100, 100
     * and 50. Empty input gives an empty list, and chunked throws if chunkSize is not positive.
     */
    fun splitByteArray2List(input: ByteArray, chunkSize: Int = 100): List<ByteArray> {
        val list = input.toList()
            .chunked(chunkSize)
            .map { it.toByteArray() }
        return  list
    }

    /**
     * 打印所有服务和特征的UUID
     *
     * @param gatt BluetoothGatt 对象
     */
    fun logAllUUIDS(gatt: BluetoothGatt) {
        // Lists only services already known to the gatt, so it prints nothing before service
        // discovery has completed.
        for (service in gatt.services) {
            for (characteristic in service.characteristics) {
                Log.d(TAG, "Service UUID: ${service.uuid}==Characteristic UUID: ${characteristic.uuid}")
            }
        }
    }

    /**
     * 根据UUID获取对应的BluetoothGattCharacteristic
     *
     * @param bluetoothGatt
     * @param service_uuid 服务的UUID
     * @param character_uuid 特征的UUID
     * @return 对应的BluetoothGattCharacteristic或null
     */
    fun getCharacteristicByUUID(bluetoothGatt:BluetoothGatt,service_uuid: String, character_uuid: String): BluetoothGattCharacteristic? {

        // Matching is a case-insensitive prefix test on the UUID text. Only the first service
        // whose UUID fits is searched, so a fitting characteristic in a later service is never
        // returned.
        for (service in bluetoothGatt.services) {
            if(service.uuid.toString().lowercase().startsWith(service_uuid.lowercase())){
                for (characteristic in service.characteristics) {
                    if(characteristic.uuid.toString().lowercase().startsWith(character_uuid.lowercase())){
                        return characteristic
                    }
                }
                // 只在第一个匹配的服务中查找
                return null
            }
        }
        return null
    }

    /**
     * 将ByteArray数据格式化为十六进制字符串
     *
     * @param data ByteArray数据
     */
    fun logByteArray(data: ByteArray): String {
        // "%02X" formats a Byte as unsigned, so [0x0A, -1] becomes "[0A, FF]".
        return data.joinToString(prefix = "[", postfix = "]") {
            "%02X".format(it) // 将每个 Byte 转换为两位的 16 进制大写字符串
        }
    }

    /**
     * Returns the unsigned decimal value, so 0xC8 gives "200" rather than "-56".
     */
    fun getDensityValue(density: Byte): String {
        val value = byteToInt(density)
        return value.toString()
    }

    fun byteArrayToString(data: ByteArray):String{
        val result = String(data, Charsets.UTF_8)
        return result
    }

    /**
     * Big-endian, with byte 0 as the high byte: [0x01, 0x2C] gives 300. Any other length throws
     * IllegalArgumentException.
     */
    fun byteArrayToBatteryLevel(data: ByteArray):Int{

        require(data.size == 2) { "数据长度必须为 2 字节" }
        val highByte = data[0].toInt() and 0xFF// 高位字节（高 8 位）
        val lowByte = data[1].toInt() and 0xFF // 低位字节（低 8 位）
        val result = (highByte shl 8) or lowByte// 将高位字节左移 8 位，然后与低位字节进行位或运算

        return result
    }

    /**
     * Each state is one bit, so 0x05 sets PRINTING and PAPER_OUT and leaves the others false. The
     * result always has all five keys, and bits above 0x10 are ignored.
     */
    fun parseByteToStatus(data: Byte): Map<SyzTattooDeviceState, Boolean> {
        val intValue = data.toInt()
        return mapOf(
            SyzTattooDeviceState.PRINTING to (intValue and 0x01 != 0),       // 打印中状态
            SyzTattooDeviceState.PAPER_COVER_OPEN to (intValue and 0x02 != 0),    // 纸盒打开
            SyzTattooDeviceState.PAPER_OUT to (intValue and 0x04 != 0), // 缺纸
            SyzTattooDeviceState.LOW_BATTERY to (intValue and 0x08  != 0),   // 电量低
            SyzTattooDeviceState.OVERHEATING to (intValue and 0x10  != 0) // 设备过热
        )
    }

    fun isPrinterAvailable(stateMap: Map<SyzTattooDeviceState, Boolean>): Map<SyzTattooDeviceState, Boolean> {
        for ((key, value) in stateMap) {
            Log.i(TAG, "打印机状态: $key==$value")
        }

        // The returned map holds only the set flags; it is empty when no flag in stateMap is true.
        val trueMap: Map<SyzTattooDeviceState, Boolean> = stateMap.filterValues { it } // 仅保留值为 true 的项
        val stateList=  trueMap.keys.map {
            when(it){
                SyzTattooDeviceState.PRINTING-> SyzTattooPrinterState.PRINTER_PRINTING
                SyzTattooDeviceState.PAPER_COVER_OPEN-> SyzTattooPrinterState.PRINTER_LID_OPEN
                SyzTattooDeviceState.PAPER_OUT-> {
                    Log.i(TAG, "isPrinterAvailable: 缺纸")
                    SyzTattooPrinterState.PRINTER_NO_PAPAER
                }
                SyzTattooDeviceState.LOW_BATTERY-> {
                    Log.i(TAG, "isPrinterAvailable: 低电量")
                    SyzTattooPrinterState.PRINTER_BATTERY_LOW
                }
                SyzTattooDeviceState.OVERHEATING-> {
                    Log.i(TAG, "isPrinterAvailable: 过热")
                    SyzTattooPrinterState.PRINTER_HIGH_TEMPERATURE
                }
            }
        }
        return trueMap

    }

    /**
     * Slices start at 0, mtu, 2·mtu and so on: 10 bytes with mtu 4 give copies of 4, 4 and 2
     * bytes. A non-positive mtu throws before anything is read.
     */
    fun splitByteArray(data: ByteArray, mtu: Int): List<ByteArray> {
        require(mtu > 0) { "mtu must be greater than 0" }
        if (data.isEmpty()) return emptyList()

        return (data.indices step mtu).map { start ->
            data.copyOfRange(start, minOf(start + mtu, data.size))
        }
    }

    /**
     * Returns a fixed value and logs it on every call.
     */
    fun getPrinterTattooMaxHeight(): Int{
        Log.i(TAG, "getPrinterTattooMaxHeight: 2337")
        return 2337
    }


    /**
     * A TattooParseException passes through unchanged. Any other throwable, and null, becomes a
     * new one with UNKNOWN_EXCEPTION and a null second argument.
     */
    fun handleTattooException(exception: Throwable?):TattooParseException{
        val a =
        if (exception is TattooParseException) {
            exception
        } else TattooParseException(TattooOrderException.UNKNOWN_EXCEPTION, null)
        return a
    }



    /**
     * 0x01020304 gives [01, 02, 03, 04].
     */
    fun intTo4BytesHigh(value: Int): ByteArray {
        return ByteBuffer.allocate(4)
            .order(ByteOrder.BIG_ENDIAN) //高字节序（大端）
            .putInt(value)
            .array()
    }

    /**
     * 0x01020304 gives [04, 03, 02, 01]; fileSize4ByteArray uses this order.
     */
    fun intTo4BytesLow(value: Int): ByteArray {
        return ByteBuffer.allocate(4)
            .order(ByteOrder.LITTLE_ENDIAN) // 小字节序（小端）
            .putInt(value)
            .array()
    }


    /**
     * The trace text is built fully in memory before any file is touched. If externalCacheDir is
     * null, only a log line is written. Write failures are caught and logged, never rethrown. Two
     * crashes in the same second share a file name, and FileOutputStream overwrites the earlier
     * file.
     */
    fun saveCrashInfoToFile(ex: Throwable,mContext: Context) {
        Log.e(TAG, "saveCrashInfoToFile: ${ex.message}")
        val writer = StringWriter()
        val printWriter = PrintWriter(writer)
        ex.printStackTrace(printWriter)
        var cause = ex.cause
        while (cause != null) {
            cause.printStackTrace(printWriter)
            cause = cause.cause
        }
        printWriter.close()
        val result = writer.toString()
        val fileName = "crash-${timeStampDate()}.log"

        mContext.externalCacheDir?.let { internalDir -> // 使用安全调用 (let) 处理可空性
            val fileDirPath = "${internalDir.path}/sdk_crash_logInfo/"
            val fileDir = File(fileDirPath)
            if (!fileDir.exists()) {
                fileDir.mkdirs()
            }
            try {
                val file = File(fileDirPath, fileName)
                // use closes the stream even when write throws.
                FileOutputStream(file).use { fos ->
                    fos.write(result.toByteArray())
                }
                Log.e(TAG, "异常文件写入成功: ${file.absolutePath}")
            } catch (e: IOException) {
                e.printStackTrace()
            }catch (e: Exception){
                e.printStackTrace()
                Log.d(TAG, "saveCrashInfoToFile: ${e.message}")
            }
        } ?: run {  // 使用 ?:  来处理当 getExternalCacheDir() 为 null 的情况
            Log.e(TAG, "saveCrashInfoToFile: Cache directory not available") // 可选：记录错误信息
        }


    }

    /**
     * Uses hyphens in the time part, so the text can go into a file name. It uses the device's
     * default time zone.
     */
    private fun timeStampDate(): String {
        val date = Date(System.currentTimeMillis())
        val sdf = SimpleDateFormat("yyyy-MM-dd HH-mm-ss")
        return sdf.format(date)
    }


    /**
     * Reads 8 KB at a time, so memory use stays flat whatever the file size. BigInteger(1, digest)
     * treats the digest as positive, and toString(16) drops leading zeros, so padStart restores 32
     * lowercase hex characters. There is no withContext, so the reads run on the caller's
     * dispatcher.
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    suspend fun fileToMd5Bytes(file: File): String {
        return FileInputStream(file).use { fis ->
            val readBuff = ByteArray(8192)
            val md = MessageDigest.getInstance("MD5")
            var len = 0
            // The run block assigns len and yields it, so the loop stops when read returns -1 at
            // end of file.
            while (run {
                    len = fis.read(readBuff)
                    len
                } != -1) md.update(readBuff, 0, len)
            val digest = md.digest()
            BigInteger(1, digest).toString(16).padStart(32, '0')
        }
    }

    /**
     * Computes the same digest text as fileToMd5Bytes, but on Dispatchers.IO. It formats each byte
     * with "%02x", which always gives two lowercase hex characters per byte.
     */
    suspend fun calculateFirmwareMd5(file: File): String = withContext(Dispatchers.IO) {
        FileInputStream(file).use { fis ->
            // 计算MD5
            val md = MessageDigest.getInstance("MD5")
            val buffer = ByteArray(8192)
            while (true) {
                val bytesRead = fis.read(buffer)
                if (bytesRead == -1) break
                md.update(buffer, 0, bytesRead)
            }

            // 转换为小写十六进制字符串
            val digest = md.digest()
            val hexString = StringBuilder(32)
            for (byte in digest) {
                hexString.append(String.format("%02x", byte))
            }
            hexString.toString()
        }
    }

    /**
     * Returns the 32 ASCII bytes of the hex text, not the 16 raw digest bytes: a digest starting
     * 0xAB gives the bytes 'a' and 'b'.
     */
    suspend fun fileTo32ByteMd5Array(file: File): ByteArray {
        // 在后台线程计算MD5
        val md5String = calculateFirmwareMd5(file)

        // 转换为32字节数组（ASCII编码）
        return md5String.toByteArray(Charsets.US_ASCII)
    }

    // 两字节小端序转换为Int
    fun bytesToIntLittleEndian(byteArray: ByteArray): Int {
        val i = byteArray[0].toInt()
        val i1 = byteArray[1].toInt()
        // Byte 1 is the high byte, so [0x2C, 0x01] gives 300. Only the first two bytes are read,
        // and a shorter array throws.
        return (i1 and 0xFF shl 8) or (i and 0xFF)
    }

    // CRC16_XMODEM 算法实现
    fun CRC16_XMODEM(buffer: ByteArray): Int {
        return Crc16.getCrc16(buffer)
    }

    /**
     * toInt keeps only the low 32 bits of the length. The result is little-endian: 1000 bytes give
     * [E8, 03, 00, 00].
     */
    suspend fun fileSize4ByteArray(file: File): ByteArray = withContext(Dispatchers.IO) {
        // 获取文件大小（字节）
        val fileSize32 = file.length().toInt()
        // 转换为4字节数组（小端序）
        return@withContext intTo4BytesLow(fileSize32)
    }

    /**
     * Unsigned view: 0xFF gives 255, not -1.
     */
    fun byteToInt(data: Byte): Int{
        return data.toInt() and 0xFF
    }

    /**
     * Takes bits 8 to 15: 0x1234 gives 0x12. Bits above 16 are ignored.
     */
    fun getHighByte(value: Int): Byte {
        // 获取最高 8 位（右移 8 位，然后用 0xFF 截取最低的 8 位）
        return ((value shr 8) and 0xFF).toByte()
    }

    /**
     * 0x1234 gives 0x34; together with getHighByte this splits a 16-bit value into its two bytes.
     */
    fun getLowByte(value: Int): Byte {
        // 获取最低 8 位（直接用 0xFF 截取最低的 8 位）
        return (value and 0xFF).toByte()
    }



}
