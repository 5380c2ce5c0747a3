/*
 * Keeps the catalogue of supported printer models as JSON in SharedPreferences and remembers the
 * last connected printer. The built-in list of four models seeds the store on init() and is also
 * the fallback whenever the stored list reads back null or empty. createBaseDevice maps a
 * Bluetooth name to a catalogue entry and returns a copy of it carrying the connection's MAC and
 * name. One shared instance is exposed through the companion object.
 */
package com.evvetor.lib_device.device

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken
import com.evvetor.lib_device.bean.PrinterDevice
import com.evvetor.lib_device.bean.PrinterModel

class DeviceCreator {

    /**
     * Built-in defaults, created on first use: ITP05 and ITP05S allow density up to 2, ITP06 and
     * ITP06S up to 3.
     */
    private val printerList by lazy {
        mutableListOf<PrinterDevice>(
            PrinterDevice(
                printerModel = PrinterModel.ITP05,
                printerName = PrinterModel.ITP05.modelString,
                maxDensity = 2
            ),
            PrinterDevice(
                printerModel = PrinterModel.ITP05S,
                printerName = PrinterModel.ITP05S.modelString,
                maxDensity = 2
            ),
            PrinterDevice(
                printerModel = PrinterModel.ITP06,
                printerName = PrinterModel.ITP06.modelString,
                maxDensity = 3
            ),
            PrinterDevice(
                printerModel = PrinterModel.ITP06S,
                printerName = PrinterModel.ITP06S.modelString,
                maxDensity = 3
            ),
        )
    }

    companion object {
        /**
         * Holder builds the object on first access; getInstance returns the same object under the
         * JVM name sharedInstance.
         */
        val instance: DeviceCreator by lazy { Holder.INSTANCE }

        @JvmName("sharedInstance")
        fun getInstance(): DeviceCreator = instance

        private const val DEVICE_LIST = "DEVICE_LIST"

        private const val SP_LAST_CONNECT_PRINTER = "SP_LAST_CONNECT_PRINTER"

        //设备列表缓存所在的SP名称
        const val SP_LOCAL_PRINTER_LIST_VERSION = "1"
    }

    private object Holder {
        val INSTANCE = DeviceCreator()
    }

    fun init() {
        val deviceList = SPUtils.getInstance().getString(DEVICE_LIST, "")
        // Seeds only when nothing is stored, so a list saved earlier through updateDeviceList is
        // kept.
        if (deviceList.isNullOrEmpty()) {
            SPUtils.getInstance().put(DEVICE_LIST, GsonUtils.toJson(printerList))
        }
    }


    /**
     * 根据蓝牙名称返回对应的设备信息
     */
    fun createBaseDevice(btName: String, mac: String): PrinterDevice? {
        val printerModel = PrinterModel.fromBluetoothName(btName)
        // If the name matches no stored model, find yields null and the method returns null.
        val device = getDeviceModelList().find {
            it.printerModel == printerModel
        }
        // copy leaves the catalogue entry itself unchanged.
        return device?.copy(mac = mac, btName = btName)
    }


    /**
     * 保存设备列表
     */
    fun updateDeviceList(list: List<PrinterDevice>?) {
        // A null or empty list is ignored, so the stored catalogue cannot be replaced with
        // nothing.
        if (!list.isNullOrEmpty()) {
            SPUtils.getInstance().put(DEVICE_LIST, GsonUtils.toJson(list))
        }
    }

    /**
     * 获取设备列表
     */
    fun getDeviceModelList(): List<PrinterDevice> {
        val deviceJson = SPUtils.getInstance().getString(DEVICE_LIST)
        LogUtils.json("设备数据", deviceJson)
        val deviceList =
            GsonUtils.fromJson<List<PrinterDevice>>(deviceJson,
                object : TypeToken<List<PrinterDevice>>() {}.type)
        // Parsing that yields null or an empty list falls back to the four built-in models.
        if (deviceList.isNullOrEmpty()) {
            return printerList
        }
        return deviceList
    }


    /**
     * 更新最后一次连接数据
     */
    fun updateLastConnectPrinter(device: PrinterDevice) {
        // Devices without MAC or Bluetooth name, such as raw catalogue entries, are not
        // remembered.
        if (device.mac.isNullOrEmpty() || device.btName.isNullOrEmpty()) {
            return
        }
        SPUtils.getInstance().put(SP_LAST_CONNECT_PRINTER, GsonUtils.toJson(device))
    }

    /**
     * 获取最后一次连接打印机的数据,初始时返回列表中第一条数据
     */
    fun getLastConnectPrinter(): PrinterDevice {
        val cacheDevice = SPUtils.getInstance().getString(SP_LAST_CONNECT_PRINTER, "")
        // runCatching turns a parse failure into null. Index 0 then exists because
        // getDeviceModelList falls back to the non-empty default list, whose first entry is ITP05.
        val localDevice = runCatching { GsonUtils.fromJson(cacheDevice, PrinterDevice::class.java) }.getOrNull()
        return localDevice ?: getDeviceModelList()[0]
    }
}
