/*
 * Shows a user's cloud space as two swipeable pages, AI templates at position 0 and print history
 * records at position 1, under a tab bar with custom tab views, plus a used/total capacity line
 * with a progress bar. initData sets everything up in a fixed order: it requests the capacity from
 * PrintHistoryVM, builds the pager and tabs, attaches click listeners and then observes the
 * capacity LiveData. The tab listener keeps tabPos in step with the visible page. The manage,
 * finish, download and delete buttons use tabPos to send their action to the matching fragment
 * held by PrintHistoryAdapter. A management-mode flag is kept here and read from outside through
 * isManage().
 */
package com.dorrilix.module_mine.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrilix.lib_common.constant.Module_Mine_Activity_My_Print_History
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dorrilix.framework.databinding.BaseBindingMvvmActivity
import com.dorrilix.framework.utils.NetworkStatusUtils
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.lib_common.constant.DEFAULT_SELECTED_POS
import com.dorrilix.module_mine.R
import com.dorrilix.module_mine.databinding.ModuleMineActivityPrintHistoryBinding
import com.dorrilix.module_mine.fragment.PrintHistoryAIFragment
import com.dorrilix.module_mine.fragment.PrintHistoryRecordFragment
import com.dorrilix.module_mine.viewmodel.PrintHistoryVM

/**
 * 打印历史
 */
@Route(path = Module_Mine_Activity_My_Print_History)
class PrintHistoryActivity :
    BaseBindingMvvmActivity<ModuleMineActivityPrintHistoryBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.module_mine_activity_print_history
    }

    /**
     * Public and scoped to this activity, so code holding the activity reaches the same
     * PrintHistoryVM instance.
     */
    val viewModel by viewModels<PrintHistoryVM>()

    /**
     * Null until initTabLayout runs; every click handler reaches the pages through it with a null
     * check, so an early click does nothing.
     */
    private var adapter: PrintHistoryAdapter? = null

    /**
     * Management-mode flag; other code reads it through isManage().
     */
    private var isManager = false

    fun isManage() = isManager

    /**
     * Position of the selected tab, changed only in onTabSelected. The click handlers treat 0 as
     * the AI page and any other value as the record page.
     */
    private var tabPos = 0
    /**
     * Start page read from the route's page data under DEFAULT_SELECTED_POS; stays 0 when no
     * bundle is passed.
     */
    private var defaultTabPos = 0

    /**
     * Builds the two pages and keeps the instances it creates so the activity's click handlers can
     * call into them. count is the number of tabs, which initTabLayout sets to two.
     */
    class PrintHistoryAdapter(private val activity: PrintHistoryActivity, private val count: Int) :
        FragmentStateAdapter(activity) {
        override fun getItemCount(): Int {
            return count
        }

        /**
         * Fixes the Java getter name to getAIFragment instead of the default derived from the
         * property name.
         */
        @get:JvmName("getAIFragment")
        var aiFragment: PrintHistoryAIFragment? = null
            // A page that the system re-created after a restore was not made here: it is found
            // among the activity's fragments.
            get() = field ?: activity.supportFragmentManager.fragments.filterIsInstance<PrintHistoryAIFragment>().firstOrNull()
            private set
        var recordFragment: PrintHistoryRecordFragment? = null
            get() = field ?: activity.supportFragmentManager.fragments.filterIsInstance<PrintHistoryRecordFragment>().firstOrNull()
            private set
        /**
         * Position 0 gives the AI page and every other position the record page. Each new instance
         * replaces the cached one before it is returned, so the getters hand out the latest page
         * built.
         */
        override fun createFragment(position: Int): Fragment {
            return if (position == 0) {
                PrintHistoryAIFragment().apply {
                    aiFragment = this
                }
            } else {
                PrintHistoryRecordFragment().apply {
                    recordFragment = this
                }
            }
        }

    }

    /**
     * Lets content draw behind a transparent, light-styled status bar, then sets the centered
     * title.
     */
    override fun initView() {
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(
                Color.TRANSPARENT, Color.TRANSPARENT
            )
        )
        binding.ctbTitle.setCenterTitle(getString(com.dorrilix.lib_base_res.R.string.user_my_cloud_space))
    }

    /**
     * Asks the view model for used and total space; the result is shown by the observer that
     * initObserve registers on cloudSpaceLiveData.
     */
    fun initCapacity() {
        viewModel.getCapacitySpace(activity = this)
    }

    /**
     * The order of the title list must match createFragment, where index 0 is the AI page; its
     * size also fixes the adapter's page count.
     */
    private fun initTabLayout() {
        val tabs = mutableListOf(
            getString(com.dorrilix.lib_base_res.R.string.user_ai_template),
            getString(com.dorrilix.lib_base_res.R.string.user_print_history)
        )
        adapter = PrintHistoryAdapter(this, tabs.size)
        binding.mViewPager.adapter = adapter
        // For each tab the custom view starts styled as if tab 0 were selected: theme color and
        // visible indicator on tab 0, gray and hidden indicator on tab 1. The listener below
        // restyles tabs whenever the selection changes.
        TabLayoutMediator(binding.tabLayout, binding.mViewPager) { tab, i ->
            tab.text = tabs[i]
            val inflate = LayoutInflater.from(this@PrintHistoryActivity).inflate(
                R.layout.module_mine_cloud_space_custom_tab,
                binding.tabLayout,
                false,
            )
            // The tab's text is copied into the custom view, which then replaces the default tab
            // view; the text is bold in both selected and unselected states.
            val tabTextView: TextView = inflate.findViewById(R.id.tabTextView)
            tabTextView.text = tab.text
            tab.customView = inflate
            tabTextView.setTypeface(null, Typeface.BOLD)
            if (i == 0) {
                inflate.findViewById<View>(R.id.tabIndicate).visibility = View.VISIBLE
                tabTextView.setTextColor(
                    ContextCompat.getColor(
                        this@PrintHistoryActivity,
                        com.dorrilix.framework.R.color.color_main_theme
                    )
                )
            } else {
                inflate.findViewById<View>(R.id.tabIndicate).visibility = View.INVISIBLE
                tabTextView.setTextColor(ContextCompat.getColor(this, com.dorrilix.framework.R.color.color_575B63))
            }
        }.attach()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {
                tabPos = tab.position
                // Swiping is allowed only on the AI page; on the record page the pager moves only
                // through tab taps.
                binding.mViewPager.isUserInputEnabled = tabPos != 1
                val tabTextView: TextView? =
                    tab.customView?.findViewById(R.id.tabTextView)
                tab.customView?.findViewById<View>(R.id.tabIndicate)?.visibility = View.VISIBLE
                tabTextView?.apply {
                    setTypeface(null, Typeface.BOLD)
                    setTextColor(
                        ContextCompat.getColor(
                            this@PrintHistoryActivity,
                            com.dorrilix.framework.R.color.color_main_theme
                        )
                    )
                }
            }

            // Keeps the bold text but switches to the gray color and hides the indicator.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabTextView: TextView? =
                    tab.customView?.findViewById(R.id.tabTextView)
                tab.customView?.findViewById<View>(R.id.tabIndicate)?.visibility = View.INVISIBLE
                tabTextView?.apply {
                    setTypeface(null, Typeface.BOLD)
                    setTextColor(
                        ContextCompat.getColor(
                            this@PrintHistoryActivity,
                            com.dorrilix.framework.R.color.color_575B63
                        )
                    )
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // The tab listener is added before this jump, so when the mediator selects the matching
        // tab, onTabSelected updates tabPos and the swipe state. Example: a DEFAULT_SELECTED_POS
        // of 1 opens the record page with swiping off.
        val pageDataBundle = ARouterManager.getPageDataBundle(intent)
        pageDataBundle?.apply {
            defaultTabPos = getInt(DEFAULT_SELECTED_POS, 0)
            binding.mViewPager.setCurrentItem(defaultTabPos)
        }
    }

    /**
     * The tabs are built before the listeners and the observer are attached, so adapter is already
     * set by the time any click reaches a handler.
     */
    override fun initData() {
        initCapacity()
        initTabLayout()
        initListener()
        initObserve()
    }

    private fun initObserve() {
        // cloudSpaceInfo must contain a '/', or split[1] throws. Example: '2.1G/10G' is shown as
        // '2.1G / 10G' with only '2.1G' in the theme color, and progress is passed to the bar as a
        // float.
        viewModel.cloudSpaceLiveData.observe(this) {
            // 已用 / 总量，已用部分高亮
            val split = it.cloudSpaceInfo.split("/")
            val styledText = SpannableStringBuilder().apply {
                append(split[0])
                // The builder is empty before the first append, so this range runs from 0 to the
                // end of the used part.
                setSpan(
                    ForegroundColorSpan(getColor((com.dorrilix.framework.R.color.color_main_theme))),
                    length - split[0].length,
                    length,
                    SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                append(" / ")
                append(split[1])
            }
            binding.tvCapacity.text = styledText
            // 设置进度
            binding.customProgressBar.setProgress(it.progress.toFloat())
        }
    }

    private fun initListener() {
        // Only sends a logged-out user to the login page.
        binding.rlMySpace.clickWithTrigger {
            if (!UserARouterManager.isLogin(this)) {
                UserARouterManager.goLoginPage(activity = this@PrintHistoryActivity)
                return@clickWithTrigger
            }
        }
        binding.ctbTitle.setLeftImageClickListener { finish() }

        // After the network and login checks, this enters management mode on the current page and
        // turns swiping off. The calls inside run use the fragment as receiver, so a fragment
        // member with the same name is chosen before the activity's.
        binding.ivManage.clickWithTrigger {
            if (!NetworkStatusUtils.isNetworkAvailable()) {//没有网络
                ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error))
                return@clickWithTrigger
            }
            if (!UserARouterManager.isLogin(this)) {
                UserARouterManager.goLoginPage(activity = this@PrintHistoryActivity)
                return@clickWithTrigger
            }
            adapter?.apply {
                if (tabPos == 0) {//AI
                    aiFragment?.run {
                        isManager = !isManager
                        showManagerView(true)
                        setCanOperate(false)
                        managerList(true)
                        this@PrintHistoryActivity.binding.mViewPager.isUserInputEnabled = false
                    }
                } else {//记录
                    recordFragment?.run {
                        isManager = !isManager
                        showManagerView(true)
                        setCanOperate(false)
                        managerList(true)
                        this@PrintHistoryActivity.binding.mViewPager.isUserInputEnabled = false
                    }
                }
            }
        }

        // Leaves management mode on the current page. The AI page gets swiping back, while the
        // record page keeps it off, as onTabSelected does.
        binding.tvFinishManager.clickWithTrigger {
            if (!NetworkStatusUtils.isNetworkAvailable()) {//没有网络
                ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error))
                return@clickWithTrigger
            }
            if (!UserARouterManager.isLogin(this)) {
                UserARouterManager.goLoginPage(activity = this@PrintHistoryActivity)
                return@clickWithTrigger
            }
            adapter?.apply {
                if (tabPos == 0) {//AI
                    aiFragment?.run {
                        isManager = !isManager
                        managerList(false)
                        showManagerView(false)
                        this@PrintHistoryActivity.binding.mViewPager.isUserInputEnabled = true
                    }
                } else {//记录
                    recordFragment?.run {
                        isManager = !isManager
                        managerList(false)
                        showManagerView(false)
                        this@PrintHistoryActivity.binding.mViewPager.isUserInputEnabled = false
                    }
                }
            }
        }

        // Downloads from the current page after the same checks. The AI page first asks
        // canOperate(), while the record page calls downloadFiles() directly.
        binding.llDownload.clickWithTrigger {
            if (!NetworkStatusUtils.isNetworkAvailable()) {//没有网络
                ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error))
                return@clickWithTrigger
            }
            if (!UserARouterManager.isLogin(this)) {
                UserARouterManager.goLoginPage(activity = this@PrintHistoryActivity)
                return@clickWithTrigger
            }
            adapter?.apply {
                if (tabPos == 0) {//AI
                    aiFragment?.run {
                        if (canOperate()) {
                            downloadFiles()
                        }
                    }
                } else {//记录
                    recordFragment?.run {
                        downloadFiles()
                    }
                }
            }
        }

        // Deletes on the current page, with the same network, login and canOperate split as the
        // download handler.
        binding.llDelete.clickWithTrigger {
            if (!NetworkStatusUtils.isNetworkAvailable()) {//没有网络
                ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error))
                return@clickWithTrigger
            }
            if (!UserARouterManager.isLogin(this)) {
                UserARouterManager.goLoginPage(activity = this@PrintHistoryActivity)
                return@clickWithTrigger
            }
            adapter?.apply {
                if (tabPos == 0) {//AI
                    aiFragment?.run {
                        if (canOperate()) {
                            deleteFiles()
                        }
                    }
                } else {//记录
                    recordFragment?.run {
                        deleteFiles()
                    }
                }
            }
        }
    }

    /**
     * True hides the tab bar and manage icon and shows the management title, finish button,
     * divider and download/delete bar; false reverses each of these.
     */
    fun showManagerView(isShow: Boolean) {
        binding.tabLayout.visibility = if (isShow) View.GONE else View.VISIBLE
        binding.ivManage.visibility = if (isShow) View.GONE else View.VISIBLE

        binding.tvManageTitle.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.tvFinishManager.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.vLine.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.llManager.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.llDownload.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.llDelete.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * The enabled state changes only for buttons that are visible, so a hidden button keeps its
     * old state. The icons and labels are always faded to 0.6 alpha or restored to 1.
     */
    fun setCanOperate(canOperate: Boolean) {
        if (binding.llDownload.visibility == View.VISIBLE) {
            binding.llDownload.isEnabled = canOperate
        }

        if (binding.llDelete.visibility == View.VISIBLE) {
            binding.llDelete.isEnabled = canOperate
        }

        if (canOperate) {//正常
            binding.ivDownload.setAlpha(1f)
            binding.tvDownload.setAlpha(1f)
            binding.ivDelete.setAlpha(1f)
            binding.tvDelete.setAlpha(1f)
        } else {//禁用 半透明
            binding.ivDownload.setAlpha(0.6f)
            binding.tvDownload.setAlpha(0.6f)
            binding.ivDelete.setAlpha(0.6f)
            binding.tvDelete.setAlpha(0.6f)
        }
    }

}
