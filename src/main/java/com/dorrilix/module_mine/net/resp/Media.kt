package com.dorrilix.module_mine.net.resp

/**
 * 媒体对象
 */
data class Media(
    var thumb: String,
    var type: Int,
    var url: String
)
