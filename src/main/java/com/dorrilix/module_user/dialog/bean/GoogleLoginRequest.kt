/*
 * Body for googleLogin; timezone defaults to the JVM's default time zone ID.
 */
package com.dorrilix.module_user.dialog.bean

import java.util.TimeZone

data class GoogleLoginRequest(
    val accessToken: String,
    val timezone: String = TimeZone.getDefault().id
)
