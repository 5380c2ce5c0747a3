/*
 * Inflates the favorites material image layout for each MyFavoritesMedia entry. Binding only
 * flushes pending data-binding work; this adapter sets no item variable or listener.
 */
package com.dorrilix.module_mine.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.dorrilix.lib_common.bean.MyFavoritesMedia
import com.dorrilix.module_mine.R
import com.dorrilix.module_mine.databinding.ModuleMineItemMyFavoritesMaterialImgBinding

/**
 * 用户收藏列表--原图片列表
 */
class PrintHistoryImgAdapter() :
    BaseQuickAdapter<MyFavoritesMedia, DataBindingHolder<ModuleMineItemMyFavoritesMaterialImgBinding>>() {
    override fun onBindViewHolder(
        holder: DataBindingHolder<ModuleMineItemMyFavoritesMaterialImgBinding>,
        position: Int,
        item: MyFavoritesMedia?
    ) {
        // Applies queued binding changes immediately instead of on the next frame.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ModuleMineItemMyFavoritesMaterialImgBinding> {
        // The layout is reused from the favorites material list.
        return DataBindingHolder(R.layout.module_mine_item_my_favorites_material_img, parent)
    }
}
