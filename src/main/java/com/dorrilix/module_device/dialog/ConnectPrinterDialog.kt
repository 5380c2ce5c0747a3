/*
 * Shows a bottom sheet that checks the prerequisites for a Bluetooth printer scan, runs the scan,
 * and connects to the device the user taps. checkSearch is the hub: it asks checkPermission for
 * the first unmet prerequisite and shows it in the state view. It then either opens a prompt that
 * starts a permission request or settings screen, or calls startSearch. Each result launcher from
 * onCreate calls checkSearch again once its result shows progress, so the flow repeats until
 * Normal. Connection callbacks from PrinterManager drive a loading popup, a failure dialog, and
 * closing the sheet on success.
 */
package com.dorrilix.module_device.dialog

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvetor.lib_device.PrinterManager
import com.evvetor.lib_device.bean.PrinterDevice
import com.evvetor.lib_device.bean.PrinterModel
import com.evvetor.lib_device.bean.ScanMode
import com.evvetor.lib_device.callback.ConnectStateListener
import com.evvetor.lib_device.callback.ScanCallback
import com.evvetor.lib_device.scan.ScanRuleConfig
import com.evvetor.lib_device.utils.DevicePermissionUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.dorrilix.framework.base.BaseDialog
import com.dorrilix.framework.dialog.MessageDialog
import com.dorrilix.framework.ext.isActivityValid
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.module_device.R
import com.dorrilix.module_device.ScanCodeActivity
import com.dorrilix.module_device.databinding.ModuleDeviceConnectPrinterDialogBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * isSelectPrintModel is only passed to the state view's init; the fragment also acts as its own
 * ConnectStateListener while it is registered with PrinterManager.
 */
class ConnectPrinterDialog(private val isSelectPrintModel: Boolean = false) : BottomSheetDialogFragment(), ConnectStateListener {

    private val TAG = "ConnectPrinterDialog"
    /**
     * Holds the last result that checkSearch stored. When the code-scan screen returns without
     * success, its launcher compares a fresh check against this value to decide whether the search
     * flow must be re-run.
     */
    private var currentPermission = ConnectPermission.Normal

    /**
     * The launchers are assigned in onCreate and always called with ?., so a launch attempted
     * before onCreate does nothing.
     */
    private var enableBTLauncher: ActivityResultLauncher<Intent>? = null
    private var locationPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var nearlyPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var locationServiceLauncher: ActivityResultLauncher<Intent>? = null
    private var nearlyPermissionSettingLauncher: ActivityResultLauncher<Intent>? = null
    private var locationPermissionSettingLauncher: ActivityResultLauncher<Intent>? = null
    private var scanCodeLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Built on first show. It cannot be closed by touch or back press, so only
     * dismissConnectingDialog, driven by the connection callbacks, closes it.
     */
    private val connectingProgress: BasePopupView by lazy {
        XPopup.Builder(context)
            .isLightNavigationBar(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asLoading(getString(R.string.module_device_connecting))
    }
    /**
     * Single slot; it is invoked at the very end of onDismiss, after scanning is stopped and the
     * listener is removed.
     */
    private var onDialogDismissListener: (() -> Unit)? = null

    // 连接失败提示
    private val connectFailDialog: BaseDialog by lazy {
        MessageDialog.Builder(requireActivity())
            .setTitle(requireActivity().getString(R.string.module_device_connect_fail))
            .setMessage(requireActivity().getString(R.string.module_device_connect_fail_content))
            .setConfirm(requireActivity().getString(R.string.module_device_know))
            .setConfirmTextBold(true)
            .setConfirmTxtColor(com.dorrilix.framework.R.color.color_main_theme)
            .setonConfirmListener { dialog ->
                dialog?.dismiss()
                // getDialog() here is this bottom sheet, not the message dialog. The search is
                // restarted only while the sheet is still on screen, so a failure reported after
                // it closed starts no new scan.
                if (getDialog() != null && getDialog()?.isShowing == true) {
                    checkSearch()
                }
            }
            .create()
    }

    /**
     * Replaces any earlier listener and returns this so the call can be chained onto construction.
     */
    fun setOnDialogDismissListener(listener: () -> Unit): ConnectPrinterDialog {
        onDialogDismissListener = listener
        return this
    }

    /**
     * Inflated lazily from the fragment's layoutInflater. The same binding object is used by the
     * click handlers, checkSearch and the scan callbacks.
     */
    private val binding by lazy {
        ModuleDeviceConnectPrinterDialogBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The state view must be initialised before the root is handed back to the fragment.
        binding.viewConnectState.init(isSelectPrintModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Click handlers are wired and the connect listener registered before the first
        // checkSearch, so the first prompt or scan already has its handlers in place.
        initClickListener()
        initData()
        checkSearch()
    }

    private fun initData() {
        // This registration is paired with the removal in onDismiss; btnScan also removes it
        // temporarily, and scanCodeLauncher adds it back.
        PrinterManager.getInstance().addConnectStateListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Activity result launchers have to be registered here, before the fragment is started,
        // because the AndroidX result API rejects registration after that point.
        super.onCreate(savedInstanceState)
        enableBTLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Only RESULT_OK re-runs the check. If the user declines to turn Bluetooth on, the
            // state view keeps showing the Bluetooth requirement.
            if (it.resultCode == Activity.RESULT_OK) {
                checkSearch()
            }
        }

        locationPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
                if (permissions.isNotEmpty()) {
                    // The search restarts only if every requested permission is granted. For
                    // example, if fine location is denied but coarse is granted, the map is
                    // non-empty but has a denied entry, so the code goes on to the app settings
                    // screen. An empty result map takes the same path.
                    val deniedPermissions = permissions.filterValues { granted -> !granted }
                    if (deniedPermissions.isEmpty()) {
                        checkSearch()
                        return@registerForActivityResult
                    }
                }
                // 有权限被拒绝,去授权
                // 要求重新授权,但是必须引导用户去设置界面授权
                val intent = DevicePermissionUtils.getLaunchAppDetailsSettingsIntent()
                // When no settings intent is available, nothing is launched and the state view
                // stays as it was.
                intent?.let {
                    locationPermissionSettingLauncher?.launch(intent)
                }
            }

        nearlyPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
                if (permissions.isNotEmpty()) {
                    // Same decision as the location handler, applied to the three nearby-device
                    // permissions requested on Android 12 and above.
                    val deniedPermissions = permissions.filterValues { granted -> !granted }
                    if (deniedPermissions.isEmpty()) {
                        checkSearch()
                        return@registerForActivityResult
                    }
                }
                // 有权限被拒绝,去授权
                // 要求重新授权,但是必须引导用户去设置界面授权
                val intent = DevicePermissionUtils.getLaunchAppDetailsSettingsIntent()
                intent?.let {
                    nearlyPermissionSettingLauncher?.launch(intent)
                }
            }
        nearlyPermissionSettingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The settings screen reports no useful result code, so the permission itself is
            // re-checked on return. The version guard matches the Android 12+ branch of
            // checkPermission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && DevicePermissionUtils.checkNearlyDevicePermission()) {
                checkSearch()
            }
        }
        locationPermissionSettingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Location permission only matters below Android 12, so the search is restarted only
            // on those versions and only once the permission is present.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && DevicePermissionUtils.checkLocationPermission()) {
                checkSearch()
            }
        }


        locationServiceLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // After returning from the system location settings, the search is restarted only
                // if location services are now on.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && DevicePermissionUtils.checkLocationServiceEnable(context)) {
                    checkSearch()
                }
            }
        scanCodeLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // The listener was removed when the scan screen was opened; the contains check
            // prevents registering it twice.
            if (!PrinterManager.getInstance().containsConnectStateListener(this)) {
                PrinterManager.getInstance().addConnectStateListener(this)
            }
            if (it.resultCode == Activity.RESULT_OK) {
                // A successful result from the code-scan screen closes the sheet, which also
                // triggers the cleanup in onDismiss.
                dismiss()
            } else {
                // The scan was stopped before leaving, so the flow restarts only if a prerequisite
                // changed meanwhile. Example: it was Normal before and is still Normal, so no new
                // search starts.
                if (checkPermission() != currentPermission) {
                    checkSearch()
                }
            }
        }
    }

    private fun initClickListener() {

        // The state view is given this fragment as lifecycle owner.
        binding.viewConnectState.setLifecycleOwner(this)

        binding.btnBack.setOnClickListener {
            dismiss()
        }
        // The state view's own buttons start the same requests as the prompts in checkSearch and
        // end in the same launchers.
        binding.viewConnectState.setOnOpenBluetoothListener {
            enableBTLauncher?.launch(
                Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            )
        }

        binding.viewConnectState.setOnLocationPermissionListener {
            locationPermissionLauncher?.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }

        binding.viewConnectState.setOnNearlyDeviceListener {
            nearlyPermissionLauncher?.launch(
                arrayOf(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADVERTISE,
                    Manifest.permission.BLUETOOTH_CONNECT
                )
            )
        }

        binding.viewConnectState.setOnLocationServiceListener {
            locationServiceLauncher?.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }

        binding.viewConnectState.setReScanListener {
            checkSearch()
        }

        binding.viewConnectState.setOnItemClickListener {
            // The tap is ignored if the fragment has lost its context or the list item carries no
            // device.
            if (context == null || it.device == null) {
                return@setOnItemClickListener
            }
            // With Bluetooth off, a toast is shown and no connection is attempted.
            if (!PrinterManager.getInstance().isEnable) {
                val msg = requireContext().getString(R.string.module_device_connect_bluetooth_not_open)
                ToastUtils.showCenterToast(msg)
                return@setOnItemClickListener
            }
            // A running scan is stopped before connecting. The outcome arrives later through
            // onStartConnect, onConnectFail or onConnectSuccess.
            if (PrinterManager.getInstance().isScanning()) {
                PrinterManager.getInstance().stopScan()
            }

            PrinterManager.getInstance().connect(it.device)
        }

        binding.btnScan.setOnClickListener {
            if (PrinterManager.getInstance().isScanning()) {
                PrinterManager.getInstance().stopScan()
            }
            // While the scan screen is open, connection events do not reach this fragment;
            // scanCodeLauncher registers it again on return.
            PrinterManager.getInstance().removeConnectStateListener(this)
            scanCodeLauncher?.launch(Intent(context, ScanCodeActivity::class.java))
        }
    }

    /**
     * 按优先级检查权限，返回第一个未满足的权限
     */
    private fun checkPermission(): ConnectPermission {
        // Android 12 以下检查定位权限和定位服务，Android 12 及以上检查附近设备权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && !DevicePermissionUtils.checkLocationPermission()) {
            // Checks run in this fixed order and the first failure wins. Example: on Android 11
            // with location permission granted but location services off, LOCATION_SERVICE is
            // returned and Bluetooth is not checked.
            return ConnectPermission.LOCATION
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && !DevicePermissionUtils.checkLocationServiceEnable(context)) {
            return ConnectPermission.LOCATION_SERVICE
        }

        // Android 12 and above skip both location checks and test only the nearby-device
        // permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !DevicePermissionUtils.checkNearlyDevicePermission()) {
            return ConnectPermission.NEARLY
        }

        // Bluetooth being on is checked last, on every Android version.
        if (!DevicePermissionUtils.checkBluetoothEnable()) {
            return ConnectPermission.BLUETOOTH
        }

        return ConnectPermission.Normal
    }

    private fun checkSearch() {
        // It runs in lifecycleScope, so a pending check is cancelled when the fragment is
        // destroyed. Each call recomputes currentPermission before acting.
        lifecycleScope.launch {
            if (context == null) {
                return@launch
            }
            currentPermission = checkPermission()
            binding.viewConnectState.setPermissionState(currentPermission)
            // The prompt or scan starts 100 after the state view has been updated with the new
            // requirement.
            delay(100)
            when (currentPermission) {
                ConnectPermission.LOCATION -> {
                    showTipsDialog(
                        R.string.module_device_search_state_unauthorized_bluetooth,
                        R.string.module_device_search_state_request_loaction_permission
                    ) {
                        locationPermissionLauncher?.launch(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                        )
                    }
                }

                ConnectPermission.LOCATION_SERVICE -> {
                    showTipsDialog(
                        R.string.module_device_search_state_unauthorized_bluetooth,
                        R.string.module_device_search_state_request_loaction_service,

                        ) {
                        locationServiceLauncher?.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }
                }

                ConnectPermission.NEARLY -> {
                    showTipsDialog(
                        R.string.module_device_search_state_unauthorized_bluetooth,
                        R.string.module_device_search_state_request_nearly_permission
                    ) {
                        nearlyPermissionLauncher?.launch(
                            arrayOf(
                                Manifest.permission.BLUETOOTH_SCAN,
                                Manifest.permission.BLUETOOTH_ADVERTISE,
                                Manifest.permission.BLUETOOTH_CONNECT
                            )
                        )
                    }
                }

                ConnectPermission.BLUETOOTH -> {
                    showTipsDialog(
                        R.string.module_device_search_state_turn_off_bluetooth,
                        R.string.module_device_search_state_open_bluetooth,
                    ) {
                        enableBTLauncher?.launch(
                            Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                        )
                    }
                }

                ConnectPermission.Normal -> {
                    // Only when every prerequisite is met does the search start; every other case
                    // shows a prompt and waits for a launcher callback to call checkSearch again.
                    startSearch()
                }
            }
        }
    }

    /**
     * The prompt cannot be cancelled by back press or outside touch. Cancel only closes it and
     * leaves the state view showing the unmet requirement. Confirm closes it first, then runs the
     * given action.
     */
    private fun showTipsDialog(titleResId: Int, messageResId: Int, confirmListener: () -> Unit) {
        MessageDialog.Builder(requireActivity())
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setConfirmTextBold(true)
            .setTitle(titleResId)
            .setMessage(messageResId)
            .setConfirmTxtColor(com.dorrilix.framework.R.color.color_main_theme)
            .setCancelTextColor(com.dorrilix.framework.R.color.color_main_theme_highlight_text)
            .setCancel(com.dorrilix.lib_base_res.R.string.common_cancel)
            .setConfirm(R.string.module_device_go_setting)
            .setonConfirmListener { dialog ->
                dialog?.dismiss()
                confirmListener()
            }
            .setonCancelListener { dialog ->
                dialog?.dismiss()
            }
            .create()
            .show()
    }

    private fun startSearch() {
        // Any running scan is stopped first, so repeated calls do not overlap scans.
        if (PrinterManager.getInstance().isScanning()) {
            Log.e("监控蓝牙", "正在搜索中，开始停止搜索")
            PrinterManager.getInstance().stopScan()
        }

        // The old device list is cleared before the new scan reports devices.
        binding.viewConnectState.resetDeviceList()
        // 初始化扫描蓝牙参数
        PrinterManager.getInstance().initScanRule(
            ScanRuleConfig.Builder()
                .setScanMode(ScanMode.SPP)
                .setScanTimeOut(10000)
                .setDeviceNameFilter(true, PrinterModel.getNamePrefixList())
                .build()
        )
        // Each scan callback is forwarded to the state view: start result, each device found, the
        // end of the scan, and elapsed time.
        PrinterManager.getInstance().scan(object : ScanCallback {
            override fun onScanStarted(success: Boolean) {
                binding.viewConnectState.startSearch(success)
            }

            override fun onScanning(device: PrinterDevice) {
                binding.viewConnectState.searching(device)
            }

            override fun onScanFinished(scanResultList: List<PrinterDevice>) {
                binding.viewConnectState.endSearch()
            }

            override fun onScanTime(totalTime: Long, currentTime: Long) {
                binding.viewConnectState.updateSearchTime(currentTime)
            }
        })
    }

    /**
     * The sheet's size and behaviour are set in the show listener, because the design_bottom_sheet
     * container can be looked up only once the dialog is showing.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext())
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as? BottomSheetDialog
            val view =
                bottomSheetDialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            view?.run {
                setBackgroundColor(Color.TRANSPARENT)

                val lp = layoutParams
                // Height is a fraction of the screen height, truncated to an int. Example: a
                // 2400-pixel phone screen gives 2400 × 0.80 = 1920.
                val height = if (DeviceUtils.isTablet()) {
                    ScreenUtils.getScreenHeight() * 0.90
                } else {
                    ScreenUtils.getScreenHeight() * 0.80
                }
                lp.height = height.toInt()
                layoutParams = lp

                val sheetBehavior = BottomSheetBehavior.from(view)
                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                // The sheet opens fully expanded and cannot be dragged down.
                sheetBehavior.isDraggable = false
            }
        }
        return dialog
    }

    private fun showConnectingDialog() {
        // The activity check and the visibility check keep repeated connection callbacks from
        // showing the same popup twice or dismissing one that is already gone.
        if (isActivityValid(activity) && !connectingProgress.isShow) {
            connectingProgress.show()
        }
    }

    private fun showConnectFailDialog() {
        if (isActivityValid(activity) && !connectFailDialog.isShowing) {
            connectFailDialog.show()
        }
    }

    private fun dismissConnectFailDialog() {
        if (isActivityValid(activity) && connectFailDialog.isShowing) {
            connectFailDialog.dismiss()
        }
    }

    private fun dismissConnectingDialog() {
        if (isActivityValid(activity) && connectingProgress.isShow) {
            connectingProgress.dismiss()
        }
    }

    override fun onStartConnect(device: PrinterDevice) {
        // The loading popup opens when PrinterManager reports that a connection attempt has
        // started.
        showConnectingDialog()
    }

    override fun onConnectFail(device: PrinterDevice, exception: Exception) {
        // The loading popup is closed before the failure dialog opens, so the two are never shown
        // together.
        dismissConnectingDialog()
        showConnectFailDialog()
    }

    override fun onConnectSuccess(device: PrinterDevice) {
        // Both popups are closed before the sheet goes away. dismissAllowingStateLoss is used
        // because this callback can arrive after the fragment's state has been saved.
        ToastUtils.showCenterToast(getString(R.string.module_device_connect_success))
        dismissConnectingDialog()
        dismissConnectFailDialog()
        if (isActivityValid(activity)) {
            dismissAllowingStateLoss()
        }
    }

    override fun onDisConnected(isActiveConnected: Boolean) {
        // A disconnect only closes the loading popup; the failure dialog is left as it is.
        dismissConnectingDialog()
    }

    /**
     * Normal means every prerequisite is met; each other value names the first unmet one, in the
     * order checkPermission tests them.
     */
    enum class ConnectPermission {
        Normal, LOCATION, LOCATION_SERVICE, NEARLY, BLUETOOTH
    }

    /**
     * Runs for every way the sheet closes: the back button, a successful connection, or a
     * successful scan-code result. It stops any scan and detaches from PrinterManager before
     * notifying the caller.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (PrinterManager.getInstance().isScanning()) {
            PrinterManager.getInstance().stopScan()
        }
        PrinterManager.getInstance().removeConnectStateListener(this)
        onDialogDismissListener?.invoke()
    }
}
