/*
 * Builds a centred text-input dialog through a chained Builder that inflates its layout at
 * construction. Most setters write straight into the bound views. create() then reads those views
 * to decide which buttons, divider and title to show, and which background shapes the buttons get.
 * It also attaches an input watcher before handing off to the base builder. Button texts and the
 * title must therefore be set before create() is called to affect the layout.
 */
package com.dorrilix.framework.dialog

import android.app.Dialog
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ScreenUtils
import com.dorrilix.framework.R
import com.dorrilix.framework.base.BaseDialog
import com.dorrilix.framework.base.BaseDialogFragment
import com.dorrilix.framework.databinding.DialogEditMessageBinding
import com.dorrilix.framework.ext.onClick

/**
 * 编辑内容弹框
 */
class EditDialog {
    /**
     * Builder passes itself as the type parameter so the base builder's chained setters return
     * this concrete type.
     */
    class Builder(activity: FragmentActivity) : BaseDialogFragment.Builder<Builder>(activity) {

        /**
         * Inflated eagerly so every setter can write to the views before create() runs.
         */
        private val mBinding = DialogEditMessageBinding.inflate(LayoutInflater.from(activity))

        init {
            setContentView(mBinding.root)
            // Width is 80% of the screen, truncated; for example, a 1080 px screen gives 864 px.
            setWidth((ScreenUtils.getScreenWidth() * 0.8).toInt())
            setAnimStyle(BaseDialog.AnimStyle.IOS)
            setGravity(Gravity.CENTER)
        }

        /**
         * 设置标题
         */
        fun setTitle(resId: Int): Builder {
            // Resolves the resource through getText and delegates to the CharSequence overload.
            return setTitle(getText(resId))
        }

        fun setTitle(text: CharSequence): Builder {
            mBinding.tvDialogMessageTitle.setText(text)
            return this
        }

        /**
         * 设置输入提示
         */
        fun setEditHint(text: String): Builder {
            mBinding.etDialogMessageMessage.setHint(text)
            return this
        }

        /**
         * 设置输入最大长度
         */
        fun setEditMaxLength(maxLength: Int): Builder {
            // Replaces every existing input filter with a single length filter; for example, a
            // value of 20 stops typing at 20 characters.
            val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
            mBinding.etDialogMessageMessage.setFilters(filters)
            return this
        }

        /**
         * 获取输入内容
         */
        fun getEditHint(): String {
            // Returns the current typed text of the input field, not its hint.
            return mBinding.etDialogMessageMessage.getText().toString()
        }

        /**
         * 设置输入内容
         */
        fun setEditText(content: String): Builder {
            // Wraps the string in an Editable from the shared factory before placing it in the
            // field.
            val factory = Editable.Factory.getInstance()
            val editable = factory.newEditable(content)
            mBinding.etDialogMessageMessage.setText(editable)
            return this
        }

        /**
         * 设置取消按钮文本
         */
        fun setCancel(resId: Int): Builder {
            return setCancel(getText(resId))
        }

        fun setCancel(text: CharSequence): Builder {
            mBinding.tvDialogMessageCancel.setText(text)
            return this
        }

        /**
         * 设置确定按钮文本
         */
        fun setConfirm(resId: Int): Builder {
            return setConfirm(getText(resId))
        }

        fun setConfirm(text: CharSequence): Builder {
            mBinding.tvDialogMessageConfirm.setText(text)
            return this
        }

        /**
         * 设置确定按钮文本颜色
         */
        fun setConfirmTxtColor(resId: Int): Builder {
            mBinding.tvDialogMessageConfirm.setTextColor(getColor(resId))
            return this
        }

        /**
         * 设置取消按钮文本颜色
         */
        fun setCancelTextColor(resId: Int): Builder {
            mBinding.tvDialogMessageCancel.setTextColor(getColor(resId))
            return this
        }

        /**
         * 设置确定按钮点击事件
         */
        fun setonConfirmListener(onConfirm: OnCallback): Builder {
            // Passes the builder's dialog and the untrimmed input text. Nothing here dismisses the
            // dialog, so the callback must do that itself if needed.
            mBinding.tvDialogMessageConfirm.onClick {
                onConfirm.onConfirmCallback(dialog, mBinding.etDialogMessageMessage.text.toString())
            }
            return this
        }

        /**
         * 设置取消按钮点击事件
         */
        fun setonCancelListener(onCancel: (Dialog?) -> Unit): Builder {
            // Hands the builder's dialog to the callback; closing it is left to the caller.
            mBinding.tvDialogMessageCancel.onClick {
                onCancel(dialog)
            }
            return this
        }

        /**
         * Decides the layout from the current button texts. With both texts present, the buttons
         * get the left and right shapes and the divider shows. With only the cancel text present,
         * confirm and the divider are hidden and cancel takes the single-button shape.
         */
        override fun create(): BaseDialog {
            val confirmEmpty = mBinding.tvDialogMessageConfirm.text.isNullOrEmpty()

            mBinding.tvDialogMessageConfirm.visibility =
                if (confirmEmpty) View.GONE else View.VISIBLE
            mBinding.vDialogMessageLine.visibility = if (confirmEmpty) View.GONE else View.VISIBLE
            mBinding.tvDialogMessageCancel.setBackgroundResource(
                if (confirmEmpty) R.drawable.dialog_message_one_button
                else R.drawable.dialog_message_left_button
            )

            // Mirror of the confirm check: an empty cancel text hides cancel and the divider and
            // gives confirm the single-button shape.
            val cancelEmpty = mBinding.tvDialogMessageCancel.text.isNullOrEmpty()
            mBinding.tvDialogMessageCancel.visibility =
                if (cancelEmpty) View.GONE else View.VISIBLE
            mBinding.vDialogMessageLine.visibility = if (cancelEmpty) View.GONE else View.VISIBLE
            mBinding.tvDialogMessageConfirm.setBackgroundResource(
                if (cancelEmpty) R.drawable.dialog_message_one_button
                else R.drawable.dialog_message_right_button
            )

            val titleEmpty = mBinding.tvDialogMessageTitle.text.isNullOrEmpty()
            mBinding.tvDialogMessageTitle.visibility = if (titleEmpty) View.GONE else View.VISIBLE

            // Dims confirm to 0.6 alpha whenever the trimmed input is empty; for example, "   "
            // counts as empty. Only the alpha changes, so the confirm click still fires.
            mBinding.etDialogMessageMessage.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val input = s?.toString()?.trim()
                    if (TextUtils.isEmpty(input)) {
                        mBinding.tvDialogMessageConfirm.alpha = 0.6f
                    } else {
                        mBinding.tvDialogMessageConfirm.alpha = 1f
                    }
                }
            })
            // The base builder produces the dialog only after all the view adjustments above are
            // in place.
            return super.create()
        }
    }
}
