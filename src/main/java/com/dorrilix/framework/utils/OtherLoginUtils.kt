/*
 * Runs Google sign-in for an Activity and reports the outcome through a GoogleLoginCallBack.
 * googleLogin stores the callback in a shared field. It then either reports an already signed-in
 * account at once or launches the sign-in screen. The host Activity must forward its activity
 * results to googleOnActivityResult, which calls onSuccess, onCancel or onFail on the callback
 * stored last. logoutGoogle signs out through a client built from the same lazily created options.
 */
package com.dorrilix.framework.utils

import android.app.Activity
import android.content.Intent

import com.blankj.utilcode.util.LogUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException

object OtherLoginUtils {

   const val MODULE_USER_REQUEST_GOOGLE_LOGIN = 1001 // 自定义请求码

    const val MODULE_USER_GOOGLE_SIGN_ID = "MODULE_USER_GOOGLE_SIGN_ID"

    interface GoogleLoginCallBack {
        fun onSuccess(account: GoogleSignInAccount)
        fun onFail(errCode: Int, errMsg: String)
        fun onCancel()
    }

    /**
     * Holds the callback from the latest googleLogin call and is never cleared, so later results
     * go to that most recent caller; results arriving before any googleLogin reach no callback.
     */
    private var googleLoginCallback: GoogleLoginCallBack? = null

    // 1. 配置 GoogleSignInOptions
    private val mGoogleSignInOptions: GoogleSignInOptions by lazy {
        // Built once on first use and shared by the login and logout clients;
        // MODULE_USER_GOOGLE_SIGN_ID is passed as the ID-token client id.
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestId()
            .requestProfile()
            .requestIdToken(MODULE_USER_GOOGLE_SIGN_ID)
            .build()
    }

    /**
     * 启动 Google 登录流程
     */
    fun googleLogin(act:Activity,mCallback: GoogleLoginCallBack) {
        googleLoginCallback = mCallback
        val mClient = GoogleSignIn.getClient(act, mGoogleSignInOptions)
        val lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(act)
        // A cached account skips the sign-in screen and calls onSuccess synchronously, before
        // googleLogin returns.
        if (lastSignedInAccount == null) {
            val intent = mClient.signInIntent
            act.startActivityForResult(intent, MODULE_USER_REQUEST_GOOGLE_LOGIN)
        } else {
            googleLoginCallback?.onSuccess(lastSignedInAccount)
        }
    }

    // 4. 处理登录结果
    fun googleOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == MODULE_USER_REQUEST_GOOGLE_LOGIN) {
            if (resultCode == Activity.RESULT_OK) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                try {
                    // Google 登录成功
                    val account = task.getResult(ApiException::class.java)
                    googleLoginCallback?.onSuccess(account)
                } catch (e: ApiException) {
                    // Google 登录失败
                    LogUtils.eTag("google 登录失败","fail code=${e.statusCode}")
                    LogUtils.eTag("google 登录失败","fail msg=${e.statusMessage}")

                    // Only SIGN_IN_CANCELLED maps to onCancel; SIGN_IN_FAILED and every other code
                    // map to onFail, with an empty message when the status message is null.
                    when (e.statusCode) {
                        GoogleSignInStatusCodes.SIGN_IN_CANCELLED -> {
                            // 用户取消了登录
                            LogUtils.eTag("google 登录取消","User cancelled the login process")
                            googleLoginCallback?.onCancel()
                        }
                        GoogleSignInStatusCodes.SIGN_IN_FAILED -> {
                            LogUtils.eTag("google 登录失败","Sign-in failed")
                            googleLoginCallback?.onFail(e.statusCode,e.statusMessage?:"")
                        }
                        else -> {
                            // 其他错误
                            LogUtils.eTag("google 登录错误","Error code=${e.statusCode}, message=${e.statusMessage}")
                            googleLoginCallback?.onFail(e.statusCode,e.statusMessage?:"")
                        }
                    }
                }
            }else {
                // Any result code other than RESULT_OK is reported as a cancel without reading the
                // intent.
                googleLoginCallback?.onCancel()
            }
        }
    }

    // 退出
    fun logoutGoogle(act: Activity,callback: (() -> Unit)? = null) {
        val mClient = GoogleSignIn.getClient(act, mGoogleSignInOptions)
        // The listener is scoped to the Activity and runs on completion whether sign-out succeeded
        // or failed.
        mClient.signOut().addOnCompleteListener(act) {
            LogUtils.eTag("google 退出完成","success")
            callback?.invoke()
        }
    }
}
