/*
 * Converts a UTC timestamp string into a shorter local-time string without the seconds.
 */
package com.evvetor.module_tattoo_show.ext

import android.icu.text.SimpleDateFormat
import android.icu.util.TimeZone
import java.util.Locale

/**
 * UTC时间转本地时间
 * 接收者为UTC时间字符串，格式：yyyy-MM-dd HH:mm:ss
 * @return 本地时间字符串，格式：yyyy-MM-dd HH:mm，解析失败时返回空字符串
 */
fun String.getLocalDateFromUTCDate(): String {
    try {
        // 定义日期格式
        val inputFormat = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss",
            Locale.getDefault()
        )
        // 设置输入时区为UTC
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")
        // 解析UTC时间字符串
        val date = inputFormat.parse(this)
        // 解析后切换为本地时区
        inputFormat.timeZone = TimeZone.getDefault()
        // Created with the default time zone, so 20:00:00 UTC in a zone eight hours ahead comes
        // out as 04:00 the next day.
        val outputFormat = SimpleDateFormat(
            "yyyy-MM-dd HH:mm",
            Locale.getDefault()
        )
        // 格式化为本地时间字符串
        return outputFormat.format(date!!)
    } catch (e: Exception) {
        // Malformed input such as an empty string makes parsing fail, so callers get an empty
        // string rather than an exception.
        return ""
    }

}
