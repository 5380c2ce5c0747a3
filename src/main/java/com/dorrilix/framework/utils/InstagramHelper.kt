/*
 * Opens Instagram screens through Android intents, targeting the installed app when its package is
 * found and the public website otherwise. Each public method returns true only after startActivity
 * is called; an exception, a null intent or an unresolved intent shows a short Toast and returns
 * false. The user, media and direct methods share one shape: check installation, build the URI,
 * pin the intent to the package only when installed, then resolve it before starting.
 */
package com.dorrilix.framework.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

/**
 * Instagram跳转工具类
 * 提供各种方式跳转到Instagram的方法
 */
object InstagramHelper {
    
    /**
     * Package name used both to detect installation and to restrict intents so that only that app
     * can handle them.
     */
    private const val INSTAGRAM_PACKAGE = "com.instagram.android"
    private const val INSTAGRAM_WEB_URL = "https://www.instagram.com"
    
    /**
     * 检查Instagram是否已安装
     */
    fun isInstagramAppInstalled(context: Context): Boolean {
        // getPackageInfo throws when the package is not present or not visible to this app, and
        // the catch turns that into false; any other exception also reads as not installed.
        return try {
            val pm = context.packageManager
            pm.getPackageInfo(INSTAGRAM_PACKAGE, 0)

            true
        } catch (e: Exception) {
            false
        }
    }
    
    /**
     * 跳转到Instagram主应用首页
     * 如果Instagram未安装，则跳转到Instagram网页版
     * 
     * @param context 上下文
     * @return 是否成功跳转
     */
    fun openInstagram(context: Context): Boolean {
        return try {
            // The launch intent may be null even when the package exists, and the web intent is
            // not resolved beforehand, so a missing browser surfaces as an exception caught below.
            val intent = if (isInstagramAppInstalled(context)) {
                // 如果已安装Instagram应用，打开Instagram应用
                context.packageManager.getLaunchIntentForPackage(INSTAGRAM_PACKAGE)
            } else {
                // 如果未安装，打开Instagram网页版
                Intent(Intent.ACTION_VIEW, Uri.parse(INSTAGRAM_WEB_URL))
            }
            
            if (intent != null) {
                context.startActivity(intent)
                true
            } else {
                Toast.makeText(context, "无法打开 Instagram", Toast.LENGTH_SHORT).show()
                false
            }
        } catch (e: Exception) {
            // The stack trace goes to the log and the exception message into the Toast text, where
            // a null message appears as the word null.
            e.printStackTrace()
            Toast.makeText(context, "无法打开 Instagram: ${e.message}", Toast.LENGTH_SHORT).show()
            false
        }
    }
    
    /**
     * 跳转到Instagram用户主页
     * 
     * @param context 上下文
     * @param username Instagram用户名
     * @return 是否成功跳转
     */
    fun openInstagramUser(context: Context, username: String): Boolean {
        return try {
            val installed = isInstagramAppInstalled(context)
            // Installation is checked once and reused for both the URI choice and setPackage, so
            // the two choices always agree.
            val uri = if (installed) {
                // 使用Instagram应用URI scheme
                Uri.parse("http://instagram.com/_u/$username")
            } else {
                // 使用网页版
                Uri.parse("$INSTAGRAM_WEB_URL/$username")
            }
            
            // With setPackage, only Instagram can receive the view intent; without it, any browser
            // can open the web URL.
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                if (installed) {
                    setPackage(INSTAGRAM_PACKAGE)
                }
            }
            
            // resolveActivity returns null when no activity matches, for example a pinned package
            // that cannot handle the URI, which leads to the Toast instead of an
            // ActivityNotFoundException.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
                true
            } else {
                Toast.makeText(context, "无法打开 Instagram 用户主页", Toast.LENGTH_SHORT).show()
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, "无法打开 Instagram 用户主页: ${e.message}", Toast.LENGTH_SHORT).show()
            false
        }
    }
    
    /**
     * 跳转到Instagram媒体内容
     * 
     * @param context 上下文
     * @param mediaId Instagram媒体ID或短代码
     * @return 是否成功跳转
     */
    fun openInstagramMedia(context: Context, mediaId: String): Boolean {
        return try {
            val installed = isInstagramAppInstalled(context)
            val uri = if (installed) {
                // Both branches point at the same /p/ path; only the host form and the package
                // restriction differ.
                Uri.parse("http://instagram.com/p/$mediaId")
            } else {
                Uri.parse("$INSTAGRAM_WEB_URL/p/$mediaId")
            }
            
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                if (installed) {
                    setPackage(INSTAGRAM_PACKAGE)
                }
            }
            
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
                true
            } else {
                Toast.makeText(context, "无法打开 Instagram 媒体内容", Toast.LENGTH_SHORT).show()
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, "无法打开 Instagram 媒体内容: ${e.message}", Toast.LENGTH_SHORT).show()
            false
        }
    }
    
    /**
     * 打开Instagram直接消息
     * 
     * @param context 上下文
     * @return 是否成功跳转
     */
    fun openInstagramDirect(context: Context): Boolean {
        return try {
            val installed = isInstagramAppInstalled(context)
            // Uses a custom scheme only when the intent is pinned to the app; the web fallback
            // opens the inbox page on the site.
            val uri = if (installed) {
                // Instagram应用的直接消息 URI scheme
                Uri.parse("instagram://direct")
            } else {
                // 网页版直接消息
                Uri.parse("$INSTAGRAM_WEB_URL/direct/inbox")
            }
            
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                if (installed) {
                    setPackage(INSTAGRAM_PACKAGE)
                }
            }
            
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
                true
            } else {
                Toast.makeText(context, "无法打开 Instagram 私信", Toast.LENGTH_SHORT).show()
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, "无法打开 Instagram 私信: ${e.message}", Toast.LENGTH_SHORT).show()
            false
        }
    }
    
    /**
     * 分享文本到Instagram（通过系统分享）
     * 
     * @param context 上下文
     * @param text 要分享的文本
     * @return 是否成功
     */
    fun shareTextToInstagram(context: Context, text: String): Boolean {
        return try {
            // There is no installation check here: setPackage alone limits the send intent, and
            // resolveActivity below decides whether Instagram accepts plain text.
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, text)
                setPackage(INSTAGRAM_PACKAGE)
            }
            
            if (shareIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(shareIntent)
                true
            } else {
                Toast.makeText(context, "无法分享到 Instagram", Toast.LENGTH_SHORT).show()
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, "无法分享到 Instagram: ${e.message}", Toast.LENGTH_SHORT).show()
            false
        }
    }
}
