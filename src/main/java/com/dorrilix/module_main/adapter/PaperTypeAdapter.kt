/*
 * Single-choice adapter for PaperAttribute rows. Each item's selected flag marks the choice, and
 * selectedPos caches its index for selected() and getSelectedItem(). selected() clears the old
 * flag, sets the new one and notifies both rows so they rebind.
 */
package com.dorrilix.module_main.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.dorrilix.module_main.R
import com.dorrilix.module_main.bean.PaperAttribute
import com.dorrilix.module_main.databinding.ModuleMainDialogItemPaperTypeBinding

class PaperTypeAdapter : BaseQuickAdapter<PaperAttribute, DataBindingHolder<ModuleMainDialogItemPaperTypeBinding>>() {
    private var selectedPos = -1

    override fun submitList(list: List<PaperAttribute>?) {
        // Seeded from the first flagged item, so getSelectedItem works before any row is bound.
        // Example: flags [false, true, true] give 1. No flag, or a null list, gives -1.
        selectedPos = list?.indexOfFirst { it.selected } ?: -1
        super.submitList(list)
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<ModuleMainDialogItemPaperTypeBinding>,
        position: Int,
        item: PaperAttribute?,
    ) {
        holder.binding.item = item
        holder.binding.executePendingBindings()
        // If the data flags more than one item, binding a later flagged row moves selectedPos to
        // it.
        item?.run {
            if (selected) {
                selectedPos = position
            }
        }
    }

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

    fun getSelectedItem(): PaperAttribute? {
        // 0..<size is empty for an empty list, so -1 or a stale index returns null.
        if (selectedPos in 0..<items.size) {
            return items[selectedPos]
        }
        return null
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): DataBindingHolder<ModuleMainDialogItemPaperTypeBinding> {
        return DataBindingHolder(R.layout.module_main_dialog_item_paper_type, parent)
    }
}
