/*
 * Shows a captured photo, lets the user pick an AI filter style from a horizontal list, and asks
 * the view model to generate a filtered image while tracking the user's or tourist's M bean
 * balance. initView loads the photo. initData fetches the balance and the style list, then wires
 * up the listeners and LiveData observers. Those observers swap in the generated image and refresh
 * the balance. picPath holds the original photo and aiFilterPicPath holds the result; isFilter
 * decides which one print and back press hand out. A network drop sets a flag so that recovery
 * re-queries the task result, and delayed retries poll it while the retry count stays under 12.
 */
package com.dorrilix.module_ai.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrilix.lib_common.constant.Module_AI_Activity_Filter
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dorrilix.framework.databinding.BaseBindingMvvmActivity
import com.dorrilix.framework.dialog.MessageDialog
import com.dorrilix.framework.log.LogUtil
import com.dorrilix.framework.utils.BackgroundColorTransformation
import com.dorrilix.framework.utils.NetworkStatusUtils
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.lib_common.provider.ModuleUserServiceProvider
import com.dorrilix.lib_common.utils.MBeanManager
import com.dorrilix.module_ai.R
import com.dorrilix.module_ai.adapter.AIFilterAdapter
import com.dorrilix.module_ai.bean.ModelStyle
import com.dorrilix.module_ai.databinding.ModuleAiFilterBinding
import com.dorrilix.module_ai.vm.AIFilterVM
import kotlinx.coroutines.launch

/**
 * AI滤镜
 */
@Route(path = Module_AI_Activity_Filter)
class AIFilterActivity : BaseBindingMvvmActivity<ModuleAiFilterBinding>(),
    NetworkStatusUtils.NetworkStatusListener {

    companion object {
        /**
         * Boolean key read from the routed page bundle. When it is true, the print button returns
         * the image path to the caller instead of opening the editor.
         */
        const val KEY_FILTER_EDIT = "KEY_FILTER_EDIT"
    }

    private val viewModel by viewModels<AIFilterVM>()
    private val aiFilterAdapter by lazy { AIFilterAdapter(this) }
    /**
     * Path of the original photo, filled from the view model in initView. Generation and the
     * long-press preview skip their work while it is empty.
     */
    private var picPath = ""
    /**
     * Path or URL of the generated image, set by filterBeansLiveData or taskResultLiveData.
     */
    private var aiFilterPicPath = ""
    /**
     * Becomes true once a generated image arrives. From then on, print and back press use
     * aiFilterPicPath instead of picPath.
     */
    private var isFilter = false
    /**
     * Set by the first style tap; the create button does nothing until then.
     */
    private var isSelectedStyle = false
    private var aiFilterEffectItemBean: ModelStyle? = null
    private var isEditor = false
    /**
     * Set when the network drops. It is cleared when a task result arrives or when recovery
     * re-queries, so the query runs only once per outage.
     */
    private var isNeedToFindLost = false
    private var touchStartTime = 0L
    /**
     * Milliseconds the switch button must be held before the original photo is shown.
     */
    private val LONG_CLICK_THRESHOLD = 300L
    private val handler = Handler(Looper.getMainLooper())
    private var longClickPerformed = false // 是否已执行长按操作
    /**
     * Posted on ACTION_DOWN of the switch button. If it is still pending after the threshold, it
     * shows the original photo and marks the press as long, so that ACTION_UP knows to restore the
     * generated image.
     */
    private val longClickRunnable = Runnable {
        if (!longClickPerformed) { // 检查是否已经执行过长按操作
            // 长按事件处理逻辑
            if (!TextUtils.isEmpty(picPath)) {
                loadImg(picPath)
            }
            // 标记长按操作已执行
            longClickPerformed = true
        }
    }

    override fun getLayoutId() = R.layout.module_ai_filter

    override fun initView() {
        //设置状态栏
        val systemBarStyle = SystemBarStyle.dark(Color.TRANSPARENT)
        // Edge-to-edge with a transparent dark status bar, so the title bar sits over the content.
        enableEdgeToEdge(systemBarStyle)
        setStateBar(true)
        val bundle = ARouterManager.getPageDataBundle(intent)
        // A missing bundle or key leaves isEditor false, so print opens the editor.
        isEditor = bundle?.getBoolean(KEY_FILTER_EDIT) ?: false //判断是否带入编辑页
        binding.apply {
            ctbTitle.apply {
                setCenterTitle(getString(com.dorrilix.lib_base_res.R.string.ai_filter))
                setCenterTitleColor(com.dorrilix.framework.R.color.color_FFFFFFFF)
                setLeftImage(com.dorrilix.framework.R.mipmap.icon_close_white_arrow)
                setRightImage(com.dorrilix.lib_base_res.R.mipmap.base_res_icon_printer)
            }
            //初始化显示的消耗M豆
            tvConsumeMBeanCount.text =
                MBeanManager.getMBeanConsumeInfo()?.aiFilter?.itemValue
            // The unselected switch icon and the dim button backgrounds mark the idle state until
            // a style is tapped or an image is generated.
            ivSwitch.background =
                getDrawable(R.mipmap.module_ai_icon_transform_unselected)
            tvMBeanLeftTitle.text = getString(com.dorrilix.lib_base_res.R.string.m_bean_balance) + ":"
            llCreateRightNow.background =
                getDrawable(R.drawable.module_ai_shape_99ff4713_corner_8)
            llMBeanInfo.background = getDrawable(R.drawable.module_ai_shape_4dff6d38_corner_25)
        }
        // Shows the generated image if one exists. Otherwise it fills picPath from the view model
        // and shows the original.
        if (isFilter) { //判断跳入AI滤镜时是否带入了已生成的图片
            loadImg(aiFilterPicPath)
        } else {
            picPath = viewModel.getPicture(this) //获取拍照时的图片路径
            loadImg(picPath)
        }
        // Registered here and unregistered in onDestroy, so the network callbacks fire only while
        // the activity exists.
        NetworkStatusUtils.registerListener(this) //注册网络变化监听器
    }

    /**
     * 加载展示的拍照的图片
     * @param url String：图片路径(本地和网络路径)
     */
    private fun loadImg(url: String) {
        // Passes the white framework color to BackgroundColorTransformation, which is applied to
        // every load made by this method.
        val backgroundColorTransformation =
            BackgroundColorTransformation(
                ContextCompat.getColor(
                    Utils.getApp(),
                    com.dorrilix.framework.R.color.color_FFFFFFFF
                )
            )
        // Loads with the application context into a CustomTarget. The request is therefore not
        // tied to this activity's lifecycle, and the drawable is set by hand in onResourceReady.
        Glide.with(Utils.getApp())
            .load(url)
            .transform(backgroundColorTransformation)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    binding.ivPicture.setImageDrawable(resource)
                }

                // Nothing is removed from the ImageView here, so the last drawable stays visible.
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onLoadStarted(placeholder: Drawable?) {
                    super.onLoadStarted(placeholder)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                }
            })
    }

    override fun initData() {
        // Hands the view model an empty list through setNetworkLostTaskList before any request
        // runs.
        viewModel.setNetworkLostTaskList(ArrayList())
        // This dialog stays open until filterEffectBeansLiveData delivers the style list, which
        // dismisses it.
        showLoadDialog(isBackPressed = true, isTouchOutSide = false)
        fetchData()
        initList()
        initListener()
        initObserve()
    }

    /**
     * Refreshes the balance whenever the user comes back, for example from the top-up page.
     */
    override fun onRestart() {
        super.onRestart()
        fetchData()
    }

    /**
     * Logged-in users see the cached balance at once, then a fresh one through userInfoLiveData.
     * Tourists get theirs from requestTouristId, and a failed request leaves the label unchanged.
     */
    private fun fetchData() {
        if (UserARouterManager.isLogin(this, false)) {
            UserARouterManager.getUserInfo()?.apply {
                setMBean(mBean)
            }
            viewModel.getUserInfo()
        } else {
            lifecycleScope.launch {
                ModuleUserServiceProvider.requestTouristId(
                    successCall = {
                        setMBean(it.mBean.toString())
                    },
                    failCall = {}
                )
            }
        }
    }

    private fun initObserve() {
        viewModel.apply {
            showLoadingLiveData.observe(this@AIFilterActivity) {
                if (it) {
                    // Shown while generation runs; back and outside touches cannot dismiss it.
                    showLoadDialog(getString(com.dorrilix.lib_base_res.R.string.ai_dealing), false, false)
                } else {
                    dismissLoadDialog()
                }
            }

            //获取个人信息
            userInfoLiveData.observe(this@AIFilterActivity) {
                it?.apply {
                    setMBean(it.mBean)
                }
            }

            //ai滤镜
            filterEffectBeansLiveData.observe(this@AIFilterActivity) {
                // Fills the style list and closes the initial loading dialog opened in initData.
                aiFilterAdapter.submitList(it.filterStyle)
                dismissLoadDialog()
            }
            //请求接口成功，返回数据
            filterBeansLiveData.observe(this@AIFilterActivity) {
                // A direct result. It shows the returned URL, switches the toggle icon to its
                // active state, and updates the balance from the response.
                aiFilterPicPath = it.fileUrl
                loadImg(aiFilterPicPath) //加载生成的图片
                binding.ivSwitch.background = getDrawable(
                    R.mipmap.module_ai_icon_transform
                )
                setMBean(it.mBean)
                isFilter = true
            }
            //获取生成之后的M豆
            getLeftBeanLiveData.observe(this@AIFilterActivity) {
                setMBean(it!!)
            }

            //轮询返回生成的图片
            taskResultLiveData.observe(this@AIFilterActivity) { filePath ->
                if (TextUtils.isEmpty(filePath)) return@observe
                // A polled result is treated as a local file, so it is decoded straight into the
                // ImageView instead of going through loadImg.
                aiFilterPicPath = filePath
                binding.ivPicture.setImageBitmap(BitmapFactory.decodeFile(aiFilterPicPath))
                isFilter = true
                // A result has arrived, so a later network recovery does not need to query again.
                isNeedToFindLost = false
                binding.ivSwitch.background = getDrawable(
                    R.mipmap.module_ai_icon_transform
                )
                //刷新M豆余额
                lifecycleScope.launch {
                    // The balance is re-read after the result: tourists through requestTouristId,
                    // logged-in users through getPersonalDetails. The loading dialog is dismissed
                    // on every path, whether the request succeeds or fails.
                    if (!UserARouterManager.isLogin(this@AIFilterActivity, false)) {
                        ModuleUserServiceProvider.requestTouristId(
                            successCall = {
                                setMBean(it.mBean.toString())
                                dismissLoadDialog()
                            },
                            failCall = { dismissLoadDialog() }
                        )
                    } else {
                        val result =
                            com.dorrilix.lib_common.UserARouterManager.getPersonalDetails()
                        result.onSuccess {
                            setMBean(it.mBean)
                        }.onFailure { }
                        dismissLoadDialog()
                    }
                }
            }
            //错误回调
            errorReqLiveData.observe(this@AIFilterActivity) {
                // On failure, the dialog closes and the message is toasted. The label is then set
                // to the cached user or tourist balance directly, not through setMBean, so tvTopUp
                // keeps its last visibility.
                dismissLoadDialog()
                ToastUtils.showCenterImgToast(it!!)
                if (UserARouterManager.isLogin(this@AIFilterActivity, false)) {
                    binding.tvMBeanLeft.text =
                        ModuleUserServiceProvider.getUserInfo()?.mBean
                } else {
                    binding.tvMBeanLeft.text =
                        ModuleUserServiceProvider.getTouristMBean()
                }
            }
            tryAgainLiveData.observe(this@AIFilterActivity) {
                // Schedules another task query five seconds later while the retry count is below
                // 12. For example, a count of 11 queries once more and a count of 12 stops
                // polling.
                if (it < 12) {
                    LogUtil.e("AI改图 断网异常 轮询重试次数：" + it.toString())
                    //5秒后重新查询任务结果
                    handler.postDelayed({
                        viewModel.getTaskResult(this@AIFilterActivity)
                    }, 1000 * 5)
                }
            }
        }
    }

    private fun initList() {
        binding.rvAIFilter.apply {
            layoutManager = LinearLayoutManager(
                this@AIFilterActivity, LinearLayoutManager.HORIZONTAL, false
            )
            adapter = aiFilterAdapter
        }
        aiFilterAdapter.setAIFilterCallback(object :
            com.dorrilix.module_ai.adapter.AIFilterAdapter.AIFilterCallback {
            // Marks only the tapped item as selected by clearing every item's flag first. It then
            // brightens the create button and the balance pill to show that generation is ready.
            override fun onClick(itemBean: ModelStyle, index: Int) {
                isSelectedStyle = true
                LogUtil.d("选中了效果：" + itemBean.value)
                aiFilterEffectItemBean = itemBean
                // 遍历 items 集合，将每个元素的 isSelected 字段设置为 false
                for (item in aiFilterAdapter.items) {
                    item.apply { this.selected = false }
                }
                // 将当前选中的 item 的 isSelected 字段设置为 true
                aiFilterAdapter.items[index].selected = true
                aiFilterAdapter.submitList(aiFilterAdapter.items)
                binding.apply {
                    llCreateRightNow.background =
                        getDrawable(com.dorrilix.framework.R.drawable.shape_main_theme_round_corner_8)
                    llMBeanInfo.background =
                        getDrawable(R.drawable.module_ai_shape_ff6d38_corner_25)
                }
            }
        })
        // Requests the style presets; the reply arrives through filterEffectBeansLiveData.
        viewModel.getAIFilterEffectList(this) //ai滤镜效果预设列表
    }

    private fun initListener() {
        binding.apply {
            //左侧关闭
            ctbTitle.setLeftImageClickListener {
                // Closing returns RESULT_OK with an empty intent, whereas back press attaches the
                // current path.
                val intent = Intent()
                setResult(RESULT_OK, intent)
                finish()
            }

            //右侧一键打印
            ctbTitle.setRightImageClickListener {
                // Uses whichever image is current; nothing happens while that path is empty.
                val currentPath = if (!isFilter) picPath else aiFilterPicPath
                if (currentPath.isNotEmpty()) {
                    // In editor mode, the path goes back under KEY_RESULT_PATH. Otherwise, the
                    // view model opens the editor with it.
                    if (isEditor) {
                        val intent = Intent().apply {
                            putExtra("KEY_RESULT_PATH", currentPath)
                        }
                        setResult(RESULT_OK, intent)
                        finish()
                    } else {
                        viewModel.toEditor(this@AIFilterActivity, currentPath)
                    }
                }
            }
            //AI滤镜创建
            llCreateRightNow.clickWithTrigger {
                // Checks run in order: network, a chosen style, balance, then inputs. The first
                // one that fails ends the click.
                if (!NetworkStatusUtils.isNetworkAvailable()) {
                    val errorMsg =
                        getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error)
                    ToastUtils.showCenterImgToast(errorMsg)
                    return@clickWithTrigger
                }
                //判断是否点击过滤镜效果
                if (!isSelectedStyle) return@clickWithTrigger
                //判断M豆余额
                if (UserARouterManager.isLogin(this@AIFilterActivity, false)) {
                    //判断点击生成按钮的时候M豆余量
                    val userInfo = com.dorrilix.lib_common.UserARouterManager.getUserInfo()
                    // An empty cached balance counts as not enough.
                    if (TextUtils.isEmpty(userInfo?.mBean)) {
                        showNotEnoughMBeanDialog()
                        return@clickWithTrigger
                    }
                    //AI滤镜
                    //M豆余额
                    val mBean = ModuleUserServiceProvider.getUserInfo()?.mBean?.toInt()
                    // Opens the dialog when the balance is zero or below the filter cost, for
                    // example a balance of 5 against a cost of 10. A missing balance or cost skips
                    // this check.
                    if (mBean != null) {
                        //当前生成的M豆消耗
                        val aiFilterNum =
                            MBeanManager.getMBeanConsumeInfo()?.aiFilter?.itemValue?.toInt()
                        if (aiFilterNum != null && (mBean == 0 || mBean < aiFilterNum)) {
                            showNotEnoughMBeanDialog()
                            return@clickWithTrigger
                        }
                    }
                } else {
                    // Same balance checks as the logged-in branch, applied to the tourist balance.
                    if (TextUtils.isEmpty(ModuleUserServiceProvider.getTouristMBean())) {
                        showNotEnoughMBeanDialog()
                        return@clickWithTrigger
                    }
                    //AI滤镜
                    //M豆余额
                    val mBean = ModuleUserServiceProvider.getTouristMBean()?.toInt()
                    if (mBean != null) {
                        //当前生成的M豆消耗
                        val aiFilterNum =
                            MBeanManager.getMBeanConsumeInfo()?.aiFilter?.itemValue?.toInt()
                        if (aiFilterNum != null && (mBean == 0 || mBean < aiFilterNum)) {
                            showNotEnoughMBeanDialog()
                            return@clickWithTrigger
                        }
                    }
                }

                if (aiFilterEffectItemBean == null) return@clickWithTrigger
                // The button text switches to the recreate label once a request is made.
                tvCreateFilter.text = getString(com.dorrilix.lib_base_res.R.string.ai_recreate)
                val itemBean = aiFilterEffectItemBean
                // Always sends the original picPath, so generating again with another style starts
                // from the photo, not from the last result.
                if (itemBean != null && !TextUtils.isEmpty(picPath)) {
                    viewModel.aiFilterCreate(
                        this@AIFilterActivity,
                        picPath,
                        itemBean.value
                    )
                }
            }
            // 监听加载原图的触摸事件
            ivSwitch.setOnTouchListener { _, event ->
                when (event.action) {
                    // Starts the long-press timer. Returning true consumes DOWN, so the later UP
                    // and CANCEL events reach this listener.
                    MotionEvent.ACTION_DOWN -> {
                        touchStartTime = System.currentTimeMillis()
                        longClickPerformed = false // 初始化标志位
                        handler.postDelayed(longClickRunnable, LONG_CLICK_THRESHOLD)
                        true
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // Cancels a pending long press. If it had already fired, the generated
                        // image comes back on release, so holding shows the original and releasing
                        // shows the result.
                        handler.removeCallbacks(longClickRunnable)
                        // 加载生成效果图
                        if (longClickPerformed && !TextUtils.isEmpty(aiFilterPicPath)) {
                            loadImg(aiFilterPicPath)
                        }
                        false
                    }

                    else -> false
                }
            }
            // Opens the same top-up page as the insufficient-balance dialog's confirm button.
            tvTopUp.clickWithTrigger {
                //直接进入M豆充值页面
                ARouterManager.goToPage("/mine/activity/m_beans")
            }
        }
    }

    /**
     * Cancel only closes the dialog; confirm closes it and opens the top-up page.
     */
    private fun showNotEnoughMBeanDialog() {
        MessageDialog.Builder(this)
            .setTitle(getString(com.dorrilix.lib_base_res.R.string.user_m_bean_not_enough))
            .setMessage(getString(com.dorrilix.lib_base_res.R.string.ai_recharge_m_bean_tip))
            .setCancel(getString(com.dorrilix.lib_base_res.R.string.common_cancel))
            .setConfirm(getString(com.dorrilix.lib_base_res.R.string.user_recharge))
            .setMessageAlign(Gravity.LEFT)
            .setConfirmTextBold(true)
            .setConfirmTxtColor(com.dorrilix.framework.R.color.color_main_theme)
            .setCancelTextColor(com.dorrilix.framework.R.color.color_main_theme_highlight_text)
            .setonCancelListener { dialog ->
                dialog?.dismiss()
            }
            .setonConfirmListener { dialog -> //跳转到充值页面

                dialog?.dismiss()
                ARouterManager.goToPage("/mine/activity/m_beans")
            }
            .create().show()
    }

    /**
     * Writes the balance, then hides tvTopUp only when the text parses as a number at least equal
     * to the filter cost and is not "0". For example, with a cost of 10, a balance of "8" shows
     * it, "12" hides it, and non-numeric text shows it. Without a cost value, the visibility is
     * left unchanged.
     */
    fun setMBean(mBean: String?) {
        binding.tvMBeanLeft.text = mBean
        //展示充值
        val itemValue = MBeanManager.getMBeanConsumeInfo()?.aiFilter?.itemValue
        if (itemValue != null) {
            val balance = binding.tvMBeanLeft.text.toString().toIntOrNull()
            val isShow =
                balance != null && balance >= itemValue.toInt() && binding.tvMBeanLeft.text != "0"
            binding.tvTopUp.visibility = if (isShow) View.GONE else View.VISIBLE
        }
    }

    override fun onBackPressed() {
        // When a current path exists, it is returned under KEY_RESULT_PATH as RESULT_OK before the
        // default back handling runs.
        val currentPath = if (!isFilter) picPath else aiFilterPicPath
        if (currentPath.isNotEmpty()) {
            val intent = Intent().apply {
                putExtra("KEY_RESULT_PATH", currentPath)
            }
            setResult(RESULT_OK, intent)
            finish()
        }
        super.onBackPressed()
    }

    /**
     * Refreshes the balance when the user's profile changes.
     */
    override fun personInfoModify() {
        super.personInfoModify()
        fetchData()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        NetworkStatusUtils.unregisterListener(this)
        // Drops the pending long press and any scheduled retry queries, so none of them run after
        // destroy.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * 网络恢复的回调
     *
     * @param isWiFi 是否为 WiFi 连接
     * @param isCellular 是否为移动数据连接
     */
    override fun onNetworkRecovered(isWiFi: Boolean, isCellular: Boolean) {
        // The connection type is only logged.
        val type = if (isWiFi) {
            "WiFi"
        } else if (isCellular) {
            "移动数据"
        } else {
            "未知网络"
        }
        LogUtil.i("onNetworkRecovered 当前网路为:$type")
        // Re-queries the task once after recovery, but only if a loss was recorded.
        if (isNeedToFindLost) { //ture--->若已经需要查找当前轮询进度
            viewModel.getTaskResult(this@AIFilterActivity)
            isNeedToFindLost = false
        }
    }

    /**
     * 网络断开的回调
     */
    override fun onNetworkLost() {
        super.onNetworkLost()
        LogUtil.i("onNetworkLost 当前网路断开")
        // Marks that the next recovery should re-query the task result.
        isNeedToFindLost = true
    }
}
