/*
 * Shows templates in a two-column grid, each row sizing its image to the template's aspect ratio
 * and showing a like animation at its liked or unliked end frame. A like click is checked for
 * login and for a favorite already in progress, then passed to HomeViewModel.handleLikeClick. That
 * click's coroutine then collects favoriteState and refreshes the row. favoriteCollectJob is the
 * one state shared across clicks and holds the newest collector. An image click opens the photo
 * preview with the item list, while updateTemplate and the payload bind change only the like
 * animation of a row whose favorite changed elsewhere.
 */
package com.dorrilix.module_main.adapter

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter4.BaseQuickAdapter
import com.ruffian.library.widget.RImageView
import com.dorrilix.framework.ext.getDimenPxById
import com.dorrilix.framework.ext.showWarnToast
import com.dorrilix.framework.utils.GlideUtils
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.lib_common.bean.LikeState
import com.dorrilix.lib_common.bean.Template
import com.dorrilix.lib_common.bean.TemplateEnter
import com.dorrilix.lib_common.provider.ModuleMineServiceProvider
import com.dorrilix.module_main.R
import com.dorrilix.module_main.databinding.ModuleMainLayoutItemTemplateRecommendBinding
import com.dorrilix.module_main.ui.home.HomeViewModel
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 模板列表适配器
 */
class TemplateAdapter(
    private val lifecycleOwner: LifecycleOwner,
    val viewModel: ViewModel, val activity: FragmentActivity,val templateEnter : TemplateEnter
) : BaseQuickAdapter<Template, RecyclerView.ViewHolder>() {

    /**
     * Frames 0 to 31 of collecting.json play the like, and frames 31 to 59 play the unlike. A row
     * shows the last frame of its current state's range.
     */
    private var LIKE_START_FRAME = 0
    private val LIKE_END_FRAME = 31
    private val UNLIKE_START_FRAME = 31
    private val UNLIKE_END_FRAME = 59
    /**
     * Job of the coroutine that is collecting favoriteState for the newest like click, or null
     * before any click.
     */
    private var favoriteCollectJob: Job? = null

    init {
        // 绑定喜欢/取消喜欢点击事件
        addOnItemChildClickListener(R.id.rlLike) { adapter, view, position ->
            lifecycleOwner.lifecycleScope.launch {

                // Each check below ends the click silently: a context that is not a
                // FragmentActivity, a failed login check, or a position with no item.
                val activity = context as? FragmentActivity ?: return@launch
                if (!UserARouterManager.isLogin(activity, true)) return@launch
                val template = getItem(position) ?: return@launch

                val lottieView = view as? LottieAnimationView ?: return@launch
                // While an earlier favorite still runs, the view model drops this click; the
                // earlier collector is kept and none is started.
                val favoriteBusy = (viewModel as? HomeViewModel)?.favoriteState?.value
                    .let { it is LikeState.Loading || it is LikeState.AnimationPlaying }
                if (favoriteBusy) return@launch
                // 收藏/取消收藏
                (viewModel as? HomeViewModel)?.handleLikeClick(
                    context,
                    template,
                    lottieView,
                    LIKE_START_FRAME,
                    LIKE_END_FRAME,
                    UNLIKE_START_FRAME,
                    UNLIKE_END_FRAME,
                    templateEnter
                )

                // 处理状态更新
                // A later click cancels this collector, so only the newest click's states refresh
                // its row.
                favoriteCollectJob?.cancel()
                // coroutineContext[Job] is this launched coroutine's own job, so cancelling it on
                // the next click stops this collect. The rows notified below use the position
                // captured when the click happened.
                favoriteCollectJob = coroutineContext[Job]
                (viewModel as? HomeViewModel)?.favoriteState?.collect { state ->
                    when (state) {
                        is LikeState.Idle -> Unit
                        is LikeState.Loading -> {
                            // 可以添加加载状态的处理，比如显示loading
                        }

                        is LikeState.AnimationPlaying -> {
                            // 更新收藏数量
                            notifyItemChanged(position, "update_favorite_count")
                        }

                        is LikeState.Success -> {
                            // 收藏成功，更新UI
                            notifyItemChanged(position, "update_favorite_count")
                        }

                        is LikeState.Error -> {
                            // 更新收藏数量
                            notifyItemChanged(position, "update_favorite_count")
                            // 显示错误信息
                            context.showWarnToast(state.message)
                        }
                    }
                }
            }
        }

        // 点击模板图片
        addOnItemChildClickListener(R.id.iv) { adapter, view, position ->
            lifecycleOwner.lifecycleScope.launch {
                // The preview gets the index of the clicked template in a copy of the list, found
                // by equals, so the first equal item wins. For items [A, B, C] with B clicked and
                // having pic and file, it opens at 1 with all three.
                val template = getItem(position) ?: return@launch
                val listData = ArrayList<Template>()
                var newPosition = adapter.items.toMutableList().indexOf(template)
                // When the clicked template has no pic or no file, the preview opens at 0 and
                // listData stays empty.
                if (TextUtils.isEmpty(template.pic) || TextUtils.isEmpty(template.file)) {
                    newPosition = 0
                } else {
                    adapter.items.toMutableList().forEach {
                        listData.add(it)
                    }
                }
                ModuleMineServiceProvider.goToPhotoPreview(
                    activity, newPosition,listData
                )
            }
        }
    }

    /**
     * Copies favorite onto the first item whose id matches and refreshes only its like animation
     * through the update_template_state payload. The return stops after that first match, and with
     * no match nothing changes.
     */
    fun updateTemplate(context: Context, templateFlowBus: Template) {
        // 更新状态
        items.forEachIndexed { index, item ->
            if (item.id == templateFlowBus.id) {
                item.favorite = templateFlowBus.favorite
                notifyItemChanged(index, "update_template_state")
                return
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): TemplateViewHolder {
        val binding = ModuleMainLayoutItemTemplateRecommendBinding.inflate(
            LayoutInflater.from(context), parent, false
        )

        // 计算每项的宽度（双列布局）
        val itemWidth = (parent.width - parent.paddingLeft - parent.paddingRight) / 2
        // Width is fixed here once per holder, from the parent's width at creation. A parent 1080
        // px wide with 24 px padding on each side gives (1080 - 48) / 2 = 516.
        binding.root.layoutParams.width = itemWidth

        return TemplateViewHolder(binding)
    }

    // 定义一个函数来计算高度
    fun calculateHeight(viewWidth: Int, imgWidth: Int, imgHeight: Int): Int {
        return if (imgHeight != 0 && imgWidth != 0) {
            (viewWidth * imgHeight / imgWidth.toFloat()).roundToInt()
        } else viewWidth
    }

    /**
     * Full bind: sizes the image, loads it with rounded corners, and sets the like animation to
     * the item's state.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Template?
    ) {
        (holder as? TemplateViewHolder)?.let { viewHolder ->
            val itemWidth = viewHolder.itemView.layoutParams.width - context.getDimenPxById(
                com.dorrilix.lib_base_res.R.dimen.dp_16
            ) * 1.5F - context.getDimenPxById(com.dorrilix.lib_base_res.R.dimen.dp_4) * 2
            // Image width is the holder width less 1.5 x dp_16 and 2 x dp_4, as a Float. With 516
            // px and those dimens at 48 and 12 px, that gives 516 - 72 - 24 = 420.
            val ivLayoutParams =
                viewHolder.binding.iv.layoutParams as ConstraintLayout.LayoutParams

            Log.d("DDDDDD>>>>", "itemWidth=$itemWidth==${item?.height}====${item?.width}")
            item?.let { goodsItem ->
                try {
                    Log.d(
                        "DDDDDD>>>>", "itemWidth=$itemWidth==${goodsItem.height}====${goodsItem.width}"
                    )
                    val height = calculateHeight(
                        itemWidth.roundToInt(),
                        goodsItem.width.roundToInt(),
                        goodsItem.height.roundToInt()
                    )
                    // Width and height both come from the same rounded itemWidth, so the image
                    // keeps the picture's proportions.
                    ivLayoutParams.width = itemWidth.roundToInt()
                    ivLayoutParams.height = height
                    ivLayoutParams.setMargins(
                        context.getDimenPxById(com.dorrilix.lib_base_res.R.dimen.dp_4),
                        context.getDimenPxById(com.dorrilix.lib_base_res.R.dimen.dp_4),
                        context.getDimenPxById(com.dorrilix.lib_base_res.R.dimen.dp_4),
                        context.getDimenPxById(com.dorrilix.lib_base_res.R.dimen.dp_4)
                    )
                    // The params are assigned back so the view requests a new layout with the new
                    // size and margins.
                    viewHolder.binding.iv.layoutParams = ivLayoutParams

                    GlideUtils.loadRoundCornerImage(
                        goodsItem.pic ?: "",
                        viewHolder.binding.iv,
                        com.dorrilix.lib_base_res.R.mipmap.base_res_icon_template_place_holder,
                        com.dorrilix.lib_base_res.R.mipmap.base_res_icon_template_error,
                        context.getDimenPxById(com.dorrilix.lib_base_res.R.dimen.dp_8)
                    )

                    // The animation is reloaded on every bind, because a recycled holder may carry
                    // another row's frame range.
                    viewHolder.binding.rlLike.setAnimation("collecting.json")
                    viewHolder.binding.rlLike.speed = 1.0f
                    // Setting the frame to the end of the range shows the finished state with no
                    // playback. A liked row rests on frame 31 and an unliked row on frame 59.
                    if (goodsItem.favorite) {
                        viewHolder.binding.rlLike.setMinAndMaxFrame(
                            LIKE_START_FRAME, LIKE_END_FRAME
                        )
                        viewHolder.binding.rlLike.frame = LIKE_END_FRAME
                    } else {
                        viewHolder.binding.rlLike.setMinAndMaxFrame(
                            UNLIKE_START_FRAME, UNLIKE_END_FRAME
                        )
                        viewHolder.binding.rlLike.frame = UNLIKE_END_FRAME
                    }
                } catch (e: Exception) {
                    // On any exception the image falls back to a square of itemWidth with no
                    // placeholder and a different error image, and the like animation keeps
                    // whatever the failed step had reached.
                    Log.e("HomeTemplateAdapter", "Error binding view holder", e)
                    ivLayoutParams.width = itemWidth.roundToInt()
                    ivLayoutParams.height = itemWidth.roundToInt()
                    GlideUtils.loadRoundCornerImage(
                        goodsItem.pic ?: "",
                        viewHolder.binding.iv,
                        null,
                        com.dorrilix.framework.R.mipmap.pic_error,
                        context.getDimenPxById(com.dorrilix.lib_base_res.R.dimen.dp_8)
                    )
                }
            }
        }
    }

    /**
     * Partial bind, used for payload refreshes. Empty payloads, a null item, or another holder
     * type do nothing here, and only the first payload is read.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Template?,
        payloads: List<Any>
    ) {
        val viewHolder = holder as? TemplateViewHolder
        if (viewHolder != null && item != null && payloads.isNotEmpty()) {
            val payload = payloads[0]
            // Only update_template_state is handled, by resetting the like animation's range and
            // resting frame as the full bind does. Other payloads, including
            // update_favorite_count, leave the row as it is in this method.
            when (payload) {
                "update_template_state" -> {
                    if (item.favorite) {
                        viewHolder.binding.rlLike.setMinAndMaxFrame(
                            LIKE_START_FRAME, LIKE_END_FRAME
                        )
                        viewHolder.binding.rlLike.frame = LIKE_END_FRAME
                    } else {
                        viewHolder.binding.rlLike.setMinAndMaxFrame(
                            UNLIKE_START_FRAME, UNLIKE_END_FRAME
                        )
                        viewHolder.binding.rlLike.frame = UNLIKE_END_FRAME
                    }
                }
            }
        }
    }

    /**
     * Holds the row's data binding so both binds reach its image and like views without lookups.
     */
    class TemplateViewHolder(val binding: ModuleMainLayoutItemTemplateRecommendBinding) :
        RecyclerView.ViewHolder(binding.root)
}
