/*
 * Shows a bottom popup after printing, with a toggle whose state is stored under
 * KEY_PRINT_TEAR_OFF through SPUtils. The toggle starts from the stored value and flips only in
 * memory. Tapping OK saves the value and dismisses, while the finish icon dismisses without
 * saving.
 */
package com.dorrilix.module_main.dialog

import android.content.Context
import com.blankj.utilcode.util.SPUtils
import com.lxj.xpopup.core.BottomPopupView
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.module_main.R
import com.dorrilix.module_main.databinding.ModuleMainDialogPrintCompleteBinding

class PrintCompleteBottomPop(
    context: Context) : BottomPopupView(context) {
    private var _binding: ModuleMainDialogPrintCompleteBinding? = null
    /**
     * Non-null only between onCreate and onDetachedFromWindow.
     */
    private val binding  get() = _binding!!

    private var isNotShow = SPUtils.getInstance().getBoolean("KEY_PRINT_TEAR_OFF",false)

    override fun getImplLayoutId(): Int {
        return R.layout.module_main_dialog_print_complete
    }

    override fun onCreate() {
        super.onCreate()

        // Binds to the view that the base class already inflated from getImplLayoutId, instead of
        // inflating the layout a second time.
        _binding = ModuleMainDialogPrintCompleteBinding.bind(popupImplView)

        binding.tvSelect.isSelected = isNotShow
        binding.llSelect.setOnClickListener {
            isNotShow = !isNotShow
            binding.tvSelect.isSelected = isNotShow
        }
        binding.ivFinish.clickWithTrigger {
            dismiss()
        }
        binding.tvOk.clickWithTrigger {
            SPUtils.getInstance().put("KEY_PRINT_TEAR_OFF",isNotShow)
            dismiss()
        }
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }
}
