/*
 * Binds ModelStyle entries to data-bound item views. Each row shows the style's image with 8dp
 * rounded corners through GlideUtils, using the passed activity as the loading context. The
 * selected entry gets a stroked background and theme-colored text. Taps go to the callback
 * registered with setAIEffectCallback, together with the row's position.
 */
package com.dorrilix.module_ai.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.dorrilix.framework.R
import com.dorrilix.framework.log.LogUtil
import com.dorrilix.framework.utils.FileUtils
import com.dorrilix.framework.utils.GlideUtils
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.module_ai.bean.ModelStyle
import com.dorrilix.module_ai.databinding.ModuleAiItemEffectBinding
import com.dorrilix.module_ai.ui.activity.AICreationActivity
import java.io.File

class AIEffectAdapter(aiCreationActivity: AICreationActivity) :
    BaseQuickAdapter<ModelStyle, DataBindingHolder<ModuleAiItemEffectBinding>>() {
    /**
     * setAIEffectCallback must be called before any row is tapped; otherwise reading this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var aIEffectCallback: AIEffectCallback
    /**
     * Holds image URLs that are currently being fetched, so the same URL is not requested twice at
     * once.
     */
    private val loadingImages = mutableListOf<String>()
    private val activity = aiCreationActivity

    override fun onBindViewHolder(
        holder: DataBindingHolder<ModuleAiItemEffectBinding>,
        position: Int,
        item: ModelStyle?
    ) {
        holder.binding.item = item
        // Applies the new item to the bound views right away rather than on the next frame, so a
        // recycled row does not briefly show the previous item.
        holder.binding.executePendingBindings()

        // When item is null, the recycled view keeps the listener, image and highlight from the
        // item it last showed.
        item?.let {
            holder.binding.rlBg.clickWithTrigger {
                // position is the value captured when the row was bound.
                aIEffectCallback.onClick(item, position)
            }

            GlideUtils.loadEffectImage(
                activity, it.img, holder.binding.ivEffect, radius = ConvertUtils.dp2px(8f),
                placeholder = R.mipmap.icon_pic_default,
                errorRes = R.mipmap.icon_pic_error_default
            )
            // Both branches set the background and the text color because views are recycled;
            // otherwise a row that once showed a selected item would keep its highlight.
            if (item.selected) {
                holder.binding.rlImg.background = context.getDrawable(com.dorrilix.module_ai.R.drawable.module_ai_shape_ff9401_round_corner_8_stroke_1_5)
                holder.binding.tvAIEffectName.setTextColor(context.getColor(R.color.color_main_theme))
            } else {
                holder.binding.rlImg.background = null
                holder.binding.tvAIEffectName.setTextColor(context.getColor(R.color.color_81888F))
            }
        }
    }

    fun getLoadingImages(): List<String> {
        // Returns the backing mutable list itself, so callers see later additions and removals.
        return loadingImages
    }


    // 本地已缓存则直接加载，否则下载并保存到本地后再加载
    private fun loadStyleImage(url: String,imageView: ImageView){

        val file = File(FileUtils.getAICreationRecords() + File(url).name)

        if (file.exists()) {
            loadingImages.remove(url)
            GlideUtils.loadEffectImage(
                activity, file.absolutePath, imageView, radius = ConvertUtils.dp2px(8f),
                placeholder = R.mipmap.icon_pic_default,
                errorRes = R.mipmap.icon_pic_error_default
            )
        } else {
            if (!loadingImages.contains(url)) {
                loadingImages.add(url)

                Glide.with(context)
                    .load(url)
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(
                            resources: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            LogUtil.d(
                                "MyGlideEngine 文件已存在 onResourceReady: " + url
                            )

                            val filePath = FileUtils.saveDrawableToLocal(
                                resources,
                                url,
                                FileUtils.getAICreationRecords()
                            )

                            filePath?.let {
                                GlideUtils.loadEffectImage(
                                    activity, it, imageView, radius = ConvertUtils.dp2px(8f),
                                    placeholder = R.mipmap.icon_pic_default,
                                    errorRes = R.mipmap.icon_pic_error_default
                                )
                            }
                            loadingImages.remove(url)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            LogUtil.d("onLoadFailed: " + url)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            }

        }
    }


    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ModuleAiItemEffectBinding> {
        // Every row inflates the same item layout, whatever the view type.
        return DataBindingHolder(com.dorrilix.module_ai.R.layout.module_ai_item_effect, parent)
    }

    fun setAIEffectCallback(aIEffectCallback: AIEffectCallback) {
        this.aIEffectCallback = aIEffectCallback
    }

    /**
     * Implemented by the owner of the adapter to react when a style row is tapped.
     */
    interface AIEffectCallback {
        fun onClick(item: ModelStyle, position: Int)
    }
}
