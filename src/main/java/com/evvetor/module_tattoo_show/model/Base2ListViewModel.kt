/*
 * Tracks a list screen's paging position and publishes its loading, data, empty, error and
 * end-of-list states through one LiveData. Subclasses call startLoading when a request begins,
 * which sets isPageLoading and publishes Refreshing or LoadingMore. They then call
 * handleSuccessResponse or handleErrorResponse, which set currentPage from the server page and
 * publish the outcome. endLoading clears the flag and returns to Idle. The response handlers and
 * refreshSuccess also publish finishRefresh and finishLoadMore events so the layout can stop its
 * indicators.
 */
package com.evvetor.module_tattoo_show.model

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrilix.framework.base.BaseViewModel
import com.dorrilix.lib_base_res.R
import com.dorrilix.lib_common.bean.PagingResult

open class Base2ListViewModel : BaseViewModel() {

    /**
     * The next page to request. handleSuccessResponse overwrites it with the server's page and
     * adds one when more data exists, so server page 2 with more data leaves 3.
     */
    protected var currentPage = 0
    /**
     * Set by startLoading and cleared only by endLoading; this class never reads it.
     */
    protected var isPageLoading = false

    // ========== 页面状态管理 ==========
    /**
     * 列表页面状态
     */
    sealed class ListState {
        // ========== 独立的刷新状态 ==========
        data class finishRefresh(val success: Boolean) : ListState()
        /**
         * finishRefresh and finishLoadMore tell the layout to stop its refresh or load-more
         * indicator, and carry whether the request succeeded.
         */
        data class finishLoadMore(val success: Boolean) : ListState()
        // 空闲状态
        object Idle : ListState()
        // 刷新中
        object Refreshing : ListState()
        // 加载更多中
        object LoadingMore : ListState()
        // 加载成功
        data class Success<T : Any>(val data: List<T>, val isRefresh: Boolean, val isFirstPage: Boolean) : ListState()
        // 数据为空
        object Empty : ListState()
        // 加载失败
        data class Error(val message: String?, val isRefresh: Boolean) : ListState()
        // 无更多数据
        data class NoMoreData(val isRefresh: Boolean) : ListState()
    }

    /**
     * Starts at Idle, and every helper writes to it by assigning value, which LiveData allows only
     * on the main thread.
     */
    private val _listState = MutableLiveData<ListState>(ListState.Idle)
    open val listState: LiveData<ListState> = _listState

    /**
     * 重置分页参数到初始值 0
     */
    protected fun resetPage() {
        currentPage = 0
    }

    protected fun startLoading(isRefresh: Boolean) {
        isPageLoading = true
        _listState.value = if (isRefresh) ListState.Refreshing else ListState.LoadingMore
    }

    protected fun endLoading() {
        isPageLoading = false
        // Idle replaces the last outcome state; active observers already got the earlier values,
        // but an observer that becomes active later sees only Idle.
        _listState.value = ListState.Idle
    }

    // ========== 处理成功响应 ==========
    protected fun <T : Any> handleSuccessResponse(
        response: PagingResult<T>?,
        isRefresh: Boolean,
    ) {
        // A null response counts as empty on a refresh or while still at page 0, and otherwise as
        // the end of the list; currentPage is not changed.
        if (response == null) {
            _listState.value =
                if (isRefresh || currentPage == 0) ListState.Empty else ListState.NoMoreData(
                    isRefresh
                )
            return
        }

        val dataList = response.data ?: emptyList()

        // --- 页码递增逻辑 ---
        // 先取接口返回的页码，加载成功且还有更多数据时才递增。
        currentPage = response.page

        // The refresh check comes first, so an empty refresh shows Empty rather than NoMoreData.
        when {
            isRefresh && dataList.isEmpty() -> {
                _listState.value = ListState.Empty
            }

            // Up to three states are set in a row here: a finish event, then Success, then
            // NoMoreData. Inactive observers only get the last one, so they can miss the data.
            dataList.isNotEmpty() -> {
                // 1. 通知 Layout 层：加载任务结束，更新视图状态
                // 如果是第一页加载成功，通常刷新状态也要同步
                if (currentPage == 0 && !isRefresh) {
                    // Any non-refresh load ends with finishLoadMore(true) whatever the page, and
                    // only a refresh gets finishRefresh(true).
                    _listState.value = ListState.finishLoadMore(true)
                } else if (currentPage!= 0 && !isRefresh) {
                    _listState.value = ListState.finishLoadMore(true)
                } else {
                    _listState.value = ListState.finishRefresh(true)
                }

                // 2. 同时将具体的业务数据投送给 LiveData
                _listState.value = ListState.Success(
                    data = dataList,
                    isRefresh = isRefresh,
                    isFirstPage = currentPage == 0
                )

                // isFirstPage was read from the server page before this increment, so page 0 with
                // more data reports isFirstPage true and leaves currentPage at 1.
                if (!response.hasMore()) {
                    _listState.value = ListState.NoMoreData(isRefresh)
                } else {
                    currentPage++
                }
            }

            else -> {
                // 接口返回成功，但列表为空（API 没有更多数据了）

               _listState.value = ListState.NoMoreData(isRefresh)
            }
        }
    }

    /**
     * Only emits the refresh-finished event; the page and the loading flag are left as they are.
     */
    protected fun refreshSuccess() {
        _listState.value = ListState.finishRefresh(true)
    }

    // ========== 处理错误响应 ==========
    protected fun handleErrorResponse(
        exceptionMessage: String?,
        isRefresh: Boolean,
        showEmptyOnFirstPageError: Boolean = false,
        context: Context,
    ) {

        // True for a refresh or before the page ever advanced. It decides the Empty fallback and
        // is passed as the Error's isRefresh flag.
        val firstPage = isRefresh || currentPage == 0

        // 只有在第一页且配置显示空状态时，才变成大面积的 Empty
        if (showEmptyOnFirstPageError && firstPage) {
            _listState.value = ListState.Empty
        }

        // 如果是加载更多场景，通知 Layout 结束加载更多
        if (currentPage != 0 && !isRefresh) {
            // Only sent for a load-more past page 0, so a load-more at page 0 gets no finish event
            // before the Error.
            _listState.value = ListState.finishLoadMore(false)
        }

        // 始终发送 Error
        _listState.value = ListState.Error(
            exceptionMessage ?: context.resources.getString(R.string.module_net_error), firstPage
        )
    }


}
