/*
 * Shows Country items as rows of a single data-bound layout, styled by how long each name is. A
 * one-character name is drawn in tvTitle over a light grey background with small vertical margins.
 * A name of any other length, zero included, is drawn in tvContent over white with larger margins.
 * The selected flag alone decides whether the check mark is visible, and each bind resets every
 * styled view.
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
import com.dorrilix.module_mine.databinding.ModuleMineItemAreaCountryBinding
import com.dorrilix.module_mine.net.resp.Country

class AreaCountryListAdapter : BaseQuickAdapter<Country, DataBindingHolder<ModuleMineItemAreaCountryBinding>>() {

    override fun onBindViewHolder(holder: DataBindingHolder<ModuleMineItemAreaCountryBinding>, position: Int, item: Country?) {
        holder.binding.item = item
        // Forces the pending bindings to run now, so the manual visibility, text and colour
        // settings that follow are applied last and win.
        holder.binding.executePendingBindings()
        holder.binding.ivSelected.visibility = if (item?.selected == true) View.VISIBLE else View.GONE
        item?.let {
            // Setting both views' visibility each time matters for recycling: a holder last used
            // for the other style would otherwise keep it.
            holder.binding.tvTitle.visibility = if (it.name.length == 1) View.VISIBLE else View.GONE
            holder.binding.tvContent.visibility = if (it.name.length != 1) View.VISIBLE else View.GONE
            if (it.name.length == 1) {
                holder.binding.rlItem.background = context.getDrawable(R.color.color_F5F6F6)
                holder.binding.tvTitle.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                    // dp2px scales by screen density, so at density 2 the 17.5 dp left margin is
                    // 35 px.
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

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DataBindingHolder<ModuleMineItemAreaCountryBinding> {
        // Neither context nor viewType is used, so all rows share one layout and the style split
        // happens only at bind time.
        return DataBindingHolder(com.dorrilix.module_mine.R.layout.module_mine_item_area_country, parent)
    }
}
