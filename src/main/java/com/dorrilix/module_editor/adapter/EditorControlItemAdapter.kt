/*
 * Binds EditorControlItem objects into a data-bound row layout and tracks one selected index. The
 * layout reads each item through its binding variable. selected and resetActiveState change
 * isActive on items and refresh only the affected rows, so the bound views follow the new state.
 */
package com.dorrilix.module_editor.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.dorrilix.module_editor.R
import com.dorrilix.module_editor.bean.EditorControlItem
import com.dorrilix.module_editor.databinding.ModuleEditorEditorControlItemBinding

/**
 * @Classname EditorControlItemAdapter
 */
class EditorControlItemAdapter : BaseQuickAdapter<EditorControlItem, DataBindingHolder<ModuleEditorEditorControlItemBinding>>() {
    /**
     * Selected index, or -1 when none; it is range-checked before every use.
     */
    private var selectedPos: Int = -1

    override fun onBindViewHolder(
        holder: DataBindingHolder<ModuleEditorEditorControlItemBinding>,
        position: Int,
        item: EditorControlItem?
    ) {
        holder.binding.item = item
        // Runs the binding at once instead of on the next frame, so a recycled row does not
        // briefly show its previous item.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ModuleEditorEditorControlItemBinding> {
        return DataBindingHolder(R.layout.module_editor_editor_control_item, parent)
    }

    /**
     * A selectedPos outside the current list marks no item, so only the stored position is cleared.
     */
    fun resetActiveState() {
        if (selectedPos >= 0 && selectedPos < items.size) {
            items[selectedPos].isActive = false
            notifyItemChanged(selectedPos)
        }
        selectedPos = -1
    }

    fun selected(position: Int) {
        // Repeating the current position returns early with no redraw.
        if (selectedPos != position) {
            if (selectedPos >= 0 && selectedPos < items.size) {
                items[selectedPos].isActive = false
                notifyItemChanged(selectedPos)
            }

            // For example, moving from 0 to 3 sets item 0 inactive and item 3 active, then redraws
            // both rows.
            if (position >= 0 && position < items.size) {
                items[position].isActive = true
                notifyItemChanged(position)
            }

            selectedPos = position
        }
    }

}
