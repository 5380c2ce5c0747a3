/*
 * Registration screen that binds its layout to a UserRegisterModel and routes user actions to it.
 * The email, password, SMS code and confirm-password inputs are passed to the model, which also
 * drives the loading dialog and the toasts through LiveData. The close button, the SMS button, the
 * register button and the login link each act on a click. The screen also finishes when a
 * MODULE_USER_LOGIN_CLOSE event is posted, and it stops the model's timer when destroyed.
 */
package com.dorrilix.module_user.dialog.ui

import android.content.Intent
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.dorrilix.framework.databinding.BaseBindingMvvmActivity
import com.dorrilix.framework.ext.showToast
import com.dorrilix.framework.ext.showWarnToast
import com.dorrilix.framework.flowbus.observeEvent
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.lib_base_res.R
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.module_user.databinding.ModuleUserLayoutActivityRegisterBinding
import com.dorrilix.module_user.dialog.model.UserRegisterModel
import com.dorrilix.module_user.dialog.utils.UserKitUtils
import kotlinx.coroutines.launch
import com.dorrilix.framework.constant.MODULE_USER_LOGIN_CLOSE

/**
 * 注册界面
 */
class RegisterActivity : BaseBindingMvvmActivity<ModuleUserLayoutActivityRegisterBinding>() {
    override fun getLayoutId(): Int {
        return com.dorrilix.module_user.R.layout.module_user_layout_activity_register
    }

    companion object {
        /**
         * Starts the screen with an explicit Intent that carries no extras, so it has no arguments
         * to read.
         */
        fun launch(fromActivity: FragmentActivity) {
            fromActivity.startActivity(Intent(fromActivity, RegisterActivity::class.java))
        }
    }

    private val userRegisterModel by viewModels<UserRegisterModel>()

    override fun initView() {
        setHideStateBar()
        lifecycleScope.launch {
            // Collected in lifecycleScope, so the listener lives only as long as the activity;
            // only the MODULE_USER_LOGIN_CLOSE key acts, and every other key is ignored.
            observeEvent {
                when (it.key) {
                    MODULE_USER_LOGIN_CLOSE -> finish()
                }
            }
        }
        userRegisterModel.isLoading.observe(this){
            if (it){
                showLoadDialog()
            }else{
                dismissLoadDialog()
            }
        }
        binding.viewModel = userRegisterModel
        // The Pair's first value picks a normal toast when true and a warning toast when false; a
        // null Pair or empty text shows nothing.
        userRegisterModel.toastTipsLiveData.observe(this) {
            if (it != null && it.second.isNotEmpty()) {
                if (it.first) {
                    showToast(it.second)
                } else {
                    showWarnToast(it.second)
                }
            }
        }
        // Each input gets the activity twice, together with its EditText.
        userRegisterModel.registerEmailChangeCall(this,this,binding.etInputEmail)
        userRegisterModel.initPage(this)
        userRegisterModel.passwordChangeCall(this,this,binding.togglePassword.etPassword)
        userRegisterModel.smsChangeCall(this,this,binding.inLayoutInputSms.etSms)
        userRegisterModel.passwordConfirmChangeCall(this,this,binding.togglePasswordConfirm.etPassword)
        binding.ivClose.clickWithTrigger {
            // runCatching lets the screen finish even if hiding the keyboard throws.
            kotlin.runCatching {
                KeyboardUtils.hideSoftInput(this)
            }
            finish()
        }
        binding.inLayoutInputSms.tvSms.clickWithTrigger {
            // Runs in lifecycleScope, so the coroutine is cancelled if the activity is destroyed
            // first.
            lifecycleScope.launch{
                KeyboardUtils.hideSoftInput(this@RegisterActivity)
                userRegisterModel.sendSmsCode(this@RegisterActivity)
            }
        }
        binding.inPrivacyAndPolicy.htPrivacyAndPolicy.setTextWithHighlights(
            getString(R.string.login_protocol),
            arrayOf(getString(R.string.user_settings_protocal),getString(R.string.user_settings_privacy_policy)),
        ) {
            // The index tells which highlighted phrase was tapped: 0 is the agreement, any other
            // value opens the privacy policy.
            if (it == 0) {
                HelpWebViewActivity.launch(this@RegisterActivity, UserKitUtils.getUserAgreementUrl(),getString(R.string.user_settings_protocal),true) // 用户协议
            } else {
                HelpWebViewActivity.launch(this@RegisterActivity, UserKitUtils.getPrivacyPolicyUrl(),getString(R.string.user_settings_privacy_policy),true) // 隐私政策
            }
        }
        binding.btnRegister.clickWithTrigger {
            lifecycleScope.launch {
                userRegisterModel.registerAndLogin(this@RegisterActivity){
                    // The screen finishes only when the callback reports true; on false it stays
                    // open.
                    if (it){
                        finish()
                    }
                }
            }
        }
        binding.llLoginIn.setTextWithHighlights(
            getString(R.string.label_go_to_login),
            arrayOf(getString(R.string.user_please_log_in)),
        ) {
            UserARouterManager.goLoginPage(this@RegisterActivity)
        }
        // Data binding needs a lifecycle owner to observe LiveData in the layout.
        binding.lifecycleOwner = this
    }

    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, including a configuration change that keeps the model alive.
        userRegisterModel.cancelTimer()
    }
}
