/*
 * Shows upgrade progress in a dialog that the back key can cancel but an outside touch cannot. The
 * binding is inflated at construction, so the chained setters work before show(). onCreate then
 * attaches the root view, sets the width to 80% of the screen and applies the framework's IOS
 * animation.
 */
package com.dorrilix.module_device.dialog

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import com.blankj.utilcode.util.ScreenUtils
import com.dorrilix.module_device.R
import com.dorrilix.module_device.databinding.ModuleDeviceUpgradeDialogBinding

/**
 * 版本升级进度弹框
 */
class OTAUpgradingDialog(context: Context) :
    AppCompatDialog(context, R.style.module_device_custom_dialog_style) {

    private val mBinding: ModuleDeviceUpgradeDialogBinding = ModuleDeviceUpgradeDialogBinding.inflate(layoutInflater)

    init {
        setCancelable(true)
        setCanceledOnTouchOutside(false)
    }

    fun setProgress(progress: Int): OTAUpgradingDialog {
        // The layout picks this up through its data-binding variable rather than a direct view
        // call.
        mBinding.updateProgress = progress
        return this
    }

    fun setTitle(title: String): OTAUpgradingDialog {
        mBinding.tvTitle.text = title
        return this
    }

    fun setContent(content: String): OTAUpgradingDialog {
        mBinding.tvContent.text = content
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        // apply returns the same attributes object, and let writes it back so the window applies
        // the changes. If window is null, both safe calls skip.
        window?.attributes?.apply o@{
            width = (ScreenUtils.getScreenWidth() * 0.8).toInt()
            windowAnimations = com.dorrilix.framework.R.style.IOSAnimStyle
        }.let {
            window?.attributes = it
        }
    }
}
