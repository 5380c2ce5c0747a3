/*
 * Builds a centered confirm/cancel message dialog whose title, message, tips and two buttons live
 * in one inflated binding. Each setter writes straight into the binding views and returns the
 * builder for chaining, and click handlers are attached to the button views right away. create()
 * then reads the texts back, hides every empty view and picks one- or two-button backgrounds, so
 * all texts must be set before create() is called. A stored dismiss callback is forwarded to the
 * dialog built there.
 */
package com.dorrilix.framework.dialog

import android.app.Dialog
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ScreenUtils
import com.dorrilix.framework.R
import com.dorrilix.framework.base.BaseDialog
import com.dorrilix.framework.base.BaseDialogFragment
import com.dorrilix.framework.databinding.DialogMessgaeBinding
import com.dorrilix.framework.ext.onClick

class MessageDialog {

    class Builder(activity: FragmentActivity) : BaseDialogFragment.Builder<Builder>(activity) {
        /**
         * Inflated once per builder; every setter and create() work on these same views.
         */
        private val mBinding = DialogMessgaeBinding.inflate(LayoutInflater.from(activity))

        private var onDismissListener: (() -> Unit)? = null

        init {
            setContentView(mBinding.root)
            // Width is 80% of screen width, truncated; e.g. 1080 px gives 864.
            setWidth((ScreenUtils.getScreenWidth() * 0.8).toInt())
            setAnimStyle(BaseDialog.AnimStyle.iOS)
            setGravity(Gravity.CENTER)
        }

        /**
         * The dismiss hook made in create() reads this field only when the dialog closes, so a
         * listener set after create() is still used.
         */
        fun setOnDismissListener(listener: () -> Unit): Builder {
            this.onDismissListener = listener
            return this
        }

        fun setTitle(resId: Int): Builder {
            return setTitle(getText(resId))
        }

        fun setTitle(text: CharSequence?): Builder {
            mBinding.tvDialogMessageTitle.text = text
            return this
        }

        fun setMessage(resId: Int): Builder {
            return setMessage(getText(resId))
        }

        fun setMessage(text: CharSequence?): Builder {
            mBinding.tvDialogMessageMessage.text = text
            return this
        }

        /**
         * Any call, even with null text, makes the tips view visible, and create() never hides it.
         */
        fun setTips(text: CharSequence?): Builder {
            mBinding.tvDialogMessageTips.visibility = View.VISIBLE
            mBinding.tvDialogMessageTips.text = text
            return this
        }


        /**
         * Takes a Gravity value such as Gravity.CENTER for the message text.
         */
        fun setMessageAlign(align: Int): Builder {
            mBinding.tvDialogMessageMessage.gravity = align
            return this
        }

        fun setTips(resId: Int): Builder {
            return setTips(getText(resId))
        }

        fun setCancelTextBold(isBold: Boolean): Builder {
            // Keeps the current font family and only switches its style, so a custom font survives
            // toggling bold.
            val typeface = mBinding.tvDialogMessageCancel.typeface
            if (isBold) {
                mBinding.tvDialogMessageCancel.setTypeface(typeface, Typeface.BOLD)
            } else {
                mBinding.tvDialogMessageCancel.setTypeface(typeface, Typeface.NORMAL)
            }
            return this
        }

        fun setConfirmTextBold(isBold: Boolean): Builder {
            val typeface = mBinding.tvDialogMessageConfirm.typeface
            if (isBold) {
                mBinding.tvDialogMessageConfirm.setTypeface(typeface, Typeface.BOLD)
            } else {
                mBinding.tvDialogMessageConfirm.setTypeface(typeface, Typeface.NORMAL)
            }
            return this
        }

        fun setCancel(resId: Int): Builder {
            return setCancel(getText(resId))
        }

        fun setCancel(text: CharSequence?): Builder {
            mBinding.tvDialogMessageCancel.text = text
            return this
        }

        fun setConfirm(resId: Int): Builder {
            return setConfirm(getText(resId))
        }

        fun setConfirm(text: CharSequence?): Builder {
            mBinding.tvDialogMessageConfirm.text = text
            return this
        }

        fun setConfirmTxtColor(resId: Int): Builder {
            mBinding.tvDialogMessageConfirm.setTextColor(getColor(resId))
            return this
        }

        fun setCancelTextColor(resId: Int): Builder {
            mBinding.tvDialogMessageCancel.setTextColor(getColor(resId))
            return this
        }

        /**
         * The lambda reads dialog when the button is clicked, not when this is called, so the
         * handler gets the dialog as it is at click time.
         */
        fun setonConfirmListener(onConfirm: (Dialog) -> Unit): Builder {
            mBinding.tvDialogMessageConfirm.onClick {
                onConfirm(dialog)
            }
            return this
        }

        fun setonCancelListener(onCancel: (Dialog) -> Unit): Builder {
            mBinding.tvDialogMessageCancel.onClick {
                onCancel(dialog)
            }
            return this
        }

        override fun create(): BaseDialog {
            val dialog = super.create()
            // Button layout is decided from text: with confirm empty, confirm and its divider are
            // hidden and cancel gets the one-button background; otherwise cancel is drawn as the
            // left half.
            val isConfirmEmpty = mBinding.tvDialogMessageConfirm.text.isNullOrEmpty()
            mBinding.tvDialogMessageConfirm.visibility = if (isConfirmEmpty) View.GONE else View.VISIBLE
            mBinding.vDialogMessageLine.visibility = if (isConfirmEmpty) View.GONE else View.VISIBLE
            mBinding.tvDialogMessageCancel.setBackgroundResource(if (isConfirmEmpty) R.drawable.dialog_message_one_button else R.drawable.dialog_message_left_button)
            // Empty cancel hides cancel and its divider and gives confirm the one-button
            // background; with both texts present each button keeps its half background.
            val isCanelEmpty = mBinding.tvDialogMessageCancel.text.isNullOrEmpty()
            mBinding.tvDialogMessageCancel.visibility = if (isCanelEmpty) View.GONE else View.VISIBLE
            mBinding.vDialogMessageLine.visibility = if (isCanelEmpty) View.GONE else View.VISIBLE
            mBinding.tvDialogMessageConfirm.setBackgroundResource(if (isCanelEmpty) R.drawable.dialog_message_one_button else R.drawable.dialog_message_right_button)

            // Title and message collapse when empty, so a dialog without a title needs no layout
            // change.
            val isTitleEmpty = mBinding.tvDialogMessageTitle.text.isNullOrEmpty()
            mBinding.tvDialogMessageTitle.visibility = if (isTitleEmpty) View.GONE else View.VISIBLE
            val isMessageEmpty = mBinding.tvDialogMessageMessage.text.isNullOrEmpty()
            mBinding.tvDialogMessageMessage.visibility = if (isMessageEmpty) View.GONE else View.VISIBLE
            // Wraps the stored callback so a null listener makes dismissal a no-op here.
            dialog.setOnDismissListener { onDismissListener?.invoke() }
            return dialog
        }
    }
}
