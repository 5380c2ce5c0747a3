/*
 * Marks the guide as shown and emits a connect event, once; hasCheckedUpdate blocks later runs.
 */
package com.dorrilix.module_main.ui.home

import com.dorrilix.module_main.util.MainCache

private suspend fun HomeFragment.markGuideShown() {
    if (!hasCheckedUpdate) {
        hasCheckedUpdate = true
        MainCache.saveIsShowGuide(true)
        controlViewModel.isNeedShowConnectEvent.emit(true to true)
    }
}
