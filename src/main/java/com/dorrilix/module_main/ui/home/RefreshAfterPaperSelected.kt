/*
 * Reloads the home page without refresh mode. It posts the template-list update message only after
 * refreshHomePage returns.
 */
package com.dorrilix.module_main.ui.home

import com.dorrilix.framework.flowbus.EventMessage
import com.dorrilix.framework.flowbus.postValue
import com.dorrilix.framework.constant.MODULE_MAIN_UPDATE_TEMPLATE_LIST

private suspend fun HomeFragment.refreshAfterPaperSelected() {
    mViewModel.refreshHomePage(isRefresh = false, requireContext(), isReload = true)
    EventMessage(MODULE_MAIN_UPDATE_TEMPLATE_LIST).postValue()
}
