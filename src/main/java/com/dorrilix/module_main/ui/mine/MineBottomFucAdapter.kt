/*
 * Renders BottomFuncInfoBean entries through data binding: each holder inflates the bottom
 * function item layout, and each bind sets the binding's item variable.
 */
package com.dorrilix.module_main.ui.mine

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.dorrilix.module_main.R
import com.dorrilix.module_main.databinding.ModuleMainItemMineBottomFuncBinding

class MineBottomFucAdapter :
    BaseQuickAdapter<BottomFuncInfoBean, DataBindingHolder<ModuleMainItemMineBottomFuncBinding>>() {
    override fun onBindViewHolder(
        holder: DataBindingHolder<ModuleMainItemMineBottomFuncBinding>,
        position: Int,
        item: BottomFuncInfoBean?
    ) {
        holder.binding.item = item
        // Applying the pending bindings at once keeps a recycled row from briefly showing the
        // previous item's values before the next frame.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ModuleMainItemMineBottomFuncBinding> {
        return DataBindingHolder(R.layout.module_main_item_mine_bottom_func, parent)
    }
}
