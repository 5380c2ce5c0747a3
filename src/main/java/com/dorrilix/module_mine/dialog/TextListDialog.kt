/*
 * Shows a bottom sheet with a vertical list of text rows and a cancel button. setList fills a
 * lazily created adapter that create() later attaches to the RecyclerView, so the list can be
 * given before the view exists. Tapping a row dismisses the sheet and passes that row's content
 * and position to the ItemCallback, which must be set before any tap.
 */
package com.dorrilix.module_mine.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrilix.framework.R
import com.dorrilix.framework.base.BaseDialog
import com.dorrilix.framework.base.BaseDialogFragment
import com.dorrilix.module_mine.adapter.TextListAdapter
import com.dorrilix.module_mine.databinding.ModuleMineDialogTextListBinding
import com.dorrilix.module_mine.entity.TextListEntity
import com.dorrilix.network.log.LogUtil

class TextListDialog {
    class Builder(activity: FragmentActivity) :
        BaseDialogFragment.Builder<Builder>(activity) {
        /**
         * Lazy, so setList and initList work on the same single adapter regardless of which runs
         * first.
         */
        private val textListAdapter: TextListAdapter by lazy { TextListAdapter() }
        /**
         * Lateinit; a row tap before setItemCallback throws UninitializedPropertyAccessException.
         */
        private lateinit var itemCallback: ItemCallback
        private val mBinding = ModuleMineDialogTextListBinding.inflate(
            LayoutInflater.from(activity)
        )

        init {
            mBinding.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setContentView(mBinding.root)
            setAnimStyle(R.style.BottomAnimStyle)
            setGravity(Gravity.BOTTOM)
        }

        //设置 列表
        fun setList(list: List<TextListEntity>): Builder {
            // Works before create(), since the adapter keeps the list until it is attached in
            // initList.
            textListAdapter.submitList(list)
            return this
        }

        fun setItemCallback(itemCallback: ItemCallback): Builder {
            this.itemCallback = itemCallback
            return this
        }

        override fun create(): BaseDialog {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            // The cancel button's background is set here in code.
            mBinding.btnCancel.setBackgroundResource(R.drawable.shape_ffffff_radius_8)

            mBinding.btnCancel.setOnClickListener {
                dismiss()
            }
            // The list is wired before the base dialog is built.
            initList()
            return super.create()
        }

        private fun initList() {
            mBinding.rvTextList.apply {
                layoutManager = LinearLayoutManager(this@Builder.context).apply {
                    this.orientation = RecyclerView.VERTICAL
                }
            }
            mBinding.rvTextList.adapter = textListAdapter
            textListAdapter.setOnItemClickListener { adapter, view, i ->
                dismiss()
                val item = adapter.getItem(i)
                // toString() on a null item or content yields the text "null", so content is never
                // null.
                val content = item?.content.toString()
                LogUtil.d("选中了 第 $i 项，内容：$content")
                itemCallback.onCallback(content, i)
            }
        }

        /**
         * Receives the tapped row's content and its adapter position.
         */
        interface ItemCallback {
            fun onCallback(content: String, position: Int)
        }
    }
}
