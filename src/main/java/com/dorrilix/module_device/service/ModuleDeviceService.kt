/*
 * Implements the device-module service registered under the routing path. Other modules use it to
 * open the printer connect dialog, read the current printer model from PrinterManager, and build a
 * disconnect dialog whose confirm button reopens the connect dialog with the same flag.
 */
package com.dorrilix.module_device.service

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrilix.lib_common.constant.Module_Device_Service
import android.content.Context
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity
import com.evvetor.lib_device.PrinterManager
import com.dorrilix.lib_common.service.IModuleDeviceService
import com.dorrilix.module_device.dialog.ConnectPrinterDialog
import com.dorrilix.module_device.dialog.DisconnectPrinterDialog

@Route(path = Module_Device_Service)
class ModuleDeviceService:IModuleDeviceService {

    /**
     * Empty: none of the other methods depend on anything set up here.
     */
    override fun init(context: Context?) {

    }

    override fun showConnectDialog(
        activity: FragmentActivity,
        isShowSelectModel: Boolean,
        dismissCall: () -> Unit
    ) {
        ConnectPrinterDialog(isShowSelectModel)
            .setOnDialogDismissListener { dismissCall.invoke() }
            .show(activity.supportFragmentManager, "")
    }

    override fun getPrinterModel(): String {
        return PrinterManager.getInstance().printerDevice.printerModel.modelString
    }

    override fun createDisconnectDialog(activity: FragmentActivity, isShowSelectModel: Boolean): AppCompatDialog {
        return DisconnectPrinterDialog
            .Builder(activity)
            .setonConfirmListener {
                it?.dismiss()
                // The empty lambda means nothing runs when this reopened connect dialog is
                // dismissed.
                showConnectDialog(activity, isShowSelectModel) {}
            }.setonCancelListener {
                it?.dismiss()
            }.create()
    }


}
