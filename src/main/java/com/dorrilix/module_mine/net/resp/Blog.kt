/*
 * Immutable record of one blog post with its audit, engagement and user fields.
 */
package com.dorrilix.module_mine.net.resp

/**
 * No field has a default, so every value must be given; most counts are Int, but commentCount and
 * readCount are String.
 */
data class Blog(
    val auditReason: String,
    val auditStatus: Int,
    val avatar: String,
    val comment: String,
    val commentCount: String,
    val content: String,
    val createtime: String,
    val favorite: Boolean,
    val favorite_count: Int,
    val favorite_count_virtual: Int,
    val have_more: Boolean,
    val id: Int,
    val isHot: Int,
    val like: Boolean,
    val like_count: Int,
    val like_count_virtual: Int,
    val link: String,
    val media: String,
    val mediaStr: String,
    val model: String,
    val model_id: Int,
    val nickname: String,
    val readCount: String,
    val share: String,
    val sourceType: Int,
    val state: Int,
    val user_id: Int
)
