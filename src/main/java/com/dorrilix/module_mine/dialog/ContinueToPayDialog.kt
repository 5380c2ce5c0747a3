package com.dorrilix.module_mine.dialog

import com.dorrilix.framework.databinding.BaseBindingBottomSheetFragment
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.module_mine.R
import com.dorrilix.module_mine.databinding.ModuleMineDialogContinueBinding

/**
 * 继续支付
 */
class ContinueToPayDialog : BaseBindingBottomSheetFragment<ModuleMineDialogContinueBinding>() {

    /**
     * Only the close icon is wired. The layout comes from layoutId.
     */
    override fun initView() {

        binding.ivPayClose.clickWithTrigger { dismiss() }

    }

    override val layoutId = R.layout.module_mine_dialog_continue

}
