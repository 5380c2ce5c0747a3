/*
 * Holds app-wide helpers: finding the running Application, reading the app name, version and build
 * channel, making a hashed identifier, and an input filter for text fields. The Application found
 * by reflection is cached in a file-level variable that every access to the application getter
 * shares. The version helpers turn failures into fallback values, while getAppName lets them
 * propagate. SimpleSpaceFilter keeps state between calls, so its output depends on earlier input.
 */
package com.dorrilix.framework.utils

import android.app.Application
import android.os.Build
import android.text.InputFilter
import android.text.Spanned
import android.util.Log
import android.widget.EditText
import com.blankj.utilcode.util.Utils
import com.dorrilix.framework.log.LogUtil
import java.security.MessageDigest
import java.util.Random

// 通过反射获取当前app
private var applications: Application? = null

object AppGlobels {

    private const val TAG = "AppGlobels>>>"

    val CHANNEL_GOOGLE = "google"

    val CHANNEL_COMMON = "common"

    /**
     * The result is cached after the first successful lookup. If reflection fails the cache stays
     * null, so the next access tries again and callers must handle null.
     */
    val application: Application?
        get() {
            if (applications == null) {
                try {
                    // 通过反射获取当前app
                    val at = Class.forName("android.app.ActivityThread")
                    val cat = at.getMethod("currentApplication")
                    val currentApplication = cat.invoke(null, *arrayOfNulls(0))
                    applications = currentApplication as Application
                } catch (e: Throwable) {
                    e.printStackTrace()
                    Log.e("AppGlobels>>>", "反射application失败")
                }

            }
            return applications
        }


    /**
     * 获取app名称
     */
    fun getAppName(): String {
        val context = Utils.getApp()
        val pm = context.packageManager
        val info = pm.getApplicationInfo(context.packageName, 0)
        return pm.getApplicationLabel(info).toString()
    }

    /**
     * 获取app版本号
     */

    fun getVersionName(): String {
        return try {
            val context = Utils.getApp()
            val pm = context.packageManager
            val info = pm.getPackageInfo(context.packageName, 0)
            info.versionName.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            "未知版本"
        }

    }

    /**
     * 获取app版本码
     */
    fun getVersionCode(): Long {
        return try {
            val context = Utils.getApp()
            val pm = context.packageManager
            val packageInfo = pm.getPackageInfo(context.packageName, 0)
            // longVersionCode exists only from API 28, so older devices use the int versionCode. A
            // value of -1 means the package info could not be read.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                packageInfo.versionCode.toLong()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }

    }


    //生成32位安全标识
    fun gen32BitSecIdentifier(): String {
        // 1. 构造原始字符串 (增加设备相关信息增强唯一性)
        val data = buildString {
            // The clock, the device model and a random int are mixed, so two calls in the same
            // millisecond still differ by the random part.
            append(System.currentTimeMillis() * 1000) // 时间戳
            append("_")
            append(android.os.Build.MODEL)
            append("_")
            append(Random().nextInt())                // 随机数
        }
        // 2. 计算 SHA-256 哈希
        return try {
            val md = MessageDigest.getInstance("SHA-256")
            val hashBytes = md.digest(data.toByteArray())
            val hexString = StringBuilder()
            for (b in hashBytes) {
                val hex = Integer.toHexString(0xff and b.toInt())
                if (hex.length == 1) hexString.append('0')
                hexString.append(hex)
            }
            // SHA-256 gives 32 bytes, which become 64 zero-padded hex characters. The first 32
            // characters, 16 bytes' worth, form the identifier.
            val returnValue = hexString.toString().substring(0, 32)
            LogUtil.i("生成的 32 位安全标识符：$returnValue")
            returnValue
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.i("生成的 32 位安全标识符：hash_error_${System.currentTimeMillis()}")
            "hash_error_${System.currentTimeMillis()}"
        }
    }


    // 获取buildChannel
    fun getBuildChannel(): String {
        // Reads the static channel field of the app's BuildConfig. A missing class or field, or a
        // non-String value, leaves "unknown".
        var value = "unknown"
        try {
            // 通过反射获取
            val clazz = Class.forName("com.dorrilix.tattoo.BuildConfig")

            // 获取 BuildConfig 的 channel 字段
            val channel = clazz.getDeclaredField("channel")
            channel.isAccessible = true
            // 获取 channel 的值
            val channelValue = channel.get(null) as String
            value = channelValue
        } catch (e: Exception) {
            // 通过反射获取失败，使用默认值
        }
        return value
    }


     fun disableSpaceAndEnter(editText: EditText) {
    }

    /**
     * Strips dots from typed text, except that a dot typed right after a space becomes a space.
     * lastWasSpaceInput carries over between calls for this instance.
     */
    class SimpleSpaceFilter : InputFilter {
        // 记录最后输入是否为空格
        private var lastWasSpaceInput = false

        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Returning null tells the framework to accept the input unchanged.
            if (source == null) return null // 无输入，直接返回null

            // 1. 纯空格输入直接放行
            if (source.isNotEmpty() && source.all { it == ' ' }) {
                lastWasSpaceInput = true
                return source
            }

            // 2. 处理“.”与空格的排列逻辑
            if (source == ".") {
                // “.”紧跟在空格之后输入时替换为空格
                if (lastWasSpaceInput) {
                    lastWasSpaceInput = true
                    return " "
                }
            }

            // 3. 过滤所有“.”字符，保留其他字符
            val stringBuilder = StringBuilder(end - start)
            // Pasting "a. b" gives "a b" and leaves the flag false after the final "b". A lone "."
            // after a non-space gives empty text and leaves the flag as it was.
            for (i in start until end) {
                val c = source[i]
                if (c != '.') {
                    stringBuilder.append(c)
                    // 更新最后输入是否为空格的状态
                    lastWasSpaceInput = c == ' '
                }
            }

            // A non-null return replaces the typed text, so an empty builder discards it.
            return stringBuilder
        }
    }
}
