/*
 * Backs a settings screen: it supplies the two size-unit choices, runs the email change and
 * account cancellation requests, and checks whether a newer app version exists. Each request
 * method builds a request object, sends it through the shared MineRepository inside launch, and
 * folds the returned Result into the caller's ReqCallback. The email flow expects a code from
 * sendVerifyCode, then verifyCurrentEmail, then modifyEmail, but none of these methods enforces
 * that order. The version check reports through updateLiveData instead of a callback.
 */
package com.dorrilix.module_mine.viewmodel

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.AppUtils
import com.dorrilix.framework.base.BaseViewModel
import com.dorrilix.framework.utils.AppInstallUtil
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.lib_common.bean.AppUpdateBody
import com.dorrilix.lib_common.bean.AppVersionInfo
import com.dorrilix.lib_common.bean.SizeUnit
import com.dorrilix.lib_common.provider.ModuleMainServiceProvider
import com.dorrilix.module_mine.entity.TextListEntity
import com.dorrilix.module_mine.net.repository.MineRepository
import com.dorrilix.module_mine.net.request.CancelAccountReq
import com.dorrilix.module_mine.net.request.ModifyEmailReq
import com.dorrilix.module_mine.net.request.SendVerifyCodeReq
import com.dorrilix.module_mine.net.request.VerifyCodeReq
import com.dorrilix.module_mine.net.resp.PersonalInfoEntity
import com.dorrilix.network.error.ApiException

class SettingsVM : BaseViewModel() {

    /**
     * Built lazily on first use, then reused by every request method below.
     */
    val mineRepository by lazy { MineRepository() }

    val verifyOldEmailLiveData = MutableLiveData<String>()

    val showLoadingLiveData = MutableLiveData<Boolean>()

    var list: List<PersonalInfoEntity> = ArrayList()

    /**
     * Builds a new list on each call, so callers may change it freely; the order of the add calls
     * fixes the display order as inches first, then millimetres.
     */
    fun getUitList(): List<TextListEntity> {
        val list = mutableListOf<TextListEntity>()
        list.add(TextListEntity(SizeUnit.IN.unitName))
        list.add(TextListEntity(SizeUnit.MM.unitName))
        return list
    }

    /**
     *  发送验证码
     */
    fun sendVerifyCode(email: String, type: String, reqCallback: MineRepository.ReqCallback) {
        launch {
            mineRepository.sendVerifyCode(
                SendVerifyCodeReq(type = type, username = email)
            ).fold(
                onSuccess = { reqCallback.onSuccess() },
                onFailure = { error ->
                    if (error is ApiException) {
                        // Only an ApiException reaches onFail with its errMsg; a failure of any
                        // other type calls neither callback, so the caller hears nothing back.
                        reqCallback.onFail(error.errMsg)
                    }
                }
            )
        }
    }

    /**
     *  验证当前的邮箱和验证码是否正确
     */
    fun verifyCurrentEmail(email: String, verifyCode: String, reqCallback: MineRepository.ReqCallback) {
        launch {
            mineRepository.verifyCurrentEmail(
                VerifyCodeReq(code = verifyCode, email = email)
            ).fold(
                onSuccess = { reqCallback.onSuccess() },
                onFailure = { error ->
                    if (error is ApiException) {
                        reqCallback.onFail(error.errMsg)
                    }
                }
            )
        }
    }

    /**
     *  修改邮箱
     */
    fun modifyEmail(email: String, newEmail: String, verifyCode: String, reqCallback: MineRepository.ReqCallback) {
        launch {
            mineRepository.modifyEmail(
                ModifyEmailReq(code = verifyCode, email = email, newEmail = newEmail)
            ).fold(
                onSuccess = { reqCallback.onSuccess() },
                onFailure = { error ->
                    if (error is ApiException) {
                        reqCallback.onFail(error.errMsg)
                    }
                }
            )
        }
    }

    /**
     *  注销账户
     *  userId 用户id
     */
    fun cancelAccount(verifyCode: String, reqCallback: MineRepository.ReqCallback) {
        launch {
            // The user id is read when the request is built; if no user info is stored, user_id is
            // sent as null.
            mineRepository.cancelAccount(
                CancelAccountReq(code = verifyCode, user_id = UserARouterManager.getUserInfo()?.id)
            ).fold(
                onSuccess = { reqCallback.onSuccess() },
                onFailure = { error ->
                    if (error is ApiException) {
                        reqCallback.onFail(error.errMsg)
                    }
                }
            )
        }
    }


    val updateLiveData = MutableLiveData<AppUpdateBody>()

    fun getAppVersionInfo() {
        launch {
            ModuleMainServiceProvider.getAppVersionInfo().onSuccess {
                // The cast to nullable AppVersionInfo means a null payload yields an empty version
                // string, which is still compared and posted.
                val data = it as AppVersionInfo?
                val version = data?.appVersion ?: ""
                // 当前版本号
                val appVersionName = AppUtils.getAppVersionName()
                // Compares the server version with the installed version name; its result goes
                // unchanged into AppUpdateBody beside the raw data.
                val compareToVersion = AppInstallUtil.compareToVersion(version, appVersionName)
                // postValue hands the value to observers on the main thread; if the provider call
                // fails, nothing is posted at all.
                updateLiveData.postValue(AppUpdateBody(compareToVersion, data))
            }
        }
    }

}
