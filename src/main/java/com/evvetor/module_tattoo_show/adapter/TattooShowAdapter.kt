/*
 * Binds a feed of tattoo posts, each with a Lottie like button, like and comment counts, a nested
 * image pager with a page counter, and an optional date. A like click passes checks for a
 * deregistered author and a login, then starts a coroutine in the activity's lifecycleScope. That
 * coroutine calls TattooViewModel.handleLikeClick and collects likeState, refreshing the row with
 * the "update_like_count" payload. setTattooViewModel must be called first, or like clicks do
 * nothing. updateTattooShow copies like, favorite and comment state from an outside update and
 * refreshes the row with the "update_tattoo_state" payload. The payload bind touches only texts
 * and animation frames, while the full bind rebuilds the whole row.
 */
package com.evvetor.module_tattoo_show.adapter

import android.content.Context
import android.icu.text.SimpleDateFormat
import android.icu.util.TimeZone
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.evvetor.module_tattoo_show.R
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowItemTattooBinding
import com.evvetor.module_tattoo_show.model.TattooViewModel
import com.evvetor.module_tattoo_show.ui.TattooTrendDetailsActivity
import com.dorrilix.framework.ext.showWarnToast
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.lib_common.bean.LikeState
import com.dorrilix.lib_common.bean.TattooFind
import com.dorrilix.lib_common.bean.TattooFlowBusBean
import com.dorrilix.lib_common.bean.TattooShoEnter
import com.dorrilix.lib_common.bean.TattooShow
import com.dorrilix.lib_common.bean.TattooUpdateType
import com.dorrilix.lib_common.provider.ModuleMineServiceProvider
import com.dorrilix.lib_common.provider.ModuleTattooShowServiceProvider
import java.util.Date
import java.util.Locale
import java.util.WeakHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TattooShowAdapter : BaseQuickAdapter<TattooShow, DataBindingHolder<ModuleTattooShowItemTattooBinding>>() {
    /**
     * Frames 0 to 19 of like_post.json are the like segment and 19 to 39 the unlike segment; a
     * still row shows the last frame of its segment.
     */
    var LIKE_START_FRAME = 0
    val LIKE_END_FRAME = 19
    val UNLIKE_START_FRAME = 19
    val UNLIKE_END_FRAME = 39
    /**
     * One job for the whole adapter, so only the latest like click's collector refreshes rows.
     */
    private var likeJob: Job? = null
    init {
        // 点赞按钮的点击事件
        addOnItemChildClickListener(R.id.ll_praise) { _, view, position ->
            val item = getItem(position) ?: return@addOnItemChildClickListener
            // Posts by deregistered users cannot be liked; a toast explains why.
            if (item.getsDelUser()) {
                context.showWarnToast(com.dorrilix.lib_base_res.R.string.toast_user_did_deregistered)
                return@addOnItemChildClickListener
            }
            // The context must be a FragmentActivity, because its lifecycleScope runs the like
            // coroutine.
            val activity = (context as? FragmentActivity) ?: return@addOnItemChildClickListener
            // 必须要登录才能进行点赞操作
            if (!UserARouterManager.isLogin(activity, false)) {
                context.showWarnToast(com.dorrilix.lib_base_res.R.string.user_please_log_in_first)
                return@addOnItemChildClickListener
            }

            // 获取点赞动画视图和点赞数视图
            val lottie = view.findViewById<LottieAnimationView>(R.id.iv_praise)
            // Both views are looked up under the clicked ll_praise view, so they must be its
            // descendants in the item layout.
            val tvPraiseNum = view.findViewById<TextView>(R.id.tv_praise_num)
            // While an earlier like still runs, the view model drops this click; its collector is
            // kept. Otherwise the earlier click's collector is replaced by this one.
            val likeBusy = tattooViewModel?.likeState?.value
                .let { it is LikeState.Loading || it is LikeState.AnimationPlaying }
            if (likeBusy) return@addOnItemChildClickListener
            // Cancelling ends the previous collect loop, so two collectors never refresh rows or
            // broadcast for the same state change.
            likeJob?.cancel()
            // Tied to the activity lifecycle, so collection stops when the activity is destroyed.
            likeJob = (context as? FragmentActivity)?.lifecycleScope?.launch {
                // 调用 ViewModel 处理点赞点击
                tattooViewModel?.handleLikeClick(
                    context, item, lottie!!,
                    LIKE_START_FRAME, LIKE_END_FRAME,
                    UNLIKE_START_FRAME, UNLIKE_END_FRAME
                )
                // 处理动画完成后的状态
                tattooViewModel?.likeState?.collect { state ->
                    when (state) {
                        // 响应不做处理
                        is LikeState.Loading -> {
                        }
                        is LikeState.Idle -> {}
                        // 点赞UI成功切换主要更改点赞按钮的状态
                        is LikeState.AnimationPlaying ->{
                            // Uses the position captured at click time and refreshes only the
                            // count text, leaving the animation the view model is playing alone.
                            notifyItemChanged(position, "update_like_count")
                        }

                        is LikeState.Success -> {
                            // 点赞成功：广播点赞状态并刷新点赞数
                            ModuleTattooShowServiceProvider.sendTattooUpdate(
                                TattooFlowBusBean(
                                    state.isLiked,
                                    TattooFind.SingleImage.create(item, false, false),
                                    TattooUpdateType.Like,
                                    TattooShoEnter.Tattoo_SHOW
                                )
                            )
                            notifyItemChanged(position, "update_like_count")
                        }

                        is LikeState.Error -> {

                            notifyItemChanged(position, "update_like_count")
                            // Shows the view model's error text after restoring the count display.
                            context.showWarnToast(state.message)
                        }
                    }
                }

            }

        }
        //头像跳转
        addOnItemChildClickListener(R.id.user_info) { _, _, position ->
            getItem(position)?.let {
                if (it.getsDelUser()) {
                    context.showWarnToast(com.dorrilix.lib_base_res.R.string.toast_user_did_deregistered)
                    // A deregistered author's profile cannot be opened.
                    return@addOnItemChildClickListener
                }
                val userId = UserARouterManager.getUserId()

                // The second argument is true only when a user id exists and equals the post
                // author's id, marking the profile as the viewer's own.
                ModuleMineServiceProvider.goToPersonalAllUpdates(
                    it.user_id,
                    userId != null && userId == it.user_id
                )
            }
        }
    }

    /**
     * Null until setTattooViewModel runs; while null, the like coroutine starts but every view
     * model call is skipped.
     */
    private var tattooViewModel: TattooViewModel? = null

    fun setTattooViewModel(tattooViewModel: TattooViewModel) {
        this.tattooViewModel = tattooViewModel
    }

    fun updateTattooShow(context: Context, tattooFindFlowBus: TattooFind) {
        // Linear scan by id; only the first match is updated and the scan stops there.
        items.forEachIndexed { index, tattooShow ->
            if (tattooShow.id == tattooFindFlowBus.tattooShow.id) {
                // 更新数据
                tattooShow.like = tattooFindFlowBus.tattooShow.like
                tattooShow.favorite = tattooFindFlowBus.tattooShow.favorite
                tattooShow.like_count = tattooFindFlowBus.tattooShow.like_count
                tattooShow.favorite_count = tattooFindFlowBus.tattooShow.favorite_count
                //评论数修改
                tattooShow.commentCount = tattooFindFlowBus.tattooShow.commentCount
                // The payload makes the payload bind refresh the like frame and the counts without
                // rebuilding the image pager.
                notifyItemChanged(index, "update_tattoo_state")
                return
            }
        }
    }
    override fun onBindViewHolder(
        holder: DataBindingHolder<ModuleTattooShowItemTattooBinding>,
        position: Int,
        item: TattooShow?,
        payloads: List<Any>
    ) {
        Log.d("DHGGGHH", "DDDDD= " + payloads.size + "  " + payloads[0])
        // Only the first payload is checked. A state refresh jumps the Lottie view straight to the
        // end frame of the matching segment without playing it.
        if (payloads.isNotEmpty() && payloads[0] == "update_tattoo_state" && item != null) {
            holder.binding.item = item

         if (item.like) {
                // A liked post shows the "already liked" label instead of the number.
                holder.binding.tvPraiseNum.text = context.getString(com.dorrilix.lib_base_res.R.string.label_has_praise)
                holder.binding.ivPraise.setMinAndMaxFrame(LIKE_START_FRAME,LIKE_END_FRAME)
                holder.binding.ivPraise.frame=LIKE_END_FRAME
            } else {
                holder.binding.tvPraiseNum.text = item.like_count

          holder.binding.ivPraise.setMinAndMaxFrame(UNLIKE_START_FRAME,UNLIKE_END_FRAME)
          holder.binding.ivPraise.frame=UNLIKE_END_FRAME

            }
            holder.binding.tvCommentNum.text = item.getCommentCount_()
            // Flushes the new item into the layout at once so the explicit text writes above stay
            // consistent with the bound data.
            holder.binding.executePendingBindings()

        }
        // 只更新点赞数量
        if (payloads.isNotEmpty() && payloads[0] == "update_like_count" && item != null) {

                // Count-only refresh changes just the text, because during a like the view model
                // drives the animation frames.
                if (item.like) {
                    holder.binding.tvPraiseNum.text = context.getString(com.dorrilix.lib_base_res.R.string.label_has_praise)
                } else {
                    holder.binding.tvPraiseNum.text = item.like_count

                }
            }

    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<ModuleTattooShowItemTattooBinding>,
        position: Int,
        item: TattooShow?
    ) {

        item ?: return

        val fileName = "like_post.json"
        // Loads the like animation from the app's assets on every full bind, before the frame
        // range is set.
        holder.binding.ivPraise.setAnimation(fileName)
        //点赞状态展示
        if (item.like) {
            holder.binding.tvPraiseNum.text = context.getString(com.dorrilix.lib_base_res.R.string.label_has_praise)
            holder.binding.ivPraise.setMinAndMaxFrame(LIKE_START_FRAME,LIKE_END_FRAME)
            holder.binding.ivPraise.frame=LIKE_END_FRAME
        } else {
            holder.binding.tvPraiseNum.text = item.like_count

            holder.binding.ivPraise.setMinAndMaxFrame(UNLIKE_START_FRAME,UNLIKE_END_FRAME)
            holder.binding.ivPraise.frame=UNLIKE_END_FRAME

        }
        holder.binding.item = item
        holder.binding.executePendingBindings()
        // A new pager adapter per bind, so a recycled row never keeps the previous post's images.
        val imagePagerAdapter = ImagePagerAdapter(item.media ?: emptyList())
        holder.binding.vp.adapter = imagePagerAdapter
        // 设置缓存外框（ViewPager2 要求至少为 1）
        with(holder.binding.vp) {
            // Keeps every image page alive; for example 3 images give a limit of 3, and no images
            // still give 1.
            offscreenPageLimit = (item.media?.size ?: 0).coerceAtLeast(1)
        }
        imagePagerAdapter.setItemClickListener { position ->
            if (item.getsDelUser()) {
                context.showWarnToast(com.dorrilix.lib_base_res.R.string.toast_user_did_deregistered)
                return@setItemClickListener
            }
            // Tapping any image opens the post's detail screen unless the author is deregistered.
            TattooTrendDetailsActivity.launch(context, item.id)
        }

        val total = item.media?.size ?: 0
        if (total == 0) {
            // With no media the counter reads "0/0"; otherwise it starts at "1/N" for the first
            // page.
            holder.binding.tvPicNum.text = "0/" + total
        } else {
            holder.binding.tvPicNum.text = "1/" + total

        }
        //评论数
        holder.binding.tvCommentNum.text = item.getCommentCount_()

        if (isShowDate) {

            // A null time becomes an empty string, which fails to parse, so the date field ends up
            // blank.
            val tattooTime = item.createtime ?: ""

            holder.binding.tvDate.visibility = View.VISIBLE
            val dstFormate = "MM/dd"
            var newDstTime = ""
            try {

                // 创建 UTC 时区的日期格式器
                val dateFormat =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply {
                        timeZone = TimeZone.getTimeZone("UTC")
                    }

                // 解析时间字符串
                val date = tattooTime.let { dateFormat.parse(it) } ?: Date()
                // 转换到默认时区
                dateFormat.timeZone = TimeZone.getDefault()

                // 转换目标格式
                val dstSdf = SimpleDateFormat(dstFormate, Locale.getDefault())

                // Same UTC-to-local conversion as the banner adapter, but using the device locale
                // and month/day only.
                newDstTime = dstSdf.format(date)

            } catch (e: Exception) {
                newDstTime = ""
            }
            holder.binding.tvDate.text = newDstTime
        } else {
            holder.binding.tvDate.visibility = View.GONE
        }

        // Removes the callback from this pager's previous bind, so a recycled pager does not write
        // a stale total into the counter.
        pageCallbacks[holder.binding.vp]?.let { holder.binding.vp.unregisterOnPageChangeCallback(it) }
        val pageCallback = object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // position is zero-based; on a post with 5 images the second page shows "2/5".
                holder.binding.tvPicNum.text = "${position + 1}" + "/" + "${total}"
            }
        }
        // A WeakHashMap lets entries vanish once their pagers are garbage collected.
        pageCallbacks[holder.binding.vp] = pageCallback
        holder.binding.vp.registerOnPageChangeCallback(pageCallback)
        // 禁用 ViewPager2 内部 RecyclerView 的嵌套滚动
        val field = holder.binding.vp.javaClass.getDeclaredField("mRecyclerView")
        field.isAccessible = true
        val recyclerView = field.get(holder.binding.vp) as RecyclerView
        recyclerView.isNestedScrollingEnabled = false

    }
    //    是否显示日期 用于选择展示效果
    private var isShowDate: Boolean = false

    /**
     * Maps each pager to the callback registered on it during its latest bind.
     */
    private val pageCallbacks = WeakHashMap<ViewPager2, ViewPager2.OnPageChangeCallback>()

    fun setShowDate(showDate: Boolean) {
        isShowDate = showDate
        // Date visibility is decided only in the full bind, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ModuleTattooShowItemTattooBinding> {

        // Inflates the tattoo item layout into a data-binding holder.
        return DataBindingHolder(R.layout.module_tattoo_show_item_tattoo, parent)
    }
}
