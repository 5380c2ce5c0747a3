/*
 * Drives a two-level comment list in a RecyclerView. Parent comments and their replies are
 * CommentListItem subtypes mapped to two view types, each with its own data-binding layout and
 * view holder. Taps for reply, like, delete, loading replies and collapsing replies are routed to
 * a TattooCommentViewModel, which must be handed in through setCommentViewModel; the adapter
 * passes itself along with the item and position. Like taps also start a coroutine that collects
 * the model's like state and asks for partial rebinds with string payloads. The payload onBind
 * overloads handle those rebinds by touching only the like count or the expand controls.
 */
package com.evvetor.module_tattoo_show.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.evvetor.module_tattoo_show.BR
import com.evvetor.module_tattoo_show.R
import com.evvetor.module_tattoo_show.bean.CommentListItem
import com.evvetor.module_tattoo_show.bean.ExpandActionType
import com.evvetor.module_tattoo_show.custom_view.MyEditorPop
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutCommentChildBinding
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutCommentParentBinding
import com.evvetor.module_tattoo_show.model.TattooCommentViewModel
import com.dorrilix.framework.dialog.MessageDialog
import com.dorrilix.framework.ext.showWarnToast
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.lib_common.bean.LikeState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * lifecycleOwner supplies the coroutine scope for the reply and like handlers, so work started
 * from a tap is cancelled when that owner's scope ends.
 */
class CommentAdapter(private val lifecycleOwner: LifecycleOwner) : BaseMultiItemAdapter<CommentListItem>() {
    /**
     * getItemViewType returns these view-type keys, and each addItemType call in init registers a
     * binder under one of them.
     */
    companion object {
        const val TYPE_PARENT = 1
        const val TYPE_CHILD = 2
    }

    /**
     * Stays null until setCommentViewModel is called; every use goes through a safe call, so until
     * then taps past the login check reach no model.
     */
    private var commentViewModel : TattooCommentViewModel? = null

    /**
     * Bind shows a liked row at LIKE_END_FRAME and an unliked one at LIKE_START_FRAME; the like
     * handler passes all four bounds to the view model.
     */
    private var LIKE_START_FRAME = 0
    private val LIKE_END_FRAME = 31
    private val UNLIKE_START_FRAME = 31
    private val UNLIKE_END_FRAME = 59
    /**
     * Holds the Job of the coroutine collecting like state for the most recent like tap, whether
     * on a parent or a child row. Each new like tap cancels it, so a new collector always replaces
     * the previous one.
     */
    private var likeCollectJob: Job? = null
    init {
        // 1. 配置评论输入按钮点击监听器
        addOnItemChildClickListener(
            com.evvetor.module_tattoo_show.R.id.iv_comment
        ) { _, _, position ->
                (context as? FragmentActivity)?.let { fragmentActivity ->
                    val isLogin = UserARouterManager.isLogin(fragmentActivity, false)
                    // isLogin is called with false as its second argument; when it reports not
                    // logged in, the else branch only shows a toast.
                    if (isLogin) {
                        lifecycleOwner.lifecycleScope.launch {
                            // getItem can return null if the list changed between the tap and this
                            // coroutine running, in which case nothing happens.
                            val item = getItem(position) ?: return@launch

                            when (item) {
                                is CommentListItem.ParentItem -> {
                                    val parentComment = item.comment
                                    val hint = ""
                                    // Input shorter than one character is dropped. The parent's
                                    // id, the tattoo id, the text, the item and its position are
                                    // passed to the view model together with this adapter.
                                    showInputMsgDialog(hint) { content ->
                                        if (content.length > 0) {
                                            // If the view model or its tattoo_id value is null,
                                            // the reply is silently discarded.
                                            commentViewModel?.tattoo_id?.value?.let { tattooId ->
                                                commentViewModel?.addChildCommentByParent(
                                                    context,
                                                    parentComment.id,
                                                    tattooId,
                                                    content,
                                                    item,
                                                    position,
                                                    this@CommentAdapter
                                                )
                                            }
                                        }
                                    }
                                }

                                is CommentListItem.ChildItem -> {
                                    val childComment = item.childComment
                                    val hint = ""
                                    // A reply to a child row sends the child's own id rather than
                                    // its parent's, and unlike the parent branch it passes no
                                    // position.
                                    showInputMsgDialog(hint) { content ->
                                        if (content.length > 0) {
                                            commentViewModel?.tattoo_id?.value?.let { tattooId ->
                                                commentViewModel?.addChildCommentByChild(
                                                    context,
                                                    childComment.id,
                                                    tattooId,
                                                    content,
                                                    item,
                                                    this@CommentAdapter
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Shown whenever the login check fails; the reply dialog is never opened
                        // in that case.
                        context.showWarnToast(com.dorrilix.lib_base_res.R.string.user_please_log_in_first)
                    }

                }

            }

        // 2. 配置点赞区域区域点击监听器
        addOnItemChildClickListener(
            R.id.tv_like_count
        ) { adapter, view, position ->
            (context as? FragmentActivity)?.let { fragmentActivity ->
                val isLogin = UserARouterManager.isLogin(fragmentActivity, false)
                if (isLogin) {
                    lifecycleOwner.lifecycleScope.launch {
                        // findViewById searches the clicked view and its descendants for the
                        // Lottie view that plays the like animation.
                        val lottieView =
                        view.findViewById<LottieAnimationView>(R.id.iv_praise)
                            val item = getItem(position) ?: return@launch
                            // While an earlier like still runs, the view model drops this click;
                            // the earlier collector is kept and none is started.
                            val likeBusy = commentViewModel?.likeState?.value
                                .let { it is LikeState.Loading || it is LikeState.AnimationPlaying }
                            // likeState.value is read once; a null view model or flow yields null,
                            // which matches neither busy state and so lets the click through.
                            if (likeBusy) return@launch

                            when (item) {
                                is CommentListItem.ParentItem -> {
                                    val comment = item.comment


                                    // The view model receives the comment, the Lottie view and the
                                    // frame bounds for both the like and the unlike segments.
                                    commentViewModel?.handleCommentLikeClick(
                                        context,
                                        comment,
                                        lottieView,
                                        LIKE_START_FRAME,
                                        LIKE_END_FRAME,
                                        UNLIKE_START_FRAME,
                                        UNLIKE_END_FRAME
                                    )

                                    // 点赞逻辑状态流，用于同步UI
                                    commentViewModel?.let {
                                        // collect suspends this coroutine until a later like click
                                        // cancels it or lifecycleOwner's scope is cancelled, so
                                        // code placed after this block runs only then. Each state
                                        // refreshes the row at the position captured when the tap
                                        // happened.
                                        likeCollectJob?.cancel()
                                        // coroutineContext[Job] is the Job of this launch
                                        // coroutine, and it must be stored before collect because
                                        // collect does not return while it keeps running.
                                        likeCollectJob = coroutineContext[Job]
                                        it.likeState?.collect {
                                                // AnimationPlaying, Success and Error all rebind the
                                                // parent row with the same payload, so the count and
                                                // selected state are redrawn from whatever the
                                                // comment holds at that moment.
                                                when (it) {
                                                    is LikeState.Loading -> {
                                                    }

                                                    is LikeState.AnimationPlaying -> {
                                                        // 处理中，局部刷新父评论点赞数
                                                        adapter.notifyItemChanged(
                                                            position,
                                                            "update_parent_like_count"
                                                        )
                                                    }

                                                    is LikeState.Success -> {

                                                        // 局部刷新父评论点赞状态
                                                        adapter.notifyItemChanged(
                                                            position,
                                                            "update_parent_like_count"
                                                        )
                                                    }

                                                    is LikeState.Error -> {
                                                        adapter.notifyItemChanged(
                                                            position,
                                                            "update_parent_like_count"
                                                        )
                                                        // An error also shows the state's message, after the
                                                        // row has been redrawn.
                                                        context.showWarnToast(it.message)
                                                    }

                                                    else -> {
                                                    }
                                                }
                                        }
                                    }

                                }

                                is CommentListItem.ChildItem -> {
                                    val childComment = item.childComment
                                    // The child branch mirrors the parent one but collects without
                                    // the let wrapper and rebinds using the child payload key.
                                    commentViewModel?.handleCommentLikeClick(
                                        context,
                                        childComment,
                                        lottieView,
                                        LIKE_START_FRAME,
                                        LIKE_END_FRAME,
                                        UNLIKE_START_FRAME,
                                        UNLIKE_END_FRAME
                                    )


                                    // As with the parent row, collect suspends this coroutine until
                                    // a later like click cancels it or lifecycleOwner's scope ends.
                                    likeCollectJob?.cancel()
                                    likeCollectJob = coroutineContext[Job]
                                    commentViewModel?.likeState?.collect {
                                        // Each state goes to the row position captured at tap
                                        // time, with the payload that the TYPE_CHILD payload
                                        // onBind recognises.
                                        when (it) {
                                            is LikeState.Loading -> {
                                            }

                                            is LikeState.AnimationPlaying -> {
                                                // 处理中，局部刷新子评论点赞数
                                                adapter.notifyItemChanged(
                                                    position,
                                                    "update_child_like_count"
                                                )
                                            }

                                            is LikeState.Success -> {

                                                // 局部刷新子评论点赞状态
                                                adapter.notifyItemChanged(
                                                    position,
                                                    "update_child_like_count"
                                                )
                                            }

                                            is LikeState.Error -> {
                                                adapter.notifyItemChanged(
                                                    position,
                                                    "update_child_like_count"
                                                )
                                                context.showWarnToast(it.message)
                                            }

                                            else -> {
                                            }
                                        }
                                    }
                                }
                            }

                        }


                }else{
                    // The like handler ends here for logged-out users, so no collector is started
                    // and likeCollectJob is left unchanged.
                    context.showWarnToast(com.dorrilix.lib_base_res.R.string.user_please_log_in_first)
                }
            }

        }

        //删除按钮
        addOnItemChildClickListener(
            R.id.iv_delete
        ) { _, _, position ->

            MessageDialog.Builder(context as FragmentActivity).setMessage(
                context.getString(com.dorrilix.lib_base_res.R.string.user_do_you_confirm_delete_this_comment)
            ).setCancelable(false).setCanceledOnTouchOutside(false)
                .setConfirmTextBold(true)
                .setConfirmTxtColor(com.dorrilix.framework.R.color.color_main_theme)
                .setCancelTextColor(com.dorrilix.framework.R.color.color_main_theme_highlight_text)
                .setCancel(com.dorrilix.lib_base_res.R.string.common_cancel)
                .setConfirm(com.dorrilix.lib_base_res.R.string.user_confirm).setonConfirmListener {
                    it?.dismiss()
                    // The item is read again when the user confirms rather than when the dialog
                    // opened; if the position no longer holds an item, nothing is deleted.
                    getItem(position)?.let {
                        when (it) {
                            is CommentListItem.ParentItem -> {
                                // Parent and child deletions go to separate view model methods,
                                // each given the position, the item and this adapter.
                                commentViewModel?.deleteParentComment(
                                    position,
                                    it,
                                    context,
                                    this@CommentAdapter
                                )
                            }

                            is CommentListItem.ChildItem -> {
                                commentViewModel?.deleteChildComment(
                                    position,
                                    it,
                                    context,
                                    this@CommentAdapter
                                )
                            }
                        }

                    }
                }.setonCancelListener {
                    // Cancel only closes the dialog.
                    it?.dismiss()
                }.create().show()



        }

        //重新加载子评论
        addOnItemChildClickListener(R.id.ll_control) { _, _, position ->

            getItem(position)?.let {
                // ll_control sits in the parent layout, so only a ParentItem tap asks the view
                // model to load its replies.
                if (it is CommentListItem.ParentItem) {

                    commentViewModel?.loadChildComment(
                        position,
                        it,
                        context,
                        this@CommentAdapter
                    )

                }
            }

        }

        //收起所有已展开的子评论
        addOnItemChildClickListener(R.id.cl_tool_all_expand) { _, _, position ->
            getItem(position)?.let {
                // cl_tool_all_expand is in the child layout and is shown only on rows bound as
                // fully expanded, so only a ChildItem is passed on to collapse the replies.
                if (it is CommentListItem.ChildItem) {

                    commentViewModel?.putAwayAllChildComment(
                        position,
                        it,
                        context,
                        this@CommentAdapter
                    )

                }
            }
        }


        // 3. 注册列表项类型映射（核心逻辑）
        addItemType(
            TYPE_PARENT,
            object : OnMultiItemAdapterListener<CommentListItem, CommentParentViewHolder> {

                // This overload handles partial rebinds. Only payloads[0] is compared against the
                // string keys; any other first payload leaves the holder as it is.
                override fun onBind(holder: CommentParentViewHolder, position: Int, item: CommentListItem?, payloads: List<Any>){
                    if (payloads.isNotEmpty()) {
                        if (payloads[0] == "update_parent_like_count") {
                            if (item != null && item is CommentListItem.ParentItem) {
                                val comment = item.comment
                                holder.binding.apply {
                                    // The like count is bound as a string, and tv_like_count's
                                    // selected state mirrors whether the comment is liked.
                                    setVariable(BR.likeCount, comment.like_count.toString())
                                    holder.binding.tvLikeCount.setSelected(comment.like)
                                    setVariable(BR.context, this@CommentAdapter.context)
                                }
                            }
                        }
                        // Redraws just the reply control from item.subCommitSize. For example,
                        // COLLAPSE with 3 replies shows the row with "%@" in the resource text
                        // replaced by "3", while 0 replies or any other expand state hides it.
                        if (payloads[0] == "update_parent_control") {
                            if (item != null && item is CommentListItem.ParentItem) {
                                val comment = item.comment
                                val isExpanded = item.isExpanded
                                val subCommitSize = item.subCommitSize
                                holder.binding.apply {
                                    if (isExpanded == ExpandActionType.COLLAPSE&& subCommitSize != 0) {
                                        llControl.visibility = View.VISIBLE
                                        // runCatching covers the resource lookup and text
                                        // assignment, so a failure there leaves the previous text
                                        // without breaking the bind.
                                        kotlin.runCatching {
                                            val content =
                                                context?.resources?.getString(com.dorrilix.lib_base_res.R.string.comment_replay_tips_01)
                                                    ?.replace(
                                                        "%@",
                                                        subCommitSize.toString(),
                                                        false
                                                    )
                                            tvControlNum.text = content
                                        }
                                    } else {
                                        llControl.visibility = View.GONE
                                    }

                                }
                            }
                        }
                    }

                }

                // The full bind sets every binding variable of the parent row and resets all of
                // its visibility flags, since a recycled holder may still carry another comment's
                // state.
                override fun onBind(
                    holder: CommentParentViewHolder,
                    position: Int,
                    item: CommentListItem?
                ) {
                    // 绑定父评论数据
                    if (item != null && item is CommentListItem.ParentItem) {
                        val comment = item.comment

                        holder.binding.apply {
                            setVariable(BR.commentContent, comment.content)
                            setVariable(BR.commentNickname, comment.nickname)
                            setVariable(BR.commentAvatar, comment.avatar)
                            setVariable(BR.commentCreateTime, comment.createtime)
                            setVariable(BR.likeCount, comment.like_count.toString())
                            setVariable(BR.context, this@CommentAdapter.context)
                            // Setting the animation and then a fixed frame shows the like icon's
                            // resting state without playing anything. A liked comment sits on
                            // frame 31 and an unliked one on frame 0.
                            holder.binding.ivPraise.setAnimation("like.json")

                            if (comment.like) {
                                holder.binding.ivPraise.setFrame(LIKE_END_FRAME)
                            } else {
                                holder.binding.ivPraise.setFrame(LIKE_START_FRAME)
                            }

                            // The divider above the row is hidden only for the row at adapter
                            // position 0.
                            if(position == 0) {
                                lineParent.setVisibility(View.GONE)
                            } else  {
                                lineParent.setVisibility(View.VISIBLE)
                            }

                            // 立即执行绑定
                            holder.binding.executePendingBindings()
                            val isExpanded = item.isExpanded
                            // The full bind takes the reply count from comment.commentCount,
                            // whereas the control payload uses item.subCommitSize.
                            val subCommitSize = comment.commentCount

                            holder.binding.tvLikeCount.setSelected(comment.like)

                                // The reply control is shown only while the parent is collapsed
                                // and has at least one reply; for example, with commentCount 0 it
                                // stays hidden even when collapsed.
                                if (isExpanded == ExpandActionType.COLLAPSE&& subCommitSize != 0) {
                                    llControl.visibility = View.VISIBLE
                                    kotlin.runCatching {
                                        val content =
                                            context?.resources?.getString(com.dorrilix.lib_base_res.R.string.comment_replay_tips_01)
                                                ?.replace(
                                                    "%@",
                                                    subCommitSize.toString(),
                                                    false
                                                )
                                        tvControlNum.text = content
                                    }

                                } else {
                                    llControl.visibility = View.GONE
                                }

                            // The delete icon is shown only when isCommentAvailableDelete returns
                            // true for the comment.
                            val isAvailableDelete = item.comment.isCommentAvailableDelete()

                            if(isAvailableDelete){
                                ivDelete.visibility = View.VISIBLE
                            }else{
                                ivDelete.visibility = View.GONE
                            }
                        }
                    }
                }

                // 创建ViewHolder
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): CommentParentViewHolder {
                    // Inflated with attachToParent false, because RecyclerView attaches the row
                    // itself.
                    val binding = ModuleTattooShowLayoutCommentParentBinding.inflate(
                        LayoutInflater.from(context), parent, false
                    )
                    return CommentParentViewHolder(binding)
                }
            }
        )

        // 4. 注册子评论类型
        addItemType(
            TYPE_CHILD,
            object : OnMultiItemAdapterListener<CommentListItem, CommentChildViewHolder> {

                // 局部刷新子评论数据
                override fun onBind(holder: CommentChildViewHolder, position: Int, item: CommentListItem?, payloads: List<Any>) {
                    // Partial rebinds for child rows: one key refreshes the like count and
                    // selection, the other redraws the collapse-all control.
                    if (payloads.isNotEmpty()) {
                        if (payloads[0] == "update_child_like_count") {
                            if (item != null && item is CommentListItem.ChildItem) {
                                val comment = item.childComment
                                holder.binding.apply {
                                    setVariable(BR.context, this@CommentAdapter.context)
                                    holder.binding.tvLikeCount.setSelected(comment.like)
                                    setVariable(BR.likeCount, comment.like_count.toString())
                                }
                            }
                        }
                        if (payloads[0] == "update_child_control") {
                            if (item != null && item is CommentListItem.ChildItem) {
                                holder.binding.apply {
                                    val isExpand = item.isExpanded
                                    // The collapse-all control is hidden first and shown again
                                    // only for EXPAND_ALL. Unlike the full bind, this path does
                                    // not check isLastChild.
                                    clToolAllExpand.visibility = View.GONE
                                    if(isExpand== com.evvetor.module_tattoo_show.bean.ExpandActionType.EXPAND_ALL){
                                        clToolAllExpand.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }
                    }

                }

                // The full child bind resets the like frame, the reply target and the delete and
                // collapse-all visibility, so nothing is left over from a recycled row.
                override fun onBind(
                    holder: CommentChildViewHolder,
                    position: Int,
                    item: CommentListItem?
                ) {
                    // 绑定子评论数据
                    if (item != null && item is CommentListItem.ChildItem) {
                        val comment = item.childComment


                        holder.binding.apply {
                            setVariable(BR.commentContent, comment.content)
                            setVariable(BR.commentNickname, comment.nickname)
                            setVariable(BR.commentAvatar, comment.avatar)
                            setVariable(BR.commentCreateTime, comment.createtime)
                            setVariable(BR.likeCount, comment.like_count.toString())
                            setVariable(BR.context, this@CommentAdapter.context)
                            // The Lottie view is looked up through itemView here rather than
                            // through the binding field the parent bind uses.
                            val ivPraiseView = holder.itemView.findViewById<LottieAnimationView>(R.id.iv_praise)
                            ivPraiseView.setAnimation("like.json")

                            if (comment.like) {
                                ivPraiseView.setFrame(LIKE_END_FRAME)
                            } else {
                                ivPraiseView.setFrame(LIKE_START_FRAME)
                            }

                            holder.binding.tvLikeCount.setSelected(comment.like)


                            // The collapse-all control appears only on the last child of a fully
                            // expanded parent. For example, with three replies under EXPAND_ALL,
                            // only the third one shows it.
                            clToolAllExpand.visibility = View.GONE
                            if(item.isLastChild){
                                if(item.isExpanded == com.evvetor.module_tattoo_show.bean.ExpandActionType.EXPAND_ALL){
                                    clToolAllExpand.visibility = View.VISIBLE
                                }

                            }

                            // A non-null source means the reply answers another comment, so that
                            // comment's nickname and avatar are bound and the reply-user row is
                            // shown.
                            val sourceData = comment.source

                            if (sourceData != null) {
                                setVariable(BR.replayNickname, sourceData.nickname)
                                setVariable(BR.replayAvatar, sourceData.avatar)
                                llReplyUser.visibility = View.VISIBLE
                            } else {
                                llReplyUser.visibility = View.GONE
                            }

                            val isAvailableDelete = comment.isCommentAvailableDelete()

                            if(isAvailableDelete){
                                ivDelete.visibility = View.VISIBLE
                            }else{
                                ivDelete.visibility = View.GONE
                            }

                            // 立即执行绑定
                            holder.binding.executePendingBindings()
                        }

                    }
                }

                // 创建ViewHolder
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): CommentChildViewHolder {
                    val binding = ModuleTattooShowLayoutCommentChildBinding.inflate(
                        LayoutInflater.from(context), parent, false
                    )
                    return CommentChildViewHolder(binding)
                }
            })
    }


    /**
     * The editor is given the module's comment-input prompt string and a callback that forwards
     * the entered text to call.
     */
    private fun showInputMsgDialog(hint: String, call: ( String) -> Unit) {
        MyEditorPop.Builder(
            context,
            context.resources.getString(com.dorrilix.lib_base_res.R.string.module_tattoo_show_comment_input),
            { it ->
                call(it)
            },
        ).build()
            .show()

    }

    /**
     * Must be called before user actions can reach the model; the adapter does not create one
     * itself.
     */
    fun setCommentViewModel(commentViewModel: TattooCommentViewModel) {
        this.commentViewModel = commentViewModel
    }

    // 根据数据项类型返回对应的布局类型（1=父评论，2=子评论）
    override fun getItemViewType(position: Int, list: List<CommentListItem>): Int {
        // Maps ParentItem to 1 and ChildItem to 2. A position with no item falls back to
        // TYPE_PARENT.
        return getItem(position)?.let { item ->
            when (item) {
                is CommentListItem.ParentItem -> TYPE_PARENT
                is CommentListItem.ChildItem -> TYPE_CHILD
            }
        } ?: TYPE_PARENT
    }

    /**
     * Exposes the binding so the binders can set variables and reach views such as llControl and
     * ivDelete.
     */
    class CommentParentViewHolder(val binding: ModuleTattooShowLayoutCommentParentBinding) :
        RecyclerView.ViewHolder(binding.root)

    class CommentChildViewHolder(val binding: ModuleTattooShowLayoutCommentChildBinding) :
        RecyclerView.ViewHolder(binding.root)
    /**
     * A new top-level comment is inserted at index 0, and 0 is posted to the view model's scroll
     * LiveData so that an observer can scroll the list to it. postValue delivers the value on the
     * main thread.
     */
    fun addParentComment(it: CommentListItem) {
        add(0, it)
        commentViewModel?.recyclerViewSmoothScrollLiveData?.postValue(0)
    }
}
