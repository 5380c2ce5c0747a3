package com.dorrilix.framework.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.blankj.utilcode.util.Utils

object WhatsAppHelper {

    private const val WHATSAPP_PACKAGE = "com.whatsapp"
    private const val WHATSAPP_BUSINESS_PACKAGE = "com.whatsapp.w4b"

    /**
     * 检查 WhatsApp 是否已安装
     */
    fun isWhatsAppInstalled(context: Context): Boolean {
        // getPackageInfo throws NameNotFoundException when the package is absent, so the try
        // itself is the existence check. The consumer package is tried first, then the Business
        // one.
        return try {
            context.packageManager.getPackageInfo(WHATSAPP_PACKAGE, 0)
            true
        } catch (e: Exception) {
            try {
                context.packageManager.getPackageInfo(WHATSAPP_BUSINESS_PACKAGE, 0)
                true
            } catch (e2: Exception) {
                false
            }
        }
    }

    /**
     * 打开与指定手机号的 WhatsApp 对话
     *
     * @param phoneNumber 带国家区号的手机号
     * @param message 预填充的消息内容（当前未使用）
     */
    fun sendMessageToPhoneNumber(context: Context, phoneNumber: String,link:String, message: String = "") {
        // Either package counts as installed here, and the toast is the only feedback when both
        // are missing.
        if (!isWhatsAppInstalled(context)) {
            Toast.makeText(context,"未安装 WhatsApp 应用",Toast.LENGTH_SHORT).show()
            return
        }
        jumpToWhatsAppChat(context,phoneNumber)
    }


    /**
     * 打开 WhatsApp 应用
     */
    private fun openWhatsApp(context: Context): Boolean {
        if (!isWhatsAppInstalled(context)) {
            Toast.makeText(context,"未安装 WhatsApp 应用",Toast.LENGTH_SHORT).show()
            return false
        }


        try {
            val launchIntent = context.packageManager.getLaunchIntentForPackage(WHATSAPP_PACKAGE)
            if (launchIntent != null) {
                context.startActivity(launchIntent)
                return true
            }
            val businessLaunchIntent = context.packageManager.getLaunchIntentForPackage(WHATSAPP_BUSINESS_PACKAGE)
            if (businessLaunchIntent != null) {
                context.startActivity(businessLaunchIntent)
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context,"无法打开 WhatsApp: ${e.message}",Toast.LENGTH_SHORT).show()
        }
        return false
    }

    /**
     * 直接跳转到指定手机号的聊天窗口（无预填充消息）
     * 使用 whatsapp://send?phone=... 协议唤起原生 App
     */
    private fun jumpToWhatsAppChat(context: Context, phoneNumber: String) {
        // Falls back to the store when neither package is present, so this method does not depend
        // on an earlier check.
        if (!isWhatsAppInstalled(context)) {
            jumpToPlayStore()
            return
        }

        // 规范化手机号：移除 +、空格等特殊字符
        val normalizedNumber = phoneNumber.replace("+", "").replace(" ", "")
        try {
            // 使用 whatsapp:// 协议唤起原生 App，直接打开目标会话
            val uri = Uri.parse("whatsapp://send?phone=$normalizedNumber")
            // NEW_TASK allows starting from a non-Activity context. setPackage limits the intent
            // to the consumer app, so if that package has no activity for the link, startActivity
            // throws and the catch only logs it.
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                setPackage(WHATSAPP_PACKAGE)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 跳转到 WhatsApp Web
     */
    private fun jumpToWhatsAppWeb(url: String) {
        val context = Utils.getApp()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * 跳转到 Google Play 下载 WhatsApp
     */
    private fun jumpToPlayStore() {
        // This is the application context from Blankj Utils, which is why both intents carry
        // NEW_TASK.
        val context = Utils.getApp()
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$WHATSAPP_PACKAGE")).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            // Any exception from the first startActivity, such as having no app to handle the
            // store link, switches to the WhatsApp download web page.
            val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://whatsapp.com/dl")).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(webIntent)
        }
    }
}
