/*
 * Drives like, favourite, follow and delete actions for a tattoo show item by combining repository
 * calls with Lottie frame animations. Like and favourite clicks launch on viewModelScope into
 * likeCount2 and favoriteCount2. These flip the item's flag and count in place first, publish
 * progress through likeState and favoriteState, wait for the animation, then call the repository
 * and roll the item and animation back on failure. favoriteTattoo is a separate favourite path
 * that uses the isFavorite field as a busy flag, changes the item only after the request succeeds
 * and then calls a refresh callback. followUser and deleteTattoo pass repository results to caller
 * callbacks.
 */
package com.evvetor.module_tattoo_show.model

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.airbnb.lottie.LottieAnimationView
import com.evvetor.module_tattoo_show.repository.TattooShowRepository
import com.dorrilix.framework.base.BaseViewModel
import com.dorrilix.framework.ext.playFrameAnimation
import com.dorrilix.framework.ext.showWarnToast
import com.dorrilix.lib_base_res.R
import com.dorrilix.lib_common.bean.LikeAnimationFrames
import com.dorrilix.lib_common.bean.LikeState
import com.dorrilix.lib_common.bean.TattooShow
import com.dorrilix.network.error.ExceptionHandler
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class TattooViewModel : BaseViewModel() {

    /**
     * Built by lazy on first access, so a view model that never sends a request never creates the
     * repository.
     */
    private val tattooShowRepository by lazy { TattooShowRepository() }

    /**
     * Both flows share the LikeState type; while a flow sits in Loading or AnimationPlaying, the
     * matching click path drops new clicks.
     */
    private val _likeState = MutableStateFlow<LikeState>(LikeState.Idle)
    val likeState: StateFlow<LikeState> = _likeState.asStateFlow()
    private val _favoriteState = MutableStateFlow<LikeState>(LikeState.Idle)
    val favoriteState: StateFlow<LikeState> = _favoriteState.asStateFlow()
    /**
     * Busy flag used only by favoriteTattoo; it is separate from favoriteState, so the two
     * favourite paths never block each other.
     */
    private var isFavorite = false

    // 点赞点击
    fun handleLikeClick(
        context: Context,
        tattooShow: TattooShow,
        likeAnimation: LottieAnimationView,
        likeStartFrame: Int,
        likeEndFrame: Int,
        unlikeStartFrame: Int,
        unlikeEndFrame: Int
    ) {
        // Launched in viewModelScope, so clearing the view model cancels the pending animation
        // wait, which in turn stops the Lottie view through playLikeAnimation.
        viewModelScope.launch {
            // The four frame numbers are bundled into LikeAnimationFrames so playLikeAnimation can
            // choose the like or unlike range.
            likeCount2(
                context, tattooShow, likeAnimation,
                LikeAnimationFrames(likeStartFrame, likeEndFrame, unlikeStartFrame, unlikeEndFrame)
            )
        }
    }

    // 收藏点击
    fun handleFavoriteClick(
        context: Context,
        tattooShow: TattooShow,
        likeAnimation: LottieAnimationView,
        likeStartFrame: Int,
        likeEndFrame: Int,
        unlikeStartFrame: Int,
        unlikeEndFrame: Int
    ) {
        viewModelScope.launch {
            // Unlike likeCount2, this call passes tattooShow before context, matching
            // favoriteCount2's parameter order.
            favoriteCount2(
                tattooShow, context, likeAnimation,
                LikeAnimationFrames(likeStartFrame, likeEndFrame, unlikeStartFrame, unlikeEndFrame)
            )
        }
    }

    private suspend fun likeCount2(
        context: Context,
        tattooShow: TattooShow,
        likeAnimation: LottieAnimationView,
        animationFrames: LikeAnimationFrames
    ) {
        // Double-tap guard: AnimationPlaying stays set through both the animation and the network
        // call, so repeat clicks are ignored until the flow reaches Success or Error.
        if (_likeState.value is LikeState.Loading || _likeState.value is LikeState.AnimationPlaying) return

        _likeState.value = LikeState.Loading
        // 记录原始状态
        val wasLiked = tattooShow.like
        // An empty or unparseable count becomes 0; for example, "7" not yet liked gives newCount
        // 8, and "7" already liked gives 6.
        val initialCount = tattooShow.like_count.toIntOrNull() ?: 0
        // 计算新状态
        val isLiked = !wasLiked
        val newCount = if (wasLiked) initialCount - 1 else initialCount + 1
        
        try {
            // 先更新本地状态（乐观更新）
            updateLikeLocalTattooShow(tattooShow, isLiked, newCount)
            // Published before the animation suspends, so observers see the new values while the
            // frames play.
            _likeState.value = LikeState.AnimationPlaying(isLiked, newCount)
            
            // 播放动画
            playLikeAnimation(likeAnimation, animationFrames, isLiked)
            
            // 再调用接口
            val result = tattooShowRepository.likeTattoo(tattooShow.id.toString(), isLiked)
            // On success the optimistic values already written to tattooShow are kept, and only
            // the flow moves on.
            if (result.isSuccess) {
                _likeState.value = LikeState.Success(isLiked, newCount)
            }
            // On failure the item is restored, and Error carries Success(wasLiked, initialCount)
            // so observers can redraw the pre-click values; the opposite frame range then plays to
            // undo the animation.
            val error = result.exceptionOrNull()
            if (error != null) {
                // 服务器操作失败，恢复本地状态
                updateLikeLocalTattooShow(tattooShow, wasLiked, initialCount)
                
                // Falls back to "Unknown error" when the handler gives no tips or no message.
                val errorMessage = ExceptionHandler.handlerRetrofitExceptionTips(error, context)?.errMsg ?: "Unknown error"
                _likeState.value = LikeState.Error(
                    errorMessage,
                    LikeState.Success(wasLiked, initialCount)
                )
                playLikeAnimation(likeAnimation, animationFrames, wasLiked)
            }
        } catch (e: Exception) {
            // 异常时恢复本地状态
            updateLikeLocalTattooShow(tattooShow, wasLiked, initialCount)
            
            // 异常时也恢复动画到原始状态
            _likeState.value = LikeState.Error(
                e.message ?: "Unknown error",
                LikeState.Success(wasLiked, initialCount)
            )
            // Exceptions thrown by the repository call or the animation wait end here; the
            // rollback matches the failure branch, but the message comes from the exception.
            playLikeAnimation(likeAnimation, animationFrames, wasLiked)
        }
    }

    private suspend fun favoriteCount2(
        tattooShow: TattooShow,
        context: Context,
        likeAnimation: LottieAnimationView,
        animationFrames: LikeAnimationFrames
    ) {
        // Same guard as likeCount2 but on favoriteState, so a like and a favourite can be in
        // progress at once.
        if (_favoriteState.value is LikeState.Loading || _favoriteState.value is LikeState.AnimationPlaying) return

        _favoriteState.value = LikeState.Loading
        val wasFavorite = tattooShow.favorite
        val initialCount = tattooShow.favorite_count.toIntOrNull() ?: 0
        // This local shadows the busy-flag field, so favoriteCount2 never reads or changes that
        // field.
        val isFavorite = !wasFavorite
        val newCount = if (wasFavorite) initialCount - 1 else initialCount + 1
        
        try {
            // 先更新本地状态（乐观更新）
            updateFavoriteLocalTattooShow(tattooShow, isFavorite, newCount)
            _favoriteState.value = LikeState.AnimationPlaying(isFavorite, newCount)
            
            // 播放动画
            playLikeAnimation(likeAnimation, animationFrames, isFavorite)
            
            // 再调用接口
            val result = tattooShowRepository.favoriteTattoo(tattooShow.id.toString(), isFavorite)
            // As with likes, success keeps the optimistic flag and count already written to the
            // item.
            if (result.isSuccess) {
                _favoriteState.value = LikeState.Success(isFavorite, newCount)
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                // 服务器操作失败，恢复本地状态
                updateFavoriteLocalTattooShow(tattooShow, wasFavorite, initialCount)
                
                val errorMessage = ExceptionHandler.handlerRetrofitExceptionTips(error, context)?.errMsg ?: "Unknown error"
                _favoriteState.value = LikeState.Error(
                    errorMessage,
                    LikeState.Success(wasFavorite, initialCount)
                )
                // Replays the frame range for the old state to undo the optimistic animation.
                playLikeAnimation(likeAnimation, animationFrames, wasFavorite)
            }
        } catch (e: Exception) {
            // 异常时恢复本地状态
            updateFavoriteLocalTattooShow(tattooShow, wasFavorite, initialCount)
            
            _favoriteState.value = LikeState.Error(
                e.message ?: "Unknown error",
                LikeState.Success(wasFavorite, initialCount)
            )
            playLikeAnimation(likeAnimation, animationFrames, wasFavorite)
        }
    }

    // 更新本地点赞状态
    private fun updateLikeLocalTattooShow(tattooShow: TattooShow, isLiked: Boolean, count: Int) {
        // Mutates the passed object in place, so any list holding the same instance sees the
        // change; the count is stored back as a string.
        tattooShow.like = isLiked
        tattooShow.like_count = count.toString()
    }

    // 更新本地收藏状态
    private fun updateFavoriteLocalTattooShow(tattooShow: TattooShow, isFavorite: Boolean, count: Int) {
        tattooShow.favorite = isFavorite
        tattooShow.favorite_count = count.toString()
    }

    /**
     * Returns only after playFrameAnimation's completion callback runs, which lets callers order
     * the animation before the request.
     */
    suspend fun playLikeAnimation(
        animationView: LottieAnimationView,
        frames: LikeAnimationFrames,
        isLike: Boolean
    ) {
        // True selects the like range and false selects the unlike range, both taken from the same
        // LikeAnimationFrames.
        val (start, end) = if (isLike) {
            frames.likeStart to frames.likeEnd
        } else {
            frames.unlikeStart to frames.unlikeEnd
        }
        suspendCancellableCoroutine<Unit> { continuation ->
            animationView.playFrameAnimation(start, end) {
                continuation.resume(Unit)
            }
            // If the waiting coroutine is cancelled, the Lottie view is stopped instead of being
            // left mid-animation.
            continuation.invokeOnCancellation {
                animationView.cancelAnimation()
            }
        }
    }

    /**
     * Here the animation is not awaited, and the item is updated only after the request succeeds;
     * refreshAdapter runs only on success.
     */
    fun favoriteTattoo(context: Context, tattooShow: TattooShow, likeAnimation: LottieAnimationView,likeStartFrame: Int, likeEndFrame: Int, unlikeStartFrame: Int, unlikeEndFrame: Int, refreshAdapter:()->Unit) {
        viewModelScope.launch {
            // Ignores taps while an earlier favoriteTattoo request is still in progress.
            if(isFavorite){
                return@launch
            }
            isFavorite = true
            // A deregistered user gets a warning toast, and the flag is cleared before returning,
            // so later taps still work.
            if(tattooShow.getsDelUser()){ //该用户已注销
                context.showWarnToast(R.string.toast_user_did_deregistered)
                isFavorite = false
                return@launch
            }
            // Shadows the busy-flag field; the field is reached below through
            // this@TattooViewModel.
            val isFavorite = tattooShow.favorite
            //播放动画
            if(!isFavorite){
                //收藏
                likeAnimation.playFrameAnimation(likeStartFrame, likeEndFrame) {}
            }else{
                //取消收藏
               likeAnimation.playFrameAnimation(unlikeStartFrame, unlikeEndFrame) {}
            }
            // Sends the negation of the current flag, for example true when the item is not yet a
            // favourite.
            val result = tattooShowRepository.favoriteTattoo(tattooShow.id.toString(), !isFavorite)
            if(result.isSuccess){
                if(!tattooShow.favorite){
                    val count: Int = tattooShow.favorite_count.toIntOrNull() ?: 0
                    tattooShow.favorite_count = (count + 1).toString()
                }else{
                    // The default of 1 makes an unparseable count end at 0 after the decrement;
                    // "12" becomes 11.
                    val count: Int = tattooShow.favorite_count.toIntOrNull() ?: 1
                    tattooShow.favorite_count = (count - 1).toString()
                }
                // Flipped after the count, because the count branch above reads the old flag
                // value.
                tattooShow.favorite = !tattooShow.favorite
                this@TattooViewModel.isFavorite = false
                refreshAdapter()
            }
            val error = result.exceptionOrNull()
            // Plays the reverse frame range, since the item itself was never changed on this path.
            if (error != null) {
                //播放动画
                if(!isFavorite){
                    //取消收藏
                    likeAnimation.playFrameAnimation(unlikeStartFrame, unlikeEndFrame) {}
                }else{
                    //收藏
                    likeAnimation.playFrameAnimation(likeStartFrame, likeEndFrame) {}
                }
                this@TattooViewModel.isFavorite = false
                val exceptionTips = ExceptionHandler.handlerRetrofitExceptionTips(error, context)
                if (exceptionTips != null) {
                    context.showWarnToast(exceptionTips.errMsg)
                }
            }
        }
    }

    /**
     * 关注或取消关注
     */
    fun followUser(beingFollowUserId: String, isFollow: Boolean, isSuccess:(isFollow: Boolean)->Unit) {
        viewModelScope.launch {
            // The loading indicator is set with postValue and is cleared on both success and
            // failure.
            isLoading().postValue(true)
            // isFollow true sends action type "0", and false sends "1".
            val  actionType = if(isFollow) "0" else "1"
            val result = tattooShowRepository.followUser(actionType, beingFollowUserId)
            if (result.isSuccess) {
                isLoading().postValue(false)
                isSuccess(isFollow)
            }
            if (result.isFailure) {
                isLoading().postValue(false)
            }
        }
    }

    fun deleteTattoo(context: Context, tattooId: String, userId: String,
                     isSuccess:(isSuccess: Boolean)->Unit) {
        viewModelScope.launch {
            // The repository receives userId first and tattooId second, the reverse of this
            // method's parameter order.
            val result = tattooShowRepository.deleteTattoo(userId, tattooId)
            if (result.isSuccess) {
                isSuccess(true)
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                // The callback reports false before any error toast is shown.
                isSuccess(false)
                val exceptionTips = ExceptionHandler.handlerRetrofitExceptionTips(error, context)
                if (exceptionTips != null) {
                    context.showWarnToast(exceptionTips.errMsg)
                }
            }
        }
    }

}
