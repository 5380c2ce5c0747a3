/*
 * Shows the fans tab of a social list as a paged RecyclerView, fed by LiveData from SocialListVM
 * and driven by pull-to-refresh and load-more on the refresh layout. Results from fetchSocialList
 * arrive in socialListLiveData: page 0 replaces the list, and later pages are appended. A follow
 * or unfollow tap calls the view model and also posts an event on the flow bus. This fragment
 * collects that same event key and rewrites followStatus for the matching user. initData runs
 * initList, then initListener, then initObserve, and all three touch the binding.
 */
package com.dorrilix.module_mine.fragment

import android.content.Context
import android.os.Bundle
import androidx.core.view.isVisible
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

/**
 * 粉丝
 */
class SocialFansFragment :
    BaseBindingMvvmFragment<ModuleMineFragmentSocialListBinding>() {
    // The hosting activity, set on attach, also for a page that the system re-creates after a
    // rotation or a restore (through the constructor without arguments).
    private lateinit var socialListActivity: FragmentActivity
    /**
     * The cast throws ClassCastException if the host is not a FragmentActivity; the field is read
     * later for string lookups in the header text.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        socialListActivity = context as FragmentActivity
    }

    private val viewModel: SocialListVM by viewModels()

    /**
     * Built on first access, which happens in initList, so the fragment must already be attached
     * for requireActivity to succeed.
     */
    private val socialListAdapter by lazy {
        SocialListAdapter(requireActivity())
    }

    override fun getLayoutId() = R.layout.module_mine_fragment_social_list

    override fun initView() {
        setHideStateBar()
    }

    override fun initData() {
        initList()
        initListener()
        initObserve()
    }

    private fun initObserve() {
        /**
         * 是否展示loading 弹框
         */
        viewModel.isShowLoading.observe(this) {
            if (it) {
                showLoadDialog()
            } else {
                dismissLoadDialog()
            }

        }

        // The header count changes only when total is non-null. Every item gets type 1 before it
        // is shown, so the adapter renders each row as a fan row.
        viewModel.socialListLiveData.observe(this) {
            dismissLoadDialog()
            val total = it.total
            total?.let {
                binding.tvSocialType.text = "${socialListActivity.getString(com.dorrilix.lib_base_res.R.string.user_my_fan)}（${it}）"
            }
            val dataList = it.list
            dataList.forEach { it1 ->
                it1.type = 1
            }
            // A page of 0 is treated as a fresh load and anything else as an appended page. Fewer
            // than 20 rows ends paging, so a first page of 15 items calls setNoMoreData(true).
            if (it.currentpage == 0) {
                binding.syzRefreshLayout.finishRefresh()
                showDataList(dataList.isNotEmpty())
                if (dataList.isNotEmpty()) {
                    socialListAdapter.submitList(dataList)
                    binding.syzRefreshLayout.setNoMoreData(dataList.size < 20)
                } else {
                    // Submitting an empty list clears rows left over from an earlier load.
                    val list = arrayListOf<SocialListItem>()
                    socialListAdapter.submitList(list)
                }

            } else {
                binding.syzRefreshLayout.finishLoadMore()
                if (dataList.isNotEmpty()) {
                    socialListAdapter.addAll(dataList)
                    binding.syzRefreshLayout.setNoMoreData(dataList.size < 20)
                } else {
                    // An empty appended page always ends paging, because dataList.isEmpty() is
                    // true here.
                    binding.syzRefreshLayout.setNoMoreData(dataList.isEmpty())
                }
            }
        }

        //清空
        viewModel.clearSocialListLiveData.observe(this) {
            // 0 selects the follow label, 1 the fan label and 2 the mutual label, each with a
            // count of zero. Any other value leaves the header unchanged but still empties the
            // list.
            when (it) {
                0 -> {
                    binding.tvSocialType.text = "${socialListActivity.getString(com.dorrilix.lib_base_res.R.string.user_my_follow)}（0）"
                }
                1 -> {
                    binding.tvSocialType.text = "${socialListActivity.getString(com.dorrilix.lib_base_res.R.string.user_my_fan)}（0）"
                }
                2 -> {
                    binding.tvSocialType.text = "${socialListActivity.getString(com.dorrilix.lib_base_res.R.string.user_my_follow_each_other)}（0）"
                }
            }
            val list = arrayListOf<SocialListItem>()
            socialListAdapter.submitList(list)
        }

        //错误信息
        viewModel.errorReqLiveData.observe(this) {
            // Both finish calls run because the failed request may have been either a refresh or a
            // load-more.
            dismissLoadDialog()
            binding.syzRefreshLayout.finishRefresh()
            binding.syzRefreshLayout.finishLoadMore()
            ToastUtils.showCenterImgToast(it)

        }

        //关注或取关
        viewModel.focusOrUnFocusLiveData.observe(this) {
            // The returned item replaces the row whose index field matches it. The code writes it
            // at newList[index], so each item's index must equal its position in the list, or the
            // row lands in the wrong place or the call throws IndexOutOfBoundsException.
            val list = socialListAdapter.items
            val newList = list.toMutableList()
            newList.forEach { it1 ->
                if (it1.index == it.index) {
                    newList[it1.index] = it
                }
            }
            socialListAdapter.submitList(newList)
        }

        //eventBus 订阅
        lifecycleScope.launch {
            // Collection runs in lifecycleScope and stops when the fragment's lifecycle is
            // destroyed.
            observeEvent { event ->
                //修改关注与取关状态
                if (event.key == MODULE_MINE_SOCIAL_STATUS_MODIFY) {
                    // The message is parsed as JSON. A status of "0" sets followStatus to "0" and
                    // any other status sets "2"; for example, an event with status "1" for user A
                    // turns A's row into "2".
                    val eventBean = GsonUtils.fromJson(event.message.toString(), EventSocialMessageBean::class.java)
                    val list = arrayListOf<SocialListItem>()
                    // The copy holds the same item objects the adapter holds, so the followStatus
                    // writes below change those objects in place.
                    list.addAll(socialListAdapter.items)
                    for (i in list.indices) {
                        val item = list[i]
                        if (eventBean != null && item.userId == eventBean.userID) {
                            //关注与取消关注
                            item.followStatus = if (eventBean.status == "0") {
                                "0"
                            } else {
                                "2"
                            }
                        }
                    }
                    val isShow = list.isNotEmpty()
                    showDataList(isShow)
                    socialListAdapter.submitList(list)
                }
            }
        }
    }

    /**
     * Either the list or the empty view is shown, never both. The empty image is set only when the
     * empty view is visible.
     */
    private fun showDataList(isShow: Boolean) {
        binding.rvContent.isVisible = isShow
        binding.emptyView.layoutEmptyView.isVisible = isShow.not()
        if (isShow.not()) {
            binding.emptyView.ivEmpty.background = requireActivity().getDrawable(com.dorrilix.lib_base_res.R.mipmap.base_res_icon_empty_view_d)
        }
    }

    private fun initList() {
        // The header starts at a count of zero until the first response brings a total.
        binding.tvSocialType.text = "${socialListActivity.getString(com.dorrilix.lib_base_res.R.string.user_my_fan)}（0）"
        binding.rvContent.layoutManager = LinearLayoutManager(requireActivity()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.rvContent.adapter = socialListAdapter
        if (NetworkStatusUtils.isNetworkAvailable()) {
            //每次获取到数据后都隐藏 loading dialog
            showLoadDialog()
            // The final false requests a fresh first page. The loading dialog is dismissed by the
            // data, error or loading observers.
            viewModel.fetchSocialList(requireActivity(), 1, null, false)
        } else {
            // When offline, no request is made, and the adapter shows its empty state layout
            // instead.
            socialListAdapter.isStateViewEnable = true
            socialListAdapter.setStateViewLayout(requireContext(), com.dorrilix.framework.R.layout.layout_list_empty_d)
            socialListAdapter.submitList(arrayListOf())
        }
        // Tab position 1 matches the type value given to each item and the fan case of the clear
        // observer.
        socialListAdapter.setTabPos(1)
    }

    private fun initListener() {
        // Without a network, the spinner is stopped at once and no request is sent.
        binding.syzRefreshLayout.setOnRefreshListener {
            if (NetworkStatusUtils.isNetworkAvailable().not()) {
                binding.syzRefreshLayout.finishRefresh()
                ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error))
                return@setOnRefreshListener
            }
            viewModel.fetchSocialList(requireActivity(), 1, null, false)
        }
        binding.syzRefreshLayout.setOnLoadMoreListener {
            if (NetworkStatusUtils.isNetworkAvailable().not()) {
                binding.syzRefreshLayout.finishLoadMore()
                ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error))
                return@setOnLoadMoreListener
            }
            // The same arguments as a refresh, except that true asks for the next page.
            viewModel.fetchSocialList(requireActivity(), 1, null, true)
        }
        socialListAdapter.setFocusOrUnFocusCallback(object : SocialListAdapter.FocusOrUnFocusCallback {
            override fun onFocusOrUnFocus(socialListItem: SocialListItem, position: Int) {
                // "0" follows and broadcasts status "1", while "1" and "2" unfollow and broadcast
                // "0". When that event comes back, the row is set to "2" after a follow and to "0"
                // after an unfollow.
                val params = socialListItem.userId
                //关注子 item 在列表中类型
                when (socialListItem.followStatus) {
                    "0" -> {
                        //关注
                        viewModel.focusOrUnFocus(requireActivity(), 1, params, true, socialListItem)
                        EventMessage(MODULE_MINE_SOCIAL_STATUS_MODIFY, GsonUtils.toJson(EventSocialMessageBean(params, "1"))).postValue()
                    }
                    "1" -> {
                        //取关
                        viewModel.focusOrUnFocus(requireActivity(), 1, params, false, socialListItem)
                        EventMessage(MODULE_MINE_SOCIAL_STATUS_MODIFY, GsonUtils.toJson(EventSocialMessageBean(params, "0"))).postValue()
                    }
                    "2" -> {
                        //取关
                        viewModel.focusOrUnFocus(requireActivity(), 1, params, false, socialListItem)
                        EventMessage(MODULE_MINE_SOCIAL_STATUS_MODIFY, GsonUtils.toJson(EventSocialMessageBean(params, "0"))).postValue()
                    }
                }
            }

            override fun onAvatarClick(socialListItem: SocialListItem) {
                // A row marked "1" here ignores the avatar tap, so no profile page is opened.
                if (socialListItem.isDelUser == "1") {
                    return
                }
                val userId = socialListItem.userId
                val bundle = Bundle()
                // The profile page receives the user id under the key "userId".
                bundle.putString("userId", userId)
                ARouterManager.goToPage("/mine/activity/my_profile", bundle)
            }
        })
    }

    companion object {

        /**
         * Gives the fragment an empty arguments bundle, so arguments is non-null when it is
         * created through this factory.
         */
        fun newInstance(): SocialFansFragment {
            return SocialFansFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
