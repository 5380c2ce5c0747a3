/*
 * Runs a login screen that is bound to a UserLoginModel. The model's loading flag opens and closes
 * a loading dialog, its toast pair shows warnings, and the email and password fields report their
 * edits back to it. The login and Google buttons call the model from coroutines in lifecycleScope,
 * and a successful login closes the screen. A flow-bus event keyed MODULE_USER_LOGIN_CLOSE also
 * finishes it. The companion starts the screen either from an activity or from the application
 * context.
 */
package com.dorrilix.module_user.dialog.ui

import android.content.Intent
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.dorrilix.framework.databinding.BaseBindingMvvmActivity
import com.dorrilix.framework.ext.showWarnToast
import com.dorrilix.framework.flowbus.observeEvent
import com.dorrilix.framework.utils.AppGlobels
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.module_user.R
import com.dorrilix.module_user.databinding.ModuleUserLayoutActivityLoginBinding
import com.dorrilix.module_user.dialog.model.UserLoginModel
import com.dorrilix.module_user.dialog.utils.GoogleLoginUtils
import com.dorrilix.module_user.dialog.utils.UserKitUtils
import kotlinx.coroutines.launch
import com.dorrilix.framework.constant.MODULE_USER_LOGIN_CLOSE

class LoginActivity :
    BaseBindingMvvmActivity<ModuleUserLayoutActivityLoginBinding>() {

    // 通过 activity-ktx 拿到 Activity 级别共享的 Model

    private val loginViewModel: UserLoginModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.module_user_layout_activity_login
    }

    override fun initData() {

    }

    override fun initView() {
        setHideStateBar()
        // Called before any click listener is wired, so it has already run by the time googleLogin
        // can be triggered.
        GoogleLoginUtils.initFirebaseAuth()

        loginViewModel.isLoading().observe(this, Observer { isLoading ->
            if (isLoading) {
                // Back presses and outside taps are turned off so the dialog stays up until the
                // model clears the loading flag.
                showLoadDialog(isBackPressed = false, isTouchOutSide = false)
            } else {
                dismissLoadDialog()
            }
        })
        binding.viewModel = loginViewModel

        lifecycleScope.launch {
            // The collector lasts as long as lifecycleScope, so an event with this key posted from
            // anywhere closes the screen; events with other keys are ignored.
            observeEvent {
                if (it.key == MODULE_USER_LOGIN_CLOSE) {
                    //表示关闭当前页面
                    finish()
                }
            }
        }


        // Toggles the remember state: null or false becomes true, and true becomes false.
        binding.tvRemember.clickWithTrigger { loginViewModel.rememberPwdState.postValue(loginViewModel.rememberPwdState.value != true) }

        // 观察toast提示的显示
        loginViewModel.toastTipsLiveData.observe(this, Observer {
            // Only the pair's second element is shown, and a null pair or an empty message shows
            // nothing.
            if (null != it && it.second.isNotEmpty()) {
                showWarnToast(it.second)
            }
        })

        loginViewModel.loginEmailChangeCall(this, this, binding.etInputEmail)
        loginViewModel.loginPwdChangeCall(this, this, binding.togglePassword.etPassword)

        binding.ivClose.clickWithTrigger {
            // runCatching swallows any failure from hiding the keyboard, so finish still runs.
            kotlin.runCatching {
                KeyboardUtils.hideSoftInput(this)
            }
            finish()
        }
        binding.tvForgetPwd.clickWithTrigger {
            UserARouterManager.goForgetPwdPage(this)
        }

        binding.llSignUp.run {
            // The lambda runs when the highlighted register phrase is tapped.
            setTextWithHighlights(
                getString(com.dorrilix.lib_base_res.R.string.label_go_to_register),
                arrayOf(getString(com.dorrilix.lib_base_res.R.string.label_register))
            ) {
                UserARouterManager.goRegisterPage(this@LoginActivity)
            }
        }

        // 隐私协议和条例
        binding.inPrivacyAndPolicy.htPrivacyAndPolicy.run {
            setTextWithHighlights(
                getString(com.dorrilix.lib_base_res.R.string.login_protocol),
                arrayOf(
                    getString(com.dorrilix.lib_base_res.R.string.user_settings_protocal),
                    getString(com.dorrilix.lib_base_res.R.string.user_settings_privacy_policy)
                )
            ) {
                // The index follows the highlight array: 0 is the user agreement, and any other
                // index, here 1, opens the privacy policy.
                when (it) {
                    0 -> {
                        HelpWebViewActivity.launch(
                            this@LoginActivity, UserKitUtils.getUserAgreementUrl(),
                            getString(com.dorrilix.lib_base_res.R.string.user_settings_protocal), true
                        )
                    }
                    else -> {
                        HelpWebViewActivity.launch(
                            this@LoginActivity, UserKitUtils.getPrivacyPolicyUrl(),
                            getString(com.dorrilix.lib_base_res.R.string.user_settings_privacy_policy), true
                        )
                    }
                }
            }
        }

        binding.btnLogin.clickWithTrigger {
            lifecycleScope.launch {
                // Only a true result finishes the screen; on false it stays open for another
                // attempt.
                loginViewModel.login(this@LoginActivity) { isSuccess ->
                    if (isSuccess) {
                        finish()
                    }
                }
            }
        }
        binding.rlGoogleLogin.clickWithTrigger {
            lifecycleScope.launch {
                // The result callback is empty, so this screen does not finish on its own after a
                // Google login.
                loginViewModel.googleLogin(this@LoginActivity) { }
            }
        }

        // Set last, so the binding's LiveData expressions follow this activity's lifecycle.
        binding.lifecycleOwner = this
    }


    companion object {

        fun launch(fromActivity: FragmentActivity) {
            fromActivity.run {
                val intent = Intent(this, LoginActivity::class.java)
                startActivity(intent)
            }
        }

        // 从 Application 启动登录页面，需要新任务栈
        fun launchByApplication() {
            // If no application is available, nothing is started.
            AppGlobels.application?.run {
                val intent = Intent(this, LoginActivity::class.java)
                // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
