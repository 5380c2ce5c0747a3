package com.dorrilix.network.utils

import android.content.Context
import okhttp3.Request
import okio.Buffer
import java.io.File

/**
 * Where CacheInterceptor keeps the cached API answers, one file per request.
 */
object HttpUtils {

    /** The MD5 of the request's method, URL and body: the same request gives the same file name. */
    fun getCacheKey(request: Request): String {
        val body = Buffer().also { request.body?.writeTo(it) }.readUtf8()
        return SecurityUtils.getMD5("${request.method} ${request.url} $body")
    }

    fun getCacheFile(context: Context): File = File(context.cacheDir, "api_cache").apply { mkdirs() }
}
