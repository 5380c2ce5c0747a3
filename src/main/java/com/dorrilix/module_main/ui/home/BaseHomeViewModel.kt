/*
 * Keeps shared paging state for home list screens: a page number, a loading flag and a LiveData of
 * ListState that the view observes. A subclass calls startLoading, then handleSuccessResponse or
 * handleErrorResponse, and endLoading to return to Idle. Success handling takes the server's page,
 * emits Success, then either NoMoreData or moves on to the next page. Helpers often set the state
 * several times in a row; each set dispatches at once, so observers see every step, and these
 * setters must run on the main thread.
 */
package com.dorrilix.module_main.ui.home

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrilix.framework.base.BaseViewModel
import com.dorrilix.lib_common.bean.PagingResult

open class BaseHomeViewModel : BaseViewModel() {
    protected var currentPage = 0
    protected var isPageLoading = false

    /**
     * finishRefresh and finishLoadMore tell the view to stop its refresh or load-more indicator,
     * and success says whether the load worked.
     */
    sealed class ListState {
        data class Success<T>(val data: List<T>, val isRefresh: Boolean, val isFirstPage: Boolean) :
            ListState()

        data class Error(val message: String?, val isRefresh: Boolean) : ListState()
        data class NoMoreData(val isRefresh: Boolean, val isFirstPage: Boolean) : ListState()
        object Empty : ListState()
        object Idle : ListState()
        object Refreshing : ListState()
        object LoadingMore : ListState()
        data class finishRefresh(val success: Boolean) : ListState()
        data class finishLoadMore(val success: Boolean) : ListState()
    }

    private val _listState = MutableLiveData<ListState>(ListState.Idle)
    open val listState: LiveData<ListState> = _listState

    fun isFirstPage(): Boolean = currentPage == 0
    fun getIsPageLoading(): Boolean = isPageLoading
    protected fun resetPage() {
        currentPage = 0
    }

    protected fun startLoading(isRefresh: Boolean) {
        isPageLoading = true
        _listState.value = if (isRefresh) ListState.Refreshing else ListState.LoadingMore
    }

    protected fun endLoading() {
        isPageLoading = false
        _listState.value = ListState.Idle
    }

    protected fun <T> handleSuccessResponse(result: PagingResult<T>?, isRefresh: Boolean) {
        // 检查result是否为null
        if (result == null) {
            // 第一页且为空，或者不是刷新操作且当前页码不为0
            if (isRefresh || currentPage == 0) {
                // 第一页或刷新操作，视为数据为空
                _listState.value = ListState.Empty
            } else {
                // 不是第一页且result为空，视为没有更多数据
                _listState.value = ListState.NoMoreData(isRefresh, currentPage == 0)
            }
            return
        }

        // 获取数据列表，如果为null则使用空列表
        val resultDatas = result.data ?: emptyList()
        // 更新当前页码为返回结果中的页码
        currentPage = result.page
        // 当页码为0，根据数据状态设置相应的列表状态
        if (currentPage == 0) {
            // Page 0 with no data ends here as NoMoreData, so the Empty branch below is only
            // reached on a refresh that returns a nonzero page.
            if (resultDatas.isEmpty()) {
                Log.d("Dddd", "handleSuccessResponse: 当前页码为0且数据列表为空")
                // 设置为无更多数据状态
                _listState.value = ListState.NoMoreData(isRefresh, currentPage == 0)
                return
            }
        }
        // 根据返回的数据和刷新状态设置相应的列表状态
        when {
            // 如果是刷新操作且数据为空，则设置为空状态
            isRefresh && resultDatas.isEmpty() -> {
                _listState.value = ListState.Empty
            }

            // 如果数据不为空，根据是否为刷新操作设置成功状态
            resultDatas.isNotEmpty() -> {
                // Example: page 0 with ten items and hasMore true emits Success with isFirstPage
                // true and moves currentPage to 1. A later load more that returns page 1 with
                // items and hasMore false emits finishLoadMore(true), then Success, then
                // NoMoreData.
                if (currentPage != 0) {
                    if (!isRefresh) {
                        _listState.value = ListState.finishLoadMore(true)
                    }
                }
                // 设置成功状态，携带数据、是否为刷新操作以及是否为第一页
                _listState.value = ListState.Success(resultDatas, isRefresh, currentPage == 0)
                // 如果服务器表明没有更多数据，则设置为无更多数据状态
                if (!result.hasMore()) {
                    _listState.value = ListState.NoMoreData(isRefresh, currentPage == 0)
                } else {
                    // 否则增加页码
                    currentPage++
                }
            }

            // 如果数据为空且不是刷新操作，设置为无更多数据状态
            else -> {
                _listState.value = ListState.NoMoreData(isRefresh, currentPage == 0)
            }
        }
    }

    protected fun refreshSuccess(isRefresh: Boolean) {
        if (isRefresh) {
            _listState.value = ListState.finishRefresh(true)
        } else {
            _listState.value = ListState.finishLoadMore(true)
        }
    }

    protected fun handleErrorResponse(
        errorMessage: String?,
        isRefresh: Boolean,
        showEmptyOnFirstPageError: Boolean = false,
        context: Context?
    ) {
        // A refresh counts as the first page whatever currentPage is. With
        // showEmptyOnFirstPageError, Empty is emitted just before Error, so the view sees both in
        // turn.
        val isFirstPage = isRefresh || currentPage == 0
        if (showEmptyOnFirstPageError && isFirstPage) {
            _listState.value = ListState.Empty
        }
        if (currentPage != 0) {
            if (!isRefresh) {
                _listState.value = ListState.finishLoadMore(false)
            }
        }
        // If errorMessage is null, the module_net_error string is used; if context is also null,
        // Error carries a null message.
        _listState.value = ListState.Error(
            errorMessage
                ?: context?.resources?.getString(com.dorrilix.lib_base_res.R.string.module_net_error),
            isRefresh
        )
    }
}
