/*
 * Shows one user's following, fans and mutual lists as three swipeable pages under a tab strip,
 * opening on the tab given in the page data. initData reads the user id and start tab, then builds
 * the pager, links it to the tabs, adds the selection listener and the click handlers, in that
 * order. Each tab draws its own title and indicator view. The mediator callback styles these once
 * for the start tab, and the selection listener restyles them and keeps currentTabPosition and the
 * bar title in step after that.
 */
package com.dorrilix.module_mine.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrilix.lib_common.constant.Module_Mine_Activity_Social_List
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dorrilix.framework.databinding.BaseBindingMvvmActivity
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.module_mine.databinding.ModuleMineActivitySocialListBinding
import com.dorrilix.module_mine.fragment.SocialFansFragment
import com.dorrilix.module_mine.fragment.SocialFollowFragment
import com.dorrilix.module_mine.fragment.SocialMutualFragment
import com.dorrilix.module_mine.viewmodel.SocialListVM
import com.dorrilix.module_mine.R as ModuleMineR
import com.dorrilix.framework.R as FrameworkR
import com.dorrilix.lib_base_res.R as BaseResR

/**
 * ARouter maps this path to the activity, so it is opened by path with page data rather than by
 * class.
 */
@Route(path = Module_Mine_Activity_Social_List)
class SocialListActivity : BaseBindingMvvmActivity<ModuleMineActivitySocialListBinding>() {
    private val viewModel: SocialListVM by viewModels()

    // 当前选中的Tab位置
    private var currentTabPosition = 0

    // 初始Tab类型：0-关注，1-粉丝，2-互关（从页面参数获取）
    private var initialTabType = 0

    // Tab标题数据（懒加载）
    private val tabTitles by lazy {
        // Order must match createFragment: index 0 following, 1 fans, 2 mutuals. initialTabType
        // and tab positions both index this list.
        listOf(
            getString(BaseResR.string.user_following), getString(BaseResR.string.user_fans), getString(BaseResR.string.user_mutuals)
        )
    }

    override fun initView() {
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(
                Color.TRANSPARENT, Color.TRANSPARENT
            )
        )
        binding.ctbTitle.setCenterTitle(tabTitles[initialTabType])
    }

    override fun initData() {
        // 从Intent获取初始Tab类型
        val pageDataBundle = ARouterManager.getPageDataBundle(intent)
        // Without page data, userId stays unset and the start tab is 0. A missing social_list_type
        // also gives 0, and the value must be 0 to 2 since it indexes tabTitles.
        pageDataBundle?.let { bundle ->
            bundle.getString("userId")?.let { userId ->
                viewModel.userId = userId
            }
            // 获取初始Tab位置
            initialTabType = bundle.getInt("social_list_type", 0)
        }

        // The mediator needs the pager's adapter set before it attaches. The listener is added
        // only after attach, which is why the mediator callback styles the start tab itself.
        initViewPager()
        initTabMediator()
        setupTabListener()
        initListener()
        initObserve()
    }

    private fun initViewPager() {
        val adapter = SocialListTabAdapter(this, tabTitles.size)
        binding.viewPager.adapter = adapter

        // 设置初始Tab位置
        binding.viewPager.post {
            // Posted, so it runs after initData has attached the mediator and listener. The page
            // change then selects the matching tab, which fires onTabSelected to update title,
            // style and currentTabPosition; type 2, for example, opens on mutuals.
            binding.viewPager.setCurrentItem(initialTabType)
        }

        // 设置预加载页面数量
        binding.viewPager.offscreenPageLimit = 1
    }

    private fun initTabMediator() {
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position ->
            // 使用自定义布局
            val customView = LayoutInflater.from(this@SocialListActivity).inflate(ModuleMineR.layout.module_mine_social_custom_tab, binding.tabLayout, false)
            val titleText = customView.findViewById<TextView>(ModuleMineR.id.tabTextView)
            titleText.text = tabTitles[position]
            tab.customView = customView

            // 设置初始选中项
            val isSelected = position == initialTabType
            // Marks the start tab as selected before the posted setCurrentItem has moved the pager
            // there.
            tab.customView?.findViewById<View>(ModuleMineR.id.tabIndicate)?.visibility = if (isSelected) View.VISIBLE else View.GONE
            updateTabStyle(titleText, isSelected)
        }.attach()
        // 设置Tab指示器颜色
        val tabIndicatorColor = ContextCompat.getColor(this, FrameworkR.color.color_main_theme)
        // Colors TabLayout's built-in indicator, which is separate from the tabIndicate view
        // inside each custom tab.
        binding.tabLayout.setSelectedTabIndicatorColor(tabIndicatorColor)
    }

    private fun setupTabListener() {
        binding.tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Search reads this value, so it stays 0 until a tab selection fires.
                    currentTabPosition = tab.position
                    binding.ctbTitle.setCenterTitle(tabTitles[currentTabPosition])
                    val textView = tab.customView?.findViewById<TextView>(ModuleMineR.id.tabTextView)
                    tab.customView?.findViewById<View>(ModuleMineR.id.tabIndicate)?.visibility = View.VISIBLE
                    textView?.let { updateTabStyle(it, true) }
                }

                // Undoes the onTabSelected styling on the tab being left, so only the current tab
                // shows its indicator.
                override fun onTabUnselected(tab: TabLayout.Tab) {
                    val textView = tab.customView?.findViewById<TextView>(ModuleMineR.id.tabTextView)
                    tab.customView?.findViewById<View>(ModuleMineR.id.tabIndicate)?.visibility = View.GONE
                    textView?.let { updateTabStyle(it, false) }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                    // 可以在这里处理重新选择事件
                }
            })
    }

    /**
     * 更新Tab样式
     */
    private fun updateTabStyle(textView: TextView, isSelected: Boolean) {
        textView.setTypeface(null, android.graphics.Typeface.BOLD)
        textView.textSize = if (isSelected) 14f else 14f
        // Selected titles take the theme color and the others take color_575B63, while every title
        // stays bold.
        textView.setTextColor(
            ContextCompat.getColor(
                this, if (isSelected) FrameworkR.color.color_main_theme else FrameworkR.color.color_575B63
            )
        )
    }

    private fun initListener() {
        binding.ctbTitle.setLeftImageClickListener { finish() }
        binding.llSearch.clickWithTrigger {
            // Passes the index of the tab last selected, numbered the same way as tabTitles.
            viewModel.goToSearchPage(currentTabPosition)
        }
    }

    override fun getLayoutId(): Int {
        return ModuleMineR.layout.module_mine_activity_social_list
    }

    private fun initObserve() {

    }

    /**
     * ViewPager适配器
     */
    inner class SocialListTabAdapter(
        activity: FragmentActivity, private val tabCount: Int
    ) : FragmentStateAdapter(activity) {

        override fun getItemCount(): Int = tabCount

        /**
         * Any position past 2 falls back to the following page.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> SocialFollowFragment.newInstance()
                1 -> SocialFansFragment.newInstance()
                2 -> SocialMutualFragment.newInstance()
                else -> SocialFollowFragment.newInstance()
            }
        }

        /**
         * Item ids equal positions, so with three tabs only ids 0, 1 and 2 count as present when
         * saved fragments are matched to items.
         */
        override fun containsItem(itemId: Long): Boolean {
            return itemId in 0 until tabCount
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }
    }
}
