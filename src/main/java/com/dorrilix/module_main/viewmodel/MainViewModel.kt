/*
 * Main-screen view model that fetches remote data through a lazily created HomeRepository and the
 * main-module service, then pushes results into shared singletons (DeviceCreator, PrinterManager,
 * PaperAttributeManager, MBeanManager) or back to the caller. The device sync path merges server
 * device info into local printer models, then into the last connected printer, then into
 * PrinterManager, and only afterwards posts the current printer on the event bus. The two intent
 * helpers share the same URI lookup order; one reports only whether a URI exists, the other
 * returns it.
 */
package com.dorrilix.module_main.viewmodel

import android.content.Intent
import android.net.Uri
import android.util.Log
import com.blankj.utilcode.util.AppUtils
import com.evvetor.lib_device.PrinterManager
import com.evvetor.lib_device.device.DeviceCreator
import com.dorrilix.framework.base.BaseViewModel
import com.dorrilix.framework.flowbus.EventMessage
import com.dorrilix.framework.flowbus.postValue
import com.dorrilix.framework.log.LogUtil
import com.dorrilix.framework.utils.AppInstallUtil
import com.dorrilix.lib_common.bean.AppUpdateBody
import com.dorrilix.lib_common.bean.DeviceInfo
import com.dorrilix.lib_common.provider.ModuleMainServiceProvider
import com.dorrilix.lib_common.utils.MBeanManager
import com.dorrilix.module_main.repository.HomeRepository
import com.dorrilix.module_main.util.PaperAttributeManager
import com.dorrilix.framework.constant.MODULE_MAIN_UPDATE_HOME_PRINTER_INFO

class MainViewModel : BaseViewModel() {

    private val homeRepository: HomeRepository by lazy {
        HomeRepository()
    }
    
    private val TAG = "MainViewModel"

    /***
     * 获取版本号
     */
    suspend fun getAppVersionInfo(
        call: ((AppUpdateBody) -> Unit),
        fail: (() -> Unit),
    ) {
        val appVersionInfo = ModuleMainServiceProvider.getAppVersionInfo()
        if (appVersionInfo.isSuccess) {
            // A missing version is turned into a string so the comparison always receives two
            // values; the comparison result and raw info both go into the callback.
            val appVersion = appVersionInfo.getOrNull()?.appVersion ?: ""
            val localVersion = AppUtils.getAppVersionName()
            val appVersionCompare = AppInstallUtil.compareToVersion(appVersion, localVersion)
            call(AppUpdateBody(appVersionCompare, appVersionInfo.getOrNull()))
        }
        // A Result holds either a value or an exception, so only one of call and fail runs per
        // request.
        if (appVersionInfo.exceptionOrNull()!=null){
            fail()
        }
    }


    /***
     * 同步设备数据
     */
    suspend fun syncDeviceModelInfo() {
        val deviceList = homeRepository.getDeviceList()
        if (deviceList.isSuccess) {
            val datas = deviceList.getOrNull()
            // A null or empty list skips both the merge and the event, leaving local models
            // untouched.
            if (!datas.isNullOrEmpty()) {
                syncDeviceListInfo(datas)

                //获取当前打印机并发送事件
                val printerDevice = PrinterManager.getInstance().printerDevice
                // Posted after syncDeviceListInfo so subscribers read the printer after
                // updatePrinterInfo has run.
                EventMessage(MODULE_MAIN_UPDATE_HOME_PRINTER_INFO, printerDevice).postValue()
            }
        }
    }

    /***
     * 获取纸张属性列表
     */
    suspend fun getPaperAttributeList(){
        val paperAttributeResponse = homeRepository.getPaperAttributeList()
        if (paperAttributeResponse.isSuccess) {
            val datas = paperAttributeResponse.getOrNull()
            if (!datas.isNullOrEmpty()) {
                PaperAttributeManager.getInstance().updatePaperAttributeList(datas)
            }
        }
    }


    private fun syncDeviceListInfo(onlineDevices: List<DeviceInfo>) {

        val localDeviceModels = DeviceCreator.getInstance().getDeviceModelList()

        localDeviceModels.forEach {
            // Server entries are matched by type against each model's modelString; the first match
            // wins, and unmatched models keep their existing id and pic.
            val onlineDevice = onlineDevices.find { device -> device.type == it.printerModel.modelString }

            if (onlineDevice != null) {
                it.id = onlineDevice.id
                it.pic = onlineDevice.pic
            }
        }
        DeviceCreator.getInstance().updateDeviceList(localDeviceModels)

        val lastConnectPrinter = DeviceCreator.getInstance().getLastConnectPrinter()

        // Searches the already-updated local list, so the last connected printer inherits the
        // server id and pic through the model match.
        val onlineDevice = localDeviceModels.find { device -> device.printerModel == lastConnectPrinter.printerModel }

        if (onlineDevice != null) {
            lastConnectPrinter.id = onlineDevice.id
            lastConnectPrinter.pic = onlineDevice.pic
        }

        DeviceCreator.getInstance().updateLastConnectPrinter(lastConnectPrinter)
        // Keeps PrinterManager's current printer consistent with the stored last connected
        // printer.
        PrinterManager.getInstance().updatePrinterInfo(lastConnectPrinter.id, lastConnectPrinter.pic)

    }

    /**
     * 获取M豆消费情况信息
     */
    fun getMBeanConsumeInfo() {
        // Runs in the base view model's coroutine launcher; failures are ignored and nothing is
        // cached.
        launch({
            val mBeanConsumeInfoResponse = homeRepository.getMBeanConsumeInfo()
            if (mBeanConsumeInfoResponse.exceptionOrNull()==null){
                mBeanConsumeInfoResponse.getOrNull()?.let {
                    LogUtil.d("----获取消费M豆详情成功------")
                    MBeanManager.saveMBeanConsumeInfo(it)
                }
            }
        })
    }

    /**
     * 解析文件库返回的Intent
     * @param fileIntent 文件库返回的Intent
     * @return Boolean 是否解析成功
     */

    fun handleFileIntent(fileIntent: Intent): Boolean {
        // Lookup order is data, then EXTRA_STREAM, then the first clipData item; only presence is
        // reported.
        val uri = fileIntent.data ?: fileIntent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
        ?: fileIntent.clipData?.getItemAt(0)?.uri
        Log.d("文件库返回", "analysisIntentFile: $uri")
        return uri != null
    }
    
    /**
     * 获取用户选择的文件URI
     * @param fileIntent 包含文件URI的Intent
     * @return Result<Uri> 成功则返回文件URI，失败则返回异常信息
     */
    fun getSelectFileUri(fileIntent: Intent): Result<Uri> {
        // Same lookup order as handleFileIntent; changing one without the other makes them
        // disagree.
        val uri = fileIntent.data 
            ?: fileIntent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
            ?: fileIntent.clipData?.getItemAt(0)?.uri
        
        return if (uri != null) {
            Log.i(TAG, "获取到文件Uri: $uri")
            Result.success(uri)
        } else {
            Log.e(TAG, "未获取到文件Uri")
            Result.failure(Exception("未获取到文件Uri"))
        }
    }
}
