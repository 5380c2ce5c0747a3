/*
 * Reads cached API responses from disk for the endpoints that isSupportApiCache accepts. Both
 * readers build a POST request from the base URL, endpoint and JSON params, and
 * HttpUtils.getCacheKey turns it into a file name under the cache directory. The file's text is
 * decrypted with KEY and kept only if it looks like a JSON object. getCache then unwraps
 * BaseResponse.data, while getPagingResultCache returns the raw JSON string.
 */
package com.dorrilix.network.utils

import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.dorrilix.network.manager.HttpManager
import com.dorrilix.network.response.BaseResponse
import java.io.File
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

object APICacheManger {
    // Key used to decrypt cached response files
    const val KEY = "syz_cache_data"
    /**
     * This is a substring match, so any URL that contains either path qualifies, whatever its
     * prefix or query string.
     */
    fun isSupportApiCache(url: String): Boolean {
        val supportApis = listOf("/tattoo/template/filter", "/tattoo/template/list")
        return supportApis.any { url.contains(it) }
    }

    fun <T> getCache(endpoint: String, params: Any?, resultType: Type): T? {
        // Null params give an empty body rather than the JSON text null.
        val body = params?.let { Gson().toJson(it) }
            .orEmpty()
            .toRequestBody("application/json".toMediaTypeOrNull())
        val request = Request.Builder()
            .url(HttpManager.baseUrl + endpoint)
            .post(body)
            .build()
        val cacheKey = HttpUtils.getCacheKey(request)
        val baseDir = HttpUtils.getCacheFile(Utils.getApp())
        val cacheDir = File(baseDir, cacheKey)
        if (!cacheDir.exists() || cacheDir.length() <= 0) {
            return null
        }
        val encryptedData = cacheDir.readText()
        val decrypt = SecurityUtils.decryptContent(encryptedData, KEY)
        // Decrypted text that is not wrapped in braces, such as an array or an empty result,
        // counts as a cache miss.
        if (decrypt.isEmpty() || !decrypt.startsWith("{") || !decrypt.endsWith("}")) {
            return null
        }
        // A malformed entry or a type mismatch gives null instead of throwing.
        return runCatching {
            Gson().fromJson<BaseResponse<T>>(decrypt, resultType).data
        }.getOrNull()
    }

    fun getPagingResultCache(endpoint: String, params: Any?): String? {
        val body = params?.let { Gson().toJson(it) }
            .orEmpty()
            .toRequestBody("application/json".toMediaTypeOrNull())
        val request = Request.Builder()
            .url(HttpManager.baseUrl + endpoint)
            .post(body)
            .build()
        val cacheKey = HttpUtils.getCacheKey(request)
        val baseDir = HttpUtils.getCacheFile(Utils.getApp())
        val cacheDir = File(baseDir, cacheKey)
        if (!cacheDir.exists() || cacheDir.length() <= 0) {
            return null
        }
        val encryptedData = cacheDir.readText()
        val decrypt = SecurityUtils.decryptContent(encryptedData, KEY)
        return if (decrypt.isEmpty() || !decrypt.startsWith("{") || !decrypt.endsWith("}")) {
            null
        } else {
            decrypt
        }
    }
}
