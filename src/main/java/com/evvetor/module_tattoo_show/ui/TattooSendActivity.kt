/*
 * Screen for composing and posting a tattoo show. The post text is two-way bound to the view
 * model's sendContentLiveData, and the images come from MultiMediaUploadAdapter, shown in a
 * four-column grid. Tapping send passes this activity and the adapter's picLiveData to
 * sendTattooShow inside lifecycleScope. The view model's loading flag shows and hides the progress
 * dialog, and a successful send returns RESULT_OK to the launcher that opened this screen.
 */
package com.evvetor.module_tattoo_show.ui

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.evvetor.module_tattoo_show.R
import com.evvetor.module_tattoo_show.adapter.MultiMediaUploadAdapter
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutActivityTattooSendBinding
import com.evvetor.module_tattoo_show.model.TattooSendViewModel
import com.dorrilix.framework.databinding.BaseBindingMvvmActivity
import com.dorrilix.framework.ext.showToast
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.framework.utils.ToastUtils
import kotlinx.coroutines.launch

class TattooSendActivity :
    BaseBindingMvvmActivity<ModuleTattooShowLayoutActivityTattooSendBinding>() {
    private val mViewModel by viewModels<TattooSendViewModel>()
    private val multiMediaUploadAdapter by lazy { MultiMediaUploadAdapter() }

    override fun initView() {

        mViewModel.isLoading().observe(this) {
            if (it) {
                showLoadDialog()
            } else {
                dismissLoadDialog()
            }
        }
        binding.ivFinish.clickWithTrigger {
            finish()
        }
        binding.contentLiveData = mViewModel.sendContentLiveData
        binding.lifecycleOwner = this

        // Truncate input that exceeds the length limit and notify the user
        mViewModel.sendContentLiveData.observe(this) {
            // Posting the truncated value fires this observer again. The new length equals the
            // limit and fails the check, so the value settles: 205 typed characters become the
            // first 200, with one toast.
            if (it.length > inputTextLimitLength) {
                mViewModel.sendContentLiveData.postValue(it.substring(0, inputTextLimitLength))
                runOnUiThread {
                    val string = getString(com.dorrilix.lib_base_res.R.string.module_tattoo_show_content_too_long)
                    ToastUtils.showCenterImgToast(string)
                }
            }
        }
        binding.btnSend.clickWithTrigger {
            lifecycleScope.launch {
                // Only a true result is handled here; on false nothing happens and the screen
                // stays open. The toast, the result and finish are wrapped in runOnUiThread so
                // they run on the main thread.
                mViewModel.sendTattooShow(context = this@TattooSendActivity,multiMediaUploadAdapter.picLiveData, call = { result, desc ->
                    if (result) {
                        runOnUiThread {
                            showToast(desc.toString())
                            // RESULT_OK is what the caller's ActivityResultLauncher receives after
                            // a successful post.
                            setResult(RESULT_OK)
                            finish()
                        }
                    }
                })
            }
        }


    }

    override fun initData() {
        // Four items per row; binding picLiveData lets the layout react to the images the adapter
        // holds.
        binding.rvMultimediaUpload.layoutManager = GridLayoutManager(this, 4)
        binding.rvMultimediaUpload.adapter = multiMediaUploadAdapter
        multiMediaUploadAdapter.setNewInstance2()

        binding.picLiveData = multiMediaUploadAdapter.picLiveData
        binding.lifecycleOwner = this
    }

    override fun getLayoutId(): Int {
        return R.layout.module_tattoo_show_layout_activity_tattoo_send
    }

    companion object {
        /**
         * Maximum character count for the post text, enforced by the content observer in initView.
         */
        const val inputTextLimitLength = 200
        /**
         * Starts this screen through the caller's launcher so the caller gets the result set after
         * a successful send.
         */
        fun launch(context: Context, launcher: ActivityResultLauncher<Intent>) {
            val intent = Intent(context, TattooSendActivity::class.java)
            launcher.launch(intent)
        }
    }
}
