/*
 * Single-choice list adapter for BigImageCutItem rows. Each item's isSelect flag is the source of
 * truth, and selectedPos caches the row index for selected(). The index is learned either when a
 * selected row is bound or when selected() moves the choice. selected() clears the old row, marks
 * the new one and notifies both, so onBindViewHolder redraws them with the active or inactive
 * background.
 */
package com.dorrilix.module_main.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.dorrilix.module_main.R
import com.dorrilix.module_main.bean.BigImageCutItem
import com.dorrilix.module_main.databinding.ModuleMainBigImageCutAdapterBinding

class BigImageCutAdapter :
    BaseQuickAdapter<BigImageCutItem, DataBindingHolder<ModuleMainBigImageCutAdapterBinding>>() {

    /**
     * -1 means no known selection. The value is only as current as the last selected row bound or
     * the last selected() call.
     */
    private var selectedPos = -1

    override fun onBindViewHolder(
        holder: DataBindingHolder<ModuleMainBigImageCutAdapterBinding>,
        position: Int,
        item: BigImageCutItem?
    ) {
        holder.binding.bigImageCutData = item
        holder.binding.executePendingBindings()
        if (item?.isSelect == true){
            holder.binding.clBg.background = context.getDrawable(R.drawable.module_main_big_image_cut_item_active)
        }else{
            holder.binding.clBg.background = context.getDrawable(R.drawable.module_main_big_image_cut_item_inactive)
        }
        // Recording the index at bind time lets selected() clear a selection that arrived already
        // set in the submitted data.
        if (item?.isSelect == true) {
            selectedPos = position
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ModuleMainBigImageCutAdapterBinding> {
        return DataBindingHolder(R.layout.module_main_big_image_cut_adapter, parent)
    }

    fun selected(position: Int) {
        if (selectedPos == position)
            return
        if (selectedPos >= 0 && selectedPos < items.size) {
            items[selectedPos].isSelect = false
            notifyItemChanged(selectedPos)
        }
        if (position >= 0 && position < items.size) {
            items[position].isSelect = true
            notifyItemChanged(position)
        }
        if (position == -1 && selectedPos >= 0 && selectedPos < items.size){
            items[selectedPos].isSelect = false
            notifyItemChanged(selectedPos)
        }
        // Storing -1 leaves no row selected. An out-of-range position is stored too, so the next
        // call clears nothing.
        selectedPos = position
    }

}
