/*
 * Shows the user's favorited tattoo posts in a vertical list with pull-to-refresh and load-more,
 * backed by MyFavoritesVM. Refresh and load-more gestures call fetchMyFavorites, and results come
 * back through myFavoritesUpdatesLiveData: page 0 replaces the list, and any other page is
 * appended to it. Errors close both loading indicators. An event-bus subscription updates list
 * items when a tattoo's state changes elsewhere.
 */
package com.dorrilix.module_mine.fragment

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.dorrilix.framework.databinding.BaseBindingMvvmFragment
import com.dorrilix.framework.flowbus.EventMessage
import com.dorrilix.framework.flowbus.observeEvent
import com.dorrilix.framework.log.LogUtil
import com.dorrilix.framework.utils.NetworkStatusUtils
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.lib_common.bean.TattooFind
import com.dorrilix.lib_common.bean.TattooFlowBusBean
import com.dorrilix.lib_common.bean.TattooShoEnter
import com.dorrilix.lib_common.provider.ModuleTattooShowServiceProvider
import com.dorrilix.module_mine.databinding.ModuleMineFragmentMyFavoritesBinding
import com.dorrilix.module_mine.viewmodel.MyFavoritesVM

import kotlinx.coroutines.launch
import com.dorrilix.framework.constant.MODULE_TATTOO_REFRESH_STATE_NEW

// No constructor arguments: the system re-creates the page through this constructor after a
// rotation or a restore.
class MyFavoritesDynamicFragment :
    BaseBindingMvvmFragment<ModuleMineFragmentMyFavoritesBinding>() {
    private val viewModel: MyFavoritesVM by viewModels()
    /**
     * Passed as the tab argument on every refresh and load-more; the first fetch in initList
     * passes the literal 1 instead.
     */
    private var tabType=1

    override fun getLayoutId(): Int {
        return com.dorrilix.module_mine.R.layout.module_mine_fragment_my_favorites
    }

    override fun initView() {
        setHideStateBar()
        binding.llMyFavoritesBg.setBackgroundColor(requireActivity().getColor(com.dorrilix.framework.R.color.color_1B1C1E))
    }

    /**
     * initList runs first so the adapter is attached before the listeners and observers use it.
     * Its first fetch starts before the observer is registered, but LiveData hands a newly
     * attached observer its latest value, so that result is not lost.
     */
    override fun initData() {
        initList()
        initListener()
        initObserve()
    }


    private fun initListener() {
        binding.syzRefreshLayout.setOnRefreshListener {
            // Offline, the spinner is closed at once; otherwise it would keep spinning with no
            // request to end it.
            if (!NetworkStatusUtils.isNetworkAvailable()){
                binding.syzRefreshLayout.finishRefresh()
                ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error))
                return@setOnRefreshListener
            }else{
                // The third argument is true here and false for load-more; the observer tells the
                // two results apart by page == 0.
                viewModel.fetchMyFavorites(requireActivity(),  tabType, true)
            }
        }
        binding.syzRefreshLayout.setOnLoadMoreListener {
            if (!NetworkStatusUtils.isNetworkAvailable()){
                binding.syzRefreshLayout.finishLoadMore()
                ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error))
                return@setOnLoadMoreListener
            }else{
                viewModel.fetchMyFavorites(requireActivity(), tabType, false)
            }
        }
    }

    private fun initObserve() {
        viewModel.myFavoritesUpdatesLiveData.observe(this) {
            // Page 0 is a refresh result, so the list is replaced rather than appended to.
            if (it.page == 0) {//刷新
                binding.syzRefreshLayout.finishRefresh()

                if (it.data.isNotEmpty()) {
                    myFavoritesDynamicAdapter.submitList(it.data)
                } else {
                    myFavoritesDynamicAdapter.submitList(ArrayList())
                    myFavoritesDynamicAdapter.isStateViewEnable = true
                    myFavoritesDynamicAdapter.setStateViewLayout(
                        requireContext(),
                        com.dorrilix.framework.R.layout.layout_list_empty_c
                    )
                }
                // Load-more is turned off when the refresh came back empty, so an empty list shows
                // no footer.
                binding.syzRefreshLayout.setEnableLoadMore(it.data.isNotEmpty())
            } else {
                binding.syzRefreshLayout.finishLoadMore()
                if (it.data.isNotEmpty()) {
                    // submitList replaces the whole list, so the current items and the new page
                    // are merged into a fresh list before it is submitted.
                    val tempAllList = ArrayList<TattooFind>()
                    tempAllList.addAll(myFavoritesDynamicAdapter.items)
                    tempAllList.addAll(it.data)
                    myFavoritesDynamicAdapter.submitList(tempAllList)
                    // A page shorter than 20 ends paging: 12 new items set no-more-data to true,
                    // while exactly 20 leave it false.
                    binding.syzRefreshLayout.setNoMoreData(if (it.data.size < 20) true else false )
                } else {
                    binding.syzRefreshLayout.setNoMoreData(it.data.isEmpty() )
                }
            }
        }
        // Both indicators are closed because the error does not say whether a refresh or a
        // load-more failed.
        viewModel.errorLiveData.observe(this) {
            ToastUtils.showCenterToast(it)
            binding.syzRefreshLayout.finishRefresh()
            binding.syzRefreshLayout.finishLoadMore()
        }
        // lifecycleScope cancels this collection when the fragment is destroyed.
        lifecycleScope.launch {

            // Refresh the state of a tattoo in the list when it changes elsewhere
            observeEvent { message: EventMessage ->
                when (message.key) {
                    MODULE_TATTOO_REFRESH_STATE_NEW -> {
                        // The safe cast drops refresh messages whose payload is not a
                        // TattooFlowBusBean.
                        val tattooFlowBusBean=message.message as? TattooFlowBusBean
                        if (tattooFlowBusBean!=null){
                            LogUtil.d("刷新==${tattooFlowBusBean}")
                            ModuleTattooShowServiceProvider.updateTattooListState(requireContext(),myFavoritesDynamicAdapter,tattooFlowBusBean.tattoo)
                        }

                    }
                }
            }
        }

    }

    /**
     * Built lazily on first use in initList, when the host activity is available; the tattoo-show
     * module supplies it for the MYFAVORITES entry.
     */
    private val myFavoritesDynamicAdapter: BaseQuickAdapter<TattooFind, RecyclerView.ViewHolder> by lazy {
        ModuleTattooShowServiceProvider.getPersonalBlogAdapter(this, ModuleTattooShowServiceProvider.getTattooViewModel(requireActivity()),TattooShoEnter.MYFAVORITES) }
    private fun initList() {
        binding.rvContent.layoutManager =
            LinearLayoutManager(requireActivity()).also { it.orientation = LinearLayoutManager.VERTICAL }
        binding.rvContent.adapter = myFavoritesDynamicAdapter
        // Offline at startup, no request is made, and the empty-state layout is shown over an
        // empty list.
        if (NetworkStatusUtils.isNetworkAvailable()) {
            viewModel.fetchMyFavorites(requireActivity(), 1, true)
        } else {
            myFavoritesDynamicAdapter.isStateViewEnable = true
            myFavoritesDynamicAdapter.setStateViewLayout(
                requireContext(),
                com.dorrilix.framework.R.layout.layout_list_empty_c
            )
            myFavoritesDynamicAdapter.submitList(ArrayList())
        }
    }
}
