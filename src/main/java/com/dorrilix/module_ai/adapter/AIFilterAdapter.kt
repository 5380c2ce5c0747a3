/*
 * Shows a list of ModelStyle style cards, each with a rounded preview picture loaded through
 * GlideUtils and a name. A tap on a card passes the item and its bound position to the callback
 * set through setAIFilterCallback, which must be set first. A selected card gets a stroked frame
 * around its picture and the theme text colour. An unselected card has no frame and a grey label.
 * loadStyleImage holds a second way to load a picture: it reuses a copy saved in the AI creation
 * records folder, or downloads one there before loading it.
 */
package com.dorrilix.module_ai.adapter

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.dorrilix.framework.R
import com.dorrilix.framework.utils.FileUtils
import com.dorrilix.framework.utils.GlideUtils
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.module_ai.bean.ModelStyle
import com.dorrilix.module_ai.databinding.ModuleAiItemFilterBinding
import com.dorrilix.module_ai.ui.activity.AIFilterActivity
import java.io.File

/**
 * 风格适配器
 */
class AIFilterAdapter(val activity: AIFilterActivity) : BaseQuickAdapter<ModelStyle, DataBindingHolder<ModuleAiItemFilterBinding>>() {

    /**
     * This is lateinit, so a tap before setAIFilterCallback throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var aIFilterCallback: AIFilterCallback

    fun setAIFilterCallback(aIFilterCallback: AIFilterCallback) {
        this.aIFilterCallback = aIFilterCallback
    }

    interface AIFilterCallback {
        fun onClick(item: ModelStyle, position: Int)
    }

    /**
     * Binds the item to the layout at once, then loads the picture, wires the tap and applies the
     * selection styling.
     */
    override fun onBindViewHolder(holder: DataBindingHolder<ModuleAiItemFilterBinding>, position: Int, item: ModelStyle?) {
        holder.binding.item = item
        holder.binding.executePendingBindings()

        if (item == null) return

        // An empty img shows the default picture, so ivPicture does not keep the image the recycled
        // holder last showed. The 8dp corner is converted to pixels for the current screen.
        if (!TextUtils.isEmpty(item.img))
            GlideUtils.loadEffectImage(activity, item.img, holder.binding.ivPicture, radius = ConvertUtils.dp2px(8F), placeholder = R.mipmap.icon_pic_default, errorRes = R.mipmap.icon_pic_error_default)
        else
            holder.binding.ivPicture.setImageResource(R.mipmap.icon_pic_default)
        holder.binding.rlBg.clickWithTrigger {
            aIFilterCallback.onClick(item, position)
        }
        // Both branches set the frame and the colour, so a recycled card never keeps the previous
        // item's selection look.
        if (item.selected) {
            holder.binding.rlImg.background =
                context.getDrawable(com.dorrilix.module_ai.R.drawable.module_ai_shape_ff9401_round_corner_8_stroke_1_5)
            holder.binding.tvAIEffectName.setTextColor(context.getColor(R.color.color_main_theme))
        } else {
            holder.binding.rlImg.background = null
            holder.binding.tvAIEffectName.setTextColor(context.getColor(R.color.color_81888F))
        }
    }

    /**
     * The local file name is the last path segment of the URL: ".../x/y.png" becomes the folder
     * path followed by "y.png". The folder string is joined to the name with no separator added.
     * If the file exists, it is loaded straight away. Otherwise, the picture is downloaded first
     * and the same local path is loaded once the download callback runs; the drawable that
     * callback receives is not used.
     */
    private fun loadStyleImage(url: String, imageView: ImageView) {
        val imageName = File(url).name
        val filePath = FileUtils.getAICreationRecords()
        val targetFile = File(filePath + imageName)
        if (targetFile.exists()) {
            GlideUtils.loadEffectImage(activity, targetFile.absolutePath, imageView, radius = ConvertUtils.dp2px(8F), placeholder = R.mipmap.icon_pic_default, errorRes = R.mipmap.icon_pic_error_default)
        } else {
            // 先下载到本地，再从本地文件加载
            GlideUtils.loadImgOnline(url, FileUtils.getAICreationRecords()) { drawable ->
                GlideUtils.loadEffectImage(activity, targetFile.absolutePath, imageView, radius = ConvertUtils.dp2px(8F), placeholder = R.mipmap.icon_pic_default, errorRes = R.mipmap.icon_pic_error_default)
            }
        }
    }

    /**
     * A single layout serves every card; viewType is ignored.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DataBindingHolder<ModuleAiItemFilterBinding> {
        return DataBindingHolder(com.dorrilix.module_ai.R.layout.module_ai_item_filter, parent)
    }

}
