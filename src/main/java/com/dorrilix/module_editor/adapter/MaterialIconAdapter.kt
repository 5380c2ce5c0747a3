/*
 * Displays Template objects by handing each one to a data-bound row layout, which decides what is
 * shown. It keeps no selection state. onCreateViewHolder inflates the row. onBindViewHolder sets
 * the item and runs the binding immediately, so recycled rows show the new template right away.
 */
package com.dorrilix.module_editor.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.dorrilix.lib_common.bean.Template
import com.dorrilix.module_editor.R
import com.dorrilix.module_editor.databinding.ModuleEditorMaterialIconItemBinding

class MaterialIconAdapter : BaseQuickAdapter<Template, DataBindingHolder<ModuleEditorMaterialIconItemBinding>>() {

    override fun onBindViewHolder(
        holder: DataBindingHolder<ModuleEditorMaterialIconItemBinding>,
        position: Int,
        item: Template?
    ) {
        holder.binding.item = item
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ModuleEditorMaterialIconItemBinding> {
        return DataBindingHolder(R.layout.module_editor_material_icon_item, parent)
    }

}
