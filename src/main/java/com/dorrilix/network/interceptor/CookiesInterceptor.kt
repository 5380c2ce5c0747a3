/*
 * Passes each request through unchanged and, for login or register URLs, encodes the response's
 * set-cookie values and stores them through CookiesManager.
 */
package com.dorrilix.network.interceptor

import com.dorrilix.network.log.LogUtil
import com.dorrilix.network.manager.CookiesManager
import okhttp3.Interceptor
import okhttp3.Response

class CookiesInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        // 发送请求并获取响应
        val response = chain.proceed(builder.build())

        val url = request.url.toString()
        val host = request.url.host

        // 如果是登录或注册请求，并且响应中包含 set-cookie 头部
        if (url.contains("user/login") ||
            url.contains("user/register")) {
            if (response.headers("set-cookie").isNotEmpty()) {
                val cookies = response.headers("set-cookie")
                CookiesManager.saveCookies(CookiesManager.encodeCookie(cookies))
                LogUtil.e("CookiesInterceptor:cookies:${cookies.size}")
            }
        }


        return response
    }
}
