/*
 * Single-choice adapter for PaperSize rows. Each item's selected flag marks the choice, and
 * selectedPos tracks its index. The index is reset on every submitList, then rebuilt when a
 * selected row is bound or when selected() moves the choice. getSelectedItem reads through that
 * index, so it returns null until the selected row has been bound or chosen.
 */
package com.dorrilix.module_main.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.dorrilix.module_main.R
import com.dorrilix.module_main.bean.PaperSize
import com.dorrilix.module_main.databinding.ModuleMainDialogItemPaperSizeBinding

class PaperSizeAdapter :
    BaseQuickAdapter<PaperSize, DataBindingHolder<ModuleMainDialogItemPaperSizeBinding>>() {
    private var selectedPos = -1

    override fun onBindViewHolder(
        holder: DataBindingHolder<ModuleMainDialogItemPaperSizeBinding>,
        position: Int,
        item: PaperSize?
    ) {
        holder.binding.item = item
        holder.binding.executePendingBindings()
        if (item != null && item.selected) {
            selectedPos = position
        }
    }

    /**
     * The bounds check keeps -1, or an index left over from a longer list, from throwing.
     */
    fun getSelectedItem(): PaperSize? {
        if (selectedPos >= 0 && selectedPos < items.size) {
            return items[selectedPos]
        }
        return null
    }

    /**
     * Example: with item 2 selected, selected(4) clears item 2, marks item 4 and redraws both.
     * Calling selected(4) again returns at once.
     */
    fun selected(position: Int) {
        if (selectedPos == position) return
        if (selectedPos >= 0 && selectedPos < items.size) {
            items[selectedPos].selected = false
            notifyItemChanged(selectedPos)
        }
        if (position >= 0 && position < items.size) {
            items[position].selected = true
            notifyItemChanged(position)
        }
        selectedPos = position
    }

    override fun submitList(list: List<PaperSize>?) {
        // Cleared before the new list is shown, because the old index may not exist in it or may
        // point to a different size.
        this.selectedPos = -1
        super.submitList(list)
    }

    /**
     * 创建 ViewHolder
     */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ModuleMainDialogItemPaperSizeBinding> {
        return DataBindingHolder<ModuleMainDialogItemPaperSizeBinding>(R.layout.module_main_dialog_item_paper_size, parent);
    }

}
