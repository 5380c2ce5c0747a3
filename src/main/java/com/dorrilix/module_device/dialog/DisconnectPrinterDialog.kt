/*
 * Builds a centered two-button dialog on top of BaseDialogFragment.Builder. The view binding is
 * inflated when the builder is constructed, and init attaches it with a width of 80% of the screen
 * and the IOS animation, so layout is fixed before any listener is set. Each listener setter wires
 * one text view and returns the builder so calls can chain.
 */
package com.dorrilix.module_device.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ScreenUtils
import com.dorrilix.framework.base.BaseDialog
import com.dorrilix.framework.base.BaseDialogFragment
import com.dorrilix.framework.ext.onClick
import com.dorrilix.module_device.databinding.ModuleDeviceDisconnectPrinterDialogBinding

class DisconnectPrinterDialog {

    class Builder(activity: FragmentActivity) : BaseDialogFragment.Builder<Builder>(activity) {

        private val mBinding: ModuleDeviceDisconnectPrinterDialogBinding =
            ModuleDeviceDisconnectPrinterDialogBinding.inflate(LayoutInflater.from(activity))

        init {
            setContentView(mBinding.root)
            // The fraction is truncated toward zero, e.g. a 1080 px screen gives 864.0, which
            // becomes 864.
            setWidth((ScreenUtils.getScreenWidth() * 0.8).toInt())
            setAnimStyle(BaseDialog.AnimStyle.IOS)
            setGravity(Gravity.CENTER)
        }

        fun setonConfirmListener(onConfirm: (Dialog) -> Unit): Builder {
            mBinding.tvConfirm.onClick {
                // dialog is read when the click fires, not when the listener is set, so the
                // listener may be attached before create() runs.
                onConfirm(dialog)
            }
            return this
        }

        fun setonCancelListener(onCancel: (Dialog) -> Unit): Builder {
            mBinding.tvCancel.onClick {
                onCancel(dialog)
            }
            return this
        }

        override fun create(): BaseDialog {
            return super.create()
        }
    }
}
