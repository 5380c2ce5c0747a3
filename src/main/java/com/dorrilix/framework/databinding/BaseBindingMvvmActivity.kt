/*
 * Base activity that inflates a data-binding layout, pads its root for the system bars, and reacts
 * to app-wide events from the flow bus. onCreate runs in a fixed order: it binds the layout,
 * applies insets, calls the initView, initData and startObserve hooks, then registers the event
 * observers inside lifecycleScope. Multi-device login events open a blocking dialog. Login,
 * logout, user-info and profile events are routed to open hooks. The isLoading LiveData drives one
 * loading dialog through showLoadDialog and dismissLoadDialog, which share the builder field as
 * their record of whether a dialog is open.
 */
package com.dorrilix.framework.databinding

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.dorrilix.framework.R
import com.dorrilix.framework.base.BaseDialog
import com.dorrilix.framework.dialog.LottieAnimLoadingDialog
import com.dorrilix.framework.dialog.MessageDialog
import com.dorrilix.framework.ext.starToBrowser
import com.dorrilix.framework.flowbus.observeEvent
import com.dorrilix.framework.flowbus.observeEventOnce
import com.dorrilix.framework.utils.AppInstallUtil
import com.dorrilix.framework.utils.LanguageUtils
import com.dorrilix.framework.utils.SyzActivityManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.dorrilix.framework.constant.MODULE_MAIN_PERSONAL_INFO_MODIFY
import com.dorrilix.framework.constant.MODULE_USER_LOGINOUT
import com.dorrilix.framework.constant.MODULE_USER_LOGIN_SUCCESS
import com.dorrilix.framework.constant.MODULE_USER_MULTIDEVICES_LOGIN
import com.dorrilix.framework.constant.MODULE_USER_USER_INFO_REFRESH

/**
 * DB is the binding class generated for the layout that getLayoutId returns; subclasses provide
 * the three abstract members, which onCreate calls once, in declaration order.
 */
abstract class BaseBindingMvvmActivity<DB : ViewDataBinding> : BaseMvvmActivity() {

    /**
     * isLoading() hands out this same MutableLiveData, so callers can set it directly; true shows
     * the loading dialog and false dismisses it, through the observer added at the end of
     * onCreate.
     */
    private val isLoading = MutableLiveData<Boolean>()
    fun isLoading() = isLoading
    lateinit var binding: DB
    /**
     * Null means no loading dialog is tracked; showLoadDialog uses this to choose between creating
     * a dialog and updating the text, and dismissLoadDialog sets it back to null.
     */
    private var lottieAnimLoadingDialogBuilder: LottieAnimLoadingDialog.Builder? = null
    /**
     * Kept so a repeated multi-device event is ignored while the first dialog is still showing,
     * instead of stacking a second dialog.
     */
    private var multiDeviceLoginDialog: BaseDialog? = null

    private var isMultiDeviceDialogShown = false

    abstract fun getLayoutId(): Int
    abstract fun initView()
    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before setStateBar and initView, because both read it and a
        // lateinit read before assignment throws.
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        setStateBar(false)
        initView()
        initData()
        startObserve()
        // Both observers run in lifecycleScope, so they stop when the activity is destroyed.
        lifecycleScope.launch {

            val activity = this@BaseBindingMvvmActivity
            //全局唯一请求事件：在 RESUMED 对应的状态接收，避免重复执行
            activity.observeEventOnce(minActiveState = Lifecycle.State.RESUMED) { result ->
                if (result.key == MODULE_USER_MULTIDEVICES_LOGIN) { //多设备登录
                    Log.i("多设备登录", "多设备登录" + activity.javaClass.simpleName)
                    if (multiDeviceLoginDialog?.isShowing == true) {
                        return@observeEventOnce
                    }
                    multiDeviceLoginDialog = MessageDialog.Builder(activity)
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .setConfirmTextBold(true)
                        .setTitle(com.dorrilix.lib_base_res.R.string.login_logout_account)
                        .setMessage(com.dorrilix.lib_base_res.R.string.login_other_side_tip)
                        .setConfirmTxtColor(R.color.color_main_theme)
                        .setCancelTextColor(R.color.color_main_theme_highlight_text)
                        .setCancel(com.dorrilix.lib_base_res.R.string.common_cancel)
                        .setConfirm(com.dorrilix.lib_base_res.R.string.login_modify_password)
                        .setonConfirmListener { viewDialog ->
                            viewDialog?.dismiss()
                            isMultiDeviceDialogShown = false //重置状态

                            // Both buttons call keepOnlyContains with "MainActivity". Confirm also
                            // invokes result.message with this activity when it is a one-argument
                            // function.
                            SyzActivityManager.keepOnlyContains("MainActivity")
                            (result.message as? Function1<Any, Boolean>)?.invoke(activity)
                        }.setonCancelListener { viewDialog ->
                            viewDialog?.dismiss()
                            isMultiDeviceDialogShown = false //重置状态

                            // 保留 MainActivity
                            SyzActivityManager.keepOnlyContains("MainActivity")
                        }
                        .create()

                    // The !! cannot fail here because the field was assigned just above.
                    multiDeviceLoginDialog!!.show()
                }
            }

            // Login success and logout share userLoginObserve, told apart by the Boolean argument;
            // keys not listed are ignored.
            activity.observeEvent {
                when (it.key) {
                    MODULE_USER_LOGIN_SUCCESS -> { //登录
                        userLoginObserve(true)
                    }
                    MODULE_USER_USER_INFO_REFRESH -> { //监听
                        userInfoRefreshObserve()
                    }
                    MODULE_USER_LOGINOUT -> { //退出登录
                        userLoginObserve(false)
                    }

                    MODULE_MAIN_PERSONAL_INFO_MODIFY -> { // 个人个人资料修改了
                        personInfoModify()
                    }

                    else -> Unit
                }
            }
        }

        // Because this activity is the lifecycle owner, changes are delivered only while it is
        // started. showLoadDialog is called with its defaults: empty content, cancelable by back
        // press and by outside touch.
        isLoading().observe(this) {
            if (it) {
                showLoadDialog()
            } else {
                dismissLoadDialog()
            }
        }
    }

    //修改了个人个人资料了
    open fun personInfoModify() {}

    //用户状态改变
    open fun userLoginObserve(isSuccess: Boolean) {}

    open fun userInfoRefreshObserve() {}

    open fun startObserve() {}

    /**
     * 处理默认状态栏和导航栏,适用于非隐藏状态栏的情况
     * @param isAddKeyboardBottom 于让导航栏下方的内容（比如底部按钮）和键盘一起动，不会被键盘遮挡 避免底部内容与导航栏重叠或被遮挡
     *
     */
    fun setStateBar(isAddKeyboardBottom: Boolean = false) {
        //在 Activity 或 Fragment 的根视图上设置一个 OnApplyWindowInsetsListener，以便接收 WindowInsetsCompat。
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            //状态栏由 Insets.Type.statusBars() 表示，而导航栏由 Insets.Type.navigationBars() 表示。
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val components = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())

            // Example: with a navigation-bar bottom of 48 and a keyboard bottom of 300, the flag
            // gives 348 and no flag gives 48.
            val bottomInset =  if (isAddKeyboardBottom) components.bottom + imeInsets.bottom else components.bottom

                // Left and right padding are forced to 0. The insets are returned unconsumed, so
                // child views still receive them.
                v.setPadding(0, systemBarsInsets.top, 0, bottomInset)

                insets
        }
    }

    /**
     * Variant for layouts drawn under the status bar: the top padding is 0 and only the
     * navigation-bar bottom is applied. A view holds one listener, so calling this replaces the
     * one set by setStateBar in onCreate.
     */
    fun setHideStateBar() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->

            // 获取系统栏状态，包括状态栏和导航栏
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

            v.setPadding(0, 0, 0, navigationBars.bottom) //隐藏状态栏，消费顶部向内边距
            insets
        }

    }


    /**
     *通过attachBaseContext中对baseContext进行了替换，这样，之后在任何地方调用getResources().getString()中的context都是替换好的了
     */
    override fun attachBaseContext(newBase: Context) {
        // newBase is wrapped with the saved app language before being passed to super, so
        // resources resolved through this context use that language.
        super.attachBaseContext(LanguageUtils.initAppLanguage(newBase,LanguageUtils.getAppLanguageBean()))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // 当系统配置（如语言、字体大小或显示尺寸等）发生变化时，自动调用此方法。
        super.onConfigurationChanged(newConfig)
    }


    /**
     * isBackPressed and isTouchOutSide only take effect when a new dialog is built. While one
     * exists, a call only replaces its text, and only when content is non-empty.
     */
    fun showLoadDialog(
        content: String? = "",
        isBackPressed: Boolean = true,
        isTouchOutSide: Boolean = true
    ) {
        if (lottieAnimLoadingDialogBuilder == null) {
            val builder = LottieAnimLoadingDialog.Builder(this@BaseBindingMvvmActivity)
            lottieAnimLoadingDialogBuilder = builder

            builder.setCancelableBackProcess(isBackPressed)
            builder.setCancelableTouch(isTouchOutSide)
            // The builder field is set at once, but show runs later in a coroutine on Main; a
            // second call before then still takes the update branch and builds no duplicate.
            lifecycleScope.launch {
                withContext(Dispatchers.Main){
                    builder.create().show()
                }
            }

        } else {
            if (!TextUtils.isEmpty(content)) {
                lottieAnimLoadingDialogBuilder?.setLoadingContent(content)
            }
        }
    }

    fun dismissLoadDialog() {
        // let captures the builder, so the field can be cleared right away while dismissDialog
        // runs later on that same builder. The next showLoadDialog then builds a fresh dialog.
        lottieAnimLoadingDialogBuilder?.let {
            lifecycleScope.launch {
                withContext(Dispatchers.Main){
                    it.dismissDialog()
                }
            }
        }
        lottieAnimLoadingDialogBuilder = null
    }



    /**
     * 展示app 更新的dialog
     *
     * @param appVersion
     * @param content
     * @param appUrl
     * @param mainCancelCall 只适用于MainActivity
     */
    fun showAppUpdateDialog(appVersion: String?, content: String?, appUrl: String, mainCancelCall: (() -> Unit)? = null) {

        // Matching is by simple class name, so any activity class named MainActivity, in any
        // package, counts.
        val curActivityName = javaClass.simpleName
        val isMainActivity = curActivityName == "MainActivity"
        // 判断是否是 MainActivity，且是否跳过更新
        if (isMainActivity && AppInstallUtil.shouldSkipUpdateDialog()) {
            return // 如果是 MainActivity 且跳过更新，直接返回
        }


        val defaultMsg = resources.getString(com.dorrilix.lib_base_res.R.string.app_update_msg)
        // Only null content falls back to defaultMsg; an empty string is shown as it is.
        val msg = content ?: defaultMsg
        MessageDialog.Builder(this)
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setConfirmTextBold(true)
            .setTitle(getString(com.dorrilix.lib_base_res.R.string.module_app_update_title) + "(" + appVersion + ")")
            .setMessage(msg)
            .setConfirmTxtColor(R.color.color_main_theme)
            .setCancelTextColor(R.color.color_main_theme_highlight_text)
            .setCancel(com.dorrilix.lib_base_res.R.string.module_app_update_cancel)
            .setConfirm(com.dorrilix.lib_base_res.R.string.module_app_update)
            .setonConfirmListener { viewDialog ->
                viewDialog?.dismiss()
                // On MainActivity both buttons record the skip, so later calls there return early
                // for as long as shouldSkipUpdateDialog reports true.
                if (isMainActivity) {
                    AppInstallUtil.setUpdateDialogSkipped()
                }
                starToBrowser(appUrl)
            }.setonCancelListener { viewDialog ->
                viewDialog?.dismiss()
                //只有 MainActivity且点击取消了
                if (isMainActivity) {
                    AppInstallUtil.setUpdateDialogSkipped()
                }

            }.setOnDismissListener {
                // 只有是 MainActivity 且在 mainCancelCall 不为空时执行
                if (isMainActivity) {
                    mainCancelCall?.let { it() }
                }
            }
            .create()
            .show()

    }




}
