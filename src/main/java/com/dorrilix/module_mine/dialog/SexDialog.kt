/*
 * Shows a centred-animation sheet with four rows and tick icons for picking a sex code, where 1 is
 * male, 2 female, 3 other and 0 not telling. setContent stores the starting code, create() draws
 * its tick and wires each row to selectItem, which stores the code and shows only that row's tick.
 * Confirm dismisses the sheet and then passes the current code to the SexSelectCallback, which
 * must be set before that tap.
 */
package com.dorrilix.module_mine.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dorrilix.framework.R
import com.dorrilix.framework.base.BaseDialog
import com.dorrilix.framework.base.BaseDialogFragment
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.module_mine.databinding.ModuleMineDialogSexBinding

class SexDialog : DialogFragment() {
    class Builder(activity: FragmentActivity) :
        BaseDialogFragment.Builder<Builder>(activity) {
        private lateinit var sexSelectCallback: SexSelectCallback
        private val mBinding = ModuleMineDialogSexBinding.inflate(
            LayoutInflater.from(activity)
        )
        /**
         * Default 4 matches none of the four codes, so unless setContent is called no tick is
         * changed from the layout's own state and confirm reports 4.
         */
        private var nameIndex = 4
        private val male = 1
        private val female = 2
        private val other = 3
        private var notTelling = 0

        init {
            mBinding.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setContentView(mBinding.root)
            setAnimStyle(R.style.IOSAnimStyle)
        }

        /**
         * Only takes effect if called before create(), which reads nameIndex once to draw the
         * starting tick.
         */
        fun setContent(nameIndex: Int): Builder {
            this.nameIndex = nameIndex
            return this
        }

        override fun create(): BaseDialog {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            // For example, setContent(2) before create() shows only ivTick2 when the sheet opens.
            selectItem(nameIndex)
            mBinding.llMale.clickWithTrigger {
                selectItem(male)
            }
            mBinding.llFemale.clickWithTrigger {
                selectItem(female)
            }
            mBinding.llOthers.clickWithTrigger {
                selectItem(other)
            }
            mBinding.llNotTelling.clickWithTrigger {
                selectItem(notTelling)
            }
            mBinding.ivClose.clickWithTrigger {
                dismiss()
            }
            mBinding.ivConfirm.clickWithTrigger {
                dismiss()
                // Reports nameIndex as last stored, so with no tap it is the starting value, even
                // one outside 0 to 3.
                sexSelectCallback.chooseItem(nameIndex)
            }
            // The base dialog is built only after every click is wired.
            return super.create()
        }

        /**
         * The code is stored even when it matches no row; in that case no tick visibility changes.
         */
        private fun selectItem(pos: Int) {
            nameIndex = pos
            if (pos == male) {
                mBinding.ivTick1.visibility = View.VISIBLE
                mBinding.ivTick2.visibility = View.GONE
                mBinding.ivTick3.visibility = View.GONE
                mBinding.ivTick4.visibility = View.GONE
            } else if (pos == female) {
                mBinding.ivTick1.visibility = View.GONE
                mBinding.ivTick2.visibility = View.VISIBLE
                mBinding.ivTick3.visibility = View.GONE
                mBinding.ivTick4.visibility = View.GONE
            } else if (pos == other) {
                mBinding.ivTick1.visibility = View.GONE
                mBinding.ivTick2.visibility = View.GONE
                mBinding.ivTick3.visibility = View.VISIBLE
                mBinding.ivTick4.visibility = View.GONE
            } else if (pos == notTelling) {
                mBinding.ivTick1.visibility = View.GONE
                mBinding.ivTick2.visibility = View.GONE
                mBinding.ivTick3.visibility = View.GONE
                mBinding.ivTick4.visibility = View.VISIBLE
            }
        }

        fun setSexSelectCallback(sexSelectCallback: SexSelectCallback): Builder {
            this.sexSelectCallback = sexSelectCallback
            return this
        }

        interface SexSelectCallback {
            fun chooseItem(nameIndex: Int)
        }
    }
}
