package com.evvetor.module_tattoo_show.bean

/**
 * 描述： index=0：推荐，1：文章 2：视频， 3轮播图 4：我的点赞,5:我的评论
 * 包名： com.evvetor.module_tattoo_show.bean
 */
data class TattooShowAuthRequest(
    val page: Int,      // 页码
    val count: Int,          // 每页数量
    val type: Int,           // 请求类型：0推荐 1图文 2视频 3轮播图 4我的点赞 5我的评论
    val id: String?           // 文章ID，可为null
)
