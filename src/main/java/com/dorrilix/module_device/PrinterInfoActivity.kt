package com.dorrilix.module_device

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrilix.lib_common.constant.Module_Device_PrinterInfoActivity
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.contrarywind.view.WheelView
import com.evvetor.lib_device.PrinterManager
import com.evvetor.lib_device.bean.PrinterDevice
import com.evvetor.lib_device.bean.PrinterModel
import com.evvetor.lib_device.bean.PrinterState
import com.evvetor.lib_device.callback.ConnectStateListener
import com.evvetor.lib_device.callback.ConnectedPrinterInfoListener
import com.evvetor.lib_device.callback.OnShutdownTimeCallback
import com.evvetor.lib_device.callback.PrinterStateListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.dorrilix.framework.base.BaseDialog
import com.dorrilix.framework.databinding.BaseBindingMvvmActivity
import com.dorrilix.framework.dialog.EditDialog
import com.dorrilix.framework.dialog.MessageDialog
import com.dorrilix.framework.dialog.OnCallback
import com.dorrilix.framework.ext.isActivityValid
import com.dorrilix.framework.ext.setOnAntiShakeClickListener
import com.dorrilix.framework.flowbus.EventMessage
import com.dorrilix.framework.flowbus.postValue
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.module_device.api.request.DeviceVersionReq
import com.dorrilix.module_device.bean.ShutDownBean
import com.dorrilix.module_device.databinding.ModuleDevicePrinterInfoActivityBinding
import com.dorrilix.module_device.dialog.OTAUpgradingDialog
import com.dorrilix.module_device.model.PrinterInfoVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.dorrilix.framework.constant.MODULE_MAIN_UPDATE_HOME_PRINTER_INFO

/**
 * Screen for the currently connected printer: it registers as connection, state and info listener
 * on the PrinterManager singleton, shows the device through the bound view model, and offers alias
 * editing, auto-shutdown time, firmware upgrade and disconnect.
 */
@Route(path = Module_Device_PrinterInfoActivity)
class PrinterInfoActivity : BaseBindingMvvmActivity<ModuleDevicePrinterInfoActivityBinding>(),
    ConnectStateListener,PrinterStateListener,ConnectedPrinterInfoListener {

    /**
     * Holds printerDevice, which the layout reads through binding.viewModel; every callback below
     * refreshes the screen by re-posting the manager's current device into it.
     */
    val viewModel:PrinterInfoVM by viewModels()
    /**
     * Filled once per initData from the printer model; the picker's options1 index points straight
     * into this list, so picker order and list order must match.
     */
    private val shutdownTimeList = mutableListOf<ShutDownBean>()
    private var shutdownPickerView: OptionsPickerView<ShutDownBean>? = null
    /**
     * Created on first use and not closable by back or outside taps, so it stays up until
     * onDisConnected dismisses it.
     */
    private val disconnectingProgress: BasePopupView by lazy {
        XPopup.Builder(this)
            .isLightNavigationBar(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asLoading(getString(R.string.module_device_disconnecting))
    }

    override fun getLayoutId(): Int {
        return R.layout.module_device_printer_info_activity
    }

    /**
     * Only wires click handlers here; data, observers and listeners are set up in initData.
     */
    override fun initView() {
        binding.apply {
            ctbTitle.setLeftImageClickListener {
                finish()
            }
            // A 1000 ms anti-shake interval guards repeat taps; the blocking popup is shown before
            // disconnect is requested, and onDisConnected later closes it and finishes the screen.
            btnDisconnect.setOnAntiShakeClickListener(clickInterval = 1000L) {
                showDisconnectDialog()
                PrinterManager.getInstance().disconnect()
            }
            ivEditAlias.setOnClickListener {
                // Prefilled with the current alias and limited to 15 characters.
                EditDialog.Builder(this@PrinterInfoActivity)
                    .setEditHint(getString(R.string.module_device_alias_input_tips))
                    .setTitle(getString(R.string.module_device_alias_title))
                    .setEditMaxLength(15)
                    .setEditText(PrinterManager.getInstance().getPrinterDevice().aliasName)
                    .setCancel(getString(com.dorrilix.lib_base_res.R.string.common_cancel))
                    .setConfirm(getString(com.dorrilix.lib_base_res.R.string.common_confirm))
                    .setCancelTextColor(com.dorrilix.framework.R.color.color_main_theme_highlight_text)
                    .setConfirmTxtColor(com.dorrilix.framework.R.color.color_main_theme)
                    .setonConfirmListener(object : OnCallback {
                        // The alias is stored in the manager first, then the manager's device is
                        // read back and sent both to this view model and over the event bus, so
                        // this screen and the home screen show the same new alias.
                        override fun onConfirmCallback(dialog: BaseDialog, content: String) {
                            dialog?.dismiss()
                            PrinterManager.getInstance().setCurrentPrinterAlias(content)
                            viewModel.printerDevice.postValue(PrinterManager.getInstance().getPrinterDevice())
                            EventMessage(MODULE_MAIN_UPDATE_HOME_PRINTER_INFO, PrinterManager.getInstance().getPrinterDevice())
                                .postValue()
                        }
                    })
                    .setonCancelListener { dialog -> dialog?.dismiss() }
                    .create().show()
            }
            clShutdown.setOnClickListener {
                // Rebuilt on every tap; options1 is the chosen row of shutdownTimeList, whose time
                // is sent to the printer.
                shutdownPickerView = OptionsPickerBuilder(this@PrinterInfoActivity) { options1: Int, option2: Int, options3: Int, v: View? ->
                    val bean = shutdownTimeList[options1]
                    PrinterManager.getInstance().setShutdownTime(bean.time, object : OnShutdownTimeCallback {
                            // Only a confirmed change re-posts the device; onFail shows a toast
                            // and leaves the shown value as it was.
                            override fun onSuccess() {
                                viewModel.printerDevice.postValue(PrinterManager.getInstance().getPrinterDevice())
                                ToastUtils.showCenterToast(getString(R.string.module_device_set_success))
                            }

                            override fun onFail() {
                                ToastUtils.showCenterToast(getString(R.string.module_device_set_fail))
                            }
                        })
                }.setLayoutRes(R.layout.module_device_shutdown_layout) { v: View ->
                    v.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                        shutdownPickerView?.dismiss()
                    }
                    v.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
                        // returnData delivers the current wheel position to the select callback
                        // above; dismiss follows so the value is sent before the dialog closes.
                        shutdownPickerView?.returnData()
                        shutdownPickerView?.dismiss()
                    }
                }.isCenterLabel(true).setOutSideColor(getColor(com.dorrilix.framework.R.color.color_main_theme_lowlight_text))
                    .setTextColorCenter(getColor(com.dorrilix.framework.R.color.color_main_theme)).setLabels("min", "", "")
                    .setLineSpacingMultiplier(2.3f).setHideFirstLabel(true)
                    .setDividerType(WheelView.DividerType.RECT).setDialogAnimationGravity(Gravity.CENTER).isDialog(true)
                    .setOutSideCancelable(false).build()

                // The wheel opens on the printer's current setting, found by matching time; for
                // example a stored 15f matches ShutDownBean(15f, "15") at index 2.
                val autoShutdownTime = PrinterManager.getInstance().getPrinterDevice().autoShutdownTime
                shutdownPickerView?.setSelectOptions(shutdownTimeList.indexOfFirst { it.time == autoShutdownTime })
                shutdownPickerView?.setPicker(shutdownTimeList)
                shutdownPickerView?.show()
            }
            clFVer.setOnClickListener {
                // The view model decides whether an upgrade exists and reports back through
                // showUpgradeDialogLiveData.
                viewModel.checkUpgrade(this@PrinterInfoActivity)
            }
        }
    }

    /**
     * Listener registration here is paired with removal in onDestroy; observers are attached
     * before checkOTAUpgrade and updatePrinterState start the work that feeds them.
     */
    override fun initData() {
        PrinterManager.getInstance().addConnectStateListener(this)
        PrinterManager.getInstance().addPrinterStateListener(this)
        PrinterManager.getInstance().addConnectedPrinterInfoListener(this)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // Clearing first keeps entries from doubling if initData runs again.
        shutdownTimeList.clear()
        val printerModel: PrinterModel = PrinterManager.getInstance().getPrinterDevice().printerModel
        shutdownTimeList.addAll(getShutdownListByPrinterModel(printerModel))
        viewModel.showUpgradingDialogLiveData.observe(this) {
            if (updatingProgressDialog == null) {
                // The dialog is built only on the first emission, so its title keeps the
                // os_version of that first emission; later emissions reuse it.
                updatingProgressDialog = OTAUpgradingDialog(this)
                    .setProgress(0)
                    .setTitle(
                        String.format(
                            getString(R.string.module_device_ota_upgrading_dialog_title),
                            it.deviceInfo.os_version
                        )
                    )
                    .setContent(getString(R.string.module_device_ota_upgrading_dialog_content))
            }
            // isShowDialog decides only visibility; the isShowing checks stop a second show or a
            // dismiss of a dialog that is not up.
            if (it.isShowDialog) {
                if (isActivityValid(this) && updatingProgressDialog?.isShowing == false) {
                    updatingProgressDialog?.show()
                }
            } else {
                if (isActivityValid(this) && updatingProgressDialog?.isShowing == true) {
                    updatingProgressDialog?.dismiss()
                }
            }
            // Progress is applied only while the dialog is visible, so a value that arrives with
            // isShowDialog false is not shown.
            if (isActivityValid(this) && updatingProgressDialog?.isShowing == true) {
                updatingProgressDialog?.setProgress(it.progress)
            }
        }
        viewModel.showUpgradeDialogLiveData.observe(this){
            // A prompt appears only when the emitted info carries a non-empty version_link.
            if(it != null && !it.version_link.isNullOrEmpty()){
                MessageDialog.Builder(this)
                    .setTitle(getString(com.dorrilix.lib_base_res.R.string.module_app_update_title))
                    .setTips("v${it.os_version}")
                    .setMessage(getString(com.dorrilix.lib_base_res.R.string.app_dex_update_msg))
                    .setCancel(getString(com.dorrilix.lib_base_res.R.string.module_app_update_cancel))
                    .setConfirm(getString(com.dorrilix.lib_base_res.R.string.module_app_update))
                    .setMessageAlign(Gravity.LEFT)
                    .setConfirmTextBold(true)
                    .setConfirmTxtColor(com.dorrilix.framework.R.color.color_main_theme)
                    .setCancelTextColor(com.dorrilix.framework.R.color.color_main_theme_highlight_text)
                    .setonCancelListener { dialog ->
                        dialog?.dismiss()
                    }.setonConfirmListener { dialog ->
                        dialog?.dismiss()
                        // it is the emitted device info, passed unchanged to start the upgrade.
                        viewModel.startUpdate(this, it)
                    }
                    .create().show()
            }
        }
        // Shown on every emission, with no check of the emitted value.
        viewModel.showUpgradeFailDialogLiveData.observe(this){
            MessageDialog.Builder(this)
                .setTitle(getString(R.string.module_device_ota_upgrade_fail_dialog_title))
                .setMessage(getString(R.string.module_device_ota_upgrade_fail_dialog_content))
                .setCancel(getString(R.string.module_device_ota_upgrade_fail_dialog_cancel))
                .setConfirm(getString(R.string.module_device_ota_upgrade_fail_dialog_resume))
                .setMessageAlign(Gravity.LEFT)
                .setConfirmTextBold(true)
                .setConfirmTxtColor(com.dorrilix.framework.R.color.color_main_theme)
                .setCancelTextColor(com.dorrilix.framework.R.color.color_main_theme_highlight_text)
                .setonCancelListener { dialog ->
                    dialog?.dismiss()
                }.setonConfirmListener { dialog ->
                    dialog?.dismiss()
                    // Resume reuses the last fetched device info; if none was ever fetched,
                    // confirm only closes the dialog.
                    viewModel.deviceInfoLiveData.value?.let {
                        viewModel.startUpdate(this, it)
                    }
                }.create().show()
        }
        // Fetches version info for the connected device; the result reaches the observers set up
        // above.
        checkOTAUpgrade()
        updatePrinterState()
    }

    /**
     * Null until the first upgrade-progress emission creates it.
     */
    private var updatingProgressDialog: OTAUpgradingDialog? = null

    /**
     * Runs on the IO dispatcher within lifecycleScope, so the delayed check is cancelled if the
     * screen is destroyed during the 100 ms wait.
     */
    private fun updatePrinterState(){
        lifecycleScope.launch(Dispatchers.IO) {
            delay(100)
            PrinterManager.getInstance().checkPrinterState()
        }
    }

    /**
     * Picker rows for auto-shutdown, with times in minutes to match the "min" label; 0f is the row
     * shown with the not-set text.
     */
    private fun getShutdownListByPrinterModel(printerModel: PrinterModel): MutableList<ShutDownBean> {
        return when (printerModel) {
            PrinterModel.ITP05,
            PrinterModel.ITP05S,
            PrinterModel.ITP06,
            PrinterModel.ITP06S -> {
                mutableListOf(
                    ShutDownBean(
                        0f,
                        getString(R.string.module_device_shut_down_no_set)
                    ),
                    ShutDownBean(5f, "5"),
                    ShutDownBean(15f, "15"),
                    ShutDownBean(30f, "30"),
                    ShutDownBean(60f, "60")
                )
            }

            else -> {
                // Any other model gets an empty list, so the picker has no rows for it.
                ArrayList()
            }
        }

    }

    /**
     * Builds the version request from the manager's current device: id as a string, model string,
     * firmware version, Bluetooth name and serial number.
     */
    private fun checkOTAUpgrade(){
        val printerDevice = PrinterManager.getInstance().getPrinterDevice()
        viewModel.getDeviceInfo(DeviceVersionReq(
            printerDevice.id.toString(),
            printerDevice.printerModel.modelString,
            printerDevice.firmwareVersion,
            printerDevice.btName,
            printerDevice.snNumber
        ))
    }

    /**
     * The manager is a singleton, so the listeners must be removed here or it keeps calling back
     * into a destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        PrinterManager.getInstance().removeConnectStateListener(this)
        PrinterManager.getInstance().removePrinterStateListener(this)
        PrinterManager.getInstance().removeConnectedPrinterInfoListener(this)
    }

    /**
     * Every disconnect, whether this screen asked for it or not, closes the popup and leaves the
     * screen.
     */
    override fun onDisConnected(isActiveConnected: Boolean) {
        dismissDisconnectDialog()
        finish()
    }

    /**
     * Connection-start, success and failure need no handling on this screen; these bodies only
     * satisfy ConnectStateListener.
     */
    override fun onConnectSuccess(device: PrinterDevice) {

    }

    override fun onConnectFail(device: PrinterDevice, exception: Exception) {

    }

    override fun onStartConnect(device: PrinterDevice) {

    }

    private fun showDisconnectDialog(){
        // Shows only while the activity is valid and the popup is not already up, so repeated
        // calls do not stack it.
        if(isActivityValid(this)) if(!disconnectingProgress.isShow) disconnectingProgress.show()
    }

    private fun dismissDisconnectDialog(){
        // Same guards as showDisconnectDialog, so a disconnect that arrives without a shown popup
        // just skips the dismiss.
        if(isActivityValid(this)) if(disconnectingProgress.isShow) disconnectingProgress.dismiss()
    }

    /**
     * postValue lets this callback update the view model from any thread; the device is read from
     * the manager, not built from state.
     */
    override fun onPrinterState(state: PrinterState, isActive: Boolean) {
        PrinterManager.getInstance().getPrinterDevice().apply {
            viewModel.printerDevice.postValue(this)
        }
        // Only states the printer reported on its own (isActive false) and that are not NORMAL
        // raise a toast.
        if(!isActive && state != PrinterState.NORMAL) ToastUtils.showBottomToast(state.toPrintStateString(this))
    }

    /**
     * The battery value itself is not used; the manager's device is re-posted and the layout reads
     * the level from it.
     */
    override fun onBattery(battery: Float) {
        PrinterManager.getInstance().getPrinterDevice().apply {
            viewModel.printerDevice.postValue(this)
        }
    }

    /**
     * New info for the connected printer (for example a new firmware version) triggers a fresh
     * version lookup.
     */
    override fun onPrinterInfo(device: PrinterDevice) {
        checkOTAUpgrade()
    }
}
