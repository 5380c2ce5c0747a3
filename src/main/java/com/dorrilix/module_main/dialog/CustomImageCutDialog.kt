/*
 * Builds a full-width dialog anchored at the bottom of the screen, where the user picks a grid of
 * 1 to 4 rows by 1 to 4 columns, starting at 2 by 2. Each plus or minus tap changes the shared row
 * or column counter and clamps it. It then refreshes which buttons stay enabled and swaps the
 * preview image for the matching mipmap. Confirming hands the final row and column to the
 * registered OnSelectedListener and closes the dialog, while cancelling closes it with no
 * callback. create() wires these listeners and fills the first labels before handing off to the
 * base builder.
 */
package com.dorrilix.module_main.dialog

import android.view.Gravity
import android.view.LayoutInflater
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dorrilix.framework.R
import com.dorrilix.framework.base.BaseDialog
import com.dorrilix.framework.base.BaseDialogFragment
import com.dorrilix.module_main.databinding.ModuleMainCustomImageCutDialogBinding
import androidx.fragment.app.FragmentActivity

class CustomImageCutDialog {

    class Builder(activity: FragmentActivity) : BaseDialogFragment.Builder<Builder?>(activity) {
        private val mBinding = ModuleMainCustomImageCutDialogBinding.inflate(LayoutInflater.from(activity))
        /**
         * The init block below runs after these initializers and sets both counts to 2, so every
         * dialog opens at 2 by 2.
         */
        private var currentRow = 0
        private var currentColumn = 0
        private var onSelectedListener: OnSelectedListener? = null

        fun setSelectedListener(listener: OnSelectedListener): Builder {
            onSelectedListener = listener
            return this
        }

        override fun create(): BaseDialog {
            mBinding.apply {
                ivCancel.setOnClickListener {
                    dismiss();
                }

                ivConfirm.setOnClickListener {
                    // The listener is optional, so without one, confirming only dismisses.
                    onSelectedListener?.onSelected(currentRow, currentColumn)
                    dismiss();
                }
                ivMinusRow.setOnClickListener {
                    // The count is decremented and then clamped so it stays at least 1: at 1 it
                    // drops to 0 and is put back to 1.
                    currentRow--
                    if (currentRow < 1) {
                        currentRow = 1
                    }
                    updateUi()
                    showCutPreview(currentRow, currentColumn)
                }
                ivAddRow.setOnClickListener {
                    // The count is clamped at 4: tapping at 4 gives 5, which is reset to 4, so the
                    // preview stays tattoo_cut_icon_4_<column>.
                    currentRow++
                    if (currentRow > 4) {
                        currentRow = 4
                    }
                    updateUi()
                    showCutPreview(currentRow, currentColumn)
                }
                ivMinusColumn.setOnClickListener {
                    currentColumn--
                    if (currentColumn < 1) {
                        currentColumn = 1
                    }
                    updateUi()
                    showCutPreview(currentRow, currentColumn)
                }
                ivAddColumn.setOnClickListener {
                    currentColumn++
                    if (currentColumn > 4) {
                        currentColumn = 4
                    }
                    updateUi()
                    showCutPreview(currentRow, currentColumn)
                }
            }

            init()

            return super.create()
        }

        /**
         * Each button is disabled at its bound, plus at 4 and minus at 1, which keeps both counts
         * within 1 to 4.
         */
        private fun updateUi() {
            mBinding.apply {
                ivAddColumn.isEnabled = currentColumn < 4
                ivAddRow.isEnabled = currentRow < 4
                ivMinusColumn.isEnabled = currentColumn > 1
                ivMinusRow.isEnabled = currentRow > 1
            }
        }

        private fun init() {
            showCutPreview(currentRow, currentColumn)
            mBinding.tvRow.text = currentRow.toString()
            mBinding.tvColumn.text = currentColumn.toString()
        }

        private fun showCutPreview(row: Int, colum: Int) {
            mBinding.tvRow.text = row.toString()
            mBinding.tvColumn.text = colum.toString()

            // The mipmap is looked up by a name built from the counts, e.g. 3 rows and 2 columns
            // gives tattoo_cut_icon_3_2. An id of 0 means no such resource exists, so the previous
            // image stays.
            val resId = ResourceUtils.getMipmapIdByName("tattoo_cut_icon_${row}_$colum")
            if (resId != 0) {
                mBinding.ivPreview.setImageResource(resId)
            }
        }

        init {
            @Suppress("DEPRECATION")
            setContentView(mBinding.root)
            setWidth(ScreenUtils.getScreenWidth())
            setAnimStyle(R.style.BottomAnimStyle)
            setGravity(Gravity.BOTTOM)

            currentRow = 2
            currentColumn = 2
        }
    }

    /**
     * Receives the confirmed row and column, each within 1 to 4.
     */
    interface OnSelectedListener {
        fun onSelected(row: Int, colum: Int)
    }
}
