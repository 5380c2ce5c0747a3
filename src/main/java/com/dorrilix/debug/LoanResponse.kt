/*
 * Response wrapper that counts as successful only when code equals the string "200".
 */
package com.dorrilix.debug

data class LoanResponse<T>(var code: String, var msg: String, val data: T) {
    fun isSuccess() = code == "200"
}
