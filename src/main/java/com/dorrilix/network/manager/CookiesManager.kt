/*
 * Keeps one cookie string in MMKV's default store. It also merges a list of cookie strings into a
 * single semicolon-joined string with duplicate pieces removed.
 */
package com.dorrilix.network.manager

import com.dorrilix.network.log.LogUtil
import com.tencent.mmkv.MMKV

/**
 * cookies管理
 */
object CookiesManager {
    private const val COOKIES_KEY = "http_cookies_info"

    fun saveCookies(cookies: String) {
        MMKV.defaultMMKV().encode(COOKIES_KEY, cookies)
    }

    /**
     * Returns an empty string when nothing has been saved.
     */
    val cookies: String?
        get() = MMKV.defaultMMKV().decodeString(COOKIES_KEY, "")

    fun clearCookies() {
        saveCookies("")
    }


    fun encodeCookie(cookies: List<String>?): String {
        val sb = StringBuilder()
        val set: MutableSet<String> =
            HashSet()
        // Each entry is split on semicolons and a HashSet keeps each piece once, so ["a=1;b=2",
        // "a=1"] yields a=1 and b=2 in no fixed order.
        cookies?.map {
            it.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        }
            ?.forEach { cookieArray ->
                cookieArray.filter { cookie -> !set.contains(cookie) }.forEach { set.add(it) }
            }
        LogUtil.e("cookiesList size:${cookies?.size}")
        set.forEach {
            sb.append(it).append(";")
        }
        val last = sb.lastIndexOf(";")
        if (sb.length - 1 == last) {
            sb.deleteCharAt(last)
        }
        return sb.toString()
    }


}
