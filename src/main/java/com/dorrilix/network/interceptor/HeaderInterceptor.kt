/*
 * Adds a fixed set of client, device, locale and session headers to every outgoing request before
 * passing it on.
 */
package com.dorrilix.network.interceptor

import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.lib_common.provider.ModuleDeviceServiceProvider
import com.dorrilix.network.utils.LanguageUtils
import java.util.TimeZone
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor  : Interceptor{
    private var language = 1
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        // addHeader appends, so a Content-type already on the request stays alongside this one,
        // while every header() call below replaces any existing value of that name.
        requestBuilder.addHeader("Content-type", "application/json; charset=utf-8")
        val url = request.url.toString()
        val protocol = request.url.host
        val time = System.currentTimeMillis()
        // currentTime carries the device clock in epoch milliseconds, read anew on each request.
        requestBuilder.header("currentTime", "$time")
        requestBuilder.header("language", LanguageUtils.getAppLanguageBean().code.toString())
        requestBuilder.header("os_type", "0")
        requestBuilder.header("osName", "Android")
        requestBuilder.header("dataChannel", "1")
        val timeZoneId: String = TimeZone.getDefault().getID()
        // timezone is the zone ID of the device default, like Europe/Berlin, not an offset.
        requestBuilder.header("timezone", timeZoneId)
        // If either value is null, Kotlin's toString() sends the literal text null.
        requestBuilder.header("device_id", UserARouterManager.getTouristId().toString())
        requestBuilder.header("printerType", ModuleDeviceServiceProvider.getPrinterModel())
        requestBuilder.header("osVersion", "Android-" + Build.VERSION.SDK_INT)
        requestBuilder.header("appVersion", AppUtils.getAppVersionName())
        requestBuilder.header("token", UserARouterManager.getToken().toString())
        requestBuilder.header("publishChannel", 1.toString())
        requestBuilder.header("device_model", Build.MODEL)
        requestBuilder.header("printerName", "tattoo")
        requestBuilder.header("modelType", 5.toString())
        requestBuilder.header("udid", DeviceUtils.getUniqueDeviceId())
        val newRequest = requestBuilder.build()
        return chain.proceed(newRequest)
    }
}
