package com.dorrilix.module_mine.net.resp

// 个人基本信息
data class PersonalInfoResp(
    val blog: List<Blog>,
    val user: User
)
