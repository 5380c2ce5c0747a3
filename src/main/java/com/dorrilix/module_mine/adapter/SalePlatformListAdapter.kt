/*
 * Shows sale platform options from InfoBean items. Each row has a check icon driven by isSelect
 * and a tvOthers view shown only on the row whose id matches SalePlatformEnum.Other.id. This
 * adapter never changes isSelect, so callers update the items and rebind.
 */
package com.dorrilix.module_mine.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.dorrilix.module_mine.R
import com.dorrilix.module_mine.databinding.ModuleMineItemSalePlatformBinding
import com.dorrilix.module_mine.entity.SalePlatformEnum
import com.dorrilix.module_mine.net.resp.InfoBean

class SalePlatformListAdapter :
    BaseQuickAdapter<InfoBean, DataBindingHolder<ModuleMineItemSalePlatformBinding>>() {
    override fun onBindViewHolder(
        holder: DataBindingHolder<ModuleMineItemSalePlatformBinding>,
        position: Int,
        item: InfoBean?
    ) {
        holder.binding.item = item
        holder.binding.executePendingBindings()
        item?.let {
            if (it.isSelect) {
                holder.binding.ivSelected.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the icon's space, so selected and unselected rows keep the same
                // layout.
                holder.binding.ivSelected.visibility = View.INVISIBLE
            }
            // GONE removes the view's space on every row except Other.
            holder.binding.tvOthers.visibility =
                if (it.id == SalePlatformEnum.Other.id) View.VISIBLE else View.GONE
        }

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ModuleMineItemSalePlatformBinding> {
        return DataBindingHolder(R.layout.module_mine_item_sale_platform, parent)
    }
}
