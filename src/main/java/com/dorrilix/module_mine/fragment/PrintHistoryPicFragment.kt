/*
 * Shows a paged list of print-history records in a refreshable list, loading pages through
 * PrintHistoryVM and drawing them with PrintHistoryAIAdapter. initData wires the list and sends
 * the first request, then adds the refresh and load-more listeners, then the observers. Every
 * request first checks the network, and each result arrives through printHistoryPicLiveData, whose
 * currentPage decides between refresh and load-more handling. The hosting PrintHistoryActivity
 * drives setManagerList, downloadFile and deleteHistory, which act on the adapter's selected
 * items; a successful delete calls back into the activity's initCapacity.
 */
package com.dorrilix.module_mine.fragment

import android.content.Context
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrilix.framework.databinding.BaseBindingMvvmFragment
import com.dorrilix.framework.utils.NetworkStatusUtils
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.lib_common.bean.Template
import com.dorrilix.module_mine.R
import com.dorrilix.module_mine.activity.PrintHistoryActivity
import com.dorrilix.module_mine.adapter.PrintHistoryAIAdapter
import com.dorrilix.module_mine.databinding.ModuleMineFragmentMyFavoritesBinding
import com.dorrilix.module_mine.net.repository.MineRepository
import com.dorrilix.module_mine.viewmodel.PrintHistoryVM

/**
 * 打印记录
 */
class PrintHistoryPicFragment :
    BaseBindingMvvmFragment<ModuleMineFragmentMyFavoritesBinding>() {
    // The hosting activity, set on attach, also for a page that the system re-creates after a
    // rotation or a restore (through the constructor without arguments).
    private lateinit var printHistoryActivity: PrintHistoryActivity
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if any other activity hosts this fragment, so it only
        // works inside PrintHistoryActivity.
        printHistoryActivity = context as PrintHistoryActivity
    }

    private val viewModel: PrintHistoryVM by viewModels()

    //打印记录适配器
    private val printHistoryPicAdapter: PrintHistoryAIAdapter by lazy {
        // Built on first access, which happens in initList after onAttach, so printHistoryActivity
        // is already set when the adapter needs it.
        PrintHistoryAIAdapter(printHistoryActivity)
    }


    //布局id
    override fun getLayoutId() = R.layout.module_mine_fragment_my_favorites

    override fun initView() {
        setHideStateBar()
    }


    /**
     * initList may send the first request before initObserve registers observers; the result still
     * reaches them because LiveData gives a new active observer its latest value.
     */
    override fun initData() {
        initList()
        initListener()
        initObserve()
    }

    //初始化Listener
    private fun initListener() {
        binding.apply {
            //刷新列表
            syzRefreshLayout.setOnRefreshListener {
                // finishRefresh must still be called here, or the refresh header keeps spinning
                // when no request is sent.
                if (!NetworkStatusUtils.isNetworkAvailable()) {
                    syzRefreshLayout.finishRefresh()
                    ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error))
                    return@setOnRefreshListener
                }
                // Refresh and load-more both pass 1; only the boolean differs, and it is true for
                // load-more.
                viewModel.getPrintHistory(1, false)
            }
            //加载更多
            syzRefreshLayout.setOnLoadMoreListener {
                if (!NetworkStatusUtils.isNetworkAvailable()) {
                    syzRefreshLayout.finishLoadMore()
                    ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error))
                    return@setOnLoadMoreListener
                }
                viewModel.getPrintHistory(1, true)
            }

        }
    }

    //初始化Observe
    private fun initObserve() {
        viewModel.apply {
            //更多数据
            hasMoreDataLiveData.observe(this@PrintHistoryPicFragment) {
                binding.syzRefreshLayout.setNoMoreData(it)
            }
            printHistoryPicLiveData.observe(this@PrintHistoryPicFragment) {
                dismissLoadDialog()
                it?.apply {
                    // A currentPage of 0 is handled as a refresh result and any other value as a
                    // load-more result; for example, a refresh with no items disables load-more
                    // and shows the empty layout.
                    when (it.currentPage) {
                        0 -> {
                            binding.syzRefreshLayout.finishRefresh()
                            //数据为0时不支持上拉加载
                            binding.syzRefreshLayout.setEnableLoadMore(viewModel.getDataTotal(it.historyList) != 0)
                            if (viewModel.getDataTotal(it.historyList) == 0) {
                                printHistoryPicAdapter.isStateViewEnable = true
                                printHistoryPicAdapter.setStateViewLayout(
                                    requireContext(),
                                    com.dorrilix.framework.R.layout.layout_list_empty_c
                                )
                                printHistoryPicAdapter.submitList(arrayListOf())
                            }
                        }
                        else -> {
                            // For example, a load-more page of 12 items marks the list as having
                            // no more data, while a page of 20 keeps load-more open.
                            binding.syzRefreshLayout.finishLoadMore()
                            //本页不足20条时没有更多数据
                            binding.syzRefreshLayout.setNoMoreData(viewModel.getDataTotal(it.historyList) < 20)
                            //数据为0时不支持上拉加载
                            binding.syzRefreshLayout.setEnableLoadMore(viewModel.getDataTotal(it.historyList) != 0)
                        }
                    }
                    // An empty load-more page leaves the current list untouched; an empty first
                    // page clears it above. Only a non-empty page
                    // replaces the adapter list, and only after syncAIListStatus has run on it.
                    if (viewModel.getDataTotal(it.historyList) != 0) {
                        // submitList sets the adapter's whole list to the value returned by
                        // syncAIListStatus, which is also given the adapter itself.
                        printHistoryPicAdapter.submitList(
                            viewModel.syncAIListStatus(
                                it.historyList,
                                printHistoryPicAdapter
                            )
                        )
                    }
                }
            }
        }
    }

    private fun initList() {
        binding.rvContent.apply {
            layoutManager =
                LinearLayoutManager(requireActivity())
                    .apply {
                        orientation = LinearLayoutManager.VERTICAL //方向
                    }
            adapter = printHistoryPicAdapter
        }
        printHistoryPicAdapter.setManageListCallback(object : PrintHistoryAIAdapter.ManageListCallback {
            // A null item is ignored, and the view model gets a new copy of the adapter's current
            // items rather than the callback's items argument.
            override fun onItemClick(item: Template?, position: Int, items: List<Template>) {
                item ?: return
                viewModel.goToOperateTemplatePage(
                    requireActivity(),
                    item,
                    printHistoryPicAdapter.items.toMutableList()
                )
            }

        })
        //检查网络
        if (NetworkStatusUtils.isNetworkAvailable()) {
            // The dialog is dismissed by the printHistoryPicLiveData observer once a result
            // arrives.
            showLoadDialog()
            viewModel.getPrintHistory(1, false)
        } else {
            // When offline at start, no request is sent and the empty layout is shown; the user
            // can pull to refresh once the network returns.
            printHistoryPicAdapter.isStateViewEnable = true
            printHistoryPicAdapter.setStateViewLayout(
                requireContext(),
                com.dorrilix.framework.R.layout.layout_list_empty_c
            )
            printHistoryPicAdapter.submitList(arrayListOf())
        }
    }


    /**
     * 设置是否是管理状态
     */
    fun setManagerList(manager: Boolean) {
        // notifyDataSetChanged redraws every row for the new mode, and leaving manage mode resets
        // the selection through initSelectedList.
        printHistoryPicAdapter.apply {
            setManagerList(manager)
            notifyDataSetChanged()
            if (!manager) initSelectedList()
        }
    }

    private fun canOperate(): Boolean {
        // True only when the adapter holds at least one selected item; the download and delete
        // actions do nothing otherwise.
        return !printHistoryPicAdapter.selectedList.isNullOrEmpty()
    }

    /**
     * 下载
     */
    fun downloadFile() {
        if (!canOperate()) return
        val selectedList = printHistoryPicAdapter.selectedList
        if (!selectedList.isNullOrEmpty()) {
            // At most 9 items can be downloaded at once; selecting 10 shows the limit toast and
            // sends no request.
            if (selectedList.size > 9) {
                ToastUtils.showCenterToast(requireActivity().getString(com.dorrilix.lib_base_res.R.string.module_user_download_limit_9))
                return
            }
        }
        showLoadDialog(getString(com.dorrilix.lib_base_res.R.string.common_downloading), true, false)
        // Both callbacks dismiss the downloading dialog before showing their toast.
        viewModel.downloadFile(requireActivity(), selectedList, object : MineRepository.ReqCallback {
            override fun onSuccess() {
                dismissLoadDialog()
                ToastUtils.showCenterToast(getString(com.dorrilix.lib_base_res.R.string.common_save_to_album))
            }

            override fun onFail(message: String?) {
                dismissLoadDialog()
                ToastUtils.showCenterImgToast(printHistoryActivity.getString(com.dorrilix.lib_base_res.R.string.common_tip_serve_error))
            }
        })
    }

    /**
     * 删除
     */
    fun deleteHistory() {
        val selectedList = printHistoryPicAdapter.selectedList
        if (selectedList.isNullOrEmpty() || !canOperate()) return
        // The delete request is sent with the ids of the selected templates, not the templates
        // themselves.
        val idList = arrayListOf<Int>()
        selectedList.forEach {
            idList.add(it.id)
        }
        showLoadDialog()
        viewModel.deletePrintHistory(idList, object : MineRepository.ReqCallback {
            override fun onSuccess() {
                dismissLoadDialog()
                ToastUtils.showCenterToast(getString(com.dorrilix.lib_base_res.R.string.user_have_delete))
                // The host activity refreshes its capacity display after the server confirms the
                // delete.
                printHistoryActivity.initCapacity()
                // removeFromAdapter receives the deleted items and a copy of the current items,
                // and its result becomes the new adapter list.
                val removeFromAdapter = viewModel.removeFromAdapter(
                    selectedList,
                    printHistoryPicAdapter.items.toMutableList()
                )
                if (removeFromAdapter.isNotEmpty()) {
                    printHistoryPicAdapter.submitList(removeFromAdapter)
                } else {
                    printHistoryPicAdapter.submitList(arrayListOf())
                }

                // The count is taken after the list is resubmitted. autoLoadMore fires the
                // load-more listener to fetch more records after the deletion. Load-more stays
                // enabled only while items remain, and a count of 0 shows the empty layout.
                viewModel.getDataTotal(printHistoryPicAdapter.items.toMutableList()).apply {
                    binding.syzRefreshLayout.autoLoadMore()
                    binding.syzRefreshLayout.setEnableLoadMore(this != 0)
                    if (this == 0) {
                        printHistoryPicAdapter.apply {
                            isStateViewEnable = true
                            setStateViewLayout(
                                requireContext(),
                                com.dorrilix.framework.R.layout.layout_list_empty_c
                            )
                        }
                    }
                }
                // The selection is cleared only after the list has been updated, since
                // removeFromAdapter still reads selectedList.
                printHistoryPicAdapter.initSelectedList()
            }

            override fun onFail(message: String?) {
                dismissLoadDialog()
                // A failure toast appears only when the server sends a message; a null message
                // fails silently apart from closing the dialog.
                message?.let { ToastUtils.showBottomToast(message) }
            }
        })
    }
}
