/*
 * Runs suspend network calls that return a BaseResponse on Dispatchers.IO under a timeout and
 * turns the outcome into a value or an error. requestResponse allows 10 seconds, returns the
 * payload and throws ApiException when the response reports failure. requestResponse2 and
 * requestResponse3 allow 60 seconds and return every outcome as a Result instead of throwing. In
 * those Results, isApiStatus is true only when the response body itself reported failure, and
 * false for transport, HTTP or null-response errors.
 */
package com.dorrilix.network.repository

import com.blankj.utilcode.util.LogUtils
import com.dorrilix.network.error.ApiException
import com.dorrilix.network.error.ERROR
import com.dorrilix.network.response.BaseResponse
import java.net.SocketException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import retrofit2.HttpException

open class BaseRepository {

    companion object {
        var notNetworkMsg: String? = null
        var networkFail: String? = null
        /**
         * Both shared strings are overwritten together, so an argument left out replaces the old
         * value with its default instead of keeping it.
         */
        fun setMsg(notNetworkMsg: String? = "", networkFail: String? = "") {
            this.notNetworkMsg = notNetworkMsg
            this.networkFail = networkFail
        }
    }


    suspend fun <T> requestResponse(requestCall: suspend () -> BaseResponse<out T?>?): T? {
        val data = withContext(Dispatchers.IO) {
            // 1000 * 10 ms is 10 seconds. The resulting TimeoutCancellationException is not caught
            // here, so it reaches the caller.
            withTimeout(1000 * 10) {
                requestCall()
            }
        }
        // Null comes back both when the call returns no response and when a successful response
        // carries null data.
        data?.run {
            if (isFailed()) {
                throw ApiException(code, msg)
            } else {
                return this.data
            }
        }
        return null
    }

    /**
     * The suppression covers the cast of data.data to T, so a successful response with null data
     * yields a success holding null.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> requestResponse2(requestCall: suspend () -> BaseResponse<out T?>?): Result<T> {
        return try {
            val data = withContext(Dispatchers.IO) {
                withTimeout(1000 * 60) {
                    requestCall()
                }
            }
            when {
                data == null -> Result.failure(
                    ApiException(
                        ERROR.NETWORD_ERROR.code, ERROR.NETWORD_ERROR.errMsg, isApiStatus = false
                    )
                )
                data.isFailed() -> Result.failure(ApiException(data.code, data.msg, isApiStatus = true))
                else -> Result.success(data.data as T)
            }
        } catch (e: HttpException) {
            LogUtils.e("retrofit2::请求失败: ${e.code()} ${e.message()}")
            // The error body is read once here, and its text replaces the HTTP status message when
            // present.
            val errorBodyString = e.response()?.errorBody()?.string()
            LogUtils.e("retrofit2::请求失败：原始响应内容: $errorBodyString")
            val errorMessage = errorBodyString ?: e.message()
            Result.failure(ApiException(e.code(), errorMessage, isApiStatus = false))
        } catch (e: SocketException) {
            LogUtils.e("SocketException::请求失败: ${e.message}")
            Result.failure((ApiException(ERROR.NETWORD_ERROR.code, ERROR.NETWORD_ERROR.errMsg, isApiStatus = false)))
        }  catch (e: Exception) {
            // A timeout from the inner withTimeout lands here as a network-error failure. If the
            // caller's own coroutine was cancelled, ensureActive rethrows instead, so cancellation
            // still propagates.
            currentCoroutineContext().ensureActive()
            LogUtils.e("Exception::请求失败: ${e.message}")
            Result.failure((ApiException(ERROR.NETWORD_ERROR.code, ERROR.NETWORD_ERROR.errMsg, isApiStatus = false)))
        }
    }

    /**
     * Follows the same flow as requestResponse2, but a success keeps the whole response, so code
     * and msg stay readable.
     */
    suspend fun <T> requestResponse3(requestCall: suspend () -> BaseResponse<out T?>?): Result<BaseResponse<out T?>?> {
        return try {
            val data = withContext(Dispatchers.IO) {
                withTimeout(1000 * 60) {
                    requestCall()
                }
            }
            when {
                data == null -> Result.failure(
                    ApiException(
                        ERROR.NETWORD_ERROR.code, ERROR.NETWORD_ERROR.errMsg, isApiStatus = false
                    )
                )
                data.isFailed() -> Result.failure(ApiException(data.code, data.msg, isApiStatus = true))
                else -> Result.success(data)
            }
        } catch (e: HttpException) {
            LogUtils.e("retrofit2::请求失败: ${e.code()} ${e.message()}")
            // Only the HTTP status message is used here, because the error body is not read.
            val errorMessage = e.message()
            Result.failure(ApiException(e.code(), errorMessage, isApiStatus = false))
        } catch (e: SocketException) {
            LogUtils.e("SocketException::请求失败: ${e.message}")
            Result.failure((ApiException(ERROR.NETWORD_ERROR.code, ERROR.NETWORD_ERROR.errMsg, isApiStatus = false)))
        }  catch (e: Exception) {
            currentCoroutineContext().ensureActive()
            LogUtils.e("Exception::请求失败: ${e.message}")
            Result.failure((ApiException(ERROR.NETWORD_ERROR.code, ERROR.NETWORD_ERROR.errMsg, isApiStatus = false)))
        }
    }
}
