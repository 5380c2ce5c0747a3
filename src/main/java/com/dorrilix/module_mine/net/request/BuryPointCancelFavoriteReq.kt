package com.dorrilix.module_mine.net.request

//删除收藏的请求参数
data class BuryPointCancelFavoriteReq(
    val ids: List<String>,
    val type: String
)
