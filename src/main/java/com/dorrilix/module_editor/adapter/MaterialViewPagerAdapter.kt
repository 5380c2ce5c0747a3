/*
 * Feeds a ViewPager2 one EditorMaterialFragment per Scene, and every fragment gets the same string
 * callback. updateScene replaces the whole list and reloads the pager. The scene id serves as the
 * page identity, so FragmentStateAdapter keeps or drops fragments by id when the list changes.
 */
package com.dorrilix.module_editor.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dorrilix.lib_common.bean.Scene
import com.dorrilix.module_editor.view.EditorMaterialFragment

/**
 * @Classname MaterialViewPagerAdapter
 */
class MaterialViewPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val listener: (value: String) -> Unit,
) : FragmentStateAdapter(fragmentActivity) {
    private val sceneList = mutableListOf<Scene>()

    fun updateScene(scene: List<Scene>) {
        sceneList.clear()
        sceneList.addAll(scene)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = sceneList.size
    override fun createFragment(position: Int): Fragment {
        // The listener is passed into every page fragment.
        return EditorMaterialFragment.newInstance(sceneList[position], listener)
    }

    override fun getItemId(position: Int): Long {
        return sceneList[position].id.toLong()
    }

    /**
     * This is a linear scan of the list; an id missing from the new list makes the pager discard
     * that page's fragment.
     */
    override fun containsItem(itemId: Long): Boolean {
        sceneList.forEach {
            if (it.id.toLong() == itemId) return true
        }
        return false
    }



}
