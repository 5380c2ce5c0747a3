/*
 * RecyclerView adapter for the crop-ratio options. Each row's binding receives its CropSizeItem,
 * and the binding adapters draw it from that. selected moves the active flag and refreshes only
 * the rows it touched.
 */
package com.theartofdev.edmodo.cropper

import android.content.Context
import android.view.ViewGroup

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.theartofdev.edmodo.cropper.databinding.ModuleCropImageSizeItemBinding

class CropSizeItemAdapter : BaseQuickAdapter<CropSizeItem, DataBindingHolder<ModuleCropImageSizeItemBinding>>() {

    /**
     * -1 means no row has been selected through this adapter yet.
     */
    private var selectedPos = -1

    override fun onBindViewHolder(
        holder: DataBindingHolder<ModuleCropImageSizeItemBinding>,
        position: Int,
        item: CropSizeItem?
    ) {
        holder.binding.item = item
        // Applies the new item immediately instead of on the next frame, so a reused row does not
        // briefly show its previous item.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ModuleCropImageSizeItemBinding> {
        return DataBindingHolder<ModuleCropImageSizeItemBinding>(R.layout.module_crop_image_size_item,parent)
    }

    fun selected(position: Int) {
        // Choosing the row that is already selected does nothing.
        if (selectedPos == position ){
            return
        }
        // For example, with selectedPos 2, calling selected(0) clears item 2 and redraws it, then
        // marks item 0 active, and sets selectedPos to 0.
        if (selectedPos >= 0 && selectedPos < items.size) {
            items[selectedPos].isActive = false
            notifyItemChanged(selectedPos)
        }
        if (position >= 0 && position < items.size) {
            items[position].isActive = true
            notifyItemChanged(position)
        }
        // This is stored even when position is out of range. In that case the previous row is
        // cleared and no new row is marked.
        selectedPos = position
    }
}
