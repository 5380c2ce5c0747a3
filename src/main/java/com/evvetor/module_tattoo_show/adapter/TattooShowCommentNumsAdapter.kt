/*
 * Shows one line of text, the comment count, filled from a string resource. The adapter's list
 * holds that count as a String, and each bound row sets the commentNum view of the detail-nums
 * layout.
 */
package com.evvetor.module_tattoo_show.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.evvetor.module_tattoo_show.R
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutTattooDetailNumsBinding

/**
 * The row between a post and its comments on the detail screen: the post's comment count, the
 * one item of its list.
 */
class TattooShowCommentNumsAdapter :
    BaseQuickAdapter<String, DataBindingHolder<ModuleTattooShowLayoutTattooDetailNumsBinding>>() {

    override fun onBindViewHolder(
        holder: DataBindingHolder<ModuleTattooShowLayoutTattooDetailNumsBinding>,
        position: Int,
        item: String?
    ) {
        // A null item shows as "0", so a count not yet loaded still reads as zero comments. The
        // count is passed as the string resource's format argument.
        holder.binding.commentNum.text =
            context.getString(com.dorrilix.lib_base_res.R.string.module_tattoo_show_comment_count, item ?: "0")
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ModuleTattooShowLayoutTattooDetailNumsBinding> {
        return DataBindingHolder(R.layout.module_tattoo_show_layout_tattoo_detail_nums, parent)
    }
}
