/*
 * Binds the upload tiles of a feedback form, where each FeedbackUploadEntity is either an empty
 * add slot or an attached picture or video. onBindViewHolder chooses the tile's look from whether
 * url is empty and from isVideo. It loads the thumbnail through GlideUtils and sends each tap to
 * the OnClickItemCallback. That callback must be set through setOnClickItemCallback before any
 * tile is tapped. The private helpers read one video frame and build PreviewEntity values from
 * urls.
 */
package com.dorrilix.module_mine.adapter

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.dorrilix.framework.utils.GlideUtils
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.lib_common.bean.PreviewEntity
import com.dorrilix.module_mine.R
import com.dorrilix.module_mine.databinding.ModuleMineItemFeedbackUploadVideoOrPicBinding
import com.dorrilix.module_mine.entity.FeedbackUploadEntity

class FeedbackUploadAdapter(private val feedbackActivity: FragmentActivity) :
    BaseQuickAdapter<FeedbackUploadEntity, DataBindingHolder<ModuleMineItemFeedbackUploadVideoOrPicBinding>>() {
    /**
     * Because this is lateinit, reading it before setOnClickItemCallback throws
     * UninitializedPropertyAccessException, so the host must set it before the first tap on any
     * tile.
     */
    private lateinit var onClickItemCallback: OnClickItemCallback

    override fun onBindViewHolder(
        holder: DataBindingHolder<ModuleMineItemFeedbackUploadVideoOrPicBinding>,
        position: Int,
        item: FeedbackUploadEntity?
    ) {
        // The binding gets the item first, even when it is null, and executePendingBindings
        // applies the layout expressions at once, before the view fields are set by hand below.
        holder.binding.item = item
        holder.binding.executePendingBindings()

        item ?: return

        // An empty url marks the add slot, where only the tip and its counter show; for example,
        // urlCount 2 and total 3 read "2/3". A filled slot hides the tip and shows the delete icon
        // plus either the video or the picture view.
        if (TextUtils.isEmpty(item.url)) {
            holder.binding.llTip.visibility = View.VISIBLE
            holder.binding.ivDelete.visibility = View.GONE
            holder.binding.tvUploadPic.text = "${item.urlCount}/${item.total}"
            holder.binding.ivVideoPreview.visibility = View.GONE
            holder.binding.ivVideoPreviewIcon.visibility = View.GONE
            holder.binding.ivPicture.visibility = View.GONE
        } else {
            holder.binding.llTip.visibility = View.GONE
            holder.binding.ivDelete.visibility = View.VISIBLE
            if (item.isVideo) {
                holder.binding.ivVideoPreview.visibility = View.VISIBLE
                holder.binding.ivVideoPreviewIcon.visibility = View.VISIBLE
                holder.binding.ivPicture.visibility = View.GONE
            } else {
                holder.binding.ivVideoPreview.visibility = View.GONE
                holder.binding.ivVideoPreviewIcon.visibility = View.GONE
                holder.binding.ivPicture.visibility = View.VISIBLE
            }
        }
        // The position is the one captured at this bind and is passed unchanged to onDeleteItem.
        // The listener is attached on every bind, even when the delete icon is hidden.
        holder.binding.ivDelete.clickWithTrigger {
            onClickItemCallback.onDeleteItem(item, position)
        }

        // For filled slots this checks urlCount again, so a non-empty url with urlCount 0 hides
        // the preview that was made visible above. The add-slot tap listener is attached only when
        // url is empty.
        if (item.isVideo) {
            holder.binding.ivAdd.background =
                context.getDrawable(R.mipmap.module_mine_icon_feedback_add_video)
            if (!TextUtils.isEmpty(item.url)) {
                holder.binding.ivVideoPreview.visibility =
                    if (item.urlCount > 0) View.VISIBLE else View.GONE
                holder.binding.ivVideoPreviewIcon.visibility =
                    if (item.urlCount > 0) View.VISIBLE else View.GONE
                setVideo(holder, item.url)
            } else {
                holder.binding.llTip.clickWithTrigger {
                    onClickItemCallback.onAddVideo(item)
                }
            }
        } else {
            holder.binding.ivAdd.background =
                context.getDrawable(R.mipmap.module_mine_icon_feedback_add_pic)
            if (!TextUtils.isEmpty(item.url)) {
                holder.binding.ivPicture.visibility =
                    if (item.urlCount > 0) View.VISIBLE else View.GONE
                // Loads the picture with 8dp converted to pixels, a default placeholder and an
                // error image, the same arguments setVideo uses for videos.
                GlideUtils.loadEffectImage(
                    feedbackActivity,
                    item.url,
                    holder.binding.ivPicture,
                    false,
                    ConvertUtils.dp2px(8f),
                    com.dorrilix.framework.R.mipmap.icon_pic_default,
                    com.dorrilix.framework.R.mipmap.icon_pic_error_default,
                    false,
                    false
                )
                holder.binding.ivPicture.clickWithTrigger {
                    // The picture's own url is passed as the second argument.
                    onClickItemCallback.onClickPic(item,item.url)
                }
            } else {
                holder.binding.llTip.clickWithTrigger {
                    onClickItemCallback.onAddPic(item)
                }
            }


        }
    }

    /**
     * Loads the video path into ivVideoPreview through the same GlideUtils call used for pictures,
     * and makes a tap on the preview report that path to onClickVideo.
     */
    private fun setVideo(
        holder: DataBindingHolder<ModuleMineItemFeedbackUploadVideoOrPicBinding>,
        path: String
    ) {
        GlideUtils.loadEffectImage(
            feedbackActivity,
            path,
            holder.binding.ivVideoPreview,
            false,
            ConvertUtils.dp2px( 8f),
            com.dorrilix.framework.R.mipmap.icon_pic_default,
            com.dorrilix.framework.R.mipmap.icon_pic_error_default,
            false,
            false
        )

        holder.binding.ivVideoPreview.clickWithTrigger {
            onClickItemCallback.onClickVideo(path)
        }
    }

    /**
     * Reads one frame with MediaMetadataRetriever: a timeUs above zero takes the sync frame
     * closest to that time, while zero or less takes the retriever's default frame. Any exception
     * is printed and yields null, and the finally block releases the retriever in every case.
     */
    private fun getVideoPreview(url: String, timeUs: Long = 0L): Bitmap? {
        var bitmap: Bitmap? = null
        val media = MediaMetadataRetriever()
        try {
            if (url.startsWith("http") || url.startsWith("https")) {
                // Paths starting with http go through the overload that takes a request header
                // map, here empty; anything else is opened as a local path.
                media.setDataSource(url, HashMap<String, String>())
            } else {
                media.setDataSource(url)
            }
            bitmap = if (timeUs > 0L) media.getFrameAtTime(
                timeUs,
                MediaMetadataRetriever.OPTION_CLOSEST_SYNC
            ) else media.frameAtTime
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            media.release()
        }
        return bitmap
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ModuleMineItemFeedbackUploadVideoOrPicBinding> {
        return DataBindingHolder(R.layout.module_mine_item_feedback_upload_video_or_pic, parent)
    }

    /**
     * Wraps one video url in a one-element path list, with 0 for both other PreviewEntity
     * arguments.
     */
    private fun getVideoUrls(videoUrl: String): PreviewEntity {
        val paths: MutableList<String> = arrayListOf()
        paths.add(videoUrl)

        return PreviewEntity(0, paths, 0)
    }

    /**
     * Collects, in list order, the urls of picture entries that have a url, skipping videos and
     * empty slots. currentPosition is the index in items of the entry whose url equals picUrl, or
     * 0 when none matches. For example, items [video, picA, picB] with picUrl picB give paths
     * [picA, picB] and position 2.
     */
    private fun gePicUrls(picUrl: String, items: List<FeedbackUploadEntity>): PreviewEntity {
        val paths: MutableList<String> = arrayListOf()
        var currentPosition = 0
        items.forEach { fileUp ->
            if (!fileUp.isVideo && !TextUtils.isEmpty(fileUp.url)) {
                paths.add(fileUp.url)
                //如果点击的照片路径 = item图片路径 则定位
                if (fileUp.url == picUrl) {
                    currentPosition = items.indexOf(fileUp)
                }
            }
        }

        return PreviewEntity(0, paths, currentPosition)
    }


    fun setOnClickItemCallback(onClickItemCallback: OnClickItemCallback) {
        this.onClickItemCallback = onClickItemCallback
    }

    /**
     * Every tap on a tile ends in one of these methods; the adapter never changes its own list in
     * response.
     */
    interface OnClickItemCallback {
        fun onAddVideo(feedbackUploadEntity: FeedbackUploadEntity)

        fun onAddPic(feedbackUploadEntity: FeedbackUploadEntity)

        fun onDeleteItem(feedbackUploadEntity: FeedbackUploadEntity, position: Int)

        fun onClickPic( feedbackUploadEntity: FeedbackUploadEntity,position: String)

        fun onClickVideo( url: String)
    }
}
