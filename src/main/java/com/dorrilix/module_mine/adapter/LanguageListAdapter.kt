/*
 * Binds each LanguageBean into a centered-text row by assigning it to the layout's data-binding
 * variable. What the row shows is therefore decided by the binding expressions in the layout, not
 * by code here. Rows are created from the layout id through a data-binding holder.
 */
package com.dorrilix.module_mine.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.dorrilix.framework.utils.LanguageBean
import com.dorrilix.module_mine.R
import com.dorrilix.module_mine.databinding.ModuleMineItemLanguageTextCenterBinding

class LanguageListAdapter :
    BaseQuickAdapter<LanguageBean, DataBindingHolder<ModuleMineItemLanguageTextCenterBinding>>() {

    override fun onBindViewHolder(
        holder: DataBindingHolder<ModuleMineItemLanguageTextCenterBinding>,
        position: Int,
        item: LanguageBean?
    ) {
        holder.binding.item = item
        // Applies the new item at once rather than on the next frame, so a recycled row never
        // shows the previous language while it is being laid out.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ModuleMineItemLanguageTextCenterBinding> {
        return DataBindingHolder(R.layout.module_mine_item_language_text_center, parent)
    }
}
