/*
 * Backs an email registration dialog, holding the email, SMS code, password and confirmation as
 * live data and checking them both as the user types and again before submitting. The change-call
 * methods strip spaces from their EditText inputs and observe the matching field, posting a
 * UserStateBean error or a cleared state. sendSmsCode checks the email, asks the repository for a
 * code and starts a 120-second countdown that drives the send button's label and enabled state.
 * registerAndLogin runs every check in a fixed chain, then registers and logs in, reporting
 * outcomes through toastTipsLiveData and the per-field state beans. Each suspend entry point calls
 * showLoading first and hideLoading on each result it handles.
 */
package com.dorrilix.module_user.dialog.model

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import android.util.Log
import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.dorrilix.framework.base.BaseViewModel
import com.dorrilix.framework.ext.InnerException
import com.dorrilix.framework.ext.isEmail
import com.dorrilix.framework.ext.isPwd
import com.dorrilix.framework.flowbus.EventMessage
import com.dorrilix.framework.flowbus.postValue
import com.dorrilix.lib_base_res.R
import com.dorrilix.lib_common.bean.ResultException
import com.dorrilix.module_user.dialog.bean.TrimmedLiveData
import com.dorrilix.module_user.dialog.bean.UserStateBean
import com.dorrilix.module_user.dialog.repository.UserRepository
import com.dorrilix.module_user.dialog.utils.SyzCountDownTimer
import com.dorrilix.module_user.dialog.utils.UserKitUtils
import com.dorrilix.module_user.dialog.utils.UserManager
import com.dorrilix.network.error.ApiException
import com.dorrilix.network.error.ExceptionHandler
import com.dorrilix.framework.constant.MODULE_USER_LOGIN_CLOSE
import com.dorrilix.framework.constant.MODULE_USER_LOGIN_SUCCESS

class UserRegisterModel : BaseViewModel() {

    /**
     * Read once from UserManager when the view model is created.
     */
    val rememberPwdState: MutableLiveData<Boolean> = MutableLiveData(UserManager.isRememberPwd())

    /**
     * Seeded from the same SharedPreferences key that rememberPrivacyAndPolicyCheck writes, so an
     * earlier agreement carries into a new dialog; it defaults to false when the key is absent.
     */
    val rememberPrivacyAndPolicyState: MutableLiveData<Boolean> =
        MutableLiveData(
            SPUtils.getInstance().getBoolean("module_user_remember_Privacy_and_policy", false),
        )


    val registerUserEmail: TrimmedLiveData = TrimmedLiveData("")
    /**
     * Across this class the first field acts as an error flag: errors post (true, message) and a
     * valid value posts (false, "") to clear the field.
     */
    val registerUserEmailState = MutableLiveData(UserStateBean(false, ""))

    /**
     * The Boolean marks the tip as a success (true) or an error (false); the String is the text to
     * show.
     */
    val toastTipsLiveData = MutableLiveData<Pair<Boolean, String>>()


    val password: TrimmedLiveData = TrimmedLiveData("")
    val passwordState = MutableLiveData(UserStateBean(false, ""))
    val passwordVisible = MutableLiveData(false)
    /**
     * Passed to the view as a toggle handler. postValue delivers the change on the main thread.
     */
    val passwordVisibleCheck = { visible: Boolean ->
        passwordVisible.postValue(visible)
    }
    val passwordConfirm: TrimmedLiveData = TrimmedLiveData("")
    val passwordConfirmState = MutableLiveData(UserStateBean(false, ""))
    val passwordConfirmVisible = MutableLiveData(false)
    val passwordConfirmVisibleCheck = { visible: Boolean ->
        passwordConfirmVisible.postValue(visible)
    }

    /**
     * Updates the live state and persists the choice under the key read at construction.
     */
    val rememberPrivacyAndPolicyCheck = { visible: Boolean ->
        rememberPrivacyAndPolicyState.postValue(visible)
        SPUtils.getInstance().put(
            "module_user_remember_Privacy_and_policy",
            visible,
        )
    }


    private val userRepository by lazy {
        UserRepository()
    }

    val smsCode: TrimmedLiveData = TrimmedLiveData("")
    val smsCodeState = MutableLiveData(UserStateBean(false, ""))
    /**
     * Holds the send-code button label: the default text, or the seconds left during a countdown.
     */
    val smsClickCodeState = MutableLiveData<String>()
    val smsClickEnableState = MutableLiveData(true)
    /**
     * Countdown length in seconds; it pairs with the 1000L tick interval used each time a timer is
     * built.
     */
    private val countDownTime = 120
    /**
     * Replaced by a new instance on each startTimer call, and cancelTimer acts on whichever
     * instance is current.
     */
    private var countDownTimer: SyzCountDownTimer? = SyzCountDownTimer(countDownTime, 1000L)


    /**
     * Tests for emptiness before format, so an empty field shows the input prompt rather than the
     * format error. Success leaves registerUserEmailState unchanged; only the observer in
     * registerEmailChangeCall clears it.
     */
    fun isEmailValid(context: Context): Result<Boolean> {
        if (registerUserEmail.value.isNullOrEmpty()) {
            registerUserEmailState.postValue(
                UserStateBean(
                    true,
                    context.getString(R.string.login_please_input_email),
                ),
            )
            return Result.failure(ResultException("Exception_EMAIL_EMPTY"))
        }
        if (registerUserEmail.value?.isEmail() == false) {
            registerUserEmailState.postValue(
                UserStateBean(
                    true,
                    context.getString(R.string.login_error_emali_input_again),
                ),
            )
            return Result.failure(ResultException("Exception_EMAIL_FORMAT_ERROR"))
        }

        return Result.success(true)
    }


    /**
     * Only checks that a code was entered; the six-character length rule is enforced solely by the
     * observer in smsChangeCall.
     */
    private suspend fun isSmsValid(context: Context): Result<Boolean> {
        if (smsCode.value.isNullOrEmpty()) {
            smsCodeState.postValue(
                UserStateBean(
                    true,
                    context.getString(R.string.login_please_input_verify_code),
                ),
            )
            return Result.failure(ResultException("Exception_SMS_EMPTY"))
        }
        return Result.success(true)
    }

    /**
     * Compares the raw values after both have passed their own format checks in registerAndLogin,
     * so neither is empty at this point.
     */
    private suspend fun isTwoPasswordSame(context: Context): Result<Boolean> {
        if (password.value != passwordConfirm.value) {
            passwordConfirmState.postValue(
                UserStateBean(true, context.getString(R.string.login_different_from_two_password)),
            )
            return Result.failure(ResultException("Exception_CONFIRM_PWD_NOT_SAME"))
        }
        return Result.success(true)
    }


    /**
     * 注册并且登陆
     */
    suspend fun registerAndLogin(context: Context, callback: (isSuccess: Boolean) -> Unit) {
        // Order is privacy consent, email, SMS code, password, confirmation, match, register, then
        // login. Each val holds the result of the step called inside it, so isEmailValid holds the
        // SMS check's result. For example, with an empty email the call at 137 fails; every later
        // takeIf then yields null, and the elvis branch rebuilds a failure with the same
        // ResultException, so it reaches 207 unchanged. Only the email field shows an error.
        showLoading()
        // Each step runs only if the previous one succeeded; otherwise its failure is passed on
        val privacyAndPolicyCheck = isPrivacyAndPolicyCheck(context)
        val isPrivacyAndPolicyCheck = privacyAndPolicyCheck.takeIf { it.isSuccess }?.let {
            isEmailValid(context)
        } ?: let {
            Result.failure(privacyAndPolicyCheck.exceptionOrNull() ?: InnerException())
        }
        val isEmailValid = isPrivacyAndPolicyCheck.takeIf {
            it.isSuccess
        }?.let {
            isSmsValid(context)
        } ?: let {
            Result.failure(isPrivacyAndPolicyCheck.exceptionOrNull() ?: InnerException())
        }

        val isSmsValid = isEmailValid.takeIf {
            it.isSuccess
        }?.let {
            isPwdValid(context)
        } ?: let {
            Result.failure(isEmailValid.exceptionOrNull() ?: InnerException())
        }

        val isPwdValid = isSmsValid.takeIf {
            it.isSuccess
        }?.let {
            isPwdConfirmValid(context)
        } ?: let {
            Result.failure(isSmsValid.exceptionOrNull() ?: InnerException())
        }


        val isPwdConfirmValid = isPwdValid.takeIf {
            it.isSuccess
        }?.let {
            isTwoPasswordSame(context)
        } ?: let {
            Result.failure(isPwdValid.exceptionOrNull() ?: InnerException())
        }

        val register = isPwdConfirmValid.takeIf {
            it.isSuccess
        }?.let {
            // The !! reads rely on the earlier steps having rejected empty email, code and
            // password values.
            userRepository.register(
                registerUserEmail.value!!,
                smsCode.value!!,
                password.value!!,
            )
        } ?: let {
            Result.failure(isPwdConfirmValid.exceptionOrNull() ?: InnerException())
        }

        val registerAndLogin = register.takeIf {
            it.isSuccess
        }?.let {
            // Logs in with the credentials just registered; its success value is what gets saved
            // and broadcast below.
            userRepository.login(
                registerUserEmail.value!!,
                password.value!!,
            )
        } ?: let {
            Result.failure(register.exceptionOrNull() ?: InnerException())
        }

        // Loading is hidden on any success, but the login info is saved, both events are posted
        // and the callback runs only when the success value is non-null.
        if (registerAndLogin.isSuccess) {
            hideLoading()
            registerAndLogin.getOrNull()?.let {
                UserManager.saveLoginInfo(it, registerUserEmail.value!!, password.value!!)
                EventMessage(MODULE_USER_LOGIN_SUCCESS, it).postValue()
                EventMessage(MODULE_USER_LOGIN_CLOSE, it).postValue()
                callback.invoke(true)
            }
        }

        // A ResultException comes from the local checks in this class and is turned into text by
        // UserKitUtils. Any other error goes through ExceptionHandler, and an errCode of 1001 also
        // marks the SMS field with the returned message. Every failure ends with callback(false).
        registerAndLogin.exceptionOrNull()?.let {
            hideLoading()
            if (it is ResultException) {
                UserKitUtils.handleResultException(it, context)?.let { result ->
                    toastTipsLiveData.postValue(false to result)
                }
            } else {
                ExceptionHandler.handlerRetrofitExceptionTips(it, context)?.let { result ->
                    if (result.errCode == 1001) {
                        smsCodeState.postValue(UserStateBean(true, result.errMsg))
                    }
                    toastTipsLiveData.postValue(false to result.errMsg)
                }
            }
            callback.invoke(false)
        }
    }


    /**
     * Only the email needs to be valid here; the other fields are not checked before a code is
     * requested.
     */
    suspend fun sendSmsCode(context: Context) {
        showLoading()

        val isEmailValid = isEmailValid(context)
        val responseResult = isEmailValid.takeIf {
            it.isSuccess
        }?.let {
            requestSmsCode(registerUserEmail.value!!)
        } ?: let {
            Result.failure(isEmailValid.exceptionOrNull() ?: InnerException())
        }


        responseResult.takeIf { it.isSuccess }?.let {
            // Disables the button before the timer starts, so a second tap cannot send another
            // request in the meantime.
            smsClickEnableState.postValue(false)
            Log.d("注册-", "发送验证码成功=${registerUserEmail.value}")
            hideLoading()
            startTimer(context)
            toastTipsLiveData.postValue(true to context.getString(R.string.module_user_verify_code_did_send))
        }
        // A failure re-enables the button. Errors that are neither ResultException nor
        // ApiException hide the loading indicator but post no tip.
        responseResult.exceptionOrNull()?.let {
            hideLoading()
            smsClickEnableState.postValue(true)
            if (it is ResultException) {
                UserKitUtils.handleResultException(it, context)?.let { result ->
                    toastTipsLiveData.postValue(false to result)
                }
            } else if (it is ApiException) {
                ExceptionHandler.handlerRetrofitExceptionTips(it, context)?.let { result ->
                    Log.d("注册-", "发送验证码失败=${result.errMsg}")
                    smsCodeState.postValue(UserStateBean(true, result.errMsg))
                    toastTipsLiveData.postValue(false to result.errMsg)
                }
            }
        }
    }

    /**
     * Passes 0 as the second argument on every call from this class.
     */
    private suspend fun requestSmsCode(registerUserEmail: String): Result<Any> {
        return userRepository.getSmsCode(registerUserEmail, 0)
    }

    /**
     * onStart shows the full 120s, each onTick shows the seconds left, and onFinish re-enables the
     * button and restores the default label from the captured context.
     */
    private fun startTimer(context: Context) {
        countDownTimer = SyzCountDownTimer(countDownTime, 1000L)
        countDownTimer?.start(object : SyzCountDownTimer.OnTimerCallBack {
            override fun onStart() {
                smsClickEnableState.postValue(false)
                smsClickCodeState.postValue("${countDownTime}s")
            }

            override fun onTick(times: Int) {
                smsClickCodeState.postValue("${times}s")
            }

            override fun onFinish() {
                Log.i("SyzCountDownTimer>>>", "onFinish")
                smsClickEnableState.postValue(true)
                smsClickCodeState.postValue(context.getString(R.string.login_verify_code))
            }
        })
    }

    /**
     * Re-enables the button and stops the countdown, but leaves the label on the last number shown
     * until initPage or onFinish posts the default text.
     */
    fun cancelTimer() {
        countDownTimer?.let {
            smsClickEnableState.postValue(true)
            it.cancel()
        }
    }

    /**
     * Posts the default button label, since smsClickCodeState starts without a value.
     */
    fun initPage(context: Context) {
        smsClickCodeState.postValue(context.resources.getString(R.string.login_verify_code))
    }

    /**
     * The !! holds because the state is created with a non-null value. It reads value, so a change
     * still pending from postValue is not seen yet.
     */
    fun isPrivacyAndPolicyCheck(context: Context): Result<Boolean> {
        if (!rememberPrivacyAndPolicyState.value!!) {
            val tips = context.getString(R.string.module_user_agree_privacy)
            toastTipsLiveData.postValue(false to tips)
            return Result.failure(ResultException("isPrivacyAndPolicyCheckException"))
        }
        return Result.success(true)
    }

    /**
     * 判断密码格式
     */
    private fun isPwdValid(context: Context): Result<Boolean> {
        if (password.value.isNullOrEmpty()) {
            passwordState.postValue(UserStateBean(true, context.getString(R.string.module_user_input_pwd)))
            return Result.failure(ResultException("Exception_PASSWORD_EMPTY"))
        }
        if (password.value?.isPwd() == false) {
            passwordState.postValue(UserStateBean(true, context.getString(R.string.login_please_input_eight_password)))
            return Result.failure(ResultException("Exception_PWD_FORMAT_ERROR"))
        }
        return Result.success(true)
    }

    /**
     * Same two checks as isPwdValid, applied to the confirmation; whether the two values match is
     * left to isTwoPasswordSame.
     */
    private fun isPwdConfirmValid(context: Context): Result<Boolean> {
        if (passwordConfirm.value.isNullOrEmpty()) {
            passwordConfirmState.postValue(UserStateBean(true, context.getString(R.string.module_user_input_pwd_confirm)))
            return Result.failure(ResultException("Exception_CONFIRM_PWD_EMPTY"))
        }
        if (passwordConfirm.value?.isPwd() == false) {
            passwordConfirmState.postValue(UserStateBean(true, context.getString(R.string.login_please_input_eight_password)))
            return Result.failure(ResultException("Exception_CONFIRM_PWD_ERROR"))
        }
        return Result.success(true)
    }


    /**
     * The filter returns the source with spaces removed, or null to accept the input as typed when
     * it has none. The observer ignores empty values, so clearing the field leaves the last error
     * state in place.
     */
    fun registerEmailChangeCall(owner: LifecycleOwner, context: Context, editText: EditText) {
        editText.filters = arrayOf<InputFilter>(object : InputFilter {
            // Drops spaces typed into the field
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int,
            ): CharSequence? {
                return if (source?.contains(" ") == true) source.toString().replace(" ", "") else null
            }
        })
        registerUserEmail.observe(owner) {
            if (!it.isNullOrEmpty()) {
                if (!it.isEmail()) {
                    registerUserEmailState.postValue(
                        UserStateBean(
                            true,
                            context.getString(R.string.login_error_emali_input_again),
                        ),
                    )
                } else registerUserEmailState.postValue(UserStateBean(false, ""))
            }
        }
    }


    /**
     * Each non-empty confirmation is compared with the current password, and passwordConfirmState
     * is cleared or set to the mismatch message.
     */
    fun passwordConfirmChangeCall(owner: LifecycleOwner, context: Context, editText: EditText) {
        editText.filters = arrayOf<InputFilter>(object : InputFilter {
            // Drops spaces typed into the field
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int,
            ): CharSequence? {
                return if (source?.contains(" ") == true) source.toString().replace(" ", "") else null
            }
        })
        passwordConfirm.observe(owner) {
            if (!it.isNullOrEmpty()) {
                if (it == password.value) {
                    passwordConfirmState.postValue(UserStateBean(false, ""))
                } else {
                    passwordConfirmState.postValue(UserStateBean(true, context.getString(R.string.login_different_from_two_password)))
                }
            }
        }
    }

    /**
     * After judging the password's format, the observer reposts the confirmation's current value
     * so the confirmation observer checks the match again against the new password. For example,
     * with confirmation "abcdefgh" and the password edited to "abcdefgx", the repost flags the
     * confirmation as different without it being touched.
     */
    fun passwordChangeCall(owner: LifecycleOwner, context: Context, editText: EditText) {
        editText.filters = arrayOf<InputFilter>(object : InputFilter {
            // Drops spaces typed into the field
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int,
            ): CharSequence? {
                return if (source?.contains(" ") == true) source.toString().replace(" ", "") else null
            }
        })
        password.observe(owner) {
            if (!it.isNullOrEmpty()) {
                if (!it.isPwd()) {
                    passwordState.postValue(UserStateBean(true, context.getString(R.string.login_please_input_eight_password)))
                } else passwordState.postValue(UserStateBean(false, ""))
                passwordConfirm.postValue(passwordConfirm.value)
            }
        }
    }

    /**
     * A non-empty code must be exactly 6 characters to clear smsCodeState; unlike the other change
     * calls, no input filter is set here.
     */
    fun smsChangeCall(owner: LifecycleOwner, context: Context, editText: EditText) {
        smsCode.observe(owner) {
            if (!it.isNullOrEmpty()) {
                if (it.length != 6) {
                    smsCodeState.postValue(UserStateBean(true, context.getString(R.string.module_user_verify_code_format_error)))
                } else smsCodeState.postValue(UserStateBean(false, ""))
            }
        }
    }

}
