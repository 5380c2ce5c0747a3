/*
 * Reads an app-level code from each response body and, without changing the response, starts
 * re-login handling in UserARouterManager on 402 and 409.
 */
package com.dorrilix.network.interceptor

import android.util.Log
import com.dorrilix.lib_common.UserARouterManager
import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject

class TokenInterceptor : Interceptor {
    private val TAG = "TokenInterceptor"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        val responseBody = response.body
        if (responseBody != null) {
            val source = responseBody.source()
            // Requesting Long.MAX_VALUE buffers the whole body, and reading from a clone leaves
            // the original buffer unread for the caller.
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer()
            try {
                var bufferClone = buffer.clone()
                var responseBodyString = bufferClone.readString(StandardCharsets.UTF_8)
                Log.d("Response:", " $responseBodyString")
                val json = JSONObject(responseBodyString)
                // getInt throws when code is absent or not numeric; that, like invalid JSON, lands
                // in the catch, and the response is still returned.
                val code = json.getInt("code")

                when (code) {
                    402 -> {
                        Log.e(TAG, "multiDevicesLogin, please log in again")
                        UserARouterManager.multiDevicesLogin()
                    }

                    409 -> {
                        Log.e(TAG, "Token expired, please log in again")
                        UserARouterManager.tokenExpired()


                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return response
    }
}
