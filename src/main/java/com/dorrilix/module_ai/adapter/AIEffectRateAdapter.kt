/*
 * Shows a list of ModelStyle items as picture-ratio choices and reports taps to a listener. Each
 * bind sets the item on the data binding, then wires a tap on rlBg to the callback set through
 * setAIEffectCallback. It then sets the icon and the label colour from item.selected. The icon is
 * picked by the row's position, not by anything in the item, so the rows must be supplied in the
 * order the icon resources expect, from 1_1 at position 0 to 9_16 at position 6. The callback must
 * be set before any row can be tapped.
 */
package com.dorrilix.module_ai.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.dorrilix.framework.R
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.module_ai.bean.ModelStyle
import com.dorrilix.module_ai.databinding.ModuleAiItemEffectBinding
import com.dorrilix.module_ai.ui.activity.AICreationActivity

/**
 * 特效适配器
 */
class AIEffectRateAdapter(aiCreationActivity: AICreationActivity) : BaseQuickAdapter<ModelStyle, DataBindingHolder<ModuleAiItemEffectBinding>>() {

    /**
     * Set only through setAIEffectCallback; a tap before that throws
     * UninitializedPropertyAccessException, because the field is lateinit.
     */
    private lateinit var aIEffectCallback: AIEffectCallback

    fun setAIEffectCallback(aIEffectCallback: AIEffectCallback) {
        this.aIEffectCallback = aIEffectCallback
    }

    /**
     * Receives the tapped item and the position it had when its row was last bound.
     */
    interface AIEffectCallback {
        fun onClick(item: ModelStyle, position: Int)
    }

    override fun onBindViewHolder(holder: DataBindingHolder<ModuleAiItemEffectBinding>, position: Int, item: ModelStyle?) {
        holder.binding.item = item
        // Applies the new item to the layout at once, so a recycled row does not show the previous
        // item's data until the next frame.
        holder.binding.executePendingBindings()

        // With a null item, only the binding's item is reset; the listener, icon and colour are
        // not touched.
        if (item == null) return

        // The position is captured at bind time, so the callback gets the position from this bind.
        holder.binding.rlBg.clickWithTrigger {
            aIEffectCallback.onClick(item, position)
        }

        // The image frame's background is cleared on every bind; selection is shown only through
        // the icon and the label colour.
        holder.binding.rlImg.background = null
        loadRateData(item.selected, position, holder)
        if (item.selected) {
            holder.binding.tvAIEffectName.setTextColor(context.getColor(R.color.color_main_theme))
        } else {
            holder.binding.tvAIEffectName.setTextColor(context.getColor(R.color.color_81888F))
        }
    }

    /**
     * Picks the selected or unselected icon for a fixed position and sets it as the background of
     * ivEffect. For example, position 5 with isSelected true gives
     * module_ai_icon_rate_16_9_selected. A position outside 0..6 matches no branch and leaves
     * ivEffect as it was.
     */
    private fun loadRateData(
        isSelected: Boolean,
        position: Int,
        holder: DataBindingHolder<ModuleAiItemEffectBinding>
    ) {
        when (position) {
            0 -> {
                val pic = if (isSelected) {
                    com.dorrilix.module_ai.R.mipmap.module_ai_icon_rate_1_1_selected
                } else {
                    com.dorrilix.module_ai.R.mipmap.module_ai_icon_rate_1_1_unselected
                }
                holder.binding.ivEffect.background = context.getDrawable(pic)
            }

            1 -> {
                val pic = if (isSelected) {
                    com.dorrilix.module_ai.R.mipmap.module_ai_icon_rate_2_3_selected
                } else {
                    com.dorrilix.module_ai.R.mipmap.module_ai_icon_rate_2_3_unselected
                }
                holder.binding.ivEffect.background = context.getDrawable(pic)
            }

            2 -> {
                val pic = if (isSelected) {
                    com.dorrilix.module_ai.R.mipmap.module_ai_icon_rate_3_2_selected
                } else {
                    com.dorrilix.module_ai.R.mipmap.module_ai_icon_rate_3_2_unselected
                }
                holder.binding.ivEffect.background = context.getDrawable(pic)
            }

            3 -> {
                val pic = if (isSelected) {
                    com.dorrilix.module_ai.R.mipmap.module_ai_icon_rate_3_4_selected
                } else {
                    com.dorrilix.module_ai.R.mipmap.module_ai_icon_rate_3_4_unselected
                }
                holder.binding.ivEffect.background = context.getDrawable(pic)
            }

            4 -> {
                val pic = if (isSelected) {
                    com.dorrilix.module_ai.R.mipmap.module_ai_icon_rate_4_3_selected
                } else {
                    com.dorrilix.module_ai.R.mipmap.module_ai_icon_rate_4_3_unselected
                }
                holder.binding.ivEffect.background = context.getDrawable(pic)
            }

            5 -> {
                val pic = if (isSelected) {
                    com.dorrilix.module_ai.R.mipmap.module_ai_icon_rate_16_9_selected
                } else {
                    com.dorrilix.module_ai.R.mipmap.module_ai_icon_rate_16_9_unselected
                }
                holder.binding.ivEffect.background = context.getDrawable(pic)
            }

            6 -> {
                val pic = if (isSelected) {
                    com.dorrilix.module_ai.R.mipmap.module_ai_icon_rate_9_16_selected
                } else {
                    com.dorrilix.module_ai.R.mipmap.module_ai_icon_rate_9_16_unselected
                }
                holder.binding.ivEffect.background = context.getDrawable(pic)
            }
        }
    }

    /**
     * Every row uses the same layout; viewType is not read.
     */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ModuleAiItemEffectBinding> {
        return DataBindingHolder(com.dorrilix.module_ai.R.layout.module_ai_item_effect, parent)
    }

}
