/*
 * Checks whether packages are installed, compares dotted version strings, opens this app's Play
 * Store listing, launches another app by package name, and records a once-per-day skip of an
 * update dialog. The two update-dialog methods share one SPUtils key: setUpdateDialogSkipped
 * stores today's date as "yyyy-MM-dd", and shouldSkipUpdateDialog returns true only while that
 * stored string equals today's date formatted the same way. Once the local date changes, the check
 * turns false again until the skip is recorded anew.
 */
package com.dorrilix.framework.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.dorrilix.framework.ext.formatToAlphanumeric
import com.dorrilix.framework.ext.showWarnToast
import com.dorrilix.lib_base_res.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AppInstallUtil {

    companion object {
        val FacebookpkgName = "com.facebook.katana"
        val InstagrampkgName = "com.instagram.android"
        val WhatsapppkgName = "com.whatsapp"
        val TwitterpkgName = "com.twitter.android"

        /**
         * 检查第三方应用是否安装
         * @param context
         * @param pkgName 包名
         * @return true:安装，false:未安装
         */
        fun CheckInstall(context: Context, pkgName: String): Boolean {
            // An empty package name returns false without querying the package manager.
            if (TextUtils.isEmpty(pkgName)) {
                return false
            }
            try {
                // getPackageInfo throws when the package is not found, and the catch turns any
                // exception into false.
                context.packageManager.getPackageInfo(pkgName, 0)
                return true
            } catch (e: Exception) {
                return false
            }
        }

        /**
         * Parses the first three dot-separated parts as integers and compares them part by part.
         * For example, "1.10.0" against "1.9.9" differs first at 10 > 9, so the result is true. Fewer
         * than three parts gives false, and so does any parse failure, including overflow.
         */
        fun compareToVersion(newVersionString: String, oldVersionString: String): Boolean {
            try {
                val n = newVersionString.length
                val o = oldVersionString.length
                val newVersion = newVersionString.split(".")
                val oldVersion = oldVersionString.split(".")

                return if (newVersion.size >= 3 && oldVersion.size >= 3) {
                    val newVersionRank = (0..2).map { Integer.parseInt(newVersion[it].formatToAlphanumeric().trim()) }
                    val oldVersionRank = (0..2).map { Integer.parseInt(oldVersion[it].formatToAlphanumeric().trim()) }
                    (newVersionRank.zip(oldVersionRank).map { it.first.compareTo(it.second) }.firstOrNull { it != 0 } ?: 0) > 0
                } else {
                    false
                }
            } catch (e : Exception) {
                e.printStackTrace()
                return false
            }
        }

        /**
         * 打开谷歌商店
         */
        fun openGooglePlay(context: Context) {
            try {
                // The listing is built from the calling app's own package name, so this always
                // opens this app's store page.
                val uri = Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // NEW_TASK lets this start from a non-Activity context such as the application
                // context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 打开应用
         */
        fun launchApp(context: Context, packName: String) {
            // Launches through AppUtils when the package is installed, and otherwise shows a
            // warning toast instead of throwing.
            if (AppUtils.isAppInstalled(packName)) {
                AppUtils.launchApp(packName)
            } else {
                context.showWarnToast(context.resources.getString(R.string.my_file_not_install_app))
            }
        }

        fun shouldSkipUpdateDialog(): Boolean {
            // A null default means no skip was ever recorded, so the dialog is not skipped.
            val lastSkipDate = SPUtils.getInstance().getString("AppUpdatePrefs_last_skip_date", null)
            if (lastSkipDate == null) {
                return false
            }
            
            // This must use the same pattern as setUpdateDialogSkipped, or the string equality
            // check would never match.
            val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            return lastSkipDate == currentDate
        }

        fun setUpdateDialogSkipped() {
            val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            SPUtils.getInstance().put("AppUpdatePrefs_last_skip_date", currentDate)
        }
    }
}
