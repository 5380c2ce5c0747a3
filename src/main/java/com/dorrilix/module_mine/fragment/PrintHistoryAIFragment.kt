/*
 * Shows the user's AI-generated print history as a paged list with pull-to-refresh and load-more,
 * and lets the hosting activity download or delete the rows picked in manage mode. Page requests
 * go to PrintHistoryVM, and each result comes back through printHistoryAILiveData into
 * PrintHistoryAIAdapter. initData wires the list and sends the first request, then the listeners,
 * then the observers. The activity drives manage mode, download and delete through the public
 * methods, all of which act on the adapter's selectedList.
 */
package com.dorrilix.module_mine.fragment

import android.content.Context
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrilix.framework.databinding.BaseBindingMvvmFragment
import com.dorrilix.framework.log.LogUtil
import com.dorrilix.framework.utils.NetworkStatusUtils
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.lib_common.bean.Template
import com.dorrilix.module_mine.R
import com.dorrilix.module_mine.activity.PrintHistoryActivity
import com.dorrilix.module_mine.adapter.PrintHistoryAIAdapter
import com.dorrilix.module_mine.databinding.ModuleMineFragmentAiBinding
import com.dorrilix.module_mine.net.repository.MineRepository
import com.dorrilix.module_mine.viewmodel.PrintHistoryVM

class PrintHistoryAIFragment : BaseBindingMvvmFragment<ModuleMineFragmentAiBinding>() {

    private val viewModel by viewModels<PrintHistoryVM>()
    /**
     * Built lazily so that it is created only after onAttach has set printHistoryActivity;
     * touching it before attach would throw because that property is lateinit.
     */
    private val printHistoryAIAdapter: PrintHistoryAIAdapter by lazy {
        PrintHistoryAIAdapter(printHistoryActivity)
    }
    // The hosting activity, set on attach, also for a page that the system re-creates after a
    // rotation or a restore (through the constructor without arguments).
    private lateinit var printHistoryActivity: PrintHistoryActivity
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws a ClassCastException if the page is hosted by any other activity.
        printHistoryActivity = context as PrintHistoryActivity
    }

    override fun getLayoutId(): Int = R.layout.module_mine_fragment_ai


    override fun initView() {
        setHideStateBar()
    }

    override fun initData() {
        initAIList()
        initListener()
        initObserve()
    }

    private fun initListener() {
        // With no network the refresh is ended at once so the header stops spinning, and no
        // request is sent; otherwise the first page is asked for again with false, as in the first
        // load.
        binding.syzRefreshLayout.setOnRefreshListener {
            if(!NetworkStatusUtils.isNetworkAvailable()){
                binding.syzRefreshLayout.finishRefresh()
                ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error))
                return@setOnRefreshListener
            }
            viewModel.getAiGenerateRecord(false)
        }

        // Same guard as refresh, but it ends the load-more footer and asks for the next page with
        // true.
        binding.syzRefreshLayout.setOnLoadMoreListener {
            if(!NetworkStatusUtils.isNetworkAvailable()){
                binding.syzRefreshLayout.finishLoadMore()
                ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error))
                return@setOnLoadMoreListener
            }
            viewModel.getAiGenerateRecord(true)
        }
    }

    private fun initObserve() {
        // The value goes straight to setNoMoreData, so true marks the footer as having nothing
        // more to load.
        viewModel.hasMoreDataLiveData.observe(this) {
            binding.syzRefreshLayout.setNoMoreData(it)
        }
        viewModel.printHistoryAILiveData.observe(this) {
            dismissLoadDialog()
            it?.apply {
                // A result whose currentPage is 0 is treated as a first page: the refresh ends,
                // load-more is on only when rows came back, and an empty first page switches to
                // the empty-state layout with an empty list. For example, 0 rows turns load-more
                // off and shows the empty view, while 5 rows keeps load-more on and submits them
                // below.
                if (currentPage == 0) {
                    binding.syzRefreshLayout.finishRefresh()
                    binding.syzRefreshLayout.setEnableLoadMore(viewModel.getDataTotal(it.historyList) != 0)
                    if (viewModel.getDataTotal(it.historyList) == 0) {
                        printHistoryAIAdapter.isStateViewEnable = true
                        printHistoryAIAdapter.setStateViewLayout(requireContext(), com.dorrilix.framework.R.layout.layout_list_empty_c)
                        printHistoryAIAdapter.submitList(arrayListOf())
                    }
                } else {
                    binding.syzRefreshLayout.finishLoadMore()
                    binding.syzRefreshLayout.setEnableLoadMore(viewModel.getDataTotal(it.historyList) != 0)
                    // A later page with fewer than 20 rows, say 7, marks the end of the data,
                    // while a full page of 20 leaves load-more open.
                    binding.syzRefreshLayout.setNoMoreData(viewModel.getDataTotal(it.historyList) < 20)
                }
                // An empty load-more page is not submitted, so a load-more that returns nothing keeps the
                // rows already shown.
                if (viewModel.getDataTotal(it.historyList) != 0) {
                    // syncAIListStatus is given the new rows together with the adapter, and
                    // whatever list it returns replaces the adapter's contents.
                    printHistoryAIAdapter.submitList(viewModel.syncAIListStatus(it.historyList, printHistoryAIAdapter))
                }
            }
        }
    }

    private fun initAIList() {
        binding.rvContent.layoutManager = LinearLayoutManager(requireActivity()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.rvContent.adapter = printHistoryAIAdapter
        printHistoryAIAdapter.setManageListCallback(object : PrintHistoryAIAdapter.ManageListCallback {
            // The items argument is not used; a copy of the adapter's current rows goes to the
            // view model with the tapped template.
            override fun onItemClick(item: Template?, position: Int, items: List<Template>) {
                item ?: return
                viewModel.goToOperateTemplatePage(requireActivity(), item, printHistoryAIAdapter.items.toMutableList())
            }
        })
        // Offline, no request is made and the empty state shows at once; a later pull-to-refresh
        // retries.
        if (NetworkStatusUtils.isNetworkAvailable()) {
            showLoadDialog()
            viewModel.getAiGenerateRecord(false)
        } else {
            printHistoryAIAdapter.isStateViewEnable = true
            printHistoryAIAdapter.setStateViewLayout(requireContext(), com.dorrilix.framework.R.layout.layout_list_empty_c)
            printHistoryAIAdapter.submitList(arrayListOf())
        }
    }

    /**
     * True as soon as at least one row is selected.
     */
    fun canOperate(): Boolean {
        return printHistoryAIAdapter.selectedList.isNotEmpty()
    }

    fun managerList(manager: Boolean) {
        // Every row is redrawn so that all of them switch mode together; leaving manage mode also
        // resets the selection.
        printHistoryAIAdapter.setManagerList(manager)
        printHistoryAIAdapter.notifyDataSetChanged()
        if (!manager) printHistoryAIAdapter.initSelectedList()
    }

    fun downloadFiles() {
        // 下载选取文件
        downloadPicFile()
    }

    fun deleteFiles() {
        // 删除选取文件
        deleteHistory()
    }

    private fun downloadPicFile() {
        if (!canOperate()) {
            LogUtil.i("选中列表为空，无法执行下载")
            return
        }
        val selectedList = printHistoryAIAdapter.selectedList
        // Ten or more selected rows are refused with a toast, so nine is the largest download.
        if (selectedList.isNotEmpty() && selectedList.size > 9) {
            ToastUtils.showCenterToast(requireActivity().getString(com.dorrilix.lib_base_res.R.string.module_user_download_limit_9))
            return
        }
        showLoadDialog(getString(com.dorrilix.lib_base_res.R.string.common_downloading), isBackPressed = true)
        viewModel.downloadFile(requireActivity(), selectedList, object : MineRepository.ReqCallback {
            override fun onSuccess() {
                dismissLoadDialog()
                ToastUtils.showCenterToast(getString(com.dorrilix.lib_base_res.R.string.common_save_to_album))
            }

            override fun onFail(message: String?) {
                dismissLoadDialog()
                // The failure message is ignored and a generic server-error toast is shown
                // instead.
                ToastUtils.showCenterImgToast(printHistoryActivity.getString(com.dorrilix.lib_base_res.R.string.common_tip_serve_error))
            }
        })
    }

    private fun deleteHistory() {
        val selectedList = printHistoryAIAdapter.selectedList
        if (selectedList.isEmpty() || !canOperate()) {
            return
        }
        // The ids are collected in selection order and sent to the view model as one request.
        val idList = arrayListOf<Int>()
        selectedList.forEach {
            idList.add(it.id)
        }
        showLoadDialog()
        viewModel.deleteAIHistory(idList, object : MineRepository.ReqCallback {
            override fun onSuccess() {
                // 删除成功
                printHistoryActivity.initCapacity()
                printHistoryAIAdapter.submitList(
                    viewModel.removeFromAdapter(
                        selectedList,
                        printHistoryAIAdapter.items.toMutableList()
                    )
                )
                // The total is counted from the list after removal; if it is 0, load-more is
                // switched off and the empty layout is enabled.
                val total = viewModel.getDataTotal(printHistoryAIAdapter.items.toMutableList())
                binding.syzRefreshLayout.autoLoadMore()
                binding.syzRefreshLayout.setEnableLoadMore(total != 0)
                if (total == 0) {
                    printHistoryAIAdapter.isStateViewEnable = true
                    printHistoryAIAdapter.setStateViewLayout(requireContext(), com.dorrilix.framework.R.layout.layout_list_empty_c)
                }
                dismissLoadDialog()
                ToastUtils.showCenterToast(getString(com.dorrilix.lib_base_res.R.string.user_have_delete))
                // This runs only after selectedList has been used for the removal above, so the
                // rows to drop are known before the selection is reset.
                printHistoryAIAdapter.initSelectedList()
            }

            override fun onFail(message: String?) {
                dismissLoadDialog()
                // A null message shows no toast; only the dialog closes.
                message?.apply {
                    ToastUtils.showBottomToast(this)
                }
            }
        })
    }

}
