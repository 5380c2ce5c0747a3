/*
 * Collects the disconnect-dialog state into a DisconnectDialogCollector for this fragment,
 * suspending while the collection runs.
 */
package com.dorrilix.module_main.ui.home

import com.dorrilix.module_main.util.DisconnectDialogStateManager

/**
 * 监听断开连接弹框
 */
internal suspend fun HomeFragment.observeDisconnectDialog() {

    DisconnectDialogStateManager.isShowDisconnectedDialog().collect(
        DisconnectDialogCollector(
            this
        )
    )

}
