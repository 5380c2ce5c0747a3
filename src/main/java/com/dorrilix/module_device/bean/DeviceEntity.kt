/*
 * A device list entry; every field except sectionType has a default, so callers must always supply
 * sectionType.
 */
package com.dorrilix.module_device.bean

import com.evvetor.lib_device.bean.PrinterDevice

data class DeviceEntity(
    val device: PrinterDevice?=null,
    val name: String = "",
    val mac: String = "",
    val res: Int=0,
    val sectionTitle:String="",
    val sectionType:Int
)
