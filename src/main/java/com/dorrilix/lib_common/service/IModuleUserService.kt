package com.dorrilix.lib_common.service

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.facade.template.IProvider
import com.dorrilix.lib_common.bean.TouristBean
import com.dorrilix.lib_common.bean.UserInfo

/**
 * Provided through ARouter. isLogin jumps only when isNeedJump is true, based on its parameter.
 */
interface IModuleUserService : IProvider {

    //判断登录
    fun isLogin(activity: FragmentActivity, isNeedJump: Boolean): Boolean


    /**
     * This is a suspend function and must be called from a coroutine. reLogin, multiDevicesLogin
     * and tokenExpired are not suspend functions.
     */
    suspend fun clearUserData()

    //重新登录
    fun reLogin()

    //多设备登录
    fun multiDevicesLogin()

    //Token过期异常处理
    fun tokenExpired()

    //注册
    fun register(activity: FragmentActivity): Boolean

    //忘记密码
    fun forgetPwd(activity: FragmentActivity): Boolean

    //登录
    fun login(activity: FragmentActivity): Boolean

    //退出登录
    suspend fun logout(): Result<Any>

    //更新用户信息到本地
    fun updateUserInfoToLocal(result: UserInfo): Boolean

    //获取用户信息
    fun getUserInfo(): UserInfo?

    //获取Token
    fun getToken(): String

    //获取UserId
    fun getUserId(): String

    //获取游客M豆
    fun getTouristMBean(): String


    //获取游客id
    fun getTouristId(): String

    //跳转至隐私协议
    fun jumpToPrivacyPolicy(activity: Context)

    //跳转至用户协议
    fun jumpToUserAgreement(activity: Context)

    //跳转至M币充值页面
    fun jumpToMBeanRecharge(activity: Context)

    //跳转至网页展示
    fun jumpToWeb(context: Context, url: String)

    //获取游客id
    suspend fun requestTouristId(successCall: ((TouristBean)->Unit)?, failCall: ((Throwable)->Unit)?)

    //刷新用户信息
    suspend fun refreshUserInfo()

    //获取个人详细信息
    suspend fun getPersonalDetails(): Result<UserInfo>
}
