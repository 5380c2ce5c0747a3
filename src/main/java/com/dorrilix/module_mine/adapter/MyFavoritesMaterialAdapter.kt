/*
 * Shows favorite material groups, each row holding a nested three-column grid of templates drawn
 * by MyFavoritesMaterialImgAdapter. Checks from every inner grid are collected in selectedList,
 * and the activity is told whether anything is selected so it can enable its operations.
 * setManagerList switches manage mode and resets the selection. The inner adapter is rebuilt on
 * every bind with the current isManager, so a mode change shows only in rows bound afterwards.
 * setManageListCallback must be called before an image is tapped outside manage mode, because the
 * lateinit callback is read at that point.
 */
package com.dorrilix.module_mine.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.dorrilix.framework.log.LogUtil
import com.dorrilix.lib_common.bean.Template
import com.dorrilix.module_mine.R
import com.dorrilix.module_mine.activity.MyFavoritesActivity
import com.dorrilix.module_mine.databinding.ModuleMineItemMyFavoritesMaterialBinding
import com.dorrilix.module_mine.net.resp.MyFavoritesMaterial

class MyFavoritesMaterialAdapter(myFavoritesActivity: MyFavoritesActivity):
    BaseQuickAdapter<MyFavoritesMaterial,DataBindingHolder<ModuleMineItemMyFavoritesMaterialBinding>>() {
    private var activity: MyFavoritesActivity = myFavoritesActivity
    private var isManager = false
    /**
     * Collects selected templates across all groups; remove depends on how Template defines
     * equality.
     */
    var selectedList: MutableList<Template> = mutableListOf()
    /**
     * Read only from an inner grid's item click, so it must be set before a user taps outside
     * manage mode.
     */
    private lateinit var manageListCallback: ManageListCallback
    override fun onBindViewHolder(holder: DataBindingHolder<ModuleMineItemMyFavoritesMaterialBinding>, position: Int, item: MyFavoritesMaterial?) {
        holder.binding.item = item
        holder.binding.executePendingBindings()
        item?.let {
            // Scrolling is turned off in both directions so the inner grid never scrolls on its
            // own and only the outer list scrolls.
            holder.binding.rvMaterialImg.layoutManager = object : GridLayoutManager(context, 3){
                override fun canScrollVertically(): Boolean {
                    return false
                }

                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }
            // A fresh inner adapter is built on every bind, so it always picks up the current
            // isManager and the group's list.
            holder.binding.rvMaterialImg.adapter = MyFavoritesMaterialImgAdapter(activity).apply {
                setManagerList(isManager)
                submitList(it.list)
                setSelectedCallback(object : MyFavoritesMaterialImgAdapter.SelectedCallback {
                    override fun onCheck(item: Template?, isChecked: Boolean) {
                        item?.let {
                            if (isChecked) {
                                LogUtil.i("图片选中：${it.pic}")
                                selectedList.add(it)
                            } else {
                                selectedList.remove(it)
                            }
                            LogUtil.i("选中列表大小：${selectedList.size}")
                            // Operations stay enabled exactly while at least one template is
                            // selected, for example turning off when the last checked image is
                            // unchecked.
                            activity.setCanOperate(selectedList.isNotEmpty())
                        }
                    }

                    override fun onItemClick(
                        item: Template?,
                        position: Int,
                        items: List<Template>
                    ) {
                        item?.let {
                            // Forwards the position and list from the inner grid, not this row's
                            // position in the outer list.
                            manageListCallback.onItemClick(it, position, items)
                        }
                    }
                })
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DataBindingHolder<ModuleMineItemMyFavoritesMaterialBinding> {
        return DataBindingHolder(R.layout.module_mine_item_my_favorites_material, parent)
    }

    fun setManagerList(manager: Boolean) {
        isManager = manager
        // Every mode change, whether into or out of manage mode, starts from an empty selection.
        initSelectedList()
    }

    /**
     * Clears isSelected on the previously chosen templates so their checkboxes come back unchecked
     * when rebound, then replaces the list and disables operations in the activity.
     */
    fun initSelectedList() {
        selectedList.forEach { it.isSelected = false }
        selectedList = mutableListOf()
        activity.setCanOperate(false)
    }

    fun setManageListCallback(manageListCallback: ManageListCallback) {
        this.manageListCallback = manageListCallback
    }

    interface ManageListCallback {
        fun onItemClick(item: Template, position: Int, items: List<Template>)
    }
}
