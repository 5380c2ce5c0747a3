/*
 * Mutable holder whose fields all have defaults, so it can be built with no arguments and filled
 * in later.
 */
package com.dorrilix.module_mine.net.resp

data class PersonalInfoEntity(
    var description: String = "",
    var content: String = "",

    var contentType: Int= 0,

    //头像路径
    var avaterUrl: String = "",

    //是否显示红点
    var isShowRedDot: Boolean = false
)
