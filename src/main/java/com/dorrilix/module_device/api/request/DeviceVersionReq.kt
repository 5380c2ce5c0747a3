package com.dorrilix.module_device.api.request

/**
 * 提交固件版本参数
 */
data class DeviceVersionReq(
    var id: String?,
    var type: String?,
    var os_version: String?,
    var deviceName: String?,
    var sn: String?

)
