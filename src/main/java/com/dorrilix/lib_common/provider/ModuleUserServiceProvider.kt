/*
 * Gives other modules access to account, session and related page-navigation features through one
 * object. ARouter fills the userService field when the object is first accessed, using the init
 * block and the matching syringe class. Each method then passes its arguments straight to that
 * service and returns the service's result unchanged. Suspend methods stay suspend, so callers
 * must use a coroutine for profile, tourist-id, logout and data-clearing calls.
 */
package com.dorrilix.lib_common.provider

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.dorrilix.lib_common.bean.TouristBean
import com.dorrilix.lib_common.bean.UserInfo
import com.dorrilix.lib_common.service.IModuleUserService

object ModuleUserServiceProvider {
    /**
     * Must match the route path the syringe class uses to fill this field.
     */
    @Autowired(name = "/module_user/service/user")
    lateinit var userService: IModuleUserService

    /**
     * Runs when the object is first initialized. Any later method call therefore finds userService
     * set; if the route cannot be resolved, the injection throws instead.
     */
    init {
        ARouter.getInstance().inject(this)
    }

    fun goLogin(activity: FragmentActivity) {
        userService.login(activity)
    }

    fun goForgetPwdPage(activity: FragmentActivity) {
        userService.forgetPwd(activity)
    }

    fun goRegisterPage(activity: FragmentActivity) {
        userService.register(activity)
    }

    fun getUserInfo(): UserInfo? {
        return userService.getUserInfo()
    }

    fun getToken(): String {
        return userService.getToken()
    }

    fun getTouristId(): String {
        return userService.getTouristId()
    }

    fun getTouristMBean(): String {
        return userService.getTouristMBean()
    }

    fun isLogin(activity: FragmentActivity, isNeedJump: Boolean): Boolean {
        return userService.isLogin(activity, isNeedJump)
    }

    fun relogin() {
        userService.reLogin()
    }

    suspend fun refreshUserInfo() {
        userService.refreshUserInfo()
    }

    suspend fun getPersonalDetails(): Result<UserInfo> {
        return userService.getPersonalDetails()
    }

    fun updateUserInfoToLocal(userInfo: UserInfo): Boolean {
        return userService.updateUserInfoToLocal(userInfo)
    }

    /**
     * Both callbacks default to null and are passed to the service as they are. The service
     * decides what happens when either one is absent.
     */
    suspend fun requestTouristId(
        successCall: ((TouristBean) -> Unit)? = null,
        failCall: ((Throwable) -> Unit)? = null
    ) {
        userService.requestTouristId(successCall, failCall)
    }

    suspend fun logout(): Result<Any> {
        return userService.logout()
    }

    fun tokenExpired() {
        userService.tokenExpired()
    }

    fun getUserId(): String {
        return userService.getUserId()
    }

    suspend fun clearUserData() {
        userService.clearUserData()
    }

    fun multiDevicesLogin() {
        userService.multiDevicesLogin()
    }

    fun jumpToWeb(context: Context, url: String) {
        userService.jumpToWeb(context,url)
    }

    fun jumpToUserAgreement(context: Context) {
        userService.jumpToUserAgreement(context)
    }

    fun jumpToPrivacyPolicy(context: Context) {
        userService.jumpToPrivacyPolicy(context)
    }

    fun jumpToMBeanRecharge(context: Context) {
        userService.jumpToMBeanRecharge(context)
    }
}
