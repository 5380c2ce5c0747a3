/*
 * Renders one group's AI images as grid cells. Each cell has a picture loaded through GlideUtils,
 * a download marker, and a checkbox that is visible only in manage mode. A tap on the cell
 * background either reports the image to SelectedCallback or, in manage mode, flips the checkbox.
 * Every checkbox change writes Template.isSelected and then calls onCheck. setSelectedCallback
 * must run before any cell is tapped or checked, because the callback is lateinit.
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
import com.dorrilix.module_mine.activity.PrintHistoryActivity
import com.dorrilix.module_mine.databinding.ModuleMineItemPrintHistoryAiImgBinding

class PrintHistoryAIImgAdapter(activity: PrintHistoryActivity) :
    BaseQuickAdapter<Template, DataBindingHolder<ModuleMineItemPrintHistoryAiImgBinding>>() {

    fun setSelectedCallback(selectedCallback: PrintHistoryAIImgAdapter.SelectedCallback) {
        this.selectedCallback = selectedCallback
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<ModuleMineItemPrintHistoryAiImgBinding>,
        position: Int,
        item: Template?
    ) {

        holder.binding.item = item
        holder.binding.executePendingBindings()

        // In manage mode the tap flips the checkbox, which fires the listener set below. Taps and
        // direct checks therefore take the same path.
        holder.binding.rlBg.clickWithTrigger {
            if (!isManager) {
                selectedCallback.onItemClick(item, position, items)
            }else{
                holder.binding.cbSelected.isChecked = !holder.binding.cbSelected.isChecked
            }
        }


        item?.let {
            holder.binding.cbSelected.visibility =
                if (isManager) View.VISIBLE else View.GONE
            // The listener is detached before isChecked is restored. This stops a recycled cell
            // from reporting onCheck while it is being rebound.
            holder.binding.cbSelected.setOnCheckedChangeListener(null)
            // Read from the item, so a reset done through the parent's initSelectedList shows up
            // here.
            holder.binding.cbSelected.isChecked = item.isSelected
            holder.binding.cbSelected.setOnCheckedChangeListener { buttonView, isChecked ->
                item.isSelected = isChecked
                selectedCallback.onCheck(item, isChecked)
            }

            holder.binding.llDownload.visibility = if (item.isDownload) View.VISIBLE else View.GONE

            // With a null or empty fileUrl, no image request is made.
            if (!TextUtils.isEmpty(item.fileUrl)) {
                GlideUtils.loadEffectImage(
                    printHistoryActivity,
                    item.fileUrl,
                    holder.binding.ivPic,
                    false,
                    ConvertUtils.dp2px(8f),
                    R.mipmap.icon_pic_default,
                    R.mipmap.icon_pic_error_default,
                    isCenterCrop = false
                )
            }
        }
    }

    private val printHistoryActivity by lazy { activity }
    /**
     * Reading this before setSelectedCallback throws UninitializedPropertyAccessException.
     */
    private lateinit var selectedCallback: SelectedCallback

    private var isManager = false
    /**
     * Only stores the flag. Cells pick it up at their next bind.
     */
    fun setManagerList(isManage: Boolean) {
        this.isManager = isManage
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ModuleMineItemPrintHistoryAiImgBinding> {
        return DataBindingHolder(com.dorrilix.module_mine.R.layout.module_mine_item_print_history_ai_img, parent)
    }

    interface SelectedCallback {
        fun onItemClick(item: Template?, position: Int, items: List<Template>)
        fun onCheck(item: Template?, isChecked: Boolean)
    }

}
