package com.dorrilix.module_mine.net.request

//添加历史记录的请求参数
data class AddHistoryReq(
    var fileName: String? = null,
    var fileSize: String? = null,
    var fileType: String? = null,
    var fileUrl: String? = null,
)
