/*
 * Shows PromptWordBean entries as rounded chips and forwards taps to a listener. A selected chip
 * gets a shape and text colour in the main theme tone; any other chip gets a transparent shape and
 * a grey text. A tap passes the item and its bound position to the callback set through
 * setPromptWordCallback, which must be set before the first tap.
 */
package com.dorrilix.module_ai.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.module_ai.R
import com.dorrilix.module_ai.databinding.ModuleAiItemPromptWordBinding
import com.dorrilix.module_ai.ui.activity.AICreationActivity

/**
 * 热门提示词联想词适配器
 */
class PromptWordAdapter(aiCreationActivity: AICreationActivity) : BaseQuickAdapter<PromptWordBean, DataBindingHolder<ModuleAiItemPromptWordBinding>>() {

    /**
     * This is lateinit; a tap before it is set throws UninitializedPropertyAccessException.
     */
    private lateinit var promptWordCallback: PromptWordCallback

    fun setPromptWordCallback(promptWordCallback: PromptWordCallback) {
        this.promptWordCallback = promptWordCallback
    }

    interface PromptWordCallback {
        fun onClick(promptWordBean: PromptWordBean, position: Int)
    }

    override fun onBindViewHolder(holder: DataBindingHolder<ModuleAiItemPromptWordBinding>, position: Int, item: PromptWordBean?) {
        holder.binding.item = item
        holder.binding.executePendingBindings()

        if (item == null) return

        // Both branches set the background and the colour, so recycled chips never keep another
        // entry's state.
        if (item.selected) {
            holder.binding.tvContent.background = context.getDrawable(R.drawable.module_ai_shape_1afe4713_corner_25_stroke_fe4713)
            holder.binding.tvContent.setTextColor(context.getColor(com.dorrilix.framework.R.color.color_main_theme))
        } else {
            holder.binding.tvContent.background = context.getDrawable(R.drawable.module_ai_shape_transparent_corner_25_stroke_4b4e53)
            holder.binding.tvContent.setTextColor(context.getColor(com.dorrilix.framework.R.color.color_abb0b5))
        }

        // Only the text view takes taps, and the position passed on is the one from this bind.
        holder.binding.tvContent.clickWithTrigger {
            promptWordCallback.onClick(item, position)
        }

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ModuleAiItemPromptWordBinding> {
        return DataBindingHolder(R.layout.module_ai_item_prompt_word, parent)
    }

}
