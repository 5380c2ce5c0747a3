/*
 * Shows print history as two swipeable pages, pictures at position 0 and files at position 1,
 * under a strip of pill-styled tabs. initData builds the tab titles, gives their count to
 * PicOrFileAdapter, and links the tabs to the ViewPager2 through TabLayoutMediator. A selection
 * listener restyles the tabs and stores the chosen position in tabPos. The public methods
 * managerList, downloadFiles and deleteFiles reach the pages through the adapter's cached or
 * looked-up fragments. managerList reads tabPos, so it acts on the page that was selected last.
 */
package com.dorrilix.module_mine.fragment

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dorrilix.framework.databinding.BaseBindingMvvmFragment
import com.dorrilix.module_mine.R
import com.dorrilix.module_mine.activity.PrintHistoryActivity
import com.dorrilix.module_mine.adapter.PrintHistoryAIAdapter
import com.dorrilix.module_mine.databinding.ModuleMineFragmentPrintHistoryBinding
import com.dorrilix.module_mine.viewmodel.PrintHistoryVM

class PrintHistoryRecordFragment :
    BaseBindingMvvmFragment<ModuleMineFragmentPrintHistoryBinding>() {
    // The hosting activity, set on attach, also for a page that the system re-creates after a
    // rotation or a restore (through the constructor without arguments).
    private lateinit var activity: PrintHistoryActivity
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast requires the host to be a PrintHistoryActivity; any other host throws
        // ClassCastException here, before the view is built.
        activity = context as PrintHistoryActivity
    }
    private val viewModel: PrintHistoryVM by viewModels()
    private val printHistoryAIAdapter: PrintHistoryAIAdapter by lazy {
        PrintHistoryAIAdapter(
            activity
        )
    }

    /**
     * Position of the last selected tab: 0 for pictures, 1 for files. It starts at 0 to match the
     * page ViewPager2 opens on, and managerList reads it to choose a page.
     */
    private var tabPos = 0

    /**
     * Null until initPrintHistoryTabAndViewPager runs, so managerList, downloadFiles and
     * deleteFiles do nothing before then.
     */
    private var picOrFileAdapter: PicOrFileAdapter? = null


    override fun getLayoutId(): Int {
        return R.layout.module_mine_fragment_print_history
    }

    override fun initView() {
        setHideStateBar()
        binding.tabLayout.visibility = View.VISIBLE
        binding.viewPager.visibility = View.VISIBLE
    }

    override fun initData() {
        initPrintHistoryTabAndViewPager()
    }

    private fun initPrintHistoryTabAndViewPager() {
        // The list size sets the page count. Two titles give PicOrFileAdapter a count of 2, and
        // each title's index must match the page that createFragment builds at that index.
        val tabs = mutableListOf(
            activity?.getString(com.dorrilix.lib_base_res.R.string.user_picture),
            activity?.getString(com.dorrilix.lib_base_res.R.string.user_file),
        )
        activity?.let { picOrFileAdapter = PicOrFileAdapter(it, tabs.size) }
        binding.viewPager.apply {
            adapter = picOrFileAdapter
        }
        // The lambda runs for each tab when attach() is called. It gives every tab a custom view
        // whose TextView carries the title and the pill background, and the listener below later
        // looks up that same TextView.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabs[position]

            val customView = LayoutInflater.from(requireActivity())
                .inflate(R.layout.module_mine_print_history_custom_tab, null)

            val tabTitle = customView.findViewById<TextView>(R.id.tabTextView)
            tabTitle.text = tab.text
            // 设置自定义视图到 Tab
            tab.customView = customView

            tabTitle.setTypeface(null, Typeface.BOLD)

            // Only position 0 gets the selected look at creation, because the pager starts on the
            // first page. Later changes come from the selection listener.
            if (position == 0) {
                tabTitle.background =
                    activity.getDrawable(R.drawable.module_mine_shape_fff4ed_corner_25_border_fe4713)
                tabTitle.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        com.dorrilix.framework.R.color.color_main_theme
                    )
                )
            } else {
                tabTitle.background =
                    activity.getDrawable(R.drawable.module_mine_shape_ffffff_corner_25_border_e5e7e8)
                tabTitle.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        com.dorrilix.framework.R.color.color_575B63
                    )
                )
            }
        }.attach()

        binding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Stored before restyling so that managerList targets the page the user last
                // chose.
                this@PrintHistoryRecordFragment.tabPos = tab.position
                // 更新选中状态
                val selectedView = tab.customView?.findViewById<TextView>(R.id.tabTextView)
                selectedView?.let {
                    it.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            com.dorrilix.framework.R.color.color_main_theme
                        )
                    )
                    it.setTypeface(null, Typeface.BOLD)
                    it.background =
                        activity.getDrawable(R.drawable.module_mine_shape_fff4ed_corner_25_border_fe4713)
                }
            }

            // Returns the tab losing selection to the white bordered background and the grey text.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                // 更新未选中状态
                val unselectedView = tab.customView?.findViewById<TextView>(R.id.tabTextView)
                unselectedView?.let {
                    it.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            com.dorrilix.framework.R.color.color_737373
                        )
                    )
                    it.setTypeface(null, Typeface.BOLD)
                    it.background =
                        activity.getDrawable(R.drawable.module_mine_shape_ffffff_corner_25_border_e5e7e8)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Passing true puts the current page into management mode and shows the activity's manager and
     * delete bars. The download bar is shown on the picture page and hidden on the file page,
     * matching downloadFiles, which only reaches the picture page.
     */
    fun managerList(manager: Boolean) {
        picOrFileAdapter?.let { adapter ->
            if (tabPos == 0) {
                adapter.getPrintHistoryPicFragment()?.let { picFragment ->
                    picFragment.setManagerList(manager)
                    if (manager) {
                        activity.binding.llManager.visibility = View.VISIBLE
                        activity.binding.llDelete.visibility = View.VISIBLE
                        activity.binding.llDownload.visibility = View.VISIBLE
                    }
                }
            } else {
                adapter.getPrintHistoryFileFragment()?.let { fileFragment ->
                    fileFragment.setManagerList(manager)
                    if (manager) {
                        activity.binding.llManager.visibility = View.VISIBLE
                        activity.binding.llDelete.visibility = View.VISIBLE
                        activity.binding.llDownload.visibility = View.GONE
                    }
                }
            }
            // Swiping and tab clicks are switched off while managing. The page therefore cannot
            // change under a selection, and tabPos keeps pointing at the managed page.
            binding.viewPager.isUserInputEnabled = !manager
            binding.tabLayout.setTabsClickable(!manager)
        }
    }

    fun downloadFiles() {
        // Only the picture page is asked to download. Nothing happens if that page has not been
        // created or found.
        picOrFileAdapter?.let { adapter ->
            adapter.getPrintHistoryPicFragment()?.downloadFile()
        }
    }

    fun deleteFiles() {
        // Both pages are asked to delete, whichever tab is selected. Each call is skipped if its
        // page does not exist.
        picOrFileAdapter?.let { adapter ->
            adapter.getPrintHistoryPicFragment()?.deleteHistory()
            adapter.getPrintHistoryFileFragment()?.deleteHistory()
        }
    }

    /**
     * The pages are hosted by the activity, so their fragments live in the activity's
     * supportFragmentManager rather than in this fragment's child manager.
     */
    class PicOrFileAdapter(
        private val activity: PrintHistoryActivity,
        private val count: Int,
    ) :
        FragmentStateAdapter(activity) {
        private var picFragment: PrintHistoryPicFragment? = null
        private var fileFragment: PrintHistoryFileFragment? = null

        override fun getItemCount(): Int = count

        /**
         * Position 0 gives the picture page and any other position, here only 1, gives the file
         * page. Each new instance replaces the cached reference, so the getters return the most
         * recently created page.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> PrintHistoryPicFragment().also { picFragment = it }
                else -> PrintHistoryFileFragment().also { fileFragment = it }
            }
        }

        // A page that the system re-created after a restore was not made here: it is found among
        // the activity's fragments.
        fun getPrintHistoryPicFragment(): PrintHistoryPicFragment? =
            picFragment ?: activity.supportFragmentManager.fragments.filterIsInstance<PrintHistoryPicFragment>().firstOrNull()
        fun getPrintHistoryFileFragment(): PrintHistoryFileFragment? =
            fileFragment ?: activity.supportFragmentManager.fragments.filterIsInstance<PrintHistoryFileFragment>().firstOrNull()
    }
}
