/*
 * Builds one bottom-sheet dialog that serves three flows picked by dialogType: deregistering the
 * account, verifying the current email with a code, and entering a new email with a code. create()
 * fills the texts for the chosen type, then wires the get-code, operate and close buttons, each of
 * which checks the network, validates input and calls a SettingsVM method with a
 * MineRepository.ReqCallback. A blocking load dialog on SettingsActivity is shown before each
 * request and dismissed in the callbacks. A successful code request starts a 120-second
 * CountDownTimer whose state (timer, remaining seconds, isCountingDown) is shared by the get-code
 * button, the success paths and the dismiss listener. setonDialogType must be called before
 * create(), and setVM before any button is tapped.
 */
package com.dorrilix.module_mine.dialog

import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dorrilix.framework.R
import com.dorrilix.framework.base.BaseDialog
import com.dorrilix.framework.base.BaseDialogFragment
import com.dorrilix.framework.dialog.MessageDialog
import com.dorrilix.framework.ext.isEmail
import com.dorrilix.framework.utils.AppGlobels
import com.dorrilix.framework.utils.NetworkStatusUtils
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.module_mine.activity.SettingsActivity
import com.dorrilix.module_mine.databinding.ModuleMineDialogOperateAccountBinding
import com.dorrilix.module_mine.net.repository.MineRepository
import com.dorrilix.module_mine.viewmodel.SettingsVM

/**
 * The fragment class itself holds no logic; everything lives in the nested Builder, whose create()
 * returns the BaseDialog.
 */
class AccountOperationDialog : DialogFragment() {
    /**
     * The activity is kept as SettingsActivity, not a plain Activity, because the handlers call
     * its showLoadDialog, dismissLoadDialog and finish.
     */
    class Builder(activity: SettingsActivity) : BaseDialogFragment.Builder<Builder>(activity) {
        val settingsActivity: SettingsActivity
        private val mBinding: ModuleMineDialogOperateAccountBinding
        /**
         * Any other value matches no branch in create(). The get-code button then reads
         * etInputEmail and sends codeType "5", and the operate button does nothing.
         */
        private var dialogType = 0 // 0:注销账号 、1:修改邮箱(验证原邮箱) 、2:修改邮箱(输入新邮箱)
        private var viewModel : SettingsVM? = null
        /**
         * Set to true on each tick and to false only in onFinish.
         */
        private var isCountingDown: Boolean = false // 是否正在倒计时(正在倒计时中点击跳出提示)
        /**
         * Holds 1000 after init, so it is the milliseconds in one second. It is both the tick
         * interval and the divisor that turns milliseconds into seconds.
         */
        private var timeUnit: Long = 0 // 时间单位(秒)
        /**
         * Holds milliseconds when the timer is built (120 * 1000 = 120000), then each tick
         * overwrites it with whole seconds left.
         */
        private var countDownTime: Long = 0 // 总时间(秒)
        private var countDownTimer: CountDownTimer? = null;

        /**
         * create() reads this to choose the texts and visibility, so it must be set first. The
         * click handlers read it again when tapped.
         */
        fun setonDialogType(dialogType: Int): Builder {
            this.dialogType = dialogType
            return this
        }

        /**
         * While this is null, both buttons only validate input and send no request.
         */
        fun setVM(mViewModel : SettingsVM) : Builder{
            this.viewModel = mViewModel
            return this
        }

        override fun create(): BaseDialog {
            this.setCancelable(true) // 可否点击返回键退出
            this.setCanceledOnTouchOutside(true) // 可否点击空白处退出
            when (dialogType) {
                0 -> {  //注销账号
                    mBinding.apply {
                        etInputEmail.visibility = View.GONE
                        tvInputEmail.visibility = View.VISIBLE

                        tvTitle.text = activity.getString(com.dorrilix.lib_base_res.R.string.user_settings_deregister_account)
                        tvSubtitle.text = activity.getString(com.dorrilix.lib_base_res.R.string.user_settings_deregister_muntat_account)
                        // In types 0 and 1 this username is the address the code is sent to. If
                        // there is no user info, the label stays empty and tapping get-code shows
                        // the enter-email toast.
                        tvInputEmail.text = UserARouterManager.getUserInfo()?.username
                        etVerifyCode.hint = activity.getString(com.dorrilix.lib_base_res.R.string.login_please_input_verify_code)
                        btnOperate.text = activity.getString(com.dorrilix.lib_base_res.R.string.user_settings_deregister_account)
                    }
                }
                1 -> {  //修改邮箱 - 验证原邮箱
                    mBinding.apply {
                        etInputEmail.visibility = View.GONE
                        tvInputEmail.visibility = View.VISIBLE

                        tvTitle.text = activity.getString(com.dorrilix.lib_base_res.R.string.user_settings_change_email)
                        tvSubtitle.text = activity.getString(com.dorrilix.lib_base_res.R.string.user_settings_old_email)
                        tvInputEmail.text = UserARouterManager.getUserInfo()?.username
                        etVerifyCode.hint = activity.getString(com.dorrilix.lib_base_res.R.string.login_please_input_verify_code)
                        btnOperate.text = activity.getString(com.dorrilix.lib_base_res.R.string.common_next)
                    }
                }
                2 -> {  //修改邮箱 - 输入新邮箱
                    mBinding.apply {
                        etInputEmail.visibility = View.VISIBLE
                        tvInputEmail.visibility = View.GONE

                        tvTitle.text = activity.getString(com.dorrilix.lib_base_res.R.string.user_settings_change_email)
                        tvSubtitle.text = activity.getString(com.dorrilix.lib_base_res.R.string.user_settings_new_email)
                        etInputEmail.hint = activity.getString(com.dorrilix.lib_base_res.R.string.login_please_input_email)
                        etVerifyCode.hint = activity.getString(com.dorrilix.lib_base_res.R.string.login_please_input_verify_code)
                        btnOperate.text = activity.getString(com.dorrilix.lib_base_res.R.string.common_finish)
                    }
                }
            }

            // Applied in every type, though etInputEmail is visible only in type 2.
            AppGlobels.disableSpaceAndEnter(mBinding.etInputEmail)


            // 获取验证码
            mBinding.btnGetVerifyCode.clickWithTrigger{
                // Offline taps stop here before any validation or request.
                if (!NetworkStatusUtils.isNetworkAvailable()) {
                    ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error))
                    return@clickWithTrigger
                } else {
                    // Types 0 and 1 use the read-only label holding the account name, and any
                    // other type uses the editable field.
                    val emailValue = if(dialogType == 0 || dialogType == 1) mBinding.tvInputEmail.text.toString() else mBinding.etInputEmail.text.toString()
                    if(emailValue.isNotEmpty()){
                        if(! emailValue.isEmail()) {
                            com.blankj.utilcode.util.ToastUtils.showShort(activity.getString(com.dorrilix.lib_base_res.R.string.login_error_emali_input_again))
                        }else {
                            // This maps the dialog type to the code type the server receives: 0
                            // sends "2", 1 sends "4", and anything else sends "5".
                            val codeType = when(dialogType){
                                0 -> "2"
                                1 -> "4"
                                else -> "5"
                            }
                            if (viewModel != null){
                                // This guards against a second send: while counting down the
                                // button reads like "87s", so only the default label lets a
                                // request go out.
                                if(mBinding.btnGetVerifyCode.text==activity.getString(com.dorrilix.lib_base_res.R.string.login_verify_code)){
                                    // The load dialog is dismissed in both callbacks below.
                                    settingsActivity.showLoadDialog(null,false,false,)
                                    viewModel?.sendVerifyCode(emailValue, codeType , object : MineRepository.ReqCallback{
                                        override fun onSuccess() {
                                            // The countdown starts only after the server accepts
                                            // the request, so a failed send leaves the button
                                            // ready for another try.
                                            startCountdown()
                                            settingsActivity.dismissLoadDialog()
                                        }
                                        override fun onFail(message: String?) {
                                            settingsActivity.dismissLoadDialog()
                                            com.blankj.utilcode.util.ToastUtils.showShort(message.toString())
                                        }
                                    })
                                }
                            }
                        }
                    }else {
                        com.blankj.utilcode.util.ToastUtils.showShort(activity.getString(com.dorrilix.lib_base_res.R.string.login_please_input_email))
                    }
                }
            }

            mBinding.btnOperate.clickWithTrigger {
                if (!NetworkStatusUtils.isNetworkAvailable()) {
                    ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error))
                    return@clickWithTrigger
                }else {
                    // The email is chosen the same way as in the get-code handler. The
                    // verification code is required in every branch.
                    val email = if(dialogType == 0 ||dialogType == 1) mBinding.tvInputEmail.text.toString() else mBinding.etInputEmail.text.toString()
                    val verifyCodeValue = mBinding.etVerifyCode.text.toString()
                    when(dialogType){
                        0 -> {
                            if(verifyCodeValue.isEmpty()) {
                                com.blankj.utilcode.util.ToastUtils.showShort(activity.getString(com.dorrilix.lib_base_res.R.string.login_please_input_verify_code))
                                return@clickWithTrigger
                            }else {
                                // Deregistering needs a second confirmation. Touching outside this
                                // dialog does not close it, so the user must pick confirm or
                                // cancel.
                                MessageDialog.Builder(activity)
                                    .setTitle(activity.getString(com.dorrilix.lib_base_res.R.string.user_settings_deregister_account))
                                    .setMessage(activity.getString(com.dorrilix.lib_base_res.R.string.user_settings_deregister_dialog_content))
                                    .setConfirm(activity.getString(com.dorrilix.lib_base_res.R.string.user_settings_deregister))
                                    .setCancel(activity.getString(com.dorrilix.lib_base_res.R.string.common_cancel))
                                    .setCanceledOnTouchOutside(false)
                                    .setonCancelListener { dialog -> dialog?.dismiss() }
                                    .setonConfirmListener { dialog ->
                                    // 注销操作
                                        viewModel?.let {
                                            // This load dialog stays up until cancelAccount
                                            // reports back.
                                            settingsActivity.showLoadDialog(null,false,false,)
                                            it.cancelAccount(verifyCodeValue, object : MineRepository.ReqCallback{
                                                override fun onSuccess() {
                                                    // The confirmation dialog closes on both outcomes,
                                                    // while this account dialog stays open.
                                                    dialog?.dismiss()
                                                    // accountOperationCallback is lateinit, so
                                                    // setAccountOperationCallback must have been called
                                                    // before a deregistration can succeed.
                                                    accountOperationCallback.cancelAccountSuccess()
                                                    settingsActivity.dismissLoadDialog()
                                                }
                                                override fun onFail(message: String?) {
                                                    com.blankj.utilcode.util.ToastUtils.showShort(message)
                                                    dialog?.dismiss()
                                                    settingsActivity.dismissLoadDialog()
                                                }
                                            })
                                        }

                                    }.show()
                            }
                        }
                        1 -> {
                            if(verifyCodeValue.isEmpty()) {
                                com.blankj.utilcode.util.ToastUtils.showShort(activity.getString(com.dorrilix.lib_base_res.R.string.login_please_input_verify_code))
                                return@clickWithTrigger
                            }else {
                                viewModel ?. let {
                                    settingsActivity.showLoadDialog(null,false,false,)
                                    // The email shown in the label is verified together with the
                                    // typed code.
                                    it.verifyCurrentEmail(email,verifyCodeValue, object : MineRepository.ReqCallback{
                                        override fun onSuccess() {
                                            settingsActivity.dismissLoadDialog()
                                            // 验证成功后关闭弹窗 传递信息给activity
                                            it.verifyOldEmailLiveData.postValue(email)
                                            // The countdown is stopped explicitly, and the dismiss
                                            // listener stops it again. Cancelling twice is
                                            // harmless.
                                            stopCountdown()
                                            dismiss()
                                        }

                                        override fun onFail(message: String?) {
                                            settingsActivity.dismissLoadDialog()
                                            com.blankj.utilcode.util.ToastUtils.showShort(message)
                                        }
                                    })
                                }
                            }
                        }
                        2 -> {
                            // Checks run in order: empty email, bad format, empty code. Only the
                            // first failure is shown.
                            if(email.isEmpty()) {
                                com.blankj.utilcode.util.ToastUtils.showShort(activity.getString(com.dorrilix.lib_base_res.R.string.login_please_input_email)); return@clickWithTrigger
                            }else if(! email.isEmail()){
                                com.blankj.utilcode.util.ToastUtils.showShort(activity.getString(com.dorrilix.lib_base_res.R.string.login_error_emali_input_again)); return@clickWithTrigger
                            }else if(verifyCodeValue.isEmpty()){
                                com.blankj.utilcode.util.ToastUtils.showShort(activity.getString(com.dorrilix.lib_base_res.R.string.login_please_input_verify_code)); return@clickWithTrigger
                            }else {
                                viewModel?.let {
                                    settingsActivity.showLoadDialog(null,false,false,)
                                    // The current username is sent as the account along with the
                                    // new email and its code.
                                    UserARouterManager.getUserInfo()?.username?.let { account ->
                                        it.modifyEmail(account, email, verifyCodeValue, object : MineRepository.ReqCallback{
                                            override fun onSuccess() {
                                                settingsActivity.dismissLoadDialog()
                                                stopCountdown()
                                                dismiss()
                                                // Changing the email also closes the settings
                                                // screen.
                                                settingsActivity.finish()
                                            }

                                            override fun onFail(message: String?) {
                                                settingsActivity.dismissLoadDialog()
                                                com.blankj.utilcode.util.ToastUtils.showShort(message)
                                            }
                                        })
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // 关闭弹窗
            mBinding.ivClose.clickWithTrigger{ dismiss() }
            // Every way the dialog closes (close icon, back, the success paths, the activity
            // being destroyed) ends the countdown.
            addOnDismissListener { stopCountdown() }

            // The base builder turns the configured content, gravity, animation and listeners into
            // the dialog.
            return super.create()
        }


        /**
         * 请求验证码倒计时
         */
         fun startCountdown() {
            // The toast shows countDownTime, which holds seconds left once ticking has begun.
            if (isCountingDown) {
               com.blankj.utilcode.util.ToastUtils().show("请在" + countDownTime + "秒后再重试...")
            } else {
                // The button is disabled until onFinish re-enables it.
                mBinding.btnGetVerifyCode.isEnabled = false
                // Cancels any earlier timer so two timers never write to the same button.
                if (countDownTimer != null) {
                    stopCountdown()
                }
                // 120 * 1000 = 120000 ms in total, ticking every 1000 ms.
                countDownTime = 120 * timeUnit
                countDownTimer = object : CountDownTimer(countDownTime, timeUnit) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Integer division truncates, so 119999 ms left gives 119 and 45500 gives
                        // 45.
                        countDownTime = millisUntilFinished / timeUnit
                        mBinding.btnGetVerifyCode.text = countDownTime.toString() + "s"
                        isCountingDown = true
                    }

                    // Restoring the default label here is what lets the check in the get-code
                    // handler pass again.
                    override fun onFinish() {
                        if (countDownTimer != null) {
                            stopCountdown()
                        }
                        mBinding.btnGetVerifyCode.isEnabled = true
                        mBinding.btnGetVerifyCode.text = activity.getString(com.dorrilix.lib_base_res.R.string.login_verify_code)
                        isCountingDown = false
                    }
                }
                countDownTimer!!.start()
            }
        }
        /**
         * Cancelling means onFinish never runs, so the button text, enabled state and
         * isCountingDown keep whatever values they had.
         */
        private fun stopCountdown() {
            if (countDownTimer != null) {
                countDownTimer!!.cancel()
            }
        }

        fun setAccountOperationCallback(accountOperationCallback: AccountOperationCallback) : Builder{
            this.accountOperationCallback = accountOperationCallback
            return this
        }

        /**
         * Called only after the server confirms deregistration.
         */
        interface AccountOperationCallback {
            fun cancelAccountSuccess()
        }

        private lateinit var accountOperationCallback: AccountOperationCallback

        /**
         * Property initializers declared above run before this block, so timeUnit = 1000 here is
         * not reset to 0. settingsActivity and mBinding get their only values here.
         */
        init {
            this.settingsActivity = activity
            mBinding= ModuleMineDialogOperateAccountBinding.inflate(LayoutInflater.from(activity))
            // The layout fills the width (MATCH_PARENT) and wraps its content in height
            // (WRAP_CONTENT).
            mBinding.root.layoutParams = ViewGroup.LayoutParams(-1, -2)
            setContentView(mBinding.root)
            setAnimStyle(R.style.BottomAnimStyle)
            // Bottom gravity is paired with BottomAnimStyle so the sheet rises from the bottom
            // edge.
            setGravity_2(Gravity.BOTTOM)
            timeUnit = 1000
        }

    }

}
