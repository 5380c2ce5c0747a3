/*
 * Describes one device: size limits, current size, software and picture fields, mostly nullable.
 */
package com.dorrilix.lib_common.bean

data class DeviceInfo(
    var desc: String?,
    var id: Int = 0,
    var name: String?,
    var type: String?,
    var max_width: Double?,
    var max_height: Double?,
    var width: Double?,
    var height: Double?,
    var check: Boolean = false,
    var os_version: String?,
    var version_link: String?,
    var device_type: Int,
    var pic: String?,
)
