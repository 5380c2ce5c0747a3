/*
 * Stores Google Play purchase values in SharedPreferences through SPUtils. Every key starts with
 * the current user id, so each account keeps its own values. Product and order ids also append the
 * product number, which gives one entry per user and product. Each getter returns an empty string
 * when nothing is stored.
 */
package com.dorrilix.module_mine.utils

import com.blankj.utilcode.util.SPUtils
import com.dorrilix.lib_common.UserARouterManager

object MineCache {

    fun saveGooglePayToken(token: String) {
        // Keys are joined by plain concatenation, so a user id of 42 gives the key
        // 42KEY_GOOGLE_PAY_TOKEN. A later save with the same key replaces the earlier value.
        SPUtils.getInstance().put(UserARouterManager.getUserId() + "KEY_GOOGLE_PAY_TOKEN", token)
    }

    fun getGooglePayToken():String{
        return SPUtils.getInstance().getString(UserARouterManager.getUserId() + "KEY_GOOGLE_PAY_TOKEN","")
    }

    fun savePayProductId(productNo: String, id: String) {
        SPUtils.getInstance().put(UserARouterManager.getUserId() + "KEY_PAY_PRODUCT_ID" + productNo, id)
    }

    fun getPayProductId(productNo: String):String{
        return SPUtils.getInstance().getString(UserARouterManager.getUserId() + "KEY_PAY_PRODUCT_ID" + productNo,"")
    }

    fun savePayOrderId(productNo: String, order: String) {
        SPUtils.getInstance().put(UserARouterManager.getUserId() + "KEY_PAY_ORDER_ID" + productNo, order)
    }

    fun getPayOrderId(productNo: String):String{
        return SPUtils.getInstance().getString(UserARouterManager.getUserId() + "KEY_PAY_ORDER_ID" + productNo,"")
    }

    fun saveGooglePayNo(no: String) {
        SPUtils.getInstance().put(UserARouterManager.getUserId() + "KEY_GOOGLE_PAY_NO", no)
    }

    fun getGooglePayNo():String{
        return SPUtils.getInstance().getString(UserARouterManager.getUserId() + "KEY_GOOGLE_PAY_NO","")
    }
}
