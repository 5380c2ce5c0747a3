package com.dorrilix.module_mine.activity

import com.dorrilix.module_mine.databinding.ModuleMineActivityMyProfileBinding

import kotlinx.coroutines.CoroutineScope

class SendTattooRefresher(private val activity: MyProfileActivity) {

    /**
     * Throws ClassCastException unless the binding is a ModuleMineActivityMyProfileBinding.
     */
    suspend fun CoroutineScope.refresh() {
        (activity.binding as ModuleMineActivityMyProfileBinding).syzRefreshLayout.autoRefresh()
    }

}
