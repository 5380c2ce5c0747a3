/*
 * Turns the XXPermissions result of the camera request made by
 * DevicePermissionUtils.requestCameraPermission into the two-way OnCheckPrinterAvailableCallback,
 * reporting available only when every requested permission was granted.
 */
package com.evvetor.lib_device.utils

import android.content.Context
import android.util.Log
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * 描述：相机权限请求回调
 */
internal class CameraPermissionCallback(
    private val callback: DevicePermissionUtils.OnCheckPrinterAvailableCallback,
    private val context: Context
) : OnPermissionCallback {
    override fun onGranted(
        permissions: List<String?>,
        all: Boolean
    ) {
        // all is false when some requested permissions were granted and others were not, and that
        // partial result is reported as unavailable.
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
        // The caller has already been told unavailable; when never is true, the app's permission
        // settings page is then opened for the denied permissions, and otherwise only a log line
        // is written.
        if (never) {
            Log.e(DevicePermissionUtils.TAG, "never")
            XXPermissions.startPermissionActivity(context, permissions)
        } else {
            Log.e(DevicePermissionUtils.TAG, "denied")
        }
    }
}
