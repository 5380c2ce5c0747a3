/*
 * Holds the start and end frame numbers for the like and unlike animations.
 */
package com.dorrilix.lib_common.bean

data class LikeAnimationFrames(
    val likeStart: Int,        // Like动画起始帧
    val likeEnd: Int,          // Like动画结束帧  
    val unlikeStart: Int,      // Unlike动画起始帧
    val unlikeEnd: Int         // Unlike动画结束帧
)
