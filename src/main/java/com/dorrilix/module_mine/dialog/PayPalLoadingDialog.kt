/*
 * Builds a blocking full-screen dialog around the PayPal loading layout; only the nested Builder
 * carries behaviour, and the outer DialogFragment adds nothing.
 */
package com.dorrilix.module_mine.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.dorrilix.framework.base.BaseDialog
import com.dorrilix.framework.base.BaseDialogFragment
import com.dorrilix.module_mine.databinding.ModuleMineDialogPaypalLoadingBinding

class PayPalLoadingDialog : DialogFragment() {

    class Builder(activity: FragmentActivity) : BaseDialogFragment.Builder<Builder?>(activity) {

        private val mBinding: ModuleMineDialogPaypalLoadingBinding =
            ModuleMineDialogPaypalLoadingBinding.inflate(
                LayoutInflater.from(
                    activity
                )
            )

        init {
            // Both dimensions are MATCH_PARENT, so the content fills the whole window and the
            // centered gravity matters only if the window is smaller.
            mBinding.getRoot().layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setContentView(mBinding.getRoot())
            setGravity(Gravity.CENTER)
        }

        override fun create(): BaseDialog {
            val dialog: BaseDialog? = super.create()
            // Back press and outside taps are both disabled, so whoever holds the returned dialog
            // has to dismiss it in code.
            dialog?.setCancelable(false)
            dialog?.setCanceledOnTouchOutside(false)


            return dialog!!
        }

    }
}
