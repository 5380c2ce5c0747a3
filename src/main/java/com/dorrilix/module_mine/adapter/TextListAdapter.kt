/*
 * Shows a list of TextListEntity rows by handing each item to the data binding of the
 * module_mine_item_text_center layout, with no click handling or other per-row logic here.
 */
package com.dorrilix.module_mine.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.dorrilix.module_mine.R
import com.dorrilix.module_mine.databinding.ModuleMineItemTextCenterBinding
import com.dorrilix.module_mine.entity.TextListEntity

class TextListAdapter : BaseQuickAdapter<TextListEntity, DataBindingHolder<ModuleMineItemTextCenterBinding>>() {
    override fun onBindViewHolder(
        holder: DataBindingHolder<ModuleMineItemTextCenterBinding>,
        position: Int,
        item: TextListEntity?,
    ) {
        holder.binding.item = item
        // Executed at once so a recycled row shows the new item's text before it is drawn, not one
        // frame later.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): DataBindingHolder<ModuleMineItemTextCenterBinding> {
        return DataBindingHolder(R.layout.module_mine_item_text_center, parent)
    }
}
