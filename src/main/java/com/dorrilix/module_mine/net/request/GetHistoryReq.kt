package com.dorrilix.module_mine.net.request

//查询历史记录的请求参数
data class GetHistoryReq(
    val fileType: Int,
    val pageNo: Int,
    val pageSize: Int
)
