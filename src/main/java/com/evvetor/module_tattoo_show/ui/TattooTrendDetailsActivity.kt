/*
 * Shows one tattoo post and its comment thread in a single vertical list, which stacks the post
 * card, a comment-count row and the comments through a ConcatAdapter. The post id arrives as an
 * intent extra. initData stores it, records a read and asks the comment view model for the first
 * page, and observers set up in initView move the detail, the count and each comment page into
 * their adapters. Pull-to-refresh and load-more call the view model, and the list states it emits
 * finish or reset the refresh layout. New comments go through an input popup that needs a login,
 * and a posted comment is added straight to the comment adapter.
 */
package com.evvetor.module_tattoo_show.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.activity.SystemBarStyle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.blankj.utilcode.util.LogUtils
import com.evvetor.module_tattoo_show.R
import com.evvetor.module_tattoo_show.adapter.CommentAdapter
import com.evvetor.module_tattoo_show.adapter.TattooShowCommentNumsAdapter
import com.evvetor.module_tattoo_show.adapter.TattooShowListAdapter
import com.evvetor.module_tattoo_show.bean.CommentListItem
import com.evvetor.module_tattoo_show.custom_view.MyEditorPop
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutPersonalActivityDetails2Binding
import com.evvetor.module_tattoo_show.model.Base2ListViewModel
import com.evvetor.module_tattoo_show.model.TattooCommentViewModel
import com.evvetor.module_tattoo_show.model.TattooViewModel
import com.dorrilix.framework.databinding.BaseBindingMvvmActivity
import com.dorrilix.framework.ext.showWarnToast
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.lib_common.bean.TattooShoEnter
import kotlinx.coroutines.launch

class TattooTrendDetailsActivity : BaseBindingMvvmActivity<ModuleTattooShowLayoutPersonalActivityDetails2Binding>() {

    private val TAG = "纹身详情》》"

    /**
     * Stays empty if the intent carries no "tattoo_id" extra, and every refresh, load-more and
     * comment call below sends it as it is.
     */
    var current_tattoo_id = ""

    companion object {
        /**
         * 启动当前界面
         */
        fun launch(context: Context, tattoo_id: String) {
            var bundle = Bundle()
            var intent = Intent(context, TattooTrendDetailsActivity::class.java)
            // The key must match the one initData reads with getStringExtra.
            bundle.putString("tattoo_id", tattoo_id)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Feeds the detail, the comment pages, the count and the scroll requests, and is also handed
     * to CommentAdapter through setCommentViewModel.
     */
    internal val commentViewModel by viewModels<TattooCommentViewModel>()

    private val tattooViewModel: TattooViewModel by viewModels()

    /**
     * The order of addAdapter calls in initView fixes the combined positions: post card first,
     * count row next, comments after. Positions given to smoothScrollToPosition are counted in
     * this combined list.
     */
    private val concatAdapter = ConcatAdapter()

    private val tattooSocialFeedAdapter: TattooShowListAdapter by lazy {
        // The trailing empty lambda means this screen ignores that callback.
        TattooShowListAdapter(
            this,
            tattooViewModel,
            TattooShoEnter.TattooTrendDetail,
        {})
    }

    private val commentAdapter: CommentAdapter by lazy {
        CommentAdapter(this)
    }


    private val commentNumsAdapter: TattooShowCommentNumsAdapter by lazy {
        TattooShowCommentNumsAdapter()
    }

    fun smoothScrollToPosition(position: Int) {
        // Scrolls with a slower speed than the default and snaps the target item's top to the top
        // of the list.
        val smoothScroller = object : LinearSmoothScroller(this) {
            // 调整滚动速度：数值越大越慢
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Returns milliseconds per pixel. At 480 dpi this gives about 0.21 ms, so 1000 px
                // takes about 208 ms. That is four times slower than the LinearSmoothScroller
                // default of 25f per inch.
                return 100f / displayMetrics.densityDpi
            }

            override fun onStart() {
                super.onStart()
                // 开始时输出
                Log.d("Scroll", "开始平滑滚动到位置 $targetPosition")
            }

            // 目标项与顶部对齐
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }

        smoothScroller.targetPosition = position // 目标 item 位置
        // Does nothing if no layout manager is set; initTrendContent sets one during initView.
        binding.rvTattooDetail.layoutManager?.startSmoothScroll(smoothScroller)
    }

    override fun initView() {

        // The child adapters must be added before initTrendContent attaches concatAdapter to the
        // RecyclerView.
        concatAdapter.addAdapter(tattooSocialFeedAdapter)
        concatAdapter.addAdapter(commentNumsAdapter)
        concatAdapter.addAdapter(commentAdapter)

        initTopBar()
        initTrendContent()
        initTattooComment()

        //显示到状态栏和SystemBar
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT)
        )

        //配置刷新控件的问题
        binding.refreshLayout.setDisableContentWhenRefresh(true)
        binding.refreshLayout.setDisableContentWhenLoading(true)
        binding.refreshLayout.setEnableScrollContentWhenRefreshed(true)


        commentViewModel.recyclerViewSmoothScrollLiveData.observe(this) { position ->
            if (position != null) {
                // A null position is skipped; any other value is a position in concatAdapter.
                Log.i("dddd", "initView: 滚动到指定位置 = ${position}")
                smoothScrollToPosition(position)
            }
        }

        // The emitted value is ignored. Any emission reloads the comments for the current id,
        // passing true as the first flag.
        commentViewModel.refreshComment.observe(this) {
            lifecycleScope.launch {
                commentViewModel.refreshComment(
                    true,
                    this@TattooTrendDetailsActivity,
                    current_tattoo_id
                )
            }
        }

        //发布评论
        binding.rtSend.clickWithTrigger {
            val hint_text =
                resources.getString(com.dorrilix.lib_base_res.R.string.module_tattoo_show_comment_input)
            showInputMsgDialog(hint_text) {
                // The popup only calls back for a logged-in user, and empty text sends nothing.
                // The second argument goes as null.
                if (it.length > 0) {
                    lifecycleScope.launch {
                        commentViewModel.addParentComment(
                            this@TattooTrendDetailsActivity,
                            null,
                            current_tattoo_id,
                            it
                        )
                    }
                }
            }
        }

        //评论被添加成功后
        commentViewModel.tattooParentCommentLiveData.observe(this) {
            // Clears the no-more-data state so load-more works again after a new comment.
            binding.refreshLayout.setNoMoreData(false)
            commentAdapter.addParentComment(it)
        }

        commentViewModel.isLoading.observe(this) {
            Log.d("FFDDD", "initView: isLoading = ${it}")
            runOnUiThread {
                if (it) {
                    showLoadDialog(isBackPressed = true)
                } else {
                    dismissLoadDialog()
                }
            }
        }

        commentViewModel.toastTipsLiveData.observe(this) {
            // A pair whose first value is false shows its second value as a warning; when it is
            // true, nothing is shown.
            if (!it.first) {
                showWarnToast(it.second)
            }
        }


    }

    private fun initTopBar() {
        binding.ivFinish.clickWithTrigger {
            finish()
        }

    }

    private fun initTattooComment() {

        // Set before any list arrives, so the adapter can call back into the same view model.
        commentAdapter.setCommentViewModel(commentViewModel)
        //设置刷新控制
        binding.refreshLayout.setOnRefreshListener {
            lifecycleScope.launch {
                // Pull-to-refresh passes true. The first load in initData passes false plus an
                // extra true.
                commentViewModel.refreshHomePage(
                    true,
                    this@TattooTrendDetailsActivity,
                    current_tattoo_id
                )
            }
        }

        binding.refreshLayout.setOnLoadMoreListener {
            lifecycleScope.launch {
                commentViewModel.loadMoreHomePage(
                    this@TattooTrendDetailsActivity,
                    current_tattoo_id
                )
            }
        }

        //监听评论数量变化
        commentViewModel.commentNumsLiveData.observe(this) { count ->
            commentNumsAdapter.submitList(mutableListOf(count))
            tattooSocialFeedAdapter.commentNotifyTattooDetailCommentNumberUpdate(count)
        }

        //设置查列表监听
        commentViewModel.listState.observe(this) { state ->

            when (state) {
                is Base2ListViewModel.ListState.Idle -> {
                    LogUtils.d(TAG, "initView: Idle")
                }

                is Base2ListViewModel.ListState.Refreshing -> {
                    LogUtils.d(TAG, "initView: Refreshing")
                    if (binding.refreshLayout.isRefreshing) {
                        // 如需自定义动画，可在此
                    }
                }

                is Base2ListViewModel.ListState.LoadingMore -> {
                    LogUtils.d(TAG, "initView: LoadingMore")
                    if (binding.refreshLayout.isLoading) {
                        // 如需自定义动画
                    }
                }

                is Base2ListViewModel.ListState.Success<*> -> {
                    val isRefresh = state.isRefresh
                    // The cast assumes the view model emits CommentListItem lists for this state.
                    val data = state.data as List<CommentListItem>
                    binding.refreshLayout.setNoMoreData(false)
                    // A refresh or the first page replaces the list; any other page is appended
                    // and ends the load-more footer. This branch does not end a pull-to-refresh.
                    if (isRefresh || state.isFirstPage) {
                        LogUtils.d(TAG, "initView: Success Refreshing")
                        commentAdapter.submitList(data)
                    } else {
                        LogUtils.d(TAG, "initView: Success LoadingMore")
                        commentAdapter.addAll(data)
                        binding.refreshLayout.finishLoadMore()
                    }
                }

                is Base2ListViewModel.ListState.Error -> {
                    LogUtils.d(TAG, "initView: Error - ${state.message}")
                    showWarnToast(state.message.toString())
                    // Only a failed load-more is closed here; a failed refresh is left to the
                    // other states.
                    if (!state.isRefresh) {
                        binding.refreshLayout.finishLoadMore(false)
                    }
                }

                is Base2ListViewModel.ListState.Empty -> {
                    LogUtils.d(TAG, "initView: Empty")
                }

                is Base2ListViewModel.ListState.NoMoreData -> {
                    LogUtils.d(TAG, "initView: NoMoreData")
                    // Ends whichever action is running and shows the no-more-data footer.
                    if (state.isRefresh) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }

                is Base2ListViewModel.ListState.finishLoadMore -> {
                    LogUtils.d(TAG, "initView: finishLoadMore")
                    binding.refreshLayout.finishLoadMore(state.success)
                }

                is Base2ListViewModel.ListState.finishRefresh -> {
                    LogUtils.d(TAG, "initView: finishRefresh")
                    // Clears no-more-data before finishing, so load-more works after a refresh.
                    binding.refreshLayout.setNoMoreData(false)
                    binding.refreshLayout.finishRefresh(state.success)
                }
            }
        }
    }

    private fun initTrendContent() {
        binding.rvTattooDetail.layoutManager = LinearLayoutManager(this)
        binding.rvTattooDetail.adapter = concatAdapter

        commentViewModel.tattooDetailLiveData.observe(this) {
            if (it != null) {
                // A null commentCount is shown as "0". postValue delivers the count on the main
                // thread later, so the count observer runs after this observer has submitted the
                // post.
                commentViewModel.commentNumsLiveData.postValue(if (it.tattooShow.commentCount == null) "0" else it.tattooShow.commentCount!!)
                tattooSocialFeedAdapter.submitList(listOf(it))
            }
        }
    }


    /**
     * 显示输入框
     */
    private fun showInputMsgDialog(hint: String, call: (msg: String) -> Unit) {
        // 在Activity中使用
        val popup = MyEditorPop.Builder(this, hint) {
            if (UserARouterManager.isLogin(this, false)) {
                call(it)
            } else {
                showWarnToast(com.dorrilix.lib_base_res.R.string.user_please_log_in_first)
            }
        }.build()

        popup.show()
    }

    override fun initData() {
        // Shares the same load dialog with commentViewModel.isLoading, so a false from either view
        // model dismisses it.
        tattooViewModel.isLoading.observe(this) {
            if (it) {
                showLoadDialog(isBackPressed = true)
            } else {
                dismissLoadDialog()
            }
        }

        commentViewModel.hasNoMoreDataHideLiveData.observe(this) {
            // Only true clears the no-more-data state; false changes nothing.
            if (it) {
                binding.refreshLayout.setNoMoreData(false)
            }
        }

        lifecycleScope.launch {
            // Without the extra nothing is loaded and current_tattoo_id stays empty. The steps run
            // in order: the id is published, the read is recorded, then the detail and first
            // comment page are requested.
            intent.getStringExtra("tattoo_id")?.let {
                current_tattoo_id = it

                commentViewModel.tattoo_id.postValue(current_tattoo_id)

                //记录纹身阅读数
                commentViewModel.updateTattooReadCount(
                    current_tattoo_id,
                    this@TattooTrendDetailsActivity
                )

                //刷新纹身详情
                commentViewModel.refreshHomePage(
                    false,
                    this@TattooTrendDetailsActivity,
                    current_tattoo_id,
                    true
                )
            }

        }
    }

    override fun getLayoutId() =
        R.layout.module_tattoo_show_layout_personal_activity_details2

    override fun userLoginObserve(isSuccess: Boolean) {
        super.userLoginObserve(isSuccess)
        lifecycleScope.launch {
            if (isSuccess) {
                // autoRefresh shows the refresh header and goes through the listener set in
                // initTattooComment, reloading the page once login succeeds. A failed login does
                // nothing.
                binding.refreshLayout.autoRefresh()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
