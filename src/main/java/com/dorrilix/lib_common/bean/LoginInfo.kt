/*
 * Login result with a token and a user object that can be replaced.
 */
package com.dorrilix.lib_common.bean

import com.google.gson.annotations.SerializedName

data class LoginInfo(
    @SerializedName("token")
    val token: String,
    @SerializedName("user")
    var user: UserInfo
)
