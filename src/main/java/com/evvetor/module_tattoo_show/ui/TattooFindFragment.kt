/*
 * Shows a horizontally snapping banner of recommended items above a vertical feed with
 * pull-to-refresh and load-more. initView wires the views and turns each listState value from the
 * view model into adapter updates and refresh-layout finish calls. initData starts the first load,
 * listens on the event bus for item updates from other screens, and feeds the banner from its own
 * LiveData. A successful publish through sendTattooLauncher, a login, or a profile change each
 * trigger a reload through refreshHomePage.
 */
package com.evvetor.module_tattoo_show.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.blankj.utilcode.util.LogUtils
import com.evvetor.module_tattoo_show.R
import com.evvetor.module_tattoo_show.adapter.RecommendTattooShowBannerAdapter
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutTattooFindBinding
import com.evvetor.module_tattoo_show.model.Base2ListViewModel
import com.evvetor.module_tattoo_show.model.TattooShowFindViewModel
import com.dorrilix.framework.databinding.BaseBindingLazyMvvmFragment
import com.dorrilix.framework.ext.showWarnToast
import com.dorrilix.framework.flowbus.observeEvent
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.lib_common.bean.TattooFind
import com.dorrilix.lib_common.bean.TattooFlowBusBean
import com.dorrilix.lib_common.bean.TattooShoEnter
import com.dorrilix.lib_common.bean.TattooUpdateType
import com.dorrilix.lib_common.decoration.VerticalDividerItemDecoration
import com.dorrilix.lib_common.provider.ModuleTattooShowServiceProvider
import kotlinx.coroutines.launch
import com.dorrilix.framework.constant.MODULE_TATTOO_REFRESH_STATE_NEW

class TattooFindFragment :
    BaseBindingLazyMvvmFragment<ModuleTattooShowLayoutTattooFindBinding>() {

    private val TAG = "TattooFindFragment"

    /**
     * Created on first use in initView and shared with the banner observer in initData, so both
     * work on the same list.
     */
    private val recommendTattooShowBannerAdapter by lazy { RecommendTattooShowBannerAdapter() }

    @SuppressLint("WrongConstant")
    override fun initView() {
        binding.banner.apply {
            layoutManager =
                LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = recommendTattooShowBannerAdapter
        }

        // Makes the horizontal banner settle on one item at a time after a fling.
        PagerSnapHelper().attachToRecyclerView(binding.banner)

        // The send screen opens only when isLogin returns true; the launcher is passed so its
        // result returns to sendTattooLauncher.
        binding.tattooSend.clickWithTrigger {
            if (UserARouterManager.isLogin(requireActivity(), true)) {
                ModuleTattooShowServiceProvider.jumpToTattooSend(requireContext(), sendTattooLauncher)
            }
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@TattooFindFragment.context)
            adapter = tattooSocialFeedAdapter
            // The !! throws if the divider drawable cannot be loaded, so a missing resource fails
            // here rather than silently dropping the dividers.
            val drawable =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.module_tattoo_show_line_decoration
                )!!
            addItemDecoration(
                VerticalDividerItemDecoration(
                    drawable,
                    requireContext(),
                    com.dorrilix.lib_base_res.R.dimen.dp_16,
                    com.dorrilix.lib_base_res.R.dimen.dp_16
                )
            )
        }
        // A pull-down refresh passes isRefresh = true, so the Success branch below replaces the
        // list instead of appending to it.
        binding.refreshLayout.setOnRefreshListener {
            lifecycleScope.launch {
                mViewModel.refreshHomePage(isRefresh = true, context = requireContext())
            }
        }

        // Load-more results arrive as Success with isRefresh and isFirstPage both false, so they
        // are appended.
        binding.refreshLayout.setOnLoadMoreListener {
            lifecycleScope.launch {
                mViewModel.loadMoreHomePage(requireContext())
            }
        }
        val listState = mViewModel.listState
        listState.observe(this) { state ->
            when (state) {
                is Base2ListViewModel.ListState.Idle -> {
                    Log.i(TAG, "initView: Idle")
                }

                is Base2ListViewModel.ListState.Refreshing -> {
                    Log.i(TAG, "initView: Refreshing")
                    binding.refreshLayout.isRefreshing
                }

                is Base2ListViewModel.ListState.LoadingMore -> {
                    Log.i(TAG, "initView: LoadingMore")
                    binding.refreshLayout.isLoading
                }

                is Base2ListViewModel.ListState.Success<*> -> {
                    val data = state.data as List<TattooFind>
                    // Example: a pull-down gives isRefresh true and the list is replaced; page two
                    // after a scroll gives both flags false, so the items are appended and the
                    // load-more spinner is closed.
                    if (state.isRefresh || state.isFirstPage) {
                        Log.i(TAG, "initView: Success Refreshing")
                        tattooSocialFeedAdapter.submitList(data)
                    } else {
                        Log.i(TAG, "initView: Success LoadingMore")
                        tattooSocialFeedAdapter.addAll(data)
                        binding.refreshLayout.finishLoadMore()
                    }
                }

                is Base2ListViewModel.ListState.Error -> {
                    Log.e(TAG, "initView: Error - ${state.message}")
                    requireContext().showWarnToast(state.message.toString())
                    // Only a failed load-more is closed here; a refresh is closed by the
                    // finishRefresh state.
                    if (!state.isRefresh) {
                        binding.refreshLayout.finishLoadMore(false)
                    }
                }

                is Base2ListViewModel.ListState.Empty -> {
                    Log.i(TAG, "initView: Empty")
                }

                is Base2ListViewModel.ListState.NoMoreData -> {
                    Log.i(TAG, "initView: NoMoreData")
                    // isRefresh decides which indicator shows the no-more-data footer.
                    if (state.isRefresh) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }

                is Base2ListViewModel.ListState.finishRefresh -> {
                    Log.i(TAG, "initView: finishRefresh")
                    // The success flag from the state is passed on, so the layout can show whether
                    // the refresh worked.
                    binding.refreshLayout.finishRefresh(state.success)
                }

                is Base2ListViewModel.ListState.finishLoadMore -> {
                    Log.i(TAG, "initView: finishLoadMore")
                    binding.refreshLayout.finishLoadMore(state.success)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private val sendTattooLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                lifecycleScope.launch {
                    // Broadcasts a SEND_TATTOO update from TATTOO_SHOW_FIND; the observer in
                    // initData skips events of that type, so this fragment reloads itself with the
                    // call below instead.
                    ModuleTattooShowServiceProvider.sendTattooUpdate(
                        TattooFlowBusBean(
                            true,
                            null,
                            updateType = TattooUpdateType.SEND_TATTOO,
                            tattooEnter = TattooShoEnter.TATTOO_SHOW_FIND
                        )
                    )
                    mViewModel.refreshHomePage(
                        isRefresh = false,
                        context = requireContext(),
                        true
                    )
                }
            } else {
                Log.i(TAG, "sendTattooLauncher: 未成功发送纹身")
            }
        }

    /**
     * Scoped to this fragment, so its list state is kept across configuration changes and cleared
     * when the fragment is destroyed.
     */
    val mViewModel by viewModels<TattooShowFindViewModel>()

    /**
     * After a login the feed is reloaded with isReload = true, since the shown items may depend on
     * the current user.
     */
    override fun userLoginObserve(isSuccess: Boolean) {
        Log.d("用户登录==>>", isSuccess.toString())
        lifecycleScope.launch {
            mViewModel.refreshHomePage(isRefresh = false, context = requireContext(), isReload = true)
        }
    }

    override fun personInfoModify() {
        Log.d("用户信息刷新==>>", "===")
        lifecycleScope.launch {
            mViewModel.refreshHomePage(isRefresh = false, context = requireContext(), isReload = true)
        }
    }

    /**
     * Lazy because it calls requireActivity(), which only works once the fragment is attached; its
     * first use is in initView. The callback shows or hides the loading dialog when the adapter
     * asks.
     */
    private val tattooSocialFeedAdapter by lazy {
        ModuleTattooShowServiceProvider.getPersonalBlogAdapter(
            this,
            ModuleTattooShowServiceProvider.getTattooViewModel(requireActivity()),
            TattooShoEnter.TATTOO_SHOW_FIND
        ) { isShow ->
            if (isShow) {
                showLoadDialog()
            } else {
                dismissLoadDialog()
            }
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            mViewModel.refreshHomePage(isRefresh = false, context = requireContext())
            // Registered inside the same coroutine, so listening starts only after the
            // refreshHomePage call has returned.
            this@TattooFindFragment.observeEvent {
                // event key for tattoo list updates
                if (it.key == MODULE_TATTOO_REFRESH_STATE_NEW) {

                    (it.message as? TattooFlowBusBean)?.let { bean ->
                        if (bean.updateType != TattooUpdateType.SEND_TATTOO && bean.tattooEnter != TattooShoEnter.TATTOO_SHOW_FIND) {
                            LogUtils.json("刷新==TattooFindFragment", bean)
                            ModuleTattooShowServiceProvider.updateTattooListState(
                                requireContext(),
                                tattooSocialFeedAdapter,
                                bean.tattoo
                            )
                        }
                    }
                }
            }
        }

        // Each emission replaces the whole banner list.
        mViewModel.recommendTattooShowLiveData.observe(this) {
            Log.i(TAG, "initData: recommendTattooShowLiveData=${it.toString()}")
            recommendTattooShowBannerAdapter.submitList(it)
        }
    }

    override fun getLayoutId(): Int = R.layout.module_tattoo_show_layout_tattoo_find


}
