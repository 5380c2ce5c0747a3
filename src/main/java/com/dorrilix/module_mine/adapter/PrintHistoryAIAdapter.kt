/*
 * Binds each AI-generated history group to a row that holds a non-scrolling three-column grid of
 * its images. Each bind builds a new nested PrintHistoryAIImgAdapter and copies the current manage
 * flag into it. The nested adapter's callbacks feed back here. Taps outside manage mode are
 * forwarded through ManageListCallback. Checkbox changes add or remove the Template in the shared
 * selectedList and tell the activity whether anything is selected. Because the flag is copied only
 * at bind time, a call to setManagerList affects a row only after that row is bound again.
 */
package com.dorrilix.module_mine.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.dorrilix.framework.log.LogUtil
import com.dorrilix.lib_common.bean.PrintHistoryAI
import com.dorrilix.lib_common.bean.Template
import com.dorrilix.module_mine.R
import com.dorrilix.module_mine.activity.PrintHistoryActivity
import com.dorrilix.module_mine.databinding.ModuleMineItemPrintHistoryAiBinding

/**
 * 历史记录列表--AI生成列表
 */
class PrintHistoryAIAdapter(activity: PrintHistoryActivity) :
    BaseQuickAdapter<PrintHistoryAI, DataBindingHolder<ModuleMineItemPrintHistoryAiBinding>>() {
    private var isManager = false
    private val printHistoryActivity by lazy { activity }
    /**
     * Optional listener. Image taps are dropped if it is never set.
     */
    private var manageListCallback: ManageListCallback? = null

    fun setManageListCallback(manageListCallback: ManageListCallback) {
        this.manageListCallback = manageListCallback
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<ModuleMineItemPrintHistoryAiBinding>,
        position: Int,
        item: PrintHistoryAI?
    ) {
        holder.binding.item = item
        holder.binding.executePendingBindings()


        // A null item only gets the binding variable cleared. The grid keeps whatever layout
        // manager and adapter a recycled holder already had.
        item?.let {

            // 嵌套的图片网格，禁止自身滚动
            holder.binding.rvAIImg.layoutManager =
                object : GridLayoutManager(this@PrintHistoryAIAdapter.context, 3) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }

                    override fun canScrollHorizontally(): Boolean {
                        return false
                    }
                }


            // The nested adapter is recreated on every bind, so it holds no selection of its own.
            // The checked state survives rebinds because it lives in Template.isSelected.
            holder.binding.rvAIImg.adapter = PrintHistoryAIImgAdapter(printHistoryActivity).apply {
                setManagerList(isManager)

                submitList(item.list)
                setSelectedCallback(object : PrintHistoryAIImgAdapter.SelectedCallback {
                    override fun onItemClick(
                        item: Template?,
                        position: Int,
                        items: List<Template>
                    ) {
                        item?.let {
                            manageListCallback?.onItemClick(item, position, items)
                        }
                    }

                    override fun onCheck(item: Template?, isChecked: Boolean) {
                        item?.let {
                            if (isChecked) {
                                LogUtil.i("图片选中-id：" + item.id)
                                LogUtil.i("图片选中-url：" + item.fileUrl)
                                selectedList.add(item)
                            } else {
                                selectedList.remove(item)
                            }
                            // The id list is built only for the log line below.
                            val ids = mutableListOf<String>()
                            selectedList.forEach {
                                ids.add(it.id.toString())
                            }
                            LogUtil.i("选中列表:$ids 大小：${ids.size}")
                            // Enables the activity's operations when at least one image is
                            // selected, for example true after the first check and false after the
                            // last uncheck.
                            printHistoryActivity?.setCanOperate(selectedList.isNotEmpty())
                        }
                    }


                })



            }

        }
    }

    /**
     * Called when entering and when leaving manage mode, so each switch starts with an empty
     * selection.
     */
    fun setManagerList(isManage: Boolean) {
        this.isManager = isManage
        initSelectedList()
    }

    /**
     * Clears isSelected on the old entries before replacing the list, so those images show
     * unchecked when bound again. It also turns the activity's operations off.
     */
    fun initSelectedList() {
        selectedList.forEach { it.isSelected = false }
        selectedList = mutableListOf()
        printHistoryActivity?.setCanOperate(false)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ModuleMineItemPrintHistoryAiBinding> {
        return DataBindingHolder(R.layout.module_mine_item_print_history_ai, parent)
    }

    /**
     * Receives the tapped image, its position in the group, and the full image list of that group.
     */
    interface ManageListCallback {
        fun onItemClick(item: Template?, position: Int, items: List<Template>)
    }

    //选中列表
    var selectedList = mutableListOf<Template>()

}
