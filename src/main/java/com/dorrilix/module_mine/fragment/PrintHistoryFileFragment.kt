/*
 * Shows the print history file list inside PrintHistoryActivity and lets that activity switch it
 * into a manage mode to delete chosen files. initData sets up the list, then the refresh and
 * load-more listeners, then the observers. Every request goes through
 * PrintHistoryVM.getPrintHistory and comes back on printHistoryFileLiveData. A result with page 0
 * replaces the list, and any other result is appended; a page of fewer than 20 items closes
 * further loading. The adapter's choose callback keeps selectedList current, and setManagerList
 * and deleteHistory use that list to enable the host's bottom buttons and to build the delete
 * request.
 */
package com.dorrilix.module_mine.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.dorrilix.framework.databinding.BaseBindingMvvmFragment
import com.dorrilix.framework.flowbus.observeEvent
import com.dorrilix.framework.log.LogUtil
import com.dorrilix.framework.utils.NetworkStatusUtils
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.lib_common.bean.Template
import com.dorrilix.module_mine.activity.PrintHistoryActivity
import com.dorrilix.module_mine.adapter.PrintHistoryFileAdapter
import com.dorrilix.module_mine.databinding.ModuleMineFragmentMyFavoritesBinding
import com.dorrilix.module_mine.net.repository.MineRepository
import com.dorrilix.module_mine.viewmodel.PrintHistoryVM
import kotlinx.coroutines.launch
import com.dorrilix.framework.constant.MODULE_MINE_ADD_PRINT_PDF_HISTORY_SUCCESS

/**
 * 历史文件页
 */
class PrintHistoryFileFragment constructor() :
    BaseBindingMvvmFragment<ModuleMineFragmentMyFavoritesBinding>() {
    // The hosting activity, set on attach, also for a page that the system re-creates after a
    // rotation or a restore (through the constructor without arguments).
    private lateinit var printHistoryActivity: PrintHistoryActivity
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a PrintHistoryActivity can host this page, because the cast throws
        // ClassCastException for any other host.
        printHistoryActivity = context as PrintHistoryActivity
    }
    private val viewModel: PrintHistoryVM by viewModels()
    /**
     * The adapter is built on first use from the attached activity, so it must not be touched
     * before onAttach has run.
     */
    private val printHistoryFileAdapter by lazy { PrintHistoryFileAdapter(printHistoryActivity) }

    /**
     * This list is replaced with a new one on each change rather than cleared, so it never shares
     * storage with the list the adapter passes in.
     */
    private var selectedList = mutableListOf<Template>()//选中的待删除的列表

    override fun getLayoutId(): Int = com.dorrilix.module_mine.R.layout.module_mine_fragment_my_favorites

    override fun initView() {
        setHideStateBar()

    }

    override fun initData() {
        initList()
        initListener()
        initObserve()
    }

    private fun initListener() {

        binding.syzRefreshLayout.setOnRefreshListener {
            // When offline, the spinner is stopped here because no result will arrive to stop it.
            if (!NetworkStatusUtils.isNetworkAvailable()) {
                binding.syzRefreshLayout.finishRefresh()
                ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error))
                return@setOnRefreshListener
            }
            // The false argument goes with the refresh path, and the true in the load-more
            // listener goes with appending.
            viewModel.getPrintHistory(2, false)
        }
        binding.syzRefreshLayout.setOnLoadMoreListener {
            if (!NetworkStatusUtils.isNetworkAvailable()) {
                binding.syzRefreshLayout.finishLoadMore()
                ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error))
                return@setOnLoadMoreListener
            }
            viewModel.getPrintHistory(2, true)
        }
    }

    private fun initObserve() {
        //历史记录
        viewModel.printHistoryFileLiveData.observe(this@PrintHistoryFileFragment as LifecycleOwner) {
            // The loading dialog shown by initList or deleteHistory is closed by whichever result
            // arrives first.
            dismissLoadDialog()
            it?.let { result ->
                if (result.page == 0) {//刷新
                    binding.syzRefreshLayout.finishRefresh()
                    if (result.data.isNotEmpty()) {
                        printHistoryFileAdapter.submitList(result.data)
                        // A refresh of 12 items marks no more data, while a refresh of exactly 20
                        // leaves load more open for the next page.
                        binding.syzRefreshLayout.setNoMoreData(result.data.isNotEmpty() && result.data.size < 20)
                        binding.syzRefreshLayout.setEnableLoadMore(true)
                    } else {
                        printHistoryFileAdapter.submitList(mutableListOf())
                        // An empty refresh shows the empty state layout and leaves the
                        // no-more-data flag as it was.
                        printHistoryFileAdapter.isStateViewEnable = true
                        printHistoryFileAdapter.setStateViewLayout(requireContext(), com.dorrilix.framework.R.layout.layout_list_empty_c)
                    }
                } else {
                    binding.syzRefreshLayout.finishLoadMore()
                    if (result.data.isNotEmpty()) {
                        printHistoryFileAdapter.addAll(result.data)
                    }
                    // An empty page or a short page ends paging, for example 7 items, and an empty
                    // page also turns off load more.
                    binding.syzRefreshLayout.setNoMoreData(result.data.isEmpty() || result.data.size < 20)
                    binding.syzRefreshLayout.setEnableLoadMore(result.data.isNotEmpty())
                }
            }
        }

        lifecycleScope.launch {
            // The collector is tied to the fragment's lifecycleScope, so it stops when the
            // fragment is destroyed.
            observeEvent {
                when (it.key) {
                    //收到事件后重新加载历史文件
                    MODULE_MINE_ADD_PRINT_PDF_HISTORY_SUCCESS -> {
                        viewModel.getPrintHistory(2, false)
                    }
                }
            }
        }
    }

    //加载历史文件列表
    private fun initList() {
        binding.rvContent.layoutManager = LinearLayoutManager(requireActivity()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.rvContent.adapter = printHistoryFileAdapter
        selectedList = mutableListOf()
        printHistoryFileAdapter.setManageListCallback(object :
            PrintHistoryFileAdapter.ManageListCallback {
            // The adapter reports the whole current selection each time, so the list is rebuilt
            // from it instead of being updated item by item.
            override fun onChoose(items: MutableList<Template>) {
                printHistoryActivity.setCanOperate(items.isNotEmpty())//底部操作是否可点击
                selectedList = mutableListOf()
                selectedList.addAll(items)
            }

            override fun onItemClick(
                item: Template?,
                position: Int,
                items: List<Template>
            ) {
                LogUtil.i("PrintHistoryFileFragment:点击文件")
                //跳转文件预览界面
                ARouterManager.goToPage(
                    "/mine/activity/file_preview", Bundle().apply {
                        // The chosen template is passed to the preview page as a JSON string under
                        // this key.
                        putString("MODULE_MINE_INTENT_KEY_TEMPLATE", GsonUtils.toJson(item))
                    })
            }

        })
        // When offline at start, no request is sent and no dialog is shown, so the empty state is
        // shown at once.
        if(NetworkStatusUtils.isNetworkAvailable()) {
            showLoadDialog("", false, false)
            viewModel.getPrintHistory(2, false)
        }else{
            printHistoryFileAdapter.isStateViewEnable = true
            printHistoryFileAdapter.setStateViewLayout(requireContext(), com.dorrilix.framework.R.layout.layout_list_empty_c)
            printHistoryFileAdapter.submitList(mutableListOf())
        }

    }

    /**
     * 切换管理列表
     */
    fun setManagerList(manager: Boolean) {
        printHistoryFileAdapter.setManagerList(manager)
        // Every row is redrawn so that each one switches between manage mode and normal mode.
        printHistoryFileAdapter.notifyDataSetChanged()
        if (manager) {//管理时隐藏底部下载栏
            printHistoryActivity.binding.llDownload.visibility =
                View.GONE
        } else {
            // Leaving manage mode drops the selection, so canOperate returns false and the bottom
            // buttons are disabled.
            selectedList = mutableListOf()
            printHistoryActivity.setCanOperate(canOperate())
        }

    }

    /**
     * 底部的下载、删除按钮是否可点击
     */
    private fun canOperate(): Boolean = selectedList.isNotEmpty()

    /**
     * 删除选中的历史文件
     */
    fun deleteHistory() {
        // With nothing selected, no dialog is shown and no request is sent.
        if (canOperate().not()) return
        val selectedFileIds = mutableListOf<Int>()
        for (selectedFile in selectedList) {
            selectedFileIds.add(selectedFile.id)
        }

        showLoadDialog(requireActivity().getString(com.dorrilix.lib_base_res.R.string.user_delete), true, false)
        viewModel.deletePrintHistory(selectedFileIds, object : MineRepository.ReqCallback {
            override fun onSuccess() {
                dismissLoadDialog()
                ToastUtils.showCenterToast(getString(com.dorrilix.lib_base_res.R.string.user_have_delete))

                // The remaining items are worked out from a copy of the adapter's current items
                // with the selected files removed, so no refetch is needed.
                val leftHistoryList = viewModel.removeFileFromAdapter(selectedList, printHistoryFileAdapter.items.toMutableList())
                printHistoryActivity.initCapacity()
                printHistoryActivity?.setCanOperate(false)
                this@PrintHistoryFileFragment.selectedList = mutableListOf()//置空
                printHistoryFileAdapter.initSelectedList()

                if (leftHistoryList.isNotEmpty()) {
                    printHistoryFileAdapter.submitList(leftHistoryList)
                } else {
                    printHistoryFileAdapter.submitList(mutableListOf())
                }
                // Loading more after a delete starts the load-more path to fill the list again,
                // and load more stays on only while items are left.
                binding.syzRefreshLayout.autoLoadMore()
                binding.syzRefreshLayout.setEnableLoadMore(printHistoryFileAdapter.items.isNotEmpty())
            }

            override fun onFail(message: String?) {
                // On failure the selection and the list stay as they were, so the user can try the
                // delete again.
                dismissLoadDialog()
                message?.let {
                    ToastUtils.showBottomToast(it)
                }
            }

        })
    }

}
