/*
 * Lets the user edit their personal signature, prefilled from the cached user info, with a live "n
 * / 50" character counter. Publishing cleans the text, shows a loading dialog and sends an update
 * through PersonalInfoVM with a callback. On success a flow-bus event is posted and the screen
 * closes; on failure the dialog is hidden and a toast shown. A separate observer on PersonalSignVM
 * also closes the screen whenever its LiveData emits.
 */
package com.dorrilix.module_mine.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrilix.lib_common.constant.Module_Mine_Activity_Personalized_Sign
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.dorrilix.framework.databinding.BaseBindingMvvmActivity
import com.dorrilix.framework.flowbus.EventMessage
import com.dorrilix.framework.flowbus.postValue
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.lib_base_res.R
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.module_mine.databinding.ModuleMineActivityPersonalSignBinding
import com.dorrilix.module_mine.net.repository.MineRepository
import com.dorrilix.module_mine.net.request.UpdatePersonalInfoReq
import com.dorrilix.module_mine.viewmodel.PersonalInfoVM
import com.dorrilix.module_mine.viewmodel.PersonalSignVM
import com.dorrilix.framework.constant.MODULE_MAIN_PERSONAL_SIGN_MODIFY

/**
 * 个性签名页面
 */
@Route(path = Module_Mine_Activity_Personalized_Sign)
class PersonalizedSignActivity: BaseBindingMvvmActivity<ModuleMineActivityPersonalSignBinding>(){
    private val mViewModelPersonalInfoVM: PersonalInfoVM by viewModels()
    private val mViewModelPersonalSignVM: PersonalSignVM by viewModels()
    override fun initView() {
        enableEdgeToEdge(SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT))
        binding.ctbTitle.setCenterTitle(getString(R.string.user_personal_sign))
        // Null when there is no cached user info; then the hint falls back to the prompt string
        // and the field starts empty.
        var personalSign = UserARouterManager.getUserInfo()?.personalSign
        binding.etContent.hint = if(TextUtils.isEmpty(personalSign)) getString(R.string.user_input_your_personal_sign) else personalSign
        binding.etContent.setText(personalSign)
        // Counts the stored signature's characters so the initial label matches what
        // afterTextChanged later shows, e.g. "hello" gives "5 / 50".
        binding.tvPersonalSignCount.text = if(TextUtils.isEmpty(personalSign)) "0 / 50" else "${personalSign?.length} / 50"
        binding.btnPublish.setBackgroundResource(com.dorrilix.framework.R.drawable.shape_main_theme_round_corner_8)
    }

    override fun getLayoutId(): Int {
        return com.dorrilix.module_mine.R.layout.module_mine_activity_personal_sign
    }

    override fun initData() {
        initListener()
        initObserve()
    }

    private fun initObserve(){
        // Any emission, whatever its value, dismisses the loading dialog and finishes the
        // activity.
        mViewModelPersonalSignVM.mineInfoLiveData.observe(this){
            dismissLoadDialog()
            finish()
        }
    }

    private fun initListener(){
        binding.ctbTitle.setLeftImageClickListener {
            finish()
        }

        binding.etContent.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                TextUtils.isEmpty(s.toString())
                // Recomputed after every edit from the full current text, so pasting or deleting
                // keeps the count in step.
                binding.tvPersonalSignCount.text = "${s.toString().length} / 50"
            }

        })

        binding.btnPublish.setOnClickListener {
            // Line breaks are removed rather than replaced, then outer whitespace is trimmed, e.g.
            // "  hi\nthere " becomes "hithere".
            val personalSignature = binding.etContent.text.toString().replace(Regex("[\r\n]"), "")
            showLoadDialog()
            mViewModelPersonalInfoVM.updatePersonalInfo(
                this,
                UpdatePersonalInfoReq(personalSign = personalSignature.trimStart().trimEnd()),
                object : MineRepository.ReqCallback{
                    override fun onSuccess() {
                        // Posted before finishing, so listeners registered for this key are
                        // notified while the activity is still alive.
                        EventMessage(MODULE_MAIN_PERSONAL_SIGN_MODIFY,
                            "signature"
                        ).postValue()
                        dismissLoadDialog()
                        finish()
                    }

                    // The screen stays open with the typed text intact, so the user can retry.
                    override fun onFail(msg: String?) {
                        dismissLoadDialog()
                        ToastUtils.showCenterToast(getString(R.string.common_post_fail))
                    }

                }
            )
        }

    }
}
