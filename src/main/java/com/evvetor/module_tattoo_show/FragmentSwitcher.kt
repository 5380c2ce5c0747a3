/*
 * Keeps one fragment visible in a container by hiding the previous one and showing or adding the
 * target in a single transaction, instead of replacing it. A tag-keyed map caches instances, and
 * the FragmentManager's own tag lookup refills that map when it lacks an entry. currentTag records
 * the visible fragment and makes a repeat switch to the same tag do nothing. Removal and clearing
 * commit removals, drop map entries and reset currentTag when needed.
 */
package com.evvetor.module_tattoo_show

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Fragment切换器，专门优化Frament的hide、show、add切换过程
 */
class FragmentSwitcher(
    private val fragmentManager: FragmentManager,
    @IdRes private val containerId: Int
) {
    // 存储已添加的Fragment实例（键为Fragment的标识，如TAG）
    private val fragments = mutableMapOf<String, Fragment>()
    // 当前显示的Fragment标识
    var currentTag: String? = null
        /**
         * Only this class writes it, so it stays in step with the transactions it commits.
         */
        private set

    /**
     * 切换到指定的Fragment
     * @param tag Fragment的唯一标识（用于存储和查找实例）
     * @param fragmentCreator 创建Fragment实例的lambda（当Fragment未创建时调用）
     * @param config 对目标Fragment进行配置的回调（显示或创建时调用）
     */
    fun switchFragment(
        tag: String,
        fragmentCreator: () -> Fragment,
        config: ((Fragment) -> Unit)? = null
    ) {
        // 若已经是当前显示的Fragment，无需处理
        if (currentTag == tag) return

        // 获取或创建目标Fragment
        val targetFragment = fragments[tag]
            ?: fragmentManager.findFragmentByTag(tag)?.also { fragments[tag] = it }
        // Hiding the old fragment and showing or adding the new one go in one transaction, so they
        // are applied together.
        val transaction = fragmentManager.beginTransaction()

        // 隐藏当前显示的Fragment
        currentTag?.let { prevTag ->
            fragments[prevTag]?.let { prevFragment ->
                transaction.hide(prevFragment)
            }
        }
        // With no known previous fragment, this includes ones the FragmentManager already holds in
        // the container but the map lacks.
        if (currentTag == null) {
            fragmentManager.fragments
                .filter { it.id == containerId && it !== targetFragment }
                .forEach { transaction.hide(it) }
        }


        // 显示或添加目标Fragment
        if (targetFragment != null) {
            // 已存在，直接显示
            transaction.show(targetFragment)
            config?.invoke(targetFragment)
        } else {
            // 不存在，创建并添加
            val newFragment = fragmentCreator()
            // config runs before the add is committed, so it sees the fresh instance before it is
            // attached.
            config?.invoke(newFragment)
            // Cached at once, so getCurrentFragment returns it even before the asynchronous commit
            // has run.
            fragments[tag] = newFragment
            transaction.add(containerId, newFragment, tag)
        }

        // 更新当前显示的标识
        currentTag = tag
        // currentTag is set before commit, so a second call with the same tag returns early even
        // if this transaction has not executed yet.
        transaction.commit()
    }

    /**
     * 获取当前显示的Fragment
     */
    fun getCurrentFragment(): Fragment? {
        return currentTag?.let { fragments[it] }
    }

    /**
     * 清除所有Fragment（如需重置时使用）
     */
    fun clearFragments() {
        val transaction = fragmentManager.beginTransaction()
        // Only fragments held in the map are removed; fragments hidden in the container but never
        // cached stay in the manager.
        fragments.keys.forEach { tag ->
            fragments[tag]?.let { transaction.remove(it) }
        }
        transaction.commit()
        fragments.clear()
        currentTag = null
    }

    /**
     * 移除指定的Fragment
     * @param tag Fragment的唯一标识
     */
    fun removeFragment(tag: String) {
        val transaction = fragmentManager.beginTransaction()
        // An unknown tag commits an empty transaction and changes nothing.
        fragments[tag]?.let {
            transaction.remove(it)
            fragments.remove(tag)
            // 如果移除的是当前Fragment，清空当前标识
            if (currentTag == tag) {
                // With currentTag null, the next switch hides every other fragment in the container.
                currentTag = null
            }
        }
        transaction.commit()
    }
}
