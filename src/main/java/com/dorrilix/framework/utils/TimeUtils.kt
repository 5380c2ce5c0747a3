/*
 * Converts between date strings and millisecond timestamps, formats the current time and relative
 * ages, and counts whole days between date-time strings. dateToTimestamp parses in UTC, while
 * timestampToDate formats in the device zone. bindTattooTime and formatDateString chain the two,
 * so they shift the clock by the device's UTC offset: on a UTC+8 device "… 00:00:00" comes out as
 * "… 08:00:00". Parse failures in the string helpers fall back to 0 or an empty string, and
 * timestampToDate turns any timestamp of 0 or less into "".
 */
package com.dorrilix.framework.utils

import android.text.TextUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeUtils {

    private val DEFAULT_ZONE = ZoneId.systemDefault() // 本地时区
    private val UTC_ZONE = ZoneId.of("UTC") // UTC 时区

    /**
     * 日期 转换为 时间戳
     *
     * @param oriDate    日期字符串
     * @param oriPattern 原始时间的格式，默认："yyyy-MM-dd HH:mm:ss"
     * @return 13位时间戳
     */
    fun dateToTimestamp(oriDate: String, oriPattern: String = "yyyy-MM-dd HH:mm:ss"): Long {
        // Stays 0 if parsing throws, and callers treat that as "no timestamp".
        var timestamp: Long = 0
        try {
            val sdf = SimpleDateFormat(oriPattern, Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("UTC") // 设置为 UTC
            // An empty string yields the current instant rather than 0, so bindTattooTime("")
            // returns the current time formatted. A string that doesn't match the pattern throws
            // and leaves 0.
            val date = if (!TextUtils.isEmpty(oriDate)) sdf.parse(oriDate) else Date()
            timestamp = date?.time ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return timestamp
    }

    /**
     * 时间戳 转换为 标准日期
     *
     * @param timestamp 13位(毫秒)时间戳
     * @param desPattern 目标格式(如:"yyyy-MM-dd" or "yy/MM/dd ; HH:mm" 等)
     * @return 指定格式的日期字符串
     */
    fun timestampToDate(timestamp: Long, desPattern: String = "yyyy-MM-dd HH:mm:ss") : String {
        // Zero and negative inputs, including the 0 that dateToTimestamp returns on failure, give
        // an empty string before any formatting.
        if (timestamp <= 0) return ""
        var dateStr = ""
        try{
            val sdf = SimpleDateFormat(desPattern, Locale.getDefault())
            // Formatting uses the device zone, unlike the UTC parsing in dateToTimestamp.
            sdf.timeZone = TimeZone.getDefault() // 设置为本地时区
            dateStr = sdf.format(Date(timestamp))
        }catch(e: Exception){
            e.printStackTrace()
        }
        return dateStr
    }

    /**
     * 绑定纹身地点时间格式化
     *
     * @param oriDate    原始日期字符串
     * @param oriPattern 原始时间的格式，默认："yyyy-MM-dd HH:mm:ss"
     * @param desPattern 目标格式，默认："yyyy-MM-dd HH:mm:ss"
     * @return 格式化后的日期字符串
     */
    fun bindTattooTime(
        oriDate: String,
        oriPattern: String = "yyyy-MM-dd HH:mm:ss",
        desPattern: String = "yyyy-MM-dd HH:mm:ss"
    ): String {
        // Parses as UTC and reformats in the device zone; a failed parse yields 0 and so an empty
        // string.
        val timestamp = dateToTimestamp(oriDate, oriPattern)
        return if (timestamp > 0) {
            timestampToDate(timestamp, desPattern)
        } else {
            ""
        }
    }

    /**
     * 日期字符串转时间戳 (兼容旧方法)
     * @param dateStr 日期字符串
     * @param format 日期格式
     * @param timeZone 时区
     */
    @JvmOverloads
    fun dateToTimestampLegacy(dateStr: String, format: String = DEFAULT_FORMAT, timeZone: TimeZone? = null): Long {
        // Unlike dateToTimestamp, a blank string gives 0 instead of the current time. When
        // timeZone is null, the formatter keeps the device zone.
        if (dateStr.isBlank()) return 0L
        return try {
            val dateFormat = SimpleDateFormat(format, Locale.getDefault())
            timeZone?.let { dateFormat.timeZone = it }
            val date = dateFormat.parse(dateStr)
            date?.time ?: 0L
        } catch (e: ParseException) {
            0L
        }
    }

    /**
     * 获取当前时间戳
     */
    fun getCurrentTimestamp(): Long = System.currentTimeMillis()

    /**
     * 获取当前时间戳(秒)
     */
    fun getCurrentTimestampSeconds(): Long = System.currentTimeMillis() / 1000

    /**
     * 获取当前日期字符串
     */
    @JvmOverloads
    fun getCurrentDate(format: String = DEFAULT_FORMAT): String {
        // Formats the current moment in the device zone.
        return timestampToDate(getCurrentTimestamp(), format)
    }

    /**
     * 日期格式转换
     * @param dateStr 原始日期字符串
     * @param fromFormat 原始格式
     * @param toFormat 目标格式
     */
    @JvmOverloads
    fun formatDateString(dateStr: String, fromFormat: String, toFormat: String = DEFAULT_FORMAT): String {
        // Follows the same UTC-parse then local-format path as bindTattooTime, so an unparsable
        // input ends as "".
        val timestamp = dateToTimestamp(dateStr,fromFormat)
        return timestampToDate(timestamp, toFormat)
    }

    /**
     * 获取相对时间描述
     */
    fun getRelativeTime(timestamp: Long): String {
        val current = System.currentTimeMillis()
        // A future timestamp gives a negative diff, which falls into the first branch and reads
        // "刚刚".
        val diff = current - timestamp

        return when {
            diff < 60 * 1000 -> "刚刚"
            // Each branch divides with truncation: a diff of 150000 ms gives 2分钟前, and 90 minutes
            // gives 1小时前.
            diff < 60 * 60 * 1000 -> "${diff / (60 * 1000)}分钟前"
            diff < 24 * 60 * 60 * 1000 -> "${diff / (60 * 60 * 1000)}小时前"
            // Seven days is 604800000 ms, which fits in Int, so this constant product does not
            // overflow. Older timestamps fall through to a date in DATE_FORMAT.
            diff < 7 * 24 * 60 * 60 * 1000 -> "${diff / (24 * 60 * 60 * 1000)}天前"
            else -> timestampToDate(timestamp, DATE_FORMAT)
        }
    }

    /**
     * 格式化日期(Date对象)
     * @param pattern 日期格式
     */
    fun Date?.format(pattern: String = DATE_FORMAT): String {
        // As a member extension of this object, it is callable only where TimeUtils is in scope as
        // a receiver, for example inside the object or in a with(TimeUtils) block. The formatter
        // uses the device zone.
        if (this == null) return ""
        return SimpleDateFormat(pattern, Locale.getDefault()).format(this) ?: ""
    }

    /**
     * 计算指定日期距今相隔的天数
     * @param dateTimeStr 日期字符串("yyyy-MM-dd HH:mm:ss")
     */
    fun calculateDaysInterval(dateTimeStr: String): Long {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        return try {
            val pastDateTime = LocalDateTime.parse(dateTimeStr, formatter)
            // DAYS.between counts whole days and truncates, so 1 day 23 hours ago gives 1 and a
            // future date-time gives a negative count. Both sides use the device-local clock.
            ChronoUnit.DAYS.between(pastDateTime, LocalDateTime.now())
        } catch (e: Exception) {
            e.printStackTrace()
            // Anything less than 24 hours ago also gives 0, so callers can't tell a parse failure
            // from zero days.
            0 // 解析失败时返回0
        }
    }

    /**
     * 计算两个日期之间相隔的天数
     * @param dateTimeStr1 第一个日期字符串("yyyy-MM-dd HH:mm:ss")
     * @param dateTimeStr2 第二个日期字符串("yyyy-MM-dd HH:mm:ss")
     */
    fun calculateDaysBetween(dateTimeStr1: String, dateTimeStr2: String): Long {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        return try {
            val pastDateTime1 = LocalDateTime.parse(dateTimeStr1, formatter)
            val pastDateTime2 = LocalDateTime.parse(dateTimeStr2, formatter)
            // The result is negative when dateTimeStr2 is earlier than dateTimeStr1, and a parse
            // failure in either string gives 0.
            ChronoUnit.DAYS.between(pastDateTime1, pastDateTime2)
        } catch (e: Exception) {
            e.printStackTrace()
            0 // 解析失败时返回0
        }
    }

    /**
     * DEFAULT_FORMAT is the default for the dateToTimestampLegacy, getCurrentDate and
     * formatDateString parameters; DATE_FORMAT is used by getRelativeTime and Date?.format.
     */
    const val DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss"
    const val DATE_FORMAT = "yyyy-MM-dd"
    const val CHINESE_DATE_FORMAT = "yyyy年MM月dd日"
    const val TIME_FORMAT = "HH:mm:ss"
    const val DEFAULT_FORMAT_A = "yyyyMMddHHmmss"

    const val DEFAULT_FORMAT_B = "MM-dd HH:mm"
    const val DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm"
    const val CHINESE_DATE_TIME_FORMAT = "yyyy年MM月dd日 HH:mm"
}
