/*
 * Opens a web address in any app that handles ACTION_VIEW, starting it from the application
 * context. It returns whether an activity was started and, when asked, shows a toast on failure.
 */
package com.dorrilix.framework.utils

import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils

object BrowserHelper {

    /**
     * 使用浏览器打开任意地址
     * @param url 要打开的地址（如 "https://www.facebook.com"）
     * @param showErrorToast 是否在失败时弹出提示（默认为 false）
     * @return 是否成功打开浏览器
     */
    fun openUrlInBrowser(url: String, showErrorToast: Boolean = false): Boolean {
        return try {
            // 处理没有 http 前缀的情况
            val finalUrl = when {
                url.startsWith("http://") || url.startsWith("https://") -> url
                else -> "https://$url"
            }

            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl)).apply {
                // NEW_TASK is needed because the activity is started from the application context,
                // not an Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            // 检查是否有浏览器可以处理该 Intent
            if (intent.resolveActivity(Utils.getApp().packageManager) != null) {
                Utils.getApp().startActivity(intent)
                true
            } else {
                if (showErrorToast) {
                    ToastUtils.showShort("没有找到可以打开网页的应用")
                }
                false
            }
        } catch (e: Exception) {
            // Any exception from parsing or starting the activity also yields false.
            e.printStackTrace()
            if (showErrorToast) {
                ToastUtils.showShort("无法打开网页")
            }
            false
        }
    }
}
