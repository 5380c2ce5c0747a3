/*
 * Unread message counts per category, plus an overall unRead count.
 */
package com.dorrilix.lib_common.bean

data class UnReadMessageResp(
    val commentMsg: Int,
    val likeFollowMsg: Int,
    val systemMsg: Int,
    val unReadMsg: Int
)
