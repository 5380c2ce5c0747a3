/*
 * Sealed set of states for a like action, from idle through loading to success or error.
 */
package com.dorrilix.lib_common.bean

sealed class LikeState {
    // 初始状态
    object Idle : LikeState()
    // 加载中
    object Loading : LikeState()
    // 成功状态
    data class Success(val isLiked: Boolean, val likeCount: Int) : LikeState()
    // 错误状态
    data class Error(
        val message: String,
        val previousState: LikeState // 错误前的状态
    ) : LikeState()
    // 动画状态
    data class AnimationPlaying(val isLiked: Boolean, val likeCount: Int) : LikeState()
}
