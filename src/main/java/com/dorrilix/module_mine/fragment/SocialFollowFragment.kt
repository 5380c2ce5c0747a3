/*
 * Shows a paged list of the accounts the user follows, with pull-to-refresh, load-more and a
 * follow toggle on each row. initData sets up the list and first request, then the listeners, then
 * the observers. Responses from SocialListVM flow into SocialListAdapter: a first page replaces
 * the rows and a later page is appended. A follow tap calls the view model and also posts a
 * MODULE_MINE_SOCIAL_STATUS_MODIFY event with a JSON EventSocialMessageBean. This page listens for
 * that same event and rewrites the followStatus of every matching row.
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
import com.dorrilix.framework.flowbus.postValue
import com.dorrilix.framework.utils.NetworkStatusUtils
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.lib_common.bean.SocialListItem
import com.dorrilix.module_mine.R
import com.dorrilix.module_mine.adapter.SocialListAdapter
import com.dorrilix.module_mine.databinding.ModuleMineFragmentSocialListBinding
import com.dorrilix.module_mine.entity.EventSocialMessageBean
import com.dorrilix.module_mine.viewmodel.SocialListVM
import kotlinx.coroutines.launch
import com.dorrilix.framework.constant.MODULE_MINE_SOCIAL_STATUS_MODIFY

class SocialFollowFragment :
    BaseBindingMvvmFragment<ModuleMineFragmentSocialListBinding>() {
    // The hosting activity, set on attach, also for a page that the system re-creates after a
    // rotation or a restore (through the constructor without arguments).
    private lateinit var socialListActivity: FragmentActivity
    override fun onAttach(context: Context) {
        super.onAttach(context)
        socialListActivity = context as FragmentActivity
    }
    /**
     * Scoped to this fragment through viewModels, so every LiveData observed below belongs to this
     * page's own SocialListVM.
     */
    private val viewModel by viewModels<SocialListVM>()

    /**
     * Built on first use, which is in initList, because it needs requireActivity() and so only
     * works after attach.
     */
    private val socialListAdapter: SocialListAdapter by lazy { SocialListAdapter(requireActivity()) }

    companion object {
        /**
         * The arguments Bundle is empty, and nothing in this page reads arguments.
         */
        fun newInstance(): SocialFollowFragment {
            val args = SocialFollowFragment()
            args.arguments = Bundle()
            return args
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.module_mine_fragment_social_list
    }

    override fun initView() {
        setHideStateBar()
    }

    override fun initData() {
        initList()
        initListener()
        initObserve()
    }

    private fun initObserve() {
        // Each observer uses the fragment itself as lifecycle owner, so it stays registered for
        // the fragment's lifetime.
        viewModel.isShowLoading.observe(this@SocialFollowFragment) {
            if (it) {
                showLoadDialog()
            } else {
                dismissLoadDialog()
            }
        }
        viewModel.socialListLiveData.observe(this@SocialFollowFragment) {
            dismissLoadDialog()
            // A null total leaves the header as it was. A total of 12 gives the follow label
            // followed by "（12）" in full-width brackets.
            if (it.total != null) {
                binding.tvSocialType.text =
                    socialListActivity.getString(com.dorrilix.lib_base_res.R.string.user_my_follow) + "（${it.total}" + "）"
            }
            // Every incoming row has its type forced to 0 before it reaches the adapter.
            for (e in it.list) {
                e.type = 0
            }

            // Page 0 replaces the whole list, and any other page is appended to the rows already
            // shown.
            if (it.currentpage == 0) {//刷新
                binding.syzRefreshLayout.finishRefresh()

                showDataList(it.list.isNotEmpty())

                if (it.list.isNotEmpty()) {
                    socialListAdapter.submitList(it.list)
                    // Pages hold up to 20 rows. A full page of 20 keeps load-more enabled, while
                    // 19 or fewer turns it off.
                    binding.syzRefreshLayout.setNoMoreData(it.list.size < 20)
                } else {
                    val newList = arrayListOf<SocialListItem>()
                    socialListAdapter.submitList(newList)
                }
            } else {//加载更多
                binding.syzRefreshLayout.finishLoadMore()
                if (it.list.isNotEmpty()) {
                    socialListAdapter.addAll(it.list)
                    binding.syzRefreshLayout.setNoMoreData(it.list.size < 20)
                } else {
                    // An empty later page always reaches here with isEmpty() true, so load-more is
                    // turned off.
                    binding.syzRefreshLayout.setNoMoreData(it.list.isEmpty())
                }
            }
        }
        // The values 0, 1 and 2 choose the follow, fan or mutual label, each with a count of zero.
        // Any other value keeps the label, but the rows are cleared in every case.
        viewModel.clearSocialListLiveData.observe(this@SocialFollowFragment) {
            when (it) {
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

            val newList = arrayListOf<SocialListItem>()
            socialListAdapter.submitList(newList)

        }
        // Both the refresh and the load-more indicators are stopped, because the failed request
        // could have come from either one.
        viewModel.errorReqLiveData.observe(this@SocialFollowFragment) {
            dismissLoadDialog()
            binding.syzRefreshLayout.finishRefresh()
            binding.syzRefreshLayout.finishLoadMore()
            ToastUtils.showCenterImgToast(it)
        }
        // The emitted item replaces the row whose index matches it, and that index is used as the
        // position in the copied list. Submitting the copy lets the adapter see a new list.
        viewModel.focusOrUnFocusLiveData.observe(this@SocialFollowFragment) {
            val currentList = socialListAdapter.items.toMutableList()
            for (e in currentList) {
                if (e.index == it.index) {
                    currentList[e.index] = it
                }
            }
            socialListAdapter.submitList(currentList)
        }
        // This coroutine collects app-wide events for as long as lifecycleScope lives, including
        // the events this page posts itself.
        lifecycleScope.launch {
            this@SocialFollowFragment.observeEvent {
                when (it.key) {
                    MODULE_MINE_SOCIAL_STATUS_MODIFY -> {

                        // The message is turned into a string before parsing. A null bean never
                        // matches, so the loop then changes nothing.
                        val bean = GsonUtils.fromJson(
                            "${it.message}",
                            EventSocialMessageBean::class.java
                        )

                        val dataList = arrayListOf<SocialListItem>()
                        dataList.addAll(socialListAdapter.items)
                        // The new list holds the same item objects as the adapter, so setting
                        // followStatus changes those shared rows in place.
                        for (itemBean in dataList) {
                            if (bean != null && itemBean.beingFollowUserId == bean.userID) {
                                itemBean.followStatus = bean.status
                            }
                        }

                        showDataList(dataList.isNotEmpty())
                        socialListAdapter.submitList(dataList)
                    }
                }
            }
        }

    }

    /**
     * Switches between the recycler and the empty view, and sets the empty image only when the
     * empty view is shown.
     */
    private fun showDataList(isShow: Boolean) {
        binding.rvContent.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.emptyView.layoutEmptyView.visibility =
            if (isShow) View.GONE else View.VISIBLE
        if (!isShow) {
            binding.emptyView.ivEmpty.background =
                requireActivity().getDrawable(com.dorrilix.lib_base_res.R.mipmap.base_res_icon_empty_view_d)
        }

    }

    private fun initList() {
        // The header starts at zero until the first response supplies a total.
        binding.tvSocialType.text =
            socialListActivity.getString(com.dorrilix.lib_base_res.R.string.user_my_follow) + "（0）"
        binding.rvContent.layoutManager = LinearLayoutManager(requireActivity()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.rvContent.adapter = socialListAdapter
        // With a network, the loader is shown and page 0 is requested with false as the last
        // argument. Without one, the adapter's state view is enabled with the empty layout, and an
        // empty list is submitted.
        if (NetworkStatusUtils.isNetworkAvailable()) {
            showLoadDialog()
            viewModel.fetchSocialList(requireActivity(), 0, null, false)
        } else {
            socialListAdapter.isStateViewEnable = true
            socialListAdapter.setStateViewLayout(
                requireContext(), com.dorrilix.framework.R.layout.layout_list_empty_d
            )
            val newList = arrayListOf<SocialListItem>()
            socialListAdapter.submitList(newList)
        }
        socialListAdapter.setTabPos(0)
    }

    private fun initListener() {
        // When offline, the spinner is ended here, because no request is sent and no observer
        // would stop it.
        binding.syzRefreshLayout.setOnRefreshListener {
            if (!NetworkStatusUtils.isNetworkAvailable()) {
                binding.syzRefreshLayout.finishRefresh()
                ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error))
                return@setOnRefreshListener
            }
            // Refresh and load-more both call fetchSocialList. They differ only in the last
            // argument: false for refresh here, true for load-more below.
            viewModel.fetchSocialList(requireActivity(), 0, null, false)
        }
        binding.syzRefreshLayout.setOnLoadMoreListener {
            if (!NetworkStatusUtils.isNetworkAvailable()) {
                binding.syzRefreshLayout.finishLoadMore()
                ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error))
                return@setOnLoadMoreListener
            }
            viewModel.fetchSocialList(requireActivity(), 0, null, true)
        }
        socialListAdapter.setFocusOrUnFocusCallback(object :
            SocialListAdapter.FocusOrUnFocusCallback {
            override fun onFocusOrUnFocus(socialListItem: SocialListItem, position: Int) {
                val beingFollowUserId = socialListItem.beingFollowUserId
                // Status "0" calls focusOrUnFocus with true and broadcasts "1". Statuses "1" and
                // "2" call it with false and broadcast "0". Any other status does nothing. The
                // event is posted right after the call, without waiting for its response.
                when (socialListItem.followStatus) {
                    "0" -> {
                        viewModel.focusOrUnFocus(
                            requireActivity(), 0, beingFollowUserId, true, socialListItem
                        )
                        EventMessage(
                            MODULE_MINE_SOCIAL_STATUS_MODIFY,
                            GsonUtils.toJson(EventSocialMessageBean(beingFollowUserId, "1"))
                        ).postValue()
                    }

                    "1" -> {
                        viewModel.focusOrUnFocus(
                            requireActivity(), 0, beingFollowUserId, false, socialListItem
                        )
                        EventMessage(
                            MODULE_MINE_SOCIAL_STATUS_MODIFY,
                            GsonUtils.toJson(EventSocialMessageBean(beingFollowUserId, "0"))
                        ).postValue()
                    }

                    "2" -> {
                        viewModel.focusOrUnFocus(
                            requireActivity(), 0, beingFollowUserId, false, socialListItem
                        )
                        EventMessage(
                            MODULE_MINE_SOCIAL_STATUS_MODIFY,
                            GsonUtils.toJson(EventSocialMessageBean(beingFollowUserId, "0"))
                        ).postValue()
                    }
                }
            }

            override fun onAvatarClick(socialListItem: SocialListItem) {
                // Rows whose isDelUser is "1" do not open a profile.
                if (socialListItem.isDelUser == "1") {
                    return
                }
                val beingFollowUserId = socialListItem.beingFollowUserId
                // Opens the profile route and passes the followed user's id under the "userId"
                // key.
                ARouterManager.goToPage(
                    "/mine/activity/my_profile",
                    Bundle().apply { putString("userId", beingFollowUserId) }
                )
            }
        })
    }
}
