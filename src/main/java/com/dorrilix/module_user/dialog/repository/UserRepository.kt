/*
 * Wraps the account endpoints of UserApiManager.api as suspend functions, each building its
 * request body and passing the call to the inherited requestResponse2, whose result goes back to
 * the caller. Callers pass plain-text passwords, and the class hashes them before sending. The
 * class holds no state of its own, and only refreshUser reads the stored user id from UserManager.
 */
package com.dorrilix.module_user.dialog.repository

import com.dorrilix.framework.ext.md5
import com.dorrilix.lib_common.bean.LoginInfo
import com.dorrilix.lib_common.bean.TouristBean
import com.dorrilix.lib_common.bean.UserInfo
import com.dorrilix.module_user.dialog.api.UserApiManager
import com.dorrilix.module_user.dialog.bean.GoogleLoginRequest
import com.dorrilix.module_user.dialog.bean.LoginAuthRequest
import com.dorrilix.module_user.dialog.bean.RegisterAuthRequest
import com.dorrilix.module_user.dialog.bean.SmsAuthRequest
import com.dorrilix.module_user.dialog.utils.UserManager
import com.dorrilix.network.repository.BaseRepository
import java.util.TimeZone

class UserRepository : BaseRepository() {
    suspend fun getSmsCode(email: String, type: Int) = requestResponse2 {
        // Only the email and type are filled in. modifyPassword reuses SmsAuthRequest, putting the
        // code, type 1 and a hashed password into the slots left null here.
        UserApiManager.api.postSmsCode(SmsAuthRequest(email,null,type,null))
    }
    suspend fun refreshUser(): Result<UserInfo> = requestResponse2 {
        // With no stored user id, an empty string is sent and the call still goes out.
        UserApiManager.api.refreshUserInfo(UserManager.getUserId() ?: "")
    }
    suspend fun register(
        email: String,
        sms: String,
        pwd: String
    ) = requestResponse2 {
        UserApiManager.api.postRegister(
            RegisterAuthRequest(
                username = email,
                code = sms,
                password = pwd.md5().lowercase()
            )
        )
    }


    suspend fun modifyPassword(email: String, sms: String,pwd: String) = requestResponse2 {
        UserApiManager.api.resetPassword(SmsAuthRequest(email,sms,1,pwd.md5().lowercase()))
    }

    suspend fun registerTourist(): Result<TouristBean> = requestResponse2 {
        UserApiManager.api.registerTourist()
    }

    suspend fun login(email:String, pwd:String): Result<LoginInfo> = requestResponse2 {
        UserApiManager.api.postLogin(
            LoginAuthRequest(
                username = email,
                timezone = TimeZone.getDefault().id,
                password = pwd.md5().lowercase()
            )
        )
    }
    suspend fun logout() = requestResponse2 {
        UserApiManager.api.logout()
    }
    suspend fun googleLogin(accessToken:String): Result<LoginInfo> = requestResponse2 {
        // The Google access token is sent unchanged, with no hashing.
        UserApiManager.api.googleLogin(GoogleLoginRequest(accessToken))
    }
}
