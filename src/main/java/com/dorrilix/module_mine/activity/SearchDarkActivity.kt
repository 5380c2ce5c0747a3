/*
 * Runs a search screen that records past queries and, when pageType is 1, pages template results
 * from SearchVM into a two-column grid. A submitted query is stored in searchContent, added to the
 * history strip and starts the refresh layout's auto-refresh. The refresh and load-more listeners
 * then call getTemplateContentList, and one LiveData observer either replaces or extends the
 * adapter's list depending on the result's page. History is read per page type from SearchVM, and
 * only the template history is written back. pageType and tabPos must be read in initData before
 * any init step, because each of them branches on these values.
 */
package com.dorrilix.module_mine.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrilix.lib_common.constant.Module_Mine_Activity_Search
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.dorrilix.framework.databinding.BaseBindingMvvmActivity
import com.dorrilix.framework.utils.AppGlobels
import com.dorrilix.framework.utils.NetworkStatusUtils
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.framework.view.itemdecoration.StaggeredGridItemDecoration
import com.dorrilix.framework.view.layoutmanager.SyzStaggeredGridLayoutManager
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.lib_common.bean.Template
import com.dorrilix.lib_common.bean.TemplateEnter
import com.dorrilix.lib_common.provider.ModuleMainServiceProvider
import com.dorrilix.module_mine.R
import com.dorrilix.module_mine.databinding.ModuleMineActivitySearchBinding
import com.dorrilix.module_mine.viewmodel.SearchVM
import com.dorrilix.network.log.LogUtil

@Route(path = Module_Mine_Activity_Search)
class SearchDarkActivity : BaseBindingMvvmActivity<ModuleMineActivitySearchBinding>() {
    companion object {
    }

    /**
     * Selects which social history bucket is read when pageType is 0; template history always uses
     * index 0.
     */
    var tabPos = 0
    val viewModel by viewModels<SearchVM>()
    /**
     * 1 means template search; with 0, history is shown but no fetch is issued anywhere in this
     * class.
     */
    var pageType = 1

    /**
     * Built lazily so the provider is called only on first use; it is attached to the list only
     * when pageType is 1.
     */
    private val templateContentAdapter: BaseQuickAdapter<Template, RecyclerView.ViewHolder> by lazy {
        ModuleMainServiceProvider.getTemplateAdapter(
            this,
            ModuleMainServiceProvider.getTemplateViewModel(this),
            this,
            TemplateEnter.SearchDark
        )
    }

    /**
     * Keys passed with an index to getHistory and saveHistory to separate the two history stores.
     */
    private val typeSocial = "social"
    private val typeTemplate = "template"

    /**
     * Last submitted query; refresh and load-more page this value rather than whatever is
     * currently typed.
     */
    private var searchContent = ""

    override fun initView() {
        // Dark bar styles with transparent colors let content draw behind both system bars with
        // light icons.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT)
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.module_mine_activity_search
    }

    override fun initData() {
        // The !! throws if the page bundle is absent; Bundle.getInt yields 0 for a missing key, so
        // a bundle without pageType behaves as the social page.
        pageType = ARouterManager.getPageDataBundle(intent)?.getInt("pageType")!!
        tabPos = ARouterManager.getPageDataBundle(intent)?.getInt("tabPos")!!

        AppGlobels.disableSpaceAndEnter(binding.etSearch)

        // History and list setup come before the listeners so the first text or editor event finds
        // the adapter and history already configured.
        initHistory()
        initList()
        initListener()
        initObserve()
    }

    private fun initObserve() {
        // Both refresh and load-more are finished because this handler cannot tell which request
        // failed.
        viewModel.errorReqLiveData.observe(this) {
            ToastUtils.showCenterImgToast(it)
            dismissLoadDialog()

            binding.syzRefreshLayout.finishRefresh()
            binding.syzRefreshLayout.finishLoadMore()
        }
        viewModel.isLoadingLiveData.observe(this) {
            if (it) {
                showLoadDialog()
            } else {
                dismissLoadDialog()
            }
        }
        viewModel.searchTemplateListLiveData.observe(this) {
            it?.also { data ->
                if (data.page == 0) {
                    // Only a first page decides, so an empty follow-up page keeps the results shown.
                    binding.history.visibility = if (data.data.isEmpty()) View.VISIBLE else View.GONE
                    binding.syzRefreshLayout.finishRefresh()

                    binding.rvContent.visibility = if (data.data.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.emptyView.layoutEmptyView.visibility = if (data.data.isEmpty()) View.VISIBLE else View.GONE
                    if (data.data.isNotEmpty()) {
                        templateContentAdapter.submitList(data.data)
                        // Fewer than 20 items means the server had no full page left, e.g. 12
                        // results disable load-more while exactly 20 keep it on.
                        binding.syzRefreshLayout.setNoMoreData(data.data.size < 20)
                    } else {
                        templateContentAdapter.submitList(arrayListOf())
                        binding.emptyView.ivEmpty.background =
                            getDrawable(com.dorrilix.lib_base_res.R.mipmap.base_res_icon_empty_view_e)
                    }
                } else {
                    binding.syzRefreshLayout.finishLoadMore()

                    if (data.data.isNotEmpty()) {
                        templateContentAdapter.addAll(data.data)
                        binding.syzRefreshLayout.setNoMoreData(data.data.size < 20)
                    } else {
                        // This branch only runs for an empty page, so load-more is always switched
                        // off here.
                        binding.syzRefreshLayout.setNoMoreData(data.data.isEmpty())
                    }
                }
            }
        }
    }

    private fun initList() {
        // Linear layout is the default; the template page replaces it below with a two-column
        // staggered grid.
        binding.rvContent.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        if (pageType == 1) {
            binding.etSearch.hint = getString(com.dorrilix.lib_base_res.R.string.search_input_hint)
            binding.rvContent.layoutManager = SyzStaggeredGridLayoutManager(2)
            (binding.rvContent.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
            binding.rvContent.itemAnimator?.changeDuration = 0
            binding.rvContent.addItemDecoration(
                StaggeredGridItemDecoration(
                    2, resources.getDimensionPixelSize(com.dorrilix.lib_base_res.R.dimen.dp_16)
                )
            )
            // The adapter is set only for template search, so the social page's list stays empty.
            binding.rvContent.adapter = templateContentAdapter
        }
    }

    private fun initHistory() {
        binding.history.setOnItemClickListener { item ->
            if (!NetworkStatusUtils.isNetworkAvailable()) {
                val netWorkToast = getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error)
                ToastUtils.showCenterImgToast(netWorkToast)
                return@setOnItemClickListener
            }
            LogUtil.d("点击了: $item")
            binding.etSearch.setText(item)
            binding.etSearch.setSelection(item.length)
            if (pageType != 0) {
                // The clicked query is passed directly; searchContent is not updated, so a later
                // refresh or load-more still uses the last submitted query.
                viewModel.getTemplateContentList(this, true, item)

                // 把点击的记录移动到列表末尾
                val oldList = viewModel.getHistory(0, typeTemplate).historyList
                oldList.add(oldList.removeAt(oldList.indexOf(item)))
                binding.history.setData(oldList)

                // Saving keeps the new order, so the clicked entry stays last after the screen
                // reopens.
                viewModel.saveHistory(SearchVM.HistoryBean(oldList), 0, typeTemplate)
            }
        }
        val list = if (pageType == 0) {
            viewModel.getHistory(tabPos, typeSocial).historyList
        } else {
            viewModel.getHistory(0, typeTemplate).historyList
        }
        binding.history.setData(list)

        // 判断list集合中内容是否为空，为空则移除
        val iterator: MutableIterator<String> = list.iterator()
        // Blank entries are dropped after setData; for the template page the cleaned list is then
        // saved below.
        while (iterator.hasNext()) {
            val str = iterator.next()
            if (TextUtils.isEmpty(str)) {
                iterator.remove()
            }
        }

        // Social history is never written back here, so only template history is persisted.
        if (pageType == 1) {
            viewModel.saveHistory(SearchVM.HistoryBean(list), 0, typeTemplate)
        }
    }

    private fun initListener() {
        binding.ivClearInputData.setOnClickListener {
            binding.etSearch.setText("")
        }
        binding.syzRefreshLayout.setOnRefreshListener {
            if (!NetworkStatusUtils.isNetworkAvailable()) {
                binding.syzRefreshLayout.finishRefresh()
                val netWorkToast = getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error)
                ToastUtils.showCenterImgToast(netWorkToast)
                return@setOnRefreshListener
            }
            // Only pageType 1 fetches; 0 lets the refresh run without issuing a request.
            when (pageType) {
                0 -> {

                }

                1 -> {
                    viewModel.getTemplateContentList(this, true, searchContent)
                }
            }
        }
        binding.syzRefreshLayout.setOnLoadMoreListener {
            if (!NetworkStatusUtils.isNetworkAvailable()) {
                binding.syzRefreshLayout.finishLoadMore()
                val netWorkToast = getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error)
                ToastUtils.showCenterImgToast(netWorkToast)
                return@setOnLoadMoreListener
            }
            if (pageType == 1) {
                // Passes false where refresh passes true; the observer tells first and later pages
                // apart by data.page.
                viewModel.getTemplateContentList(this, false, searchContent)
            }
        }
        binding.history.setClearCallback {
            if (pageType == 1) {
                // Persists an empty template history so a cleared strip stays cleared on the next
                // visit.
                viewModel.saveHistory(SearchVM.HistoryBean(arrayListOf()), 0, typeTemplate)
            }
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (pageType == 1) {
                    // Any edit clears old template results so they never sit under text they no
                    // longer match.
                    templateContentAdapter.submitList(arrayListOf())
                }
                // Empty text shows history and hides results and the clear button; any text does
                // the reverse.
                binding.history.visibility = if (TextUtils.isEmpty(s?.toString())) View.VISIBLE else View.GONE
                binding.ivClearInputData.visibility = if (!TextUtils.isEmpty(s?.toString())) View.VISIBLE else View.GONE
                binding.rvContent.visibility = if (TextUtils.isEmpty(s?.toString())) View.GONE else View.VISIBLE
            }
        })
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            // 判断网络是否可用
            if (!NetworkStatusUtils.isNetworkAvailable()) {
                val netWorkToast = getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error)
                ToastUtils.showCenterImgToast(netWorkToast)
            }

            searchContent = binding.etSearch.text.toString()

            if (!TextUtils.isEmpty(searchContent)) {
                LogUtil.d("搜索内容：$searchContent")
                // 记录历史记录
                val list = if (pageType == 0) {
                    viewModel.getHistory(tabPos, typeSocial).historyList
                } else {
                    viewModel.getHistory(0, typeTemplate).historyList
                }
                // Moving an existing query to the end keeps each entry unique and newest last,
                // e.g. ["a","b","c"] plus "a" becomes ["b","c","a"].
                if (!list.contains(searchContent)) {
                    list.add(searchContent)
                } else {
                    list.remove(searchContent)
                    list.add(searchContent)
                }

                binding.history.setData(list)
                if (pageType == 1) {
                    viewModel.saveHistory(SearchVM.HistoryBean(list), 0, typeTemplate)
                }
            }

            if (pageType == 1) {
                if (!NetworkStatusUtils.isNetworkAvailable()) {
                    binding.syzRefreshLayout.finishRefresh()
                    val netWorkToast = getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error)
                    ToastUtils.showCenterImgToast(netWorkToast)
                }

                // autoRefresh fires the refresh listener, which performs the network check and
                // issues the first-page fetch for searchContent.
                binding.syzRefreshLayout.autoRefresh()
            }
            // Returning true consumes every editor action, whatever its actionId.
            true
        }
        binding.tvClosePage.clickWithTrigger {
            finish()
        }
    }

    /**
     * After login the first page is reloaded with the current text; after logout the shown items
     * stay but lose their favorite marks.
     */
    override fun userLoginObserve(isSuccess: Boolean) {
        if (isSuccess) {
            when (pageType) {
                0 -> {

                }

                1 -> {
                    viewModel.getTemplateContentList(this, true, binding.etSearch.text.toString())
                }
            }
        } else {
            when (pageType) {
                0 -> {

                }

                1 -> {
                    // Every item's favorite flag is cleared locally and the same items
                    // resubmitted, so no request is made on logout.
                    templateContentAdapter.items.forEach {
                        it.favorite = false
                    }
                    templateContentAdapter.submitList(templateContentAdapter.items)
                }
            }
        }
    }
}
