/*
 * UserManager holds the current login session in memory (token, user info, ids, tourist data and
 * the access/secret key pair) and mirrors it to SharedPreferences through SPUtils as JSON. Login
 * paths persist the LoginInfo and fill the fields through initLoginParams, while reLogin rebuilds
 * the same state from storage at startup. Every path that changes keys decrypts them with AesUtils
 * and passes them to AWSS3Utils.init. Tourist and user paths share one accessKey/secretKey pair,
 * so whichever ran last decides which keys S3 uses.
 */
package com.dorrilix.module_user.dialog.utils

import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken
import com.dorrilix.framework.ext.deCode
import com.dorrilix.framework.ext.enCode
import com.dorrilix.framework.utils.AWSS3Utils
import com.dorrilix.framework.utils.AesUtils
import com.dorrilix.framework.utils.AppGlobels
import com.dorrilix.lib_common.bean.LoginInfo
import com.dorrilix.lib_common.bean.TouristBean
import com.dorrilix.lib_common.bean.UserInfo

object UserManager {
    private const val TAG = "用户管理>>"
    private var token: String? = null
    private var userInfo: UserInfo? = null
    private var userId: String? = null  //当前登录用户ID
    private var email: String? = null   //当前登录用户邮箱
    private var touristId: String? = null   //当游客ID
    /**
     * Holds the text form of TouristBean.mBean, set only by initTouristParams.
     */
    private var touristMBean: String? = null    //游客M豆
    private var accessKey: String? = null   //获取accessKey
    private var secretKey: String? = null   //获取secretKey
    //获取用户ID
    fun getUserId() = userId
    fun setUserId(id: String?) {
        userId = id
    }
    //获取用户邮箱
    fun getEmail() = email
    fun setEmail(id: String?) {
        email = id
    }
    //获取游客ID
    fun getTouristId() = touristId
    fun setTouristId(id: String?) {
        touristId = id
    }
    //获取游客M豆数量
    fun getTouristMBean() = touristMBean
    fun setTouristMBean(mBean: String?) {
        touristMBean = mBean
    }
    fun getToken() = token
    fun setToken(token: String?) {
        this.token = token
    }
    fun getUserInfo() = userInfo
    fun setUserInfo(userInfo: UserInfo?) {
        this.userInfo = userInfo
    }

    /**
     * Resets only user fields: touristId and touristMBean survive. The storage step removes only
     * the saved LoginInfo JSON, so the separate token, email and password entries stay.
     */
    suspend fun clearUserInfo(isClearLocalSP: Boolean = true) {
        this.token = null
        this.userInfo = null
        this.userId = null
        this.accessKey = null
        this.secretKey = null
        this.email = null
        if (isClearLocalSP) {
            SPUtils.getInstance().remove("MODULE_USER_KEY_LOGIN")
        }
        //清理第三方登录
        GoogleLoginUtils.logoutGoogleLogin(AppGlobels.application!!)
    }
    /**
     * 登录成功
     */
    fun saveLoginInfo(info: LoginInfo, emailInput:String, pwdInput: String) {
        LogUtils.json(TAG, info)
        Log.d(TAG, "登录账号emailInput=$emailInput")
        // Token and email get their own keys besides the LoginInfo JSON; getUserEmailFromSP reads
        // this email.
        SPUtils.getInstance().put("MODULE_USER_TOKEN", info.token)
        SPUtils.getInstance().put("MODULE_USER_EMAIL", emailInput)
        // The password is kept only when the user chose to remember it.
        if (isRememberPwd()) SPUtils.getInstance().put("MODULE_USER_PASSWORD", pwdInput.enCode())
        else SPUtils.getInstance().remove("MODULE_USER_PASSWORD")
        // Memory is filled first, then the full LoginInfo is written for reLogin to restore later.
        initLoginParams(info)
        SPUtils.getInstance().put("MODULE_USER_KEY_LOGIN", GsonUtils.toJson(info))
        AWSS3Utils.init(AesUtils.decryptAes(info.user.accessKey), AesUtils.decryptAes(info.user.secretKey))

    }

    //第三方登录，保存用户信息
    fun saveOtherLogin(info: LoginInfo) {
        LogUtils.json("$TAG-第三方登录", info)
        SPUtils.getInstance().put("MODULE_USER_TOKEN", info.token)
        initLoginParams(info)
        SPUtils.getInstance().put("MODULE_USER_KEY_LOGIN", GsonUtils.toJson(info))
    }

    /**
     * Swaps the refreshed user into the caller's stored LoginInfo, so the saved token is kept; the
     * in-memory token is not touched.
     */
    fun updateLoginInfo(user: UserInfo, loginInfoLocal: LoginInfo) {
        LogUtils.json("$TAG-刷新用户信息", userInfo)
        userInfo = user
        // A null username is stored as an empty string, matching initLoginParams.
        email = user.username ?: ""
        userId = user.id
        accessKey = AesUtils.decryptAes(user.accessKey)
        secretKey = AesUtils.decryptAes(user.secretKey)
        loginInfoLocal.user = user
        SPUtils.getInstance().put("MODULE_USER_KEY_LOGIN", GsonUtils.toJson(loginInfoLocal))
        AWSS3Utils.init(accessKey, secretKey)
    }

    private fun initLoginParams(info: LoginInfo) {
        LogUtils.json("登录信息", GsonUtils.toJson(info))
        // With no user in the response nothing changes, not even the token.
        if (info.user != null) {
            token = info.token
            userInfo = info.user
            email = info.user.username ?: ""
            userId = info.user?.id
            accessKey = AesUtils.decryptAes(info.user?.accessKey)
            secretKey = AesUtils.decryptAes(info.user?.secretKey)
            AWSS3Utils.init(accessKey, secretKey)
        }
    }

    /**
     * Tourist state loads first, then user state. When both exist, the user's keys overwrite the
     * tourist keys and AWSS3Utils ends up with the user's pair. Failures are only logged.
     */
    fun reLogin() {
        getTouristInfoLocal().onSuccess {
            Log.d(TAG, "启动应用重载游客信息")
            initTouristParams(it)
        }
        .onFailure {
            Log.e("启动重载游客信息失败", it.message.toString())
        }

        getUserInfoLocal().onSuccess {
            // getUserInfoLocal never returns success with null, but the nullable type still needs
            // this guard.
            it?.let {
                Log.d(TAG, "启动应用重载用户信息")
                initLoginParams(it)
            }
        }.onFailure {
            Log.e("启动重载用户信息失败", it.message.toString())
        }
    }

    private fun initTouristParams(bean: TouristBean) {
        LogUtils.json("游客信息", GsonUtils.toJson(bean))
        touristId = bean.touristId
        // Keys are replaced only when both are non-empty; otherwise the earlier pair and S3 setup
        // stay as they were.
        if (!bean.accessKey.isNullOrEmpty() && !bean.secretKey.isNullOrEmpty()){
            accessKey = AesUtils.decryptAes(bean.accessKey)
            secretKey = AesUtils.decryptAes(bean.secretKey)
            AWSS3Utils.init(accessKey, secretKey)
        }
        touristMBean = bean.mBean.toString()
    }
    /**
     * 获取用户信息
     */
    fun getUserInfoLocal(): Result<LoginInfo?> {
        // A missing entry, a parse exception and a null parse result all give the same failure, so
        // callers cannot tell them apart.
        val getUserStr = SPUtils.getInstance().getString("MODULE_USER_KEY_LOGIN", "")
        return if (getUserStr.isNullOrEmpty()) {
            Result.failure(Exception("没有用户信息"))
        } else {
            try {
                LogUtils.json("登录信息", getUserStr)
                val data: LoginInfo? =
                    GsonUtils.fromJson(getUserStr, object : TypeToken<LoginInfo?>() {}.type)
                data?.let { Result.success(it) } ?: Result.failure(Exception("没有用户信息"))
            } catch (e: Exception) {
                Result.failure(Exception("没有用户信息"))
            }
        }
    }

    fun getUserPasswordFromSP(): String {
        val pwd = SPUtils.getInstance().getString("MODULE_USER_PASSWORD", "")
        return pwd.deCode()
    }
    fun getUserEmailFromSP(): String {
        val email = SPUtils.getInstance().getString("MODULE_USER_EMAIL", "")
        return email
    }

    //是否记住密码
    fun isRememberPwd(): Boolean{
        // Defaults to false, so a password is stored only after the user opts in.
        return SPUtils.getInstance().getBoolean("module_user_remember_pwd", false)
    }
    fun setIsRememberPwd(isRemember: Boolean) {
        SPUtils.getInstance().put("module_user_remember_pwd", isRemember)
    }

    //更新游客信息
    fun saveTouristInfo(bean: TouristBean) {
        LogUtils.json("更新游客信息>>", bean)
        // Saves before updating memory, so a later reLogin restores exactly this bean.
        SPUtils.getInstance().put("MODULE_USER_TOURISTS", GsonUtils.toJson(bean))
        initTouristParams(bean)
    }

    /**
     * 获取游客信息
     */
    fun getTouristInfoLocal(): Result<TouristBean> {
        // Same pattern as getUserInfoLocal, reading the tourist JSON written by saveTouristInfo.
        val getUserStr = SPUtils.getInstance().getString("MODULE_USER_TOURISTS", "")

        return if (getUserStr.isNullOrEmpty()) {
            Result.failure(Exception("没有游客信息"))
        } else {
            try {
                LogUtils.json("游客信息>>", getUserStr)
                val data: TouristBean? =
                    GsonUtils.fromJson(getUserStr, object : TypeToken<TouristBean?>() {}.type)
                data?.let { Result.success(it) }
                        ?: Result.failure(Exception("没有游客信息"))
            } catch (e: Exception) {
                return Result.failure(Exception("没有游客信息"))
            }
        }
    }
}
