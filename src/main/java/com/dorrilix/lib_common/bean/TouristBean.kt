/*
 * Tourist account record; accessKey and secretKey default to empty and stay mutable.
 */
package com.dorrilix.lib_common.bean

data class TouristBean(
    val createTime: String,
    val id: Int,
    val mBean: Int,
    val touristId: String,
    val udid: String,
    var accessKey: String = "",
    var secretKey: String = "",
)
