/*
 * Runs a screen where the user types an idea, toggles preset prompt words and picks a style and an
 * aspect ratio, then sends them to AICreationVM.createAITattoo after checking the network and the
 * M-bean balance. AICreationVM drives the screen through LiveData observers: style and ratio
 * lists, chat records, balance updates, loading and error state, and task-result polling with
 * retries. A broadcast receiver reacts to generation success or failure and to scroll requests,
 * and network callbacks re-poll the task result after the connection drops and returns. initData
 * must run once before onDestroy, because it creates the receiver and the observers that the rest
 * of the screen relies on.
 */
package com.dorrilix.module_ai.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrilix.lib_common.constant.Module_AI_Activity_Creation
import android.animation.ObjectAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Typeface.BOLD
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.tabs.TabLayout
import com.dorrilix.framework.databinding.BaseBindingMvvmActivity
import com.dorrilix.framework.dialog.MessageDialog
import com.dorrilix.framework.log.LogUtil
import com.dorrilix.framework.utils.AppGlobels
import com.dorrilix.framework.utils.NetworkStatusUtils
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.lib_common.constant.DEFAULT_SELECTED_POS
import com.dorrilix.lib_common.provider.ModuleUserServiceProvider
import com.dorrilix.lib_common.utils.MBeanManager
import com.dorrilix.module_ai.R
import com.dorrilix.module_ai.adapter.AICommunicationAdapter
import com.dorrilix.module_ai.adapter.AIEffectAdapter
import com.dorrilix.module_ai.adapter.AIEffectRateAdapter
import com.dorrilix.module_ai.adapter.PromptWordAdapter
import com.dorrilix.module_ai.adapter.PromptWordBean
import com.dorrilix.module_ai.bean.ModelStyle
import com.dorrilix.module_ai.databinding.ModuleAiCreationBinding
import com.dorrilix.module_ai.view.CustomRecyclerView
import com.dorrilix.module_ai.vm.AICreationVM
import kotlinx.coroutines.launch

/**
 * AI文生图
 */
@Route(path = Module_AI_Activity_Creation)
class AICreationActivity : BaseBindingMvvmActivity<ModuleAiCreationBinding>(), NetworkStatusUtils.NetworkStatusListener {

    /**
     * Shared with AICommunicationAdapter, so the chat list and this activity work on the same view
     * model instance.
     */
    private val viewModel: AICreationVM by viewModels()
    /**
     * Assigned only in initBroadcast, which initData calls; onDestroy unregisters it, so initData
     * must have run before the activity is destroyed.
     */
    private lateinit var myReceiver: BroadcastReceiver
    /**
     * Main-thread handler that holds the delayed getTaskResult retries; onDestroy clears every
     * pending callback so no retry runs after the screen is gone.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Lazy, so the adapter is only built on first access, after the view model delegate can
     * resolve.
     */
    private val aiCommunicationAdapter: AICommunicationAdapter by lazy {
        AICommunicationAdapter(
            this, viewModel
        )
    }
    private val promptWordAdapter: PromptWordAdapter by lazy { PromptWordAdapter(this) }
    private val aiEffectAdapter: AIEffectAdapter by lazy { AIEffectAdapter(this) }
    private val aiEffectRateAdapter: AIEffectRateAdapter by lazy { AIEffectRateAdapter(this) }
    /**
     * Whether the control panel (prompt words, tabs and style list) should show once the keyboard
     * is closed; the open-operation button flips it and a tap on the chat container sets it to
     * false.
     */
    private var isShowAIEffectList = true

    /**
     * Custom action that other code can broadcast to make the chat list scroll to its last item;
     * it is registered in initBroadcast next to the two generation actions.
     */
    val BROADCAST_SCROLL_TO_BOTTOM = "BROADCAST_SCROLL_TO_BOTTOM"

    override fun getLayoutId(): Int = R.layout.module_ai_creation

    /**
     * Sets up the title bar, the cost label and the refresh layout, and registers the network
     * listener that onDestroy unregisters.
     */
    override fun initView() {
        enableEdgeToEdge(statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT))
        setStateBar(true)
        binding.ctbTitle.setCenterTitle(getString(com.dorrilix.lib_base_res.R.string.ai_tattoo))
        binding.ctbTitle.setCenterTitleColor(com.dorrilix.framework.R.color.color_FFFFFFFF)
        binding.ctbTitle.setLeftImage(com.dorrilix.framework.R.mipmap.icon_close_white_arrow)
        // Shows the per-generation cost from the cached consume info; if that info or its
        // aiGenerate entry is missing, the label is set to null and shows as empty.
        binding.tvConsumeMBeanCount.text = MBeanManager.getMBeanConsumeInfo()?.aiGenerate?.itemValue
        binding.tvMBeanLeftTitle.text = getString(com.dorrilix.lib_base_res.R.string.m_bean_balance) + ":"

        AppGlobels.disableSpaceAndEnter(binding.etShowYourIdea)

        // Only pull-to-refresh is used on this layout; older chat records load through the refresh
        // listener in initListener.
        binding.syzRefreshLayout.setEnableLoadMore(false)
        NetworkStatusUtils.registerListener(this)
    }

    /**
     * The order matters: initStyleTabLayout starts the style and ratio request, and only when its
     * result arrives does the observer build the chat list and load the records. The observers are
     * added after that request starts, so the result reaches them only because LiveData hands its
     * latest value to a newly active observer.
     */
    override fun initData() {
        // Task-result polling starts only when the device is online at launch; otherwise the log
        // is the only effect, and polling resumes only after an onNetworkLost callback followed by
        // onNetworkRecovered.
        if (NetworkStatusUtils.isNetworkAvailable()) {
            viewModel.getTaskResult(this)
        } else {
            LogUtil.i("AI文生图 网络不可用，不需要轮询")
        }
        fetchData()
        initStyleTabLayout()
        initDefaultPromptWord()
        initListener()
        initObserve()
        initBroadcast()
    }

    /**
     * Refreshes the balance each time the activity returns from being stopped, for example after
     * the top-up page opened from tvTopUp or the dialog.
     */
    override fun onRestart() {
        super.onRestart()
        fetchData()
    }

    /**
     * Logged-in users get the cached balance at once, and getUserInfo later updates it again
     * through userInfoLiveData. Guests get their balance from the tourist-id response inside a
     * coroutine tied to this lifecycle; the failure callback is empty, so on failure the old
     * balance text stays.
     */
    fun fetchData() {
        if (UserARouterManager.isLogin(this, false)) {
            viewModel.getUserInfo()
            val userInfo = UserARouterManager.getUserInfo()
            userInfo?.let {
                setMBean(userInfo.mBean)
            }
        } else {
            lifecycleScope.launch {
                ModuleUserServiceProvider.requestTouristId({ response ->
                    setMBean(response.mBean.toString())
                }, {})
            }
        }
    }

    private fun initBroadcast() {
        myReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // reqTime falls back to 0 when the extra is absent; extra_data is used only for
                // logging and as a gate in the error branch.
                val extraDataFromReceiver = intent.getStringExtra("extra_data")
                val reqTime = intent.getLongExtra(
                    "AI_CREATION_REQ_TIME", 0
                )
                when (intent.action) {
                    "com.dorrilix.module_ai.service.ACTION_AI_CREATION_BROADCAST" -> {
                        LogUtil.d("广播-AI-生成成功: $extraDataFromReceiver")
                        // Reloads the records with the non-refresh flag; the records observer then
                        // scrolls to the bottom unless a pull-to-refresh left isRefreshLoadData
                        // true.
                        viewModel.getCommunicationRecords(this@AICreationActivity, false)
                        if (!UserARouterManager.isLogin(this@AICreationActivity, false)) {
                            viewModel.saveTouristInfo()
                        }
                    }

                    "com.dorrilix.module_ai.service.ACTION_AI_CREATION_BROADCAST_ERROR" -> {
                        LogUtil.d("广播-AI-生成失败: $extraDataFromReceiver")
                        // A failure broadcast without extra_data is only logged and changes
                        // nothing on screen.
                        extraDataFromReceiver?.let {
                            // Puts back the stored balance for a user or guest; setMBean is not
                            // called here, so tvTopUp visibility is not recomputed.
                            if (UserARouterManager.isLogin(this@AICreationActivity, false)) {
                                binding.tvMBeanLeft.text = ModuleUserServiceProvider.getUserInfo()?.mBean
                            } else {
                                binding.tvMBeanLeft.text =
                                    ModuleUserServiceProvider.getTouristMBean()
                            }

                            // When offline, only the network toast is shown; when online,
                            // aiCreatingFail receives the error text and reqTime so the view model
                            // can tell which request failed.
                            if (!NetworkStatusUtils.isNetworkAvailable()) {
                                ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error))
                            } else {
                                // err 消息文字
                                viewModel.aiCreatingFail(
                                    this@AICreationActivity,
                                    getString(com.dorrilix.lib_base_res.R.string.ai_serve_error_message),
                                    reqTime
                                )
                            }
                        }
                    }

                    // BROADCAST_SCROLL_TO_BOTTOM is an instance property rather than a constant,
                    // which a Kotlin when branch allows because it compares with equals.
                    BROADCAST_SCROLL_TO_BOTTOM -> {
                        moveToAICommunicationBottom()
                    }
                }
            }
        }

        val intentFilter = IntentFilter().apply {
            addAction("com.dorrilix.module_ai.service.ACTION_AI_CREATION_BROADCAST")
            addAction("com.dorrilix.module_ai.service.ACTION_AI_CREATION_BROADCAST_ERROR")
            addAction(BROADCAST_SCROLL_TO_BOTTOM)
        }

        // RECEIVER_NOT_EXPORTED means other apps cannot deliver these actions to this receiver;
        // the registration lasts until onDestroy.
        registerReceiver(
            myReceiver, intentFilter, RECEIVER_NOT_EXPORTED
        )
    }

    private fun initObserve() {
        //统一默认弹窗
        viewModel.apply {
            // An error also closes any loading dialog, including the one shown before the style
            // and ratio request.
            errorReqLiveData.observe(this@AICreationActivity) { msg ->
                dismissLoadDialog()
                ToastUtils.showCenterImgToast(msg)
            }

            showLoadingLiveData.observe(this@AICreationActivity) { isShow ->
                if (isShow) {
                    showLoadDialog()
                } else {
                    dismissLoadDialog()
                }
            }

            userInfoLiveData.observe(this@AICreationActivity) { userInfo ->
                setMBean(userInfo.mBean)
            }

            // Closes the dialog that initStyleTabLayout opened, fills both tab adapters from the
            // converted result, then attaches the chat list and loads the records. Each new
            // emission repeats that setup and reloads the records.
            filterEffectBeansLiveData.observe(this@AICreationActivity) {
                dismissLoadDialog()
                val effectBean = viewModel.initAIEffectList(it)
                aiEffectAdapter.submitList(effectBean.modelStyle)
                aiEffectRateAdapter.submitList(effectBean.aspectRatio)
                initTattooAIContentList()
            }

            mBeanUpdateLiveData.observe(this@AICreationActivity) {
                LogUtil.i("MBean余额：" + it)
                setMBean(it)
            }

            // After a pull-to-refresh, isRefreshLoadData stays true, so the list keeps its place
            // for the older records; a new creation resets it to false, so the list jumps to the
            // newest item.
            communicationRecordLiveData.observe(this@AICreationActivity) {
                aiCommunicationAdapter.submitList(it)
                LogUtil.d("ljc-聊天记录 已加载-1")
                if (!isRefreshLoadData) {
                    moveToAICommunicationBottom()
                }
            }

            // A true task result means the balance may have changed, so it is fetched again; false
            // does nothing here.
            taskResultLiveData.observe(this@AICreationActivity) {
                if (it) {
                    fetchData()
                }
            }

            // Each retry count below 12 schedules one more getTaskResult 5000 ms later on the
            // handler. For example, a count of 11 still schedules a call, and a count of 12 ends
            // the retries.
            tryAgainLiveData.observe(this@AICreationActivity) {
                if (it < 12) {
                    LogUtil.e("AI文生图 断网异常 轮询重试次数：$it")
                    handler.postDelayed({
                        viewModel.getTaskResult(this@AICreationActivity)
                    }, 5000)
                }
            }
        }

    }

    /**
     * Turns the pull-to-refresh gesture on or off for the chat list.
     */
    fun showRefresh(isShow: Boolean) {
        binding.syzRefreshLayout.setEnableRefresh(isShow)
    }

    /**
     * Scrolls to the last index, so with 5 records it scrolls to position 4; it assumes the chat
     * list already has its layout manager and adapter.
     */
    fun moveToAICommunicationBottom() {
        val lastPosition = aiCommunicationAdapter.itemCount
        binding.rvTattooCreation.scrollToPosition(lastPosition - 1)
    }

    /**
     * Jumps straight to a given adapter position with no animation; the caller must pass a valid
     * index.
     */
    fun moveToAICommunicationByPosition(targetPos: Int) {
        binding.rvTattooCreation.scrollToPosition(targetPos)
    }

    /**
     * Hides the top-up link only when the balance text parses as an integer, is at least the cost
     * and is not "0". For example, with a cost of 20, a balance of 30 hides it, a balance of 10 or
     * non-numeric text shows it, and with a cost of 0 a balance of "0" still shows it. If the cost
     * is missing, visibility stays as it was.
     */
    private fun setMBean(mBean: String?) {
        binding.tvMBeanLeft.text = mBean
        val consumeInfo = MBeanManager.getMBeanConsumeInfo()
        val needMBean = consumeInfo?.aiGenerate?.itemValue
        needMBean?.let {
            binding.tvTopUp.visibility =
                if (binding.tvMBeanLeft.text.toString().toIntOrNull()?.let { left -> left >= needMBean.toInt() } == true && binding.tvMBeanLeft.text != "0") {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }
    }

    /**
     * Sets up the vertical chat list with its adapter and then requests the records; the
     * filterEffectBeansLiveData observer calls it after the style list arrives.
     */
    private fun initTattooAIContentList() {
        binding.rvTattooCreation.run {
            layoutManager = LinearLayoutManager(this@AICreationActivity).apply {
                orientation = RecyclerView.VERTICAL

            }
            adapter = aiCommunicationAdapter
        }

        viewModel.getCommunicationRecords(this@AICreationActivity, false)
    }

    /**
     * Tab index 1 is the ratio tab; the chosen item's name is added in parentheses after the rate
     * label.
     */
    fun setTabRateText(text: String) {
        binding.tabLayout.getTabAt(1)?.text = "${getString(com.dorrilix.lib_base_res.R.string.ai_rate)}(${text})"
    }

    /**
     * Builds the two tabs with custom views, switches the shared horizontal list between the style
     * and ratio adapters as tabs change, wires their item clicks, and finally shows a loading
     * dialog and requests both lists.
     */
    private fun initStyleTabLayout() {
        val tabList = mutableListOf(
            getString(com.dorrilix.lib_base_res.R.string.ai_style), getString(com.dorrilix.lib_base_res.R.string.ai_rate)
        )

        // Index 0 is the style tab and index 1 is the ratio tab; the listener and setTabRateText
        // depend on this order.
        tabList.forEachIndexed { index, title ->
            binding.tabLayout.addTab(
                binding.tabLayout.newTab().setCustomView(
                    LayoutInflater.from(this).inflate(R.layout.module_ai_custom_tab, null).apply {
                        val textView = findViewById<TextView>(R.id.tabTextView)
                        val indicate = findViewById<View>(R.id.vIndicate)
                        textView.setTypeface(null, BOLD)

                        // TabLayout selects the first tab it adds, but the listener is attached
                        // only later, so the selected and unselected look of both tabs is set by
                        // hand here; text sizes are set only here and are never changed on
                        // selection.
                        if (index == 0) {
                            indicate.visibility = View.VISIBLE
                            textView.textSize = 16f
                            textView.setTextColor(getColor(com.dorrilix.framework.R.color.color_main_theme))
                            indicate.setBackgroundColor(getColor(com.dorrilix.framework.R.color.color_main_theme))
                        } else if (index == 1) {
                            indicate.visibility = View.INVISIBLE
                            textView.textSize = 14f
                            textView.setTextColor(getColor(com.dorrilix.framework.R.color.color_abb0b5))
                        }
                        textView.text = title
                    }).setText(title)
            )
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Selecting a tab highlights its label and indicator, then empties the matching
            // adapter, attaches it to the shared list and refills it from the view model.
            override fun onTabSelected(tab: TabLayout.Tab) {
                val tabTextView = tab.customView?.findViewById<TextView>(R.id.tabTextView)
                val indicate = tab.customView?.findViewById<View>(R.id.vIndicate)
                indicate?.visibility = View.VISIBLE
                tabTextView?.apply {
                    setTypeface(null, BOLD)
                    setTextColor(this@AICreationActivity.getColor(com.dorrilix.framework.R.color.color_main_theme))
                    indicate?.setBackgroundColor(this@AICreationActivity.getColor(com.dorrilix.framework.R.color.color_main_theme))
                }

                if (tab.position == 0) {
                    aiEffectAdapter.submitList(ArrayList())
                    binding.rvStyleContent.adapter = aiEffectAdapter
                    aiEffectAdapter.submitList(viewModel.getStyle())
                } else {
                    aiEffectRateAdapter.submitList(ArrayList())
                    binding.rvStyleContent.adapter = aiEffectRateAdapter
                    aiEffectRateAdapter.submitList(viewModel.getRate())
                }
            }

            // The tab losing selection gets the grey text and a hidden indicator; the text stays
            // bold.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabTextView = tab.customView?.findViewById<TextView>(R.id.tabTextView)
                val indicate = tab.customView?.findViewById<View>(R.id.vIndicate)
                indicate?.visibility = View.INVISIBLE

                tabTextView?.apply {
                    setTypeface(null, BOLD)
                    setTextColor(this@AICreationActivity.getColor(com.dorrilix.framework.R.color.color_abb0b5))
                    indicate?.setBackgroundColor(this@AICreationActivity.getColor(com.dorrilix.framework.R.color.color_abb0b5))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        binding.rvStyleContent.run {
            layoutManager = LinearLayoutManager(this@AICreationActivity).apply {
                orientation = RecyclerView.HORIZONTAL

            }
            adapter = aiEffectAdapter
        }

        // A style click stores the choice in the view model and marks only the clicked position as
        // selected. indexOf finds the first equal element, so among items that are equal to each
        // other only the first can be marked.
        aiEffectAdapter.setAIEffectCallback(object : AIEffectAdapter.AIEffectCallback {
            override fun onClick(item: ModelStyle, position: Int) {
                viewModel.setStyle(item)
                aiEffectAdapter.items.forEach {
                    it.selected = aiEffectAdapter.items.indexOf(it) == position
                }
                // The same list, now with updated flags, is submitted again so the rows redraw
                // their selection.
                aiEffectAdapter.submitList(aiEffectAdapter.items)
            }
        })

        // Same single-selection rule as the style list; the rate label on tab 1 is also updated
        // with the picked name.
        aiEffectRateAdapter.setAIEffectCallback(object : AIEffectRateAdapter.AIEffectCallback {
            override fun onClick(item: ModelStyle, position: Int) {
                setTabRateText(item.name)
                viewModel.setRate(item)
                aiEffectRateAdapter.items.forEach {
                    it.selected = aiEffectRateAdapter.items.indexOf(it) == position
                }
                aiEffectRateAdapter.submitList(aiEffectRateAdapter.items)
            }
        })

        // The observers on filterEffectBeansLiveData and errorReqLiveData close this dialog.
        showLoadDialog("", true, false)
        viewModel.getStyleAndRateList(this@AICreationActivity)
    }

    /**
     * Shows three preset prompt words, all selected at first; createAITattoo later reads
     * promptWordAdapter.items to learn which are still selected.
     */
    private fun initDefaultPromptWord() {
        binding.rvPromptWord.run {
            layoutManager = LinearLayoutManager(this@AICreationActivity).apply {
                orientation = RecyclerView.HORIZONTAL
            }
            adapter = promptWordAdapter
        }

        val promptWordList = ArrayList<PromptWordBean>()
        promptWordList.add(
            PromptWordBean(
                getString(com.dorrilix.lib_base_res.R.string.ai_tattoo), true
            )
        )
        promptWordList.add(
            PromptWordBean(
                getString(com.dorrilix.lib_base_res.R.string.ai_black_white), true
            )
        )
        promptWordList.add(
            PromptWordBean(
                getString(com.dorrilix.lib_base_res.R.string.ai_line_art), true
            )
        )
        promptWordAdapter.submitList(promptWordList)

        promptWordAdapter.setPromptWordCallback(object : PromptWordAdapter.PromptWordCallback {
            override fun onClick(promptWordBean: PromptWordBean, position: Int) {
                // Flips the selection of the clicked word in the local list and submits that list
                // again; words are toggled independently, so any number can be selected.
                promptWordList[position].selected = !promptWordList[position].selected
                promptWordAdapter.submitList(promptWordList)
            }
        })
    }

    /**
     * True while the soft keyboard reports a height above zero; the keyboard listener sets it.
     */
    private var isShowKeyboard: Boolean = false
    /**
     * Lets other code choose whether the next record load keeps the current scroll position (true)
     * or jumps to the bottom (false).
     */
    fun setRefreshLoadData(refreshLoadData: Boolean) {
        isRefreshLoadData = refreshLoadData
    }

    /**
     * Read by the communicationRecordLiveData observer to decide whether to scroll to the bottom.
     */
    private var isRefreshLoadData: Boolean = false

    private fun initListener() {
        binding.ctbTitle.setLeftImageClickListener {
            finish()
        }
        binding.ctbTitle.setRightImageClickListener {
            // Returns early for users who are not logged in; otherwise opens the print history
            // page with the first tab selected.
            if (!UserARouterManager.isLogin(this, true)) return@setRightImageClickListener
            ARouterManager.goToPage("/mine/activity/print_history", bundleOf(
                DEFAULT_SELECTED_POS to 0
            ))
        }


        // Marks the load as a refresh so the list keeps its place, closes the refresh indicator
        // after 500 ms, and loads the records with the refresh flag.
        binding.syzRefreshLayout.setOnRefreshListener {
            setRefreshLoadData(true)
            //下拉500ms后关闭刷新
            binding.syzRefreshLayout.finishRefresh(500)
            viewModel.getCommunicationRecords(this@AICreationActivity, true)
        }

        // Blank-area scrolling on the chat list is allowed only while the panel is hidden, so the
        // two states always flip together.
        binding.ivOpenOperation.clickWithTrigger {
            KeyboardUtils.hideSoftInput(this@AICreationActivity)
            isShowAIEffectList = !isShowAIEffectList
            showAndHideControlPanel(isShowAIEffectList)
            binding.rvTattooCreation.setAllowBlankAreaScroll(!isShowAIEffectList)
            moveToAICommunicationBottom()
        }

        binding.etShowYourIdea.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The create button is enabled only for non-empty text, and both button backgrounds
            // switch between the dimmed and full-colour shapes.
            override fun afterTextChanged(s: Editable?) {
                LogUtil.i("纹身想法：" + s?.toString())
                binding.llCreateRightNow.isEnabled = !TextUtils.isEmpty(s)
                if (TextUtils.isEmpty(s)) {
                    binding.llCreateRightNow.background =
                        getDrawable(R.drawable.module_ai_shape_99ff4713_corner_8)
                    binding.llMBeanInfo.background =
                        getDrawable(R.drawable.module_ai_shape_4dff6d38_corner_25)
                } else {
                    binding.llCreateRightNow.background =
                        getDrawable(com.dorrilix.framework.R.drawable.shape_main_theme_round_corner_8)
                    binding.llMBeanInfo.background =
                        getDrawable(R.drawable.module_ai_shape_ff6d38_corner_25)
                }
            }

        })

        // This done button shows only while the keyboard is open; it closes the keyboard and
        // returns to the newest record.
        binding.tvFinish.clickWithTrigger {
            KeyboardUtils.hideSoftInput(this@AICreationActivity)
            moveToAICommunicationBottom()
        }

        // While the keyboard is open, the balance row, create button and panel are hidden and the
        // done button shows. When it closes, the panel comes back only if isShowAIEffectList is
        // still true. For example, an open panel hides as the keyboard opens and shows again when
        // it closes.
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            LogUtil.i("键盘高度：" + height)
            isShowKeyboard = height > 0
            binding.llMBeanLeft.visibility =
                if (height == 0) View.VISIBLE else View.GONE
            binding.llCreateRightNow.visibility =
                if (height == 0) View.VISIBLE else View.GONE
            binding.tvFinish.visibility = if (isShowKeyboard) View.VISIBLE else View.GONE
            binding.ivOpenOperation.visibility = if (isShowKeyboard) View.GONE else View.VISIBLE

            if (isShowKeyboard) {
                showAndHideControlPanel(false)
                binding.rvTattooCreation.setAllowBlankAreaScroll(false)
            } else {
                showAndHideControlPanel(isShowAIEffectList)
                binding.rvTattooCreation.setAllowBlankAreaScroll(!isShowAIEffectList)
            }
            moveToAICommunicationBottom()
        }

        // Unlike the blank-area handler, this also sets isShowAIEffectList to false, so a later
        // keyboard close does not bring the panel back.
        binding.rlChatContainer.setOnClickListener {
            KeyboardUtils.hideSoftInput(this@AICreationActivity)
            isShowAIEffectList = false
            showAndHideControlPanel(false)
            binding.rvTattooCreation.setAllowBlankAreaScroll(!isShowAIEffectList)
        }

        // Send checks run in order: network, non-empty text, then balance against the cost. For
        // example, with a cost of 20, a balance of 15 or 0 opens the recharge dialog and a balance
        // of 20 goes ahead. When no cost is cached, the cost comparison is skipped.
        binding.llCreateRightNow.clickWithTrigger {
            if (!NetworkStatusUtils.isNetworkAvailable()) {
                ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error))
                return@clickWithTrigger
            }
            if (binding.etShowYourIdea.text.toString().isEmpty()) return@clickWithTrigger

            if (UserARouterManager.isLogin(this, false)) {
                // The empty check reads UserARouterManager's user info, while the count check
                // below reads ModuleUserServiceProvider's user info.
                if (TextUtils.isEmpty(UserARouterManager.getUserInfo()?.mBean)) {
                    showNotEnoughMBeanDialog()
                    return@clickWithTrigger
                }
                ModuleUserServiceProvider.getUserInfo()?.let { userInfo ->
                    userInfo.mBean?.apply {
                        val mBeanCount = toInt()
                        MBeanManager.getMBeanConsumeInfo()?.aiGenerate?.itemValue?.let { itemValue ->
                            val needMBean = itemValue.toInt()
                            if (mBeanCount == 0 || mBeanCount < needMBean) {
                                showNotEnoughMBeanDialog()
                                return@clickWithTrigger
                            }
                        }
                    }
                }
            } else {
                // Guests are checked the same way using the stored tourist balance.
                if (TextUtils.isEmpty(ModuleUserServiceProvider.getTouristMBean())) {
                    showNotEnoughMBeanDialog()
                    return@clickWithTrigger
                }
                ModuleUserServiceProvider.getTouristMBean()?.apply {
                    val mBeanCount = toInt()
                    MBeanManager.getMBeanConsumeInfo()?.aiGenerate?.itemValue?.let { itemValue ->
                        val needMBean = itemValue.toInt()
                        if (mBeanCount == 0 || mBeanCount < needMBean) {
                            showNotEnoughMBeanDialog()
                            return@clickWithTrigger
                        }
                    }
                }
            }

            // Resets the refresh flag so the records reloaded for this creation scroll to the
            // bottom, and hides the panel before the request starts.
            setRefreshLoadData(false)
            showAndHideControlPanel(false)
            viewModel.createAITattoo(
                this@AICreationActivity,
                promptWordAdapter.items,
                binding.etShowYourIdea
            )
        }

        // Opens the M-bean top-up page; onRestart refreshes the balance on return.
        binding.tvTopUp.clickWithTrigger {
            ARouterManager.goToPage("/mine/activity/m_beans")
        }

        // Hides the keyboard and panel and allows blank-area scrolling, but leaves
        // isShowAIEffectList unchanged, so a later keyboard-closed callback shows the panel again
        // if the flag is still true.
        binding.rvTattooCreation.setOnBlankAreaClickListener(object :
            CustomRecyclerView.OnBlankAreaClickListener {
            override fun onBlankAreaClick() {
                KeyboardUtils.hideSoftInput(this@AICreationActivity)
                showAndHideControlPanel(false)
                binding.rvTattooCreation.setAllowBlankAreaScroll(true)
            }
        })
    }

    /**
     * Cancel only closes the dialog; confirm closes it and opens the top-up page.
     */
    fun showNotEnoughMBeanDialog() {
        MessageDialog.Builder(this).setTitle(getString(com.dorrilix.lib_base_res.R.string.user_m_bean_not_enough))
            .setMessage(getString(com.dorrilix.lib_base_res.R.string.ai_recharge_m_bean_tip))
            .setCancel(getString(com.dorrilix.lib_base_res.R.string.common_cancel))
            .setConfirm(getString(com.dorrilix.lib_base_res.R.string.user_recharge)).setMessageAlign(3)
            .setConfirmTextBold(true).setConfirmTxtColor(com.dorrilix.framework.R.color.color_main_theme)
            .setCancelTextColor(com.dorrilix.framework.R.color.color_main_theme_highlight_text)
            .setonCancelListener { dialog ->
                dialog?.dismiss()
            }.setonConfirmListener { dialog ->
                dialog?.dismiss()
                ARouterManager.goToPage("/mine/activity/m_beans")
            }.create().show()
    }

    /**
     * Callers must use this only while tvMBeanLeft holds integer text; any other text, including
     * the empty text left by a null balance, makes toInt throw NumberFormatException.
     */
    fun isMBeanEmpty(): Boolean {
        return binding.tvMBeanLeft.text.toString().toInt() == 0
    }

    //显示或隐藏控制面板
    fun showAndHideControlPanel(isShow: Boolean) {
        // The prompt-word row, the tabs and the style list always fade in and out together as a
        // single panel.
        if (isShow) {
            fadeInView(binding.rvPromptWord)
            fadeInView(binding.tabLayout)
            fadeInView(binding.rvStyleContent)
        } else {
            fadeOutView(binding.rvPromptWord)
            fadeOutView(binding.tabLayout)
            fadeOutView(binding.rvStyleContent)
        }
    }

    /**
     * Fades the view from fully transparent to opaque over 500 ms with an ObjectAnimator, after
     * making it visible.
     */
    fun fadeInView(view: View) {
        view.apply {
            // Stops a fade-out still running, so its end action cannot hide the view again.
            animate().cancel()
            // Alpha is reset to 0 even when the view is already shown, so calling this on a
            // visible panel replays the fade from transparent.
            alpha = 0f
            visibility = View.VISIBLE
            ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).apply {
                duration = 500
                start()
            }
        }
    }


    /**
     * Fades to transparent over 500 ms and then sets GONE, so the hidden view takes no layout
     * space.
     */
    fun fadeOutView(view: View) {
        view.apply {
            animate().alpha(0f).setDuration(500).withEndAction { visibility = View.GONE }.start()
        }
    }


    /**
     * The balance may have changed after a profile update, so it is fetched again.
     */
    override fun personInfoModify() {
        super.personInfoModify()
        fetchData()
    }

    /**
     * A login or logout switches between the user and guest balance paths in fetchData, so the
     * balance is fetched again.
     */
    override fun userLoginObserve(success: Boolean) {
        super.userLoginObserve(success)
        fetchData()
    }

    /**
     * Clears any pending task-result retries, then unregisters the receiver and the network
     * listener that were registered at setup.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        unregisterReceiver(myReceiver)
        NetworkStatusUtils.unregisterListener(this)
    }

    /**
     * Set when the connection drops and cleared after the next recovery, so each drop causes at
     * most one extra getTaskResult.
     */
    private var isNeedToFindLost = false

    /**
     * The network type is worked out only for the log line; polling restarts only if a loss was
     * recorded first.
     */
    override fun onNetworkRecovered(isWiFi: Boolean, isCellular: Boolean) {
        val networkType = when {
            isWiFi -> "WiFi"
            isCellular -> "移动数据"
            else -> "未知网络"
        }
        LogUtil.i("onNetworkRecovered 当前网路为:" + networkType)
        if (isNeedToFindLost) {
            viewModel.getTaskResult(this@AICreationActivity)
            isNeedToFindLost = false
        }
    }

    /**
     * Only records the loss; the recovery callback decides whether to poll again.
     */
    override fun onNetworkLost() {
        super.onNetworkLost()
        LogUtil.i("onNetworkLost 当前网路断开")
        isNeedToFindLost = true
    }
}
