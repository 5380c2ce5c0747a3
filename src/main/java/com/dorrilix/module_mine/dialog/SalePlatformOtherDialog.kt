/*
 * Builds a centred dialog around one inflated view binding. Each setter writes straight into those
 * views and returns the builder, so calls can be chained. create wires the two buttons. The
 * confirm listener is read when confirm is clicked, so it may be set before or after create.
 * Confirm passes the created dialog and the field's current text to the listener, then dismisses.
 * Cancel only dismisses.
 */
package com.dorrilix.module_mine.dialog

import android.text.Editable
import android.view.Gravity
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ScreenUtils
import com.dorrilix.framework.base.BaseDialog
import com.dorrilix.framework.base.BaseDialogFragment
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.module_mine.databinding.ModuleMineDialogAddSalePlatformBinding

/**
 * Asks SalePlatformDialog's "Other" entry for the platform's name: a title, one text field and
 * cancel/confirm. Confirm hands the typed text to the listener and closes the dialog.
 */
class SalePlatformOtherDialog {
    class Builder(activity: FragmentActivity) : BaseDialogFragment.Builder<Builder>(activity) {

        /**
         * Inflated once per builder with no parent, so the setters can fill the views before
         * create runs.
         */
        private val mBinding = ModuleMineDialogAddSalePlatformBinding.inflate(LayoutInflater.from(activity))
        private var onConfirm: OnCallback? = null

        init {
            setContentView(mBinding.root)
            // The width is 80% of the screen width, truncated to an Int: a screen 1080 px wide
            // gives 864 px.
            setWidth((ScreenUtils.getScreenWidth() * 0.8).toInt())
            setAnimStyle(BaseDialog.AnimStyle.IOS)
            setGravity(Gravity.CENTER)
        }

        fun setTitle(text: CharSequence): Builder {
            mBinding.tvDialogMessageTitle.text = text
            return this
        }

        fun setEditHint(text: String): Builder {
            mBinding.etDialogMessageMessage.hint = text
            return this
        }

        fun setEditText(content: String): Builder {
            // The string is wrapped in an Editable so the field holds editable text. While this
            // text is non-empty the hint stays hidden.
            mBinding.etDialogMessageMessage.text = Editable.Factory.getInstance().newEditable(content)
            return this
        }

        fun setConfirm(text: CharSequence): Builder {
            mBinding.tvConfirm.text = text
            return this
        }

        fun setCancel(text: CharSequence): Builder {
            mBinding.tvCancel.text = text
            return this
        }

        fun setonConfirmListener(onConfirm: OnCallback): Builder {
            this.onConfirm = onConfirm
            return this
        }

        override fun create(): BaseDialog {
            val dialog = super.create()
            mBinding.tvCancel.clickWithTrigger { dismiss() }
            mBinding.tvConfirm.clickWithTrigger {
                // The text is read at click time, so it holds whatever the user typed, possibly an
                // empty string. If no listener was set, nothing is reported and the dialog still
                // closes.
                onConfirm?.onConfirmCallback(dialog, mBinding.etDialogMessageMessage.text.toString())
                dismiss()
            }
            return dialog
        }
    }
}
