package com.dorrilix.module_user.dialog.bean

import com.google.gson.annotations.SerializedName

/**
 * 登录请求参数
 * @property username 用户名
 * @property timezone 时区
 * @property password 密码
 */
data class LoginAuthRequest(
    @SerializedName("username") val username: String? = null,
    @SerializedName("timezone") val timezone: String? = null,
    @SerializedName("password") val password: String? = null
)
