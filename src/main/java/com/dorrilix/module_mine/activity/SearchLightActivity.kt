/*
 * Search screen reached through the router, taking a pageType and tabPos, where the user types a
 * query or taps a past one. In the social mode the results are shown as a list of users with
 * follow buttons. Searches start from the editor action, a history tap, pull to refresh, load more
 * or a login result, and each calls SearchVM. Results come back through the view model's LiveData,
 * which fills SearchSocialListAdapter and switches between the history view, the result list and
 * the empty view. Search history is stored per tabPos and type, and the latest query is moved to
 * the end. Follow changes posted on the event bus are merged into the shown rows.
 */
package com.dorrilix.module_mine.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrilix.lib_common.constant.Module_Mine_Activity_Search_Social
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.dorrilix.framework.databinding.BaseBindingMvvmActivity
import com.dorrilix.framework.flowbus.observeEvent
import com.dorrilix.framework.utils.AppGlobels
import com.dorrilix.framework.utils.NetworkStatusUtils
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.lib_common.bean.SocialListItem
import com.dorrilix.module_mine.R
import com.dorrilix.module_mine.adapter.SearchSocialListAdapter
import com.dorrilix.module_mine.databinding.ModuleMineActivitySearchSocialBinding
import com.dorrilix.module_mine.entity.EventSocialMessageBean
import com.dorrilix.module_mine.viewmodel.SearchVM
import com.dorrilix.network.log.LogUtil
import kotlinx.coroutines.launch
import com.dorrilix.framework.constant.MODULE_MINE_SOCIAL_STATUS_MODIFY

/**
 * Every init step branches on pageType and tabPos, so initData reads both from the router bundle
 * before calling them.
 */
@Route(path = Module_Mine_Activity_Search_Social)
class SearchLightActivity
    : BaseBindingMvvmActivity<ModuleMineActivitySearchSocialBinding>() {

    // 0 selects the social search, with the user list, the follow callbacks and a history kept per
    // tab. Any other value uses the template history stored under tab 0 and searches only from
    // history taps.
    var pageType: Int = 0
    // Passed to every SearchVM request and history key, and stamped onto each received item. It
    // decides which id an item's follow action, avatar click and event update use. On tab 2,
    // unfollow events remove rows instead of updating them.
    var tabPos: Int = 0

    val viewModel: SearchVM by viewModels()

    private val socialListAdapter: SearchSocialListAdapter by lazy {
        SearchSocialListAdapter(this@SearchLightActivity)
    }

    // Type keys passed with tabPos to getHistory and saveHistory, keeping social and template
    // histories apart.
    private val typeSocial = "social"
    private val typeTemplate = "template"
    // Query text read from the input each time a search, refresh or load more starts.
    private var searchContent = ""

    override fun initView() {
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.module_mine_activity_search_social
    }

    override fun initData() {
        // Requires the intent to carry a page data bundle; if it is null, the !! throws before any
        // view is set up.
        val pageDataBundle = ARouterManager.getPageDataBundle(intent)
        pageType = pageDataBundle?.getInt("pageType")!!

        val pageDataBundle1 = ARouterManager.getPageDataBundle(intent)
        tabPos = pageDataBundle1?.getInt("tabPos")!!

        AppGlobels.disableSpaceAndEnter(binding.etSearch)

        initHistory()
        initList()
        initListener()
        initObserve()
    }

    private fun initObserve() {

        // Stops both the refresh and the load more animations, because the failed request could
        // have come from either, and otherwise the layout would keep spinning.
        viewModel.errorReqLiveData.observe(this@SearchLightActivity) {
            ToastUtils.showCenterImgToast(it)
            dismissLoadDialog()
            binding.syzRefreshLayout.finishRefresh()
            binding.syzRefreshLayout.finishLoadMore()
        }

        viewModel.isLoadingLiveData.observe(this@SearchLightActivity) {
            if (it) {
                showLoadDialog(isBackPressed = false)
            } else {
                dismissLoadDialog()
            }
        }

        // A currentpage of 0 is a first page, which replaces the list. Any other page is appended.
        // A page shorter than 20 items ends paging: 20 items leaves load more on, 13 turns it off.
        viewModel.socialListLiveData.observe(this@SearchLightActivity) { socialListBean ->
            for (item in socialListBean.list) {
                // Each row carries the tab it was fetched for.
                item.type = tabPos
            }

            if (socialListBean.currentpage == 0) {
                binding.syzRefreshLayout.finishRefresh()
                showDataList(socialListBean.list.isNotEmpty())
                if (socialListBean.list.isNotEmpty()) {
                    // The keyword is taken from the input at the moment the page arrives, not from
                    // the query that was sent.
                    socialListAdapter.setKeyword(binding.etSearch.text.toString())
                    socialListAdapter.submitList(socialListBean.list)
                    binding.syzRefreshLayout.setNoMoreData(socialListBean.list.size < 20)
                } else {
                    socialListAdapter.submitList(ArrayList())
                }
            } else {
                binding.syzRefreshLayout.finishLoadMore()
                if (socialListBean.list.isNotEmpty()) {
                    socialListAdapter.addAll(socialListBean.list)
                    binding.syzRefreshLayout.setNoMoreData(socialListBean.list.size < 20)
                } else {
                    // An empty later page always ends paging.
                    binding.syzRefreshLayout.setNoMoreData(
                        socialListBean.list.isEmpty()
                    )
                }
            }
        }

        // The follow result is written back at the position given by the item's own index field,
        // so index must match the row's place in the adapter list.
        viewModel.focusOrUnFocusLiveData.observe(this) { item ->
            val items = socialListAdapter.items.toMutableList()
            for (userItem: SocialListItem in items) {
                if (userItem.index == item.index) {
                    items[userItem.index] = item
                }
            }
            socialListAdapter.submitList(items)
        }

        lifecycleScope.launch {
            observeEvent {
                // 100040: follow state changed elsewhere
                if (it.key == MODULE_MINE_SOCIAL_STATUS_MODIFY) {
                    // Parsed from the event message's string form; a null result skips the loop
                    // body, so the list is resubmitted unchanged.
                    val eventBean = GsonUtils.fromJson(
                        it.message.toString(),
                        EventSocialMessageBean::class.java
                    )

                    // Works on a copy of the adapter items, so a new list instance is submitted
                    // and rows can be removed through the iterator while walking.
                    val itemList = arrayListOf<SocialListItem>()
                    itemList.addAll(socialListAdapter.items)
                    val iterator = itemList.iterator()
                    while (iterator.hasNext()) {
                        val item: SocialListItem = iterator.next()

                        eventBean?.let {
                            // On tab 2, a row whose followed user got status "0" is dropped; other
                            // statuses leave it as is.
                            if (tabPos == 2) {
                                if (item.beingFollowUserId == it.userID) {
                                    if (it.status == "0") {
                                        // 取消关注
                                        iterator.remove()
                                    }
                                }
                            } else {
                                LogUtil.i("当前用户 userId:${item.userId}    userID:${it.userID}")
                                if (tabPos == 0) {
                                    if (item.beingFollowUserId == it.userID) {
                                        item.followStatus = it.status
                                    }
                                } else if (tabPos == 1) {
                                    if (item.userId == it.userID) {
                                        // On tab 1, any status other than "0" is stored as "2", so
                                        // the button state follows the adapter's handling of "2".
                                        item.followStatus = if (it.status == "0") "0" else "2"
                                    }
                                }
                            }
                        }
                    }

                    // Removing the last row on tab 2 switches to the empty view.
                    showDataList(itemList.isNotEmpty())
                    socialListAdapter.submitList(itemList)
                }
            }
        }
    }

    // Shows the result list when show is true, and otherwise shows both the history and the empty
    // view. The empty image is only replaced in the social mode.
    private fun showDataList(show: Boolean) {
        binding.history.visibility = if (show) View.GONE else View.VISIBLE
        binding.rvContent.visibility = if (show) View.VISIBLE else View.GONE
        binding.emptyView.layoutEmptyView.visibility = if (show) View.GONE else View.VISIBLE
        if (!show && pageType == 0) {
            val ivEmpty = binding.emptyView.ivEmpty
            ivEmpty.background = getDrawable(com.dorrilix.lib_base_res.R.mipmap.base_res_icon_empty_view_d)
        }
    }

    // The adapter and its callbacks are attached only when pageType is 0; in the template mode
    // rvContent gets a layout manager but no adapter.
    private fun initList() {
        val layoutManager = LinearLayoutManager(this@SearchLightActivity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rvContent.layoutManager = layoutManager
        if (pageType == 0) {
            binding.rvContent.adapter = socialListAdapter
            binding.etSearch.hint = getString(com.dorrilix.lib_base_res.R.string.user_search_user_name)

            socialListAdapter.setFocusOrUnFocusCallback(object :
                SearchSocialListAdapter.FocusOrUnFocusCallback {
                override fun onFocusOrUnFocus(socialListItem: SocialListItem, position: Int) {
                    // Rows with isDelUser "1" only show a toast and send no request.
                    if (socialListItem.isDelUser == "1") {
                        val toastDidDeregistered =
                            getString(com.dorrilix.lib_base_res.R.string.toast_user_did_deregistered)
                        ToastUtils.showCenterImgToast(toastDidDeregistered)
                        return
                    }

                    // Tab 0 follows by beingFollowUserId; every other tab, tab 2 included, uses
                    // userId.
                    val userId = if (tabPos == 0) {
                        socialListItem.beingFollowUserId
                    } else {
                        socialListItem.userId
                    }

                    // Status "0" sends a follow (true); "1" and "2" send an unfollow (false). Any
                    // other status does nothing.
                    when (socialListItem.followStatus) {
                        "0" -> {
                            // 未关注
                            viewModel.focusOrUnFocus(
                                this@SearchLightActivity,
                                tabPos,
                                userId,
                                true,
                                socialListItem
                            )
                        }

                        "1" -> {
                            // 已关注
                            viewModel.focusOrUnFocus(
                                this@SearchLightActivity,
                                tabPos,
                                userId,
                                false,
                                socialListItem
                            )
                        }

                        "2" -> {
                            viewModel.focusOrUnFocus(
                                this@SearchLightActivity,
                                tabPos,
                                userId,
                                false,
                                socialListItem
                            )
                        }
                    }
                }

                override fun onAvatarClick(socialListItem: SocialListItem) {
                    val bundle = Bundle()
                    // Tabs 0 and 2 open the followed user's profile, tab 1 the row's own user;
                    // other tabs pass an empty id.
                    val userId = when (tabPos) {
                        0 -> {
                            socialListItem.beingFollowUserId.toString()
                        }

                        1 -> {
                            socialListItem.userId.toString()
                        }

                        2 -> {
                            socialListItem.beingFollowUserId.toString()
                        }

                        else -> ""
                    }
                    bundle.putString("userId", userId)
                    ARouterManager.goToPage("/mine/activity/my_profile", bundle)
                }
            })
        }
    }

    private fun initHistory() {
        binding.history.setOnItemClickListener {
            // Without a network it only stops the refresh animation and shows a toast; the tapped
            // query is not used.
            if (!NetworkStatusUtils.isNetworkAvailable()) {
                // 更新刷新状态
                binding.syzRefreshLayout.finishRefresh()

                // 显示网络不稳定提示
                val toastShort = getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error)
                ToastUtils.showCenterImgToast(toastShort)
                return@setOnItemClickListener
            }

            LogUtil.d("点击了: $it")
            // setText fires afterTextChanged, which clears the social list and hides the history
            // before the new search starts.
            binding.etSearch.setText(it)
            binding.etSearch.setSelection(it.length)
            if (pageType == 0) {
                viewModel.fetchSocialList(this@SearchLightActivity, tabPos, it, false)
                // Moves the tapped query to the end of the stored list, e.g. tapping "a" in
                // ["a","b"] saves ["b","a"].
                val historyBean = viewModel.getHistory(tabPos, typeSocial)
                val historyList = historyBean.historyList
                val itemIndex = historyList.indexOf(it)
                val item = historyList.removeAt(itemIndex)
                historyList.add(item)
                binding.history.setData(historyList)
                if (pageType == 0) {
                    viewModel.saveHistory(SearchVM.HistoryBean(historyList), tabPos, typeSocial)
                }
            } else {
                viewModel.getTemplateContentList(this@SearchLightActivity, true, it)
            }
        }

        // Loads the history for the current mode once at startup.
        val historyList = if (pageType == 0) {
            val historyBean = viewModel.getHistory(tabPos, typeSocial)
            historyBean.historyList
        } else {
            val historyBean = viewModel.getHistory(0, typeTemplate)
            historyBean.historyList
        }

        binding.history.setData(historyList)
        // Empty entries are dropped and the list is saved back, so blanks are cleaned from storage
        // on each start.
        val iterator = historyList.iterator()
        while (iterator.hasNext()) {
            val it = iterator.next()
            if (TextUtils.isEmpty(it)) {
                iterator.remove()
            }
        }
        if (pageType == 0) {
            viewModel.saveHistory(SearchVM.HistoryBean(historyList), tabPos, typeSocial)
        } else {
            viewModel.saveHistory(SearchVM.HistoryBean(historyList), 0, typeTemplate)
        }
    }

    private fun initListener() {
        // Clearing the text goes through afterTextChanged, which empties the list and shows the
        // history again.
        binding.ivClearInputData.setOnClickListener {
            binding.etSearch.setText("")
        }

        // A refresh re-reads the input and asks for the first page (false).
        binding.syzRefreshLayout.setOnRefreshListener {
            if (!NetworkStatusUtils.isNetworkAvailable()) {
                // 更新刷新状态
                binding.syzRefreshLayout.finishRefresh()

                // 显示网络不稳定提示
                val toastShort = getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error)
                ToastUtils.showCenterImgToast(toastShort)
                return@setOnRefreshListener
            }

            if (pageType == 0) {
                searchContent = binding.etSearch.text.toString()
                viewModel.fetchSocialList(this@SearchLightActivity, tabPos, searchContent, false)
            }
        }

        // Load more re-reads the input and asks for the next page (true).
        binding.syzRefreshLayout.setOnLoadMoreListener {
            if (!NetworkStatusUtils.isNetworkAvailable()) {
                // 更新刷新状态
                binding.syzRefreshLayout.finishLoadMore()

                // 显示网络不稳定提示
                val toastShort = getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error)
                ToastUtils.showCenterImgToast(toastShort)
                return@setOnLoadMoreListener
            }

            if (pageType == 0) {
                searchContent = binding.etSearch.text.toString()
                viewModel.fetchSocialList(this@SearchLightActivity, tabPos, searchContent, true)
            }
        }

        // Only the social history is wiped in storage; in the template mode nothing is saved here.
        binding.history.setClearCallback {
            if (pageType == 0) {
                viewModel.saveHistory(
                    SearchVM.HistoryBean(ArrayList()),
                    tabPos,
                    typeSocial
                )
            }
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Any edit empties the social list, so stale results are never shown under new text.
            // History shows only for empty input, and the list and clear button only for non-empty
            // input.
            override fun afterTextChanged(s: Editable?) {
                if (pageType == 0) {
                    socialListAdapter.submitList(ArrayList())
                }
                binding.history.visibility =
                    if (TextUtils.isEmpty(s?.toString())) View.VISIBLE else View.GONE
                binding.ivClearInputData.visibility =
                    if (!TextUtils.isEmpty(s?.toString())) View.VISIBLE else View.GONE
                binding.rvContent.visibility =
                    if (TextUtils.isEmpty(s?.toString())) View.GONE else View.VISIBLE
            }
        })

        // Handles every editor action id. It always returns true, so the key is consumed even when
        // the network check fails.
        binding.etSearch.setOnEditorActionListener { _, _, _ ->
            if (!NetworkStatusUtils.isNetworkAvailable()) {
                // 更新刷新状态
                binding.syzRefreshLayout.finishRefresh()

                // 显示网络不稳定提示
                val toastShort = getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error)
                ToastUtils.showCenterImgToast(toastShort)
                return@setOnEditorActionListener true
            }

            searchContent = binding.etSearch.text.toString()
            if (!TextUtils.isEmpty(searchContent)) {
                val historyList = if (pageType == 0) {
                    val historyBean1 = viewModel.getHistory(tabPos, typeSocial)
                    historyBean1.historyList
                } else {
                    val historyBean1 = viewModel.getHistory(0, typeTemplate)
                    historyBean1.historyList
                }

                // A repeated query is moved to the end instead of added twice: searching "a" with
                // ["a","b"] gives ["b","a"]. Empty input leaves the history untouched.
                if (!historyList.contains(searchContent)) {
                    historyList.add(searchContent)
                } else {
                    historyList.remove(searchContent)
                    historyList.add(searchContent)
                }
                binding.history.setData(historyList)
                // Only the social history is saved here; in the template mode the reordered list
                // is shown but not stored.
                if (pageType == 0) {
                    viewModel.saveHistory(SearchVM.HistoryBean(historyList), tabPos, typeSocial)
                }
            }
            LogUtil.d("搜索内容：$searchContent")

            // An empty query is still sent in the social mode.
            if (pageType == 0) {
                viewModel.fetchSocialList(this@SearchLightActivity, tabPos, searchContent, false)
            }
            return@setOnEditorActionListener true
        }

        binding.tvClosePage.clickWithTrigger {
            finish()
        }
    }

    // After a successful login, the social search is rerun with the current input from the first
    // page.
    override fun userLoginObserve(isSuccess: Boolean) {
        if (isSuccess && pageType == 0) {
            viewModel.fetchSocialList(
                this@SearchLightActivity,
                tabPos,
                binding.etSearch.text.toString(),
                false
            )
        }
    }

    companion object {
    }
}
