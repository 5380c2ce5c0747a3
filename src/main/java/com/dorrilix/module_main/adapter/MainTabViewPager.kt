package com.dorrilix.module_main.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The bottom tabs' pages, one fragment per tab in the order given.
 */
class MainTabViewPager(
    private val fragments: List<Fragment>,
    private val activity: FragmentActivity
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]

    /**
     * The page shown at [position]: after the activity is re-created the pager shows the pages it
     * restored (tagged "f" and the item id), not the ones in the list.
     */
    fun getFragment(position: Int): Fragment =
        activity.supportFragmentManager.findFragmentByTag("f${getItemId(position)}") ?: fragments[position]
}
