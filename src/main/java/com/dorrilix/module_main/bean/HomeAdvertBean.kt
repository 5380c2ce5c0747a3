package com.dorrilix.module_main.bean

/**
 * @desc 类描述 首页广告类
 */
data class HomeAdvertBean(
    val pic: String,
    val link: String,
)
