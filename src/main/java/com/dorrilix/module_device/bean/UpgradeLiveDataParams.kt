/*
 * Groups a show-dialog flag, device info and a progress number into one value.
 */
package com.dorrilix.module_device.bean

import com.dorrilix.lib_common.bean.DeviceInfo

data class UpgradeLiveDataParams(
    var isShowDialog: Boolean,
    var deviceInfo: DeviceInfo,
    var progress: Int
)
