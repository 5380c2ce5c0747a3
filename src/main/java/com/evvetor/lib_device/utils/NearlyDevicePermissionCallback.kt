/*
 * Forwards the outcome of the nearby-device Bluetooth request from
 * DevicePermissionUtils.requestNearlyDevicePermission to the caller's
 * OnCheckPrinterAvailableCallback.
 */
package com.evvetor.lib_device.utils

import android.content.Context
import android.util.Log
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * 描述：附近蓝牙设备权限请求回调
 */
internal class NearlyDevicePermissionCallback(private val callback: DevicePermissionUtils.OnCheckPrinterAvailableCallback, private val context: Context) : OnPermissionCallback {
    override fun onGranted(
        permissions: List<String>,
        all: Boolean
    ) {
        // All three Bluetooth permissions must be granted for onPrinterAvailable; if only some are
        // granted, the result is unavailable.
        if (all) {
            Log.e(DevicePermissionUtils.TAG, "\u5168\u90e8\u5141\u8bb8")
            callback.onPrinterAvailable()
        } else {
            Log.e(DevicePermissionUtils.TAG, "\u90e8\u5206\u5141\u8bb8")
            callback.onPrinterUnavailable()
        }
    }

    override fun onDenied(
        permissions: List<String>,
        never: Boolean
    ) {
        // Unavailable is reported first on every denial, and when never is true the permission
        // settings page is opened as well.
        callback.onPrinterUnavailable()
        if (never) {
            Log.e(DevicePermissionUtils.TAG, "never")
            XXPermissions.startPermissionActivity(context, permissions)
        } else {
            Log.e(DevicePermissionUtils.TAG, "denied")
        }
    }
}
