/*
 * Shows the user's mutual-follow list, which is tab 2, with pull-to-refresh, load-more and an
 * empty state. initData sets up the list and starts the first fetch through SocialListVM, then
 * wires the refresh and load-more listeners, then registers the observers. The view model answers
 * through its LiveData streams. Their observers update the count in the header, the adapter's
 * items and the refresh layout. A flow-bus event can also remove a user from the list while it is
 * on screen, so the adapter list is the state shared by these paths.
 */
package com.dorrilix.module_mine.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.dorrilix.framework.databinding.BaseBindingMvvmFragment
import com.dorrilix.framework.flowbus.EventMessage
import com.dorrilix.framework.flowbus.observeEvent
import com.dorrilix.framework.utils.NetworkStatusUtils
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.lib_common.bean.SocialListItem
import com.dorrilix.module_mine.adapter.SocialListAdapter
import com.dorrilix.module_mine.databinding.ModuleMineFragmentSocialListBinding
import com.dorrilix.module_mine.entity.EventSocialMessageBean
import com.dorrilix.module_mine.viewmodel.SocialListVM
import kotlinx.coroutines.launch
import com.dorrilix.framework.constant.MODULE_MINE_SOCIAL_STATUS_MODIFY

class SocialMutualFragment : BaseBindingMvvmFragment<ModuleMineFragmentSocialListBinding>() {
    // The hosting activity, set on attach, also for a page that the system re-creates after a
    // rotation or a restore (through the constructor without arguments).
    private lateinit var socialListActivity: FragmentActivity
    /**
     * Called before any view work, so socialListActivity is ready for the header text set in
     * initList and in the observers.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        socialListActivity = context as FragmentActivity
    }

    private val viewModel: SocialListVM by viewModels()
    /**
     * Lazy because requireActivity only works once the fragment is attached. It is first used in
     * initList.
     */
    private val socialListAdapter: SocialListAdapter by lazy { SocialListAdapter(requireActivity()) }

    companion object {
        /**
         * The Bundle stays empty, and this class reads no arguments from it.
         */
        fun newInstance(): SocialMutualFragment {
            return SocialMutualFragment().apply {
                arguments = Bundle()
            }
        }
    }


    override fun getLayoutId(): Int = com.dorrilix.module_mine.R.layout.module_mine_fragment_social_list

    override fun initView() {
        setHideStateBar()
    }

    /**
     * The list and adapter must exist before the listeners and observers use binding.rvContent and
     * socialListAdapter.
     */
    override fun initData() {
        initList()
        initListener()
        initObserve()
    }

    private fun initObserve() {
        viewModel.isShowLoading.observe(this) { isShow ->
            if (isShow) {
                showLoadDialog(isBackPressed = false)
            } else {
                dismissLoadDialog()
            }
        }

        // A currentpage of 0 marks a first page or a refresh, which replaces the list. Any other
        // page is appended. Pages seem to hold 20 items: 20 items leave load-more enabled, while
        // 13 items set no more data.
        viewModel.socialListLiveData.observe(this) { liveDataBean ->
            dismissLoadDialog()
            // A null total leaves the header text as it was.
            val total = liveDataBean.total

            if (total != null) {

                binding.tvSocialType.text =
                    socialListActivity.getString(com.dorrilix.lib_base_res.R.string.user_my_follow_each_other) + "（${total}）"
            }
            // Each item gets type 2 before the adapter sees it, the same value passed as the tab
            // to fetchSocialList and setTabPos.
            for (item in liveDataBean.list) {
                item.type = 2
            }
            if (liveDataBean.currentpage == 0) {//这里要处理空态
                binding.syzRefreshLayout.finishRefresh()

                showDataList(liveDataBean.list.isNotEmpty())
                if (liveDataBean.list.isNotEmpty()) {
                    socialListAdapter.submitList(liveDataBean.list)
                    // A short page on refresh means the whole list fits, so load-more is turned
                    // off at once.
                    binding.syzRefreshLayout.setNoMoreData(liveDataBean.list.size < 20)
                } else {
                    socialListAdapter.submitList(ArrayList())
                }

            } else {
                binding.syzRefreshLayout.finishLoadMore()
                if (liveDataBean.list.isNotEmpty()) {
                    socialListAdapter.addAll(liveDataBean.list)
                    binding.syzRefreshLayout.setNoMoreData(liveDataBean.list.size < 20)
                } else {
                    // An empty later page always sets no more data here.
                    binding.syzRefreshLayout.setNoMoreData(liveDataBean.list.isEmpty())
                }
            }
        }

        // pos picks which label is shown with a count of zero. For a value other than 0, 1 or 2,
        // the text stays unchanged but the list is still cleared.
        viewModel.clearSocialListLiveData.observe(this) { pos ->
            when (pos) {
                0 -> {
                    binding.tvSocialType.text =
                        socialListActivity.getString(com.dorrilix.lib_base_res.R.string.user_my_follow) + "（0）"
                }
                1 -> {
                    binding.tvSocialType.text =
                        socialListActivity.getString(com.dorrilix.lib_base_res.R.string.user_my_fan) + "（0）"
                }
                2 -> {
                    binding.tvSocialType.text =
                        socialListActivity.getString(com.dorrilix.lib_base_res.R.string.user_my_follow_each_other) + "（0）"
                }
            }
            socialListAdapter.submitList(ArrayList())

        }

        // Both finish calls run because the failed request may have been either a refresh or a
        // load-more. Ending a state that is not active has no visible effect.
        viewModel.errorReqLiveData.observe(this) { msg ->
            dismissLoadDialog()
            binding.syzRefreshLayout.finishRefresh()
            binding.syzRefreshLayout.finishLoadMore()
            ToastUtils.showCenterImgToast(msg)
        }

        //关注和取消关注
        viewModel.focusOrUnFocusLiveData.observe(this) { newItem ->
            val newItems = socialListAdapter.items.toMutableList().apply {
                this.forEach { item ->

                    if (item.index == newItem.index) {
                        this[item.index] = newItem
                    }
                }
            }

            // Passing a new list instance lets the adapter pick up the change.
            socialListAdapter.submitList(newItems)
        }

        //删除好友关注，取消关注，取消关注的时候，要这样
        lifecycleScope.launch {
            observeEvent { event: EventMessage ->
                when (event.key) {
                    MODULE_MINE_SOCIAL_STATUS_MODIFY -> {
                        // The event payload is parsed as JSON from the message's string form.
                        val eventData = GsonUtils.fromJson(event.message.toString(), EventSocialMessageBean::class.java)


                        // The items are copied so the adapter's current list is not changed in
                        // place before submitList.
                        val newList = mutableListOf<SocialListItem>().apply {
                            this.addAll(socialListAdapter.items)
                        }
                        val iterator = newList.iterator()

                        if (eventData != null) {
                            // Any status other than "1" removes every row for that user. For
                            // example, status "0" with userID 42 drops all rows whose
                            // beingFollowUserId is 42. Status "1" keeps the list but still
                            // resubmits it.
                            if (eventData.status != "1") {
                                while (iterator.hasNext()) {
                                    val item = iterator.next()

                                    if (item.beingFollowUserId == eventData.userID) {
                                        iterator.remove()
                                    }
                                }
                            }

                        }
                        // After a removal empties the list, the empty view replaces the
                        // RecyclerView.
                        showDataList(newList.isNotEmpty())

                        socialListAdapter.submitList(newList)

                    }
                }
            }
        }

    }

    /**
     * The RecyclerView and the empty layout are always shown in turn. The empty picture is set
     * only when the empty layout is about to be shown.
     */
    private fun showDataList(isShow: Boolean) {

        binding.rvContent.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.emptyView.layoutEmptyView.visibility = if (isShow) View.GONE else View.VISIBLE
        if (!isShow) {
            binding.emptyView.ivEmpty.background =
                requireActivity().getDrawable(com.dorrilix.lib_base_res.R.mipmap.base_res_icon_empty_view_d)
        }

    }

    private fun initList() {
        binding.tvSocialType.text = socialListActivity.getString(com.dorrilix.lib_base_res.R.string.user_my_follow_each_other) + "（0）"
        binding.rvContent.apply {
            layoutManager = LinearLayoutManager(requireActivity()).apply { orientation = LinearLayoutManager.VERTICAL }
            adapter = socialListAdapter
        }

        // When offline, the adapter's own state view with the empty layout is used instead of a
        // request. No loading dialog is shown in that case.
        if (NetworkStatusUtils.isNetworkAvailable()) {
            showLoadDialog(isBackPressed = false)
            // The last argument is false here and on refresh, and true on load-more. It is the
            // only difference between those calls.
            viewModel.fetchSocialList(requireActivity(), 2, null, false)
        } else {
            socialListAdapter.isStateViewEnable = true
            socialListAdapter.setStateViewLayout(requireContext(), com.dorrilix.framework.R.layout.layout_list_empty_d)
            socialListAdapter.submitList(ArrayList())
        }

        socialListAdapter.setTabPos(2)
    }

    private fun initListener() {
        // Without a network, the spinner closes at once and no request is sent, so the list keeps
        // its items.
        binding.syzRefreshLayout.setOnRefreshListener { refreshLayout ->
            if (!NetworkStatusUtils.isNetworkAvailable()) {
                binding.syzRefreshLayout.finishRefresh()
                ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error))
                return@setOnRefreshListener
            }
            viewModel.fetchSocialList(requireActivity(), 2, null, false)
        }
        // The load-more result arrives in socialListLiveData with a currentpage other than 0,
        // which routes it to the appending path.
        binding.syzRefreshLayout.setOnLoadMoreListener { refreshLayout ->
            if (!NetworkStatusUtils.isNetworkAvailable()) {
                binding.syzRefreshLayout.finishLoadMore()
                ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error))
                return@setOnLoadMoreListener
            }
            viewModel.fetchSocialList(requireActivity(), 2, null, true)
        }

        socialListAdapter.setFocusOrUnFocusCallback(object : SocialListAdapter.FocusOrUnFocusCallback {
            override fun onFocusOrUnFocus(socialListItem: SocialListItem, position: Int) {

            }


            override fun onAvatarClick(socialListItem: SocialListItem) {
                // Rows for deleted users, where isDelUser is "1", do not open a profile.
                if (socialListItem.isDelUser == "1") {
                    return
                }

                val beingFollowUserId = socialListItem.beingFollowUserId
                val bundle = Bundle().apply {
                    putString("userId", beingFollowUserId)
                }
                // The profile page receives the followed user's id under the key "userId".
                ARouterManager.goToPage("/mine/activity/my_profile", bundle)
            }


        })
    }


}
