/*
 * Confirmation dialog on a rounded white card whose OK button simply dismisses it; the activity
 * argument may be omitted, in which case null is passed straight to BaseBindingDialogFragment.
 */
package com.dorrilix.module_mine.dialog

import androidx.fragment.app.FragmentActivity

import com.dorrilix.framework.databinding.BaseBindingDialogFragment
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.module_mine.R
import com.dorrilix.module_mine.databinding.ModuleMineDialogRechargeSuccessBinding

class RechargeSuccessDialog(act: FragmentActivity? = null) :
    BaseBindingDialogFragment<ModuleMineDialogRechargeSuccessBinding>(act) {
    override fun getLayoutId(): Int = R.layout.module_mine_dialog_recharge_success

    override fun initView() {
        // The window is touched only when it exists, so the background is skipped if the dialog
        // has no window yet.
        if (dialog?.window != null) {
            dialog?.window?.setBackgroundDrawableResource(R.drawable.module_mine_bg_white_r12)
        }

        binding.tvPayOk.clickWithTrigger {
            dismiss()
        }
    }


}
