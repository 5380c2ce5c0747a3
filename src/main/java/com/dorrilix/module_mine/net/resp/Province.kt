package com.dorrilix.module_mine.net.resp

import java.io.Serializable

/**
 * 省份信息实体
 */
data class Province(
    val countryCode: String,
    val countryId: String,
    var countryName: String,
    val id: String,
    val name: String,//名称
    val stateCode: String,
    val stateId: String,
    var selected: Boolean = false//是否选中,默认未选中
) : Serializable
