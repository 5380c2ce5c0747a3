/*
 * Implements the user-module service behind an ARouter route. It hands stored login state to
 * UserManager, network calls to UserRepository, and announces changes by posting EventMessage
 * events. Token expiry is handled asynchronously: tokenExpired pushes a signal into a shared flow,
 * and a collector started in init debounces it, clears the user data, posts a logout event and
 * opens the login page. The remaining methods launch the account and help screens, or read and
 * refresh the user record by combining the local copy with the server copy.
 */
package com.dorrilix.module_user.dialog.impl

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrilix.lib_common.constant.MODULE_USER_SERVICE_USER
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import com.dorrilix.framework.flowbus.EventMessage
import com.dorrilix.framework.flowbus.postValue
import com.dorrilix.framework.utils.SyzActivityManager
import com.dorrilix.lib_common.bean.TouristBean
import com.dorrilix.lib_common.bean.UserInfo
import com.dorrilix.lib_common.service.IModuleUserService
import com.dorrilix.module_user.dialog.repository.UserRepository
import com.dorrilix.module_user.dialog.ui.ForgetPwdActivity
import com.dorrilix.module_user.dialog.ui.HelpWebViewActivity
import com.dorrilix.module_user.dialog.ui.LoginActivity
import com.dorrilix.module_user.dialog.ui.RegisterActivity
import com.dorrilix.module_user.dialog.utils.UserKitUtils
import com.dorrilix.module_user.dialog.utils.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import com.dorrilix.framework.constant.MODULE_USER_LOGINOUT
import com.dorrilix.framework.constant.MODULE_USER_MULTIDEVICES_LOGIN
import com.dorrilix.framework.constant.MODULE_USER_USER_INFO_REFRESH

@Route(path = MODULE_USER_SERVICE_USER)
class LoginServiceImpl : IModuleUserService {
    private val userRepository : UserRepository = UserRepository()

    private val TAG = "USER路由:>>"

    private val globelScope = MainScope()

    /**
     * Single signal channel for token expiry; the spare buffer slot lets emit return without
     * waiting while the collector is busy.
     */
    private val tokenExpiredFlow =
        MutableSharedFlow<Unit>(extraBufferCapacity = 1)


    init {
        globelScope.launch {
            // debounce(1500) merges a burst of expiry signals: three 409 responses within one
            // second produce a single logout, run 1500 ms after the last one.
            tokenExpiredFlow
                .debounce(1500)
                .collect{
                    // Runs on the main thread because it reads the top activity and may start one.
                    withContext(Dispatchers.Main){
                        UserManager.clearUserInfo(true)
                        EventMessage(MODULE_USER_LOGINOUT).postValue()
                        val activity = SyzActivityManager.getTopActivity()
                        val name = activity?.javaClass?.simpleName
                        // 检查当前页面是否需要跳转到登录页面
                        val isLogin = name?.contains("LoginActivity", ignoreCase = true) == true
                        if (!isLogin) {
                            LoginActivity.launchByApplication()
                        }
                    }

                }
        }
    }


    override fun init(context: Context) {

    }

    /**
     * login, forgetPwd and register all open their screen and return true unconditionally.
     */
    override fun login(activity: FragmentActivity) : Boolean {
        LoginActivity.launch(activity)
        return true
    }
    override fun forgetPwd(activity: FragmentActivity) : Boolean{
        ForgetPwdActivity.launch(activity)
        return true
    }
    override fun register(activity: FragmentActivity) : Boolean {
        RegisterActivity.launch(activity)
        return true
    }


    override fun getUserInfo(): UserInfo? {
        return UserManager.getUserInfo()
    }

    /**
     * A missing token becomes an empty string, which is what isLogin tests to decide the user is
     * logged out.
     */
    override fun getToken(): String {
        return UserManager.getToken() ?: ""
    }

    override fun getTouristId(): String {
        return UserManager.getTouristId() ?: ""
    }

    override fun getTouristMBean(): String {
        return UserManager.getTouristMBean() ?: ""
    }

    override fun getUserId(): String {
        return UserManager.getUserId() ?: ""
    }

    /**
     * 用户登出
     * @return 登出结果
     */
    override suspend fun logout(): Result<Any> {
        // The repository result is returned as is; the values built inside onSuccess and onFailure
        // are not used. On success the stored user info is cleared and a logout event is posted;
        // on failure the error is only logged.
        val result = userRepository.logout()
        result.onSuccess {
            LogUtils.d("$TAG" + "用户管理=退出登录成功")
            UserManager.clearUserInfo()
            EventMessage(MODULE_USER_LOGINOUT).postValue()
            Result.success("退出登录成功")
        }
        result.onFailure {
            LogUtils.e("$TAG" + "用户管理=退出登录失败=$it")
            Result.failure<Any>(it)
        }
        return result
    }

    override fun tokenExpired() {
        LogUtils.d("$TAG" + "409 token expired")
        // Launched in a coroutine so that non-suspending callers can signal; the real logout waits
        // for the debounce in init.
        globelScope.launch {
            tokenExpiredFlow.emit(Unit)
        }
    }

    override fun multiDevicesLogin() {
        LogUtils.d("$TAG:402 多设备登录")
        // Unlike token expiry this is not debounced. It clears the data, posts the multi-device
        // event carrying a FragmentActivity action that opens ForgetPwdActivity, and then posts
        // the logout event, in that order.
        globelScope.launch {
            UserManager.clearUserInfo(true)
            EventMessage(MODULE_USER_MULTIDEVICES_LOGIN, fun FragmentActivity.(): Boolean {
                ForgetPwdActivity.launch(this)
                return true
            }).postValue()
            EventMessage(MODULE_USER_LOGINOUT).postValue()
        }


    }

    override fun isLogin(activity: FragmentActivity, isNeedJump: Boolean): Boolean {
        val userInfo = getUserInfo()
        // Logged in means the stored user info is non-null and the token is non-empty. Any other state
        // returns false, after optionally opening the login page.
        userInfo?.let { info ->
            val token = getToken()
            if(token.isNotEmpty()){
                return true
            }
        }
        // The login page is opened only on the not-logged-in path, and only when the caller asks
        // for it.
        if (isNeedJump){
            login(activity)
        }
        return false
    }

    /**
     * 重新登录
     */
    override fun reLogin() {
        UserManager.reLogin()
    }

    override suspend fun refreshUserInfo() {
        val localResult = UserManager.getUserInfoLocal()

        // Without a readable local record there is nothing to merge into, so the server is not
        // contacted.
        if (!localResult.isSuccess) {
            return
        }
        val userInfo = localResult.getOrNull()

        val response = userRepository.refreshUser()
        if(response.isSuccess){
            val remoterUserData = response.getOrNull()
            // The merge and the refresh event happen only when both the local and remote records
            // are non-null. Failures are only logged, and the caller gets no result either way.
            if (userInfo!=null && remoterUserData!=null){
                UserManager.updateLoginInfo(remoterUserData, userInfo)
                EventMessage(MODULE_USER_USER_INFO_REFRESH).postValue()
            }
        }
        response.exceptionOrNull()?.let {
            LogUtils.e("$TAG" + "用户管理=获取用户信息失败=$it")
        }
    }

    override fun updateUserInfoToLocal(userInfo: UserInfo): Boolean {
        val localResult = UserManager.getUserInfoLocal()
        // Returns true even when no local record exists and nothing was written.
        if (localResult.isSuccess){
            val localUserInfo = localResult.getOrNull()
            localUserInfo?.let { local ->
                UserManager.updateLoginInfo(userInfo, local)
                LogUtils.d("$TAG" + "用户管理=更新用户信息成功")
                EventMessage(MODULE_USER_USER_INFO_REFRESH).postValue()
            }
        }
        return true
    }

    override suspend fun getPersonalDetails(): Result<UserInfo> {
        try {
            // 1. 获取当前登录的用户信息
            val localDataResult = UserManager.getUserInfoLocal()

            // 处理本地用户信息获取失败的情况
            localDataResult.onFailure { error ->
                LogUtils.e("$TAG" + "用户管理=获取本地登录信息失败=$error")
                // onFailure is inline, so this return exits getPersonalDetails itself with the
                // local error.
                return Result.failure(error)
            }

            val userInfo = localDataResult.getOrNull()

            // 2. 远程获取用户信息
            val remoteResult = userRepository.refreshUser()
            val response = remoteResult.exceptionOrNull()
            if (response == null) {
                val remoteUserInfo = remoteResult.getOrNull()
                // If either record is null, the method returns a failure with a generic exception
                // rather than a partial result.
                if (remoteUserInfo != null && userInfo != null) {
                    // 3. 更新本地用户信息
                    UserManager.updateLoginInfo(remoteUserInfo, userInfo)
                    EventMessage(MODULE_USER_USER_INFO_REFRESH).postValue()
                    // 4. 返回成功结果
                    return Result.success(remoteUserInfo)
                } else {
                    // 本地或远程数据为空
                    return Result.failure(Exception("用户信息为空"))
                }
            } else{
                // 处理远程获取失败的情况
                LogUtils.e("$TAG" + "用户管理=获取用户信息失败=$response")
                return Result.failure(response)
            }
        } catch (e:Exception){
            // 捕获所有未预料到的异常并转换为失败的Result
            LogUtils.e("$TAG" + "用户管理=获取个人信息异常=$e")
            return Result.failure(e)
        }

    }

    override suspend fun requestTouristId(
        successCall: ((TouristBean) -> Unit)?,
        failCall: ((Throwable) -> Unit)?
    ) {
        val response = userRepository.registerTourist()
        response.onSuccess {
            // The tourist info is saved before successCall runs, so the callback sees it stored. A
            // successful response with a null body triggers neither callback.
            it?.let { userInfo ->
                UserManager.saveTouristInfo(userInfo)
                successCall?.invoke(userInfo)
            }

        }
        response.onFailure {
            failCall?.invoke(it)
            LogUtils.e("$TAG" + "用户管理=游客登录=获取游客id失败=$it")
        }
    }

    override suspend fun clearUserData() {
        UserManager.clearUserInfo()
    }

    /**
     * The help pages below all open the same web activity, each with its URL from UserKitUtils.
     */
    override fun jumpToWeb(context: Context, url: String) {
        HelpWebViewActivity.launch(context, url)
    }

    override fun jumpToUserAgreement(context: Context) {
        HelpWebViewActivity.launch(context,UserKitUtils.getUserAgreementUrl())
    }

    override fun jumpToPrivacyPolicy(context: Context) {
        HelpWebViewActivity.launch(context,UserKitUtils.getPrivacyPolicyUrl())
    }

    override fun jumpToMBeanRecharge(context: Context) {
        HelpWebViewActivity.launch(context,UserKitUtils.getMbeanRechargeUrl())
    }
}
