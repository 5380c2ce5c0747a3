/*
 * Binds one favorite template tile: a checkbox shown only in manage mode, a download indicator,
 * and a picture loaded through GlideUtils with rounded corners. The check state is stored on
 * Template.isSelected and reported through SelectedCallback. Tapping the tile either reports an
 * item click or toggles the checkbox, depending on mode. setSelectedCallback must be called before
 * the user interacts, because selectedCallback is lateinit.
 */
package com.dorrilix.module_mine.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.dorrilix.framework.R
import com.dorrilix.framework.utils.GlideUtils
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.lib_common.bean.Template
import com.dorrilix.module_mine.activity.MyFavoritesActivity
import com.dorrilix.module_mine.databinding.ModuleMineItemMyFavoritesMaterialImgBinding

class MyFavoritesMaterialImgAdapter(myFavoritesActivity: MyFavoritesActivity): BaseQuickAdapter<Template,DataBindingHolder<ModuleMineItemMyFavoritesMaterialImgBinding>>() {
    private var activity: MyFavoritesActivity = myFavoritesActivity
    private var isManager = false
    private lateinit var selectedCallback: SelectedCallback
    override fun onBindViewHolder(holder: DataBindingHolder<ModuleMineItemMyFavoritesMaterialImgBinding>, position: Int, item: Template?) {
        holder.binding.item = item
        holder.binding.executePendingBindings()
        item?.let {
            holder.binding.cbSelected.visibility = if (isManager) View.VISIBLE else View.GONE
            // The old listener is removed before the saved state is restored, so rebinding a
            // recycled view does not report a check change that the user never made.
            holder.binding.cbSelected.setOnCheckedChangeListener(null)
            holder.binding.cbSelected.isChecked = it.isSelected
            // Writes the new state onto the template before reporting it, so the state survives a
            // later rebind.
            holder.binding.cbSelected.setOnCheckedChangeListener { compoundButton, b ->
                it.isSelected = b
                selectedCallback.onCheck(it, b)
            }
            holder.binding.rlBg.clickWithTrigger { _ ->
                if (!isManager) {
                    // Passes the position captured at bind time along with the adapter's full item
                    // list.
                    selectedCallback.onItemClick(it, position, items)
                } else {
                    // In manage mode a tap toggles the checkbox, which reports through its listener
                    holder.binding.cbSelected.isChecked = !holder.binding.cbSelected.isChecked
                }
            }
            // The download indicator is visible only when isDownload is true.
            holder.binding.llDownload.visibility = if (!it.isDownload) View.GONE else View.VISIBLE
            // A null or empty pic skips loading, so the image view keeps whatever it already
            // shows.
            if (!TextUtils.isEmpty(it.pic)) {
                // The corner radius is 8dp converted to pixels, and the default and error
                // placeholders come from the framework module's resources.
                GlideUtils.loadEffectImage(activity, it.pic ?: "", holder.binding.ivPic, false, ConvertUtils.dp2px(8f), R.mipmap.icon_pic_default, R.mipmap.icon_pic_error_default, false)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DataBindingHolder<ModuleMineItemMyFavoritesMaterialImgBinding> {
        return DataBindingHolder(com.dorrilix.module_mine.R.layout.module_mine_item_my_favorites_material_img, parent)
    }

    /**
     * Only changes the flag and triggers no refresh; rows pick it up when they are next bound.
     */
    fun setManagerList(manager: Boolean) {
        isManager = manager
    }

    fun setSelectedCallback(selectedCallback: SelectedCallback) {
        this.selectedCallback = selectedCallback
    }

    interface SelectedCallback {
        fun onCheck(item: Template?, isChecked: Boolean)
        fun onItemClick(item: Template?, position: Int, items: List<Template>)
    }
}
