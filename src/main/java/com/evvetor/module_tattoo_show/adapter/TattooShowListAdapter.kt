/*
 * Shows a list of tattoo posts in a RecyclerView, with one data-binding layout for each
 * image-count type, and turns taps on parts of each row into like, favorite, follow, delete,
 * detail-page and profile actions. The init block sets everything up. It forwards the view model's
 * loading state to loadingCall, registers a listener per item type that inflates its binding by
 * reflection, and adds the child click listeners. Like and favorite taps call into TattooViewModel
 * and then collect its state flow. Each state redraws the row with a string payload, and each
 * success is broadcast through ModuleTattooShowServiceProvider. Payload binds refresh only part of
 * a row, and updateTattooFind and commentNotifyTattooDetailCommentNumberUpdate push changes from
 * outside back into rows the same way.
 */
package com.evvetor.module_tattoo_show.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.evvetor.module_tattoo_show.BR
import com.evvetor.module_tattoo_show.R
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeed010Binding
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeed01Binding
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeed02Binding
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeed03Binding
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeed04Binding
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeed05Binding
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeed06Binding
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeed07Binding
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeed08Binding
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeed09Binding
import com.evvetor.module_tattoo_show.model.TattooViewModel
import com.evvetor.module_tattoo_show.ui.TattooTrendDetailsActivity
import com.dorrilix.framework.dialog.MessageDialog
import com.dorrilix.framework.ext.showWarnToast
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.lib_common.bean.LikeState
import com.dorrilix.lib_common.bean.TattooFind
import com.dorrilix.lib_common.bean.TattooFlowBusBean
import com.dorrilix.lib_common.bean.TattooShoEnter
import com.dorrilix.lib_common.bean.TattooUpdateType
import com.dorrilix.lib_common.provider.ModuleMineServiceProvider
import com.dorrilix.lib_common.provider.ModuleTattooShowServiceProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Every path that uses model casts it to TattooViewModel with as?, so with any other ViewModel the
 * loading, like, favorite, follow and delete actions do nothing. tattooShowEnter tells which
 * screen owns the list: it decides whether detail and profile taps navigate, and it is attached to
 * every broadcast update.
 */
class TattooShowListAdapter constructor(
    private val lifecycleOwner: LifecycleOwner, // for lifecycle management
    val model: ViewModel, // For handling business logic
    val tattooShowEnter: TattooShoEnter,
    loadingCall: (Boolean) -> Unit,
    private val deleteTattooCall: ((Boolean) -> Unit)? = null // For notifying about tattoo deletion
) : BaseMultiItemAdapter<TattooFind>() {

    /**
     * Both icon animators are clamped to LIKE_START_FRAME..LIKE_END_FRAME (0..31) when the post is
     * liked or favorited, and to UNLIKE_START_FRAME..UNLIKE_END_FRAME (31..59) when not. The frame
     * is then set to the end of that segment, so a bound row shows the settled icon without
     * playing.
     */
    var LIKE_START_FRAME = 0
    private val TAG = "TattooTrendAdapter"
    /**
     * Job of the coroutine that is collecting likeState for the newest accepted like tap. It is
     * kept so the next accepted tap can cancel it before starting its own collector.
     */
    private var likeCollectJob: Job? = null
    /**
     * Same role as likeCollectJob, for favoriteState and the favorite tap.
     */
    private var favoriteCollectJob: Job? = null
    val LIKE_END_FRAME = 31
    /**
     * The unliked segment starts on the frame where the liked segment ends, so the two ranges
     * share frame 31.
     */
    val UNLIKE_START_FRAME = 31
    val UNLIKE_END_FRAME = 59


    /**
     * View-type ids. getItemViewType returns them, and init uses them as keys when it registers
     * layouts. Each id returned must have an entry in the itemTypes map, since only those ids get
     * a create and bind listener.
     */
    companion object {
        const val TYPE_SINGLE_IMAGE = 1 // 适用于1张图片的item
        const val TYPE_DOUBLE_IMAGE = 2
        const val TYPE_THREE_IMAGE = 3
        const val TYPE_FOUR_IMAGE = 4
        const val TYPE_FIVE_IMAGE = 5
        const val TYPE_SIX_IMAGE = 6
        const val TYPE_SEVEN_IMAGE = 7
        const val TYPE_EIGHT_IMAGE = 8
        const val TYPE_NINE_IMAGE = 9
        const val TYPE_MORE_THAN_FOUR_IMAGE = 10 // 适用于4张及以上图片的item
    }

    /**
     * Runs once per adapter. The loading observer is tied to lifecycleOwner, so loadingCall is
     * only called while that owner is active.
     */
    init {
        // Observe loading state from the ViewModel
        (model as? TattooViewModel)?.isLoading?.observe(lifecycleOwner) { isLoading ->
            loadingCall(isLoading)
        }

        // Define item types and their corresponding binding classes
        val itemTypes = mapOf(
            TYPE_SINGLE_IMAGE to ModuleTattooShowLayoutSocialFeed01Binding::class.java,
            TYPE_DOUBLE_IMAGE to ModuleTattooShowLayoutSocialFeed02Binding::class.java,
            TYPE_THREE_IMAGE to ModuleTattooShowLayoutSocialFeed03Binding::class.java,
            TYPE_FOUR_IMAGE to ModuleTattooShowLayoutSocialFeed04Binding::class.java,
            TYPE_FIVE_IMAGE to ModuleTattooShowLayoutSocialFeed05Binding::class.java,
            TYPE_SIX_IMAGE to ModuleTattooShowLayoutSocialFeed06Binding::class.java,
            TYPE_SEVEN_IMAGE to ModuleTattooShowLayoutSocialFeed07Binding::class.java,
            TYPE_EIGHT_IMAGE to ModuleTattooShowLayoutSocialFeed08Binding::class.java,
            TYPE_NINE_IMAGE to ModuleTattooShowLayoutSocialFeed09Binding::class.java,
            TYPE_MORE_THAN_FOUR_IMAGE to ModuleTattooShowLayoutSocialFeed010Binding::class.java
        )
        // Registers one listener per map entry. The listeners differ only in the binding class
        // captured from the entry. A new layout type therefore needs a constant, a map entry and a
        // branch in getItemViewType.
        itemTypes.forEach { (type, bindingClass) ->
            addItemType(type, object : OnMultiItemAdapterListener<TattooFind, GenericViewHolder> {
                // Creates the holder for one view type. The layout comes from the generated
                // binding class captured for this entry, not from a layout id.
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): GenericViewHolder {
                    // Looks up the static generated inflate(LayoutInflater, ViewGroup, boolean).
                    // Boolean::class.java is the primitive boolean class, which is what matches
                    // that signature. A binding class without this method makes getMethod throw
                    // NoSuchMethodException when the first row of that type is created.
                    val method = bindingClass.getMethod(
                        "inflate",
                        LayoutInflater::class.java,
                        ViewGroup::class.java,
                        Boolean::class.java
                    )
                    // invoke takes null as the target because inflate is static. Passing false for
                    // attachToParent leaves attaching the view to RecyclerView. The result is
                    // typed Any, and GenericViewHolder casts it to ViewDataBinding to get the root
                    // view.
                    return GenericViewHolder(
                        method.invoke(
                            null,
                            LayoutInflater.from(context),
                            parent,
                            false
                        )
                    )
                }

                // Full bind for a new or recycled row. It sets every binding variable, then
                // reloads both Lottie animations and parks them on the frame that matches the
                // item's like and favorite state. A null item or a binding that is not a
                // ViewDataBinding leaves the row as it was.
                override fun onBind(
                    holder: GenericViewHolder,
                    position: Int,
                    item: TattooFind?
                ) {
                    // Handle data binding for the specific item type
                    val binding = holder.binding
                    if (binding is ViewDataBinding) {
                        // Bind data to the binding instance
                        item?.let {
                            binding.setVariable(BR.isShowFollow, it.isShowFollow)
                            binding.setVariable(BR.tattooBean, it.tattooShow)
                            binding.setVariable(BR.isShowDelete, it.isShowDelete)
                            binding.setVariable(BR.likeCount, it.tattooShow.getLikeCount_())
                            binding.setVariable(BR.favoriteCount, it.tattooShow.getFavoriteCount_())
                            binding.setVariable(BR.commentCount, it.tattooShow.getCommentCount_())
                            binding.setVariable(BR.readCount, it.tattooShow.getReadCount_())
                            binding.setVariable(BR.isHasFollow, it.tattooShow.isHasFollow())
                            binding.setVariable(BR.tattooContent, it.tattooShow.content)
                            // Every one of the ten layouts needs a LottieAnimationView with id
                            // iv_praise and one with id iv_collect for this bind to work.
                            val likeImageAnimator =
                                holder.itemView.findViewById<LottieAnimationView>(R.id.iv_praise)
                            likeImageAnimator.apply {
                                // The animation is loaded again on each bind because a recycled
                                // holder may come from a row in the other state. The frame range
                                // below is applied after loading so it acts on this composition.
                                setAnimation("like.json")
                            }
                            val collectImageAnimator =
                                holder.itemView.findViewById<LottieAnimationView>(R.id.iv_collect)
                            collectImageAnimator.apply {
                                setAnimation("collecting.json")
                                Log.i("GGGGG1111","${item.tattooShow.favorite}")
                            }
                            // favorite == true treats null the same as false. For example,
                            // favorite = true clamps the icon to 0..31 and shows frame 31, while
                            // false or null clamps it to 31..59 and shows frame 59.
                            if (item.tattooShow.favorite == true) {
                                collectImageAnimator.setMinAndMaxFrame(LIKE_START_FRAME, LIKE_END_FRAME)
                                collectImageAnimator.frame = LIKE_END_FRAME
                            } else {
                                collectImageAnimator.setMinAndMaxFrame(UNLIKE_START_FRAME, UNLIKE_END_FRAME)
                                collectImageAnimator.frame = UNLIKE_END_FRAME
                            }

                            // Same rule for the like icon, driven by like instead of favorite.
                            if (item.tattooShow.like == true) {
                                likeImageAnimator.setMinAndMaxFrame(LIKE_START_FRAME, LIKE_END_FRAME)
                                likeImageAnimator.frame = LIKE_END_FRAME
                            } else {
                                likeImageAnimator.setMinAndMaxFrame(UNLIKE_START_FRAME, UNLIKE_END_FRAME)
                                likeImageAnimator.frame = UNLIKE_END_FRAME
                            }
                            // Applies the variable changes now rather than on the next frame, so
                            // the row is correct before RecyclerView measures and draws it.
                            binding.executePendingBindings() // Refresh the UI
                        }
                    }

                }

                // Partial bind, used when notifyItemChanged passes a payload. Only payloads[0] is
                // checked, so if several payloads are merged for one row, the first one decides
                // which refresh runs. A first payload that matches neither branch leaves the row
                // unchanged in this method.
                override fun onBind(
                    holder: GenericViewHolder,
                    position: Int,
                    item: TattooFind?,
                    payloads: List<Any>
                ) {
                    // 优先处理更新标签的 payload
                    if (payloads.isNotEmpty() && payloads[0] == "update_tattoo_state") {
                        // update_tattoo_state comes from updateTattooFind. It refreshes the four
                        // counts and both icons, but not tattooBean, isShowFollow, isShowDelete,
                        // isHasFollow or the content.
                        val binding = holder.binding
                        if (binding is ViewDataBinding) {
                            item?.let {
                                binding.setVariable(BR.commentCount, it.tattooShow.getCommentCount_())
                                binding.setVariable(BR.readCount, it.tattooShow.getReadCount_())
                                binding.setVariable(BR.likeCount, it.tattooShow.getLikeCount_())
                                binding.setVariable(BR.favoriteCount, it.tattooShow.getFavoriteCount_())
                                val likeImageAnimator =
                                    holder.itemView.findViewById<LottieAnimationView>(R.id.iv_praise)
                                likeImageAnimator.apply {
                                    setAnimation("like.json")
                                }
                                val collectImageAnimator =
                                    holder.itemView.findViewById<LottieAnimationView>(R.id.iv_collect)
                                collectImageAnimator.apply {
                                    setAnimation("collecting.json")
                                }
                                // The icons jump straight to the end frame of the current state,
                                // and nothing plays here. The rule is the same as in the full
                                // bind: null counts as not favorited and not liked.
                                if (item.tattooShow.favorite == true) {
                                    collectImageAnimator.setMinAndMaxFrame(LIKE_START_FRAME, LIKE_END_FRAME)
                                    collectImageAnimator.frame  = LIKE_END_FRAME
                                } else {
                                    collectImageAnimator.setMinAndMaxFrame(UNLIKE_START_FRAME, UNLIKE_END_FRAME)
                                    collectImageAnimator.frame  = UNLIKE_END_FRAME
                                }

                                if (item.tattooShow.like == true) {
                                    likeImageAnimator.setMinAndMaxFrame(LIKE_START_FRAME, LIKE_END_FRAME)
                                    likeImageAnimator.frame  = LIKE_END_FRAME
                                } else {
                                    likeImageAnimator.setMinAndMaxFrame(UNLIKE_START_FRAME, UNLIKE_END_FRAME)
                                    likeImageAnimator.frame  = UNLIKE_END_FRAME
                                }
                                // Flushes the changed counts and icons before the row is drawn
                                // again.
                                binding.executePendingBindings()
                            }
                        }
                    }
                    // 优先处理更新标签的 payload
                    if (payloads.isNotEmpty() && (payloads[0] == "update_like_count" || payloads[0] == "update_comment_count" || payloads[0] == "update_favorite_count" || payloads[0] == "update_follow")) {
                        // The like, comment, favorite and follow payloads all take this branch. It
                        // rebinds the text variables and follow state but never calls
                        // setAnimation. As a result, an animation that the view model is playing
                        // on iv_praise or iv_collect is not reset when the row refreshes during
                        // that animation.
                        val binding = holder.binding
                        if (binding is ViewDataBinding) {
                            item?.let {
                                Log.i("GGGGG2222","${it.tattooShow.favorite}")
                                binding.setVariable(BR.isShowFollow, it.isShowFollow)
                                // tattooBean is set again as well, so layout expressions that read
                                // the bean directly see changes made to the post object, such as
                                // the follow flag written by the follow handler.
                                binding.setVariable(BR.tattooBean, it.tattooShow)
                                binding.setVariable(BR.isShowDelete, it.isShowDelete)
                                binding.setVariable(BR.likeCount, it.tattooShow.getLikeCount_())
                                binding.setVariable(BR.favoriteCount, it.tattooShow.getFavoriteCount_())
                                binding.setVariable(BR.commentCount, it.tattooShow.getCommentCount_())
                                binding.setVariable(BR.readCount, it.tattooShow.getReadCount_())
                                binding.setVariable(BR.isHasFollow, it.tattooShow.isHasFollow())
                                binding.executePendingBindings()
                            }
                        }
                    }
                }
            })
        }
        // Add item click listeners

        // Like button click handler
        addOnItemChildClickListener(R.id.tv_like_count) { _, v, i ->
            val activity = context as? FragmentActivity
            // Like tap: if the context is not a FragmentActivity, nothing happens. isLogin is
            // called with false here, and a user who is not logged in gets a toast instead of the
            // action.
            activity?.let {
                if (UserARouterManager.isLogin(it, false)) {
                    lifecycleOwner.lifecycleScope.launch {
                        // The item is read at position i, captured when the tap happened. A null
                        // item ends the handler.
                        getItem(i)?.let { tattooFind ->
                            if (tattooFind.tattooShow.getsDelUser()) {
                                // Posts by deregistered users cannot be liked. The toast is shown
                                // and the coroutine returns before any view-model call.
                                context.showWarnToast( com.dorrilix.lib_base_res.R.string.toast_user_did_deregistered)
                                return@launch
                            }
                            val likeImageAnimator = v.findViewById<LottieAnimationView>(R.id.iv_praise)
                            // The collection runs in the activity's lifecycle scope, not
                            // lifecycleOwner's, so it is cancelled with the activity rather than
                            // with lifecycleOwner.
                            val lifecycleScope = (context as? FragmentActivity)?.lifecycleScope
                            lifecycleScope?.launch {
                                (model as? TattooViewModel)?.let { tattooModel ->
                                    // While an earlier like still runs, the view model drops this
                                    // click; the earlier collector is kept and none is started.
                                    val likeBusy = tattooModel.likeState.value
                                        .let { it is LikeState.Loading || it is LikeState.AnimationPlaying }
                                    // return@let leaves only the let block. The coroutine then
                                    // ends without calling the view model and without touching
                                    // likeCollectJob.
                                    if (likeBusy) return@let
                                    // The animator and the four frame bounds are passed so the
                                    // view model plays and clamps the icon itself. The adapter
                                    // only reacts to the states the view model then emits.
                                    tattooModel.handleLikeClick(
                                        context,
                                        tattooFind.tattooShow,
                                        likeImageAnimator,
                                        LIKE_START_FRAME,
                                        LIKE_END_FRAME,
                                        UNLIKE_START_FRAME,
                                        UNLIKE_END_FRAME
                                    )
                                    // collect suspends for as long as the flow runs. A later like
                                    // click cancels this collector, so only the newest click's
                                    // states refresh its row i.
                                    likeCollectJob?.cancel()
                                    // coroutineContext[Job] is the Job of this launched coroutine.
                                    // Cancelling it from a later tap stops the collect call below.
                                    likeCollectJob = coroutineContext[Job]
                                    // Every state except Loading and Idle redraws row i with
                                    // update_like_count. That payload takes the text-only partial
                                    // branch, so the icon the view model is animating is left
                                    // alone.
                                    tattooModel.likeState?.collect { state ->
                                        when (state) {
                                            is LikeState.Success -> {
                                                // On success, the adapter's own item object is
                                                // broadcast with state.isLiked and
                                                // TattooUpdateType.Like, tagged with this screen's
                                                // tattooShowEnter.
                                                ModuleTattooShowServiceProvider.sendTattooUpdate(
                                                    TattooFlowBusBean(isSuccess = state.isLiked,tattoo = tattooFind, updateType = TattooUpdateType.Like, tattooEnter = tattooShowEnter)
                                                )
                                                notifyItemChanged(i, "update_like_count")
                                            }
                                            is LikeState.Loading -> {
                                            }
                                            is LikeState.Idle -> {}
                                            is LikeState.AnimationPlaying -> notifyItemChanged(i, "update_like_count")
                                            is LikeState.Error -> {
                                                // On error the row is still redrawn, so its counts
                                                // show whatever the view model left in the post, and
                                                // then the error message is shown as a toast.
                                                notifyItemChanged(i, "update_like_count")
                                                context.showWarnToast(state.message)
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    context.showWarnToast(com.dorrilix.lib_base_res.R.string.user_please_log_in_first)
                }
            }
        }


        // Favorite tap: follows the same flow as the like tap, using favoriteState,
        // handleFavoriteClick and the iv_collect animator. The difference is that collection runs
        // directly in lifecycleOwner's scope instead of the activity's.
        addOnItemChildClickListener(R.id.tv_collect_count) { _, v, i ->
            val activity = context as? FragmentActivity
            activity?.let {
                if (UserARouterManager.isLogin(it, false)) {
                    lifecycleOwner.lifecycleScope.launch {
                        getItem(i)?.let { tattooFind ->
                            val tattoo = tattooFind.tattooShow
                            // Posts by deregistered users cannot be favorited, so the toast
                            // replaces the action.
                            if (tattoo.getsDelUser()) {
                                context.showWarnToast(com.dorrilix.lib_base_res.R.string.toast_user_did_deregistered)
                                return@launch
                            }
                            val collectImageAnimator = v.findViewById<LottieAnimationView>(R.id.iv_collect)
                            (model as? TattooViewModel)?.let { tattooModel ->
                                // While an earlier favorite still runs, the view model drops this
                                // click; the earlier collector is kept and none is started.
                                val favoriteBusy = tattooModel.favoriteState.value
                                    .let { it is LikeState.Loading || it is LikeState.AnimationPlaying }
                                // As with likes, a busy state skips the view-model call and leaves
                                // favoriteCollectJob as it is.
                                if (favoriteBusy) return@let
                                tattooModel.handleFavoriteClick(
                                    context,
                                    tattoo,
                                    collectImageAnimator,
                                    LIKE_START_FRAME,
                                    LIKE_END_FRAME,
                                    UNLIKE_START_FRAME,
                                    UNLIKE_END_FRAME
                                )
                                // Cancels the previous favorite collector and records this
                                // coroutine's Job, so only the newest accepted tap keeps redrawing
                                // a row from favoriteState.
                                favoriteCollectJob?.cancel()
                                favoriteCollectJob = coroutineContext[Job]
                                tattooModel.favoriteState.collect { state ->
                                    when (state) {
                                        is LikeState.Success -> {
                                            // Success sends TattooUpdateType.Collect with
                                            // state.isLiked, since LikeState uses that one field
                                            // for both likes and favorites.
                                            ModuleTattooShowServiceProvider.sendTattooUpdate(
                                                TattooFlowBusBean(isSuccess = state.isLiked,tattoo = tattooFind,updateType = TattooUpdateType.Collect, tattooEnter = tattooShowEnter)
                                            )
                                            notifyItemChanged(i, "update_favorite_count")
                                        }
                                        is LikeState.Loading -> {
                                        }
                                        is LikeState.Idle -> {}
                                        is LikeState.AnimationPlaying -> notifyItemChanged(i, "update_favorite_count")

                                        is LikeState.Error -> {
                                            // On error the row is still redrawn with
                                            // update_favorite_count before the message is shown.
                                            notifyItemChanged(i, "update_favorite_count")
                                            context.showWarnToast(state.message)
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    context.showWarnToast(com.dorrilix.lib_base_res.R.string.user_please_log_in_first)
                }
            }
        }

        // TextView click handler
        addOnItemChildClickListener(R.id.tv_comment) { _, _, i ->
            Log.d(TAG, "click to detail page")
            // The tv_comment, social_feed_title and social_feed_content handlers are the same. On
            // any screen other than TattooTrendDetail they open the detail page for the tapped
            // post. On TattooTrendDetail the tap does nothing, so the detail screen never opens
            // another copy of itself.
            if (tattooShowEnter != TattooShoEnter.TattooTrendDetail) {
                getItem(i)?.let { tattooFind ->
                    // Jump to TattooTrendDetailActivity
                    jumpToTattooTrendDetailActivity(context, tattooFind)
                }
            }
        }
        // TextView click handler
        addOnItemChildClickListener(R.id.social_feed_title) { _, _, i ->
            Log.d(TAG, "click to detail page")
            // Same detail-page rule as the comment tap.
            if (tattooShowEnter != TattooShoEnter.TattooTrendDetail) {
                getItem(i)?.let { tattooFind ->
                    // Jump to TattooTrendDetailActivity
                    jumpToTattooTrendDetailActivity(context, tattooFind)
                }
            }
        }
        addOnItemChildClickListener(R.id.social_feed_content) { _, _, i ->
            Log.d(TAG, "click to detail page")
            // Same detail-page rule as the comment tap.
            if (tattooShowEnter != TattooShoEnter.TattooTrendDetail) {
                getItem(i)?.let { tattooFind ->
                    // Jump to TattooTrendDetailActivity
                    jumpToTattooTrendDetailActivity(context, tattooFind)
                }
            }
        }
        // Follow button click handler
        addOnItemChildClickListener(R.id.btn_follow) { _, _, i ->
            Log.d(TAG, "click to follow user")
            // Follow tap: needs a FragmentActivity and a logged-in user, and isLogin is called
            // with true here. A user who is not logged in gets no toast from this handler.
            val activity = context as? FragmentActivity
            activity?.let { fragmentActivity ->
                if (UserARouterManager.isLogin(fragmentActivity, true)) {
                    lifecycleOwner.lifecycleScope.launch {
                        getItem(i)?.let { tattooFind ->
                            val tattoo = tattooFind.tattooShow
                            // Posts by deregistered users show the toast, and no follow request is
                            // sent.
                            if (tattoo.getsDelUser()) {
                                context.showWarnToast(com.dorrilix.lib_base_res.R.string.toast_user_did_deregistered)
                                return@launch
                            }
                            // Read before the request, and the request asks for the opposite. For
                            // example, isHasFollow() true sends isFollow = false. The callback
                            // then passes success to setUserFollow.
                            val isFollowing = tattoo.isHasFollow()
                            (model as? TattooViewModel)?.let { tattooViewModel ->
                                // Determine if the action is "follow" or "unfollow"
                                tattooViewModel.followUser(
                                    beingFollowUserId = tattoo.user_id.toString(),
                                    isFollow = !isFollowing
                                ) { success ->
                                    tattoo.setUserFollow(success)
                                    // tattoo was read from tattooFind.tattooShow, so this assigns
                                    // the same object back. The updated item is then broadcast as
                                    // a Follow update.
                                    tattooFind.tattooShow = tattoo
                                    ModuleTattooShowServiceProvider.sendTattooUpdate(
                                        TattooFlowBusBean(isSuccess = success,tattoo = tattooFind,updateType = TattooUpdateType.Follow, tattooEnter = tattooShowEnter)
                                    )
                                    // update_follow takes the text-only partial branch, which sets
                                    // isHasFollow and tattooBean again for row i.
                                    notifyItemChanged(i, "update_follow")
                                }
                            }
                        }
                    }
                }
            }
        }
        // Delete button click handler
        addOnItemChildClickListener(R.id.rv_delete) { _, _, i ->
            Log.d(TAG, "delete")
            // Delete tap: needs a FragmentActivity and a logged-in user, and posts by deregistered
            // users get a toast instead. The confirmation dialog turns off cancelling and
            // dismissal by touching outside, so only its two buttons close it.
            val activity = context as? FragmentActivity
            activity?.let { fragmentActivity ->
                if (UserARouterManager.isLogin(fragmentActivity, true)) {
                    lifecycleOwner.lifecycleScope.launch {
                        getItem(i)?.let { tattooFind ->
                            // Show confirmation dialog
                            if (tattooFind.tattooShow.getsDelUser()) {
                                context.showWarnToast(com.dorrilix.lib_base_res.R.string.toast_user_did_deregistered)
                            } else {
                                // This cast cannot fail here, because the as? FragmentActivity
                                // check above already guards this whole let block.
                                MessageDialog.Builder(context  as FragmentActivity)
                                    .setMessage(
                                        context.getString(com.dorrilix.lib_base_res.R.string.user_do_you_confirm_delete_this_tattoo)
                                    )
                                    .setCancelable(false)
                                    .setCanceledOnTouchOutside(false)
                                    .setConfirmTextBold(true)
                                    .setConfirmTxtColor(com.dorrilix.framework.R.color.color_main_theme)
                                    .setCancelTextColor(com.dorrilix.framework.R.color.color_main_theme_highlight_text)
                                    .setCancel(com.dorrilix.lib_base_res.R.string.common_cancel)
                                    .setConfirm(com.dorrilix.lib_base_res.R.string.user_confirm)
                                    .setonConfirmListener {
                                        // The dialog is dismissed before the delete request
                                        // starts, so it stays closed whether the request succeeds
                                        // or fails.
                                        it?.dismiss()
                                        // Confirmed, proceed with deletion
                                        val tattoo = tattooFind.tattooShow
                                        val tattooId = tattoo.id
                                        val userId = tattoo.user_id
                                        (model as? TattooViewModel)?.let {tattooModel ->
                                            tattooModel.deleteTattoo( context, tattooId, userId) { success ->
                                                // Handle success (e.g., remove from list or show message)
                                                if (success) {
                                                    // Removes the row at the position captured when the
                                                    // delete icon was tapped, and then shows the success
                                                    // toast. Nothing is removed when success is false.
                                                    removeAt(i)  // Remove the item if the deletion is successful
                                                    ToastUtils.showCenterToast(context.resources.getString(com.dorrilix.lib_base_res.R.string.user_delete_success))
                                                }
                                                // deleteTattooCall is called for both outcomes, so
                                                // the owner can react to a failed delete as well.
                                                deleteTattooCall?.invoke(success)
                                            }
                                        }
                                    }
                                    .setonCancelListener {
                                        // Cancelled, just dismiss
                                        it?.dismiss()
                                    }
                                    .create()
                                    .show()
                            }
                        }
                    }
                }
            }
        }

        // Navigate to user profile
        addOnItemChildClickListener(R.id.cl_user) { _, _, i ->
            Log.d(TAG, "jump to user profile")
            // Profile tap: does nothing when the context is not a FragmentActivity, and does
            // nothing on the TattooTrendDetail and PERSONNAL_PROFILE screens. On other screens,
            // posts by deregistered users show a toast instead of opening a profile.
            if (context is FragmentActivity) {
                if (tattooShowEnter != TattooShoEnter.TattooTrendDetail) {
                    if (tattooShowEnter != TattooShoEnter.PERSONNAL_PROFILE) {
                        lifecycleOwner.lifecycleScope.launch {
                            getItem(i)?.let { tattooFind ->
                                if (tattooFind.tattooShow.getsDelUser()) {
                                    context.showWarnToast(com.dorrilix.lib_base_res.R.string.toast_user_did_deregistered)
                                } else {
                                    val userId = tattooFind.tattooShow.user_id
                                    // true only when getUserId returns an id equal to the post's
                                    // user_id. A null id from getUserId gives false.
                                    val isSelfProfile =
                                        UserARouterManager.getUserId()?.let { it == userId } ?: false
                                    ModuleMineServiceProvider.goToPersonalAllUpdates(
                                        userId,
                                        isSelfProfile
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps each TattooFind subtype to its view type, and any other subtype falls back to the
     * single-image layout. Every value returned must be a key registered in init, or the row has
     * no create or bind listener.
     */
    override fun getItemViewType(position: Int, list: List<TattooFind>): Int {
        return when (getItem(position)) {
            is TattooFind.SingleImage -> TYPE_SINGLE_IMAGE
            is TattooFind.DoubleImage -> TYPE_DOUBLE_IMAGE
            is TattooFind.ThreeImage -> TYPE_THREE_IMAGE
            is TattooFind.FourImage -> TYPE_FOUR_IMAGE
            is TattooFind.MoreThanFourImage -> TYPE_MORE_THAN_FOUR_IMAGE
            is TattooFind.FiveImage -> TYPE_FIVE_IMAGE
            is TattooFind.SixImage -> TYPE_SIX_IMAGE
            is TattooFind.SevenImage -> TYPE_SEVEN_IMAGE
            is TattooFind.EightImage -> TYPE_EIGHT_IMAGE
            is TattooFind.NineImage -> TYPE_NINE_IMAGE
            else -> TYPE_SINGLE_IMAGE
        }
    }

    /**
     * Works only on the first item, at index 0. It writes comment into commentCount, broadcasts a
     * Comment update, and redraws row 0 through the text-only partial bind. An empty list leaves
     * everything unchanged and sends nothing.
     */
    fun commentNotifyTattooDetailCommentNumberUpdate(comment: String) {
        getItem(0)?.let {
            it.tattooShow.commentCount = comment
            ModuleTattooShowServiceProvider.sendTattooUpdate(
                TattooFlowBusBean(
                    isSuccess = false,
                    tattoo = it,
                    updateType = TattooUpdateType.Comment,
                    tattooEnter = tattooShowEnter
                )
            )
            notifyItemChanged(0, "update_comment_count")
        }
    }

    /**
     * Shared by the three detail-page tap handlers. The post id is passed to
     * TattooTrendDetailsActivity.launch as a String.
     */
    private fun jumpToTattooTrendDetailActivity(context: Context, tattooFind: TattooFind) {
        // Navigate to the TattooTrendDetailActivity
        val id = tattooFind.tattooShow.id
        TattooTrendDetailsActivity.launch(context, id.toString())
    }

    /**
     * Update a specific TattooFind item in the adapter.
     */
    fun updateTattooFind(context: Context, tattooFindFlowBus: TattooFind) {
        // Finds the first item with the same post id. It copies the like and favorite flags, their
        // counts, the comment count and the read count into that item, then redraws the row with
        // update_tattoo_state so both counts and icons refresh. Follow state and content are not
        // copied. Returning after the first match leaves later items with the same id untouched,
        // and when no item matches, nothing changes.
        items.forEachIndexed { index, tattooFind ->
            if (tattooFind.tattooShow.id == tattooFindFlowBus.tattooShow.id) {
                // 更新 tattooFind 的字段
                tattooFind.tattooShow.like = tattooFindFlowBus.tattooShow.like
                tattooFind.tattooShow.favorite = tattooFindFlowBus.tattooShow.favorite
                tattooFind.tattooShow.like_count = tattooFindFlowBus.tattooShow.like_count
                tattooFind.tattooShow.favorite_count = tattooFindFlowBus.tattooShow.favorite_count
                tattooFind.tattooShow.commentCount = tattooFindFlowBus.tattooShow.commentCount
                tattooFind.tattooShow.readCount = tattooFindFlowBus.tattooShow.readCount
                // 通知 RecyclerView 的特定位置更新标签
                notifyItemChanged(index, "update_tattoo_state")
                // Stops at the first match, so only one row is redrawn for each call.
                return
            }
        }
    }

    /**
     * Generic ViewHolder class to hold the binding object.
     */
    class GenericViewHolder(val binding: Any) : RecyclerView.ViewHolder((binding as ViewDataBinding).root)
}
