/*
 * Debug helpers: one adds an OkHttp interceptor that logs full request and response bodies to a
 * client builder, the other forwards to DebugUtil to show a float popup over an activity.
 */
package com.dorrilix.mprint

import android.app.Activity
import com.dorrilix.debug.DebugUtil
import com.dorrilix.debug.httplog.HttpLogInterceptor
import okhttp3.OkHttpClient

object CommonDebug {

    //添加LOG OKHTTP拦截器
    fun addDebugInterceptor(builder: OkHttpClient.Builder) {
        val interceptor = HttpLogInterceptor().setLevel(HttpLogInterceptor.Level.BODY)
        builder.addInterceptor(interceptor)
    }

    fun showFloatPopup(activity: Activity) {
        DebugUtil.showFloatPopup(activity)
    }
}
