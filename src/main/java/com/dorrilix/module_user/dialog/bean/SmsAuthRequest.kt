/*
 * Carries username, verification code, numeric type and password; each @SerializedName fixes the
 * Gson key, so renaming a property keeps the JSON names.
 */
package com.dorrilix.module_user.dialog.bean

import com.google.gson.annotations.SerializedName

data class SmsAuthRequest(
    //用户名
    @SerializedName("username")
    val username:String?=null,
    //验证码
    @SerializedName("code")
    val code:String?=null,
    @SerializedName("type")
    val type:Int?=null,
    //账户密码
    @SerializedName("password")
    val password:String?=null,

)
