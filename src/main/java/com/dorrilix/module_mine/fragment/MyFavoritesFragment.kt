/*
 * Shows the user's favorited templates in a pull-to-refresh list and lets outside callers switch a
 * manage mode that acts on the adapter's current selection, either saving the selected images to
 * the gallery or removing them from the favorites. initData attaches the adapter and starts the
 * first fetch, then wires the refresh and load-more listeners and the LiveData observers. Each
 * fetch result comes back through myFavoritesLiveData, where the observer ends the refresh or
 * load-more state and submits the list built by syncStatus. An event-bus collector updates the
 * dynamic adapter's entries, and a successful removal posts a template refresh event.
 */
package com.dorrilix.module_mine.fragment

import android.content.Context
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.dorrilix.framework.databinding.BaseBindingMvvmFragment
import com.dorrilix.framework.flowbus.EventMessage
import com.dorrilix.framework.flowbus.observeEvent
import com.dorrilix.framework.flowbus.postValue
import com.dorrilix.framework.log.LogUtil
import com.dorrilix.framework.utils.FileUtils
import com.dorrilix.framework.utils.NetworkStatusUtils
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.lib_base_res.R
import com.dorrilix.lib_common.bean.TattooFind
import com.dorrilix.lib_common.bean.TattooFlowBusBean
import com.dorrilix.lib_common.bean.TattooShoEnter
import com.dorrilix.lib_common.bean.Template
import com.dorrilix.lib_common.provider.ModuleTattooShowServiceProvider
import com.dorrilix.module_mine.activity.MyFavoritesActivity
import com.dorrilix.module_mine.adapter.MyFavoritesMaterialAdapter
import com.dorrilix.module_mine.databinding.ModuleMineFragmentMyFavoritesBinding
import com.dorrilix.module_mine.net.repository.MineRepository
import com.dorrilix.module_mine.viewmodel.MyFavoritesVM
import com.dorrilix.network.utils.AppDownloadUtils
import com.dorrilix.network.utils.DownloadState
import java.io.File
import kotlinx.coroutines.launch
import com.dorrilix.framework.constant.MODULE_TATTOO_REFRESH_STATE_NEW
import com.dorrilix.framework.constant.MODULE_TEMPLATE_REFRESH_STATE_NEW

/**
 * The public methods managerList, downloadPicFile and cancelFavorite all read or change the
 * material adapter, and cancelFavorite also uses binding, so they are meant to be called only
 * while the view exists.
 */
class MyFavoritesFragment :
    BaseBindingMvvmFragment<ModuleMineFragmentMyFavoritesBinding>() {
    // The hosting activity, set on attach, also for a page that the system re-creates after a
    // rotation or a restore (through the constructor without arguments).
    lateinit var myFavoritesActivity: MyFavoritesActivity
        private set
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if this fragment is attached to any other activity,
        // so it can only be hosted by MyFavoritesActivity.
        myFavoritesActivity = context as MyFavoritesActivity
    }
    private var isClickDelete = false

    private val viewModel by viewModels<MyFavoritesVM>()

    /**
     * The adapter is created lazily on first use, because it needs myFavoritesActivity, which is
     * not set before onAttach. Touching it earlier throws UninitializedPropertyAccessException.
     */
    private val myFavoritesMaterialAdapter by lazy {
        MyFavoritesMaterialAdapter(myFavoritesActivity)
    }


    /**
     * The adapter is built through the provider from the activity-scoped tattoo view model. In
     * this class its only use is as the target of updateTattooListState in the event collector,
     * and the first event creates it.
     */
    private val myFavoritesDynamicAdapter: BaseQuickAdapter<TattooFind, RecyclerView.ViewHolder> by lazy {
        val tattooListViewModel = ModuleTattooShowServiceProvider.getTattooViewModel(requireActivity())
        ModuleTattooShowServiceProvider.getPersonalBlogAdapter(
            this, tattooListViewModel, TattooShoEnter.MYFAVORITES
        )
    }

    override fun initView() {
        setHideStateBar()
        binding.llMyFavoritesBg.setBackgroundColor(requireActivity().getColor(com.dorrilix.framework.R.color.color_FFFFFFFF))

    }


    override fun initData() {
        // initList starts the first request before the observers are registered. LiveData still
        // delivers its latest value to an observer when it becomes active, so an early result is
        // not lost.
        initList()
        initListener()
        initObserve()

    }

    private fun initListener() {
        binding.syzRefreshLayout.setOnRefreshListener {
            // When offline, the header animation is stopped at once and a toast is shown, and no
            // request is made.
            if(!NetworkStatusUtils.isNetworkAvailable()){
                binding.syzRefreshLayout.finishRefresh()
                ToastUtils.showCenterImgToast(getString(R.string.common_tip_network_error))
                return@setOnRefreshListener
            }
            // The refresh and load-more listeners both pass 0 as the page argument, so only the
            // boolean tells a refresh (true) from a load more (false).
            viewModel.fetchMyFavorites(requireActivity(), 0, true)
        }
        //上拉加载更多
        binding.syzRefreshLayout.setOnLoadMoreListener {
            if(!NetworkStatusUtils.isNetworkAvailable()){
                binding.syzRefreshLayout.finishLoadMore()
                ToastUtils.showCenterImgToast(getString(R.string.common_tip_network_error))
                return@setOnLoadMoreListener
            }
            viewModel.fetchMyFavorites(requireActivity(), 0, false)
        }
    }

    private fun initObserve() {

        viewModel.hasNoMoreDataLiveData.observe(this) {
            // When the flag is true, the footer shows that there is no more data instead of
            // loading.
            binding.syzRefreshLayout.setNoMoreData(it)
        }
        viewModel.myFavoritesLiveData.observe(this) { mFavoritesResp ->

            this@MyFavoritesFragment.dismissLoadDialog()
            mFavoritesResp?.run {
                // currentPage 0 is handled as a refresh result and any other page as a load-more
                // result. For example, page 0 with a total of 0 disables load more and shows the
                // empty layout, while page 2 with a total of 0 only disables load more.
                if (mFavoritesResp.currentPage == 0) {
                    binding.syzRefreshLayout.finishRefresh()
                    binding.syzRefreshLayout.setEnableLoadMore(viewModel.getDataTotal(mFavoritesResp.data) != 0)
                    if (viewModel.getDataTotal(mFavoritesResp.data) == 0) {
                        myFavoritesMaterialAdapter.isStateViewEnable = true
                        myFavoritesMaterialAdapter.setStateViewLayout(
                            requireContext(),
                            com.dorrilix.framework.R.layout.layout_list_empty_c
                        )
                    }
                } else {
                    binding.syzRefreshLayout.finishLoadMore()
                    binding.syzRefreshLayout.setEnableLoadMore(viewModel.getDataTotal(mFavoritesResp.data) != 0)
                }

                // A page with no items leaves the adapter's list untouched on load more; on refresh
                // it replaces the list.
                if (mFavoritesResp.data.isNotEmpty() || mFavoritesResp.currentPage == 0) {
                    // Whatever syncStatus returns becomes the adapter's whole list. It is built
                    // from a mutable copy of this page's data together with the adapter itself.
                    myFavoritesMaterialAdapter.submitList(
                        viewModel.syncStatus(
                            mFavoritesResp.data.toMutableList(),
                            myFavoritesMaterialAdapter
                        )
                    )
                }
            }
        }

        viewModel.errorLiveData.observe(this) {
            ToastUtils.showCenterToast(it)
            // Both finish calls are made because the error does not say whether a refresh or a
            // load more failed.
            binding.syzRefreshLayout.finishRefresh()
            binding.syzRefreshLayout.finishLoadMore()
        }

        // The collector runs in the fragment's lifecycleScope, so it keeps receiving events until
        // the fragment itself is destroyed, not only while its view exists.
        lifecycleScope.launch {
            observeEvent {
                if (it.key == MODULE_TATTOO_REFRESH_STATE_NEW) {
                    val tattoo = it.message
                    // A message under this key that is not a TattooFlowBusBean is ignored.
                    val bean = if (tattoo is TattooFlowBusBean) tattoo else null
                    bean?.let { tattooFlowBusBean ->
                        LogUtil.d("刷新==$bean")
                        ModuleTattooShowServiceProvider.updateTattooListState(
                            requireContext(),
                            myFavoritesDynamicAdapter,
                            tattooFlowBusBean.tattoo
                        )
                    }
                }
            }
        }
    }


    private fun initList() {
        binding.rvContent.layoutManager = LinearLayoutManager(requireActivity()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.rvContent.adapter = myFavoritesMaterialAdapter
        myFavoritesMaterialAdapter.setManageListCallback(object :
            MyFavoritesMaterialAdapter.ManageListCallback {
            override fun onItemClick(item: Template, position: Int, items: List<Template>) {
                // The target page gets a fresh copy of all the adapter's items, not the items
                // argument of the callback.
                viewModel.goToOperateTemplatePage(
                    requireActivity(),
                    item,
                    myFavoritesMaterialAdapter.items.toMutableList()
                )
            }
        })
        // When offline at start, no request is made. The empty layout is shown with an empty list
        // until the user pulls to refresh.
        if (NetworkStatusUtils.isNetworkAvailable()) {
            showLoadDialog("", false, false)
            viewModel.fetchMyFavorites(requireActivity(), 0, true)
        } else {
            myFavoritesMaterialAdapter.isStateViewEnable = true
            myFavoritesMaterialAdapter.setStateViewLayout(
                requireContext(),
                com.dorrilix.framework.R.layout.layout_list_empty_c
            )
            myFavoritesMaterialAdapter.submitList(arrayListOf())
        }
    }

    override fun getLayoutId(): Int = com.dorrilix.module_mine.R.layout.module_mine_fragment_my_favorites

    /**
     * 是否管理模式
     */
    fun managerList(manager: Boolean) {
        myFavoritesMaterialAdapter.setManagerList(manager)
        // Every row is rebound so that the whole list switches between the normal and the manage
        // layout.
        myFavoritesMaterialAdapter.notifyDataSetChanged()
        if (!manager) {
            // initSelectedList runs only when leaving manage mode.
            myFavoritesMaterialAdapter.initSelectedList()
        }
    }

    /**
     * 下载图片
     */
    fun downloadPicFile() {
        val selectedList = myFavoritesMaterialAdapter.selectedList
        // When nothing is selected, the method does nothing.
        if (selectedList.isNotEmpty()) {

            // A limit of nine is checked before any file is touched. For example, 10 selected
            // items only show the limit toast, while 9 go on.
            if (selectedList.isNotEmpty() && selectedList.size > 9) {
                //一次性保存相册最多不超过9张
                ToastUtils.showCenterToast(
                    requireActivity().getString(R.string.module_user_download_limit_9)
                )
                return
            }
            val downLoadList = ArrayList<String>()
            var saveFailed = false
            val selectedFileIds = ArrayList<String>()
            selectedList.forEach { selectedFileIds.add(it.file) }
            val templateDirPath = FileUtils.getTemplateDirPath()
            selectedFileIds.forEach {
                // The local path is the last path segment of the item's file appended directly to
                // getTemplateDirPath(). For example, ".../x/a.png" maps to templateDirPath +
                // "a.png", and the download below writes into that same directory.
                val filePath = templateDirPath + File(it).name
                if (File(filePath).exists()) {
                    LogUtil.e("保存图片-存在，路径：${filePath}")
                    // Files that are already cached are saved to the gallery right away. A failed
                    // save is remembered for the result below.
                    if (FileUtils.saveImageToGallery(File(filePath))) {
                        LogUtil.i(getString(R.string.common_save_to_album))
                    } else {
                        LogUtil.e("保存图片到相册失败")
                        saveFailed = true
                    }

                } else {
                    LogUtil.e("保存图片-不存在，路径：${filePath}")
                    // Files that are not cached yet are gathered, so that a single download call
                    // fetches all of them.
                    downLoadList.add(it)
                }
            }
            // Every selected file was cached, so one toast tells the result and no download
            // starts.
            if (downLoadList.isEmpty()) {
                // If even one cached file failed to save, the error toast is shown instead of the
                // success toast.
                if (saveFailed) {
                    ToastUtils.showCenterImgToast(getString(R.string.common_tip_serve_error))
                    return
                }
                LogUtil.i(getString(R.string.common_save_to_album))
                ToastUtils.showCenterToast(getString(R.string.common_save_to_album))
                return
            }
            showLoadDialog(getString(R.string.common_downloading), true, false)
            // The download flow is collected in lifecycleScope, so collection stops when the
            // fragment is destroyed. The cached files were already saved before this point.
            lifecycleScope.launch {
                val flow = AppDownloadUtils.download(
                    downLoadList,
                    File(templateDirPath)
                )
                flow.collect { state ->
                    when (state) {
                        is DownloadState.InProgress -> LogUtil.i("下载中，进度：${state.progress}  文件总大小：${state.totalSize}")
                        is DownloadState.Success -> {
                            LogUtil.d("下载完成，文件：${state.file.absolutePath}")
                            // In this branch, the only work apart from logging is closing the
                            // dialog.
                            dismissLoadDialog()

                        }
                        is DownloadState.MultiSuccess -> {
                            dismissLoadDialog()
                            // Each downloaded file is saved to the gallery on its own, and every
                            // successful save shows its own toast, so three saved files give three
                            // toasts.
                            state.files.forEach {

                                LogUtil.d("下载完成，多文件：${it.originUrl}")
                                LogUtil.d("下载完成，多文件：${it.localFile.absolutePath}")
                                if (FileUtils.saveImageToGallery(it.localFile)) {
                                    LogUtil.i(getString(R.string.common_save_to_album))
                                    ToastUtils.showCenterToast(getString(R.string.common_save_to_album))
                                } else {
                                    LogUtil.e("保存图片到相册失败")
                                }
                            }

                        }


                        is DownloadState.Error -> {
                            LogUtil.e("下载失败：${state.throwable.message}")
                            dismissLoadDialog()
                            ToastUtils.showCenterImgToast(myFavoritesActivity.getString(R.string.common_tip_serve_error))
                        }
                    }

                }
            }
        }
    }

    /**
     * 取消收藏
     */
    fun cancelFavorite() {
        val selectedList = myFavoritesMaterialAdapter.selectedList
        if (selectedList.isNotEmpty()) {
            val selectedFileIds = ArrayList<String>()
            selectedList.forEach { selectedFileIds.add(it.id.toString()) }
            //拼接成带逗号的形式
            val fileIdString = selectedFileIds.joinToString()
            LogUtil.i("需要取消收藏对应的id:$fileIdString")
            showLoadDialog()
            viewModel.cancelFavorites(fileIdString, object : MineRepository.ReqCallback {
                override fun onSuccess() {
                    // The template refresh event goes out before any local update, to whatever
                    // listens on the event bus.
                    EventMessage(MODULE_TEMPLATE_REFRESH_STATE_NEW).postValue()
                    isClickDelete = true
                    dismissLoadDialog()
                    ToastUtils.showCenterToast(getString(R.string.user_have_delete))
                    // sendTattooUpdate and removeFromAdapter get selectedList, which was read from
                    // the adapter before initSelectedList is called below.
                    viewModel.sendTattooUpdate(selectedList)
                    myFavoritesMaterialAdapter.submitList(
                        viewModel.removeFromAdapter(
                            selectedList,
                            myFavoritesMaterialAdapter.items.toMutableList()
                        )
                    )
                    myFavoritesMaterialAdapter.initSelectedList()
                    // autoLoadMore starts a load more, which goes through the load-more listener
                    // registered in initListener.
                    binding.syzRefreshLayout.autoLoadMore()
                    // The empty check runs on the adapter's items after the removal. For example,
                    // removing all 3 of 3 items shows the empty layout and disables load more.
                    if (viewModel.getDataTotal(myFavoritesMaterialAdapter.items.toMutableList()) == 0) {
                        myFavoritesMaterialAdapter.isStateViewEnable = true
                        myFavoritesMaterialAdapter.setStateViewLayout(
                            requireContext(),
                            com.dorrilix.framework.R.layout.layout_list_empty_c
                        )
                    }
                    binding.syzRefreshLayout.setEnableLoadMore(viewModel.getDataTotal(myFavoritesMaterialAdapter.items.toMutableList()) != 0)
                }

                override fun onFail(message: String?) {
                    dismissLoadDialog()
                    // A null message only closes the dialog, and the selection is kept in both
                    // cases.
                    message?.run {
                        ToastUtils.showBottomToast(this)
                    }
                }

            })

        }
    }

}
