/*
 * Binds the read-only media list of a feedback record, where Media.type 0 is a picture and 1 is a
 * video. Pictures are shown from a copy in FileUtils.getFeedbackDir() named after the url's file
 * name. When that copy is missing, it is first downloaded through GlideUtils.loadImgOnline. Videos
 * show only a .png thumbnail that is already in that directory. Taps go to the
 * OnClickItemCallback, which must be set through setOnClickItemCallback before the first tap.
 */
package com.dorrilix.module_mine.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.dorrilix.framework.R
import com.dorrilix.framework.utils.FileUtils
import com.dorrilix.framework.utils.GlideUtils
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.module_mine.activity.FeedbackInfoActivity
import com.dorrilix.module_mine.databinding.ModuleMineItemFeedbackInfoUploadVideoOrPicBinding
import com.dorrilix.module_mine.net.resp.Media

import java.io.File

class FeedbackUploadInfoAdapter(private val feedbackInfoActivity: FeedbackInfoActivity) :
    BaseQuickAdapter<Media, DataBindingHolder<ModuleMineItemFeedbackInfoUploadVideoOrPicBinding>>() {
    private lateinit var onClickItemCallback: OnClickItemCallback

    override fun onBindViewHolder(
        holder: DataBindingHolder<ModuleMineItemFeedbackInfoUploadVideoOrPicBinding>,
        position: Int,
        item: Media?
    ) {

        holder.binding.item = item
        holder.binding.executePendingBindings()

        item ?: return

        // The play icon shows only for type 1; any other type besides 0 gets no image and no tap
        // listener below.
        holder.binding.ivVideoPreviewIcon.visibility =
            if (item.type == 1) View.VISIBLE else View.GONE
        if (item.type == 0) {
            holder.binding.ivPicture.scaleType = ImageView.ScaleType.CENTER_CROP
            // The cache path is the directory string joined directly to the url's last segment;
            // for example, .../img/a.jpg gives getFeedbackDir() + "a.jpg". The directory string
            // must therefore end with a separator.
            var outDir = FileUtils.getFeedbackDir() + File(item.url).name
            val cacheFile = File(outDir)
            if (cacheFile.exists()) {
                GlideUtils.loadEffectImage(
                    feedbackInfoActivity,
                    cacheFile.absolutePath,
                    holder.binding.ivPicture,
                    false,
                    ConvertUtils.dp2px( 8f),
                    R.mipmap.icon_pic_default,
                    R.mipmap.icon_pic_error_default,
                    false,
                    false
                )
            } else {
                GlideUtils.loadImgOnline(item.url,FileUtils.getFeedbackDir()) { resource ->
                    if(resource!=null && holder.binding.item?.url == item.url){
                        // The image is loaded by rebuilding the same cache path, not from resource
                        // itself.
                        val outDir = FileUtils.getFeedbackDir() + File(item.url).name
                        GlideUtils.loadEffectImage(
                            feedbackInfoActivity,
                            outDir,
                            holder.binding.ivPicture,
                            false,
                            ConvertUtils.dp2px( 8f),
                            R.mipmap.icon_pic_default,
                            R.mipmap.icon_pic_error_default,
                            false,
                            false
                        )
                    }
                }
            }
            holder.binding.ivPicture.clickWithTrigger {
                onClickItemCallback.onClickPic(item, item.url)
            }
        } else if (item.type == 1) {
            setVideo(holder, item)
        }
    }

    private fun setVideo(
        holder: DataBindingHolder<ModuleMineItemFeedbackInfoUploadVideoOrPicBinding>,
        item: Media
    ) {
        holder.binding.ivPicture.scaleType = ImageView.ScaleType.CENTER_CROP
        var outDir = FileUtils.getFeedbackDir() + File(item.url).name
        // The thumbnail name drops the last extension and adds .png: clip.mp4 gives clip.png, and
        // a name without a dot, such as clip, also gives clip.png. When that file is missing,
        // nothing is loaded here.
        val baseName = FileUtils.getFeedbackDir() +
            File(item.url).name.let { it.substringBeforeLast('.', it) } + ".png"
        val cacheFile = File(baseName)
        if (cacheFile.exists()) {
            GlideUtils.loadEffectImage(
                feedbackInfoActivity,
                cacheFile.absolutePath,
                holder.binding.ivPicture,
                false,
                ConvertUtils.dp2px( 8f),
                R.mipmap.icon_pic_default,
                R.mipmap.icon_pic_error_default,
                false,
                false
            )

        }

        // The tap passes the path in the feedback directory with the original file name, not
        // item.url, and does not check that the file exists.
        holder.binding.ivPicture.clickWithTrigger {
            onClickItemCallback.onClickVideo(outDir)
        }
    }


    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ModuleMineItemFeedbackInfoUploadVideoOrPicBinding> {
        return DataBindingHolder(
            com.dorrilix.module_mine.R.layout.module_mine_item_feedback_info_upload_video_or_pic,
            parent
        )
    }


    fun setOnClickItemCallback(onClickItemCallback: OnClickItemCallback) {
        this.onClickItemCallback = onClickItemCallback
    }

    /**
     * Pictures report the Media and its url, while videos report only the local path built in
     * setVideo.
     */
    interface OnClickItemCallback {

        fun onClickPic(
            media: Media,
            position: String
        )

        fun onClickVideo(url: String)
    }
}
