package com.evvetor.module_tattoo_show.bean

/**
 * 描述： 纹身详情和阅读数请求体
 */
data class TattooDetailAuthRequest(
    val id: String  // 纹身秀ID
)
