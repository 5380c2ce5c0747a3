/*
 * Shows one kind of message list, chosen by the "listType" value in the route bundle: types 0 and
 * 1 use MessageDetailsAdapter and type 2 uses MessageSystemDetailsAdapter. initView reads the
 * title and type, then initData sets up the list, the refresh and load-more listeners, and the
 * observers. Each fetch calls viewModel.getMessageList together with readAllMessage, and the
 * results come back through messageDetails. A result with currentPage 0 replaces the list, and a
 * later page is appended. Failed requests arrive through errorReqLiveData, which stops any running
 * spinner and shows a toast.
 */
package com.dorrilix.module_mine.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrilix.lib_common.constant.Module_Mine_Activity_Message_Detail
import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrilix.framework.databinding.BaseBindingMvvmActivity
import com.dorrilix.framework.utils.NetworkStatusUtils
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.module_mine.R
import com.dorrilix.module_mine.adapter.MessageDetailsAdapter
import com.dorrilix.module_mine.adapter.MessageSystemDetailsAdapter
import com.dorrilix.module_mine.databinding.ModuleMineActivityMessageDetailBinding
import com.dorrilix.module_mine.net.resp.MessageListItem
import com.dorrilix.module_mine.viewmodel.MessageDetailVM

@Route(path = Module_Mine_Activity_Message_Detail)
class MessageDetailActivity : BaseBindingMvvmActivity<ModuleMineActivityMessageDetailBinding>() {

    private val viewModel: MessageDetailVM by viewModels()
    /**
     * Stays 0 when the bundle is null, and getInt also gives 0 when the key is missing, so the
     * screen falls back to type 0 with its adapter and empty layout.
     */
    private var mListType: Int = 0
    private var mTitle: String = ""

    /**
     * Lazy, so only the adapter that the current list type touches is ever built.
     */
    private val messageDetailAdapter by lazy {
        MessageDetailsAdapter(this)
    }

    /**
     * Unlike the other adapter, this one also gets the view model.
     */
    private val messageSystemDetailAdapter by lazy {
        MessageSystemDetailsAdapter(this, viewModel)
    }

    override fun getLayoutId(): Int =
        R.layout.module_mine_activity_message_detail

    override fun initView() {
        enableEdgeToEdge(SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT))
        // A null bundle leaves the title blank and the type at 0.
        val data = ARouterManager.getPageDataBundle(intent)
        if (data != null) {
            mTitle = data.getString("title") ?: ""
            mListType = data.getInt("listType")
        }
        binding.ctbTitle.setCenterTitle(mTitle)
    }

    override fun initData() {

        // initList must run first because it attaches the adapter to rvContent; observing
        // afterwards still works because LiveData hands its latest value to a new observer.
        initList()

        initListener()

        initObserve()
    }

    private fun initObserve() {
        viewModel.messageDetails.observe(this) {
            dismissLoadDialog()
            if (it != null) {
                // Page 0 is a first load or a pull-to-refresh, so the whole list is replaced. For
                // example, 20 items leave load-more on with more data expected, 12 items mark no
                // more data, and 0 items turn load-more off and show the empty view.
                if (it.currentPage == 0) {
                    // 下拉刷新
                    binding.syzRefreshLayout.finishRefresh()
                    // 列表无数据直接不显示加载更多
                    // 设置是否启用加载更多
                    binding.syzRefreshLayout.setEnableLoadMore(it.list.isNotEmpty())
                    // 不足一页（20 条）时标记为没有更多数据
                    binding.syzRefreshLayout.setNoMoreData(it.list.isNotEmpty() && it.list.size < 20)
                    if (it.list.isNotEmpty()) {
                        when(mListType) {
                            0, 1 -> {
                                messageDetailAdapter.submitList(it.list)
                            }
                            2 -> {
                                messageSystemDetailAdapter.submitList(it.list)
                            }
                        }
                    } else {
                        // The list is cleared and the state view turned on so the empty layout
                        // chosen below is shown instead of rows.
                        when(mListType) {
                            0, 1 -> {
                                messageDetailAdapter.submitList(mutableListOf())
                                messageDetailAdapter.isStateViewEnable = true
                            }
                            2 -> {
                                messageSystemDetailAdapter.submitList(mutableListOf())
                                messageSystemDetailAdapter.isStateViewEnable = true
                            }
                        }
                        // Empty layout by type: 0 uses a, 1 uses b, and any other type uses c on
                        // the system adapter.
                        when(mListType) {
                            0 -> {
                                messageDetailAdapter.setStateViewLayout(this,
                                    com.dorrilix.framework.R.layout.layout_list_empty_a
                                )
                            }
                            1 -> {
                                messageDetailAdapter.setStateViewLayout(this,
                                    com.dorrilix.framework.R.layout.layout_list_empty_b
                                )
                            }
                            else -> {
                                messageSystemDetailAdapter.setStateViewLayout(this,
                                    com.dorrilix.framework.R.layout.layout_list_empty_c
                                )
                            }
                        }
                    }
                } else {
                    if (it.list.isNotEmpty()) {
                        // 追加数据后滚动到原列表的最后一项
                        when(mListType) {
                            0, 1 -> {
                                // The size is taken before addAll so that, for example, 20
                                // existing plus 20 new items scrolls to position 19, the last row
                                // from before the append.
                                val itemSize = messageDetailAdapter.items.size
                                messageDetailAdapter.addAll(it.list)
                                binding.rvContent.scrollToPosition(itemSize - 1)
                            }
                            2 -> {
                                val itemSize = messageSystemDetailAdapter.items.size
                                messageSystemDetailAdapter.addAll(it.list)
                                binding.rvContent.scrollToPosition(itemSize - 1)
                            }
                        }
                    }
                    // Anything short of a full 20-item page, including an empty one, ends paging.
                    binding.syzRefreshLayout.setNoMoreData(it.list.isEmpty() || it.list.size < 20)
                    // 列表加载更多
                    binding.syzRefreshLayout.finishLoadMore()
                }
            }
        }

        // 请求出错
        viewModel.errorReqLiveData.observe(this) {
            dismissLoadDialog()
            // Both are finished because the failed request may have come from either a refresh or
            // a load-more.
            binding.syzRefreshLayout.finishRefresh()
            binding.syzRefreshLayout.finishLoadMore()
            ToastUtils.showCenterImgToast(it)
        }
    }

    /**
     * 初始化消息列表
     */
    private fun initList() {
        // When offline, no request is sent; the type-specific empty layout is set up and an empty
        // list is submitted straight away.
        if (!NetworkStatusUtils.isNetworkAvailable()) {
            when (mListType) {
                0 -> {
                    messageDetailAdapter.isStateViewEnable = true
                    messageDetailAdapter.setStateViewLayout(this, com.dorrilix.framework.R.layout.layout_list_empty_a)
                    messageDetailAdapter.submitList(mutableListOf())
                }
                1 -> {
                    messageDetailAdapter.isStateViewEnable = true
                    messageDetailAdapter.setStateViewLayout(this, com.dorrilix.framework.R.layout.layout_list_empty_b)
                    messageDetailAdapter.submitList(mutableListOf())
                }
                else -> {
                    messageSystemDetailAdapter.isStateViewEnable = true
                    messageSystemDetailAdapter.setStateViewLayout(this, com.dorrilix.framework.R.layout.layout_list_empty_c)
                    messageSystemDetailAdapter.submitList(mutableListOf())
                }
            }
        } else {
            // true requests the first page; the loading dialog is closed by either observer once a
            // response or an error arrives.
            showLoadDialog(null, false, false)
            viewModel.getMessageList(this@MessageDetailActivity, mListType, true)
            viewModel.readAllMessage(this@MessageDetailActivity, mListType)
        }
        binding.rvContent.apply {
            layoutManager = LinearLayoutManager(this@MessageDetailActivity).apply {
                orientation = RecyclerView.VERTICAL
            }

            // Only types 0, 1 and 2 attach an adapter here.
            when(mListType) {
                0, 1 -> {
                    // Passes the type on so the shared adapter can tell list 0 from list 1.
                    messageDetailAdapter.setListType(mListType)
                    messageDetailAdapter.setOnMessageDetailCallback(object : MessageDetailsAdapter.OnMessageDetailCallback {
                        override fun onClickAvatar(item: MessageListItem?) {
                            // No profile page is opened for a null item or when isDelUser is "1".
                            if (item == null || item.isDelUser == "1") return

                            // The profile page receives the user_id as a string under the key
                            // "userId".
                            val bundle = Bundle()
                            bundle.putString("userId", item.user_id.toString())
                            ARouterManager.goToPage("/mine/activity/my_profile", bundle)
                        }
                    })
                    adapter = messageDetailAdapter
                }
                2 -> {
                    adapter = messageSystemDetailAdapter
                }
            }
        }
    }

    private fun initListener() {
        // 标题栏返回按钮
        binding.ctbTitle.setLeftImageClickListener {
            // The back arrow in the title bar closes the screen.
            finish()
        }

        binding.syzRefreshLayout.setOnRefreshListener {
            // When offline, the spinner is stopped by hand, because no request is sent and so no
            // observer will stop it.
            if (!NetworkStatusUtils.isNetworkAvailable()) {
                binding.syzRefreshLayout.finishRefresh()
                ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error))
                return@setOnRefreshListener
            }
            // A pull-to-refresh requests the first page again and marks the messages read again.
            viewModel.getMessageList(this@MessageDetailActivity, mListType, true)
            viewModel.readAllMessage(this@MessageDetailActivity, mListType)
        }
        binding.syzRefreshLayout.setOnLoadMoreListener {
            if (!NetworkStatusUtils.isNetworkAvailable()) {
                binding.syzRefreshLayout.finishLoadMore()
                ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error))
                return@setOnLoadMoreListener
            }
            // false asks for the next page, and the observer's append branch handles the result;
            // readAllMessage is repeated on every load-more.
            viewModel.getMessageList(this@MessageDetailActivity, mListType, false)
            viewModel.readAllMessage(this@MessageDetailActivity, mListType)
        }
    }
}
