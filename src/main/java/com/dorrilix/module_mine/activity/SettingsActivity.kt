/*
 * Runs the user settings screen: language, size unit, account actions, legal pages, the version
 * check and a server-environment picker. initView sets up the title bar and the logout button, and
 * initData wires the other listeners and the SettingsVM observers. onResume refreshes the labels
 * and the rows that depend on login, and asks the view model for version info each time the screen
 * comes back. Version info arrives through updateLiveData and is cached in appUpdateBody, which
 * the version row reads when clicked. Several actions store a preference or post events, then
 * finish the screen or end the process.
 */
package com.dorrilix.module_mine.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrilix.lib_common.constant.Module_Mine_Activity_Settings
import android.graphics.Color
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.SPUtils
import com.dorrilix.framework.databinding.BaseBindingMvvmActivity
import com.dorrilix.framework.flowbus.EventMessage
import com.dorrilix.framework.flowbus.postValue
import com.dorrilix.framework.log.LogUtil
import com.dorrilix.framework.utils.AppGlobels
import com.dorrilix.framework.utils.LanguageBean
import com.dorrilix.framework.utils.LanguageUtils
import com.dorrilix.framework.utils.NetworkStatusUtils
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.lib_common.bean.AppUpdateBody
import com.dorrilix.lib_common.bean.SizeUnit
import com.dorrilix.lib_common.utils.UnitUtils
import com.dorrilix.module_mine.R
import com.dorrilix.module_mine.databinding.ModuleMineActivitySettingsBinding
import com.dorrilix.module_mine.dialog.AccountOperationDialog
import com.dorrilix.module_mine.dialog.LanguageListDialog
import com.dorrilix.module_mine.dialog.TextListDialog
import com.dorrilix.module_mine.viewmodel.SettingsVM
import com.dorrilix.network.bean.EnvEnum
import com.dorrilix.network.bean.EnvService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.system.exitProcess
import com.dorrilix.framework.constant.MODULE_MAIN_PERSONAL_INFO_MODIFY
import com.dorrilix.framework.constant.MODULE_MAIN_RESTART_APP
import com.dorrilix.framework.constant.MODULE_MAIN_UPDATE_SCENE_LIST

/**
 * ARouter registers the screen under this path, so other modules open it through the router.
 */
@Route(path = Module_Mine_Activity_Settings)
class SettingsActivity : BaseBindingMvvmActivity<ModuleMineActivitySettingsBinding>() {

    val TAG = "SettingsActivity"

    private val mViewModel by viewModels<SettingsVM>()

    /**
     * Each entry pairs a display label with the EnvEnum that is saved when the entry is picked.
     * The list order is the index the picker reports back.
     */
    private val envServiceList: List<EnvService> = //环境切换
        listOf(
            EnvService("生产环境:https://prod.example", EnvEnum.PRO),
            EnvService("测试环境:http://192.168.50.50:7099", EnvEnum.TEST),
            EnvService("开发环境:http://192.168.50.50:7099", EnvEnum.DEV),
            EnvService("预发布环境:http://192.168.50.50:7099", EnvEnum.PRE),
            EnvService("产线环境:http://192.168.50.50:7099", EnvEnum.PRO_PRE),
        )

    /**
     * The picker is built lazily on first use and reused after that. Tapping outside does not
     * dismiss it.
     */
    private val pvOptions: OptionsPickerView<EnvService> by lazy {
        OptionsPickerBuilder(
            this
        ) { options1, _, _, _ ->
            val tx = envServiceList[options1].env
            // The env's code is stored under the same key that showReleaseDebug later reads as the
            // preselected index.
            SPUtils.getInstance().put("KEY_SERVICE_ENV", tx.code)
            // Log out, then restart the process so the new environment takes effect
            lifecycleScope.launch {
                // The logout result is not checked here. The process exits whatever the outcome.
                UserARouterManager.logout()
                withContext(Dispatchers.IO) {
                    // The one-second wait runs off the main thread before the process ends, so the
                    // logout call and the preference write have time to finish.
                    delay(1000)
                    exitProcess(0)
                }
            }
        }.setSubmitText(getString(com.luck.picture.lib.R.string.lib_ps_confirm))
            .setCancelText(getString(com.luck.picture.lib.R.string.lib_ps_cancel))
            .setSubmitColor(this.getColor(com.dorrilix.framework.R.color.colorPrimary))
            .setCancelColor(this.getColor(com.dorrilix.framework.R.color.f89898)).setOutSideCancelable(false).build()
    }

    private fun showReleaseDebug() {
        // If the key was never stored, the default of 0 preselects the first entry.
        val lastIndex = SPUtils.getInstance().getInt("KEY_SERVICE_ENV", 0)
        // The guard stops the picker from being reset and shown again while it is already open.
        if (!pvOptions.isShowing) {
            pvOptions.setPicker(envServiceList)
            pvOptions.setSelectOptions(lastIndex)
            pvOptions.show()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.module_mine_activity_settings
    }

    override fun initView() {
        // Status bar colours are transparent, with light styling, so the layout draws edge to edge
        // behind the bar.
        enableEdgeToEdge(statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT))
        binding.ctbTitle.setCenterTitle(getString(com.dorrilix.lib_base_res.R.string.user_settings))
        // The switch-environment row is hidden here, so its click listener in initListener, and
        // with it the picker, can only be reached if this visibility changes.
        binding.btnSwitchEnv.visibility = View.GONE

        binding.btnLogout.clickWithTrigger {
            // The network check runs before the loading dialog, so an offline tap shows only a
            // toast.
            if (!NetworkStatusUtils.isNetworkAvailable()) {
                ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error))
                return@clickWithTrigger
            }
            // The loading dialog is shown with back-press dismissal turned off until logout
            // returns.
            showLoadDialog(isBackPressed = false)
            lifecycleScope.launch {
                val data = UserARouterManager.logout()
                when {
                    // On failure the dialog closes, but user data stays and the screen stays open.
                    data.exceptionOrNull() != null -> {
                        LogUtil.e("$TAG ljc-退出登录失败")
                        dismissLoadDialog()
                    }

                    else -> {
                        LogUtil.e("$TAG ljc-退出登录成功")
                        // Local user data is cleared only after the server logout has succeeded,
                        // and before the screen is finished.
                        UserARouterManager.clearUserData()
                        dismissLoadDialog()
                        finish()
                    }
                }
            }
        }
    }

    /**
     * This stays null until the first non-null update result is observed. Until then the version
     * row does nothing beyond its network check.
     */
    private var appUpdateBody: AppUpdateBody? = null

    /**
     * Listeners are attached before observers. Both run once, while onResume repeats its refresh
     * on every return.
     */
    override fun initData() {
        initListener()
        initObserver()
    }

    override fun onResume() {
        super.onResume()
        // Codes map to language labels. Any code not listed, including 3, leaves the label empty.
        binding.tvLanguage.text = when (LanguageUtils.getAppLanguageBean().code) {
            0 -> getString(com.dorrilix.lib_base_res.R.string.user_settings_english)
            1 -> getString(com.dorrilix.lib_base_res.R.string.user_settings_chinese)
            2 -> getString(com.dorrilix.lib_base_res.R.string.user_settings_spanish)
            4 -> getString(com.dorrilix.lib_base_res.R.string.user_settings_french)
            5 -> getString(com.dorrilix.lib_base_res.R.string.user_settings_japanese)
            6 -> getString(com.dorrilix.lib_base_res.R.string.user_settings_geman)
            7 -> getString(com.dorrilix.lib_base_res.R.string.user_settings_italian)
            8 -> getString(com.dorrilix.lib_base_res.R.string.user_settings_portuguese)
            else -> {
                ""
            }
        }

        binding.tvUnit.text = UnitUtils.getSizeUnit().unitName
        binding.tvVersionUpdate.text = "v" + AppGlobels.getVersionName()
        // These three rows follow the current login state and are recomputed on every resume.
        // After logout or account cancellation the screen finishes, so the state is read again on
        // the next open.
        binding.btnLogout.visibility = if (UserARouterManager.isLogin(this, false)) View.VISIBLE else View.GONE
        binding.tvCancelAccount.visibility = if (UserARouterManager.isLogin(this, false)) View.VISIBLE else View.GONE
        binding.rlChangeEmail.visibility = if (!UserARouterManager.isLogin(this, false)) View.GONE else View.VISIBLE
        // The version query is repeated on each resume. The red dot and appUpdateBody change only
        // when the result comes back through updateLiveData.
        mViewModel.getAppVersionInfo()
    }

    private fun initObserver() {
        mViewModel.updateLiveData.observe(this) {
            it?.let {
                // Null results are skipped, so an earlier cached body and dot state stay as they
                // were.
                binding.ivCommonRedDot.visibility = if (it.update) View.VISIBLE else View.GONE
                this.appUpdateBody = it
            }
        }
        // The view model can show or hide the shared loading dialog, for example during
        // dialog-driven account operations.
        mViewModel.showLoadingLiveData.observe(this) { isShow ->
            if (isShow) {
                showLoadDialog()
            } else {
                dismissLoadDialog()
            }
        }
        // The emitted token is not used here. Any emission opens the account dialog as type 2 with
        // the same view model, which carries the step on.
        mViewModel.verifyOldEmailLiveData.observe(this) { token ->
            AccountOperationDialog.Builder(this)
                .setonDialogType(2)
                .setVM(mViewModel)
                .show()
        }
    }

    private fun initListener() {
        //切换环境
        binding.btnSwitchEnv.setOnClickListener {
            showReleaseDebug()
        }

        binding.ctbTitle.setLeftImageClickListener { finish() }


        // Cancelling the account opens the account dialog as type 0. On success a callback clears
        // local data, notifies listeners of the profile change and closes the screen, in that
        // order.
        binding.tvCancelAccount.clickWithTrigger {
            AccountOperationDialog.Builder(this)
                .setVM(mViewModel)
                .setonDialogType(0)
                .setAccountOperationCallback(object :
                    AccountOperationDialog.Builder.AccountOperationCallback {

                    override fun cancelAccountSuccess() {
                        lifecycleScope.launch {
                            UserARouterManager.clearUserData()
                            EventMessage(MODULE_MAIN_PERSONAL_INFO_MODIFY).postValue()
                            finish()
                        }
                    }
                }).show()
        }

        binding.rlSwitchLanguage.clickWithTrigger {
            LanguageListDialog.Builder(this)
                .setItemCallback(object : LanguageListDialog.Builder.ItemCallback {
                    override fun onCallback(language: LanguageBean, position: Int) {
                        lifecycleScope.launch {
                            // The new language is applied first. Then two events are posted, one
                            // for scene-list refresh and one for app restart, and the screen is
                            // finished.
                            LanguageUtils.initAppLanguage(this@SettingsActivity, language)
                            EventMessage(MODULE_MAIN_UPDATE_SCENE_LIST).postValue()
                            EventMessage(MODULE_MAIN_RESTART_APP).postValue()
                            finish()
                        }
                    }
                }).create().show()
        }

        binding.rlChangeUnit.clickWithTrigger {
            TextListDialog.Builder(this)
                .setList(mViewModel.getUitList())
                .setItemCallback(object : TextListDialog.Builder.ItemCallback {
                    override fun onCallback(content: String, position: Int) {
                        // Position 0 selects inches and any other position selects millimetres, so
                        // the order of getUitList must match.
                        when (position) {
                            0 -> {
                                UnitUtils.setUnit(SizeUnit.IN)
                            }

                            else -> {
                                UnitUtils.setUnit(SizeUnit.MM)
                            }
                        }
                        // The label is read back from UnitUtils and not from the clicked text, so
                        // it shows the unit actually stored.
                        binding.tvUnit.text = UnitUtils.getSizeUnit().unitName
                    }
                }).show()
        }

        binding.rlUserAgreement.clickWithTrigger {
            // The user agreement and privacy policy rows share this offline guard before routing
            // out.
            if (!NetworkStatusUtils.isNetworkAvailable()) {
                ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error))
                return@clickWithTrigger
            }
            UserARouterManager.jumpToUserAgreement(this)
        }
        binding.rlPrivacyPolicy.clickWithTrigger {
            if (!NetworkStatusUtils.isNetworkAvailable()) {
                ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error))
                return@clickWithTrigger
            }
            UserARouterManager.jumpToPrivacyPolicy(this)
        }

        // This check runs once, when initListener is called from initData. If the row is not
        // visible at that moment, no click handler is attached.
        if (binding.rlChangeEmail.isVisible) {
            binding.rlChangeEmail.clickWithTrigger {
                // The login check is repeated at click time, and only a logged-in user gets the
                // type 1 account dialog.
                if (UserARouterManager.isLogin(this, false)) {
                    AccountOperationDialog.Builder(this)
                        .setVM(mViewModel)
                        .setonDialogType(1)
                        .show()
                }
            }
        }

        binding.rlVersionUpdate.clickWithTrigger() {
            if (!NetworkStatusUtils.isNetworkAvailable()) {
                ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error))
                return@clickWithTrigger
            }
            // A cached body with update true and a non-null inner body opens the update dialog. A
            // null inner body does nothing, and update false shows the up-to-date toast.
            appUpdateBody?.let { appUpdate ->
                if (appUpdate.update) {
                    appUpdate.body?.let {
                        LogUtil.d("APP更新 有版本checkAppUpdate: " + it)
                        // A null download URL is passed on as an empty string.
                        showAppUpdateDialog(it.appVersion, it.content, it.appUrl ?: "")
                    }
                } else {
                    ToastUtils.showBottomToast(getString(com.dorrilix.lib_base_res.R.string.user_settings_already_the_latest_version))
                    LogUtil.d("APP更新 没有版本checkAppUpdate")
                }
            }
        }
    }
}
