/*
 * Ties each supported printer model to its display string, Bluetooth name prefix and image, and
 * finds a model from any of these keys, giving null when nothing matches.
 */
package com.evvetor.lib_device.bean

import com.evvetor.lib_device.R

enum class PrinterModel(/*蓝牙设备型号名称*/val modelString: String, /*蓝牙设备名称前缀*/val namePrefix: String, val imgRes: Int) {
    ITP06("ITP06", "DP_ITP06", R.mipmap.printer_icon_itp06_pre),
    ITP05("ITP05", "DP_ITP05", R.mipmap.printer_icon_itp05_pre),
    ITP06S("ITP06S", "DP_ITP06S", R.mipmap.printer_icon_itp06s_pre),
    ITP05S("ITP05S", "DP_ITP05S", R.mipmap.printer_icon_itp05s_pre);
    companion object {
        fun getNamePrefixList() = values().map { it.namePrefix }.toMutableList()

        fun getModelStringList() = values().map { it.modelString }.toMutableList()

        fun fromModelString(modelString: String) = values().firstOrNull { it.modelString == modelString }

        fun fromNamePrefix(namePrefix: String) = values().firstOrNull { it.namePrefix == namePrefix }

        fun fromBluetoothName(name: String?): PrinterModel? {
            // The ITP05 prefix is also the start of the ITP05S prefix, so the longer one is
            // checked inside: "DP_ITP05S_1" gives ITP05S and "DP_ITP05_1" gives ITP05.
            if (name?.startsWith(ITP05.namePrefix) == true) {
                return if (name.startsWith(ITP05S.namePrefix)) ITP05S else ITP05
            }
            if (name?.startsWith(ITP06.namePrefix) == true) {
                return if (name.startsWith(ITP06S.namePrefix)) ITP06S else ITP06
            }
            // This is reached only for a null name or one matching neither base prefix, so with
            // these four entries it returns null.
            return values().firstOrNull { name?.startsWith(it.namePrefix) == true }
        }
    }
}
