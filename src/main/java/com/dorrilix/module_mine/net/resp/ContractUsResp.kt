package com.dorrilix.module_mine.net.resp

/**
 * Every field is required and non-null with no defaults; flag-like fields such as isList and
 * isExternal are Ints.
 */
data class ContractUsResp(
    // 创建时间
    val createTime: String,

    // 生效范围
    val effectiveScope: Int,

    // id
    val id: Int,

    // 列表【弹窗】
    val isList: Int,

    // 链接地址
    val linkUrl: String,

    // 连接方式
    val method: Int,

    // 名称
    val name: String,

    // 联系电话
    val phone: String,

    // 排序值
    val sortValue: Int,

    // 更新时间
    val updateTime: String,

    // 是否外部
    val isExternal: Int
)
