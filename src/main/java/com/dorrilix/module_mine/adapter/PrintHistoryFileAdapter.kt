/*
 * Lists non-AI print history files. Each row shows the file name, a KB or MB size, a
 * minute-precision time, and a thumbnail that falls back to a PDF icon. In manage mode each row
 * shows a checkbox. The selection is held in this adapter's selectedList, matched by Template
 * equality, and every change reports the current list through ManageListCallback.onChoose. Outside
 * manage mode a row tap goes to onItemClick; inside it, the tap flips the checkbox.
 */
package com.dorrilix.module_mine.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.dorrilix.framework.ext.to2DecimalsF
import com.dorrilix.framework.log.LogUtil
import com.dorrilix.framework.utils.GlideUtils
import com.dorrilix.framework.utils.TimeUtils
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.lib_common.bean.Template
import com.dorrilix.module_mine.R
import com.dorrilix.module_mine.activity.PrintHistoryActivity
import com.dorrilix.module_mine.databinding.ModuleMineItemPrintHistoryFileBinding

/**
 * 历史记录列表--其他记录列表
 */
class PrintHistoryFileAdapter(activity: PrintHistoryActivity) :
    BaseQuickAdapter<Template, DataBindingHolder<ModuleMineItemPrintHistoryFileBinding>>() {
    private val printHistoryActivity by lazy { activity }

    private var isManage = false

    override fun onBindViewHolder(
        holder: DataBindingHolder<ModuleMineItemPrintHistoryFileBinding>,
        position: Int,
        item: Template?
    ) {

        holder.binding.item = item
        holder.binding.executePendingBindings()

        item?.let {

            holder.binding.tvFileName.text = item.fileName
            // Sizes below 1048576 are shown in KB, larger ones in MB. For example, 2097152 becomes
            // 2 and then gets an "MB" suffix. The division runs before toFloat, so an integer
            // fileSize loses its fraction.
            val fileSize =
                if (item.fileSize < (1024 * 1024)) (item.fileSize / 1024).toFloat().to2DecimalsF().toString() + "KB" else
                    (item.fileSize / 1024 / 1024).toFloat().to2DecimalsF().toString() + "MB"
            // The PDF icon is used as the placeholder, the error image, and the fallback when
            // there is no thumbnail.
            if (!TextUtils.isEmpty(item.thumbImage)) {
                GlideUtils.loadEffectImage(
                    printHistoryActivity,
                    item.thumbImage,
                    holder.binding.ivFileType,
                    false,
                    0,
                    R.mipmap.module_mine_icon_file_pdf,
                    R.mipmap.module_mine_icon_file_pdf
                )
            } else {
                holder.binding.ivFileType.setImageResource(R.mipmap.module_mine_icon_file_pdf)
            }
            // createTime is parsed with seconds and then reformatted without them.
            val timeStamp =
                TimeUtils.dateToTimestamp(item.createTime, "yyyy-MM-dd HH:mm:ss")
            LogUtil.i("时间戳：" + timeStamp)
            holder.binding.tvFileTime.text =
                TimeUtils.timestampToDate(timeStamp, "yyyy-MM-dd HH:mm")
            holder.binding.tvFileSize.text = fileSize
            holder.binding.cbSelectedFile.visibility =
                if (isManage) View.VISIBLE else View.GONE
            // The listener is detached first so that restoring the checked state on a recycled row
            // does not add or remove items.
            holder.binding.cbSelectedFile.setOnCheckedChangeListener(null)
            // contains uses Template.equals, so an equal but distinct instance also counts as
            // selected.
            holder.binding.cbSelectedFile.isChecked = selectedList.contains(item)
            holder.binding.cbSelectedFile.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    LogUtil.i("图片选中-id：" + item.id)
                    LogUtil.i("图片选中-url：" + item.fileUrl)
                    selectedList.add(item)
                } else {
                    selectedList.remove(item)
                }
                val ids = mutableListOf<String>()
                selectedList.forEach {
                    ids.add(it.id.toString())
                }
                LogUtil.i("选中列表:$ids 大小：${ids.size}")
                // Passes the adapter's own list object, not a copy.
                manageListCallback?.onChoose(selectedList)
            }

            // In manage mode this flips the checkbox, which goes through the listener above.
            holder.binding.clFileBg.clickWithTrigger {
                if (!isManage) {
                    manageListCallback?.onItemClick(item, position, items)
                } else {
                    holder.binding.cbSelectedFile.isChecked =
                        !holder.binding.cbSelectedFile.isChecked
                }
            }

        }

    }

    private var selectedList = mutableListOf<Template>()
    /**
     * Resets the selection on every mode switch.
     */
    fun setManagerList(isManage: Boolean) {
        this.isManage = isManage
        initSelectedList()
    }

    fun initSelectedList() {
        // Replaces the list without calling onChoose. Visible checkboxes update only when rebound.
        selectedList = mutableListOf()
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ModuleMineItemPrintHistoryFileBinding> {
        return DataBindingHolder(R.layout.module_mine_item_print_history_file, parent)
    }

    private var manageListCallback: ManageListCallback? = null
    fun setManageListCallback(manageListCallback: ManageListCallback) {
        this.manageListCallback = manageListCallback
    }

    interface ManageListCallback {
        fun onChoose(items: MutableList<Template>)
        fun onItemClick(item: Template?, position: Int, items: List<Template>)
    }
}
