/*
 * Shows the user's favorites as two swipeable tabs, templates and dynamic, and adds a manage mode
 * for the template tab. A TabLayoutMediator ties the tab strip to a ViewPager2 whose inner adapter
 * builds one fragment per page, and a tab listener keeps tab styling and the manage header in
 * step. The click handlers first check the network, then reach the template fragment through the
 * adapter. `isManager` and `tabPos` are shared by the tab listener and the click handlers.
 * `initTabLayout` runs before `initListener`, so the adapter exists by the time any handler can
 * fire.
 */
package com.dorrilix.module_mine.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrilix.lib_common.constant.Module_Mine_Activity_My_Favorites
import android.graphics.Color
import android.graphics.Typeface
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
import com.dorrilix.module_mine.R
import com.dorrilix.module_mine.databinding.ModuleMineActivityMyFavoritesBinding
import com.dorrilix.module_mine.fragment.MyFavoritesDynamicFragment
import com.dorrilix.module_mine.fragment.MyFavoritesFragment
import com.dorrilix.module_mine.viewmodel.MyFavoritesVM

/**
 * Registered with ARouter under this path constant, so other modules open the screen by path
 * rather than by class.
 */
@Route(path = Module_Mine_Activity_My_Favorites)
class MyFavoritesActivity : BaseBindingMvvmActivity<ModuleMineActivityMyFavoritesBinding>() {
    private val viewModel: MyFavoritesVM by viewModels()
    /**
     * Stays null until initTabLayout runs; every use goes through a safe call, so nothing happens
     * before that.
     */
    private var adapter: TabAdapter? = null
    /**
     * True while the template list is in manage mode. Both the manage icon and the finish button
     * flip it, and it is reapplied to the header whenever tab 0 is selected again.
     */
    private var isManager = false
    /**
     * Index of the selected tab: 0 is templates and 1 is dynamic. It is written only by
     * onTabSelected and checked by the finish button.
     */
    private var tabPos = 0
    /**
     * Lays content under transparent system bars and uses the light style, which gives dark bar
     * icons.
     */
    override fun initView() {
        enableEdgeToEdge(
            SystemBarStyle.light(
                Color.TRANSPARENT, Color.TRANSPARENT
            )
        )
        binding.ctbTitle.setCenterTitle(getString(com.dorrilix.lib_base_res.R.string.user_favorites))
    }

    override fun initData() {
        binding.ctbTitle.setLeftImageClickListener {
            finish()
        }
        initTabLayout()
        initListener()
    }

    override fun getLayoutId(): Int {
        return R.layout.module_mine_activity_my_favorites
    }

    /**
     * Swaps the header between its two states. With true, the tab strip and manage icon are
     * hidden, and the manage title, finish text, divider and action bar (llManager) are shown.
     * With false, each of these is reversed.
     */
    fun showManagerView(isShow: Boolean) {
        binding.tlMyFavorites.visibility = if (isShow) View.GONE else View.VISIBLE
        binding.ivManagerPic.visibility = if (isShow) View.GONE else View.VISIBLE
        binding.tvManageTitle.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.tvFinishManager.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.vLine.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.llManager.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Visible download and delete buttons are enabled or disabled, and hidden ones are left as
     * they are. Their icons and labels fade to 0.6 alpha when disabled and return to 1 when
     * enabled.
     */
    fun setCanOperate(canOperate: Boolean) {
        if (binding.llDownload.visibility == View.VISIBLE) binding.llDownload.isEnabled = canOperate
        if (binding.llDelete.visibility == View.VISIBLE) binding.llDelete.isEnabled = canOperate
        if (canOperate) {
            binding.ivDownload.alpha = 1f
            binding.tvDownload.alpha = 1f
            binding.ivDelete.alpha = 1f
            binding.tvDelete.alpha = 1f
        } else {
            binding.ivDownload.alpha = 0.6f
            binding.tvDownload.alpha = 0.6f
            binding.ivDelete.alpha = 0.6f
            binding.tvDelete.alpha = 0.6f
        }
    }

    private fun initListener() {
        // Enters manage mode. The icon is hidden once showManagerView(true) runs, so in practice
        // this only turns isManager on.
        binding.ivManagerPic.clickWithTrigger {
            if (!NetworkStatusUtils.isNetworkAvailable()) {
                ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error))
                return@clickWithTrigger
            }
            // Without a template fragment the tap does nothing, so the header never changes state
            // for a list that is not there.
            if (adapter?.getTemplateFragment() != null) {
                isManager = !isManager
                showManagerView(isManager)
                // Download and delete start disabled in manage mode, and setCanOperate(true) is
                // needed to enable them.
                setCanOperate(false)
                adapter?.getTemplateFragment()?.managerList(manager = isManager)
                // Swiping is locked so the user stays on the list being managed. The tab strip is
                // also hidden at this point.
                binding.vpMyFavorites.isUserInputEnabled = false
            }
        }
        // Leaves manage mode by flipping isManager back, resetting the actions and restoring
        // swiping.
        binding.tvFinishManager.clickWithTrigger {
            if (!NetworkStatusUtils.isNetworkAvailable()) {
                ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error))
                return@clickWithTrigger
            }
            // Does anything only while the template tab is selected.
            if (tabPos == 0) {
                if (adapter?.getTemplateFragment() != null) {
                    isManager = !isManager
                    showManagerView(isManager)
                    setCanOperate(false)
                    adapter?.getTemplateFragment()?.managerList(manager = isManager)
                    binding.vpMyFavorites.isUserInputEnabled = true
                }
            }
        }

        binding.llDownload.clickWithTrigger {
            if (!NetworkStatusUtils.isNetworkAvailable()) {
                ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error))
                return@clickWithTrigger
            }
            // Delegates the download to the template fragment. If no template fragment exists, the
            // safe call skips it.
            adapter?.getTemplateFragment()?.downloadPicFile()
        }

        binding.llDelete.clickWithTrigger {
            if (!NetworkStatusUtils.isNetworkAvailable()) {
                ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error))
                return@clickWithTrigger
            }
            // Delegates unfavoriting of the selected items to the template fragment.
            adapter?.getTemplateFragment()?.cancelFavorite()
        }
    }

    private fun initTabLayout() {
        // The order must match createFragment: position 0 is the template page and position 1 is
        // the dynamic page.
        val tabs = mutableListOf(
            getString(com.dorrilix.lib_base_res.R.string.main_tab_template),
            getString(com.dorrilix.lib_base_res.R.string.user_dynamic)
        )
        // The page count comes from the title list, which gives 2 here.
        adapter = TabAdapter(this, tabs.size)
        binding.vpMyFavorites.setAdapter(adapter)
        // Keeps one neighbour page alive. With only two pages, both fragments stay created after
        // the first swipe.
        binding.vpMyFavorites.setOffscreenPageLimit(1)
        binding.clBg.setBackgroundColor(getColor(com.dorrilix.framework.R.color.color_FFFFFFFF))
        // At attach, this callback runs once per tab. It inflates a custom view so the title and
        // indicator can be styled by hand.
        val mediator =
            TabLayoutMediator(binding.tlMyFavorites, binding.vpMyFavorites) { tab, pos ->
                tab.text = tabs.get(pos)
                val tabCustomView = LayoutInflater.from(this).inflate(
                    R.layout.module_mine_my_favorites_custom_tab, binding.tlMyFavorites, false
                )
                val title = tabCustomView.findViewById<TextView>(R.id.tabTextView)
                title.text = tab.text
                tab.customView = tabCustomView
                val indicator = tabCustomView.findViewById<View>(R.id.tabIndicate)
                // Position 0 is drawn as selected from the start, because setCurrentItem(0) below
                // does not change the selection.
                indicator?.visibility =
                    if (pos == 0) View.VISIBLE else View.INVISIBLE
                if (pos == 0) {
                    title.setTypeface(null, Typeface.BOLD)
                    title.setTextColor(
                        ContextCompat.getColor(
                            this,
                            com.dorrilix.framework.R.color.color_main_theme
                        )
                    )
                } else {
                    title.setTypeface(null, Typeface.BOLD)
                    title.setTextColor(
                        ContextCompat.getColor(
                            this,
                            com.dorrilix.framework.R.color.color_575B63
                        )
                    )
                }
            }
        // Only after attach are tabs created from the adapter and kept in sync with page changes.
        mediator.attach()
        binding.tlMyFavorites.setSelectedTabIndicatorColor(
            ContextCompat.getColor(this, com.dorrilix.framework.R.color.color_main_theme))
        // 添加 Tab 选择监听器来处理选中状态
        binding.tlMyFavorites.addOnTabSelectedListener(object :
            com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab) {
                tabPos = tab.position
                // The dynamic tab never shows the manage header or icon. isManager is left
                // untouched, so returning to tab 0 restores whatever state it had.
                if (tabPos == 1) {
                    showManagerView(false)
                    binding.ivManagerPic.visibility = View.GONE
                } else {
                    // With isManager false, this also brings the manage icon back after tab 1 hid
                    // it.
                    showManagerView(isManager)
                }
                // The selected tab gets the theme colour and its indicator, matching the initial
                // styling of position 0.
                val titleView = tab.customView?.findViewById<TextView>(R.id.tabTextView)
                tab.customView?.findViewById<View>(R.id.tabIndicate)
                    ?.apply { visibility = View.VISIBLE }
                titleView?.apply {
                    setTextColor(
                        ContextCompat.getColor(
                            this@MyFavoritesActivity, com.dorrilix.framework.R.color.color_main_theme
                        )
                    )
                    setTypeface(null, Typeface.BOLD)
                }
            }

            // The unselected tab turns grey and hides its indicator. The text stays bold in both
            // states.
            override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab) {
                val titleView = tab.customView?.findViewById<TextView>(R.id.tabTextView)
                tab.customView?.findViewById<View>(R.id.tabIndicate)
                    ?.apply { visibility = View.INVISIBLE }
                titleView?.apply {
                    setTextColor(
                        ContextCompat.getColor(
                            this@MyFavoritesActivity, com.dorrilix.framework.R.color.color_575B63
                        )
                    )
                    setTypeface(null, Typeface.BOLD)
                }
            }

            // A repeat tap on the current tab changes nothing.
            override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab) {}
        })

        // Opens on the template page.
        binding.vpMyFavorites.setCurrentItem(0)
    }

    /**
     * Builds the pages and keeps references to them, so the activity can call the template
     * fragment's manage, download and unfavorite methods.
     */
    inner class TabAdapter(activity: MyFavoritesActivity, private val count: Int) :
        FragmentStateAdapter(activity) {
        private var myFavoritesActivity = activity
        /**
         * Set only when the adapter itself creates the page. It stays null for a page restored by
         * the system, which the lookup below handles.
         */
        private var templateFragment: MyFavoritesFragment? = null
        private var dynamicFragment: MyFavoritesDynamicFragment? = null

        override fun getItemCount(): Int = count

        /**
         * Position 0 gives the template list. Any other position gives the dynamic list, so a
         * count above 2 would repeat the dynamic page.
         */
        override fun createFragment(position: Int): Fragment {

            return when (position) {
                0 -> MyFavoritesFragment().also {
                    templateFragment = it
                }

                else -> MyFavoritesDynamicFragment().also {
                    dynamicFragment = it
                }
            }
        }

        // A page that the system re-created after a restore was not made here: it is found among
        // the activity's fragments.
        fun getTemplateFragment(): MyFavoritesFragment? = templateFragment
            ?: myFavoritesActivity.supportFragmentManager.fragments.filterIsInstance<MyFavoritesFragment>().firstOrNull()

        /**
         * Kept consistent with getItemId: with count 2, only ids 0 and 1 are valid, so saved
         * fragment state maps back to the same positions.
         */
        override fun containsItem(itemId: Long): Boolean {
            return itemId >= 0 && itemId < count
        }

        /**
         * Each page's id is its position, so ids stay stable because the page list never changes.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

    }

}
