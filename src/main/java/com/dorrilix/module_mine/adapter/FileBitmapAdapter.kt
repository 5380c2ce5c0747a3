/*
 * Shows image files as a list, one per row, by handing each File to Glide, which loads it into the
 * row's image view. Rows come from the item layout through a data-binding holder. Any exception
 * thrown while the load request is being set up is logged instead of crashing the list.
 */
package com.dorrilix.module_mine.adapter

import android.content.Context
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.dorrilix.framework.log.LogUtil
import com.dorrilix.module_mine.R
import com.dorrilix.module_mine.databinding.ModuleMineItemPdfBmpBinding
import java.io.File

class FileBitmapAdapter : BaseQuickAdapter<File, DataBindingHolder<ModuleMineItemPdfBmpBinding>>() {

    override fun onBindViewHolder(
        holder: DataBindingHolder<ModuleMineItemPdfBmpBinding>,
        position: Int,
        bmp: File?
    ) {
        // Only exceptions thrown while the Glide request is being built land here. Their message
        // is logged, and the row is left without a new load.
        try {
            // A null entry skips the load entirely.
            if (bmp != null) {
                Glide.with(context)
                    .load(bmp)
                    .into(holder.binding.ivBmp)
            }
        } catch (e: Exception) {
            LogUtil.e("解析失败：" + e.message)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ModuleMineItemPdfBmpBinding> {
        // DataBindingHolder inflates the layout from its id into the parent.
        return DataBindingHolder(R.layout.module_mine_item_pdf_bmp, parent)
    }

}
