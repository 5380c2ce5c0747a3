/*
 * Holds a code and an email, both optional and null by default.
 */
package com.dorrilix.module_mine.net.request

data class VerifyCodeReq(
    val code: String? = null,
    val email: String? = null
)
