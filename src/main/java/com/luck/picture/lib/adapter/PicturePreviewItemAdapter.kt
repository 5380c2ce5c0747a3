/*
 * Binds each LocalMedia to a preview cell that holds an image and a delete button. Binding first
 * draws a rounded placeholder with Glide. When the config has an image engine, it then asks that
 * engine for the real picture, sized from the media's crop or original dimensions. A tap on delete
 * goes to the PreviewCallback with the bound position and item. setPreviewCallback and
 * setSelectConfig must both run before the first bind, because these lateinit fields are read
 * there.
 */
package com.luck.picture.lib.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.luck.picture.lib.R
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.BitmapUtils
import com.luck.picture.lib.utils.DensityUtil

class PicturePreviewItemAdapter() : BaseQuickAdapter<LocalMedia, QuickViewHolder>(){

    private lateinit var previewCallback: PreviewCallback

    /**
     * Its imageEngine decides whether the real image is loaded at all.
     */
    private lateinit var selectorConfig: SelectorConfig

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.ps_fragment_selector_item_preview, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: LocalMedia?) {
        item?.let {
            val ivDeletePreview = holder.getView<ImageView>(R.id.ivDeletePreview)
            val ivPreview = holder.getView<ImageView>(R.id.ivPreview)

            // CenterCrop runs before RoundedCorners, so the corners are cut from the 200x200
            // cropped square; without an engine this placeholder is all the cell shows.
            Glide.with(context).asBitmap()
                .load(R.drawable.ps_image_placeholder)
                .override(200, 200)
                .transform(CenterCrop(),
                    RoundedCorners(DensityUtil.dip2px(context,4F)) //4dp转为像素
                )
                .into(ivPreview)

            if (selectorConfig.imageEngine != null) {
                // Example: a cut image with a 300x200 crop yields [300, 200], which
                // getMaxImageSize then turns into the requested load size.
                val realSize = getRealSizeFromMedia(item)

                val size = BitmapUtils.getMaxImageSize(realSize[0], realSize[1])
                val width = size[0]
                val height = size[1]
                // When getMaxImageSize returns -1 for both sides, the engine is called without a
                // target size.
                if (width == -1 && height == -1) {
                    selectorConfig.imageEngine.loadImage(
                        context,
                        item.availablePath,
                        ivPreview
                    )
                } else {
                    selectorConfig.imageEngine.loadImage(
                        context,
                        ivPreview,
                        item.availablePath,
                        width,
                        height
                    )
                }
            }

            ivDeletePreview.setOnClickListener {
                previewCallback.deletePreviewItem(position, item)
            }
        }

    }
    /**
     * 获取运行时图片真实宽高
     *
     * @param media
     * @return int[]
     */
    protected fun getRealSizeFromMedia(media: LocalMedia): IntArray {
        val size = IntArray(2)
        // Crop dimensions are used only when the media is cut and both are positive; a cut item
        // with cropImageWidth 0 falls back to width and height.
        if (media.isCut && media.cropImageWidth > 0 && media.cropImageHeight > 0) {
            size[0] = media.cropImageWidth
            size[1] = media.cropImageHeight
        } else {
            size[0] = media.width
            size[1] = media.height
        }
        return size
    }

    fun setPreviewCallback(previewCallback: PreviewCallback) {
        this.previewCallback = previewCallback
    }

    fun setSelectConfig(selectorConfig: SelectorConfig) {
        this.selectorConfig = selectorConfig
    }

    interface PreviewCallback {
        fun deletePreviewItem(position: Int, localMedia: LocalMedia)
    }


}
