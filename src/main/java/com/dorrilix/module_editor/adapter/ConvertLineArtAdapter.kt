/*
 * Shows FilterInfo entries as thumbnail rows with names and tracks one selected position. selected
 * and resetActiveState set the isActive flag on items and redraw only the rows that changed.
 * onBindViewHolder then reads that flag to choose the border and text colors. selectedPos is the
 * state these methods share, with -1 meaning no selection.
 */
package com.dorrilix.module_editor.adapter

import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.dorrilix.framework.R
import com.dorrilix.module_editor.bean.FilterInfo
import com.dorrilix.module_editor.databinding.ModuleEditorConvertLineArtItemBinding
import java.io.File

/**
 * @Classname ConvertLineArtAdapter
 */
class ConvertLineArtAdapter : BaseQuickAdapter<FilterInfo, DataBindingHolder<ModuleEditorConvertLineArtItemBinding>>() {
    /**
     * Index of the selected item, or -1 for none; every method that indexes items with it first
     * checks it against items.size.
     */
    private var selectedPos: Int = -1

    override fun onBindViewHolder(
        holder: DataBindingHolder<ModuleEditorConvertLineArtItemBinding>,
        position: Int,
        item: FilterInfo?
    ) {
        // A null item leaves the row's views as they were from their last binding.
        item?.let {
            if (it.isActive) {
                holder.binding.rlIv.helper.setBorderColorNormal(context.getColor(R.color.color_main_theme))
                holder.binding.tvItem.setTextColor(context.getColor(R.color.color_main_theme))
            } else {
                holder.binding.rlIv.helper.setBorderColorNormal(context.getColor(R.color.color_E5E7E8))
                holder.binding.tvItem.setTextColor(context.getColor(R.color.color_575B63))
            }

            // The thumbnail is loaded from a local file path, wrapped as a file Uri.
            holder.binding.ivSrc.setImageURI(Uri.fromFile(File(it.filterThumbnailPath)))
            holder.binding.tvItem.text = it.name
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ModuleEditorConvertLineArtItemBinding> {
        return DataBindingHolder(com.dorrilix.module_editor.R.layout.module_editor_convert_line_art_item, parent)
    }

    /**
     * Returns the stored index, which is -1 when nothing is selected.
     */
    fun getSelected() = selectedPos


    /**
     * Clears the selection: the old row is redrawn with the inactive colors and selectedPos goes
     * back to -1.
     */
    fun resetActiveState() {
        // isActive is only cleared when selectedPos still indexes the current list.
        if (selectedPos >= 0 && selectedPos < items.size) {
            items[selectedPos].isActive = false
            notifyItemChanged(selectedPos)
        }
        selectedPos = -1
    }

    fun selected(position: Int) {
        // Selecting the position that is already selected does nothing, so a second tap never
        // deselects.
        if (selectedPos != position) {
            if (selectedPos >= 0 && selectedPos < items.size) {
                items[selectedPos].isActive = false
                notifyItemChanged(selectedPos)
            }

            // An out-of-range position such as -1 is still stored but marks no item; for example,
            // selected(-1) after selected(2) deactivates row 2 and leaves no row active.
            if (position >= 0 && position < items.size) {
                items[position].isActive = true
                notifyItemChanged(position)
            }

            selectedPos = position
        }
    }



}
