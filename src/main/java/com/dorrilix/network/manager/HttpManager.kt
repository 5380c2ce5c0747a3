/*
 * Builds the single Retrofit instance that every API interface comes from, along with its OkHttp
 * client. The server root is fixed when the object initialises, from a system property or else the
 * saved environment. Retrofit captures that value, so later writes to baseUrl do not change where
 * requests go.
 */
package com.dorrilix.network.manager

import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SPUtils
import com.dorrilix.network.bean.EnvEnum
import com.dorrilix.mprint.CommonDebug
import com.dorrilix.network.helper.AppHelper
import com.dorrilix.network.interceptor.CacheInterceptor
import com.dorrilix.network.interceptor.CookiesInterceptor
import com.dorrilix.network.interceptor.HeaderInterceptor
import com.dorrilix.network.interceptor.TokenInterceptor

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object HttpManager {
    const val TEST_API = "http://192.168.50.50:7099"
    const val PRE_API = "http://192.168.50.50:7099"


    const val DEV_API = "http://192.168.50.50:7099"
    const val PRO_API = "https://api.example"

    const val PRO_PRE_API = "http://192.168.50.50:7099"

    /**
     * 服务器根地址: the setting tattoo.api.url points it at another server (the stand-in on this
     * machine); without it, the environment chosen in the settings page (KEY_SERVICE_ENV, read at
     * start), production by default.
     */
    var baseUrl: String = System.getProperty("tattoo.api.url")
        ?: when (EnvEnum.valueOfCode(SPUtils.getInstance().getInt("KEY_SERVICE_ENV", EnvEnum.PRO.code))) {
            EnvEnum.TEST -> TEST_API
            EnvEnum.DEV -> DEV_API
            EnvEnum.PRE -> PRE_API
            EnvEnum.PRO_PRE -> PRO_PRE_API
            else -> PRO_API
        }


    /**
     * True only when the resolved root equals PRO_API, so a system-property override counts as
     * non-production even if the saved environment is PRO.
     */
    fun isProductEnv(): Boolean = baseUrl == PRO_API

    const val TIME_OUT = 60L

    /**
     * Declared after baseUrl because object properties initialise in order; placed earlier,
     * baseUrl would still be null when Retrofit is built.
     */
    private val mRetrofit: Retrofit = Retrofit.Builder().client(initOkHttpClient())
            .baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create())
        .build()


    fun <T> create(apiService: Class<T>): T {
        return mRetrofit.create(apiService)
    }


    private fun initOkHttpClient(): OkHttpClient {
        val httpCacheDirectory = File(PathUtils.getExternalAppCachePath(), "http_cache")
        // Size in bytes: 100 * 1024 * 1024 = 104,857,600, about 100 MB.
        val cache = Cache(httpCacheDirectory, 100 * 1024 * 1024.toLong())
        val builder = OkHttpClient.Builder().connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS).cache(cache)
        builder.addInterceptor(CookiesInterceptor())
        builder.addInterceptor(HeaderInterceptor())
        builder.addInterceptor(TokenInterceptor())
        builder.addInterceptor(CacheInterceptor("syz_cache_data"))

        val loggingInterceptor = HttpLoggingInterceptor()


        // Debug builds log full bodies and get CommonDebug's extra interceptor; other builds log
        // only request and response lines.
        if (AppHelper.isDebug()) {
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            CommonDebug.addDebugInterceptor(builder)
        } else {
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
        }

        // Added last, so it logs requests after the interceptors above have run.
        builder.addInterceptor(loggingInterceptor)
        return builder.build()

    }

}
