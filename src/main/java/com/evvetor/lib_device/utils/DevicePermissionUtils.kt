/*
 * Checks and requests what is needed before talking to a Bluetooth device: location or
 * nearby-device permissions, the location service switch, the Bluetooth adapter, camera and media
 * read access. The check functions read the current state synchronously through PermissionUtils
 * and system services. The request functions pass a permission array to XXPermissions and wrap the
 * caller's OnCheckPrinterAvailableCallback in one of the internal callback classes, which turn the
 * outcome into onPrinterAvailable or onPrinterUnavailable. checkDevicePermission combines the
 * checks and chooses them by API level.
 */
package com.evvetor.lib_device.utils

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils
import com.hjq.permissions.XXPermissions

/**
 * 描述：设备权限检测工具类
 */
object DevicePermissionUtils {

    /**
     * Internal rather than private so the internal permission callback classes can log under the
     * same tag.
     */
    internal val TAG = DevicePermissionUtils::class.java.simpleName

    /**
     * 是否具有定位权限
     * @return Boolean 是否有权限
     */

    fun checkLocationPermission(): Boolean {
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // Both fine and coarse location must be granted; the loop returns false at the first one
        // missing.
        for (permission in permissions) {
            if (!PermissionUtils.isGranted(permission)) {
                return false
            }
        }
        return true
    }

    /**
     * 是否发现附近设备
     * @return Boolean 是否有权限
     */
    fun checkNearlyDevicePermission(): Boolean {
        val permissions = arrayOf(
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.BLUETOOTH_CONNECT
        )
        // All three Bluetooth runtime permissions must be granted, so an app holding scan but not
        // connect still gets false.
        for (permission in permissions) {
            if (!PermissionUtils.isGranted(permission)) {
                return false
            }
        }
        return true
    }

    /**
     * 检测位置服务是否可用
     * @param context Context
     * @return Boolean 是否可用
     */
    fun checkLocationServiceEnable(context: Context?): Boolean {
        // A null context, or a service that does not cast to LocationManager, leaves the manager
        // null, and the function then returns false.
        val locationManager: LocationManager? = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

        locationManager?.let {
            val network: Boolean = it.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            val gps: Boolean = it.isProviderEnabled(LocationManager.GPS_PROVIDER)
            // Either provider counts; for example, GPS off with network on still returns true.
            if (gps || network) {
                return true
            }
        }

        return false
    }


    /**
     * 检测蓝牙是否打开
     * @return Boolean 是否打开
     */
    fun checkBluetoothEnable(): Boolean {
        val adapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
        // A device with no Bluetooth adapter is reported as not enabled.
        if (adapter == null) {
            return false
        } else {
            return adapter.isEnabled
        }
    }


    /**
     * 请求定位权限
     * @param callback OnCheckPrinterAvailableCallback
     */

    fun requestLocationPermission(context: Context, callback: OnCheckPrinterAvailableCallback) {

        val permissions: Array<String> = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // The result arrives later through LocationPermissionCallback rather than as a return
        // value, and the other request functions follow the same pattern.
        XXPermissions.with(context)
            .permission(permissions)
            .request(
                LocationPermissionCallback(
                    callback,
                    context
                )
            )

    }

    /**
     * 请求附近设备权限
     * @param callback OnCheckPrinterAvailableCallback
     */

    fun requestNearlyDevicePermission(context: Context, callback: OnCheckPrinterAvailableCallback) {
        val permissions: Array<String> = arrayOf(
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.BLUETOOTH_CONNECT
        )
        XXPermissions.with(context)
            .permission(permissions)
            .request(
                NearlyDevicePermissionCallback(
                    callback,
                    context
                )
            )

    }

    fun requestWriteReadPermission(context: Context, callback: OnCheckPrinterAvailableCallback) {
        val permissions =
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO
            )
        // onPrinterAvailable fires only when all three media permissions are granted; any partial
        // grant or denial gives onPrinterUnavailable.
        XXPermissions.with(context)
            .permission(permissions)
            .request(
                WriteReadPermissionCallback(
                    callback,
                    context
                )
            )
    }

    /**
     * 检测是否具有相机权限
     * @return Boolean 是否有权限
     */
    fun checkCameraPermission(): Boolean {
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            return true
        } else {
            return false
        }
    }

    /**
     * 请求相机权限
     * @param callback OnCheckPrinterAvailableCallback
     */
    fun requestCameraPermission(context: Context, callback: OnCheckPrinterAvailableCallback) {
        val permissions: Array<String> = arrayOf(Manifest.permission.CAMERA)
        // A permanent denial here also opens the permission settings page from inside
        // CameraPermissionCallback.
        XXPermissions.with(context)
            .permission(permissions)
            .request(
                CameraPermissionCallback(
                    callback,
                    context
                )
            )

    }

    /**
     * Builds an intent for this app's system details settings page, or returns null when the
     * package name is empty or no activity can handle the intent.
     */
    fun getLaunchAppDetailsSettingsIntent(): Intent? {
        val packageName: String? = Utils.getApp().packageName
        if (packageName.isNullOrEmpty()) {
            return null
        }
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package: scheme URI tells the settings screen which app's details to show.
        intent.data = Uri.parse("package:" + Utils.getApp().packageName)
        // Returning null lets the caller skip starting an intent that nothing can handle.
        return if (IntentUtils.isIntentAvailable(intent)) intent else null
    }

    /**
     * 检测设备权限
     * @param context Context
     * @return Boolean 是否有权限
     */
    fun checkDevicePermission(context: Context): Boolean {
        // 定位权限
        if (Build.VERSION.SDK_INT < 31) {
            // Below API 31 the check needs location permission and an enabled location service;
            // from 31 on it needs the nearby-device permissions instead. The first failing check
            // returns, so on API 30 with location granted but the service off, the result is false
            // before Bluetooth is looked at.
            if (!checkLocationPermission()) {
                return false
            }
        }

        // 定位服务开关
        if (Build.VERSION.SDK_INT < 31) {
            if (!checkLocationServiceEnable(context)) {
                return false
            }
        }

        // 附近设备权限
        if (Build.VERSION.SDK_INT >= 31) {
            if (!checkNearlyDevicePermission()) {
                return false
            }
        }

        // 蓝牙开关
        if (!checkBluetoothEnable()) {
            // The Bluetooth switch is checked at every API level.
            return false
        }

        return true
    }


    /**
     * Receives the outcome of each request function through the internal callback classes;
     * onPrinterUnavailable covers partial grants and denials alike.
     */
    interface OnCheckPrinterAvailableCallback {
        fun onPrinterAvailable()
        fun onPrinterUnavailable()
    }
}
