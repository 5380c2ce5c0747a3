/*
 * Holds the login form as LiveData and runs two suspend login flows with the same shape. Each
 * builds a Result chain of checks, makes a repository call only when the checks pass, then takes
 * one success path or one failure path. The privacy tick gates both flows and is checked first. On
 * success the session is saved through UserManager and the success and close events are posted. On
 * failure the error becomes a warning tip in toastTipsLiveData. Each flow calls the page's
 * callback exactly once with the outcome.
 */
package com.dorrilix.module_user.dialog.model

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.dorrilix.framework.base.BaseViewModel
import com.dorrilix.framework.ext.InnerException
import com.dorrilix.framework.ext.isEmail
import com.dorrilix.framework.flowbus.EventMessage
import com.dorrilix.framework.flowbus.postValue
import com.dorrilix.lib_base_res.R
import com.dorrilix.lib_common.bean.LoginInfo
import com.dorrilix.lib_common.bean.ResultException
import com.dorrilix.module_user.dialog.bean.TrimmedLiveData
import com.dorrilix.module_user.dialog.repository.UserRepository
import com.dorrilix.module_user.dialog.utils.GoogleLoginUtils
import com.dorrilix.module_user.dialog.utils.UserKitUtils
import com.dorrilix.module_user.dialog.utils.UserManager
import com.dorrilix.network.error.ExceptionHandler
import com.dorrilix.framework.constant.MODULE_USER_LOGIN_CLOSE
import com.dorrilix.framework.constant.MODULE_USER_LOGIN_SUCCESS

/**
 * The login page's state: e-mail and password (the password is filled in again when the user chose
 * to remember it), the remember and privacy ticks (both kept in SPUtils), and the e-mail and Google
 * logins, whose failures reach the page as toast tips.
 */
class UserLoginModel : BaseViewModel() {

    /**
     * Starts from the e-mail kept by UserManager.
     */
    val loginUserEmail = TrimmedLiveData(UserManager.getUserEmailFromSP())
    /**
     * The stored password is loaded only when remember-password is on; otherwise the field starts
     * empty.
     */
    val password = TrimmedLiveData(if (UserManager.isRememberPwd()) UserManager.getUserPasswordFromSP() else "")

    val passwordVisible = MutableLiveData(false)
    /**
     * postValue lets this run off the main thread; observers get the value on a later main-thread
     * pass.
     */
    val passwordVisibleCheck = { visible: Boolean ->
        passwordVisible.postValue(visible)
    }

    val rememberPwdState: MutableLiveData<Boolean> = MutableLiveData(UserManager.isRememberPwd())
    /**
     * The choice is written through at once, so it persists even if the user never logs in.
     */
    val rememberPwdCheck = { checked: Boolean ->
        rememberPwdState.postValue(checked)
        UserManager.setIsRememberPwd(checked)
    }

    /** Shared with the register page under the same key. */
    val rememberPrivacyAndPolicyState: MutableLiveData<Boolean> =
        MutableLiveData(SPUtils.getInstance().getBoolean("module_user_remember_Privacy_and_policy", false))
    /**
     * Persisted at once under the same key read above, so the tick survives leaving the page
     * without logging in.
     */
    val rememberPrivacyAndPolicyCheck = { checked: Boolean ->
        rememberPrivacyAndPolicyState.postValue(checked)
        SPUtils.getInstance().put("module_user_remember_Privacy_and_policy", checked)
    }

    /** first: true for a plain tip, false for a warning. */
    val toastTipsLiveData = MutableLiveData<Pair<Boolean, String>>()

    private val userRepository by lazy { UserRepository() }

    fun loginEmailChangeCall(owner: LifecycleOwner, context: Context, editText: EditText) {
        // Replaces every filter already on the field with the no-spaces filter alone.
        editText.filters = arrayOf<InputFilter>(NoSpaces)
    }

    fun loginPwdChangeCall(owner: LifecycleOwner, context: Context, editText: EditText) {
        editText.filters = arrayOf<InputFilter>(NoSpaces)
    }

    /** Checks the form, logs in with e-mail and password and keeps the session. */
    suspend fun login(context: Context, callback: (isSuccess: Boolean) -> Unit) {
        // Runs the checks in order and stops at the first failure: privacy tick, empty e-mail,
        // e-mail format, then empty password. The ResultException code of the failure is handed to
        // tip for the message.
        val checked = isPrivacyAndPolicyCheck().mapCatching {
            val email = loginUserEmail.value
            when {
                email.isNullOrEmpty() -> throw ResultException("Exception_EMAIL_EMPTY")
                !email.isEmail() -> throw ResultException("Exception_EMAIL_FORMAT_ERROR")
                password.value.isNullOrEmpty() -> throw ResultException("Exception_PASSWORD_EMPTY")
            }
        }
        val result = if (checked.isSuccess) {
            showLoading()
            // The !! are backed by the checks above, which reject a null or empty e-mail and
            // password.
            userRepository.login(loginUserEmail.value!!, password.value!!)
        } else {
            // exceptionOrNull is never null on a failed Result; the fallback only keeps the type
            // non-null.
            Result.failure(checked.exceptionOrNull() ?: InnerException())
        }
        // Runs on both paths, so hideLoading is also called when showLoading never ran.
        hideLoading()
        result.onSuccess {
            // The fields are read again after the suspended call, so the saved e-mail and password
            // are whatever the fields hold now.
            UserManager.saveLoginInfo(it, loginUserEmail.value!!, password.value!!)
            loggedIn(it)
            callback(true)
        }.onFailure {
            tip(it, context)
            callback(false)
        }
    }

    /** Signs in with the device's Google account and logs in with its ID token. */
    suspend fun googleLogin(context: Context, callback: (isSuccess: Boolean) -> Unit) {
        // fold runs the Google sign-in only when the privacy tick passed; otherwise that failure
        // flows on unchanged.
        val token = isPrivacyAndPolicyCheck().fold(
            { GoogleLoginUtils.launchGoogleLogin(context) },
            { Result.failure(it) },
        )
        val result = if (token.isSuccess) {
            showLoading()
            // getOrThrow cannot throw here, because token was just checked to be a success.
            userRepository.googleLogin(token.getOrThrow())
        } else {
            Result.failure(token.exceptionOrNull() ?: InnerException())
        }
        hideLoading()
        result.onSuccess {
            UserManager.saveOtherLogin(it)
            loggedIn(it)
            callback(true)
        }.onFailure {
            tip(it, context)
            callback(false)
        }
    }

    /**
     * A null value counts as unticked.
     */
    private fun isPrivacyAndPolicyCheck(): Result<Unit> =
        if (rememberPrivacyAndPolicyState.value == true) Result.success(Unit)
        else Result.failure(ResultException("isPrivacyAndPolicyCheckException"))

    private fun loggedIn(info: LoginInfo) {
        // Both events carry the same LoginInfo, and success is posted before close.
        EventMessage(MODULE_USER_LOGIN_SUCCESS, info).postValue()
        EventMessage(MODULE_USER_LOGIN_CLOSE, info).postValue()
    }

    private fun tip(error: Throwable, context: Context) {
        // Takes the first non-null message from three sources in order:
        // UserKitUtils.handleResultException, then ExceptionHandler's tip, then the generic
        // network-error string.
        val message = UserKitUtils.handleResultException(error, context)
            ?: ExceptionHandler.handlerRetrofitExceptionTips(error, context)?.errMsg
            ?: context.getString(R.string.common_tip_network_error)
        // Every failure, including an unticked privacy box, is posted with false, as a warning.
        toastTipsLiveData.postValue(false to message)
    }

    private object NoSpaces : InputFilter {
        /**
         * Returning null keeps the input as typed. Otherwise spaces are stripped, so pasting "a b
         * c" inserts "abc". Because the text is rebuilt as a plain String, any spans in the source
         * are lost.
         */
        override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? =
            if (source?.contains(" ") == true) source.toString().replace(" ", "") else null
    }
}
