/*
 * Wraps a refresh layout holding a RecyclerView and an empty view, and turns the layout's
 * pull-to-refresh and load-more gestures into calls to callbacks supplied by the caller. Whether
 * each gesture is enabled comes from XML attributes read once at construction. The view is its own
 * LifecycleOwner: CREATED in init, STARTED on attach and DESTROYED on detach, so LiveData passed
 * to setListState delivers only while the view is attached. Each delivered ListState decides
 * empty-view visibility, ends the matching refresh or load-more indicator, and hands page data to
 * the caller with a flag telling a refresh from an appended page.
 */
package com.evvetor.module_tattoo_show.ui

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView

import com.evvetor.module_tattoo_show.model.BasePageListViewModel.ListState
import com.dorrilix.framework.R
import com.dorrilix.framework.databinding.LayoutRefreshRecyclerviewBinding
import com.dorrilix.framework.ext.showWarnToast
import com.dorrilix.framework.view.SyzRefreshLayout

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.sync.Mutex

class MyRefreshRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleOwner, LifecycleObserver {
    private val TAG = "RefreshRecyclerView"
    private val binding =
        LayoutRefreshRecyclerviewBinding.inflate(LayoutInflater.from(context), this, true)

    // 生命周期管理
    private val lifecycleRegistry = LifecycleRegistry(this).apply {
        // The registry starts at INITIALIZED and is raised to CREATED at the end of init, once the
        // child layout has been configured.
        currentState = Lifecycle.State.INITIALIZED
    }

    private val isRefreshing = AtomicBoolean(false)
    private val isLoadingMore = AtomicBoolean(false)
    private val stateMutex = Mutex()

    private var onRefreshListener: (() -> Unit)? = null
    private var onLoadMoreListener: (() -> Unit)? = null


    // 控制开关
    private var enableRefresh = true
    private var enableLoadMore = true

    /**
     * Both switches default to true when the attribute is absent from XML.
     */
    init {
        // 从XML读取配置
        context.obtainStyledAttributes(
            attrs,
            R.styleable.RefreshRecyclerView,
            defStyleAttr,
            0
        ).apply {
            try {
                enableRefresh = getBoolean(
                    R.styleable.RefreshRecyclerView_enableRefresh,
                    true
                )
                enableLoadMore = getBoolean(
                    R.styleable.RefreshRecyclerView_enableLoadMore,
                    true
                )
            } finally {
                // Placed in finally so the TypedArray is released even if a read throws.
                recycle()
            }
        }

        Log.i(TAG, " init: enableRefresh=$enableRefresh, enableLoadMore=$enableLoadMore")
        // 应用配置
        getRefreshLayout().setEnableRefresh(enableRefresh)
        getRefreshLayout().setEnableLoadMore(enableLoadMore)

        // 切换到CREATED状态
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        initRefreshLayout()

    }

    /**
     * The wrappers read the listener fields at gesture time, so setOnRefreshListener and
     * setOnLoadMoreListener still take effect when called after construction; while a field is
     * null, the gesture calls nothing.
     */
    private fun initRefreshLayout() {
        getRefreshLayout().apply {
            setOnRefreshListener {
                onRefreshListener?.invoke()
            }
            setOnLoadMoreListener {
                onLoadMoreListener?.invoke()
            }
        }
    }

    fun getRecyclerView(): RecyclerView = binding.rv
    fun getEmptyView(): View = binding.emptyView.root

    /**
     * Throws ClassCastException if the inflated layout's root is not a SyzRefreshLayout.
     */
    fun getRefreshLayout(): SyzRefreshLayout =
        binding.root as SyzRefreshLayout

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        getRecyclerView().layoutManager = layoutManager
    }

    fun addItemDecoration(itemDecoration: RecyclerView.ItemDecoration) {
        getRecyclerView().addItemDecoration(itemDecoration)
    }

    /**
     * Holds a single listener, so each call replaces the previous one.
     */
    fun setOnRefreshListener(listener: () -> Unit) {
        this.onRefreshListener = listener
    }

    fun setOnLoadMoreListener(listener: () -> Unit) {
        this.onLoadMoreListener = listener
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        getRecyclerView().adapter = adapter
    }

    /**
     * At STARTED, LiveData observers bound to this view become active and receive the latest
     * value.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    /**
     * Exactly one of the two views is visible; GONE also removes the hidden one from layout.
     */
    fun showEmptyView(show: Boolean) {
        if (show) {
            getEmptyView().visibility = View.VISIBLE
            getRecyclerView().visibility = View.GONE
        } else {
            getEmptyView().visibility = View.GONE
            getRecyclerView().visibility = View.VISIBLE
        }
    }

    /**
     * At DESTROYED, LiveData removes every observer registered with this view as owner, which ends
     * the observation set up by setListState.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    //设置数据
    fun <T> setListState(
        listState: LiveData<ListState>,
        call: (List<T>, Boolean) -> Unit
    ) {
        // Callbacks run on the main thread and only while the lifecycle is at least STARTED.
        listState.observe(this@MyRefreshRecyclerView) { state ->
            when (state) {
                is ListState.Idle -> Log.i(TAG, "initView: Idle")
                is ListState.Empty -> {
                    // Both indicators are finished because an Empty state does not say which
                    // request produced it.
                    Log.i(TAG, "initView: Empty")
                    showEmptyView(true)
                    binding.syzRefreshLayout.finishRefresh()
                    binding.syzRefreshLayout.finishLoadMore()
                }
                is ListState.NoMoreData -> {
                    Log.i(TAG, "initView: NoMoreData")
                    // isRefresh chooses which indicator ends in the no-more-data state; the empty
                    // view is left as it is.
                    if (state.isRefresh) {
                        binding.syzRefreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.syzRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }

                is ListState.Refreshing -> {
                    Log.i(TAG, "initView: Refreshing")
                    binding.syzRefreshLayout.isRefreshing;
                }

                is ListState.LoadingMore -> {
                    Log.i(TAG, "initView: LoadingMore")
                    binding.syzRefreshLayout.isLoading;
                }

                is ListState.Success<*> -> {
                    val isRefresh = state.isRefresh;
                    // The cast is unchecked, so if T does not match the element type, the
                    // ClassCastException appears only where the caller uses the elements.
                    @Suppress("UNCHECKED_CAST")
                    val data: List<T> = state.data as List<T>
                    // An empty list leaves the visibility unchanged. For example, after an Empty
                    // state, a Success with no items keeps the empty view shown, while a Success
                    // with three items hides it.
                    if (data.isNotEmpty()) {
                        showEmptyView(false);
                    }

                    if (isRefresh) {
                        Log.i(TAG, "initView: Success Refreshing")
                        // The true flag tells the caller the list is a fresh first page rather
                        // than an appended one.
                        call(data, true);
                        binding.syzRefreshLayout.finishRefresh()
                    } else {
                        Log.i(TAG, "initView: Success LoadingMore")
                        call(data, false);
                        binding.syzRefreshLayout.finishLoadMore()
                    }

                }

                is ListState.Error -> {
                    // 错误处理
                    Log.e(TAG, "initView: Error - ${state.message}")
                    // toString() makes a null message show as the text "null".
                    context.showWarnToast(state.message.toString())
                    if (state.isRefresh) {
                        // Passing false ends the indicator in its failed state instead of its
                        // success state.
                        binding.syzRefreshLayout.finishRefresh(false)
                    } else {
                        binding.syzRefreshLayout.finishLoadMore(false)
                    }
                }
            }
        }
    }
}
