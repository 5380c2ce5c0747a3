/*
 * Collects feedback text, an email address and picture or video attachments, then hands them to
 * FeedbackVM for upload and submission. The activity only wires views to the view model.
 * FeedbackVM holds the attachment list and pushes it through uploadLiveData into the grid adapter,
 * and the adapter's callbacks send add, delete and preview actions back to the view model.
 * Listeners on both fields keep the character counter and the submit button style current. The
 * submit click checks both fields and connectivity before showing a loading dialog that the
 * request callback dismisses.
 */
package com.dorrilix.module_mine.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrilix.lib_common.constant.Module_Mine_Activity_Feedback_Back
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.evvetor.lib_device.PrinterManager
import com.dorrilix.framework.databinding.BaseBindingMvvmActivity
import com.dorrilix.framework.log.LogUtil
import com.dorrilix.framework.utils.AppGlobels
import com.dorrilix.framework.utils.NetworkStatusUtils
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.lib_common.provider.ModuleEditorServiceProvider
import com.dorrilix.module_mine.adapter.FeedbackUploadAdapter
import com.dorrilix.module_mine.databinding.ModuleMineActivityFeedbackBinding
import com.dorrilix.module_mine.entity.FeedbackUploadEntity
import com.dorrilix.module_mine.net.repository.MineRepository
import com.dorrilix.module_mine.viewmodel.FeedbackVM

@Route(path = Module_Mine_Activity_Feedback_Back)
class FeedbackActivity : BaseBindingMvvmActivity<ModuleMineActivityFeedbackBinding>() {

    /**
     * Obtained through viewModels(), so it is scoped to this activity and its LiveData outlives
     * recreation on configuration change.
     */
    private val mViewModel : FeedbackVM by viewModels()

    /**
     * Lazy, so the adapter is built the first time initList touches it, with this activity passed
     * in.
     */
    private val feedbackUploadAdapter by lazy { FeedbackUploadAdapter(this) }

    override fun initView() {
        // Transparent status and navigation bars in light style let the layout draw behind the
        // system bars.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)
        )
        binding.ctbTitle.setCenterTitle(getString(com.dorrilix.lib_base_res.R.string.user_feedback))

        //获取打印机名称
        PrinterManager.getInstance()
        // The model name of the current printer device is what the machine-name row displays.
        val devicePrinterSDKModelName = PrinterManager.getInstance().printerDevice.printerModel.name

        binding.tvDeviceInfoT.text = getString(com.dorrilix.lib_base_res.R.string.user_machine_name) + ":"
        binding.tvDeviceInfo.text = devicePrinterSDKModelName
        binding.etEmail.hint = getString(com.dorrilix.lib_base_res.R.string.user_please_input_your_email)
        //反馈内容字数
        binding.tvFeedbackContentCount.text = binding.etFeedbackContent.length().toString() + "/200"
        AppGlobels.disableSpaceAndEnter(binding.etFeedbackContent)
        AppGlobels.disableSpaceAndEnter(binding.etEmail)
    }

    /**
     * Sets up the attachment grid first, then the input listeners, then the loading-dialog
     * observer.
     */
    override fun initData() {
        initList()
        initListener()
        initObserve()
    }

    private fun initObserve() {
        // Mirrors the view model's loading flag onto the shared loading dialog: true shows it,
        // false dismisses it.
        mViewModel.showLoadingLiveData.observe(this){
            if (it) showLoadDialog() else dismissLoadDialog()
        }
    }

    private fun initList() {
        //获取数据
        mViewModel.getData()

        // Four attachment tiles per row; each list emitted by uploadLiveData replaces the adapter
        // contents through submitList.
        binding.rvUploadVideoOrPic.layoutManager = GridLayoutManager(this, 4)
        binding.rvUploadVideoOrPic.adapter = feedbackUploadAdapter
        mViewModel.uploadLiveData.observe(this) {
            feedbackUploadAdapter.submitList(it)
        }

        feedbackUploadAdapter.setOnClickItemCallback(object : FeedbackUploadAdapter.OnClickItemCallback{
            override fun onAddPic(feedbackUploadEntity: FeedbackUploadEntity) {
                // Remaining picture slots out of three. If getPics() holds one item, the selector
                // opens with a limit of 2. onAddVideo passes a fixed limit of 1.
                val maxSelectNum =
                    3 - mViewModel.getPics().size //还可以上传几张图片
                ModuleEditorServiceProvider.openPictureOrVideoSelector(
                    this@FeedbackActivity, maxSelectNum, true
                ) {
                    // An empty selection starts no upload. The false flag here and true in
                    // onAddVideo tell uploadUrlOrVideo which kind of media was picked.
                    if (it.isNotEmpty()) {
                        mViewModel.uploadUrlOrVideo(this@FeedbackActivity, it, false)
                    }
                }
            }

            override fun onAddVideo(feedbackUploadEntity: FeedbackUploadEntity) {
                ModuleEditorServiceProvider.openPictureOrVideoSelector(
                    this@FeedbackActivity, 1, false
                ) {
                    if (it.isNotEmpty()) {
                        mViewModel.uploadUrlOrVideo(this@FeedbackActivity, it, true)
                    }
                }
            }

            // Deletion, like adding, happens in the view model, and the grid refreshes when it
            // emits a new list on uploadLiveData.
            override fun onDeleteItem(feedbackUploadEntity: FeedbackUploadEntity,position:Int) {
                mViewModel.deleteItem(feedbackUploadEntity,position)
            }

            override fun onClickPic(feedbackUploadEntity: FeedbackUploadEntity, url: String) {
                mViewModel.showPic(this@FeedbackActivity, url)
            }

            override fun onClickVideo(url: String) {
                mViewModel.showVideo(this@FeedbackActivity, url)
            }
        })
    }

    private fun initListener() {
        //点击顶部布局返回
        binding.ctbTitle.setLeftImageClickListener {
            finish()
        }
        binding.etFeedbackContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val str = s.toString()
                // Recomputed on every edit from the field length; for example, 57 characters show
                // as 57/200.
                binding.tvFeedbackContentCount.text =
                    binding.etFeedbackContent.length().toString() + "/200"
                //设置提交按钮
                if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(binding.etEmail.text.toString())) {
                    // The ready style appears only while both content and email are non-empty. The
                    // email watcher below applies the same rule, so an edit to either field
                    // refreshes the button. The click handler checks the fields again on its own.
                    binding.btnSubmit.setBackgroundResource(com.dorrilix.framework.R.drawable.shape_main_theme_round_corner_8)
                } else {
                    binding.btnSubmit.setBackgroundResource(com.dorrilix.framework.R.drawable.shape_ffc7a8_round_corner_8)
                }
            }
        })
        binding.etFeedbackContent.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // Gaining focus on the content field returns the scroll view to the top.
                binding.scrollView.smoothScrollTo(0, 0)
            }
        }
        binding.etEmail.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // After 300 ms, the view scrolls to 100 px below the email field's bottom edge.
                // Losing focus scrolls back to the top.
                binding.etEmail.postDelayed({
                    binding.scrollView.smoothScrollTo(0, binding.etEmail.bottom + 100)
                }, 300L)
            } else {
                binding.scrollView.smoothScrollTo(0, 0)
            }
        }
        // A height of 0 is treated as the keyboard closing. Clearing the email focus also triggers
        // the email focus listener's else branch, which scrolls to the top as well.
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            if (height == 0) {
                //清除邮箱焦点
                binding.etEmail.clearFocus()
                binding.scrollView.smoothScrollTo(0, 0)
            }
        }
        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                //设置提交按钮
                if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(binding.etFeedbackContent.text.toString())) {
                    binding.btnSubmit.setBackgroundResource(com.dorrilix.framework.R.drawable.shape_main_theme_round_corner_8)
                } else {
                    binding.btnSubmit.setBackgroundResource(com.dorrilix.framework.R.drawable.shape_ffc7a8_round_corner_8)
                }
            }
        })
        // Empty content or an empty email returns silently. With no network, a toast appears and
        // nothing is sent.
        binding.btnSubmit.clickWithTrigger {
            if (TextUtils.isEmpty(binding.etFeedbackContent.text.toString())) return@clickWithTrigger
            if (TextUtils.isEmpty(binding.etEmail.text.toString())) return@clickWithTrigger
            if (!NetworkStatusUtils.isNetworkAvailable()) {
                ToastUtils.showCenterImgToast(
                    getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error)
                )
                return@clickWithTrigger
            }
            // The dialog shown here is dismissed in both callbacks below, on success and on
            // failure.
            showLoadDialog(isBackPressed = false)
            mViewModel.submitFeedback(
                this,
                binding.etFeedbackContent.text.toString(),
                binding.etEmail.text.toString(),
                object : MineRepository.ReqCallback {
                    override fun onSuccess() {
                        // On success, a bottom toast confirms the commit and the page closes.
                        dismissLoadDialog()
                        ToastUtils.showBottomToast(getString(com.dorrilix.lib_base_res.R.string.common_have_commit))
                        finish()
                    }

                    override fun onFail(message: String?) {
                        // On failure, the page stays open so the user can retry.
                        dismissLoadDialog()
                        // The generic failure toast appears only when message is non-null, and the
                        // message text itself is never displayed.
                        message?.let {
                            ToastUtils.showCenterToast(
                                getString(com.dorrilix.lib_base_res.R.string.common_commit_fail)
                            )
                        }
                    }
                })

        }
    }

    override fun getLayoutId(): Int {
        return com.dorrilix.module_mine.R.layout.module_mine_activity_feedback
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after base-class teardown and only logs.
        LogUtil.e("反馈的页面onDestroy")
    }
}
