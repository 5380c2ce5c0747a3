/*
 * Loads the next home page unless a load is running or the list is on its first page.
 */
package com.dorrilix.module_main.ui.home

internal suspend fun HomeFragment.loadMoreHome() {
    if (mViewModel.getIsPageLoading() || mViewModel.isFirstPage()) {
        // Ends the load-more state without sending a request.
        binding.refreshLayout.finishLoadMore()
        return
    }

    mViewModel.loadMoreHomePage(requireContext())
}
