/*
 * Holds one comment record with author, audit, like and reply-count fields, and decides whether
 * the current user may delete it by matching ids.
 */
package com.evvetor.module_tattoo_show.bean

import com.dorrilix.lib_common.UserARouterManager

/**
 * source is the same type and nullable, so a comment can nest another; like and like_count are var
 * so they can change in place.
 */
data class TattooShowComment(
    val ancestralId: String,
    val auditReason: Any,
    val auditStatus: Int,
    val avatar: String,
    val cid: String,
    val commentCount: Int,
    val content: String,
    val createtime: String,
    val dataChannel: Int,
    val id: String,
    val isDelUser: Int,
    var like: Boolean,
    var like_count: String,
    val like_count_virtual: Int,
    val nickname: String,
    val qid: String,
    val source: TattooShowComment?,
    val sourceType: Int,
    val user_id: String
){
    /**
     * Kotlin == compares string content, not identity.
     */
    fun isCommentAvailableDelete(): Boolean {
        // Only the comment's author may delete it
        return UserARouterManager.getUserId() == user_id
    }

}
