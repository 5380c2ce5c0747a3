/*
 * Holds one user entry of a social list; type, followStatus and index are mutable so callers can
 * update them in place.
 */
package com.dorrilix.lib_common.bean

data class SocialListItem(
    var type: Int = 0,
    val avatar: String,
    val beingFollowUserId: String,
    val createTime: String,
    var followStatus: String,
    val nickName: String,
    val personalSign: String,
    val userId: String,
    val isDelUser: String,
    var index: Int = 0
)
