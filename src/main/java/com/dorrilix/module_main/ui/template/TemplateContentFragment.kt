/*
 * Shows the templates of one scene in a two-column staggered grid, with pull-to-refresh and
 * load-more paging. initData decodes the scene from the arguments, then sets up the list, the
 * listeners and the observers, and then tries a cached first page. A cached page is shown at once
 * and a fresh first page is fetched; with no cache, an automatic refresh starts. Refresh,
 * load-more and login changes all call the view model's getTemplateContentList, and every result
 * comes back through templateListLiveData, whose observer replaces the list for page 0 and appends
 * for later pages. Bus events can trigger a refresh or patch one template's state in the adapter.
 */
package com.dorrilix.module_main.ui.template

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.dorrilix.framework.databinding.BaseBindingLazyMvvmFragment
import com.dorrilix.framework.flowbus.observeEvent
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.framework.view.itemdecoration.StaggeredGridItemDecoration
import com.dorrilix.framework.view.layoutmanager.SyzStaggeredGridLayoutManager
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.lib_common.bean.PagingResult
import com.dorrilix.lib_common.bean.Scene
import com.dorrilix.lib_common.bean.Template
import com.dorrilix.lib_common.bean.TemplateEnter
import com.dorrilix.lib_common.bean.TemplateFlowBusBean
import com.dorrilix.lib_common.provider.ModuleMainServiceProvider
import com.dorrilix.lib_common.provider.ModuleUserServiceProvider
import com.dorrilix.module_main.R
import com.dorrilix.module_main.adapter.TemplateAdapter
import com.dorrilix.module_main.bean.TemplateListRequest
import com.dorrilix.module_main.databinding.ModuleMainFragmentTemplateContentBinding
import com.dorrilix.module_main.ui.home.HomeViewModel
import com.dorrilix.network.gson.TemplateDeserializer
import com.dorrilix.network.response.BaseResponse
import com.dorrilix.network.utils.APICacheManger
import kotlinx.coroutines.launch
import com.dorrilix.framework.constant.MODULE_MAIN_UPDATE_TEMPLATE_LIST
import com.dorrilix.framework.constant.MODULE_TEMPLATE_REFRESH_STATE_NEW

/**
 * @Description 场景模板列表Fragment
 */
class TemplateContentFragment :
    BaseBindingLazyMvvmFragment<ModuleMainFragmentTemplateContentBinding>() {
    /**
     * Stays null until initData decodes the "tabItem" argument; while null, the cache, refresh,
     * load-more and login paths do nothing.
     */
    private var scene: Scene? = null
    val viewModel by viewModels<TemplateVM>()

    companion object {
        // The scene travels as a JSON string under "tabItem", the same key initData reads back.
        fun newInstance(scene: Scene): TemplateContentFragment {
            val fragment = TemplateContentFragment()
            fragment.arguments = Bundle().apply {
                putString("tabItem", GsonUtils.toJson(scene))
            }
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.module_main_fragment_template_content
    }

    override fun initView() {
        setHideStateBar()
    }

    /**
     * The order matters: scene must be decoded before initCacheData reads it, and initObserve
     * registers the list observer before initCacheData posts the cached page.
     */
    override fun initData() {
        arguments?.run {
            getString("tabItem")?.run {
                if (!isNullOrEmpty()) {
                    scene = GsonUtils.fromJson(this, Scene::class.java)
                }
            }
        }
        initList()
        initListener()
        initObserve()
        initCacheData()
    }

    /**
     * viewModels() scopes this instance to this fragment, and it is handed to the adapter.
     */
    private val homeViewModel: HomeViewModel by viewModels()

    /**
     * Lazy, so it is first built in initList, while requireActivity() is valid.
     */
    private val templateAdapter: TemplateAdapter by lazy {
        TemplateAdapter(
            this,
            homeViewModel,
            requireActivity(),
            TemplateEnter.TemplateContent
        )
    }


    /**
     * The cache is keyed by the endpoint path plus a request holding the scene id, and it is
     * parsed with TemplateDeserializer registered for the full response type.
     */
    private fun initCacheData() {
        scene ?: return
        val cache =
            APICacheManger.getPagingResultCache(
                "/tattoo/template/list",
                TemplateListRequest(scene = scene?.id)
            )
        val templateListCache: BaseResponse<PagingResult<Template>>? = GsonBuilder()
            .registerTypeAdapter(
                (object :
                    TypeToken<BaseResponse<PagingResult<Template>>>() {}.type),
                TemplateDeserializer()
            )
            .create()
            .fromJson(
                cache,
                object :
                    TypeToken<BaseResponse<PagingResult<Template>>>() {}.type
            )
        // When there is no cached data or the fragment is detached, autoRefresh fires the refresh
        // listener, which loads the first page from the network.
        if (templateListCache?.data == null || activity == null) {
            binding.syzRefreshLayout.autoRefresh()
        } else {
            // For a logged-out user, cached favorite flags are cleared so no template shows as
            // favorited.
            if (!UserARouterManager.isLogin(requireActivity(), false)) {
                templateListCache.data?.data?.run {
                    forEach {
                        it.favorite = false
                    }
                }
            }
            // The cached page goes through the same observer as network results; the request that
            // follows asks for a first page, whose result then replaces it.
            viewModel.templateListLiveData.postValue(templateListCache.data)
            viewModel.getTemplateContentList(requireActivity(), scene!!, true)
        }
    }

    private fun initListener() {
        binding.syzRefreshLayout.setOnRefreshListener {
            // When offline, finishRefresh must still be called, or the refresh header keeps
            // spinning.
            if (!NetworkUtils.isConnected()) {
                binding.syzRefreshLayout.finishRefresh()
                ToastUtils.showCenterToast(getString(com.dorrilix.lib_base_res.R.string.module_net_error))
                return@setOnRefreshListener
            }
            scene?.run {
                viewModel.getTemplateContentList(requireActivity(), this, true)
            }
        }

        binding.syzRefreshLayout.setOnLoadMoreListener {
            if (!NetworkUtils.isConnected()) {
                binding.syzRefreshLayout.finishLoadMore()
                ToastUtils.showCenterToast(getString(com.dorrilix.lib_base_res.R.string.module_net_error))
                return@setOnLoadMoreListener
            }
            scene?.run {
                // false asks for the next page; the page counter is kept inside TemplateVM.
                viewModel.getTemplateContentList(requireActivity(), this, false)
            }
        }
    }


    private fun initList() {
        templateAdapter?.run {
            setStateViewLayout(requireContext(), com.dorrilix.framework.R.layout.layout_list_empty_e)
        }

        // Two columns, matching the span count of 2 given to the item decoration with 16dp
        // spacing.
        val layoutManager = SyzStaggeredGridLayoutManager(2)
        binding.rvContent.layoutManager = layoutManager
        (binding.rvContent.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        binding.rvContent.itemAnimator?.changeDuration = 0
        binding.rvContent.addItemDecoration(
            StaggeredGridItemDecoration(
                2,
                resources.getDimensionPixelSize(com.dorrilix.lib_base_res.R.dimen.dp_16)
            )
        )
        binding.rvContent.adapter = templateAdapter
        // Without a login the click is ignored. Otherwise the clicked template is passed on with a
        // copy of the whole current list.
        templateAdapter.setOnItemClickListener { adapter, _, position ->
            if (!ModuleUserServiceProvider.isLogin(requireActivity(), true)) return@setOnItemClickListener
            val template = adapter.getItem(position) as Template
            viewModel.goToOperateTemplatePage(
                requireActivity(),
                template,
                templateAdapter.items.toMutableList()
            )
        }
    }

    /**
     * After a login change the first page is reloaded so that per-user fields such as favorite
     * match the new account. When offline, only the refresh is stopped.
     */
    override fun userLoginObserve(isSuccess: Boolean) {
        super.userLoginObserve(isSuccess)
        if (!NetworkUtils.isConnected()) {
            binding.syzRefreshLayout.finishRefresh()
            ToastUtils.showCenterToast(getString(com.dorrilix.lib_base_res.R.string.module_net_error))
            return
        }
        scene?.run {
            viewModel.getTemplateContentList(requireActivity(), this, true)
        }
    }

    private fun initObserve() {
        launch {
            observeEvent {
                // The refresh only runs when a scene is set, since the refresh listener needs one
                // to request data.
                if (it.key == MODULE_MAIN_UPDATE_TEMPLATE_LIST) {
                    if (scene != null) {
                        binding.syzRefreshLayout.autoRefresh()
                    }
                } else if (it.key == MODULE_TEMPLATE_REFRESH_STATE_NEW) {
                    val templateFlowBusBean = it.message as? TemplateFlowBusBean
                    templateFlowBusBean?.run {
                        LogUtils.json("刷新=", this)
                        // Events raised from this same entry point are skipped; only changes made
                        // elsewhere are applied to this adapter's items.
                        if (templateEnter != TemplateEnter.TemplateContent) {
                            template?.run {
                                if (templateAdapter != null) {
                                    ModuleMainServiceProvider.updateTattooListState(
                                        requireContext(),
                                        templateAdapter,
                                        this
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        viewModel.showLoadingLiveData.observe(this) {
            if (it) {
                showLoadDialog()
            } else {
                dismissLoadDialog()
            }
        }

        // Both refresh and load-more are finished because the failed request could have been
        // either one.
        viewModel.errorReqLiveData.observe(this) {
            dismissLoadDialog()
            binding.syzRefreshLayout.finishRefresh()
            binding.syzRefreshLayout.finishLoadMore()
            ToastUtils.showCenterImgToast(it)
        }

        viewModel.templateListLiveData.observe(this) {
            it ?: return@observe
            // Page 0 replaces the list and later pages append. For example, page 0 with 20 items
            // is submitted and paging stays open; page 1 with 7 items is appended and paging
            // closes.
            if (it.page == 0) {
                binding.syzRefreshLayout.finishRefresh()

                if (it.data.isNotEmpty()) {
                    val list = viewModel.removeBlankURLData(it.data)
                    templateAdapter.submitList(list)
                    // Pages hold 20 items. The raw count decides, before blank-URL removal, so
                    // 20 returned keeps paging open even if some are removed.
                    binding.syzRefreshLayout.setNoMoreData(it.data.size < 20)
                } else {
                    // An empty first page shows the empty-state layout set in initList.
                    templateAdapter.isStateViewEnable = true
                    templateAdapter.submitList(arrayListOf())
                }
            } else {
                binding.syzRefreshLayout.finishLoadMore()
                if (it.data.isNotEmpty()) {
                    templateAdapter.addAll(viewModel.removeBlankURLData(it.data))
                    binding.syzRefreshLayout.setNoMoreData(it.data.size < 20)
                } else {
                    // An empty later page ends paging, so load-more is not offered again until a
                    // refresh resets it.
                    binding.syzRefreshLayout.setNoMoreData(true)
                }
            }
        }
    }
}
