/*
 * Generic API envelope; only code 200 succeeds, so the default code 0 reads as failed.
 */
package com.dorrilix.network.response

data class BaseResponse<out T>(val data: T, val code: Int = 0, val msg: String = "") {
    fun isSuccess(): Boolean {
        return code == 200
    }

    fun isFailed(): Boolean {
        return !isSuccess()
    }
}
