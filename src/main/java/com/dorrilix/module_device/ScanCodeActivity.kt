/*
 * Scans a QR code holding a Bluetooth name and MAC address, then starts a printer search filtered
 * to that name with auto connect turned on. Before the camera opens, checkPermission works through
 * an ordered chain of requirements and stores the first missing one in currentPermission. That
 * value chooses the prompt dialog, the request launcher, the tips panel and what the open button
 * does. Each launcher callback calls startCamera again, so the chain re-checks everything and
 * resumes at the next missing item. Image analysis pauses on each decoded code and resumes only on
 * a failure path, while connection outcomes arrive through the PrinterManager listener that
 * initView registers.
 */
package com.dorrilix.module_device

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.PermissionUtils
import com.google.zxing.Result
import com.evvetor.lib_device.PrinterManager
import com.evvetor.lib_device.bean.PrinterDevice
import com.evvetor.lib_device.bean.ScanMode
import com.evvetor.lib_device.callback.ConnectStateListener
import com.evvetor.lib_device.callback.ScanCallback
import com.evvetor.lib_device.scan.ScanRuleConfig
import com.evvetor.lib_device.utils.DevicePermissionUtils
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.BaseCameraScan
import com.king.camera.scan.CameraScan
import com.king.zxing.DecodeConfig
import com.king.zxing.DecodeFormatManager
import com.king.zxing.analyze.MultiFormatAnalyzer
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.dorrilix.framework.databinding.BaseBindingMvvmActivity
import com.dorrilix.framework.dialog.MessageDialog
import com.dorrilix.framework.ext.isActivityValid
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.module_device.databinding.ModuleDeviceScanCodeActivityBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 扫码页面
 */
class ScanCodeActivity : BaseBindingMvvmActivity<ModuleDeviceScanCodeActivityBinding>(),
    ConnectStateListener, CameraScan.OnScanResultCallback<Result> {

    /**
     * Holds the first unmet requirement found by checkPermission and is reassigned on every
     * startCamera run. The open button and the settings-return callbacks read it to decide what to
     * request or which tip to show. It starts as Normal, so before the first check the button
     * simply starts the camera.
     */
    private var currentPermission: ScanCodePermission = ScanCodePermission.Normal

    /**
     * Created in initData, so it is still null while initView runs. Every use goes through ?.,
     * which means calls made before initData do nothing.
     */
    private var mCameraScan: CameraScan<Result>? = null

    /**
     * Each permission launcher is paired with a settings launcher below it. When a request is
     * denied, the first launcher opens the app details page through its partner. All of them are
     * assigned by registerForActivityResult in initView, which the activity result API requires to
     * happen before the activity starts.
     */
    private var locationPermissionLauncher: ActivityResultLauncher<Array<String>>? = null

    private var locationPermissionSettingLauncher: ActivityResultLauncher<Intent>? = null

    private var locationServiceLauncher: ActivityResultLauncher<Intent>? = null

    private var enableBTLauncher: ActivityResultLauncher<Intent>? = null

    private var nearlyPermissionLauncher: ActivityResultLauncher<Array<String>>? = null

    private var nearlyPermissionSettingLauncher: ActivityResultLauncher<Intent>? = null

    private var cameraPermissionLauncher: ActivityResultLauncher<String>? = null

    private var cameraPermissionSettingLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Built on first use. Touching outside and pressing back are both disabled, so the popup only
     * closes through dismissConnectingDialog.
     */
    private val connectingProgress: BasePopupView by lazy {
        XPopup.Builder(this)
            .isLightNavigationBar(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asLoading(getString(R.string.module_device_connecting))
    }

    override fun getLayoutId():Int {
        return R.layout.module_device_scan_code_activity
    }

    override fun initView() {
        // The dark style gives light system bar icons, and the scrim colour argument is 0.
        enableEdgeToEdge(SystemBarStyle.dark(0))
        // Registered here and removed in onDestroy; its callbacks drive the connecting dialog, the
        // failure dialog and finishing on success.
        PrinterManager.instance.addConnectStateListener(this)

        //定位权限回调
        locationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // Stays false when the result map is empty, so an empty result counts as a denial just
            // like any single false entry.
            var allAccepted = false

            if (it.isNotEmpty()) {
                val deniedPermissions = it.filter { entry -> !entry.value }
                allAccepted = deniedPermissions.isEmpty()
            }

            if (allAccepted) {
                startCamera()
            } else {
                Log.e("扫码页", "开启定位权限失败")
                // If this helper returns null, nothing is launched and no tip is shown, which
                // leaves the screen with no prompt.
                DevicePermissionUtils.getLaunchAppDetailsSettingsIntent()?.let { intent ->
                    locationPermissionSettingLauncher?.launch(intent)
                }
            }
        }

        //定位权限设置页面回调
        locationPermissionSettingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Location is only requested below S. On S and above this always falls to the else
            // branch and shows the tip for the stored requirement.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && DevicePermissionUtils.checkLocationPermission()) {
                startCamera()
            } else {
                setPermissionStateTips(currentPermission)
            }
        }

        //相机权限回调
        cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                startCamera()
            } else {
                DevicePermissionUtils.getLaunchAppDetailsSettingsIntent()?.let { intent ->
                    cameraPermissionSettingLauncher?.launch(intent)
                }
                Log.e("扫码页", "开启相机权限失败")
            }
        }

        //相机设置页面权限回调
        cameraPermissionSettingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Reads the camera grant directly after the user returns from the settings page,
            // because that page's result code says nothing about permissions.
            if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                startCamera()
            } else {
                setPermissionStateTips(currentPermission)
            }
        }

        //附近设备权限回调
        nearlyPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { it ->
            var allAccepted = false

            if (it.isNotEmpty()) {
                val deniedPermissions = it.filter { entry -> !entry.value }
                allAccepted = deniedPermissions.isEmpty()
            }
            if (allAccepted) {
                startCamera()
            } else {
                DevicePermissionUtils.getLaunchAppDetailsSettingsIntent()?.let { intent ->
                    nearlyPermissionSettingLauncher?.launch(intent)
                }
                Log.e("扫码页", "附近设备权限失败")
            }
        }

        //附近设备权限设置页面回调
        nearlyPermissionSettingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Mirrors the location check for S and above; on older versions the nearby permissions
            // are never requested, so the tip is shown instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && DevicePermissionUtils.checkNearlyDevicePermission()) {
                startCamera()
            } else {
                setPermissionStateTips(currentPermission)
            }
        }

        //定位服务回调
        locationServiceLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The result code from the system location settings screen is ignored; instead the
            // current service state is read again, and only below S.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && DevicePermissionUtils.checkLocationServiceEnable(this)) {
                startCamera()
            } else {
                Log.e("扫码页", "开启定位服务失败")
                setPermissionStateTips(currentPermission)
            }
        }

        //蓝牙服务回调
        enableBTLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Here the result code does matter: ACTION_REQUEST_ENABLE returns RESULT_OK only when
            // the user agreed to turn Bluetooth on.
            if (it.resultCode == Activity.RESULT_OK) {
                startCamera()
            } else {
                Log.e("扫码页", "开启蓝牙失败")
                setPermissionStateTips(currentPermission)
            }
        }

        // The button on the tips panel requests the stored requirement again directly, without the
        // explanatory dialog that startCamera shows first.
        binding.btnOpen.setOnClickListener {
            when (currentPermission) {
                ScanCodePermission.CAMERA -> {
                    cameraPermissionLauncher?.launch(Manifest.permission.CAMERA)
                }

                ScanCodePermission.LOCATION -> {
                    locationPermissionLauncher?.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION));
                }

                ScanCodePermission.LOCATION_SERVICE -> {
                    locationServiceLauncher?.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }

                ScanCodePermission.NEARLY -> {
                    nearlyPermissionLauncher?.launch(arrayOf(
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_ADVERTISE,
                        Manifest.permission.BLUETOOTH_CONNECT,
                    ))
                }

                ScanCodePermission.BLUETOOTH -> {
                    enableBTLauncher?.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                }

                else -> {
                    // Reached only for Normal; it opens the camera without running checkPermission
                    // again.
                    mCameraScan?.startCamera()
                }
            }

        }

        binding.btnBack.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        // Binds the scanner to the preview view and configures it before startCamera runs the
        // permission chain, so the scanner already exists when the chain reaches Normal.
        mCameraScan = BaseCameraScan<Result>(this, binding.previewView)
        mCameraScan?.let {
            initCameraScan(it)
        }
        startCamera()
    }

    /**
     * 开始相机
     */
    private fun startCamera() {
        // Runs in lifecycleScope on the main thread, so the binding can be touched directly and
        // the coroutine is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            // Hides the panel before each re-check; any cancel or failure path shows it again
            // through setPermissionStateTips.
            binding.clTips.visibility = View.GONE

            //先检查权限
            currentPermission = checkPermission()

            // Suspends for 300 ms without blocking the main thread before the stored result is
            // acted on.
            delay(300)

            // The branches are exhaustive over the enum. In every prompt, confirm starts the
            // matching request and cancel shows the panel tip for the same requirement.
            when (currentPermission) {

                ScanCodePermission.CAMERA -> {
                    showTipsDialog(R.string.module_device_camera_unauthorized,
                        R.string.module_device_camera_unauthorized_tips,
                        { cameraPermissionLauncher?.launch(Manifest.permission.CAMERA) },
                        { setPermissionStateTips(currentPermission) })
                }

                // The location, location service and nearby prompts share this title and differ
                // only in their message.
                ScanCodePermission.LOCATION -> {
                    showTipsDialog(R.string.module_device_search_state_unauthorized_bluetooth,
                        R.string.module_device_search_state_request_loaction_permission,
                        { locationPermissionLauncher?.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) },
                        { setPermissionStateTips(currentPermission) })
                }

                ScanCodePermission.LOCATION_SERVICE -> {
                    showTipsDialog(R.string.module_device_search_state_unauthorized_bluetooth,
                        R.string.module_device_search_state_request_loaction_service,
                        { locationServiceLauncher?.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) },
                        { setPermissionStateTips(currentPermission) })
                }

                ScanCodePermission.NEARLY -> {
                    showTipsDialog(R.string.module_device_search_state_unauthorized_bluetooth,
                        R.string.module_device_search_state_request_nearly_permission,
                        { nearlyPermissionLauncher?.launch(arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT,)) },
                        { setPermissionStateTips(currentPermission) })


                }

                ScanCodePermission.BLUETOOTH -> {
                    showTipsDialog(R.string.module_device_search_state_turn_off_bluetooth,
                        R.string.module_device_search_state_open_bluetooth,
                        { enableBTLauncher?.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)) },
                        { setPermissionStateTips(currentPermission) })
                }

                ScanCodePermission.Normal -> {
                    mCameraScan?.startCamera()
                }
            }
        }


    }

    /**
     * 显示提示权限弹框
     */
    private fun showTipsDialog(@StringRes title: Int, @StringRes message: Int, confirm: () -> Unit, cancel: () -> Unit) {
        // The dialog cannot be cancelled by back or an outside touch, so the user must pick one of
        // the two buttons and exactly one callback runs.
        MessageDialog.Builder(this).setCancelable(false).setCanceledOnTouchOutside(false).setConfirmTextBold(true).setTitle(title)
            .setMessage(message).setConfirmTxtColor(com.dorrilix.framework.R.color.color_main_theme).setCancelTextColor(com.dorrilix.framework.R.color.color_main_theme_highlight_text).setCancel(
                com.dorrilix.lib_base_res.R.string.common_cancel
            ).setConfirm(R.string.module_device_go_setting).setonConfirmListener {
                // Dismisses before running the callback, so any screen or dialog the callback
                // opens is not stacked on this one.
                it?.dismiss()
                confirm()

            }.setonCancelListener {
                it?.dismiss()
                cancel()

            }.create().show()
    }

    /**
     * 检查权限是否同意
     */
    private fun checkPermission(): ScanCodePermission {
        // The order sets priority. For example, on Android 12 with camera granted, nearby denied
        // and Bluetooth off, the result is NEARLY, and BLUETOOTH is only reported once nearby
        // devices is granted.
        if (!DevicePermissionUtils.checkCameraPermission()) {
            return ScanCodePermission.CAMERA
        }

        // Below S (API 31), location permission and an enabled location service are checked; on S
        // and above, the nearby-device permissions are checked instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && !DevicePermissionUtils.checkLocationPermission()) {
            return ScanCodePermission.LOCATION
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && !DevicePermissionUtils.checkLocationServiceEnable(this)) {
            return ScanCodePermission.LOCATION_SERVICE
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !DevicePermissionUtils.checkNearlyDevicePermission()) {
            return ScanCodePermission.NEARLY
        }
        // The Bluetooth switch is checked on every version and is the last gate before Normal.
        if (!DevicePermissionUtils.checkBluetoothEnable()) {
            return ScanCodePermission.BLUETOOTH
        }

        return ScanCodePermission.Normal
    }

    /**
     * 权限状态提示
     */
    private fun setPermissionStateTips(scanCodePermission: ScanCodePermission) {
        // Maps each requirement to an icon and a text. Location and location service share one
        // icon, nearby and Bluetooth share another, and Normal hides the panel.
        when (scanCodePermission) {
            ScanCodePermission.CAMERA -> {
                binding.clTips.visibility = View.VISIBLE
                binding.ivPermission.setImageResource(R.mipmap.module_device_ic_scan_permission_camera)
                binding.tvTips.text = getString(R.string.module_device_scan_code_permission_camera_tips)
            }

            ScanCodePermission.LOCATION -> {
                binding.clTips.visibility = View.VISIBLE
                binding.ivPermission.setImageResource(R.mipmap.module_device_ic_scan_permission_location)
                binding.tvTips.text = getString(R.string.module_device_scan_code_permission_location_tips)
            }

            ScanCodePermission.LOCATION_SERVICE -> {
                binding.clTips.visibility = View.VISIBLE
                binding.ivPermission.setImageResource(R.mipmap.module_device_ic_scan_permission_location)
                binding.tvTips.text = getString(R.string.module_device_scan_code_permission_location_service_tips)
            }

            ScanCodePermission.NEARLY -> {
                binding.clTips.visibility = View.VISIBLE
                binding.ivPermission.setImageResource(R.mipmap.module_device_ic_scan_permission_bluetooth)
                binding.tvTips.text = getString(R.string.module_device_scan_code_permission_nearly_tips)
            }

            ScanCodePermission.BLUETOOTH -> {
                binding.clTips.visibility = View.VISIBLE
                binding.ivPermission.setImageResource(R.mipmap.module_device_ic_scan_permission_bluetooth)
                binding.tvTips.text = getString(R.string.module_device_scan_code_permission_bluetooth_tips)
            }

            else -> {
                binding.clTips.visibility = View.GONE
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregisters so PrinterManager stops calling back into this activity, then frees the
        // camera.
        PrinterManager.instance.removeConnectStateListener(this)
        mCameraScan?.release()
    }

    override fun onScanResultCallback(result: AnalyzeResult<Result>) {
        // Stops decoding while this code is handled. Analysis resumes on a parse failure, on a
        // null device, or when a connect-failure dialog is confirmed.
        mCameraScan?.setAnalyzeImage(false)
        val resultPair = parseBluetoothString(result.result.text)
        if (resultPair == null) {
            ToastUtils.showCenterToast(getString(R.string.module_device_scan_connect_error_tips))
            mCameraScan?.setAnalyzeImage(true)
            return
        }
        resultPair.let {
            // The created device is only used as a null check; search gets the parsed name and MAC
            // rather than the device.
            val device = PrinterManager.instance.createDevice(it.first, it.second)
            device?.let { printerDevice ->
                search(it.first, it.second)
                // Skips the error toast below and leaves analysis paused, because the search now
                // owns the flow until it fails or connects.
                return
            }
        }

        ToastUtils.showCenterToast(getString(R.string.module_device_scan_connect_error_tips))
        mCameraScan?.setAnalyzeImage(true)
    }


    private fun search(btName: String, mac: String) {

        // Stops any running scan before the new rule is installed, so the old scan's rule does not
        // carry over.
        if (PrinterManager.instance.isScanning()) {
            PrinterManager.instance.stopScan()
        }
        //初始化扫描规则
        PrinterManager.instance.initScanRule(
            ScanRuleConfig.Builder().setScanMode(ScanMode.SPP).setScanTimeOut(10000L).setDeviceNameFilter(true, mutableListOf(btName)).setAutoConnect(true).build()
        )

        //启动扫描，并添加监听回调接口
        PrinterManager.instance.scan(object : ScanCallback {
            // The success flag is ignored, so the connecting dialog appears even if the scan
            // failed to start.
            override fun onScanStarted(success: Boolean) {
                showConnectingDialog()
            }

            override fun onScanning(device: PrinterDevice) {
            }

            // When a device with the scanned name was found, returning early leaves the dialog up
            // and the outcome comes through onConnectSuccess or onConnectFail. Otherwise the scan
            // is treated as a failed connection.
            override fun onScanFinished(deviceList: List<PrinterDevice>) {
                Log.e("监控蓝牙", "已停止")
                if (!deviceList.isNullOrEmpty()) {
                    deviceList.find {
                        it.btName == btName
                    }?.let {
                        return
                    }
                }
                dismissConnectingDialog()
                // Only shows the dialog while isActivityValid holds, because the scan can finish
                // after the user has left the page.
                if (isActivityValid()) {
                    MessageDialog.Builder(this@ScanCodeActivity).setCanceledOnTouchOutside(false).setConfirmTextBold(true).setCancelable(false)
                        .setTitle(getString(R.string.module_device_connect_fail)).setMessage(getString(R.string.module_device_connect_fail_content))
                        .setConfirm(getString(R.string.module_device_again_scan_code)).setConfirmTxtColor(com.dorrilix.framework.R.color.color_main_theme).setonConfirmListener { dia ->
                            mCameraScan?.setAnalyzeImage(true)
                            dia?.dismiss()
                        }.create().show()
                }
            }
        })
    }

    private fun showConnectingDialog() {
        // Both dialog helpers do nothing once isActivityValid fails, so late callbacks never touch
        // the popup.
        if (!isActivityValid()) {
            return
        }
        // onScanStarted and onStartConnect can both call this; the isShow check keeps a second
        // call from showing the popup again.
        if (!connectingProgress.isShow) {
            connectingProgress.show()
        }
    }

    private fun dismissConnectingDialog() {
        if (!isActivityValid()) {
            return
        }
        if (connectingProgress.isShow) {
            connectingProgress.dismiss()
        }
    }

    /**
     * Covers connection starts reported by PrinterManager, including the auto connect set up in
     * search.
     */
    override fun onStartConnect(device: PrinterDevice) {
        showConnectingDialog()
    }


    /**
     * Uses the same failure dialog as an empty scan; confirming it turns analysis back on so
     * another code can be scanned.
     */
    override fun onConnectFail(device: PrinterDevice, exception: Exception) {
        dismissConnectingDialog()
        if (isActivityValid()) {
            MessageDialog.Builder(this).setCanceledOnTouchOutside(false).setCancelable(false).setConfirmTextBold(true)
                .setTitle(getString(R.string.module_device_connect_fail)).setMessage(getString(R.string.module_device_connect_fail_content))
                .setConfirm(getString(R.string.module_device_again_scan_code)).setConfirmTxtColor(com.dorrilix.framework.R.color.color_main_theme).setonConfirmListener { dia ->
                    mCameraScan?.setAnalyzeImage(true)
                    dia?.dismiss()
                }.create().show()
        }
    }

    override fun onConnectSuccess(device: PrinterDevice) {
        dismissConnectingDialog()
        // Reports success to the caller with RESULT_OK and closes the page; analysis is never
        // resumed on this path.
        setResult(RESULT_OK)
        finish()
    }

    /**
     * 解析包含蓝牙名称和MAC地址的字符串
     * 格式: "{名称}?{MAC地址}"
     *
     * @param input 输入的字符串（格式为 "蓝牙名称?mac地址"）
     * @return 一个 Pair，第一个值是名称，第二个值是 MAC 地址；如果解析失败，返回 null
     */
    private fun parseBluetoothString(input: String?): Pair<String, String>? {
        // Rejects null, empty and whitespace-only text before splitting.
        if (input.isNullOrBlank()) {
            Log.e("扫码连接","输入字符串为空或无效！")
            return null // 返回 null 表示解析失败
        }

        // 按问号分割
        val parts = input.split("?")
        // Exactly one question mark is required. For example, " P1 ?abc" gives ("P1", "abc"),
        // while "a?b?c" splits into three parts and returns null.
        if (parts.size != 2) {
            Log.e("扫码连接","输入字符串格式不正确，应为 '蓝牙名称,mac地址' 格式！")
            return null // 返回 null 表示解析失败
        }

        // 提取名称和 MAC 地址
        val btName = parts[0].trim()
        // The MAC part is not validated, so "P1?" still yields ("P1", "").
        val btMac = parts[1].trim()

        // Catches input like "?abc", where splitting succeeds but the name is empty after
        // trimming.
        if (btName.isEmpty()) {
            Log.e("扫码连接","蓝牙名称为空！")
            return null // 返回 null 表示解析失败
        }
        return btName to btMac // 返回名称和 MAC 地址的 Pair
    }

    /**
     * Only hides the connecting dialog; a disconnect does not resume analysis or show any message.
     */
    override fun onDisConnected(isActiveConnected: Boolean) {
        dismissConnectingDialog()
    }

    private fun initCameraScan(cameraScan: CameraScan<Result>) {
        // Decodes QR codes only, within a centred area at a 0.8 ratio of the preview, instead of
        // the full frame.
        val hints = DecodeConfig()
        hints.setHints(DecodeFormatManager.QR_CODE_HINTS)
            .setFullAreaScan(false)
            .setAreaRectRatio(0.8f)
            .setAreaRectVerticalOffset(0)
            .setAreaRectHorizontalOffset(0)
        // Plays a beep on each decode and sends results to onScanResultCallback on this activity.
        cameraScan.setPlayBeep(true)
            .setAnalyzer(MultiFormatAnalyzer(hints))
            .setOnScanResultCallback(this)
    }

    /**
     * Normal means every requirement is met. Priority comes from the order of checks in
     * checkPermission, not from the order of these constants.
     */
    enum class ScanCodePermission {
        Normal, CAMERA, LOCATION, LOCATION_SERVICE, NEARLY, BLUETOOTH
    }
}
