/*
 * Requests the storage-related runtime permissions an Activity needs and turns the outcome into
 * granted or denied callbacks. The permission set depends on API level. A process-wide flag
 * records whether a request has been made, which gates the permanent-denial check.
 * requestStoragePermissions either asks the system or, once a permission looks permanently denied,
 * opens the app settings page. The host must pass both kinds of result, with their request codes,
 * to handlePermissionResult.
 */
package com.dorrilix.framework.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * 权限处理工具类
 */
object PermissionHelper {
    const val STORAGE_PERMISSION_REQUEST_CODE = 1001
    const val APP_SETTINGS_REQUEST_CODE = 1002

    // Whether the permissions have been requested at least once in this process
    private var hasRequestedPermissions = false

    // 获取所需的权限
    private fun getRequiredPermissions(): Array<String> {
        // API 33 and above need READ_MEDIA_IMAGES alone; older versions need both permissions, so
        // on API 32 granting read but not write still counts as denied.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * 检查是否拥有所有必需的存储权限
     */
    fun hasAllStoragePermissions(activity: Activity): Boolean {
        return getRequiredPermissions().all {
            ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * 检查是否有任何权限被永久拒绝
     */
    private fun hasAnyPermissionPermanentlyDenied(activity: Activity): Boolean {
        // Before the first request no rationale is shown either, so nothing counts as permanently denied yet.
        if (!hasRequestedPermissions) return false
        // Not granted plus no rationale means permanently denied, as happens after a request once
        // the user chose not to be asked again.
        return getRequiredPermissions().any {
            !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) &&
                    ContextCompat.checkSelfPermission(activity,
                        it
                    ) != PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * 请求存储权限
     */
    fun requestStoragePermissions(activity: Activity) {
        if (hasAnyPermissionPermanentlyDenied(activity)) {
            navigateToAppSettings(activity)
        } else {
            // Set before asking, so the next call can tell a first-time missing rationale from a
            // permanent denial.
            hasRequestedPermissions = true
            ActivityCompat.requestPermissions(
                activity,
                getRequiredPermissions(),
                STORAGE_PERMISSION_REQUEST_CODE
            )
        }
    }

    /**
     * 跳转到应用设置页面
     */
    private fun navigateToAppSettings(activity: Activity) {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", activity.packageName, null)
        )
        activity.startActivityForResult(intent, APP_SETTINGS_REQUEST_CODE)
    }

    /**
     * 处理权限请求结果
     */
    fun handlePermissionResult(
        activity: Activity,
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
        onPermissionGranted: () -> Unit,
        onPermissionDenied: () -> Unit
    ) {
        when (requestCode) {
            STORAGE_PERMISSION_REQUEST_CODE -> {
                // An empty grantResults, as when the request is interrupted, counts as not granted.
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    onPermissionGranted()
                } else {
                    onPermissionDenied()
                    // After a real denial, goes straight to settings if a permission now looks
                    // permanently denied; an empty result skips this.
                    if (grantResults.isNotEmpty() && hasAnyPermissionPermanentlyDenied(activity)) {
                        navigateToAppSettings(activity)
                    }
                }
            }
            APP_SETTINGS_REQUEST_CODE -> {
                // The settings screen returns no grant results, so current grants are re-read; any
                // other request code is ignored.
                if (hasAllStoragePermissions(activity)) {
                    onPermissionGranted()
                } else {
                    onPermissionDenied()
                }
            }
        }
    }
}
