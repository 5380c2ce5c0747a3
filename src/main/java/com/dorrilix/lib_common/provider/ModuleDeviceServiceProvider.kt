/*
 * Singleton for device connection dialogs and the printer model. It forwards each call to an
 * IModuleDeviceService that ARouter injects while the object initializes.
 */
package com.dorrilix.lib_common.provider

import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.dorrilix.lib_common.service.IModuleDeviceService

object ModuleDeviceServiceProvider {

    @Autowired(name = "/device/service")
    lateinit var deviceService: IModuleDeviceService

    init {
        // 通过 ARouter 注入服务
        ARouter.getInstance().inject(this)
    }

    /**
     * dismissCall defaults to a no-op lambda and is passed to the service unchanged.
     */
    fun showConnectDialog(activity: FragmentActivity, isShowSelectModel: Boolean, dismissCall: () -> Unit = {}) {
        deviceService.showConnectDialog(activity, isShowSelectModel, dismissCall)
    }

    /**
     * Returns the service's dialog to the caller.
     */
    fun createDisconnectDialog(activity: FragmentActivity, isShowSelectModel: Boolean): AppCompatDialog {
        return deviceService.createDisconnectDialog(activity, isShowSelectModel)
    }

    fun getPrinterModel(): String {
        return deviceService.getPrinterModel()
    }
}
