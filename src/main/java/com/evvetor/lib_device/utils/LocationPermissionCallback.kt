/*
 * Forwards the outcome of the location request from
 * DevicePermissionUtils.requestLocationPermission to the caller's OnCheckPrinterAvailableCallback.
 */
package com.evvetor.lib_device.utils

import android.content.Context
import android.util.Log
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * 描述：位置权限请求回调
 */
internal class LocationPermissionCallback(private val callback: DevicePermissionUtils.OnCheckPrinterAvailableCallback,private val context: Context) : OnPermissionCallback {
    override fun onGranted(
        permissions: List<String?>,
        all: Boolean
    ) {
        // Only a complete grant of both location permissions counts as available; a partial grant
        // reports unavailable.
        if (all) {
            Log.e(DevicePermissionUtils.TAG, "\u5168\u90e8\u5141\u8bb8")
            callback.onPrinterAvailable()
            return
        } else {
            Log.e(DevicePermissionUtils.TAG, "\u90e8\u5206\u5141\u8bb8")
            callback.onPrinterUnavailable()
        }
    }

    override fun onDenied(
        permissions: List<String>,
        never: Boolean
    ) {
        callback.onPrinterUnavailable()
        // When never is true, unavailable has already been reported and the settings page is then
        // opened so the user can grant the permissions manually; a plain denial only logs.
        if (never) {
            Log.e(DevicePermissionUtils.TAG, "never")
            XXPermissions.startPermissionActivity(context, permissions)
        } else {
            Log.e(DevicePermissionUtils.TAG, "denied")
        }
    }
}
