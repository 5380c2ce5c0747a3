package com.dorrilix.framework.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

object FacebookHelper {

    private const val FACEBOOK_PKG = "com.facebook.katana"
    private const val FACEBOOK_URL = "https://www.facebook.com"

    /**
     * 检查 Facebook 应用是否安装
     */
    fun isFacebookAppInstalled(context: Context): Boolean {
        // Only NameNotFoundException is caught; any other exception from the package manager
        // propagates to the caller.
        return try {
            context.packageManager.getPackageInfo(FACEBOOK_PKG, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * 打开 Facebook 内容（自动适配 App 或网页）
     * 
     * @param context 上下文
     * @param contentUrl 内容链接
     * @param id 内容ID
     */
    fun openFacebook(
        context: Context,
        contentUrl: String,
        id: String
    ) {
        // A blank content URL does nothing at all.
        if (contentUrl.isBlank()) {
            return
        }
        // 1. 确定内容类型
        val type = FacebookContentType.fromUrl(contentUrl)

        // Without an id no link can be built, so the content URL is opened as given, still
        // restricted to the Facebook package by openUrl.
        if (id.isBlank()) {
            openUrl(context, contentUrl)
            return
        }

        // The app link is tried only when Facebook is installed; openUrl handles its own start
        // failures by falling back to the browser.
        if (isFacebookAppInstalled(context)) {

            // 优先尝试 App 链接
            try {
                openUrl(context, buildFacebookAppUrl(type, id))
            } catch (e: Exception) {
                e.printStackTrace()
                // App 链接失败，回退到网页
                openUrl(context, buildFacebookWebUrl(type, id))
            }
        } else {
            // 未安装 App，直接打开网页
            openUrl(context, buildFacebookWebUrl(type, id))
        }
    }

    enum class FacebookContentType {
        PAGE,
        PROFILE,
        POST,
        GROUP,
        EVENT,
        VIDEO;

        companion object {
            fun fromUrl(url: String?): FacebookContentType {
                return when {
                    url == null || url.isEmpty() -> PAGE
                    url.contains("fb://page/") || url.contains("/pages/") -> PAGE
                    url.contains("fb://profile/") || url.contains("/profile.php") -> PROFILE
                    url.contains("fb://post/") || url.contains("/posts/") -> POST
                    url.contains("fb://group/") || url.contains("/groups/") -> GROUP
                    url.contains("fb://event/") || url.contains("/events/") -> EVENT
                    url.contains("fb://video/") || url.contains("/videos/") -> VIDEO
                    // 默认按主页处理
                    else -> PAGE
                }
            }
        }
    }

    /**
     * 根据内容类型和 ID 构建 Facebook App 链接
     */
    private fun buildFacebookAppUrl(type: FacebookContentType, id: String): String {
        return when (type) {
            // 主页/粉丝页：fb://page/
            FacebookContentType.PAGE -> "fb://page/$id"
            // 用户资料：fb://profile/
            FacebookContentType.PROFILE -> "fb://profile/$id"

            // 帖子：fb://post/
            FacebookContentType.POST -> "fb://post/$id"
            // 群组：fb://group/
            FacebookContentType.GROUP -> "fb://group/$id"
            // 活动：fb://event/
            FacebookContentType.EVENT -> "fb://event/$id"
            // 视频：fb://video/
            FacebookContentType.VIDEO -> "fb://video/$id"
        }
    }

    /**
     * 根据内容类型和 ID 构建 Facebook 网页链接
     */
    private fun buildFacebookWebUrl(type: FacebookContentType, id: String): String {
        return when (type) {
            // 主页/粉丝页
            FacebookContentType.PAGE -> "$FACEBOOK_URL/$id"
            // 用户资料
            FacebookContentType.PROFILE -> "$FACEBOOK_URL/$id"
            // 帖子
            FacebookContentType.POST -> "$FACEBOOK_URL/permalink.php?id=$id"
            // 群组
            FacebookContentType.GROUP -> "$FACEBOOK_URL/groups/$id"
            // 活动
            FacebookContentType.EVENT -> "$FACEBOOK_URL/events/$id"
            // 视频
            FacebookContentType.VIDEO -> "$FACEBOOK_URL/watch?v=$id"
        }
    }

    /**
     * 从完整链接中提取内容 ID
     */
    private fun extractContentId(url: String, type: FacebookContentType): String {
        // A URL ending in "/" gives an empty id, because the text after the last slash is empty;
        // ".../events/555" gives "555".
        return when (type) {
            FacebookContentType.PAGE, FacebookContentType.GROUP,
            FacebookContentType.EVENT, FacebookContentType.VIDEO -> {
                // 提取最后一个 / 后的路径
                url.substringAfterLast("/").ifBlank { "" }
            }

            FacebookContentType.PROFILE -> {
                // 处理 profile.php?id=xxx 格式和 fb.com/用户名 格式
                if (url.contains("profile.php")) {
                    // For "profile.php?id=42&ref=x" this yields "42". If "id=" is absent,
                    // substringAfter returns the whole URL.
                    url.substringAfter("id=").substringBefore("&").ifBlank { "" }
                } else {
                    url.substringAfterLast("/").ifBlank { "" }
                }
            }

            FacebookContentType.POST -> {
                // 处理多种帖子链接格式
                val potentialId = url.substringAfterLast("/").ifBlank { "" }
                // 取 _ 之前的部分作为 ID
                potentialId.split("_").firstOrNull() ?: potentialId
            }
        }
    }

    /**
     * 指定用 Facebook App 打开链接，失败时用浏览器打开 Facebook 首页
     * 
     * @param context 上下文
     * @param url 要打开的链接
     */
    private fun openUrl(context: Context, url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

            // 指定只能用 Facebook App 打开
            intent.`package` = FACEBOOK_PKG

            // 仅在非Activity上下文时才添加FLAG_ACTIVITY_NEW_TASK
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // The fallback opens the Facebook home page, not the requested link, and shows no
            // error toast because showErrorToast defaults to false.
            BrowserHelper.openUrlInBrowser(FACEBOOK_URL)
        }
    }
}
