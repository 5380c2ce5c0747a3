/*
 * Drives a forgotten-password form in which email, code, password and confirmation are each a
 * trimmed live value paired with a UserStateBean (error flag plus message) that the view observes.
 * The ChangeCall methods attach observers that check each field as the user types, while the
 * private is-Valid checks run only on submit. sendSmsCode validates the email, requests a code,
 * and then runs a countdown that drives the send button's label and enabled state. modifyPassword
 * chains the checks as Kotlin Result values so the first failure is carried through untouched,
 * then changes the password, logs in with it, saves the login and posts login events. initPage
 * should run first, since the send label starts with no value.
 */
package com.dorrilix.module_user.dialog.model

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import android.util.Log
import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.dorrilix.framework.base.BaseViewModel
import com.dorrilix.framework.ext.isEmail
import com.dorrilix.framework.ext.isPwd
import com.dorrilix.framework.ext.InnerException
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

/**
 * Every field state defaults to no error with an empty message, so the view shows nothing until a
 * check or observer posts otherwise.
 */
class ForgetPwdViewModel : BaseViewModel() {


    /**
     * 邮箱
     */
    val modifyPwdEmail = TrimmedLiveData("")

    //邮箱
    val modifyPwdEmailState = MutableLiveData(UserStateBean(false, ""))

    //需要展示的toast提示
    val toastTipsLiveData = MutableLiveData<Pair<Boolean, String>>()

    /**
     * 密码
     */
    val password = TrimmedLiveData("")

    // 密码
    val passwordState: MutableLiveData<UserStateBean> = MutableLiveData(UserStateBean(false, ""))

    /**
     * 是否可见密码
     */
    val passwordVisible: MutableLiveData<Boolean> = MutableLiveData(false)

    //点击事件，密码是否显示
    val passwordVisibleCheck: (isVisible: Boolean) -> Unit = {
        passwordVisible.postValue(it)
    }

    /**
     * 再次输入密码
     */
    val passwordConfirm = TrimmedLiveData("")

    /**
     * Set both by the submit checks and by the live observer that compares it against password.
     */
    val passwordConfirmState = MutableLiveData(UserStateBean(false, ""))

    //是否可见密码
    val passwordConfirmVisible = MutableLiveData(false)

    //点击事件，密码是否显示
    val passwordConfirmVisibleCheck: (isVisible: Boolean) -> Unit = {
        passwordConfirmVisible.postValue(it)
    }

    //用户相关的repo
    private val userRepository: UserRepository by lazy { UserRepository() }

    /**
     * 短信验证码
     */
    val smsCode = TrimmedLiveData("")

    /**
     * Flagged by the six-character check while typing, by the empty check on submit, and by server
     * errors from either request.
     */
    val smsCodeState = MutableLiveData(UserStateBean(false, ""))

    //验证码发送按钮的文字
    val smsClickCodeState = MutableLiveData<String>()

    //验证码点击是否可用
    val smsClickEnableState = MutableLiveData(true)

    /**
     * The countdown's starting value, which is also shown as the first button label, "120s".
     */
    private val countDownTime = 120
    /**
     * Created here so that cancelTimer finds an instance even before any code was sent; startTimer
     * replaces it on every successful send.
     */
    private var countDownTimer: SyzCountDownTimer? =
        SyzCountDownTimer(countDownTime, 1000)


    /**
     * 邮箱校验
     */
     fun isEmailValid(context: Context): Result<Boolean> {
        // Each failing branch posts an error state for the field and returns a failed Result. The
        // checks never clear the state; only the live observer resets it to no error.
        return if (modifyPwdEmail.value.isNullOrEmpty()) {
            modifyPwdEmailState.postValue(
                UserStateBean(
                    true,
                    context.getString(R.string.login_please_input_email)
                )
            )
            Result.failure(ResultException("Exception_EMAIL_EMPTY"))
        } else {
            // Reached only with a non-empty value, so the format error is separate from the empty
            // error.
            if (modifyPwdEmail.value?.isEmail() != true) {
                modifyPwdEmailState.postValue(
                    UserStateBean(
                        true,
                        context.getString(R.string.login_error_emali_input_again)
                    )
                )
                Result.failure(ResultException("Exception_EMAIL_FORMAT_ERROR"))
            } else {
                return Result.success(true)
            }
        }
    }

    /**
     * 验证码不能为空
     */
    private suspend fun isSmsValid(context: Context): Result<Boolean> {
        // Only emptiness is checked on submit; the six-character rule is applied by the observer
        // in smsChangeCall.
        return if (smsCode.value.isNullOrEmpty()) {
            smsCodeState.postValue(
                UserStateBean(
                    true,
                    context.getString(R.string.login_please_input_verify_code)
                )
            )
            Result.failure(ResultException("Exception_SMS_EMPTY"))
        } else {
            return Result.success(true)
        }
    }


    /**
     * 密码和确认密码一致
     */
    private suspend fun isTwoPasswordSame(context: Context): Result<Boolean> {
        // Runs after both password checks have passed, so a mismatch here is reported on the
        // confirmation field rather than on the password field.
        return if (password.value != passwordConfirm.value) {
            passwordConfirmState.postValue(
                UserStateBean(
                    true,
                    context.getString(R.string.login_different_from_two_password)
                )
            )
            Result.failure(ResultException("Exception_CONFIRM_PWD_NOT_SAME"))
        } else {
            return Result.success(true)
        }
    }

    /**
     * 密码校验
     */
    private fun isPwdValid(context: Context): Result<Boolean> {
        // Both the empty case and a value rejected by isPwd flag the password field, each with its
        // own message.
        return if (password.value.isNullOrEmpty()) {
            passwordState.postValue(
                UserStateBean(
                    true,
                    context.getString(R.string.module_user_input_pwd)
                )
            )
            Result.failure(ResultException("Exception_PASSWORD_EMPTY"))
        } else {
            if (password.value?.isPwd() != true) {
                passwordState.postValue(
                    UserStateBean(
                        true,
                        context.getString(R.string.login_please_input_eight_password)
                    )
                )
                Result.failure(ResultException("Exception_PWD_FORMAT_ERROR"))
            } else {
                return Result.success(true)
            }
        }
    }

    /**
     * 确认密码校验
     */
    private fun isPwdConfirmValid(context: Context): Result<Boolean> {
        // Same two-step check as isPwdValid, but the errors go to the confirmation field.
        return if (passwordConfirm.value.isNullOrEmpty()) {
            passwordConfirmState.postValue(
                UserStateBean(
                    true,
                    context.getString(R.string.module_user_input_pwd_confirm)
                )
            )
            Result.failure(ResultException("Exception_CONFIRM_PWD_EMPTY"))
        } else {
            if (passwordConfirm.value?.isPwd() != true) {
                passwordConfirmState.postValue(
                    UserStateBean(
                        true,
                        context.getString(R.string.login_please_input_eight_password)
                    )
                )
                Result.failure(ResultException("Exception_CONFIRM_PWD_ERROR"))
            } else {
                return Result.success(true)
            }
        }
    }


    /**
     * 短信验证码输入校验
     */
    fun smsChangeCall(owner: LifecycleOwner, context: Context, editText: EditText) {
        // An empty value is skipped, so a cleared or untouched field keeps whatever state it had.
        // For example, "12345" flags a format error and "123456" clears it.
        smsCode.observe(owner) {
            if (!it.isNullOrEmpty()) {
                if (it.length != 6) {
                    smsCodeState.postValue(
                        UserStateBean(
                            true, context.getString(R.string.module_user_verify_code_format_error)
                        )
                    )
                } else {
                    smsCodeState.postValue(UserStateBean(false, ""))
                }
            }
        }
    }


    /**
     * Flags the password while it is typed whenever isPwd rejects it, and clears the flag once the
     * value passes.
     */
    fun passwordChangeCall(owner: LifecycleOwner, context: Context, editText: EditText) {
        // Returning null from an InputFilter accepts the typed text unchanged.
        editText.filters = arrayOf<InputFilter>(object : InputFilter {
            override fun filter(
                source: CharSequence?, start: Int, end: Int,
                dest: Spanned?, dstart: Int, dend: Int
            ): CharSequence? = null
        })
        password.observe(owner) {
            if (!it.isNullOrEmpty()) {
                if (!it.isPwd()) {
                    passwordState.postValue(
                        UserStateBean(
                            true,
                            context.getString(R.string.login_please_input_eight_password)
                        )
                    )
                } else {
                    passwordState.postValue(UserStateBean(false, ""))
                }
                // Reposting the confirmation's own value re-runs its observer, so the mismatch
                // flag follows password edits. For example, if the confirmation is "abc12345" and
                // the password becomes "abc12346", the confirmation is flagged. This only has an
                // effect if passwordConfirmChangeCall has attached that observer.
                passwordConfirm.postValue(passwordConfirm.value)
            }
        }
    }


    fun passwordConfirmChangeCall(owner: LifecycleOwner, context: Context, editText: EditText) {
        editText.filters = arrayOf<InputFilter>(object : InputFilter {
            override fun filter(
                source: CharSequence?, start: Int, end: Int,
                dest: Spanned?, dstart: Int, dend: Int
            ): CharSequence? = null
        })
        passwordConfirm.observe(owner) {
            if (!it.isNullOrEmpty()) {
                // Compares against the password as it is now, and does not check the format of the
                // confirmation itself.
                if (it != password.value) {
                    passwordConfirmState.postValue(
                        UserStateBean(
                            true,
                            context.getString(R.string.login_different_from_two_password)
                        )
                    )
                } else {
                    passwordConfirmState.postValue(UserStateBean(false, ""))
                }
            }
        }
    }

    /**
     * 邮箱输入校验
     */
    fun registerEmailChangeCall(owner: LifecycleOwner, context: Context, editText: EditText) {
        editText.filters = arrayOf<InputFilter>(object : InputFilter {
            override fun filter(
                source: CharSequence?, start: Int, end: Int,
                dest: Spanned?, dstart: Int, dend: Int
            ): CharSequence? = null
        })
        // Same pattern as the other observers: skip empty, flag an invalid address, otherwise
        // clear the error.
        modifyPwdEmail.observe(owner) {
            if (!it.isNullOrEmpty()) {
                if (!it.isEmail()) {
                    modifyPwdEmailState.postValue(
                        UserStateBean(
                            true,
                            context.getString(R.string.login_error_emali_input_again)
                        )
                    )
                } else {
                    modifyPwdEmailState.postValue(UserStateBean(false, ""))
                }
            }
        }
    }

    /***
     * 初始化页面
     */
    fun initPage(context: Context) {
        // smsClickCodeState has no initial value, so the button label stays unset until this runs.
        smsClickCodeState.postValue(context.resources.getString(R.string.login_verify_code))
    }


    /**
     * 发送验证码
     */
    suspend fun sendSmsCode(context: Context) {

        val emailResult = isEmailValid(context)
        // Loading is shown only once the email passes, so a validation failure never shows a
        // spinner.
        val result = if (emailResult.isSuccess) {
            showLoading()
            // Non-null here because isEmailValid fails on a null or empty value.
            requestSmsCode(modifyPwdEmail.value!!)
        } else {
            Result.failure(emailResult.exceptionOrNull() ?: InnerException())
        }
        result.onSuccess {
            // Disables the button before the timer starts; onStart disables it again when it runs.
            smsClickEnableState.postValue(false)
            Log.d("忘记密码-", "发送验证码成功=" + modifyPwdEmail.value!!)
            hideLoading()
            //倒计时
            startTimer(context)
            toastTipsLiveData.postValue(
                true to context.getString(R.string.module_user_verify_code_did_send)
            )
        }.onFailure {
            hideLoading()
            // Re-enables sending after any failure, so the user can retry at once.
            smsClickEnableState.postValue(true)
            // Failures of any other type only hide loading and re-enable the button, with no
            // message.
            when (it) {
                is ResultException -> {
                    UserKitUtils.handleResultException(it, context)?.let { errMsg ->
                        toastTipsLiveData.postValue(false to errMsg)
                    }
                }

                is ApiException -> {
                    // A server error is shown both under the code field and as a toast.
                    ExceptionHandler.handlerRetrofitExceptionTips(it, context)?.let { retrofit ->
                        Log.d("忘记密码-", "发送验证码失败=" + retrofit.errMsg)
                        smsCodeState.postValue(UserStateBean(true, retrofit.errMsg))
                        toastTipsLiveData.postValue(false to retrofit.errMsg)
                    }
                }
            }
        }

    }

    /**
     * 请求验证码
     */
    private suspend fun requestSmsCode(email: String): Result<Any> {
        // The second argument is passed to the repository unchanged.
        return userRepository.getSmsCode(email, 1)
    }


    /**密码修改，成功后自动登录
     * 邮箱，验证码，密码
     */
    suspend fun modifyPassword(
        context: Context, callback: (isSuccess: Boolean) -> Unit
    ) {
        // Each step runs only if the one before it succeeded, otherwise it forwards the earlier
        // failure. For example, with a valid email and an empty code, isSmsValid fails, the
        // password checks never run, and that exception reaches the ResultException branch below.
        // As a result, only one field is flagged per submit.
        val emailResult = isEmailValid(context)
        val smsResult = if (emailResult.isSuccess) {
            isSmsValid(context)
        } else {
            Result.failure(emailResult.exceptionOrNull() ?: InnerException())
        }
        val pwdResult = if (smsResult.isSuccess) {
            isPwdValid(context)
        } else {
            Result.failure(smsResult.exceptionOrNull() ?: InnerException())
        }
        val pwdConfirmResult = if (pwdResult.isSuccess) {
            isPwdConfirmValid(context)
        } else {
            Result.failure(pwdResult.exceptionOrNull() ?: InnerException())
        }
        val sameResult = if (pwdConfirmResult.isSuccess) {
            isTwoPasswordSame(context)
        } else {
            Result.failure(pwdConfirmResult.exceptionOrNull() ?: InnerException())
        }
        val modifyResult = if (sameResult.isSuccess) {
            // These values are non-null here because sameResult can only succeed after the email,
            // code and password emptiness checks have all passed.
            val email = modifyPwdEmail.value!!
            val pwd = password.value!!
            val sms = smsCode.value!!
            showLoading()
            Log.d(
                "HHH>>>",
                "修改密码 email=" + email
                    + " password=***" + " sms=***"
            )
            userRepository.modifyPassword(
                email,
                sms,
                pwd
            )
        } else {
            Result.failure(sameResult.exceptionOrNull() ?: InnerException())
        }
        // Logs in with the newly set password only if the change succeeded, so one submit leads
        // straight to a signed-in session.
        val result = if (modifyResult.isSuccess) {
            Log.d(
                "HHH>>>",
                "登录 email=" + modifyPwdEmail.value
                    + " password=***"
                    + " sms=***"
            )
            userRepository.login(modifyPwdEmail.value!!, password.value!!)
        } else {
            Result.failure(modifyResult.exceptionOrNull() ?: InnerException())
        }
        result.onSuccess {
            hideLoading()
            Log.d("修改密码", "修改密码成功=$it")
            // Saving, posting events and invoking the success callback all happen only when login
            // returns a non-null value.
            it?.let {
                // Stores the email and new password together with the login result.
                UserManager.saveLoginInfo(it, modifyPwdEmail.value!!, password.value!!)
                //登录成功时，发送eventbus消息
                EventMessage(MODULE_USER_LOGIN_SUCCESS, it).postValue()
                // Posts both events in order, first the success event and then the close event,
                // each carrying the login result.
                EventMessage(MODULE_USER_LOGIN_CLOSE, it).postValue()
                callback.invoke(true)
            }
        }
        result.onFailure {
            Log.e("HHH>>>", "修改密码=${it.message}==$it")
            // Validation failures arrive as ResultException. Network or server failures from
            // either the change request or the login go to the else branch.
            when (it) {
                is ResultException -> {
                    UserKitUtils.handleResultException(it, context)?.let { errMsg ->
                        toastTipsLiveData.postValue(false to errMsg)
                    }
                }
                else -> {
                    ExceptionHandler.handlerRetrofitExceptionTips(it, context)
                        ?.let { retrofit ->
                            if (retrofit.errCode == 1001) {
                                // Only error code 1001 is also shown under the code field; every
                                // other code is shown only as a toast.
                                smsCodeState.postValue(UserStateBean(true, retrofit.errMsg))
                            }
                            toastTipsLiveData.postValue(false to retrofit.errMsg)
                        }
                }
            }
            // The callback runs before loading is hidden, on every failure, including validation
            // failures where loading was never shown.
            callback.invoke(false)
            hideLoading()
        }
    }

    /**
     * 倒计时器
     */
    private fun startTimer(context: Context) {
        // A new timer each time, so a resend does not reuse a finished instance.
        countDownTimer = SyzCountDownTimer(countDownTime, 1000)
        countDownTimer?.start(object : SyzCountDownTimer.OnTimerCallBack {

            // Posts the label as the full countdown, for example "120s".
            override fun onStart() {
                smsClickEnableState.postValue(false)
                smsClickCodeState.postValue("${countDownTime}s")
            }

            // Shows the value passed by the timer as seconds, for example "87s".
            override fun onTick(time: Int) {
                smsClickCodeState.postValue("${time}s")
            }

            // Restores the original send label and re-enables the button, using the context
            // captured when the timer started.
            override fun onFinish() {
                Log.i("SyzCountDownTimer>>>", "onFinish")
                smsClickEnableState.postValue(true)
                smsClickCodeState.postValue(context.getString(R.string.login_verify_code))
            }
        })
    }

    /*取消倒计时*/
    fun cancelTimer() {
        // Re-enables sending and stops the current timer. The label keeps whatever text it last
        // showed.
        countDownTimer?.let {
            smsClickEnableState.postValue(true)
            it.cancel()
        }
    }
}
