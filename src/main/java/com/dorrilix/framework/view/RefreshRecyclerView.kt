/*
 * Wraps a RecyclerView in a pull-to-refresh layout and tracks which page to request next and
 * whether more pages exist. A pull or autoRefresh resets the page to 1 and calls the refresh
 * listener, while a pull-up passes the current page to the load-more listener. The caller then
 * reports the result through finishRefresh or finishLoadMore, either directly or through
 * loadPagedDataWithResult; both advance the page on success under a shared mutex. An adapter
 * observer switches between the empty view and the list whenever the item count may change. The
 * view is also its own LifecycleOwner: CREATED after construction, STARTED on attach and DESTROYED
 * on detach.
 */
package com.dorrilix.framework.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.dorrilix.framework.R
import com.dorrilix.framework.databinding.LayoutRefreshRecyclerviewBinding
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 可下拉刷新、上拉加载的RecyclerView封装
 */
class RefreshRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleOwner, LifecycleObserver {

    private val TAG = "RefreshRecyclerView"

    // 视图绑定对象
    private val binding = LayoutRefreshRecyclerviewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    // 生命周期注册表
    private val lifecycleRegistry = LifecycleRegistry(this).apply {
        // The registry starts INITIALIZED and moves to CREATED only at the end of init, after the
        // attributes are read and the listeners are set.
        currentState = Lifecycle.State.INITIALIZED
    }

    // 核心组件访问
    val recyclerView: RecyclerView get() = binding.rv
    /**
     * The inflated root is cast to SyzRefreshLayout, and init uses this getter, so a layout with
     * another root type fails with ClassCastException during construction.
     */
    val refreshLayout: SyzRefreshLayout get() = binding.root as SyzRefreshLayout
    val emptyView: View get() = binding.emptyView.root

    // 状态管理
    internal val currentPage = AtomicInteger(1)
    /**
     * hasMore gates the load-more listener, and currentPage stays 1 until the first successful
     * refresh; together they decide how each result is finished.
     */
    internal val hasMore = AtomicBoolean(true)
    private val isFirstPageEmpty = AtomicBoolean(false)
    private val isRefreshing = AtomicBoolean(false)
    private val isLoadingMore = AtomicBoolean(false)
    /**
     * Serializes finishRefresh and finishLoadMore, so one result's page increment and footer
     * update are not interleaved with another's.
     */
    private val stateMutex = Mutex()

    // 回调监听器
    private var onRefreshListener: (() -> Unit)? = null
    /**
     * This listener receives the page current at the time of the pull; after one successful
     * refresh it is called with 2.
     */
    private var onLoadMoreListener: ((Int) -> Unit)? = null

    // 配置参数
    private var enableRefresh = true
    /**
     * enableLoadMore is later read as permission for checkEmptyState and finishRefresh to toggle
     * load-more, so they never turn it on when XML disabled it.
     */
    private var enableLoadMore = true
    private var adapter: RecyclerView.Adapter<*>? = null
    /**
     * Tracks whether adapterDataObserver is registered, so attach, detach and setAdapter neither
     * register it twice nor unregister it when it is absent.
     */
    private var isObserverRegistered = false

    // 适配器数据变化监听
    private val adapterDataObserver: RecyclerView.AdapterDataObserver =
        object : RecyclerView.AdapterDataObserver() {
            // Only the whole-set, insert and remove callbacks are overridden, because those are
            // the ones that can change itemCount.
            override fun onChanged() {
                checkEmptyState()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                checkEmptyState()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                checkEmptyState()
            }
        }

    // 生命周期实现
    override val lifecycle: Lifecycle get() = lifecycleRegistry

    init {
        // Both booleans default to true when unset, and the TypedArray is recycled in finally even
        // if reading fails.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.RefreshRecyclerView,
            defStyleAttr, 0
        ).apply {
            try {
                enableRefresh = getBoolean(R.styleable.RefreshRecyclerView_enableRefresh, true)
                enableLoadMore = getBoolean(R.styleable.RefreshRecyclerView_enableLoadMore, true)
            } finally {
                recycle()
            }
        }
        Log.i(TAG, " init: enableRefresh=$enableRefresh, enableLoadMore=$enableLoadMore")
        // 初始化配置
        refreshLayout.setEnableRefresh(enableRefresh)
        refreshLayout.setEnableLoadMore(enableLoadMore)
        lifecycleRegistry.currentState = Lifecycle.State.CREATED

        // 初始化刷新布局
        initRefreshLayout()
    }

    private fun initRefreshLayout() {
        refreshLayout.apply {
            setOnRefreshListener {
                // A second pull while a refresh is open is dropped, because only finishRefresh
                // clears this flag.
                if (!this@RefreshRecyclerView.isRefreshing.get()) {
                    this@RefreshRecyclerView.isRefreshing.set(true)
                    // Resetting to page 1 makes loadPagedDataWithResult treat the next result as a
                    // refresh, and it also re-allows load-more after an earlier last page.
                    currentPage.set(1)
                    hasMore.set(true)
                    isFirstPageEmpty.set(false)
                    onRefreshListener?.invoke()
                }
            }

            setOnLoadMoreListener {
                // A pull-up while a load is still running, or after the last page, falls into the
                // else branch, which closes the footer as no-more-data.
                if (!isLoadingMore.get() && hasMore.get()) {
                    isLoadingMore.set(true)
                    onLoadMoreListener?.invoke(currentPage.get())
                } else {
                    finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        // The old adapter is unregistered before it is replaced, so it stops calling back into
        // this view.
        if (isObserverRegistered) {
            this.adapter?.unregisterAdapterDataObserver(adapterDataObserver)
        }
        this.adapter = adapter

        recyclerView.adapter = adapter
        adapter.registerAdapterDataObserver(adapterDataObserver)
        isObserverRegistered = true
        checkEmptyState()
    }

    private fun checkEmptyState() {
        // With a null adapter, null == 0 is false, so the list stays visible and the empty view
        // stays hidden.
        val isEmpty = adapter?.itemCount == 0

        // Load-more is toggled only on page 1. Once a refresh has succeeded and the page is 2,
        // emptying the list no longer changes it.
        if (currentPage.get() == 1) {
            isFirstPageEmpty.set(isEmpty)
            if (enableLoadMore) {
                refreshLayout.setEnableLoadMore(!isEmpty)
            }
        }

        emptyView.isVisible = isEmpty
        recyclerView.isVisible = !isEmpty
    }

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        recyclerView.layoutManager = layoutManager
    }

    fun addItemDecoration(itemDecoration: RecyclerView.ItemDecoration) {
        recyclerView.addItemDecoration(itemDecoration)
    }

    /**
     * Skips the programmatic refresh while one is open; the refresh listener repeats the same
     * check.
     */
    fun autoRefresh() {
        if (!isRefreshing.get()) {
            refreshLayout.autoRefresh()
        }
    }

    /**
     * On success the page moves from 1 to 2, any no-more-data footer is cleared, and load-more is
     * enabled only if the first page had data. On failure the page stays 1, so a retry is still
     * treated as a refresh.
     */
    suspend fun finishRefresh(success: Boolean, hasData: Boolean = true) {
        stateMutex.withLock {
            isRefreshing.set(false)
            refreshLayout.finishRefresh(success)

            if (success) {
                currentPage.incrementAndGet()
                refreshLayout.resetNoMoreData()
                if (enableLoadMore) {
                    refreshLayout.setEnableLoadMore(hasData)
                }
            }
        }
    }

    /**
     * On success the page advances and hasMoreData is recorded; false shows no-more-data and makes
     * later pulls be refused. On failure the page and hasMore stay unchanged, so the next pull
     * asks for the same page again.
     */
    suspend fun finishLoadMore(success: Boolean, hasMoreData: Boolean) {
        stateMutex.withLock {
            isLoadingMore.set(false)
            if (success) {
                currentPage.incrementAndGet()
                hasMore.set(hasMoreData)

                if (hasMoreData) {
                    refreshLayout.finishLoadMore()
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                }
            } else {
                refreshLayout.finishLoadMore(false)
            }
        }
    }

    fun setOnRefreshListener(listener: () -> Unit) {
        onRefreshListener = listener
    }

    fun setOnLoadMoreListener(listener: (Int) -> Unit) {
        onLoadMoreListener = listener
    }

    fun setRefreshEnabled(enabled: Boolean) {
        refreshLayout.setEnableRefresh(enabled)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        // Re-registers the observer after a detach and rechecks emptiness, because data changes
        // made while detached were not observed.
        if (!isObserverRegistered) {
            adapter?.let {
                it.registerAdapterDataObserver(adapterDataObserver)
                isObserverRegistered = true
                checkEmptyState()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        if (isObserverRegistered) {
            adapter?.unregisterAdapterDataObserver(adapterDataObserver)
            isObserverRegistered = false
        }
    }

    /**
     * 加载分页数据
     */
    fun <T> loadPagedDataWithResult(
        flow: Flow<Result<List<T>>>,
        onSuccess: (List<T>, Boolean) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        (context as? LifecycleOwner)?.lifecycleScope?.launch {
            // Launches in the context's lifecycleScope rather than this view's lifecycle, and does
            // nothing if the context is not a LifecycleOwner. collectLatest cancels the handling
            // of an older result when a newer one arrives.
            flow.collectLatest { result ->
                result.fold(
                    onSuccess = { data ->
                        if (currentPage.get() == 1) {
                            // An empty first page disables load-more, and true tells onSuccess
                            // that this data is the first page.
                            finishRefresh(true, data.isNotEmpty())
                            onSuccess(data, true)
                        } else {
                            // An empty later page counts as the last one, so hasMore becomes
                            // false.
                            finishLoadMore(true, data.isNotEmpty())
                            onSuccess(data, false)
                        }
                    },
                    onFailure = { error ->
                        if (currentPage.get() == 1) {
                            // A failure leaves the page where it was. For load-more, the current
                            // hasMore is passed back, but finishLoadMore does not use it on
                            // failure.
                            finishRefresh(false)
                        } else {
                            finishLoadMore(false, hasMore.get())
                        }
                        onError(error)
                    }
                )
            }
        }
    }
}
