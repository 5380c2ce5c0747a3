/*
 * Shows a read-only detail screen for one feedback message that was already submitted. The route
 * passes the message as JSON in a bundle. initView parses it into messageItem, and initData uses
 * its oid to ask FeedbackVM for the details, then sets up the media grid, the back button and the
 * observers. When the details arrive, the observer fills in the device, contact, content, official
 * reply and media list. Loading and error LiveData drive the loading dialog and a toast. Tapping a
 * picture opens a viewer over all pictures, and tapping a video plays it only if a local cover
 * image exists.
 */
package com.dorrilix.module_mine.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrilix.lib_common.constant.Module_Mine_Activity_Feedback_Back_Info
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.dorrilix.framework.databinding.BaseBindingMvvmActivity
import com.dorrilix.framework.utils.FileUtils
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.module_mine.R
import com.dorrilix.module_mine.adapter.FeedbackUploadInfoAdapter
import com.dorrilix.module_mine.databinding.ModuleMineActivityFeedbackInfoBinding
import com.dorrilix.module_mine.net.resp.Media
import com.dorrilix.module_mine.net.resp.MessageListItem
import com.dorrilix.module_mine.viewmodel.FeedbackVM
import java.io.File

@Route(path = Module_Mine_Activity_Feedback_Back_Info)
class FeedbackInfoActivity :
    BaseBindingMvvmActivity<ModuleMineActivityFeedbackInfoBinding>() {

    /**
     * Stays null when the page bundle is missing, and then no details request is sent and the
     * fields stay empty.
     */
    private var messageItem: MessageListItem? = null
    val mViewModel: FeedbackVM by viewModels()

    //上传图片和视频列表
    private val feedbackUploadAdapter: FeedbackUploadInfoAdapter by lazy {
        FeedbackUploadInfoAdapter(this)
    }

    override fun getLayoutId() = R.layout.module_mine_activity_feedback_info

    override fun initView() {
        enableEdgeToEdge(SystemBarStyle.light(0, 0))
        //设置标题
        binding.ctbTitle.setCenterTitle(getString(com.dorrilix.lib_base_res.R.string.user_feedback))

        // The message is read from the "KEY_MESSAGE_DETAIL_SYSTEM" string in the page bundle and
        // turned back into a MessageListItem with Gson.
        ARouterManager.getPageDataBundle(intent)?.let {
            messageItem = GsonUtils.fromJson(
                it.getString("KEY_MESSAGE_DETAIL_SYSTEM"),
                MessageListItem::class.java
            )
        }
    }

    override fun initData() {
        messageItem?.let {
            mViewModel.getFeedbackInfo(this, it.oid)
        }
        initList()
        initListener()
        initObserve()
    }

    private fun initObserve() {
        mViewModel.showLoadingLiveData.observe(this) {
            if (it) {
                showLoadDialog(isBackPressed = false)
            } else {
                dismissLoadDialog()
            }
        }

        mViewModel.getFeedbackInfoLiveData().observe(this) {
            it?.let {
                binding.tvDeviceInfoT.text = "${getString(com.dorrilix.lib_base_res.R.string.user_machine_name)}:"
                binding.tvDeviceInfo.text = it.modelName

                binding.tvEmail.text = it.contact

                binding.etFeedbackContent.setText(it.content)
                // The counter shows the stored content length against a 200 limit, so 57
                // characters display as "57/200".
                binding.tvFeedbackContentCount.text = "${it.content.length}/200"

                binding.tvReplyContent.text = it.officialContent

                //图片And视频
                showPicOrVideoList(it.media.isNotEmpty())
                // The list is submitted even when it is empty and hidden, so the adapter items
                // always match the latest server data that the picture click handler reads.
                feedbackUploadAdapter.submitList(it.media)
            }
        }

        mViewModel.errorReqLiveData.observe(this) {
            // The dialog is dismissed first, so a failed request does not leave the loading dialog
            // on screen.
            dismissLoadDialog()
            ToastUtils.showCenterImgToast(it)
        }
    }

    private fun initListener() {
        binding.ctbTitle.setLeftImageClickListener {
            finish()
        }
    }


    /**
     * 上传的图片和视频列表
     */
    private fun initList() {
        // Uploaded media are laid out in a grid four columns wide.
        binding.rvUploadVideoOrPic.layoutManager = GridLayoutManager(this, 4)
        binding.rvUploadVideoOrPic.adapter =
            feedbackUploadAdapter.apply {
                setOnClickItemCallback(object : FeedbackUploadInfoAdapter.OnClickItemCallback {
                    override fun onClickPic(media: Media, position: String) {
                        // Items of type 0 count as pictures. The viewer gets the tapped URL plus
                        // the URLs of every picture in adapter order, and videos are left out.
                        val picList = feedbackUploadAdapter.items
                            .filter { it.type == 0 }
                            .map { it.url }
                        mViewModel.showInfoPic(this@FeedbackInfoActivity, media.url, picList)
                    }

                    override fun onClickVideo(url: String) {
                        // The local file name is the last path segment of the URL. It is joined to
                        // the feedback directory by plain string concatenation, so the directory
                        // string must supply its own trailing separator.
                        val videoFile = File(FileUtils.getFeedbackDir() + File(url).name)
                        // The cover path is the local video path with its extension swapped, e.g.
                        // "clip.mp4" becomes "clip.png". A name with no '.' keeps the whole name
                        // and just gets ".png" added.
                        val picFile = File(videoFile.parent, videoFile.nameWithoutExtension + ".png")
                        val activity = this@FeedbackInfoActivity
                        //本地已有视频封面时才播放，否则显示加载框
                        if (picFile.exists()) {
                            mViewModel.showVideo(activity, url)
                        } else {
                            // The dialog is dismissed before it is shown again, so repeated taps
                            // do not stack loading dialogs.
                            activity.dismissLoadDialog()
                            activity.showLoadDialog(isTouchOutSide = true, isBackPressed = false)
                        }
                    }
                })
            }
    }

    /**
     * Shows or hides the media title and grid together, so one never appears without the other.
     */
    fun showPicOrVideoList(isShow: Boolean) {
        binding.tvUploadVideoOrPic.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.rvUploadVideoOrPic.visibility = if (isShow) View.VISIBLE else View.GONE
    }

}
