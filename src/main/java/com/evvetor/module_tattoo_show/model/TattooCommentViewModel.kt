/*
 * Backs a tattoo post's comment screen: it loads the post detail and pages of top-level comments,
 * pages replies under a comment, posts and deletes comments, and runs an optimistic like toggle
 * with an animation. Network calls go through TattooShowRepository, and results reach the screen
 * through LiveData fields or by editing the CommentAdapter rows directly. One shared busy flag,
 * isCommentLoading, makes the comment, reply, post and delete requests exclusive: while one is
 * running, any other call returns at once and does nothing. Likes are gated by their own StateFlow
 * instead.
 */
package com.evvetor.module_tattoo_show.model

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.airbnb.lottie.LottieAnimationView
import com.evvetor.module_tattoo_show.adapter.CommentAdapter
import com.evvetor.module_tattoo_show.bean.CommentListItem
import com.evvetor.module_tattoo_show.bean.ExpandActionType
import com.evvetor.module_tattoo_show.bean.TattooShowComment
import com.evvetor.module_tattoo_show.repository.TattooShowRepository
import com.dorrilix.framework.ext.playFrameAnimation
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.lib_common.bean.LikeAnimationFrames
import com.dorrilix.lib_common.bean.LikeState
import com.dorrilix.lib_common.bean.PagingResult
import com.dorrilix.lib_common.bean.TattooFind
import com.dorrilix.network.error.ExceptionHandler

import kotlin.coroutines.resume

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Paging state and loading hooks (currentPage, resetPage, startLoading, handleSuccessResponse and
 * similar) come from Base2ListViewModel, which the refresh and load-more paths call in a fixed
 * order.
 */
class TattooCommentViewModel : Base2ListViewModel() {
    private val tattooShowRepository: TattooShowRepository by lazy { TattooShowRepository() }

    /**
     * Held as text. Every update parses it with toIntOrNull, so a non-numeric value counts as 0.
     */
    val commentNumsLiveData = MutableLiveData<String>("0")
    val tattooDetailLiveData = MutableLiveData<TattooFind>()
    /**
     * The first value says whether the tip reports success; every post in this class sends false
     * with an error message.
     */
    val toastTipsLiveData = MutableLiveData<Pair<Boolean, String>>()
    val tattoo_id = MutableLiveData<String>()
    val refreshComment = MutableLiveData<Boolean>()
    /**
     * Adapter position the screen should scroll to after replies are inserted.
     */
    val recyclerViewSmoothScrollLiveData: MutableLiveData<Int?> = MutableLiveData(null)
    val hasNoMoreDataHideLiveData = MutableLiveData<Boolean>()
    //是否正在网络请求状态中，防止多次重复请求
    private var isCommentLoading = false
    /**
     * Next reply page to request for each top-level comment, keyed by the comment id given to
     * expandComment; a missing key means page 0.
     */
    private var replayHashMap = HashMap<String, Int>()
    /**
     * Carries a newly posted top-level comment, already wrapped as a ParentItem, for the screen to
     * insert.
     */
    val tattooParentCommentLiveData = MutableLiveData<CommentListItem>()

    /**
     * 删除评论
     * */
    private fun deleteComment(
        user_id: String,
        id: String,
        context: Context,
        isParent: Boolean,
        tattoo_id: String,
        callback: (isDeleted: Boolean) -> Unit
    ) {
        // Shares the busy flag with the other comment requests, so a delete tapped during any of
        // them is dropped without a callback.
        if (isCommentLoading) return
        isCommentLoading = true
        viewModelScope.launch {
            showLoading()
            val result = tattooShowRepository.deleteComment(user_id, id, tattoo_id)
            if (result.isSuccess) {
                // The callback runs before the loading indicator is hidden and before the flag is
                // cleared. It is only ever called with true; a failure is reported through the
                // toast instead.
                callback.invoke(true)
                hideLoading()
                isCommentLoading = false
            }
            result.onFailure { throwable ->
                val messageExt = ExceptionHandler.handlerRetrofitExceptionTips(throwable, context)
                // The error handler may return null, and then no toast is shown.
                messageExt?.let {
                    toastTipsLiveData.postValue(false to messageExt.errMsg)
                }
                hideLoading()
                isCommentLoading = false
            }
        }
    }

    /**
     * 刷新评论区数据
     * */
    suspend fun refreshComment(
        isRefresh: Boolean,
        context: Context,
        tattoo_id: String
    ) {
        // Unlike refreshHomePage, this reloads only the comment list and never calls endLoading or
        // refreshSuccess.
        startLoading(isRefresh)
        if (isRefresh) {
            resetPage()
        }
        getCommentDetail(isRefresh, false, tattoo_id, context)
    }

    private val TAG = "评论：："
    /**
     * 首页刷新接口合并
     * @param isRefresh 是否为刷新操作（重置分页状态）
     * @param context 上下文（用于错误处理）
     * **/
    suspend fun refreshHomePage(
        isRefresh: Boolean,
        context: Context,
        tattoo_id: String,
        isShowLoading: Boolean = false
    ) {
        // coroutineScope keeps this function suspended until both launched jobs finish, so the
        // closing loading calls run only after both requests end.
        coroutineScope {
            startLoading(isRefresh)
            if (isRefresh) {
                resetPage()
            }
            if (isShowLoading) {
                showLoading()
            }
            //1、开启 声明式并行任务单元 launch
            val tattooDeferred = launch {
                // The detail and the first comment page load in parallel, and neither waits for
                // the other.
                loadTattooDetail(tattoo_id, context)
            }
            val commentDeferred = launch {
                // If another comment request holds the busy flag, this call returns at once, and
                // the refresh still finishes with only the detail loaded.
                getCommentDetail(isRefresh, id = tattoo_id, context = context)
            }
            //2、等待两个任务执行完毕
            tattooDeferred.join()
            commentDeferred.join()
            Log.d(TAG, "全部接口(${2}个)请求完毕")
            // Runs whether each request succeeded or failed, since both jobs catch their failures
            // through Result.
            endLoading()
            hideLoading()
            refreshSuccess()
        }
    }

    /**
     * 获取评论列表
     * */
    internal suspend fun getCommentDetail(
        isRefresh: Boolean,
        showEmptyOnError: Boolean = false,
        id: String,
        context: Context
    ) {
        // Returns silently while any other comment, reply, post or delete request is running.
        if (isCommentLoading) return
        isCommentLoading = true
        // Requests the page held in currentPage. A refresh resets it through resetPage before
        // calling, so the first page comes back.
        tattooShowRepository.tattooCommentOneLevelList(currentPage, id).
        onSuccess { pagingInfo ->
            hideLoading()
            // A successful response with a null body passes nothing to handleSuccessResponse, but
            // still clears the busy flag.
            pagingInfo?.let { page ->
                val commentList = page.data.map { resp ->
                    CommentListItem.ParentItem.create(resp)
                }
                // Each raw comment becomes a ParentItem with no replies loaded yet. The page
                // number and totalPage come from the response and drive the paging in the base
                // class.
                handleSuccessResponse(
                    PagingResult(
                        commentList,
                        page.page,
                        page.totalPage
                    ), isRefresh
                )
            }
            isCommentLoading = false
        }.onFailure { throwable ->
            val tips = ExceptionHandler.handlerRetrofitExceptionTips(throwable, context)?.errMsg
            // tips may be null when the handler has no message; showEmptyOnError is passed through
            // as given (false from both public callers here).
            handleErrorResponse(tips, isRefresh, showEmptyOnError, context)
            hideLoading()
            isCommentLoading = false
        }
    }

    /**
     * 首页加载更多
     * */
    suspend fun loadMoreHomePage(context: Context, tattoo_id: String) {
        // Loads the next page as set by the base class; endLoading runs after the request ends, or
        // right away if the busy flag made it skip.
        startLoading(false)
        getCommentDetail(false, false, tattoo_id, context)
        endLoading()
    }

    /**
     * 更改纹身详情的阅读数
     * */
    fun updateTattooReadCount(id: String, context: Context) {
        // Runs in the background; the outcome is only written to the log, and nothing on screen
        // changes.
        viewModelScope.launch {
            val result = tattooShowRepository.updateReadCount(id)
            if (result.isSuccess) {
                Log.d(TAG, "更新纹身阅读数成功")
            }
            if (result.exceptionOrNull() != null) {
                Log.e(TAG, "更新纹身阅读数失败")
            }
        }
    }

    /**
     * 获取纹身详情
     * */
    internal fun getTattooDetail(id: String, context: Context) {
        // Fire-and-forget wrapper; refreshHomePage calls loadTattooDetail directly instead, so it
        // can wait for it.
        viewModelScope.launch { loadTattooDetail(id, context) }
    }

    private suspend fun loadTattooDetail(id: String, context: Context) {
        coroutineScope {
            val result = tattooShowRepository.tattooDetail(id)
            if (result.isSuccess) {
                result.getOrNull()?.let { tattooShow ->
                    val imgArray = tattooShow?.media
                    // The follow control is shown only when the post's author is not the current
                    // user.
                    val myUserId = UserARouterManager.getUserId()
                    val isFollowVisible = tattooShow.user_id != myUserId
                        // Picks the layout type from the media count: null or an empty list counts
                        // as 0 and, like 1, gives SingleImage; 2 through 9 map to their own type;
                        // any larger count, for example 12, falls to MoreThanFourImage.
                        val tattooFind = when (imgArray?.size ?: 0) {
                            0, 1 -> TattooFind.SingleImage.create(
                                tattooShow,
                                isFollowVisible
                            )

                            2 -> TattooFind.DoubleImage.create(
                                tattooShow,
                                isFollowVisible
                            )

                            3 -> TattooFind.ThreeImage.create(
                                tattooShow,
                                isFollowVisible
                            )

                            4 -> {
                                TattooFind.FourImage.create(
                                    tattooShow,
                                    isFollowVisible
                                )
                            }

                            5 -> {
                                TattooFind.FiveImage.create(
                                    tattooShow,
                                    isFollowVisible
                                )
                            }

                            6 -> {
                                TattooFind.SixImage.create(
                                    tattooShow,
                                    isFollowVisible
                                )
                            }

                            7 -> {
                                TattooFind.SevenImage.create(
                                    tattooShow,
                                    isFollowVisible
                                )
                            }

                            8 -> {
                                TattooFind.EightImage.create(
                                    tattooShow,
                                    isFollowVisible
                                )
                            }

                            9 -> {
                                TattooFind.NineImage.create(
                                    tattooShow,
                                    isFollowVisible
                                )
                            }

                            else -> TattooFind.MoreThanFourImage.create(
                                tattooShow,
                                isFollowVisible
                            )
                        }
                    // postValue hands the value to the main thread, so observers may see it after
                    // this function returns.
                    tattooDetailLiveData.postValue(tattooFind)
                }
            }
            // A failed detail load only shows a toast; tattooDetailLiveData keeps its old value.
            result.onFailure { throwable ->
                ExceptionHandler.handlerRetrofitExceptionTips(throwable, context)?.let {
                    toastTipsLiveData.postValue(false to it.errMsg)
                }
            }
        }
    }

    /**
     * 获取子评论列表
     * */
    internal suspend fun expandComment(
        commentID: String,
        isFirst: Boolean,
        parentItem: CommentListItem.ParentItem,
        isSuccess: (isSuccess: Boolean) -> Unit,
        call: (List<CommentListItem.ChildItem>) -> Unit
    ) {
        // Uses the same busy flag as the comment list, so expanding replies during a page load or
        // a post does nothing and calls neither callback.
        if(isCommentLoading) return
        isCommentLoading = true
        showLoading()
        // Resumes from the page after the last one that returned data. isFirst restarts at page 0,
        // and the success path then clears the stored replies so the list is rebuilt from scratch.
        var page = replayHashMap[commentID] ?: 0
        if (isFirst) {
            page = 0
        }
        tattooShowRepository.tattooCommentTwoLevelList(page, commentID)
            .onSuccess { pagingInfo ->
                hideLoading()
                pagingInfo?.let { it ->
                    it.data?.let { dataList ->
                      if(isFirst) {
                          parentItem.subComments.clear()
                      }
                        dataList.forEach {
                            // Replies are appended to the list stored on parentItem, so after
                            // several pages subComments holds every reply fetched so far, in page
                            // order.
                            parentItem.subComments.add(it)
                        }
                        // Shown replies take the place of the parent's control, even when this page
                        // added none (every reply was loaded before the replies were folded away).
                        parentItem.isExpanded = ExpandActionType.NONE
                        // The total used to decide if every reply is loaded comes from the
                        // response's totalPage field; when that is null, the stored count is used,
                        // which then always reads as complete.
                        parentItem.subCommitSize = it.totalPage ?: parentItem.subComments.size
                        // The page number advances only when the page had data, so an empty page
                        // is requested again next time instead of being skipped.
                        if (dataList.isNotEmpty()) {
                            page++
                            replayHashMap[commentID] = page
                        }
                        // Builds rows for every stored reply, not just the new page, so the caller
                        // must replace any rows already shown for this comment rather than append
                        // to them.
                        val childItems = parentItem.subComments.map { CommentListItem.ChildItem(it,parentItem.comment,false,ExpandActionType.NONE) }
                        // Example: subCommitSize 5 with 5 stored replies marks the last row
                        // EXPAND_ALL; with 3 stored it stays NONE. Only the last row carries this
                        // control and the isLastChild mark.
                        val isExpand = parentItem.subComments.size == parentItem.subCommitSize
                        childItems.forEachIndexed { index, childItem ->
                            if (index == childItems.size-1) {
                                childItem.isLastChild = true
                                childItem.isExpanded = if(isExpand) ExpandActionType.EXPAND_ALL else ExpandActionType.NONE
                            }
                        }
                        // Not reached when the body or its data list is null; isSuccess(true) is
                        // still reported below in that case.
                        call.invoke(childItems)
                    }
                }
                // Called for any successful response, even when no rows were delivered to call.
                isSuccess.invoke(true)
                isCommentLoading = false
            }.onFailure {
                // Stores the page that was tried, which is the same value already held, so the
                // next expand asks for the same page again. A failed first load leaves the map as
                // it was.
                if (!isFirst) replayHashMap[commentID] = page
                hideLoading()
                isSuccess.invoke(false)
                isCommentLoading = false
            }
    }

    /**
    * 发表一级评论
    * */
    suspend fun addParentComment(
        context: Context,
        cid: String?,
        id: String,
        content: String
    ) {
        // Although this function suspends, the request runs in a new viewModelScope job, so it
        // returns before the comment is posted; the busy flag is set first to block other requests
        // meanwhile.
        if (isCommentLoading) return
        isCommentLoading = true
        showLoading()
        viewModelScope.launch {
            val result = tattooShowRepository.docomment(cid, id, content)
            if (result.isSuccess) {
                val value = result.getOrNull()
                hideLoading()
                isCommentLoading = false
                // Example: a count of "7" becomes "8"; an unparsable count is read as 0 and
                // becomes "1".
                val commentNums = commentNumsLiveData.value?.toIntOrNull() ?: 0
                if (commentNums >= 0) {
                    commentNumsLiveData.postValue((commentNums + 1).toString())
                }
                // A successful response with no body still bumps the counter but adds no row.
                value?.let {
                    val parentItem = CommentListItem.ParentItem.create(it)
                    tattooParentCommentLiveData.postValue(parentItem)
                }
            }
            result.onFailure { throwable ->
                ExceptionHandler.handlerRetrofitExceptionTips(throwable, context)?.let {
                    toastTipsLiveData.postValue(false to it.errMsg)
                }
                hideLoading()
                isCommentLoading = false
            }
        }
    }

    /**
     * 发表二级评论，指定一级评论的子评论
     * */
    fun addChildCommentByParent(
        context: Context,
        cid: String,
        id: String,
        content: String,
        parentItem: CommentListItem.ParentItem,
        parentPosition: Int,
        commentAdapter: CommentAdapter
    ) {
        // Returns immediately while another comment request is running; the reply text is then not
        // sent.
        if (isCommentLoading) return
        isCommentLoading = true
        showLoading()
        viewModelScope.launch {
            val result = tattooShowRepository.docomment(cid, id, content)
            if (result.isSuccess) {
                val value = result.getOrNull()
                // The busy flag is cleared before the reload below, because expandComment would
                // otherwise see it set and return without loading anything.
                isCommentLoading = false
                hideLoading()
                value?.let {
                    val commentNums = commentNumsLiveData.value?.toIntOrNull() ?: 0
                    if (commentNums >= 0) {
                        commentNumsLiveData.postValue((commentNums + 1).toString())
                    }
                    Log.d("DFFF>>","添加子评论成功"+parentItem.isExpanded)
                    // A collapsed comment has its replies reloaded from the first page, which
                    // brings in the new reply from the server; otherwise the new row is added
                    // locally.
                    if (parentItem.isExpanded == ExpandActionType.COLLAPSE) {
                        loadChildComment2(
                            parentPosition,
                            parentItem,
                            context,
                            commentAdapter
                        )
                    }else {
                        //更新子评论控件状态//更新并添加子项
                        val subComment = parentItem.subComments.lastOrNull()
                        // The new reply goes after the last stored reply's row, or right under the
                        // comment when it has no reply yet. If that reply has no row in the adapter,
                        // the new reply is not stored or shown, but the count has already gone up.
                        run {
                            // Looks for the row of the last stored reply among the rows whose
                            // parent id matches. With no stored reply, the comment's own row is
                            // used; it is not a ChildItem, so the step below that clears the old
                            // last row does nothing.
                            val rvSubCommentPosition = if (subComment == null) parentPosition else commentAdapter.items.indexOfFirst { localItem ->
                                if (localItem is CommentListItem.ChildItem
                                    && localItem.parentComment.id == parentItem.parentid) {
                                    // subComment is known to be non-null here, since the null case
                                    // was taken by the condition above.
                                    localItem.childComment.id == subComment.id
                                } else {
                                    false
                                }
                            }
                            if (rvSubCommentPosition != -1) {
                                (commentAdapter.items[rvSubCommentPosition] as? CommentListItem.ChildItem)?.apply {
                                    // The previous last row gives up the expand control and its
                                    // last-child mark, which pass to the new row inserted below.
                                    isExpanded = ExpandActionType.NONE
                                    isLastChild = false
                                    commentAdapter.notifyItemChanged(
                                        rvSubCommentPosition,
                                        "update_child_control"
                                    )
                                }
                                parentItem.subComments.add(it)
                                // Example: with parentPosition 4 and the last reply at row 7, the
                                // count goes up by one, the comment row is redrawn, the new reply
                                // goes in at row 8, and the list scrolls to 9.
                                parentItem.subCommitSize = parentItem.subCommitSize + 1
                                commentAdapter.notifyItemChanged(
                                    parentPosition,
                                    "update_parent_control"
                                )
                                // The new row is created as the last child and with EXPAND_ALL,
                                // which matches the control state the previous last row just lost.
                                commentAdapter.add(
                                    rvSubCommentPosition + 1,
                                    CommentListItem.ChildItem(
                                        it,
                                        parentItem.comment,
                                        true,
                                        ExpandActionType.EXPAND_ALL
                                    )
                                )
                                //滚动到底部
                                recyclerViewSmoothScrollLiveData.postValue(rvSubCommentPosition+2)
                            }
                        }

                    }
                }
            }
            // On failure the busy flag is cleared here, since the success path above never ran.
            result.onFailure { throwable ->
                ExceptionHandler.handlerRetrofitExceptionTips(throwable, context)?.let {
                    toastTipsLiveData.postValue(false to it.errMsg)
                }
                hideLoading()
                isCommentLoading = false
            }
        }
    }

    /**
     * 发表子评论，回复指定的子评论
     * @param context 环境
     * @param content 内容
     * @param childItem 子评论
     * */
    fun addChildCommentByChild(
        context: Context,
        cid: String,
        id: String,
        content: String,
        childItem: CommentListItem.ChildItem,
        commentAdapter: CommentAdapter
    ) {
        // Shares the busy flag, so this reply is dropped if any other comment request is running.
        if (isCommentLoading) return
        isCommentLoading = true
        showLoading()
        viewModelScope.launch {
            val result = tattooShowRepository.docomment(cid, id, content)
            if (result.isSuccess) {
                val value = result.getOrNull()
                isCommentLoading = false
                hideLoading()
                value?.let {
                    // The counter goes up before the rows are searched, so it rises even if no
                    // matching row is found below.
                    val commentNums = commentNumsLiveData.value?.toIntOrNull() ?: 0
                    if (commentNums >= 0) {
                        commentNumsLiveData.postValue((commentNums + 1).toString())
                    }
                    //更新数据
                    val newChildItem = CommentListItem.ChildItem(
                        it, childItem.parentComment, true, ExpandActionType.EXPAND_ALL
                    )
                    // Finds the top-level row by the id of the replied-to row's parent. If that
                    // comment is no longer in the adapter, the reply is counted but neither stored
                    // nor shown.
                    val parentComment =
                        commentAdapter.items.firstOrNull { localItem ->
                            if (localItem is CommentListItem.ParentItem) {
                                localItem.parentid == newChildItem.parentComment.id
                            } else {
                                false
                            }
                        } as? CommentListItem.ParentItem
                    parentComment?.let { parent ->
                        //子item最后一个index
                        val rvSubCommentPosition = commentAdapter.items.indexOfLast { localItem ->
                            if (localItem is CommentListItem.ChildItem) {
                                localItem.parentComment.id == parent.parentid
                            } else {
                                false
                            }
                        }
                        // With no reply row shown for this comment (for example after folding them
                        // away), nothing is stored or inserted.
                        if (rvSubCommentPosition != -1) {
                            (commentAdapter.items[rvSubCommentPosition] as? CommentListItem.ChildItem)?.apply {
                                isExpanded = ExpandActionType.NONE
                                isLastChild = false
                                commentAdapter.notifyItemChanged(
                                    rvSubCommentPosition,
                                    "update_child_control"
                                )
                            }
                            // The reply is added to the stored list and the total, so a later
                            // expand includes it and compares counts against the new total.
                            parent.subComments.add(it)
                            parent.subCommitSize = parent.subCommitSize + 1
                            commentAdapter.notifyItemChanged(
                                commentAdapter.items.indexOf(parent),
                                "update_parent_control"
                            )
                            // Inserted right after the last reply row and marked as the new last
                            // child; the scroll target is the row after it.
                            commentAdapter.add(
                                rvSubCommentPosition + 1,
                                CommentListItem.ChildItem(
                                    it,
                                    parent.comment,
                                    true,
                                    ExpandActionType.EXPAND_ALL
                                )
                            )
                            //滚动到底部
                            recyclerViewSmoothScrollLiveData.postValue(rvSubCommentPosition+2)
                        }
                    }
                }
            }
            // Clears the busy flag on failure, since the success branch did not run.
            result.onFailure { throwable ->
                ExceptionHandler.handlerRetrofitExceptionTips(throwable, context)?.let {
                    toastTipsLiveData.postValue(false to it.errMsg)
                }
                hideLoading()
                isCommentLoading = false
            }
        }
    }

    /**
     * 删除父评论
     * */
    fun deleteParentComment(position: Int, parentItem: CommentListItem.ParentItem, context: Context, commentAdapter: CommentAdapter) {
       val comment = parentItem.comment
        // Delete is attempted only when the comment itself allows it; otherwise the call does
        // nothing.
        if (comment.isCommentAvailableDelete()) {
            deleteComment(
                comment.user_id,
                comment.id,
                context,
                true,
                comment.qid
            ) { isSuccess ->
                if (isSuccess) {
                    val subCommitSize = parentItem.subCommitSize
                    val parentid = comment.id
                    // Counts the reply rows shown under this comment, which can be fewer than
                    // subCommitSize when the replies are folded or only partly loaded.
                    val childCount = commentAdapter.items.count { childItem ->
                       childItem is CommentListItem.ChildItem && childItem.parentComment.id == parentid
                   }
                    var commentNums = commentNumsLiveData.value?.toIntOrNull() ?: 0
                    // Removes the comment and its reply total from the counter. Example: count 10
                    // and subCommitSize 3 gives 10 - 1 - 3 = 6. Nothing is posted when the count
                    // is already 0.
                    if (commentNums > 0) {
                        commentNums--
                        commentNumsLiveData.postValue((commentNums - subCommitSize).toString())
                    }
                    // The removed span starts at the comment row and runs over childCount rows,
                    // which relies on its reply rows directly following it. Example: position 4
                    // and two shown replies give the range 4..6.
                    val endIndex = position + childCount
                    commentAdapter.removeAtRange(position..endIndex)
                    Log.d(TAG,"删除父评论成功"+position + "-" + endIndex+"，子评论数："+subCommitSize)
                }
            }
        }
    }

    /**
     * 删除指定子评论
     * @param childPosition 子评论位置
     * @param childItem 子评论
     * @param commentAdapter 评论适配器
     * @param context 上下文
     * */
    fun deleteChildComment(
        childPosition: Int,
        childItem: CommentListItem.ChildItem,
        context: Context,
        commentAdapter: CommentAdapter
    ) {
        val comment = childItem.childComment
        val parentComment = childItem.parentComment
        // Taken before the request, because the row is removed from the adapter before this state
        // is handed on.
        val expanded = childItem.isExpanded
        if (comment.isCommentAvailableDelete()) {
            //要删除子评论
            deleteComment(
                comment.user_id,
                comment.id,
                context,
                false,
                comment.qid
            ) { isSuccess ->
                if (isSuccess) {
                    // Only one is subtracted, as replies to this reply are not tracked here.
                    var commentNums = commentNumsLiveData.value?.toIntOrNull() ?: 0
                    if (commentNums > 0) {
                        commentNums--
                        commentNumsLiveData.postValue((commentNums).toString())
                    }
                    val parentCommentId = parentComment.id
                    // Read before removal, while childPosition - 1 still points at the row above
                    // the deleted one.
                    val previousChild = commentAdapter.getItem(childPosition - 1)
                    commentAdapter.removeAt(childPosition)
                    if(previousChild is CommentListItem.ChildItem ) {
                        // The row above inherits the deleted row's expand control, so when the
                        // last reply is deleted the control moves up to the new last row.
                        previousChild.isExpanded=expanded
                        commentAdapter.notifyItemChanged(childPosition-1, "update_child_control")
                    }
                    val parentItem = commentAdapter.items.find {
                        it is CommentListItem.ParentItem && it.parentid == parentCommentId
                    } as? CommentListItem.ParentItem
                    parentItem?.let { parent ->
                        val pos = commentAdapter.items.indexOf(parent)
                        // Both the total and the stored list shrink, so paging and the all-loaded
                        // check in expandComment stay consistent with the server.
                        parent.subCommitSize = parent.subCommitSize -1
                        parent.subComments.remove(comment)
                        // With no replies left, the comment shows no control. If replies remain
                        // but none are shown any more, EXPAND_ALL is set on the comment row.
                        if (parent.subCommitSize == 0) {
                            parent.isExpanded = ExpandActionType.NONE
                        } else {
                            val childCount = commentAdapter.items.count { childItem ->
                                childItem is CommentListItem.ChildItem && childItem.parentComment.id == parentCommentId
                            }
                            if (childCount == 0) {
                                parent.isExpanded =ExpandActionType.EXPAND_ALL
                            }
                        }
                        commentAdapter.notifyItemChanged(
                            pos, "update_parent_control"
                        )
                    }
                    Log.d("评论列表", "删除子评论成功"+childPosition)
                }
            }
        }
    }

    /**
     * 收起当前一级评论下的所有子评论
     * @param childPosition 子评论在适配器中的位置
     * @param childItem 子评论列表项数据
     * @param context 上下文
     * @param commentAdapter 评论列表适配器
     * 逻辑：
     * 当前所有信息数据已收集在本地，开始本地收集逻辑
     * */
    fun putAwayAllChildComment(
        childPosition: Int,
        childItem: CommentListItem.ChildItem,
        context: Context,
        commentAdapter: CommentAdapter
    ) {
        // childPosition and context play no part; every reply row under the same top-level comment
        // is found by parent id.
        val parentId = childItem.parentComment.id
        val deleteItems = commentAdapter.items.filter {
            it is CommentListItem.ChildItem && it.parentComment.id == parentId
        }
        deleteItems.forEach {
            if (it is CommentListItem.ChildItem) {
                // Rows are removed one by one from a filtered copy, so the live item list is not
                // changed while it is being scanned.
                commentAdapter.remove(it)
            }
        }
        // The stored replies and the page in replayHashMap are kept, so expanding again can
        // rebuild the rows from memory plus the next page.
        val parentItem = commentAdapter.items.find {
            it is CommentListItem.ParentItem && it.parentid == parentId
        } as? CommentListItem.ParentItem
        parentItem?.let { parent ->
            if (parent.subCommitSize > 0) {
                // A comment with replies shows the collapsed control, which is also the state
                // addChildCommentByParent checks before reloading.
                parent.isExpanded = ExpandActionType.COLLAPSE
            } else {
                parent.isExpanded = ExpandActionType.NONE
            }
            val index = commentAdapter.items.indexOf(parent)
            commentAdapter.notifyItemChanged(
                index, "update_parent_control"
            )
        }
    }


    /**
     * 展开二级评论
     * @param parentPosition 父评论在适配器中的位置
     * @param parentItem 父评论
     * @param context 上下文
     * @param commentAdapter 评论适配器
     * */
    fun loadChildComment(
        parentPosition: Int,
        parentItem: CommentListItem.ParentItem,
        context: Context,
        commentAdapter: CommentAdapter
    ) {
        viewModelScope.launch {
            // isFirst is false, so this continues from the stored page and adds the next page to
            // the replies already held. The success callback is empty.
            expandComment(parentItem.parentid, false, parentItem, {}) { childItems ->
                // 先移除该父评论下已显示的子评论，再插入完整的子评论列表
                val oldChildren = commentAdapter.items.filter {
                    it is CommentListItem.ChildItem && it.parentComment.id == parentItem.parentid
                }
                // expandComment returns rows for all stored replies, so the shown rows are removed
                // before the whole list is inserted. Example: 3 shown and 2 new gives 5 rows after
                // the comment.
                oldChildren.forEach { commentAdapter.remove(it) }
                commentAdapter.notifyItemChanged(parentPosition, "update_parent_control")
                // Assumes the comment row is still at parentPosition when the response arrives.
                commentAdapter.addAll(parentPosition + 1, childItems)
            }
        }
    }

    /**
     * 加载子评论
     * @param parentPosition 父评论在适配器中的位置
     * @param parentItem 父评论
     * @param context 上下文
     * @param commentAdapter 评论适配器
     * */
    private suspend fun loadChildComment2(
        parentPosition: Int,
        parentItem: CommentListItem.ParentItem,
        context: Context,
        commentAdapter: CommentAdapter
    ) {
        val commentCount = parentItem.comment.commentCount
        // Runs only for a collapsed comment, which has no reply rows shown, so nothing is removed
        // before the insert.
        if (parentItem.isExpanded == ExpandActionType.COLLAPSE) {
            // isFirst is true, so paging restarts at page 0 and the stored replies are replaced by
            // the fresh list.
            expandComment(
                parentItem.parentid,
                true,
                parentItem,
                { isSuccess ->
                }
            ) {
                commentAdapter.notifyItemChanged(
                    parentPosition, "update_parent_control"
                )
                // Example: parentPosition 4 and 3 replies place rows at 5 to 7 and scroll to 8.
                commentAdapter.addAll(parentPosition + 1, it)
                //滚动到底部
                recyclerViewSmoothScrollLiveData.postValue(parentPosition+it.size+1)
            }
        }
    }

    fun handleCommentLikeClick(
        context: Context,
        tattooShowComment: TattooShowComment,
        likeAnimation: LottieAnimationView,
        likeStartFrame: Int,
        likeEndFrame: Int,
        unlikeStartFrame: Int,
        unlikeEndFrame: Int
    ) {
        // The view and frame numbers are passed through, so the animation runs in this view
        // model's scope and stops if the scope is cancelled.
        viewModelScope.launch {
            Log.d("TAGGAGG","handleCommentLikeClick")
            val animationFrames = LikeAnimationFrames(
                likeStartFrame,
                likeEndFrame,
                unlikeStartFrame,
                unlikeEndFrame
            )
            likeCount2(context, tattooShowComment, likeAnimation, animationFrames)
        }
    }

    /**
     * Edits the comment object in place, so any row holding the same object shows the new state
     * when redrawn.
     */
    private fun updateLikeLocalTattooComment(
        tattooShowComment: TattooShowComment,
        isLiked: Boolean,
        count: Int
    ) {
        tattooShowComment.like = isLiked
        tattooShowComment.like_count = count.toString()
    }

    suspend fun playLikeAnimation(
        animationView: LottieAnimationView, frames: LikeAnimationFrames, isLike: Boolean
    ) {
        // Picks the like or the unlike frame range from LikeAnimationFrames.
        val (start, end) = if (isLike) {
            frames.likeStart to frames.likeEnd
        } else frames.unlikeStart to frames.unlikeEnd
        // Suspends until playFrameAnimation reports the end of the animation.
        suspendCancellableCoroutine<Unit> { continuation ->
            animationView.playFrameAnimation(start, end) {
                // The isActive check stops the end callback from resuming a continuation that was
                // already cancelled.
                if (continuation.isActive) continuation.resume(Unit)
            }
            // If the coroutine is cancelled mid-animation, the animation is stopped.
            continuation.invokeOnCancellation { animationView.cancelAnimation() }
        }
    }

    /**
     * One state for the whole view model, so while one comment's like is in flight, taps on any
     * other comment's like are ignored too.
     */
    private val _likeState = MutableStateFlow<LikeState>(LikeState.Idle)
    val likeState: StateFlow<LikeState> = _likeState.asStateFlow()

    private suspend fun likeCount2(
        context: Context,
        tattooShowComment: TattooShowComment,
        likeAnimation: LottieAnimationView,
        animationFrames: LikeAnimationFrames
    ) {
        // Only Loading and AnimationPlaying block a tap; Idle, Success and Error let the next tap
        // through.
        if (_likeState.value is LikeState.Loading || _likeState.value is LikeState.AnimationPlaying) {
            return
        }

        _likeState.value = LikeState.Loading
        val isLiked = tattooShowComment.like
        // An unparsable count is read as 0, so a tap gives 1 for a like and -1 for an unlike.
        val currentCount = tattooShowComment.like_count.toIntOrNull() ?: 0
        // Example: liked with count "12" gives newCount 11 and an unlike.
        val newCount = if (isLiked) currentCount - 1 else currentCount + 1

        try {
            // Optimistic update: the comment shows its new state before the server replies.
            updateLikeLocalTattooComment(
                tattooShowComment,
                isLiked = !isLiked,
                newCount
            )
            _likeState.value = LikeState.AnimationPlaying(!isLiked, newCount)
            // The request is sent only after the animation finishes, so the state stays
            // AnimationPlaying and taps are blocked until then.
            playLikeAnimation(
                animationView = likeAnimation,
                frames = animationFrames,
                isLike = !isLiked
            )
            // Sends the new value, not a toggle, so the server gets the state the user now sees.
            tattooShowRepository.likeComment(tattooShowComment.id, !isLiked).onSuccess {
                _likeState.value = LikeState.Success(!isLiked, newCount)
            }.onFailure { throwable ->
                updateLikeLocalTattooComment(
                    tattooShowComment,
                    isLiked,
                    currentCount
                )
                // Error carries the message and the state to fall back to; "Unknown error" is used
                // when the handler gives no message.
                _likeState.value = LikeState.Error(
                    ExceptionHandler.handlerRetrofitExceptionTips(throwable, context)?.errMsg
                        ?: "Unknown error",
                    LikeState.Success(isLiked, currentCount)
                )
                // Plays the opposite frame range so the icon returns to its old state.
                playLikeAnimation(
                    animationView = likeAnimation,
                    frames = animationFrames,
                    isLike = isLiked
                )
            }
        } catch (e: Exception) {
            // Covers exceptions thrown by the animation or the request: the comment is restored
            // and the reverse animation played, as in the failure branch.
            updateLikeLocalTattooComment(tattooShowComment, isLiked, currentCount)
            _likeState.value = LikeState.Error(
                e.message ?: "Unknown error",
                LikeState.Success(isLiked, currentCount)
            )
            playLikeAnimation(
                animationView = likeAnimation,
                frames = animationFrames,
                isLike = isLiked
            )
        }
    }

}
