/*
 * Backs a printer information screen by fetching firmware version info for the connected printer,
 * limiting automatic upgrade prompts to one per printer per day, and running the over-the-air
 * upgrade. startUpdate checks the network and the printer state, then posts a dialog state at 0%.
 * It downloads the firmware file and passes it to PrinterManager.otaUpdate. Download and flashing
 * progress share one bar on showUpgradingDialogLiveData: downloading fills 0–40 and flashing fills
 * 40–95. The dialog helpers change the current UpgradeLiveDataParams in place and post it again,
 * so they depend on startUpdate having posted one first.
 */
package com.dorrilix.module_device.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.evvetor.lib_device.PrinterManager
import com.evvetor.lib_device.bean.PrinterDevice
import com.evvetor.lib_device.bean.PrinterState
import com.evvetor.lib_device.callback.OTAUpdateListener
import com.dorrilix.framework.base.BaseViewModel
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.lib_common.bean.DeviceInfo
import com.dorrilix.module_device.R
import com.dorrilix.module_device.api.DeviceRepository
import com.dorrilix.module_device.api.request.DeviceVersionReq
import com.dorrilix.module_device.bean.UpgradeLiveDataParams
import com.dorrilix.network.utils.AppDownloadUtils
import com.dorrilix.network.utils.DownloadState
import kotlinx.coroutines.launch
import java.io.File

class PrinterInfoVM: BaseViewModel() {

    private val deviceRepository by lazy {
        DeviceRepository()
    }

    /**
     * Prefix for SPUtils keys; the full key appends "-" and the current printer's mac, so each
     * printer keeps its own last-prompt date.
     */
    private val SHOW_UPGRADE_DIALOG_DATE = "SHOW_UPGRADE_DIALOG_DATE"

    val showUpgradingDialogLiveData = MutableLiveData<UpgradeLiveDataParams>()
    val showUpgradeFailDialogLiveData = MutableLiveData<DeviceInfo>()
    val deviceInfoLiveData = MutableLiveData<DeviceInfo>()
    val showUpgradeDialogLiveData = MutableLiveData<DeviceInfo>()

    /**
     * Set once at construction from PrinterManager's current device; nothing in this class updates
     * it afterwards.
     */
    val printerDevice = MutableLiveData<PrinterDevice>().apply {
        value = PrinterManager.instance.printerDevice
    }

    /**
     * On success, posts the fetched info, possibly null, to deviceInfoLiveData. It posts the
     * upgrade prompt only when version_link is non-empty and no prompt was recorded today for this
     * printer, and then records today. A failed result posts nothing.
     */
    fun getDeviceInfo(deviceUpdateRequest: DeviceVersionReq) {
        launch {
            val result = deviceRepository.deviceUpdate(deviceUpdateRequest)
            if (result.isSuccess) {
                val deviceInfoBean = result.getOrNull()
                deviceInfoLiveData.postValue(deviceInfoBean)
                deviceInfoBean?.also {
                    if (it.version_link.isNullOrEmpty() || isAlreadyTodayShowUpgradeDialog()) {
                        return@also
                    } else {
                        showUpgradeDialogLiveData.postValue(it)//显示升级弹窗
                        updateShowUpgradeDialogDate()
                    }
                }
            }
        }
    }

    /**
     * 手动检测升级
     */
    fun checkUpgrade(context: Context) {
        // Reuses the last info posted by getDeviceInfo and skips the once-a-day limit; missing
        // info or an empty link shows the "latest version" toast instead.
        if (deviceInfoLiveData.value != null && !deviceInfoLiveData.value?.version_link.isNullOrEmpty()) {
            showUpgradeDialogLiveData.postValue(deviceInfoLiveData.value)
        } else {
            ToastUtils.showCenterToast(context.getString(R.string.module_device_ota_upgrade_last_version))
        }
    }

    /**
     * Compares formatted yyyy-MM-dd strings, so the automatic prompt can return as soon as the
     * local date changes, however few hours have passed.
     */
    private fun isAlreadyTodayShowUpgradeDialog(): Boolean {
        val deviceKey = PrinterManager.instance.printerDevice.mac

        val upgradeDialogDate = SPUtils.getInstance().getString("${SHOW_UPGRADE_DIALOG_DATE}-$deviceKey", "")

        val nowDate = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))

        return upgradeDialogDate == nowDate
    }

    private fun updateShowUpgradeDialogDate() {
        val deviceKey = PrinterManager.instance.printerDevice.mac

        val nowDate = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))

        SPUtils.getInstance().put("${SHOW_UPGRADE_DIALOG_DATE}-$deviceKey", nowDate)
    }

    //取消升级弹窗
    internal fun dismissUpgradingDialog() {
        // Mutates the params object already held and posts it again; if no params have been set
        // yet, value is null and nothing is posted.
        val newParams = showUpgradingDialogLiveData.value?.apply {
            isShowDialog = false
        }

        newParams?.let {
            showUpgradingDialogLiveData.postValue(it)
        }
    }

    //更新弹窗进度
    internal fun updateUpgradingProgress(progress: Int) {
        // Same in-place pattern as dismissUpgradingDialog, so progress updates are dropped while
        // no dialog params exist.
        val newParams = showUpgradingDialogLiveData.value?.apply {
            this.progress = progress
        }

        newParams?.let {
            showUpgradingDialogLiveData.postValue(it)
        }
    }

    fun startUpdate(context: Context, deviceInfo: DeviceInfo) {
        viewModelScope.launch {
            // The checks run in order: network, then checkOTAState, where null means the printer
            // gave no answer in time, then any state other than NORMAL, which aborts with that
            // state's own text.
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showBottomToast(context.getString(R.string.module_device_network_error))
                return@launch
            }

            val printerState = PrinterManager.instance.checkOTAState()
            if (printerState == null) {
                // 超时无请求
                ToastUtils.showBottomToast(context.getString(R.string.module_device_timeout))
                return@launch
            } else {
                if (printerState != PrinterState.NORMAL) {
                    ToastUtils.showBottomToast(printerState.toPrintStateString(context))
                    return@launch
                }
            }

            // Opens the dialog at 0%; both progress helpers read this value.
            showUpgradingDialogLiveData.postValue(UpgradeLiveDataParams(true, deviceInfo, 0))

            val fileSuffix = FileUtils.getFileExtension(deviceInfo.version_link)

            // Names the file with the current millis plus the link's extension, if there is one,
            // so each attempt writes a new file in the app's external files directory.
            val destDir = File(PathUtils.getExternalAppFilesPath() + File.separator + System.currentTimeMillis() + (if (fileSuffix.isNullOrEmpty()) "" else ".$fileSuffix"))

            // collect suspends this coroutine until the download flow ends, handling each emitted
            // state in turn.
            AppDownloadUtils.download(deviceInfo.version_link!!, destDir).collect {
                when (it) {
                    is DownloadState.Success -> {
                        if (destDir.exists()) {
                            // Flashing runs in its own viewModelScope coroutine, so it is tied to
                            // the ViewModel's lifetime.
                            viewModelScope.launch {
                                PrinterManager.instance.otaUpdate(destDir, object : OTAUpdateListener {

                                    override fun onUpdateStart() {}

                                    override fun onUpdateProgress(progress: Int) {
                                        //固件升级进度映射到弹框的 40-95%
                                        val newProgress = 40 + progress * 55 / 100
                                        updateUpgradingProgress(newProgress)
                                    }

                                    override fun onUpdateSuccess() {
                                        ToastUtils.showCenterToast(context.getString(R.string.module_device_ota_upgrade_success))
                                        dismissUpgradingDialog()
                                    }

                                    override fun onUpdateFailed(exception: Exception) {
                                        dismissUpgradingDialog()
                                        showUpgradeFailDialogLiveData.postValue(deviceInfo)
                                    }
                                })
                            }
                        } else {
                            // A Success whose file does not exist is handled the same way as a
                            // failed upgrade.
                            dismissUpgradingDialog()
                            showUpgradeFailDialogLiveData.postValue(deviceInfo)
                        }
                    }

                    is DownloadState.Error -> {
                        dismissUpgradingDialog()
                        ToastUtils.showCenterToast(context.getString(R.string.module_device_network_error))
                        showUpgradeFailDialogLiveData.postValue(deviceInfo)
                    }

                    is DownloadState.InProgress -> {
                        //更新下载弹框进度  0-40%
                        val progress = (40 * it.progress) / it.totalSize
                        updateUpgradingProgress(progress)
                    }

                    is DownloadState.MultiSuccess -> {}
                }
            }
        }
    }
}
