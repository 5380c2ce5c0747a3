package com.evvetor.module_tattoo_show.bean

/**
 * 描述： 删除请求体 type=0：刺神秀分享，type=1：评论
 * 包名： com.evvetor.module_tattoo_show.bean
 */
data class TattooDeleteRequest(
    val type: String,       // 请求类型：0=刺神秀分享，1=评论
    val user_id: String,    // 用户ID
    val showId: String,     // 文章ID
    val id: String          // 删除内容的ID：刺神秀分享ID或评论ID
){
    /**
     * Values for type: id is a share ID under 0, a comment ID under 1.
     */
    companion object {
        const val TYPE_DELETE_TATTOO_SHOW = "0" // 刺神秀删除类型
        const val TYPE_DELETE_COMMENT = "1"     // 评论删除类型
    }
}
