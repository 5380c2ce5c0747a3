/*
 * Shows a bottom-anchored, cancelable list of languages taken from LanguageUtils and applies the
 * one the user taps. The Builder inflates the layout in its constructor. create() then wires the
 * cancel button and calls initList(), which binds the adapter and submits the current language
 * list. A tap sets the selection by code across LanguageUtils.getLanguageList(), passes every
 * entry to setAppLanguageCode, dismisses the dialog and reports the chosen bean through
 * ItemCallback, so setItemCallback must run before the user can tap.
 */
package com.dorrilix.module_mine.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.dorrilix.framework.R
import com.dorrilix.framework.base.BaseDialog
import com.dorrilix.framework.base.BaseDialogFragment
import com.dorrilix.framework.utils.LanguageBean
import com.dorrilix.framework.utils.LanguageUtils
import com.dorrilix.lib_base_res.R as PRS
import com.dorrilix.module_mine.adapter.LanguageListAdapter
import com.dorrilix.module_mine.databinding.ModuleMineDialogTextListBinding
import com.dorrilix.network.log.LogUtil

/**
 * 语言列表弹窗
 */
class LanguageListDialog {

    class Builder(activity: FragmentActivity) : BaseDialogFragment.Builder<Builder?>(activity) {

        /**
         * The init block reads this property, and Kotlin runs property initializers and init
         * blocks in source order, so it has to stay above init.
         */
        private val mBinding: ModuleMineDialogTextListBinding =
            ModuleMineDialogTextListBinding.inflate(
                LayoutInflater.from(
                    activity
                )
            )

        init {
            // Full width with the height wrapping the list, so the bottom sheet grows only as tall
            // as its content.
            mBinding.getRoot().layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setContentView(mBinding.getRoot())
            setAnimStyle(R.style.BottomAnimStyle)
            setGravity(Gravity.BOTTOM)
        }

        private val languageListAdapter: LanguageListAdapter by lazy {
            LanguageListAdapter()
        }

        /**
         * Whatever is submitted here is replaced by LanguageUtils.getLanguageList() when create() runs
         * initList().
         */
        fun setList(list: List<LanguageBean>): Builder {
            languageListAdapter.submitList(list)
            return this
        }

        override fun create(): BaseDialog {
            val dialog: BaseDialog? = super.create()
            setCancelable(true)
            setCanceledOnTouchOutside(true)

            mBinding.btnCancel.setBackgroundResource(R.drawable.shape_ffffff_radius_8)

            mBinding.btnCancel.setOnClickListener {
                dismiss()
            }

            mBinding.btnCancel.text = getString(PRS.string.common_cancel)

            initList()
            return dialog!!
        }

        private fun initList() {
            mBinding.rvTextList.layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            mBinding.rvTextList.adapter = languageListAdapter

            // Selection is rebuilt from the code field, not the position: with codes [en, zh] and
            // a tap on zh, en gets isSelect=false and zh gets true, and both entries go to
            // setAppLanguageCode in list order.
            languageListAdapter.setOnItemClickListener { adapter, view, position ->
                val bean: LanguageBean = adapter.getItem(position) as LanguageBean

                //App设置语言环境
                LanguageUtils.getLanguageList().forEach {
                    if (it.code == bean.code) {
                        it.isSelect = true
                        LogUtil.d("选中了 语言:${it.text} - code:${it.code}  ${it.isSelect}")

                        LanguageUtils.setAppLanguageCode(it)
                    } else {
                        it.isSelect = false
                        LanguageUtils.setAppLanguageCode(it)
                    }
                }

                // Dismisses before the callback runs; itemCallback is lateinit, so a tap without a
                // prior setItemCallback throws UninitializedPropertyAccessException.
                dismiss()
                itemCallback.onCallback(bean, position)
            }
            languageListAdapter.submitList(LanguageUtils.getLanguageList())
        }

        private lateinit var itemCallback: ItemCallback

        fun setItemCallback(itemCallback: ItemCallback): Builder {
            this.itemCallback = itemCallback
            return this
        }

        interface ItemCallback {
            fun onCallback(
                content: LanguageBean,
                position: Int
            )
        }
    }


}
