/*
 * Lists in-app products by assigning each InAppProductBean to the item layout's data-binding
 * variable, so the layout's expressions choose the text shown. View holders are built from the
 * layout id.
 */
package com.dorrilix.module_mine.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.dorrilix.module_mine.R
import com.dorrilix.module_mine.databinding.ModuleMineItemMbeansBinding
import com.dorrilix.module_mine.entity.InAppProductBean

class MBeansAdapter :
    BaseQuickAdapter<InAppProductBean, DataBindingHolder<ModuleMineItemMbeansBinding>>() {

    override fun onBindViewHolder(
        holder: DataBindingHolder<ModuleMineItemMbeansBinding>,
        position: Int,
        item: InAppProductBean?
    ) {
        holder.binding.item = item
        // Flushes the binding at once so the row shows this product before it is measured and
        // drawn.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ModuleMineItemMbeansBinding> {
        return DataBindingHolder(R.layout.module_mine_item_mbeans, parent)
    }
}
