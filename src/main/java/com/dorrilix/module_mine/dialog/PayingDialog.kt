/*
 * Modal card shown while a payment is being verified. initView sets the rounded white background,
 * starts the loadData.json animation and shows payContent, and onDismiss stops that animation
 * after the base dismissal.
 */
package com.dorrilix.module_mine.dialog

import android.content.DialogInterface

import androidx.fragment.app.FragmentActivity

import com.dorrilix.framework.databinding.BaseBindingDialogFragment
import com.dorrilix.framework.ext.playAnimation
import com.dorrilix.framework.ext.stopAndCancelAnimation
import com.dorrilix.module_mine.R
import com.dorrilix.module_mine.databinding.ModuleMineDialogPayingBinding

/**
 * desc : 支付中去验证订单
 */
class PayingDialog(
    activity: FragmentActivity,
    val payContent: String
) : BaseBindingDialogFragment<ModuleMineDialogPayingBinding>(activity) {
    override fun getLayoutId(): Int = R.layout.module_mine_dialog_paying

    override fun initView() {
        if (dialog?.window != null) {
            dialog?.window?.setBackgroundDrawableResource(R.drawable.module_mine_bg_white_r12)
        }

        // 播放动画
        binding.lavLoading.playAnimation("loadData.json", null)

        binding.tvPayContent.text = payContent
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Stops the animation started in initView so it does not keep running once the dialog is
        // gone.
        binding.lavLoading.stopAndCancelAnimation()
    }
}
