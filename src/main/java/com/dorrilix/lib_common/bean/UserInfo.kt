/*
 * Holds one user's profile as a plain data class: identity and avatar, location ids next to their
 * display names, and industry, buy-aim and sales-channel choices each kept as an id, a name and a
 * free-text "other" value, plus keys, device details and social counts.
 */
package com.dorrilix.lib_common.bean

/**
 * dataChannel, countQa, delete_flag, fans, follow, eachFollow, language and likeCount have no
 * defaults and must be passed. Only var fields can change later; val fields change through copy().
 * Null Int ids and a sex of -1 mean not set.
 */
data class UserInfo(
    val dataChannel: String,
    var avatar: String = "",
    var birthday: String = "",
    var id: String = "",
    var industry: Int? = null,//行业方向
    var sex: Int = -1,
    var username: String = "",
    var nickname: String = "",
    var notification_num: Int = 0,

    val state_id: String = "",
    val state_name: String = "",
    val country: String = "",
    val country_id: String = "",
    val country_name: String = "",
    val city: String = "",
    val city_name: String = "",


    val industry_type: Int? = null,//行业方向id
    val industry_type_child: Int? = null,
    val industry_type_child_name: String = "",//行业方向名字
    val industry_type_name: String = "",
    val industry_type_other: String = "",
    val buy_aim: Int? = null,//行业目的id
    val buy_aim_name: String = "",//行业目的
    val buy_aim_other: String = "",
    val sell_channel: Int? = null,//销售渠道
    val sell_channel_name: String = "",
    val sell_channel_other: String = "",


    var accessKey: String = "",
    var secretKey: String = "",
    var dateApart: String? = "",
    val app_version: String = "",
    val apple_id: String = "",
    val backgroundImg: String = "",
    val countQa: Int,
    val delete_flag: Int,
    val device_id: String = "",
    val device_model: String = "",
    val facebook_id: String = "",
    val fans: Int,
    val follow: Int,
    val eachFollow: Int,
    val google_id: String = "",
    val language: Int,
    val likeCount: Int,
    val mBean: String = "",
    val old_Email: String = "",
    val os_model: String = "",
    val personalSign: String = "",
    val registerPort: String = "",
    val isFollow: String = "",
    val createTime: String = ""
)
