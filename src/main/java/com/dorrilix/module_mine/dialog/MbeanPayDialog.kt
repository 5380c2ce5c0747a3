/*
 * Bottom sheet that shows one InAppProductBean through data binding and asks the user to confirm
 * payment; close dismisses it, while the payment button calls invoke(true) and leaves the sheet
 * open for the caller.
 */
package com.dorrilix.module_mine.dialog

import com.dorrilix.framework.databinding.BaseBindingBottomSheetFragment
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.module_mine.R
import com.dorrilix.module_mine.databinding.ModuleMineDialogMbeanPayBinding
import com.dorrilix.module_mine.entity.InAppProductBean

/**
 * 充值M豆 确认支付
 */
class MbeanPayDialog(val item: InAppProductBean, val invoke: (Boolean) -> Unit) :
    BaseBindingBottomSheetFragment<ModuleMineDialogMbeanPayBinding>() {
    override fun initView() {
        binding.item = item

        binding.ivClose.clickWithTrigger {
            dismiss()
        }

        binding.tvPayment.clickWithTrigger {
            invoke(true)
        }
    }

    override val layoutId = R.layout.module_mine_dialog_mbean_pay
}
