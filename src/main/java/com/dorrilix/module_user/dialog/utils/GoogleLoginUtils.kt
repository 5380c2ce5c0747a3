/*
 * Signs a user in with a Google account through Android Credential Manager and returns the Google
 * ID token as a Result. It also clears the stored credential state on logout. launchGoogleLogin
 * first gets a credential from getFirebaseAuthCredential, using the request built by createRequest
 * and getGoogleIdOption. It then passes that credential to getGoogleIdTokenCredential, which
 * accepts only a Google ID token credential. Failures become ApiException with code 9902 for user
 * cancellation or a non-Google credential, and 9901 for any other error.
 */
package com.dorrilix.module_user.dialog.utils

import android.content.Context
import android.util.Log
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.Credential
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.dorrilix.framework.ext.InnerException
import com.dorrilix.module_user.R
import com.dorrilix.network.error.ApiException

object GoogleLoginUtils {
    private val TAG = "GOOGLE_LOGIN"

    fun initFirebaseAuth() {
    }

    /**
     * Disabling the authorized-account filter offers every Google account on the device, not only
     * accounts that have already signed in to this app.
     */
    private fun getGoogleIdOption(context: Context): GetGoogleIdOption {
        return GetGoogleIdOption.Builder()
            .setServerClientId(context.getString(R.string.module_user_default_web_client_id))//需要Web端字符串
            .setFilterByAuthorizedAccounts(false)
            .build()
    }

    private fun createRequest(context: Context): GetCredentialRequest {
        return GetCredentialRequest.Builder()
            .addCredentialOption(getGoogleIdOption(context))
            .build()
    }

    suspend fun launchGoogleLogin(context: Context): Result<String> {
        val result = getFirebaseAuthCredential(context)
        // The failure path passes the original ApiException through unchanged, so callers can tell
        // 9901 from 9902.
        return if (result.isSuccess) {
            val credential = result.getOrNull()
            getGoogleIdTokenCredential(credential)
        } else {
            // InnerException is used only if a failed Result carries no exception.
            val error = result.exceptionOrNull() ?: InnerException()
            Result.failure(error)
        }
    }

    /**
     * The callback runs only after clearing succeeds. Failures are logged and swallowed, so the
     * caller gets no signal on error.
     */
    suspend fun logoutGoogleLogin(
        context: Context,
        callback: (() -> Unit)? = null
    ) {
        // 创建 CredentialManager 实例
        val credentialManager = CredentialManager.create(context)
        try {
            // 调用清除凭证状态方法
            credentialManager.clearCredentialState(ClearCredentialStateRequest())

            Log.d(TAG, "清除Google登录凭证成功（无论是否有凭证）")
            callback?.invoke()
        } catch (e: Exception) {
            Log.e(TAG, "清除Google登录凭证失败: ${e.message}")
        }
    }

    /**
     * getCredential suspends while the system account picker is shown. Every exception is mapped
     * to an ApiException, so this method never throws to launchGoogleLogin.
     */
    private suspend fun getFirebaseAuthCredential(context: Context): Result<Credential> {
        val credentialManager = CredentialManager.create(context)
        return try {
            // 创建请求
            val request = createRequest(context)

            // 请求凭证
            val result = credentialManager.getCredential(
                context = context,
                request = request
            )
            Result.success(result.credential)
        } catch (e: GetCredentialException) {
            Log.e(TAG, "Google登录失败: ${e.message}- ${e.type}")
            // Cancellation is detected by comparing the type string. For example, dismissing the
            // picker yields code 9902 with the localized cancel message instead of 9901.
            if (e.type == "android.credentials.GetCredentialException.TYPE_USER_CANCELED") {
                Log.i(TAG, "用户取消了 Google 登录")
                Result.failure(
                    ApiException(
                        9902,
                        context.resources.getString(com.dorrilix.lib_base_res.R.string.login_cancel_for_power)
                    )
                )
            } else {
                Log.e(TAG, "Google登录失败: ${e.message}")
                // A null exception message becomes the text "null" here.
                Result.failure(ApiException(9901, (e.message).toString()))
            }
        } catch (e: Exception) {
            Log.e(TAG, "Google登录失败${e.message}")
            Result.failure(ApiException(9901, (e.message).toString()))
        }
    }

    /**
     * A null credential fails the type check and falls into the 9902 branch.
     */
    private suspend fun getGoogleIdTokenCredential(credential: Credential?): Result<String> {
        // 检查凭证类型
        if (credential is CustomCredential &&
            credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL
        ) {
            // 解析Google ID令牌凭证
            val googleIdTokenCredential =
                GoogleIdTokenCredential.createFrom(credential.data)
            val idToken = googleIdTokenCredential.idToken
            Log.d(TAG, "Google ID Token obtained")
            return Result.success(idToken)
        } else {
            Log.w(TAG, "Credential is not of type Google ID!")
            return Result.failure(
                ApiException(
                9902,
                "credential is not of type Google ID"
            ))
        }
    }
}
