/*
 * Triggers an automatic refresh of the activity's syzRefreshLayout from within a coroutine scope.
 */
package com.dorrilix.module_mine.activity


import kotlinx.coroutines.CoroutineScope

class SendTattooRefresher(private val activity: MyProfileActivity) {

    suspend fun CoroutineScope.refresh() {
        activity.binding.syzRefreshLayout.autoRefresh()
    }

}
