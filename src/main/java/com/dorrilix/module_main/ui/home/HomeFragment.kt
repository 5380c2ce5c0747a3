/*
 * Drives the home screen: a printer status card, an ad banner, a two-page shortcut strip, a paged
 * list of recommended templates, a paper selector dialog and a two-step first-run guide. The
 * fragment registers itself with PrinterManager as a connection and printer-state listener, and
 * writes the results into HomeViewModel's printer and connectState fields, which the layout reads
 * through data binding. List loading runs through HomeViewModel.listState, and each state is
 * mapped onto the refresh layout and the template adapter. The guide, the paper dialog and the
 * connect dialog pass control to one another through flags and events held in the activity-scoped
 * MainControlViewModel. Event-bus messages keyed by the imported constants update template items
 * and printer info.
 */
package com.dorrilix.module_main.ui.home

import android.content.Intent
import android.util.Log
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.viewModels
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.evvetor.lib_device.PrinterManager
import com.evvetor.lib_device.bean.PrinterDevice
import com.evvetor.lib_device.bean.PrinterModel
import com.evvetor.lib_device.bean.PrinterState
import com.evvetor.lib_device.callback.ConnectStateListener
import com.evvetor.lib_device.callback.PrinterStateListener
import com.dorrilix.framework.base.BaseDialog
import com.dorrilix.framework.databinding.BaseBindingLazyMvvmFragment
import com.dorrilix.framework.ext.isActivityValid
import com.dorrilix.framework.ext.showWarnToast
import com.dorrilix.framework.flowbus.EventMessage
import com.dorrilix.framework.flowbus.observeEvent
import com.dorrilix.framework.flowbus.postValue
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.framework.view.itemdecoration.StaggeredGridItemDecoration
import com.dorrilix.framework.view.layoutmanager.SyzStaggeredGridLayoutManager
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.lib_common.bean.Template
import com.dorrilix.lib_common.bean.TemplateEnter
import com.dorrilix.lib_common.bean.TemplateFlowBusBean
import com.dorrilix.lib_common.provider.ModuleDeviceServiceProvider
import com.dorrilix.lib_common.provider.ModuleMainServiceProvider
import com.dorrilix.lib_common.provider.ModuleTattooShowServiceProvider
import com.dorrilix.module_main.R
import com.dorrilix.module_main.adapter.HomeAdvertBannerAdapter
import com.dorrilix.module_main.adapter.MyShortCutAdapter
import com.dorrilix.module_main.bean.HomeAdvertBean
import com.dorrilix.module_main.bean.PaperAttribute
import com.dorrilix.module_main.bean.PaperSize
import com.dorrilix.module_main.bean.ShortCutTool
import com.dorrilix.module_main.databinding.ModuleMainFragmentHomeBinding
import com.dorrilix.module_main.dialog.PaperAttrSelectDialog
import com.dorrilix.module_main.file_manager.MainControlViewModel
import com.dorrilix.module_main.util.DisconnectDialogStateManager
import com.dorrilix.module_main.util.PaperAttributeManager
import com.youth.banner.listener.OnBannerListener
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.dorrilix.framework.constant.MODULE_MAIN_UPDATE_HOME_PRINTER_INFO
import com.dorrilix.framework.constant.MODULE_MAIN_UPDATE_SCENE_LIST
import com.dorrilix.framework.constant.MODULE_MAIN_UPDATE_TEMPLATE_LIST
import com.dorrilix.framework.constant.MODULE_TEMPLATE_REFRESH_STATE_NEW

/**
 * The fragment is its own ConnectStateListener and PrinterStateListener: addPrinterListener
 * registers it in initView, and removePrinterListener unregisters it in onDestroy.
 */
class HomeFragment : BaseBindingLazyMvvmFragment<ModuleMainFragmentHomeBinding>(),
    ConnectStateListener, PrinterStateListener {

    override fun getLayoutId(): Int = R.layout.module_main_fragment_home

    private val TAG = "HomeFragment"

    internal var hasCheckedUpdate = false

    internal val mViewModel: HomeViewModel by viewModels()

    /**
     * The dialog is built on first access only, and its dismiss listener always resets
     * DisconnectDialogStateManager to false, so closing it by any route clears the shared state.
     */
    internal val disconnectDialog: AppCompatDialog by lazy {
        ModuleDeviceServiceProvider.createDisconnectDialog(requireActivity(), false).apply {
            setOnDismissListener {
                DisconnectDialogStateManager.setState(false)
            }
        }
    }
    private val topBannerAdapter by lazy {
        HomeAdvertBannerAdapter(ArrayList())
    }

    /**
     * 顶部控制状态ViewModel
     */
    internal val controlViewModel: MainControlViewModel by activityViewModels()


    /**
     * Holds exactly two pages, submitted in initShortCut; their positions 0 and 1 index the
     * children of the page indicator.
     */
    private val shortCutAdapter = MyShortCutAdapter()

    /**
     * The printer model from the last successful connection; it stays null until the first
     * onConnectSuccess and decides whether a reconnect must reload the template list.
     */
    private var currentPrinterModel: PrinterModel? = null

    // 模板适配器
    private lateinit var templateAdapter: BaseQuickAdapter<Template, RecyclerView.ViewHolder>

    override fun onBattery(battery: Float) {
        super.onBattery(battery)
    }

    /**
     * Shows two full-screen guide pages that cannot be dismissed by tapping outside: the first
     * highlights the connect card, the second the paper switch button. alwaysShow(true) shows them
     * on every call, not just the first time the label is seen. Once the guide layer is removed,
     * the home guide flow runs and passes control on to the paper selector.
     */
    internal fun showGuideView() {
        // 创建NewbieGuide实例
        val newbieGuide = NewbieGuide.with(this)
            .alwaysShow(true) // 总是显示引导
            .setLabel("guild_home")
            .setOnPageChangedListener { page ->
                // 切换页的回调方法
                Log.d(TAG, "引导页切换，page为当前页位置=$page")
            }
            .setOnGuideChangedListener(object : OnGuideChangedListener {
                override fun onShowed(controller: Controller?) {
                    Log.d(TAG, "引导页切换，引导层显示")
                }

                override fun onRemoved(controller: Controller?) {
                    Log.d(TAG, "引导页切换，引导层消失=")
                    lifecycleScope.launch {
                        try {
                            // Fixed at false, so a successful guide flow always requests the paper
                            // selector and leaves the need-connect flag false.
                            val willShowConnectDialog = false
                            // The flag is cleared before the guide flow starts, so the collector
                            // in initView does not reopen the guide while this flow is running.
                            controlViewModel.setIsNeedShowConnectEvent(false)
                            mViewModel.homeGuide(lifecycleScope)
                                .collectLatest { (finish, failMsg) ->
                                    if (finish) {
                                        // The flow can emit after the screen has closed; both
                                        // checks stop the control events from reaching a finishing
                                        // or destroyed activity.
                                        if (!isActivityFinished()) {
                                            if (!requireActivity().isDestroyed()) {
                                                controlViewModel.requestShowGuildViewEvent()

                                                if (!willShowConnectDialog) {
                                                    controlViewModel.requestIsShowPaperEvent()
                                                }

                                                controlViewModel.setIsNeedShowConnectEvent(willShowConnectDialog)
                                            }
                                        }
                                    } else {
                                        // A failed result shows its message as a toast only when
                                        // the message is non-null.
                                        failMsg?.let { requireContext().showWarnToast(it) }
                                    }
                                }
                        } catch (e: CancellationException) {
                            // 协程取消是正常操作，无需处理
                        } catch (e: Exception) {
                            // 捕获其他未知异常（如网络异常、业务逻辑错误等）
                            Log.e(TAG, "guide flow failed", e)
                        }
                    }

                }
            })
            .addGuidePage(
                GuidePage.newInstance()
                    .setBackgroundColor(
                        requireContext().getColor(com.dorrilix.framework.R.color.color_CC000000)
                    )
                    .setEverywhereCancelable(false) // 点击空白处无法取消引导
                    .setOnLayoutInflatedListener { _, _ -> }
                    .addHighLight(
                        binding.moduleMainLayoutDeviceState.clConnect,
                        HighLight.Shape.ROUND_RECTANGLE,
                        resources.getDimensionPixelSize(com.dorrilix.lib_base_res.R.dimen.dp_12),
                        resources.getDimensionPixelSize(com.dorrilix.lib_base_res.R.dimen.dp_12),
                        null
                    ) //添加高亮区域
                    .setLayoutRes(
                        R.layout.module_main_layout_guild_view_01,
                        R.id.btn_next_01
                    ) // 设置提示布局和跳转按钮 ID
            )
            .addGuidePage(
                GuidePage.newInstance()
                    .setBackgroundColor(
                        requireContext().getColor(com.dorrilix.framework.R.color.color_CC000000)
                    )
                    .setEverywhereCancelable(false)
                    .addHighLight(
                        binding.ivPaperSwitch,
                        HighLight.Shape.ROUND_RECTANGLE,
                        resources.getDimensionPixelSize(com.dorrilix.lib_base_res.R.dimen.dp_12),
                        resources.getDimensionPixelSize(com.dorrilix.lib_base_res.R.dimen.dp_12),
                        null
                    ) //添加高亮区域
                    .setLayoutRes(
                        R.layout.module_main_layout_guild_view_02,
                        R.id.btn_next_02
                    )
            )


        newbieGuide.show()


    }

    /**
     * When a printer is already connected, this opens its info page. Otherwise it shows the
     * connect dialog, and once that dialog closes it runs onConnectCallback with the inverse of
     * isFromGuide. Example: goConnect(true) passes false, and on a finished result it requests the
     * guide again, which the collector in initData turns into another showGuideView call.
     */
    internal fun goConnect(isFromGuide: Boolean = false) {
        // Returns early when the activity is gone, because both branches need requireActivity.
        if (!isActivityValid(activity)) {
            return
        }
        if (PrinterManager.getInstance().isConnected()) {
            //跳转至打印机详情页面
            ARouterManager.goToPage("/device/page/PrinterInfoActivity")
        } else {
            ModuleDeviceServiceProvider.showConnectDialog(requireActivity(), false) {
                Log.d(TAG, "连接对话框被关闭")
                lifecycleScope.launch {
                    try {
                        mViewModel.onConnectCallback(!isFromGuide)
                            .collectLatest { (finish, msg) ->
                                if (finish) {
                                    if (!isActivityFinished()) {
                                        if (!requireActivity().isDestroyed()) {
                                            if (isFromGuide) {
                                                controlViewModel.requestShowGuildViewEvent()
                                            }
                                        }
                                    }
                                } else {
                                    msg?.let { requireContext().showWarnToast(it) }
                                }
                            }
                    } catch (e: CancellationException) {
                        // 协程取消是正常操作，无需处理
                    } catch (e: Exception) {
                        // 捕获其他未知异常（如网络异常、业务逻辑错误等）
                        Log.e(TAG, "connect callback flow failed", e)
                    }
                }
            }
        }
    }

    /**
     * 首页初始化
     */
    override fun initView() {
        addPrinterListener()

        lifecycleScope.launch {
            controlViewModel.isNeedShowConnectEvent().collectLatest {
                if (it.first) {
                    showGuideView()
                }
            }
        }

        lifecycleScope.launch {
            controlViewModel.isShowPaperEvent.collect { showPaperSelectorIfNeeded(it) }
        }

        lifecycleScope.launch {
            // observeDisconnectDialog starts each time the view reaches RESUMED and is cancelled
            // when it drops below that state, so the disconnect dialog is observed only while the
            // screen is in front.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                observeDisconnectDialog()
            }
        }

        // 初始化模板适配器
        templateAdapter = ModuleMainServiceProvider.getTemplateAdapter(
            this,
            mViewModel,
            requireActivity(),
            TemplateEnter.MODULE_HOME
        )

        // 初始化连接状态和打印机信息
        mViewModel.printer.postValue(PrinterManager.getInstance().printerDevice)
        mViewModel.connectState.postValue(PrinterManager.getInstance().isConnected())
        // The layout reads the view model fields directly; the lifecycle owner lets bound LiveData
        // refresh the views.
        binding.viewmodel = mViewModel
        binding.lifecycleOwner = this


        //热门纹身ui处理
        val layoutManager = SyzStaggeredGridLayoutManager(2)
        binding.inTattooTemplateRecommend.tattooTemplateRecommend.layoutManager = layoutManager
        // 禁用 ItemAnimator 的 change 动画
        val itemAnimator = binding.inTattooTemplateRecommend.tattooTemplateRecommend.itemAnimator
        // Change animations are turned off, and the change duration is zeroed for any animator, so
        // in-place item updates such as those from updateTattooListState redraw without a
        // cross-fade.
        if (itemAnimator is DefaultItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }
        binding.inTattooTemplateRecommend.tattooTemplateRecommend.itemAnimator?.changeDuration = 0
        binding.inTattooTemplateRecommend.tattooTemplateRecommend.adapter = templateAdapter
        // The span count of 2 matches the two-column staggered layout manager set above.
        binding.inTattooTemplateRecommend.tattooTemplateRecommend.addItemDecoration(
            StaggeredGridItemDecoration(
                2,
                resources.getDimensionPixelSize(com.dorrilix.lib_base_res.R.dimen.dp_16)
            )
        )
        binding.moduleMainLayoutDeviceState.clConnect.setOnClickListener {
            goConnect()
        }



        initBanner()
        initShortCut()

        binding.inTattooShowRecommend.tattooShowAll.clickWithTrigger {
            ModuleTattooShowServiceProvider.goToTattooShowAll(requireActivity())
        }

        // 设置纸张选择按钮点击监听
        binding.ivPaperSwitch.setOnClickListener {
            showPaperSelectorDialog()
        }

        // 纹身模块列表加载状态监听
        binding.refreshLayout.setOnRefreshListener {
            lifecycleScope.launch {
                refreshHome()
            }
        }

        binding.refreshLayout.setOnLoadMoreListener {
            lifecycleScope.launch {
                loadMoreHome()
            }
        }

        // Maps every list state onto the refresh layout and the template adapter; the observer is
        // tied to this fragment's lifecycle.
        mViewModel.listState.observe(this) { state ->
            when (state) {
                is BaseHomeViewModel.ListState.Idle -> {
                    Log.i(TAG, "initView: Idle")
                }

                is BaseHomeViewModel.ListState.Empty -> {
                    Log.i(TAG, "initView: Empty")
                }

                is BaseHomeViewModel.ListState.Refreshing -> {
                    Log.i(TAG, "initView: Refreshing")
                    binding.refreshLayout.isRefreshing
                }

                is BaseHomeViewModel.ListState.LoadingMore -> {
                    Log.i(TAG, "initView: LoadingMore")
                    binding.refreshLayout.isLoading
                }

                is BaseHomeViewModel.ListState.finishRefresh -> {
                    Log.i(TAG, "initView: finishRefresh")
                    // The first argument delays closing the refresh header by 300 ms, and
                    // state.success marks the refresh as succeeded or failed.
                    binding.refreshLayout.finishRefresh(300, state.success, null)
                }

                is BaseHomeViewModel.ListState.finishLoadMore -> {
                    Log.i(TAG, "initView: finishLoadMore")
                    binding.refreshLayout.finishLoadMore(state.success)
                }

                is BaseHomeViewModel.ListState.NoMoreData -> {
                    Log.i(TAG, "initView: NoMoreData")
                    // On the first page, no data means the adapter is emptied, so stale items do
                    // not stay under an empty result.
                    if (state.isFirstPage) {
                        templateAdapter.submitList(ArrayList())
                    }
                    // isRefresh picks which indicator ends in the no-more-data state: the header
                    // after a pull-to-refresh, the footer after load-more.
                    if (state.isRefresh) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }

                }

                is BaseHomeViewModel.ListState.Success<*> -> {
                    val isRefresh = state.isRefresh
                    // The generic payload is cast unchecked, so the view model must put a
                    // List<Template> in Success for this screen.
                    val templates = state.data as List<Template>

                    // 重置没有更多数据的状态
                    binding.refreshLayout.setNoMoreData(false)
                    // 更新适配器数据
                    if (!isRefresh && !state.isFirstPage) {
                        Log.i(TAG, "initView: Success LoadingMore")
                        // 加载更多：添加数据
                        templateAdapter.addAll(templates)
                        binding.refreshLayout.finishLoadMore()
                    } else {
                        Log.i(TAG, "initView: Success Refreshing")
                        // 刷新：使用submitList自动处理diff
                        templateAdapter.submitList(templates)
                    }
                }

                is BaseHomeViewModel.ListState.Error -> {
                    Log.e(TAG, "initView: Error - ${state.message}")
                    // 显示错误提示
                    requireContext().showWarnToast(state.message.toString())
                    // The error closes whichever indicator is open, marked as failed, after the
                    // message is shown as a toast.
                    if (state.isRefresh) {
                        binding.refreshLayout.finishRefresh(false)
                    } else {
                        binding.refreshLayout.finishLoadMore(false)
                    }
                }
            }
        }
    }

    /**
     * Login, profile edits (personInfoModify) and a change of printer model (onConnectSuccess) all
     * reload the home page with the same arguments.
     */
    override fun userLoginObserve(isSuccess: Boolean) {
        Log.d("用户登录==>>", isSuccess.toString())
        lifecycleScope.launch {
            mViewModel.refreshHomePage(false, requireContext(), true)
        }
    }

    override fun personInfoModify() {
        Log.d("用户信息刷新==>>", "===")
        lifecycleScope.launch {
            mViewModel.refreshHomePage(false, requireContext(), true)
        }
    }

    //用户信息刷新
    override fun userInfoRefreshObserve() {
        super.userInfoRefreshObserve()
    }


    override fun initData() {

        //首页数据源数据监听
        lifecycleScope.launch {
            // Only template-refresh events whose template comes from a screen other than
            // MODULE_HOME update the adapter here; events tagged MODULE_HOME, and messages that
            // are not TemplateFlowBusBean, are skipped.
            observeEvent { event ->
                // 模板更新事件
                if (event.key == MODULE_TEMPLATE_REFRESH_STATE_NEW) {
                    val template = event.message as? TemplateFlowBusBean
                    if (template != null) {
                        LogUtils.json("刷新==HOME", template)
                        if (template.templateEnter != TemplateEnter.MODULE_HOME) {
                            template.template?.let {
                                ModuleMainServiceProvider.updateTattooListState(
                                    requireContext(),
                                    templateAdapter,
                                    it
                                )  // 更新状态
                            }
                        }
                    }
                }
            }

            // 顶部控制区事件监听
            controlViewModel.showGuildViewEvent.collectLatest {
                if (it) {
                    showGuideView()
                }
            }
        }

        // 页面初始数据加载
        lifecycleScope.launch {
            // The initial load passes only two arguments, unlike the reloads after login, profile
            // edits and model changes.
            mViewModel.refreshHomePage(false, requireContext())
        }
        // 设备信息更新监听
        launch {
            // Printer-info events replace the bound printer with the posted device; messages that
            // are not PrinterDevice are ignored.
            observeEvent { event ->
                if (event.key == MODULE_MAIN_UPDATE_HOME_PRINTER_INFO) {
                    val device = event.message as? PrinterDevice
                    if (device != null) {
                        mViewModel.printer.postValue(device)
                    }
                }
            }
        }
    }

    /**
     *  顶部轮播图
     */
    private fun initBanner() {
        // The indicator is attached without being attached to the banner view, and the lifecycle
        // observer ties the banner to this fragment's lifecycle.
        binding.topBanner.banner.setAdapter(topBannerAdapter)
        binding.topBanner.banner.setIndicator(binding.topBanner.bannerIndicator, false)
        binding.topBanner.banner.addBannerLifecycleObserver(this@HomeFragment)
        //点击跳转到指定
        binding.topBanner.banner.setOnBannerListener(object : OnBannerListener<HomeAdvertBean> {
            override fun OnBannerClick(data: HomeAdvertBean, position: Int) {
                // Banner items with a null or empty link do nothing when tapped.
                if (!data.link.isNullOrEmpty()) {
                    UserARouterManager.jumpToWeb(requireContext(), data.link)
                }
            }

        })
        // Every emission replaces all banner items with the latest advert list.
        mViewModel.homeAdvertLiveData.observe(this@HomeFragment) { list ->
            binding.topBanner.banner.setDatas(list)

        }
    }

    private fun initShortCut() {

        binding.inShortcut.vpShortcutTool.apply { // 布局
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false) // 适配器
            adapter = shortCutAdapter
        }
        //赋值
        shortCutAdapter.submitList(
            mutableListOf(
                ShortCutTool.ShortCutFirstPage(0),
                ShortCutTool.ShortCutSecondPage(
                    1
                )
            )
        )
        // The snap helper makes the horizontal strip stop on whole pages, so the first fully
        // visible item is the current page once scrolling is idle.
        PagerSnapHelper().attachToRecyclerView(binding.inShortcut.vpShortcutTool)
        //监听滑动状态
        binding.inShortcut.vpShortcutTool.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Indicators update only after scrolling stops: every dot is cleared, then the dot
                // at the visible page is selected. Example: settling on page 1 selects the second
                // child.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val lm = recyclerView.layoutManager as LinearLayoutManager
                    val position = lm.findFirstCompletelyVisibleItemPosition()

                    val group: ViewGroup = binding.inShortcut.llIndicator
                    (0 until group.childCount).map { group.getChildAt(it) }.forEach { view ->
                        view.isSelected = false
                    }

                    // NO_POSITION comes back when no item is fully visible; in that case every dot
                    // stays cleared.
                    if (position != RecyclerView.NO_POSITION) { // 更新页码显示
                        Log.d("HomeFragment", "当前滑动到第 $position 个item")
                        binding.inShortcut.llIndicator.getChildAt(position).isSelected = true
                    }


                }
            }
        })
        // Page 0 is shown first, so its dot is selected before any scroll happens.
        binding.inShortcut.llIndicator.getChildAt(0).isSelected = true
    }

    /**
     * 显示纸张选择对话框
     */
    private var paperDialog: BaseDialog? = null
    /**
     * Any dialog still open is dismissed first, so the field refers to at most one selector at a
     * time. A selection looks up the matching paper attribute; only a non-null result restores the
     * line draft and closes the dialog, and a null lookup leaves the dialog open.
     */
    internal fun showPaperSelectorDialog() {
        paperDialog?.dismiss()
        paperDialog = PaperAttrSelectDialog.Builder(requireActivity())
            .setOnSelectedPaperPropertiesCallback(object :
                PaperAttrSelectDialog.Builder.OnSelectedPaperPropertiesCallback {
                override fun onSelected(
                    dialog: BaseDialog?,
                    pageType: PaperAttribute,
                    pageSize: PaperSize
                ) {
                    lifecycleScope.launch {
                        val pageAttribute =
                            PaperAttributeManager.getInstance()
                                .getBean(pageType, pageSize)
                        if (pageAttribute != null) {
                            //恢复线稿
                            mViewModel.undoLineDraft(pageAttribute)
                            paperDialog?.dismiss()
                        }
                    }
                }
            })
            .create()

        paperDialog?.show()

        // 监听 dismiss，弹窗消失后再执行
        paperDialog?.setOnDismissListener { di ->
            val willShowConnectDialog = controlViewModel.isNeedShowConnectEvent().value.first
            //等待连接弹框
            if (willShowConnectDialog) {
                lifecycleScope.launch {
                    try {
                        mViewModel.onConnectCallback(false).collectLatest { (finish, msg) ->
                            if (!finish) {
                                msg?.let { requireContext().showWarnToast(it) }
                            }
                        }
                    } catch (e: CancellationException) {
                        // 协程取消是正常操作，无需处理
                    } catch (e: Exception) {
                        // 捕获其他未知异常（如网络异常、业务逻辑错误等）
                        Log.e(TAG, "connect flow after paper dialog failed", e)
                    }
                }
            }
        }

    }

    override fun onStartConnect(device: PrinterDevice) {
    }

    /**
     * Order matters here: the paper manager is initialised for the new model before the selector
     * can open, because a selection is resolved through the same manager.
     */
    override fun onConnectSuccess(device: PrinterDevice) {

        DisconnectDialogStateManager.setState(false)
        mViewModel.printer.postValue(device)
        mViewModel.connectState.postValue(true)
        PaperAttributeManager.getInstance().init(device.printerModel)
        // 连接成功事件通知
        EventMessage(MODULE_MAIN_UPDATE_SCENE_LIST).postValue()

        // 非自动连接且页面可见时弹出纸张选择框
        if (!PrinterManager.getInstance().isConnectedAuto() && isFragmentVisible()) {
            showPaperSelectorDialog()
        }
        // Templates reload only when the model changes. Example: the first connection (null) or a
        // switch to another model posts the template-list event and reloads the page, while
        // reconnecting the same model does neither.
        if (currentPrinterModel == null || currentPrinterModel != device.printerModel) {
            EventMessage(MODULE_MAIN_UPDATE_TEMPLATE_LIST).postValue()
            lifecycleScope.launch {
                mViewModel.refreshHomePage(false, requireContext(), true)
            }
        }
        currentPrinterModel = device.printerModel

    }

    override fun onConnectFail(
        device: PrinterDevice,
        exception: Exception
    ) {
    }

    /**
     * The shared state is set to the inverse of isActiveConnected: a disconnect reported with
     * false sets it to true, and one reported with true sets it to false.
     */
    override fun onDisConnected(isActiveConnected: Boolean) {
        mViewModel.connectState.postValue(false)
        DisconnectDialogStateManager.setState(isActiveConnected.not())
    }

    /**
     * The state arguments are not used; the device is re-read from PrinterManager and posted, so
     * the bound views pick up whatever changed.
     */
    override fun onPrinterState(
        state: PrinterState,
        isActive: Boolean
    ) {
        val printer = PrinterManager.getInstance().printerDevice
        mViewModel.printer.postValue(printer)

    }

    /**
     * 检查Fragment是否可见
     */
    internal fun isFragmentVisible(): Boolean {
        // RESUMED is treated as visible, so a started but paused fragment counts as not visible.
        return lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    }

    private fun addPrinterListener() {
        PrinterManager.getInstance().addConnectStateListener(this)
        PrinterManager.getInstance().addPrinterStateListener(this)
    }

    private fun removePrinterListener() {
        PrinterManager.getInstance().removeConnectStateListener(this)
        PrinterManager.getInstance().removePrinterStateListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        removePrinterListener()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Hands the choice between AI cutout and filter to the view model, together with the host
     * activity.
     */
    fun goToAICutoutOrFilter(isAICutout:Boolean) {
        mViewModel.goToAICutoutOrFilter(requireActivity(), isAICutout)
    }

}
