/*
 * Keeps a process-wide registry of activities as weak references in one list, guarded by locking
 * on that list, so listed activities can still be garbage collected. Callers register activities
 * with add and remove. The keepOnly functions scan the list, finish every live activity that fails
 * a class-name test and drop collected entries. The top activity is a separate weak reference that
 * only setTopActivity changes.
 */
package com.dorrilix.framework.utils

import android.app.Activity
import android.util.Log
import java.lang.ref.WeakReference

object SyzActivityManager {
    /**
     * Weak references keep this list from holding activities alive; entries whose referent was
     * collected are pruned during keep-only scans and getAllActiveActivities.
     */
    private val activityList = mutableListOf<WeakReference<Activity>>()
    private const val TAG = "SyzActivityManager"
    /**
     * Independent of activityList: add, remove and the keep-only scans never change it.
     */
    private var topActivity: WeakReference<Activity>? = null

    fun add(activity: Activity) {
        Log.d(TAG, "Adding activity: ${activity.javaClass.simpleName}")
        synchronized(activityList) {
            activityList.add(WeakReference(activity))
        }
    }

    fun remove(activity: Activity) {
        Log.d(TAG, "Removing activity: ${activity.javaClass.simpleName}")
        synchronized(activityList) {
            // Removes every entry for this activity, including duplicates left by repeated add
            // calls.
            activityList.removeAll { it.get() == activity }
        }
    }

    /**
     * 通用的保留 Activity 方法
     * @param predicate 判断是否保留这个 Activity 的条件
     * @return 是否找到并保留了 Activity
     */
    private fun internalKeepOnly(predicate: (Activity) -> Boolean): Boolean {
        val activitiesToDestroy = mutableListOf<Activity>()
        var foundActivity: Activity? = null

        synchronized(activityList) {
            val iterator = activityList.iterator()
            while (iterator.hasNext()) {
                val ref = iterator.next()
                val activity = ref.get()
                when {
                    activity == null -> iterator.remove()
                    // All matching activities stay listed; with several matches, foundActivity
                    // ends up as the last one.
                    predicate(activity) -> foundActivity = activity
                    else -> {
                        activitiesToDestroy.add(activity)
                        iterator.remove()
                    }
                }
            }
        }

        // Finish activities outside of synchronized block
        activitiesToDestroy.forEach { activity ->
            Log.d(TAG, "Finishing activity: ${activity.javaClass.simpleName}")
            activity.finish()
        }

        // True when at least one activity matched; with no match, every live listed activity has
        // been finished.
        return foundActivity != null
    }

    /**
     * 查找并只保留指定类名的 Activity，其他全部结束
     * @param className 要保留的 Activity 的简单类名
     * @return 是否找到并保留了指定的 Activity
     */
    fun keepOnly(className: String): Boolean {
        return internalKeepOnly { activity ->
            activity.javaClass.simpleName == className
        }
    }

    /**
     * 查找并只保留类名包含指定字符串的 Activity，其他全部结束
     * @param partialName 要匹配的类名部分（如 "Fundation"）
     * @param ignoreCase 是否忽略大小写
     * @return 是否找到并保留了匹配的 Activity
     */
    fun keepOnlyContains(partialName: String, ignoreCase: Boolean = true): Boolean {
        // With the default ignoreCase, partialName "main" matches "MainActivity".
        return internalKeepOnly { activity ->
            activity.javaClass.simpleName.contains(partialName, ignoreCase)
        }
    }

    /**
     * 获取当前所有活跃的 Activity 列表
     * @return 当前活跃的 Activity 列表
     */
    fun getAllActiveActivities(): List<Activity> {
        synchronized(activityList) {
            val activeActivities = mutableListOf<Activity>()
            activityList.forEach { ref ->
                ref.get()?.let { activeActivities.add(it) }
            }
            // 清理引用
            activityList.removeAll { it.get() == null }
            // Returns a fresh snapshot list, so later registry changes do not alter it.
            return activeActivities
        }
    }

    fun setTopActivity(activity: Activity) {
        topActivity = WeakReference(activity)
    }

    fun getTopActivity(): Activity? {
        return topActivity?.get()
    }

    fun clearActivityList() {
        activityList.clear()
    }
}
