package com.dorrilix.framework.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

object TikTokHelper {

    private const val TIKTOK_PACKAGE = "com.zhiliaoapp.musically"

    // TikTok 应用包名
    private const val TIKTOK_PACKAGE_NAME = "com.zhiliaoapp.musically"

    // TikTok 另一个可能的包名
    private const val TIKTOK_PACKAGE_NAME_ALT = "com.tiktok"

    // TikTok Web 链接基础 URL
    private const val TIKTOK_WEB_URL = "https://www.tiktok.com"

    /**
     * 判断是否已安装 TikTok
     */
    fun isTikTokAppInstalled(context: Context): Boolean {
        // getPackageInfo throws when the package is not found. Any exception is treated as "not
        // installed".
        return try {
            context.packageManager.getPackageInfo(TIKTOK_PACKAGE_NAME, 0)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 判断是否已安装 TikTok（包括另一个包名）
     */
    fun isTiktokAppInstalled(context: Context): Boolean {
        // The alternate package is checked only when the lookup of the primary package throws.
        return try {
            context.packageManager.getPackageInfo(TIKTOK_PACKAGE_NAME, 0)
            true
        } catch (e: Exception) {
            try {
                context.packageManager.getPackageInfo(TIKTOK_PACKAGE_NAME_ALT, 0)
                true
            } catch (e1: Exception) {
                false
            }
        }
    }

    /**
     * TikTok 内容类型
     */
    enum class TiktokContentType {
        USER,      // 用户主页 -> @username
        VIDEO,     // 视频详情 -> video/123456
        HASHTAG,   // 话题/标签 -> tag/keyword
        SEARCH;    // 搜索 -> search?q=keyword

        companion object {
            /**
             * 根据链接判断内容类型，无法判断时默认为用户主页
             */
            fun fromUrl(url: String?): TiktokContentType {
                // A null or empty link defaults to USER.
                if (url.isNullOrEmpty()) return USER
                return when {
                    url.contains("@") || url.contains("/user/") -> USER
                    url.contains("/video/") || url.contains("v=") -> VIDEO
                    url.contains("/tag/") || url.contains("/hashtag/") -> HASHTAG
                    url.contains("/search/") || url.contains("q=") -> SEARCH
                    else -> USER
                }
            }
        }
    }

    /**
     * 打开 TikTok 内容
     * @param context 上下文（Activity/Context）
     * @param contentUrl 内容链接（支持 TikTok 官方链接格式）
     */
    fun openTiktok(context: Context, contentUrl: String) {
        // A blank link does nothing at all.
        if (contentUrl.isBlank()) return

        // 1. 解析链接类型
        val contentType = TiktokContentType.fromUrl(contentUrl)
        val contentId = extractContentId(contentUrl, contentType)

        if (contentId.isBlank()) {
            // 无法解析，直接打开原始链接
            openUrl(context, contentUrl)
            return
        }

        // 2. 构造 TikTok App 内部链接
        val tiktokAppUrl = buildTiktokAppUrl(contentType, contentId)
        // 3. 构造 TikTok Web 链接
        val tiktokWebUrl = buildTiktokWebUrl(contentType, contentId)

        // 4. 判断 TikTok 是否已安装
        val isTiktokInstalled = isTiktokAppInstalled(context)

        // When the app is installed, the app URI is tried first and the web URL is the fallback.
        if (isTiktokInstalled) {
            // 已安装：优先打开 App
            try {
                openUrl(context, tiktokAppUrl)
            } catch (e: Exception) {
                e.printStackTrace()
                // App 打开失败，降级到 Web
                openUrl(context, tiktokWebUrl)
            }
        } else {
            // 未安装：直接打开 Web
            openUrl(context, tiktokWebUrl)
        }
    }

    /**
     * 构造 TikTok App 内部链接
     */
    private fun buildTiktokAppUrl(type: TiktokContentType, id: String): String {
        // The id is inserted as it is, with no URL encoding.
        return when (type) {
            // 用户主页
            TiktokContentType.USER -> "tiktok://user/profile/$id"
            // 视频详情
            TiktokContentType.VIDEO -> "tiktok://video/$id"
            // 话题
            TiktokContentType.HASHTAG -> "tiktok://search/hashtag/$id"
            // 搜索
            TiktokContentType.SEARCH -> "tiktok://search?q=$id"
        }
    }

    /**
     * 构造 TikTok Web 链接
     */
    private fun buildTiktokWebUrl(type: TiktokContentType, id: String): String {
        return when (type) {
            TiktokContentType.USER -> "$TIKTOK_WEB_URL/@$id"
            TiktokContentType.VIDEO -> "$TIKTOK_WEB_URL/video/$id"
            TiktokContentType.HASHTAG -> "$TIKTOK_WEB_URL/tag/$id"
            TiktokContentType.SEARCH -> "$TIKTOK_WEB_URL/search?q=$id"
        }
    }

    /**
     * 从 TikTok URL 提取内容 ID（用户名/视频ID/标签/搜索词）
     */
    private fun extractContentId(url: String, type: TiktokContentType): String {
        return when (type) {
            // 用户：提取 @username 或 /user/xxx 中的 xxx
            TiktokContentType.USER -> {
                url.substringAfter("@")
                    .substringBefore("/")
                    .takeIf { it.isNotBlank() }
                    ?: url.substringAfterLast("/")
                    .takeIf { it.isNotBlank() }
                    ?: ""
            }
            // 视频：提取最后一段视频ID
            TiktokContentType.VIDEO -> {
                // For ".../video/123", the last segment "123" is used. If the link ends in "/",
                // that segment is blank and the value of the v= parameter up to "&" is used
                // instead.
                url.substringAfterLast("/")
                    .takeIf { it.isNotBlank() }
                    ?: url.substringAfter("v=")
                    .substringBefore("&")
                    .takeIf { it.isNotBlank() }
                    ?: ""
            }
            // 话题：提取话题名
            TiktokContentType.HASHTAG -> {
                // For ".../tag/cats", the result is "cats". A trailing slash yields "", which
                // makes openTiktok open the original link.
                url.substringAfterLast("/")
                    .takeIf { it.isNotBlank() }
                    ?: ""
            }
            // 搜索：提取 q 参数
            TiktokContentType.SEARCH -> {
                // For "...search?q=cats&t=1", the result is "cats", the text between "q=" and the
                // next "&".
                url.substringAfter("q=")
                    .substringBefore("&")
                    .takeIf { it.isNotBlank() }
                    ?: ""
            }
        }
    }

    /**
     * 打开 URL
     */
    private fun openUrl(context: Context, url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
