/*
 * Keeps a list screen's page counter and publishes its loading, data, empty, error and end-of-list
 * states through one LiveData. A subclass calls startLoading to mark a request and publish
 * Refreshing or LoadingMore. It then calls handleSuccessResponse or handleErrorResponse; both
 * clear isPageLoading and publish the outcome. On success, currentPage is set from the server page
 * and moved on one when more pages exist. setLoading copies the inherited isLoading flag into a
 * page's own LiveData for as long as the model lives.
 */
package com.evvetor.module_tattoo_show.model

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dorrilix.framework.base.BaseViewModel
import com.dorrilix.lib_base_res.R
import com.dorrilix.lib_common.bean.PagingResult
import com.dorrilix.network.error.ApiException

open class BasePageListViewModel : BaseViewModel() {

    /**
     * The next page to request. It is overwritten by the server page on success, so server page 0
     * with more data leaves 1.
     */
    protected var currentPage = 0
    /**
     * Set by startLoading and cleared at the start of both response handlers; this class never
     * reads it.
     */
    protected var isPageLoading = false

    // ========== 页面状态管理 ==========
    /**
     * 列表页面状态
     */
    sealed class ListState {
        // 空闲状态
        object Idle : ListState()

        // 刷新中
        object Refreshing : ListState()

        // 加载更多中
        object LoadingMore : ListState()

        // 加载成功
        data class Success<T : Any>(val data: List<T>, val isRefresh: Boolean) : ListState()

        // 数据为空
        object Empty : ListState()

        // 加载失败
        data class Error(val message: String?, val isRefresh: Boolean) : ListState()

        // 无更多数据
        data class NoMoreData(val isRefresh: Boolean) : ListState()

    }

    /**
     * Starts at Idle; writes use value assignment, so the handlers must run on the main thread.
     */
    private val _listState = MutableLiveData<ListState>(ListState.Idle)
    open val listState: LiveData<ListState> = _listState

    /**
     * Hands the page's loading flag to this model: showLoading() and hideLoading() drive it from
     * now on, until the model is cleared.
     */
    fun setLoading(pageLoading: MutableLiveData<Boolean>) {
        val forward = Observer<Boolean> { pageLoading.value = it }
        // observeForever has no lifecycle owner and passes on the current value at once if one is
        // set. It stays registered until the closeable removes it when the model is cleared.
        isLoading.observeForever(forward)
        addCloseable { isLoading.removeObserver(forward) }
    }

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


    // ========== 处理成功响应 ==========
    protected fun <T : Any> handleSuccessResponse(
        response: PagingResult<T>?,
        isRefresh: Boolean
    ) {
        // Cleared before any branch, so every exit, including the null return, leaves the flag
        // false.
        isPageLoading = false

        // A null response means Empty on a refresh or at page 0, and the end of the list
        // otherwise; the page is left unchanged.
        if (response == null) {
            _listState.value =
                if (isRefresh || currentPage == 0) ListState.Empty else ListState.NoMoreData(
                    isRefresh
                )
            return
        }

        val dataList = response.data ?: emptyList()

        // 更新当前页码
        currentPage = response.page

        when {
            // 下拉刷新返回空数据 -> 显示空页面
            isRefresh && dataList.isEmpty() -> {
                _listState.value = ListState.Empty
            }

            // 有数据
            dataList.isNotEmpty() -> {
                // When hasMore() is false, NoMoreData replaces Success at once. Inactive observers
                // see only NoMoreData and miss the data.
                _listState.value = ListState.Success(dataList, isRefresh)
                // 检查是否有更多数据
                if (!response.hasMore()) {
                    _listState.value = ListState.NoMoreData(isRefresh)
                } else {
                    // 成功加载后，页码自增，为下一次加载做准备
                    currentPage++
                }
            }

            // 加载更多但无数据
            else -> {
                // Reached only on a non-refresh load with an empty list, since an empty refresh
                // was caught above.
                _listState.value = ListState.NoMoreData(isRefresh)
            }
        }
    }


    // ========== 处理错误响应 ==========
    protected fun handleErrorResponse(
        exception: ApiException?,
        isRefresh: Boolean,
        showEmptyOnFirstPageError: Boolean = false,
        context: Context
    ) {
        isPageLoading = false

        // 如果是刷新或第一页加载失败，且配置了显示空页面，则显示空页面
        val isFirstPageError = isRefresh || currentPage == 0
        // With the flag on, Empty is set just before Error, so active observers get both states in
        // that order. When message is null, the module_net_error string is used in its place.
        if (showEmptyOnFirstPageError && isFirstPageError) {
            _listState.value = ListState.Empty
        }

        // 始终发射错误事件
        _listState.value = ListState.Error(
            exception?.message ?: context.resources.getString(R.string.module_net_error), isRefresh || currentPage == 0
        )
    }


}
