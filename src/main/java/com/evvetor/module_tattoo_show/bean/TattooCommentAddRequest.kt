package com.evvetor.module_tattoo_show.bean

/**
 * 描述： 添加评论
 * 包名： com.evvetor.module_tattoo_show.bean
 */
data class TattooCommentAddRequest(
    val id: String,              // 文章ID，0的是刺神秀 其他是文章ID
    val content: String,         // 评论内容
    val cid: String? = null      // 评论回复的ID，不传为刺神秀，传的话是评论或者回复
)
