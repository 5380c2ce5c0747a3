/*
 * Standalone helpers on String, numbers, Map and Context for hashing, Base64, input checks, JSON
 * lists, millimetre–inch conversion, two-decimal rounding, browser launch and toasts; none share
 * state, and the toast helpers pass text to ToastUtils, turning a null message into an empty
 * string.
 */
package com.dorrilix.framework.ext

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.dorrilix.framework.utils.ToastUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.security.MessageDigest
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Base64
import kotlin.math.roundToInt

fun String.md5(): String {
    if (isEmpty()) return ""
    val algorithm: MessageDigest = MessageDigest.getInstance("MD5")
    val digest: ByteArray = algorithm.digest(toByteArray())
    val sb = StringBuilder(digest.size * 2)
    digest.forEach { it ->
        var shaHex: String = Integer.toHexString(it.toInt())
        // Bytes are signed, so a negative byte gives eight hex digits like "ffffff9a"; the padding
        // and the two-character tail make every byte exactly two digits, e.g. 10 gives "a", then
        // "0a".
        if (it < 16) {
            shaHex = "0$shaHex"
        }
        shaHex = shaHex.substring(shaHex.length - 2)
        sb.append(shaHex)
    }
    // Keeps hex digits 8 to 23 of the 32-digit digest, so a non-empty input always yields 16
    // characters.
    return sb.toString().substring(8, 24)
}

fun String.enCode(): String {
    val encoder = Base64.getEncoder()
    val value = encoder.encode(encodeToByteArray())
    return value.toString(Charsets.UTF_8)
}

fun String.deCode(): String {
    val decoder = Base64.getDecoder()
    // Invalid Base64 input makes the decoder throw IllegalArgumentException, which is not caught
    // here.
    return decoder.decode(encodeToByteArray()).toString(Charsets.UTF_8)
}


fun String.isEmail(): Boolean {
    val emailRegex = Regex("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$")
    return emailRegex.matches(this)
}

fun String.isPwd(): Boolean {
    // Allows only letters and digits, at least eight of them, with at least one of each:
    // "abc12345" passes, "abcdefgh" fails.
    val emailRegex = Regex("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{8,}\$")
    return emailRegex.matches(this)
}

fun Context.getDimenPxById(@DimenRes dimenId: Int): Int = resources.getDimensionPixelSize(dimenId)

fun Context.showWarnToast(message: CharSequence?) {
    ToastUtils.showCenterImgToast(message?.toString() ?: "")
}

fun Context.showWarnToast(@StringRes messageID: Int) {
    ToastUtils.showCenterImgToast(resources.getString(messageID))
}

fun Context.showToast(message: CharSequence?) {
    ToastUtils.showCenterToast(message?.toString() ?: "")
}

fun String.formatToAlphanumeric(): String {
    // Keeps only ASCII digits, so "a1-b2" becomes "12".
    return this.replace(Regex("[^0-9]"), "")
}

fun <T> String?.stringToList(clazz: Class<T>): List<T> {
    val list = arrayListOf<T>()
    val gson = Gson()
    // Text that is not a JSON array fails here; each element is then mapped to clazz by Gson in
    // array order.
    val jsonArray: JsonArray = JsonParser().parse(this).asJsonArray
    val it: Iterator<JsonElement> = jsonArray.iterator()
    while (it.hasNext()) {
        val json: JsonElement = it.next()
        list.add(gson.fromJson(json, clazz))
    }
    return list
}

fun Float.toInch(): Float {
    val fl = this / 25.4f
    // Millimetres to inches at two decimals: 50f gives 1.9685, rounded half up to 1.97.
    return BigDecimal(fl.toDouble()).setScale(2, RoundingMode.HALF_UP).toFloat()
}

fun Float.toMM(): Int {
    val fl = this * 25.4f
    // Inches to whole millimetres: 1.5f gives 38.1, then 38.
    return fl.roundToInt()
}

/**
 * toInt drops the fraction after rounding to two decimals, so 3.14f gives 3 and 2.996f gives 3.00,
 * then 3.
 */
fun Float.to2Decimals(): Int {
    // 1. Use toString() to avoid binary floating-point issues (e.g., 3.14f -> 3.140000096...).
    // 2. HALF_UP rounds up at 0.5.
    return BigDecimal(this.toString())
        .setScale(2, RoundingMode.HALF_UP)
        .toInt()
}

fun Float.to2DecimalsF(): Float {
    // 1. Use toString() to avoid binary floating-point issues (e.g., 3.14f -> 3.140000096...).
    // 2. HALF_UP rounds up at 0.5.
    return BigDecimal(this.toString())
        .setScale(2, RoundingMode.HALF_UP)
        .toFloat()
}

fun Int.toInch(): Float {
    // Int divided by Float is float division, so 100 gives 3.937, then 3.94.
    val fl = this / 25.4f
    return BigDecimal(fl.toDouble()).setScale(2, RoundingMode.HALF_UP).toFloat()
}

/**
 * 将一个网址字符串转换为 URI 并启动浏览器打开。
 *
 * @param link 网址字符串，可能为 null 或空。如果不以 "http://" 或 "https://" 开头，则会自动添加 "http://" 前缀。
 */
fun Context?.starToBrowser(link: String?) {
    try {
        // Null or empty links do nothing; a null Context skips the launch, and any exception from
        // startActivity is printed rather than thrown.
        if (link.isNullOrEmpty()) {
            return
        } else if (link.startsWith("http://") || link.startsWith("https://")) {
            this?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } else {
            this?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://$link")))
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun <V> Map<String, V>.sortByDateDescending(): LinkedHashMap<String, V> {
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    // Every key must be in yyyy-MM-dd form or LocalDate.parse throws; the LinkedHashMap keeps the
    // newest-first order.
    return this.entries
        .sortedByDescending { LocalDate.parse(it.key, formatter) } // Sort by LocalDate in descending order
        .associateTo(LinkedHashMap()) { it.key to it.value } // Return LinkedHashMap
}

/**
 * 将Double类型保留两位小数（舍去多余的小数部分）
 * @receiver Double 需要处理的数字
 * @return Double 保留两位小数的结果
 */
fun Double.toTwoDecimalsWithDownModel(): Double {
    // BigDecimal.valueOf uses the shortest decimal form, so 0.29 stays 0.29; DOWN cuts toward
    // zero, so -1.239 gives -1.23.
    return BigDecimal.valueOf(this).setScale(2, RoundingMode.DOWN).toDouble()
}
