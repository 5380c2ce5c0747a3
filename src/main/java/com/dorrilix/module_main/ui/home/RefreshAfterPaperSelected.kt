package com.dorrilix.module_main.ui.home

import com.dorrilix.framework.flowbus.EventMessage
import com.dorrilix.framework.flowbus.postValue

private suspend fun HomeFragment.refreshAfterPaperSelected() {
    // A non-refresh reload with isFilterEmpty set, followed by posting event 10019.
    mViewModel.refreshHomePage(isRefresh = false, requireContext(), isReload = true)
    EventMessage(10019).postValue()
}
