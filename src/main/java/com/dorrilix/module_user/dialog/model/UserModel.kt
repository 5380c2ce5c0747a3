/*
 * Holds the state of the login and registration screens and turns user input into derived UI state
 * and repository calls. Text fields write into the email and password flows. The email-validity
 * and login-button flows recompute from them inside viewModelScope. The suspend methods read the
 * current field values and forward them to UserRepository. Two checkbox flags start from SPUtils
 * storage and are written back on each toggle, so they survive a new instance.
 */
package com.dorrilix.module_user.dialog.model

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.SPUtils
import com.dorrilix.framework.base.BaseViewModel
import com.dorrilix.framework.ext.InnerException
import com.dorrilix.lib_base_res.R
import com.dorrilix.lib_common.bean.LoginInfo
import com.dorrilix.module_user.dialog.bean.EmailValidationState
import com.dorrilix.module_user.dialog.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class UserModel : BaseViewModel() {
    companion object {
        private const val EMAIL_REGEX = """[a-zA-Z0-9._-]+@[a-z]+\.+[a-z]+"""
        /**
         * Storage keys for the default SPUtils instance; both flags are read once when the model
         * is built and default to false.
         */
        private const val KEY_REMEMBER_PWD = "module_user_remember_pwd"
        private const val KEY_REMEMBER_PRIVACY_AND_POLICY = "module_user_remember_Privacy_and_policy"
    }

    /**
     * 记住密码状态
     */
    private val _rememberPwdState = MutableStateFlow(
        SPUtils.getInstance().getBoolean(KEY_REMEMBER_PWD, false)
    )

    /**
     * 记住隐私政策状态
     */
    private val _rememberPrivacyAndPolicyState = MutableStateFlow(
        SPUtils.getInstance().getBoolean(KEY_REMEMBER_PRIVACY_AND_POLICY, false)
    )


    /*********************************
     * Login界面用到的
     * *******************************/
    //存放用户输入的邮箱和密码数据
    val loginUserEmail = MutableStateFlow("")
    val loginUserPwd = MutableStateFlow("")
    //存放用户输入的验证码
    val smsCode = MutableLiveData("")

    //存放返回的邮箱验证结果，false表示邮箱验证失败，
    //提示用户需要重新输入,如果true就表示验证通过
    val loginEmailState = MutableLiveData<Pair<Boolean, String>>(true to "")


    /**
     * 记住密码状态
     */
    val rememberPwdState: StateFlow<Boolean> = _rememberPwdState

    /**
     * 记住隐私政策状态
     */
    val rememberPrivacyAndPolicyState: StateFlow<Boolean> = _rememberPrivacyAndPolicyState






    val smsCodeState = MutableLiveData<Pair<Boolean, String>>(true to "")

    private val emailPattern = EMAIL_REGEX



    /**
     * 邮箱验证状态流
     */
    val emailValidationState: Flow<EmailValidationState> = loginUserEmail
        .map { email ->
            when {
                // Emptiness is tested before the pattern, so a cleared field reports EMPTY rather
                // than INVALID.
                email.isEmpty() -> EmailValidationState.EMPTY
                // This pattern check is the same test that isCheckEmailOK and the login-button
                // flow apply.
                email.matches(Regex(emailPattern)) -> EmailValidationState.VALID
                else -> EmailValidationState.INVALID
            }
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            EmailValidationState.EMPTY
        )

    /**
     * 登录按钮状态流
     */
    val isLoginButtonEnabled: StateFlow<Boolean> = combine(
        loginUserEmail,
        loginUserPwd
    ) { email, password ->
        email.matches(Regex(emailPattern)) && password.isNotEmpty()
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        false
    )

    /**
     * 记住密码复选框点击处理
     */
    val rememberPwdCheck: (Boolean) -> Unit = { checked ->
        _rememberPwdState.value = checked
        SPUtils.getInstance().put(KEY_REMEMBER_PWD, checked)
    }

    /**
     * 隐私政策复选框点击处理
     */
    val rememberPrivacyAndPolicyCheck: (Boolean) -> Unit = { checked ->
        _rememberPrivacyAndPolicyState.value = checked
        SPUtils.getInstance().put(KEY_REMEMBER_PRIVACY_AND_POLICY, checked)
    }

    /**********************************************
     * Register界面用到的
     **********************************************/
    //存放用户输入的密码
    val passwordRegister = MutableStateFlow("")
    /**
     * Both visibility flags start as true, and each toggle method flips only its own field's flag.
     */
    private val _passwordVisible = MutableStateFlow(true)
    val passwordVisible: StateFlow<Boolean> = _passwordVisible
    //存放用户再次输入的密码
    val passwordRegister1 = MutableStateFlow("")
    private val _passwordVisible1 = MutableStateFlow(true)
    val passwordVisible1: StateFlow<Boolean> = _passwordVisible1
    // 切换密码显示状态
    fun togglePasswordVisibility() {
        _passwordVisible.value = !_passwordVisible.value
    }
    fun togglePasswordVisibility1() {
        _passwordVisible1.value = !_passwordVisible1.value
    }


    /**
     * The repository is created on the first network call, not when the model is built.
     */
    private val userRepository: UserRepository by lazy { UserRepository() }

    /**
     * 获取邮箱验证码
     */
    suspend fun sendSmsCode(email: String): Result<Any> {
        // The repository result is returned unchanged, so the caller handles both success and
        // failure.
        return userRepository.getSmsCode(email, 0)
    }
    val smsClickCodeState = MutableLiveData<Pair<Boolean, String>>()

    /**
     * 注册新用户
     */
    suspend fun register(): Result<Any> {
        val email = loginUserEmail.value
        // smsCode is a LiveData whose value can be null, so a missing code is sent as an empty
        // string.
        val sms = smsCode.value ?: ""
        val password = passwordRegister.value
        // Only the email is logged in clear text; the code and password are masked.
        Log.d("注册>>","email=$email,sms=***,pwd=***")
        return userRepository.register(email, sms, password)
    }


    /*********************************
     * Login界面用到的
     * *******************************/

    /**
     * 获取登录信息
     */
    suspend fun login(): Result<LoginInfo> {
        val email = loginUserEmail.value
        val password = passwordRegister.value
        Log.d("登录>>","email=$email,pwd=***")
        return userRepository.login(email, password)
    }
    suspend fun login(email: String,pwd: String): Result<LoginInfo> {
        return userRepository.login(email, pwd)
    }



    /**
     * 注册完成后，立即登录
     */
    suspend fun registerAndLogin(): Result<LoginInfo> {
        // Both register and the no-argument login read the current field values, so login uses the
        // same email and password that were just registered.
        val registerResult = register()
        return if (registerResult.isSuccess) {
            // 注册成功后立即登录
            login()
        } else {
            // 注册失败，直接返回失败结果
            val exception = registerResult.exceptionOrNull()
            if (exception == null) {
                Result.failure(InnerException())
            } else {
                // The register failure's own exception is passed on, so the caller sees why
                // registration failed, not a login error.
                Result.failure(exception)
            }
        }
    }



    /**
     * 检查邮箱是否可用
     * @param context 上下文
     * @return Result<Unit> 表示检查结果
     */
    suspend fun checkEmailAndSmsIsAvailable(context: Context): Result<Unit> {
        // Checks run in order, empty first and then format, and each one stops at its first
        // failure.
        if (loginUserEmail.value.isEmpty()) {
            // postValue lets this run off the main thread; observers receive the message pair on
            // the main thread.
            loginEmailState.postValue(
                (false to context.resources.getString(R.string.login_please_input_email))
            )
            return Result.failure(IllegalArgumentException("邮箱不能为空"))
        }
        if (!isCheckEmailOK(loginUserEmail.value)) {
            loginEmailState.postValue(
                (false to context.resources.getString(R.string.login_error_emali_input_again))
            )
            return Result.failure(IllegalArgumentException("邮箱格式不对"))
        }

        return Result.success(Unit)
    }

    /**********************************************
     * 工具方法
     **********************************************/
    fun isCheckEmailOK(email: String): Boolean {
        // A new Regex is compiled on each call, and matches requires the whole string to fit the
        // pattern, not just a part of it.
        return email.matches(Regex(emailPattern))
    }
}
