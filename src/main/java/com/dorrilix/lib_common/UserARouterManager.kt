/*
 * A single entry point for user actions: login pages, session state, tokens, tourist ID, profile
 * data and agreement or recharge pages. Each method forwards its arguments to the same-named
 * ModuleUserServiceProvider method and returns its result unchanged. The one exception in naming
 * is goLoginPage, which calls goLogin. The suspend methods must be called from a coroutine and
 * keep the provider's suspension.
 */
package com.dorrilix.lib_common

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.dorrilix.lib_common.bean.TouristBean
import com.dorrilix.lib_common.bean.UserInfo
import com.dorrilix.lib_common.provider.ModuleUserServiceProvider

object UserARouterManager {

    /**
     * 跳转到登录页
     */
    fun goLoginPage(activity: FragmentActivity) {
        // The navigation and all session logic stay in ModuleUserServiceProvider.
        ModuleUserServiceProvider.goLogin(activity)
    }

    fun goForgetPwdPage(activity: FragmentActivity) {
        ModuleUserServiceProvider.goForgetPwdPage(activity)
    }

    fun goRegisterPage(activity: FragmentActivity) {
        ModuleUserServiceProvider.goRegisterPage(activity)
    }

    fun getUserInfo(): UserInfo? {
        return ModuleUserServiceProvider.getUserInfo()
    }

    fun getToken(): String {
        return ModuleUserServiceProvider.getToken()
    }

    fun getTouristId(): String {
        return ModuleUserServiceProvider.getTouristId()
    }

    /**
     * isLogin 是否登录
     * isNeedJump 未登录时是否需要跳转登录页
     */
    fun isLogin(activity: FragmentActivity, isNeedJump: Boolean = false): Boolean {
        // isNeedJump defaults to false, so by default the check only reports the state. The
        // provider decides whether to open the login page.
        return ModuleUserServiceProvider.isLogin(activity, isNeedJump)
    }

    /**
     * 重新登录
     */
    fun relogin() {
        ModuleUserServiceProvider.relogin()
    }

    suspend fun refreshUserInfo() {
        ModuleUserServiceProvider.refreshUserInfo()
    }

    /**
     * successCall defaults to null. The provider receives it as given and decides when to invoke
     * it with the TouristBean.
     */
    suspend fun requestTouristId(
        successCall: ((TouristBean) -> Unit)? = null
    ) {
        ModuleUserServiceProvider.requestTouristId(successCall)
    }

    /**
     * The provider's Result is handed back as is; callers inspect it for success or failure.
     */
    suspend fun logout(): Result<Any> {
        return ModuleUserServiceProvider.logout()
    }

    /**
     * Result<UserInfo> comes straight from the provider, and nothing is cached here.
     */
    suspend fun getPersonalDetails(): Result<UserInfo> {
        return ModuleUserServiceProvider.getPersonalDetails()
    }

    /**
     * 登录过期处理
     */
    fun tokenExpired() {
        ModuleUserServiceProvider.tokenExpired()
    }

    suspend fun clearUserData() {
        ModuleUserServiceProvider.clearUserData()
    }

    /**
     * 多设备登录
     */
    fun multiDevicesLogin() {
        ModuleUserServiceProvider.multiDevicesLogin()
    }

    fun getUserId(): String {
        return ModuleUserServiceProvider.getUserId()
    }

    /**
     * The Boolean is the provider's return value, passed through as is.
     */
    fun updateUserInfoToLocal(userInfo: UserInfo): Boolean {
        return ModuleUserServiceProvider.updateUserInfoToLocal(userInfo)
    }

    // 跳转到web页
    // url: 跳转到web页的地址
    fun jumpToWeb(context: Context, url: String) {
        // A Context is enough here, unlike the login, register and forgot-password methods, which
        // need a FragmentActivity.
        ModuleUserServiceProvider.jumpToWeb(context, url)
    }

    // 跳转到用户协议页
    fun jumpToUserAgreement(context: Context) {
        ModuleUserServiceProvider.jumpToUserAgreement(context)
    }

    // 跳转到隐私政策页
    fun jumpToPrivacyPolicy(context: Context) {
        ModuleUserServiceProvider.jumpToPrivacyPolicy(context)
    }

    // 跳转我的充值页
    fun jumpToMBeanRecharge(context: Context) {
        ModuleUserServiceProvider.jumpToMBeanRecharge(context)
    }
}
