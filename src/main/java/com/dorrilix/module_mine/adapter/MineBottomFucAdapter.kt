/*
 * Shows BottomFuncInfoBean items, one per row, in a single data-binding layout, so every visual
 * detail of a row comes from that layout's binding expressions.
 */
package com.dorrilix.module_mine.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.dorrilix.module_mine.R
import com.dorrilix.module_mine.databinding.ModuleMineItemBottomFuncBinding
import com.dorrilix.module_mine.entity.BottomFuncInfoBean

class MineBottomFucAdapter:
    BaseQuickAdapter<BottomFuncInfoBean,DataBindingHolder<ModuleMineItemBottomFuncBinding>>() {
    override fun onBindViewHolder(holder: DataBindingHolder<ModuleMineItemBottomFuncBinding>, position: Int, item: BottomFuncInfoBean?) {
        // executePendingBindings applies the new item at once instead of on the next frame, so a
        // recycled row does not briefly show its previous item.
        holder.binding.item = item
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DataBindingHolder<ModuleMineItemBottomFuncBinding> {
        return DataBindingHolder(R.layout.module_mine_item_bottom_func, parent)
    }
}
