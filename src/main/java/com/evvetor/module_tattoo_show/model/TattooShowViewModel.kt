/*
 * Loads a paged list of tattoo works for one show type and an optional id, leaving the paging
 * state and result handling to the inherited base class. Each accepted call launches a coroutine
 * in viewModelScope that may reset the page, asks the repository for page currentPage with size
 * 10, and then folds the Result into the base class's success or error handler.
 */
package com.evvetor.module_tattoo_show.model

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.evvetor.module_tattoo_show.repository.TattooShowRepository
import com.evvetor.module_tattoo_show.ui.TattooShowFragment
import com.dorrilix.network.error.ExceptionHandler
import kotlinx.coroutines.launch

class TattooShowViewModel : BasePageListViewModel() {

    /**
     * The repository is only built on the first load, not when the view model is created.
     */
    private val tattooShowRepository by lazy {
        TattooShowRepository()
    }

    /**
     * 纹身作品列表
     */
    fun loadTattooShowByPage3(
        tattooShowType: TattooShowFragment.TattooShowType,
        isRefresh: Boolean,
        showEmptyOnError: Boolean = false,
        id: String? = null,
        context: Context,
    ) {
        // A call made while isPageLoading is true is dropped, not queued, so overlapping
        // requests never race on currentPage.
        if (isPageLoading) return

        viewModelScope.launch {
            if (isRefresh) {
                resetPage()
            }
            // 非刷新且处于首页时显示加载动画
            if (!isRefresh && currentPage == 0) {
                // A refresh never shows this animation, even though resetPage has just run,
                // because the condition also requires isRefresh to be false.
                showLoading()
            }
            startLoading(isRefresh)

            // The page size is fixed at 10, and id may be null. On success hideLoading runs before
            // the response is handled. On failure it runs after the error handler.
            tattooShowRepository.tattooShowList2(
                currentPage,
                10,
                tattooShowType.code,
                id
            ).fold(
                onSuccess = { pagingData ->
                    hideLoading() // 先隐藏加载动画
                    handleSuccessResponse(pagingData, isRefresh) // 处理成功响应
                },
                onFailure = { exception ->
                    handleErrorResponse(
                        ExceptionHandler.handlerRetrofitExceptionTips(
                            exception,
                            context
                        ),
                        isRefresh,
                        showEmptyOnError,
                        context
                    )
                    hideLoading() // 隐藏加载动画
                }
            )
        }
    }
}
