/*
 * Mirrors each response for a URL that APICacheManger marks as cacheable into a per-request file
 * under the HTTP cache directory, named by HttpUtils.getCacheKey. The body is read in full, a
 * successful JSON BaseResponse is stored encrypted with the constructor key through SecurityUtils,
 * and any other outcome empties the file. The caller still gets an intact response because the
 * read bytes are wrapped in a fresh body.
 */
package com.dorrilix.network.interceptor

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.dorrilix.network.response.BaseResponse
import com.dorrilix.network.utils.APICacheManger
import com.dorrilix.network.utils.HttpUtils
import com.dorrilix.network.utils.SecurityUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class CacheInterceptor(private val key: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()
        val isSupportApiCache = APICacheManger.isSupportApiCache(url)
        val cacheKey = HttpUtils.getCacheKey(request)
        val cacheFile = File(HttpUtils.getCacheFile(Utils.getApp()), cacheKey)
        // The request always goes to the network first; intercept only writes the cache from the
        // live response and never reads it.
        var response = chain.proceed(request)

        // 检查是否支持缓存
        if (isSupportApiCache) {
            val responseBody = response.body ?: return response

            // bytes() drains the one-shot body stream, which is why a new body is built from the
            // same bytes further down.
            val body = responseBody.bytes()
            val content = body.toString(Charsets.UTF_8)
            if (response.code == 200) {
                var json:BaseResponse<*>? = null

                // Any parse failure leaves json null, so bodies that are not JSON take the branch
                // that empties the file.
                kotlin.runCatching { json = GsonUtils.fromJson(content, BaseResponse::class.java) }.onFailure {
                    //处理错误
                    json = null
                }
                // json is a local var reassigned inside a lambda, so Kotlin cannot smart-cast it
                // and needs the !! after the null check.
                if (json != null && json!!.isSuccess()) {
                    cacheFile.writeText(SecurityUtils.encryptContent(content,key))
                }else{
                    // Writing an empty string keeps the file but clears any earlier cached copy,
                    // e.g. for a 200 reply whose isSuccess is false.
                    cacheFile.writeText("")
                }
            }else{
                // Non-200 codes, such as 500, also clear the file.
                cacheFile.writeText("")
            }
            // Without this rebuild, readers further down would find the original body already
            // drained.
            response = response.newBuilder().body(body.toResponseBody(responseBody.contentType())).build()
        }
        return response
    }

    private fun getCachedResponse(cacheFile: File, request: Request): Response? {
        if (cacheFile.exists() && cacheFile.length() > 0) {
            val cachedContent = SecurityUtils.decryptContent(cacheFile.readText(),key)
            if(cachedContent.isNotEmpty() && cachedContent.startsWith("{") && cachedContent.endsWith("}")){
                return Response.Builder()
                    .code(200)
                    .body(cachedContent.toResponseBody(null))
                    .request(request)
                    .message("from disk cache")
                    .protocol(Protocol.HTTP_2)
                    .build()
            }
        }
        return null
    }

    private fun updateCacheAsync(request: Request, cacheFile: File) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = OkHttpClient().newCall(request).execute()
                saveCacheIfNeeded(response, cacheFile)
                response.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun saveCacheIfNeeded(response: Response, cacheFile: File) {
        val responseBody = response.body ?: return
        val body = responseBody.bytes()
        val content = body.toString(Charsets.UTF_8)
        if(response.code == 200){
            var json:BaseResponse<*>? = null

            kotlin.runCatching { json = GsonUtils.fromJson(content, BaseResponse::class.java) }.onFailure {
                //处理错误
                json = null
            }
            if (json != null && json!!.isSuccess()) {
                cacheFile.writeText(SecurityUtils.encryptContent(content,key))
            }else{
                cacheFile.writeText("")
            }
        }else{
            cacheFile.writeText("")
        }

    }
}
