/*
 * Shows a picture, cuts out its subject through AICutoutVM, and lets the user compare the original
 * with the result or hand the chosen path back or to printing. initView loads picPath with Glide,
 * then saves a copy drawn over a solid background to picDealPath, which is what the cutout request
 * sends. initData registers the network listener, loads the M-bean balance and wires listeners and
 * LiveData observers. A result arrives through the DownloadCallback or through taskResultLiveData;
 * either one sets cutoutPicUrlLocal and isCutOut, which together choose the path used by print and
 * back. Network loss sets isNeedToFindLost so that recovery polls the task result once.
 */
package com.dorrilix.module_ai.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrilix.lib_common.constant.Module_AI_Activity_Cutout
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dorrilix.framework.databinding.BaseBindingMvvmActivity
import com.dorrilix.framework.dialog.MessageDialog
import com.dorrilix.framework.log.LogUtil
import com.dorrilix.framework.utils.BackgroundColorTransformation
import com.dorrilix.framework.utils.FileUtils
import com.dorrilix.framework.utils.GlideUtils
import com.dorrilix.framework.utils.NetworkStatusUtils
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.lib_common.provider.ModuleUserServiceProvider
import com.dorrilix.lib_common.utils.MBeanManager
import com.dorrilix.module_ai.R
import com.dorrilix.module_ai.bean.AICutoutBean
import com.dorrilix.module_ai.databinding.ModuleAiCutOutBinding
import com.dorrilix.module_ai.vm.AICutoutVM
import com.dorrilix.module_ai.vm.DownloadCallback
import java.io.File
import kotlinx.coroutines.launch

/**
 * Implements NetworkStatusListener, so onNetworkLost and onNetworkRecovered fire only between
 * registerListener in initData and unregisterListener in onDestroy.
 */
@Route(path = Module_AI_Activity_Cutout)
class AICutoutActivity : BaseBindingMvvmActivity<ModuleAiCutOutBinding>(),
    NetworkStatusUtils.NetworkStatusListener {
    companion object {
        /**
         * Boolean key read from the ARouter page bundle in initView; when true, the printer button
         * returns the path to the caller instead of printing it.
         */
        const val KEY_CUTOUT_EDIT = "KEY_CUTOUT_EDIT"
    }

    private var isCutOut = false // 是否已经抠过图
    /**
     * Set once in initView; a missing bundle or key leaves it false.
     */
    private var isEditor = false
    /**
     * Set by onNetworkLost, and cleared either when a task result arrives or after the single poll
     * in onNetworkRecovered.
     */
    private var isNeedToFindLost = false

    private val viewModel by viewModels<AICutoutVM>()
    private var picPath = "" // 原图
    private var picDealPath = "" // 拿去抠图的图（只拿去处理抠图）
    /**
     * Stays empty until a cutout succeeds; while isCutOut is false, print and back use picPath
     * instead.
     */
    private var cutoutPicUrlLocal = "" //抠完图的图保存的地址

    /**
     * ACTION_DOWN schedules longClickRunnable after this delay; releasing sooner removes it, so a
     * tap under 300 ms never shows the original.
     */
    private val LONG_CLICK_THRESHOLD = 300L // 长按时间阈值（单位：毫秒）
    private var touchStartTime: Long = 0L
    /**
     * Reset on every ACTION_DOWN and set only by longClickRunnable; ACTION_UP reads it to decide
     * whether to restore the cutout image.
     */
    private var longClickPerformed = false
    /**
     * Main-looper handler shared by the long-press runnable and the 5-second result retries;
     * onDestroy clears both.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * While the switch is held, it shows the original decoded from picPath; the flag check keeps
     * it from running twice per press.
     */
    private val longClickRunnable = Runnable {
        if (!longClickPerformed) {
            // 执行长按逻辑
            if (TextUtils.isEmpty(picPath).not()) {
                LogUtil.i("原图路径：$picPath")
                binding.ivPicture.setImageBitmap(BitmapFactory.decodeFile(picPath))
            }
            longClickPerformed = true
        }
    }

    override fun getLayoutId(): Int = R.layout.module_ai_cut_out

    override fun initView() {
        enableEdgeToEdge(statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT))
        // A missing bundle or key yields false through the elvis operator.
        isEditor =
            ARouterManager.getPageDataBundle(intent)?.getBoolean(KEY_CUTOUT_EDIT) ?: false
        setStateBar(true)
        binding.ctbTitle.setCenterTitle(getString(com.dorrilix.lib_base_res.R.string.ai_cut_out))
        binding.ctbTitle.setCenterTitleColor(com.dorrilix.framework.R.color.color_FFFFFFFF)
        binding.ctbTitle.setLeftImage(com.dorrilix.framework.R.mipmap.icon_close_white_arrow)
        binding.ctbTitle.setRightImage(com.dorrilix.lib_base_res.R.mipmap.base_res_icon_printer)
        // Shows the aiRg cost; the text is null when the consume info or its aiRg item is missing.
        binding.tvConsumeMBeanCount.text = MBeanManager.getMBeanConsumeInfo()?.aiRg?.itemValue
        binding.ivSwitch.background = getDrawable(R.mipmap.module_ai_icon_transform_unselected)
        binding.tvMBeanLeftTitle.text = getString(com.dorrilix.lib_base_res.R.string.m_bean_balance) + ":"

        // The dialog is dismissed by onFail, by onLoadFailed, or at the end of onResourceReady.
        showLoadDialog()
        picPath = viewModel.getPicture(this)
        GlideUtils.loadImgOnline(
            picPath, FileUtils.getAICreationRecords(), onFail = { dismissLoadDialog() }
        ) { drawable ->
            if (null != drawable) {
                binding.ivPicture.setImageDrawable(drawable)
                // The view shows the drawable unchanged, while this second Glide pass draws it
                // over color_F5F6F6; that flattened copy is what gets saved for the cutout
                // request.
                Glide.with(this)
                    .load(drawable)
                    .transform(
                        BackgroundColorTransformation(
                            ContextCompat.getColor(this, com.dorrilix.framework.R.color.color_F5F6F6)
                        )
                    )
                    .into(object : CustomTarget<Drawable>() {
                        // Only calls super; no placeholder is shown.
                        override fun onLoadStarted(placeholder: Drawable?) {
                            super.onLoadStarted(placeholder)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            dismissLoadDialog()
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            val localPath =
                                FileUtils.saveDrawableToParentDir(resource, FileUtils.getAICreationRecords())
                            // picDealPath is set only when the save returns a path. On a null
                            // path, picDealPath stays empty. The loading dialog is dismissed either way.
                            localPath?.let {
                                picDealPath = localPath
                            }
                            dismissLoadDialog()
                        }

                        // Nothing is released here; the saved file path is already copied into
                        // picDealPath.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            }
        }
    }

    /**
     * Refreshes the balance on return to the screen, for example after the top-up page.
     */
    override fun onRestart() {
        super.onRestart()
        fetchData()
    }

    /**
     * Hides the top-up link only when the balance parses as an integer at least the aiRg cost and
     * is not "0". Example: balance "5" with cost "3" gives GONE, and "2" with cost "3" gives
     * VISIBLE. A non-numeric balance makes toIntOrNull return null, which gives VISIBLE. With no
     * consume info, visibility is left as it was.
     */
    private fun setMBean(mBean: String) {
        binding.tvMBeanLeft.text = mBean
        MBeanManager.getMBeanConsumeInfo()?.aiRg?.itemValue?.let {
            binding.tvTopUp.visibility =
                if (binding.tvMBeanLeft.text.toString().toIntOrNull()?.let { left -> left >= it.toInt() } == true && binding.tvMBeanLeft.text != "0") View.GONE else View.VISIBLE
        }
    }

    /**
     * A logged-in user sees the cached balance at once, and viewModel.getUserInfo later updates it
     * through userInfoLiveData. A tourist's balance comes from requestTouristId, whose failure
     * callback does nothing.
     */
    private fun fetchData() {
        if (UserARouterManager.isLogin(this, false)) {
            viewModel.getUserInfo()
            UserARouterManager.getUserInfo()?.let {
                setMBean(it.mBean)
            }
        } else {
            lifecycleScope.launch {
                ModuleUserServiceProvider.requestTouristId({
                    setMBean(it.mBean.toString())
                }, {
                })
            }
        }
    }

    /**
     * The view model's network-lost task list is reset before the listener is registered.
     * Observers attach after fetchData, and LiveData still delivers its latest value once they
     * attach.
     */
    override fun initData() {
        viewModel.setNetworkLostTaskList(mutableListOf())
        NetworkStatusUtils.registerListener(this)
        fetchData()
        initListener()
        initObserve()
    }

    private fun initObserve() {
        viewModel.userInfoLiveData.observe(this) {
            setMBean(it.mBean)
        }
        // Drives the "dealing" dialog for view-model work, separate from the dialog the cutout
        // click opens itself.
        viewModel.showLoadingLiveData.observe(this) {
            if (it) {
                showLoadDialog(getString(com.dorrilix.lib_base_res.R.string.ai_dealing), false, false)
            } else {
                dismissLoadDialog()
            }
        }
        viewModel.getLeftBeanLiveData.observe(this) {
            binding.tvMBeanLeft.text = it
        }
        // Any request error closes whichever loading dialog is open before showing the message.
        viewModel.errorReqLiveData.observe(this) {
            dismissLoadDialog()
            ToastUtils.showCenterImgToast(it)
        }
        // An empty path is ignored. Otherwise the result is decoded into the view and marked as
        // cut out, the lost-network flag is cleared, and the balance is refetched from the server.
        // The dialog closes on both success and failure of that refetch.
        viewModel.taskResultLiveData.observe(this) {
            if (TextUtils.isEmpty(it)) return@observe
            cutoutPicUrlLocal = it
            binding.ivPicture.setImageBitmap(BitmapFactory.decodeFile(it))
            isCutOut = true
            isNeedToFindLost = false
            binding.ivSwitch.background = getDrawable(R.mipmap.module_ai_icon_transform)
            lifecycleScope.launch {
                if (UserARouterManager.isLogin(this@AICutoutActivity, false).not()) {
                    ModuleUserServiceProvider.requestTouristId({
                        setMBean(it.mBean.toString())
                        dismissLoadDialog()
                    }, {
                        dismissLoadDialog()
                    })
                } else {
                    UserARouterManager.getPersonalDetails().onSuccess {
                        setMBean(it.mBean)
                        dismissLoadDialog()
                    }.onFailure {
                        dismissLoadDialog()
                    }
                }
            }
        }
        /**
         * 断网异常
         */
        viewModel.tryAgainLiveData.observe(this) {
            // A retry is scheduled 5 s later only while the value is below 12. For example, 11
            // schedules one more getTaskResult call, and 12 stops polling.
            if (it < 12) {
                LogUtil.e("AI抠图 断网异常 轮询重试次数：$it")
                handler.postDelayed({
                    viewModel.getTaskResult(this)
                }, 5000) //5秒请求一次结果
            }
        }
    }

    private fun initListener() {
        //返回设置
        binding.ctbTitle.setLeftImageClickListener { view ->
            setResult(RESULT_OK, Intent())
            // The caller gets RESULT_OK with an empty Intent, carrying no KEY_RESULT_PATH.
            finish()
        }

        //打印设置
        binding.ctbTitle.setRightImageClickListener { view ->
            val path = if (isCutOut.not()) picPath else cutoutPicUrlLocal
            // With no path yet, the printer button does nothing.
            if (path.isNotEmpty()) {
                // Editor mode returns the path under KEY_RESULT_PATH, the same key onBackPressed
                // uses.
                if (isEditor) {
                    val resultIntent = Intent()
                    resultIntent.putExtra("KEY_RESULT_PATH", path)
                    setResult(RESULT_OK, resultIntent)
                    finish()
                } else {
                    viewModel.toPrintCutoutPic(this, path)
                }
            }
        }

        // The handler returns true on ACTION_DOWN so that the view keeps receiving the ACTION_UP
        // or ACTION_CANCEL that ends the press.
        binding.ivSwitch.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartTime = System.currentTimeMillis()
                    longClickPerformed = false
                    handler.postDelayed(
                        longClickRunnable,
                        LONG_CLICK_THRESHOLD
                    ) // 延迟300毫秒后执行长按逻辑
                    true
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    handler.removeCallbacks(longClickRunnable) // 移除回调，防止长按逻辑执行
                    // Only a press that reached the threshold swaps the cutout back in. If there
                    // is no cutout yet, the original stays visible after release.
                    if (longClickPerformed) {
                        // 松开后显示抠图结果
                        if (TextUtils.isEmpty(cutoutPicUrlLocal).not()) {
                            LogUtil.i("抠图路径：$cutoutPicUrlLocal")
                            binding.ivPicture.setImageBitmap(BitmapFactory.decodeFile(cutoutPicUrlLocal))
                        }
                    }
                    false
                }

                else -> false
            }
        }

        //抠图接口调用
        binding.llCutOutRightNow.clickWithTrigger { //立即抠图
            //先检查网络
            if (NetworkStatusUtils.isNetworkAvailable().not()) {
                // Checked before the balance, so an offline tap never opens the top-up dialog.
                ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error))
                return@clickWithTrigger
            }
            //检查M豆
            if (UserARouterManager.isLogin(this, false)) {
                val mBean: String? = UserARouterManager.getUserInfo()?.mBean
                // Blocks the cutout when the balance is empty, zero, or below the aiRg cost.
                // Example: balance 2 and cost 3 open the dialog. If the consume info or
                // ModuleUserServiceProvider.getUserInfo() is null, only the empty check applies.
                if (TextUtils.isEmpty(mBean)) {
                    showNotEnoughMBeanDialog()
                    return@clickWithTrigger
                }
                ModuleUserServiceProvider.getUserInfo()?.mBean?.let { mBean ->
                    val count = mBean.toInt()
                    MBeanManager.getMBeanConsumeInfo()?.aiRg?.itemValue?.let { itemValue ->
                        if (count == 0 || count < itemValue.toInt()) {
                            showNotEnoughMBeanDialog()
                            return@clickWithTrigger
                        }
                    }
                }
            } else {
                // A tourist gets the same empty, zero and below-cost checks, applied to the
                // tourist balance.
                if (TextUtils.isEmpty(ModuleUserServiceProvider.getTouristMBean())) {
                    showNotEnoughMBeanDialog()
                    return@clickWithTrigger
                }
                ModuleUserServiceProvider.getTouristMBean()?.let { mBean ->
                    val count = mBean.toInt()
                    MBeanManager.getMBeanConsumeInfo()?.aiRg?.itemValue?.let { itemValue ->
                        if (count == 0 || count < itemValue.toInt()) {
                            showNotEnoughMBeanDialog()
                            return@clickWithTrigger
                        }
                    }
                }
            }
            // Sends picDealPath, the background-filled copy saved in initView, rather than
            // picPath.
            showLoadDialog(getString(com.dorrilix.lib_base_res.R.string.ai_cutting_out), false, false)
            viewModel.cutoutPic(this, picDealPath, object : DownloadCallback {
                // Marks the result as cut out and switches the icon, so print and back now use the
                // downloaded file.
                override fun successToDownload(file: File) {
                    dismissLoadDialog()
                    isCutOut = true
                    cutoutPicUrlLocal = file.absolutePath
                    binding.ivSwitch.background = getDrawable(R.mipmap.module_ai_icon_transform)
                    GlideUtils.loadImage(cutoutPicUrlLocal, binding.ivPicture)
                }

                // Shows the error and resets the balance text from the provider's cached value for
                // a user or a tourist; top-up visibility is not recomputed.
                override fun failToDownload(errorMsg: String?) {
                    dismissLoadDialog()
                    ToastUtils.showBottomToast(errorMsg.orEmpty())
                    if (UserARouterManager.isLogin(this@AICutoutActivity, false)
                    ) {
                        binding.tvMBeanLeft.text = ModuleUserServiceProvider.getUserInfo()?.mBean
                    } else {
                        binding.tvMBeanLeft.text = ModuleUserServiceProvider.getTouristMBean()
                    }
                }

                // Progress updates are ignored; the loading dialog shows no percentage.
                override fun progress(progress: Int) {}
            })
        }

        // Opens the same page the top-up dialog's confirm button opens.
        binding.tvTopUp.clickWithTrigger {
            ARouterManager.goToPage("/mine/activity/m_beans")
        }
    }

    /**
     * Offers a recharge that navigates to the M-bean page; cancel only closes the dialog.
     */
    private fun showNotEnoughMBeanDialog() {
        MessageDialog.Builder(this)
            .setTitle(getString(com.dorrilix.lib_base_res.R.string.user_m_bean_not_enough))
            .setMessage(
                getString(com.dorrilix.lib_base_res.R.string.ai_recharge_m_bean_tip)
            )
            .setCancel(getString(com.dorrilix.lib_base_res.R.string.common_cancel))
            .setConfirm(getString(com.dorrilix.lib_base_res.R.string.user_recharge))
            .setMessageAlign(Gravity.LEFT)
            .setConfirmTextBold(true)
            .setConfirmTxtColor(com.dorrilix.framework.R.color.color_main_theme)
            .setCancelTextColor(com.dorrilix.framework.R.color.color_main_theme_highlight_text)
            .setonCancelListener { it?.dismiss() }
            .setonConfirmListener {
                it?.dismiss()
                ARouterManager.goToPage("/mine/activity/m_beans")
            }
            .create()
            .show()
    }

    ///////////////////////////////////////以下public

    fun setCutoutResult(aiCutoutBean: AICutoutBean) {
        // Writes the balance text directly, without going through setMBean, so the top-up link is
        // not updated.
        binding.tvMBeanLeft.text = aiCutoutBean.mBean
    }

    //处理返回逻辑
    override fun onBackPressed() {
        // Chooses the path by the same rule as the printer button. With a path, it sets the result
        // and finishes; super.onBackPressed() runs in both cases.
        val path = if (isCutOut.not()) picPath else cutoutPicUrlLocal
        if (path.isNotEmpty()) {
            val resultIntent = Intent()
            resultIntent.putExtra("KEY_RESULT_PATH", path)
            setResult(RESULT_OK, resultIntent)
            finish()
        }
        super.onBackPressed()
    }

    /**
     * Refetches the balance whenever the base class reports a change to personal info.
     */
    override fun personInfoModify() {
        super.personInfoModify()
        fetchData()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes any pending long-press or retry posts so they cannot touch the views after
        // destruction.
        handler.removeCallbacksAndMessages(null)
        NetworkStatusUtils.unregisterListener(this)
    }

    override fun onNetworkRecovered(isWiFi: Boolean, isCellular: Boolean) {
        // Only used for the log line below.
        val currentNetwork = when {
            isWiFi -> "WiFi"
            isCellular -> "移动数据"
            else -> "未知网络"
        }
        LogUtil.i("onNetworkRecovered 当前网路为:${currentNetwork}")
        // Polls only when a loss was recorded since the last result, then clears the flag so later
        // recoveries skip the poll.
        if (isNeedToFindLost) {
            viewModel.getTaskResult(this)
            isNeedToFindLost = false
        }
    }

    override fun onNetworkLost() {
        super.onNetworkLost()
        LogUtil.i("onNetworkLost 当前网路断开")
        // Recorded so that the next onNetworkRecovered asks for the task result.
        isNeedToFindLost = true
    }
}
