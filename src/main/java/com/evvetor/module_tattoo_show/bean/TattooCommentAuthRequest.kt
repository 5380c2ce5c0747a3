package com.evvetor.module_tattoo_show.bean

/**
 * 描述： 评论点赞请求体
 * 包名： com.evvetor.module_tattoo_show.bean
 */
data class TattooCommentAuthRequest(
    val page: Int,      // 页码
    val count: Int,          // 每页数量
    val id: String,           // 文章ID
    val type: String         // 请求类型：0=刺神秀分享，1=评论内容
) {
    /**
     * type is a String, so these values are sent as text, not numbers.
     */
    companion object {
        const val TYPE_TATTOO_SHOW_COMMENT = "0" // 刺神秀点赞类型
        const val TYPE_COMMENT_COMMENT = "1"     // 评论点赞类型
    }
}
