/*
 * Shows a list of DeviceEntity rows in three layouts and picks each row's layout from its
 * sectionType field. Each view type added in init pairs a data-binding inflate with its own
 * holder. The onItemViewType selector maps a sectionType of HEAD_TYPE or EMPTY_TYPE to that layout
 * and sends any other value to the plain item layout. Header and empty rows span the full width.
 */
package com.dorrilix.module_device.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.dorrilix.module_device.bean.DeviceEntity
import com.dorrilix.module_device.databinding.ModuleDeviceDeviceHeadItemBinding
import com.dorrilix.module_device.databinding.ModuleDeviceDeviceItemBinding
import com.dorrilix.module_device.databinding.ModuleDeviceEmptyItemBinding

class DeviceAdapter : BaseMultiItemAdapter<DeviceEntity>() {

    /**
     * sectionType on DeviceEntity is compared straight against HEAD_TYPE and EMPTY_TYPE, so the
     * data must use these same numbers. ITEM_TYPE is only the fallback and is never matched.
     */
    companion object {
        const val HEAD_TYPE = 11
        const val EMPTY_TYPE = 12
        const val ITEM_TYPE = 10
    }

    class ItemVH(val viewBinding: ModuleDeviceDeviceItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class HeaderVH(val viewBinding: ModuleDeviceDeviceHeadItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class EmptyVH(val viewBinding: ModuleDeviceEmptyItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    init {
        addItemType(ITEM_TYPE,object : OnMultiItemAdapterListener<DeviceEntity, ItemVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
                val viewBinding = ModuleDeviceDeviceItemBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
                return ItemVH(viewBinding)
            }

            override fun onBind(holder: ItemVH, position: Int, item: DeviceEntity?) {
                // A null item is skipped, which leaves a recycled holder showing its old binding.
                // Otherwise the entity is set as the binding variable, and executePendingBindings
                // applies it now rather than on the next frame.
                item ?: return
                holder.viewBinding.item = item
                holder.viewBinding.executePendingBindings()
            }
        }).addItemType(HEAD_TYPE, object : OnMultiItemAdapterListener<DeviceEntity, HeaderVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): HeaderVH {
                val viewBinding = ModuleDeviceDeviceHeadItemBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
                return HeaderVH(viewBinding)
            }

            override fun onBind(holder: HeaderVH, position: Int, item: DeviceEntity?) {
                item ?: return
                holder.viewBinding.item = item
                holder.viewBinding.executePendingBindings()
            }

            // Returning true makes the header fill the whole row under a grid layout instead of
            // one column.
            override fun isFullSpanItem(itemType: Int): Boolean {
                return true
            }
        }).addItemType(EMPTY_TYPE, object : OnMultiItemAdapterListener<DeviceEntity, EmptyVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): EmptyVH {
                val viewBinding = ModuleDeviceEmptyItemBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
                return EmptyVH(viewBinding)
            }

            override fun onBind(holder: EmptyVH, position: Int, item: DeviceEntity?) {
                // No entity data is bound here. The non-null check only controls whether the
                // layout's own bindings are flushed.
                item ?: return
                holder.viewBinding.executePendingBindings()
            }

            override fun isFullSpanItem(itemType: Int): Boolean {
                return true
            }
        }).onItemViewType { position, list ->
            if (list[position].sectionType == HEAD_TYPE) HEAD_TYPE
            else if (list[position].sectionType == EMPTY_TYPE) EMPTY_TYPE
            else ITEM_TYPE
        }
    }
}
