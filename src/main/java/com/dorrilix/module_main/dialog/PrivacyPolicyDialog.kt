/*
 * Asks the user to accept the user agreement and the privacy policy, with both titles shown as
 * tappable links inside one sentence. Agreeing stores the choice in MainCache and reports 1 to the
 * listener, while declining reports 0 and stores nothing. Back presses and outside taps do not
 * close it.
 */
package com.dorrilix.module_main.dialog

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dorrilix.framework.databinding.BaseBindingDialogFragment
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.module_main.R
import com.dorrilix.module_main.databinding.ModuleMainDialogPrivacyPolicyBinding
import com.dorrilix.module_main.util.MainCache

/**
 * 隐私政策对话框
 */
class PrivacyPolicyDialog(activity: FragmentActivity? = null, var listener: (Int) -> Unit = {}) :
    BaseBindingDialogFragment<ModuleMainDialogPrivacyPolicyBinding>(activity) {

    override fun getLayoutId(): Int = R.layout.module_main_dialog_privacy_policy

    override fun initView() {
        if (dialog?.window != null) {
            dialog?.window?.setBackgroundDrawableResource(R.drawable.module_main_bg_white_r12)
        }
        isCancelable = false
        initString()
        binding.btnAgree.setOnClickListener {
            MainCache.saveIsAgreePrivacy(true)
            listener.invoke(1)
            dismiss()
        }
        binding.btnNotAgree.setOnClickListener {
            listener.invoke(0)
            dismiss()
        }
    }

    private fun initString() {
        val i1 =
            getString(com.dorrilix.lib_base_res.R.string.dialog_user_agreement)
        val i2 =
            getString(com.dorrilix.lib_base_res.R.string.dialog_privacy_policy)
        // The format resource receives both titles, and each title is then found with indexOf. The
        // formatted text must contain both, because a missing title gives -1 and setSpan rejects
        // that range.
        val string = getString(com.dorrilix.lib_base_res.R.string.privacy_policy_dialog_link).format(i1, i2)
        val spannableAgreement = SpannableString(string)

        spannableAgreement.setSpan(object : ClickableSpan() {
            override fun onClick(p0: View) {
                UserARouterManager.jumpToUserAgreement(p0.context)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The theme color and the missing underline apply only while the fragment is
                // attached to an activity; otherwise the default link look from super stays.
                activity?.let {
                    ds.color = it.getColor(com.dorrilix.framework.R.color.color_main_theme)
                    ds.isUnderlineText = false
                }
            }

        }, string.indexOf(i1), string.indexOf(i1) + i1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Styled like the first span, but its range covers the privacy policy title and a tap
        // opens the privacy policy page.
        spannableAgreement.setSpan(object : ClickableSpan() {
            override fun onClick(p0: View) {
                UserARouterManager.jumpToPrivacyPolicy(p0.context)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                activity?.let {
                    ds.color = it.getColor(com.dorrilix.framework.R.color.color_main_theme)
                    ds.isUnderlineText = false
                }
            }

        }, string.indexOf(i2), string.indexOf(i2) + i2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvPrivacy.text = spannableAgreement
        // Without LinkMovementMethod the spans are drawn but ignore taps, and the transparent
        // highlight hides the press background on a tapped link.
        binding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
        binding.tvPrivacy.highlightColor = Color.TRANSPARENT
    }
}
