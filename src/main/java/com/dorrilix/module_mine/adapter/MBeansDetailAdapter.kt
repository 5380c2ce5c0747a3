/*
 * Shows detail records as a list with two kinds of row: ordinary entries bound through data
 * binding, and a footer whose content is static layout. Both kinds are registered in the init
 * block with their own create and bind listeners. The view-type lambda then picks one for each
 * position from the item's sectionType, so a footer is simply a list item flagged with
 * FOOTER_TYPE.
 */
package com.dorrilix.module_mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.dorrilix.module_mine.databinding.ModuleMineItemBeansDetailFooterBinding
import com.dorrilix.module_mine.databinding.ModuleMineItemMbeanDetailBinding
import com.dorrilix.module_mine.entity.MBeanDetailBean

class MBeansDetailAdapter : BaseMultiItemAdapter<MBeanDetailBean>() {

    companion object {
        /**
         * View type ids. The lambda below returns them and addItemType registers a listener under
         * each, so the two values must stay distinct.
         */
        const val ITEM_TYPE = 13
        const val FOOTER_TYPE = 14
    }

    init {
        addItemType(ITEM_TYPE, object : OnMultiItemAdapterListener<MBeanDetailBean, ItemVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
                return ItemVH(
                    ModuleMineItemMbeanDetailBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                )
            }

            override fun onBind(
                holder: ItemVH,
                position: Int,
                item: MBeanDetailBean?
            ) {
                // A null item leaves the row's earlier binding as it was.
                if (item == null) return
                holder.viewBinding.item = item
                holder.viewBinding.executePendingBindings()
            }
        })
            .addItemType(FOOTER_TYPE, object : OnMultiItemAdapterListener<MBeanDetailBean, FooterVH> {

                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): FooterVH {
                    return FooterVH(
                        ModuleMineItemBeansDetailFooterBinding.inflate(LayoutInflater.from(context)
                            , parent
                            , false )
                    )
                }

                // The footer shows only what its layout holds, so nothing is bound per item.
                override fun onBind(holder: FooterVH, position: Int, item: MBeanDetailBean?) {
                }
            })
            .onItemViewType { position, list ->
                val list = list[position]
                // Any sectionType other than 14, including null, yields ITEM_TYPE. For example,
                // sectionType 14 gives the footer, while 3 or null gives an ordinary row.
                if (list.sectionType != null && list.sectionType == FOOTER_TYPE)
                    FOOTER_TYPE
                else
                    ITEM_TYPE
            }
    }

    /**
     * Each holder keeps its generated binding so onBind can set variables on it directly.
     */
    class ItemVH(val viewBinding: ModuleMineItemMbeanDetailBinding): RecyclerView.ViewHolder(viewBinding.root)
    class FooterVH(val viewBinding: ModuleMineItemBeansDetailFooterBinding): RecyclerView.ViewHolder(viewBinding.root)
}
