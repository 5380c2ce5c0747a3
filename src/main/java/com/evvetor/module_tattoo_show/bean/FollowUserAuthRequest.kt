package com.evvetor.module_tattoo_show.bean

/**
 * 描述： 关注用户请求体
 */
data class FollowUserAuthRequest(
    val type: String,               // "0" 关注, "1" 取消关注
    val beingFollowUserId: String   // 被关注用户ID
)
