/*
 * Fills rows of one data-bound layout from Province items, choosing the row style by the length of
 * the name. A single-character name appears in tvTitle with a light grey background and narrow top
 * and bottom margins. Every other name, including an empty one, appears in tvContent with a white
 * background and wider margins. The selected flag shows or hides the check mark, and each bind
 * sets all of these again.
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
import com.dorrilix.module_mine.databinding.ModuleMineItemAreaProvinceBinding
import com.dorrilix.module_mine.net.resp.Province

class AreaProvinceListAdapter : BaseQuickAdapter<Province, DataBindingHolder<ModuleMineItemAreaProvinceBinding>>() {

    override fun onBindViewHolder(holder: DataBindingHolder<ModuleMineItemAreaProvinceBinding>, position: Int, item: Province?) {
        holder.binding.item = item
        // Runs the layout's bindings immediately, so the direct view settings below come after
        // them and stay in effect.
        holder.binding.executePendingBindings()
        holder.binding.ivSelected.visibility = if (item?.selected == true) View.VISIBLE else View.GONE
        item?.let {
            // Each bind sets both visibilities, since a recycled holder may still carry the
            // opposite style from its last item.
            holder.binding.tvTitle.visibility = if (it.name.length == 1) View.VISIBLE else View.GONE
            holder.binding.tvContent.visibility = if (it.name.length != 1) View.VISIBLE else View.GONE
            if (it.name.length == 1) {
                holder.binding.rlItem.background = context.getDrawable(R.color.color_F5F6F6)
                holder.binding.tvTitle.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                    // Margins in dp are converted to pixels by screen density; at density 2, 17.5
                    // dp gives 35 px.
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

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DataBindingHolder<ModuleMineItemAreaProvinceBinding> {
        // Context and viewType go unused, so one layout serves all rows and only binding
        // distinguishes the two styles.
        return DataBindingHolder(com.dorrilix.module_mine.R.layout.module_mine_item_area_province, parent)
    }
}
