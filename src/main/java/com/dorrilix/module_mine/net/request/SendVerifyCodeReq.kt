/*
 * Holds code, password, type and username; only type and username have no default and must be
 * supplied.
 */
package com.dorrilix.module_mine.net.request

data class SendVerifyCodeReq(val code: String? = null,
                             val password: String? = null,
                             val type: String,
                             val username: String)
