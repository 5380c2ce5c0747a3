/*
 * Lets the user reset a forgotten password: the activity hands its input fields to
 * ForgetPwdViewModel and relays the model's state back to the UI. Loading state and toast messages
 * come back through LiveData observers. Sending the SMS code and submitting the change both run as
 * coroutines in lifecycleScope. The screen closes on its close button, on a successful change, or
 * when a MODULE_USER_LOGIN_CLOSE bus event arrives. The model's timer is cancelled when the
 * activity is destroyed.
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
import com.dorrilix.module_user.R
import com.dorrilix.module_user.databinding.ModuleUserLayoutActivityForgetPwdBinding
import com.dorrilix.module_user.dialog.model.ForgetPwdViewModel
import kotlinx.coroutines.launch
import com.dorrilix.framework.constant.MODULE_USER_LOGIN_CLOSE

class ForgetPwdActivity : BaseBindingMvvmActivity<ModuleUserLayoutActivityForgetPwdBinding>() {

    /**
     * viewModels() scopes the model to this activity, so the same instance survives configuration
     * changes.
     */
    private val forgetPwdModel: ForgetPwdViewModel by viewModels()

    /**
     * 用静态方法供外部启动
     */
    companion object {
        fun launch(fromActivity: FragmentActivity) {
            val intent = Intent(fromActivity, ForgetPwdActivity::class.java)
            fromActivity.startActivity(intent)
        }
    }

    override fun initView() {

        // Collecting in lifecycleScope ties the event subscription to this activity, so it stops
        // when the activity is destroyed.
        lifecycleScope.launch {
            observeEvent {
                if (it.key == MODULE_USER_LOGIN_CLOSE) { //收到该事件 直接退出页面
                    finish()
                }
            }
        }

        binding.viewModel = forgetPwdModel
        // True shows the loading dialog and false dismisses it, so each request should end by
        // setting false.
        forgetPwdModel.isLoading.observe(this) {
            if (it) {
                showLoadDialog(null, false, false)
            } else {
                dismissLoadDialog()
            }
        }
        /**
         * 邮箱输入的校验
         */
        forgetPwdModel.registerEmailChangeCall(this, this, binding.etInputEmail)
        forgetPwdModel.initPage(context = this)
        /**
         * 输入密码的合法性校验
         */
        forgetPwdModel.passwordChangeCall(this, this, binding.togglePassword.etPassword)
        /**
         * 验证码输入的校验
         */
        forgetPwdModel.smsChangeCall(this, this, binding.inLayoutInputSms.etSms)
        /**
         * 确认密码的校验
         */
        forgetPwdModel.passwordConfirmChangeCall(this, this, binding.togglePasswordConfirm.etPassword)

        /**
         * 有提示需要弹出
         */
        forgetPwdModel.toastTipsLiveData.observe(this) {
            // The pair's first value picks the style (true gives a normal toast, false gives a
            // warning toast). A null pair or empty text shows nothing.
            if (it != null && it.second.isNotEmpty()) {
                if (it.first) {
                    showToast(it.second)
                } else {
                    showWarnToast(it.second)
                }
            }
        }
        binding.ivClose.clickWithTrigger {
            // runCatching keeps a failure in hiding the keyboard from blocking finish().
            runCatching { KeyboardUtils.hideSoftInput(this@ForgetPwdActivity) }
            finish()
        }
        binding.inLayoutInputSms.tvSms.clickWithTrigger {
            lifecycleScope.launch {
                KeyboardUtils.hideSoftInput(this@ForgetPwdActivity)
                forgetPwdModel.sendSmsCode(this@ForgetPwdActivity)
            }
        }
        binding.btnModifyPwd.clickWithTrigger {
            lifecycleScope.launch {
                KeyboardUtils.hideSoftInput(this@ForgetPwdActivity)
                // The screen closes only when the callback reports true. On false it stays open so
                // the user can correct input and retry.
                forgetPwdModel.modifyPassword(this@ForgetPwdActivity) { if (it) finish() }
            }
        }

        // The lifecycle owner lets LiveData bound in the layout update the views.
        binding.lifecycleOwner = this
    }

    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the model's timer so it does not keep running after the screen is gone.
        forgetPwdModel.cancelTimer()
    }

    override fun getLayoutId() = R.layout.module_user_layout_activity_forget_pwd
}
