/*
 * Opens a Skype chat or video call for a given ID, preferring the installed app and falling back
 * to the browser. openSkype asks isSkypeAppInstalled, which scans every installed package name,
 * then sends a skype: URI pinned to SKYPE_PACKAGE. If the scan finds nothing, or starting the app
 * throws, openSkypeWeb opens the web URL instead.
 */
package com.dorrilix.framework.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.dorrilix.framework.log.LogUtil

object SkypeHelper {
    private const val SKYPE_PACKAGE = "com.skype.raider"
    private const val SKYPE_WEB_URL = "https://web.skype.com"

    /**
     * 检查是否安装了Skype应用
     */
    @SuppressLint("QueryPermissionsNeeded")
    fun isSkypeAppInstalled(context: Context): Boolean {
        var isInstalled = false
        // Matches any package whose name contains "skype", not just SKYPE_PACKAGE, so
        // "com.skype.raider" and any other such package both set the result to true.
        getAllInstalledPackages(context).forEach {
            if (it.lowercase().contains("skype", false)) {
                LogUtil.d("Skype应用包名:$it")
                isInstalled = true
            }
        }
        // 查询结果未参与判断
        try {
            context.packageManager.getPackageInfo(SKYPE_PACKAGE, 0)
        } catch (e: Exception) {
        }
        return isInstalled
    }

    /**
     * 打开Skype，如果未安装则打开Web版本
     * @param context 上下文
     * @param skypeId Skype用户ID
     * @param callDirectly 是否直接呼叫
     */
    fun openSkype(context: Context, skypeId: String, callDirectly: Boolean = false) {
        // A blank or whitespace-only ID opens nothing.
        if (skypeId.isBlank()) return

        if (isSkypeAppInstalled(context)) {
            try {
                val skypeIntent = if (callDirectly) {
                    // 直接呼叫
                    Intent(Intent.ACTION_VIEW, Uri.parse("skype:$skypeId?call&video=true"))
                } else {
                    // 打开聊天
                    Intent(Intent.ACTION_VIEW, Uri.parse("skype:$skypeId?chat"))
                }
                // If the scan matched some other Skype package while SKYPE_PACKAGE is absent,
                // startActivity throws and the catch below switches to the web version.
                skypeIntent.setPackage(SKYPE_PACKAGE)

                // 如果不是Activity上下文，需要添加新任务标志
                if (context !is Activity) {
                    skypeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }

                context.startActivity(skypeIntent)
            } catch (e: Exception) {
                e.printStackTrace()
                // 打开失败，尝试Web版本
                openSkypeWeb(context, skypeId, callDirectly)
            }
        } else {
            // 未安装Skype应用，打开Web版本
            openSkypeWeb(context, skypeId, callDirectly)
        }
    }

    /**
     * 在浏览器中打开Skype Web版本
     */
    private fun openSkypeWeb(context: Context, skypeId: String, callDirectly: Boolean) {
        try {
            val webUrl = if (callDirectly) {
                "$SKYPE_WEB_URL/call/$skypeId"
            } else {
                "$SKYPE_WEB_URL/chat/$skypeId"
            }

            val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(webUrl))

            // 如果不是Activity上下文，需要添加新任务标志
            if (context !is Activity) {
                webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            context.startActivity(webIntent)
        } catch (e: Exception) {
            // Failure is only logged, and the caller gets no signal.
            e.printStackTrace()
        }
    }

    /**
     * 获取所有已安装应用的包名
     */
    fun getAllInstalledPackages(context: Context): List<String> {
        val packageManager = context.packageManager
        // On Android 11 and later, this list holds only packages visible to this app.
        val packages = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
        return packages.map { it.packageName }
    }
}
