/*
 * Binds City items to rows of one data-bound layout and picks one of two row styles from the
 * length of each name. A name of exactly one character goes in tvTitle on a light grey background
 * with tight vertical margins. Any other length, including an empty name, goes in tvContent on a
 * white background with wider margins. The selection mark follows the item's selected flag, and
 * every bind restyles the row in full.
 */
package com.dorrilix.module_mine.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.dorrilix.framework.R
import com.dorrilix.module_mine.databinding.ModuleMineItemAreaCityBinding
import com.dorrilix.module_mine.net.resp.City

class AreaCityListAdapter : BaseQuickAdapter<City, DataBindingHolder<ModuleMineItemAreaCityBinding>>() {

    override fun onBindViewHolder(holder: DataBindingHolder<ModuleMineItemAreaCityBinding>, position: Int, item: City?) {
        holder.binding.item = item
        // Applies the layout's bindings at once, so the direct view changes below run after them
        // and are the ones left on screen.
        holder.binding.executePendingBindings()
        holder.binding.ivSelected.visibility = if (item?.selected == true) View.VISIBLE else View.GONE
        item?.let {
            // Both visibilities are set on every bind, because a recycled holder may still show
            // the other style.
            holder.binding.tvTitle.visibility = if (it.name.length == 1) View.VISIBLE else View.GONE
            holder.binding.tvContent.visibility = if (it.name.length != 1) View.VISIBLE else View.GONE
            if (it.name.length == 1) {
                holder.binding.rlItem.background = context.getDrawable(R.color.color_F5F6F6)
                holder.binding.tvTitle.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                    // Margins are given in dp and converted to pixels for the screen density; at
                    // density 2, 17.5 dp becomes 35 px.
                    setMargins(ConvertUtils.dp2px(17.5f), ConvertUtils.dp2px(1f), 0, ConvertUtils.dp2px(1f))
                }
                holder.binding.tvTitle.setTextColor(context.getColor(R.color.color_575B63))
                holder.binding.tvTitle.text = it.name
            } else {
                holder.binding.rlItem.background = context.getDrawable(R.color.color_FFFFFFFF)
                holder.binding.tvContent.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                    setMargins(ConvertUtils.dp2px(17.5f), ConvertUtils.dp2px(5f), ConvertUtils.dp2px(13f), ConvertUtils.dp2px(5f))
                }
                holder.binding.tvContent.setTextColor(context.getColor(R.color.color_1B1C1E))
                holder.binding.tvContent.text = it.name
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DataBindingHolder<ModuleMineItemAreaCityBinding> {
        // The context and viewType are ignored, so every row uses the same layout, and only
        // onBindViewHolder tells the two styles apart.
        return DataBindingHolder(com.dorrilix.module_mine.R.layout.module_mine_item_area_city, parent)
    }
}
