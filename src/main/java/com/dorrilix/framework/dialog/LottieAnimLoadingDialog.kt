/*
 * Builds a centred, wrap-content loading dialog from the loading layout, cancellable by back key
 * and outside touch unless the chained setters override that. create() starts the "loading.json"
 * animation on the animation view before the base builder produces the dialog. dismissDialog
 * closes whatever dialog the builder currently holds.
 */
package com.dorrilix.framework.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.dorrilix.framework.base.BaseDialog
import com.dorrilix.framework.base.BaseDialogFragment
import com.dorrilix.framework.databinding.DialogLoadingBinding
import com.dorrilix.framework.ext.playAnimation

class LottieAnimLoadingDialog {
    class Builder(activity: FragmentActivity) :
        BaseDialogFragment.Builder<Builder>(activity) {
        private val binding = DialogLoadingBinding.inflate(LayoutInflater.from(activity))

        init {
            // Wrap-content parameters keep the dialog sized to the loading content instead of
            // stretching.
            binding.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setContentView(binding.root)
            setAnimStyle(BaseDialog.AnimStyle.IOS)
            setGravity(Gravity.CENTER)
            //按返回键，是否可以取消对话框
            setCancelable(true)
            //点击外围，是否可以取消对话框
            setCanceledOnTouchOutside(true)
        }

        fun setCancelableBackProcess(cancel: Boolean): Builder {
            //按返回键，是否可以取消对话框
            setCancelable(cancel)
            return this
        }

        fun setCancelableTouch(cancel: Boolean): Builder {
            //点击外围，是否可以取消对话框
            setCanceledOnTouchOutside(cancel)
            return this
        }

        /**
         * Accepts null, which passes straight to the text view's text.
         */
        fun setLoadingContent(content: String?): Builder {
            binding.tvLoading.text = content
            return this
        }

        fun dismissDialog() {
            // The safe call makes this a no-op when no dialog exists yet.
            dialog?.dismiss()
        }

        override fun create(): BaseDialog {
            binding.lavLoading.run {
                // The animation starts here rather than in init, so each create() call plays it
                // again.
                playAnimation("loading.json", null)
            }
            return super.create()
        }
    }
}
