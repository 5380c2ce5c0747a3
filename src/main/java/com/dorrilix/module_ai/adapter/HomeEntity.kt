package com.dorrilix.module_ai.adapter

import com.dorrilix.module_ai.net.request.AICreateReq

/**
 * One record holding a time, prompt text, generated image URLs, an optional AICreateReq and a
 * loading flag.
 */
data class HomeEntity(
    val isSection: Int = 0,
    var time: Long = 0L,
    var content: String = "",//提示词
    val urls: MutableList<String> = arrayListOf(),//生成的图片地址
    val req: AICreateReq? = null,//请求体
    val isShowLoading: Boolean = false//生成过程中是否显示loading
)
