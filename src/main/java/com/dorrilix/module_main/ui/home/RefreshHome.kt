/*
 * Requests a home page refresh with isRefresh set, using the fragment's context.
 */
package com.dorrilix.module_main.ui.home

internal suspend fun HomeFragment.refreshHome() {
    mViewModel.refreshHomePage(isRefresh = true, requireContext())

}
