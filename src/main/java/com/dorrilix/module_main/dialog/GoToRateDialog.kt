/*
 * Builds a centered dialog, 80 percent of the screen width, that asks the user to rate the app.
 * The confirm, cancel and message views are hidden when their text is empty, so the layout decides
 * which of them appear. Confirm dismisses the dialog and opens the app's Play Store page through
 * the application context. Cancel dismisses it and hands off to the GoToRateCallback for feedback,
 * and the close icon only dismisses.
 */
package com.dorrilix.module_main.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import com.dorrilix.framework.base.BaseDialog
import com.dorrilix.framework.base.BaseDialogFragment
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.module_main.databinding.ModuleMainDialogGoToRateBinding

class GoToRateDialog {
    class Builder(activity: FragmentActivity) : BaseDialogFragment.Builder<Builder>(
        activity
    ) {
        private val mBinding = ModuleMainDialogGoToRateBinding.inflate(LayoutInflater.from(activity))
        private val fragmentActivity = activity
        /**
         * This must be set through setGoToRateCallback before the cancel view is tapped, since
         * reading a lateinit property that has no value throws.
         */
        private lateinit var goToRateCallback: GoToRateCallback

        fun setGoToRateCallback(goToRateCallback: GoToRateCallback): Builder {
            this.goToRateCallback = goToRateCallback
            return this
        }

        override fun create(): BaseDialog {
            val tvDialogMessageConfirm = mBinding.tvDialogMessageConfirm
            // Visibility is decided once in create(), from whatever text the views hold at that
            // point.
            tvDialogMessageConfirm.visibility = if (tvDialogMessageConfirm.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            val tvDialogMessageCancel = mBinding.tvDialogMessageCancel
            tvDialogMessageCancel.visibility = if (tvDialogMessageCancel.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            val tvDialogMessageMessage = mBinding.tvDialogMessageMessage
            tvDialogMessageMessage.visibility = if (tvDialogMessageMessage.text.isNullOrEmpty()) View.GONE else View.VISIBLE


            mBinding.ivCloseDialog.setOnClickListener {
                dismiss()
            }

            mBinding.tvDialogMessageConfirm.clickWithTrigger {
                dismiss()
                // This runs with the application context, not an activity, which is why the intent
                // gets FLAG_ACTIVITY_NEW_TASK below.
                launchRatingPage(Utils.getApp())
            }

            mBinding.tvDialogMessageCancel.clickWithTrigger {
                dismiss()
                goToRateCallback.goToFeedback()
            }

            return super.create()
        }

        private fun launchRatingPage(
            context: Context,
            packageName: String = context.packageName
        ) {
            //set app page in market
            val appUrl = "https://play.google.com/store/apps/details?id=$packageName"
            try {
                val rateIntent = Intent(Intent.ACTION_VIEW, Uri.parse(appUrl))
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // resolveActivity returns null when nothing on the device handles the URL; in that
                // case nothing is launched and no message is shown.
                val marketFound = context.packageManager.resolveActivity(rateIntent, 0) != null
                if (marketFound) {
                    context.startActivity(rateIntent)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }

        interface GoToRateCallback {
            fun goToFeedback()
        }

        init {
            @Suppress("DEPRECATION")
            setContentView(mBinding.root)
            setWidth((ScreenUtils.getScreenWidth() * 0.8).toInt())
            setAnimStyle(BaseDialog.AnimStyle.IOS)
            setGravity(Gravity.CENTER)
        }
    }
}
