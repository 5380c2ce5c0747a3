/*
 * Builds language-specific web URLs for agreement pages and maps validation error keys to
 * localized messages. Each URL getter picks the host from HttpManager. In the production
 * environment it appends the page path to baseUrl unchanged. In other environments it passes
 * baseUrl through removePortAndSlashFromUrl and adds port 7100. The current app language code is
 * appended as the language query parameter. handleResultException returns a display string only
 * for a ResultException with a listed key.
 */
package com.dorrilix.module_user.dialog.utils

import android.content.Context
import com.dorrilix.lib_base_res.R
import com.dorrilix.lib_common.bean.ResultException
import com.dorrilix.network.ext.removePortAndSlashFromUrl
import com.dorrilix.network.manager.HttpManager
import com.dorrilix.network.utils.LanguageUtils

/**
 * 用户相关工具类
 */
object UserKitUtils {

    fun getUserAgreementUrl(): String {
        return if (HttpManager.isProductEnv()) {
            "${HttpManager.baseUrl}/User_Agreement?language=${LanguageUtils.getAppLanguageBean().code}"
        } else {
            "${HttpManager.baseUrl.removePortAndSlashFromUrl()}:7100/User_Agreement?language=${LanguageUtils.getAppLanguageBean().code}"
        }
    }

    /**
     * Same host and language rule as getUserAgreementUrl; only the page path differs.
     */
    fun getPrivacyPolicyUrl(): String {
        return if (HttpManager.isProductEnv()) {
            "${HttpManager.baseUrl}/Privacy_Policy?language=${LanguageUtils.getAppLanguageBean().code}"
        } else {
            "${HttpManager.baseUrl.removePortAndSlashFromUrl()}:7100/Privacy_Policy?language=${LanguageUtils.getAppLanguageBean().code}"
        }
    }

    /**
     * 充值协议
     */
    fun getMbeanRechargeUrl(): String {
        // Same host and language rule again, with the recharge agreement path.
        return if (HttpManager.isProductEnv()) {
            "${HttpManager.baseUrl}/MBean_Recharge_Agreement?language=${LanguageUtils.getAppLanguageBean().code}"
        } else {
            "${HttpManager.baseUrl.removePortAndSlashFromUrl()}:7100/MBean_Recharge_Agreement?language=${LanguageUtils.getAppLanguageBean().code}"
        }
    }

    /**
     * 处理错误
     */
    fun handleResultException(it: Throwable, context: Context): String? {
        // Keys are compared as exact strings. A ResultException with an unlisted key gives null,
        // and so does any other Throwable, so callers must supply their own fallback message.
        return if (it is ResultException) {
            when (it.key) {
                "Exception_PASSWORD_EMPTY" -> context.getString(R.string.module_user_input_pwd)
                "Exception_SMS_LENGTH_ERROR" -> context.getString(R.string.module_user_verify_code_format_error)
                "Exception_EMAIL_EMPTY" -> context.getString(R.string.login_please_input_email)
                "Exception_EMAIL_FORMAT_ERROR" -> context.getString(R.string.login_error_emali_input_again)
                "Exception_CONFIRM_PWD_NOT_SAME" -> context.getString(R.string.login_different_from_two_password)
                "Exception_PWD_FORMAT_ERROR" -> context.getString(R.string.login_please_input_eight_password)
                "Exception_CONFIRM_PWD_EMPTY" -> context.getString(R.string.module_user_input_pwd_confirm)
                "Exception_CONFIRM_PWD_ERROR" -> context.getString(R.string.module_user_input_pwd_confirm_error)
                "Exception_SMS_EMPTY" -> context.getString(R.string.login_please_input_verify_code)
                "isPrivacyAndPolicyCheckException" -> context.getString(R.string.module_user_agree_privacy)
                else -> null
            }
        } else {
            null
        }
    }


}
