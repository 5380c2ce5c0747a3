/*
 * Loads TATTOO_SHOW_LEAST tattoo shows page by page on top of BasePageListViewModel, which holds
 * the paging state and handles results. Each call runs in viewModelScope, requests currentPage
 * with a page size of 20 from TattooShowRepository, and passes the outcome to the base class's
 * success or error handler.
 */
package com.evvetor.module_tattoo_show.model

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.evvetor.module_tattoo_show.repository.TattooShowRepository
import com.evvetor.module_tattoo_show.ui.TattooShowFragment
import com.dorrilix.lib_common.bean.TattooShow
import com.dorrilix.network.error.ExceptionHandler
import kotlinx.coroutines.launch

class MoreTattooViewModel : BasePageListViewModel() {
    private val tattooShowRepository by lazy { TattooShowRepository() }

    fun loadTattooShowByPage3(
        isRefresh: Boolean,
        showEmptyOnError: Boolean = false,
        id: String? = null,
        context: Context,
    ) {
        // Skips the call while isPageLoading reports a load in progress, so overlapping calls
        // don't request the same page twice.
        if (isPageLoading) return
        this.viewModelScope.launch {
            // Resetting before the request makes a refresh fetch from the page resetPage sets
            // rather than from the page the list had reached.
            if (isRefresh) resetPage()
            // Only a non-refresh load of page 0 shows the loading indicator here.
            if (!isRefresh && currentPage == 0) showLoading()
            startLoading(isRefresh)
            tattooShowRepository.tattooShowList2(
                currentPage,
                20,
                TattooShowFragment.TattooShowType.TATTOO_SHOW_LEAST.code,
                id
            )
                .onSuccess { data ->
                    hideLoading()
                    handleSuccessResponse(data, isRefresh)
                }.onFailure {
                    // The failure is first mapped to a tips exception, and that result is what
                    // handleErrorResponse receives.
                    val exception = ExceptionHandler.handlerRetrofitExceptionTips(it, context)
                    handleErrorResponse(exception, isRefresh, showEmptyOnError, context)
                    hideLoading()
                }

        }
    }
}
