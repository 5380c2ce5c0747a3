/*
 * Binds system-notification rows of a message list by choosing icon, title and body text from each
 * item's numeric type, and reformats the creation time. Item data is first handed to the
 * data-binding layout and flushed, so any values the layout binds to these views are applied
 * before the type-specific values below, which then show instead. Tapping a row first requires a
 * logged-in user through UserARouterManager.isLogin with the hosting activity. After that check,
 * type 5 rows open a feedback page with the whole item serialized to JSON, and type 10 rows ask
 * the view model to start a charge flow.
 */
package com.dorrilix.module_mine.adapter

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.dorrilix.framework.utils.TimeUtils
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.module_mine.R
import com.dorrilix.module_mine.activity.MessageDetailActivity
import com.dorrilix.module_mine.databinding.ModuleMineItemMessageDetailsSystemBinding
import com.dorrilix.module_mine.net.resp.MessageListItem
import com.dorrilix.module_mine.viewmodel.MessageDetailVM

class MessageSystemDetailsAdapter(messageDetailActivity: MessageDetailActivity, messageDetailVM: MessageDetailVM):
    BaseQuickAdapter<MessageListItem,DataBindingHolder<ModuleMineItemMessageDetailsSystemBinding>>() {
    /**
     * Held only so the login check on tap has an activity to work with.
     */
    private val activity: MessageDetailActivity = messageDetailActivity
    /**
     * Used only for the type 10 tap, which delegates the charge flow to this view model.
     */
    private val viewModel: MessageDetailVM = messageDetailVM
    override fun onBindViewHolder(holder: DataBindingHolder<ModuleMineItemMessageDetailsSystemBinding>, position: Int, item: MessageListItem?) {
        holder.binding.item = item
        holder.binding.executePendingBindings()
        item?.let {
            // The createtime text is converted to a timestamp and then back to text as "MM-dd
            // HH:mm", so a row shows only month, day, hour and minute.
            holder.binding.tvDate.text = TimeUtils.timestampToDate(TimeUtils.dateToTimestamp(it.createtime), "MM-dd HH:mm")
            // There is no else branch, so a type other than 5, 7, 8, 9 or 10 leaves the icon,
            // title and content views as they already were.
            when(it.type) {
                // Type 5 is the only branch that shows the item's own content text; the other
                // branches use fixed string resources.
                5 -> {
                    holder.binding.ivTitle.setImageDrawable(context.getDrawable(R.mipmap.module_mine_icon_system_reply))
                    holder.binding.tvSysTitle.text = context.getString(com.dorrilix.lib_base_res.R.string.user_feedback_reply)
                    holder.binding.tvContent.text = it.content
                }
                // Type 7 inserts the item's mBean value into the tip string through a text
                // replace.
                7 -> {
                    holder.binding.ivTitle.setImageDrawable(context.getDrawable(R.mipmap.module_mine_icon_system_tick))
                    holder.binding.tvSysTitle.text = context.getString(com.dorrilix.lib_base_res.R.string.user_recharge_success)
                    // The tip text carries "100" as a stand-in for the recharged amount
                    holder.binding.tvContent.text = context.getString(com.dorrilix.lib_base_res.R.string.user_recharge_success_tip).replace("100", it.mBean.toString())
                }
                // Types 7, 8 and 9 all use the tick icon and differ only in their title and tip
                // strings.
                8 -> {
                    holder.binding.ivTitle.setImageDrawable(context.getDrawable(R.mipmap.module_mine_icon_system_tick))
                    holder.binding.tvSysTitle.text = context.getString(com.dorrilix.lib_base_res.R.string.user_register_success)
                    holder.binding.tvContent.text = context.getString(com.dorrilix.lib_base_res.R.string.user_thank_for_your_join)
                }
                9 -> {
                    holder.binding.ivTitle.setImageDrawable(context.getDrawable(R.mipmap.module_mine_icon_system_tick))
                    holder.binding.tvSysTitle.text = context.getString(com.dorrilix.lib_base_res.R.string.user_update_password_success)
                    holder.binding.tvContent.text = context.getString(com.dorrilix.lib_base_res.R.string.user_dont_tell_ohters_safe_tip)
                }
                10 -> {
                    // Type 10 uses the warning icon, and it is the only type besides 5 that reacts
                    // to a tap.
                    holder.binding.ivTitle.setImageDrawable(context.getDrawable(R.mipmap.module_mine_icon_system_warning))
                    holder.binding.tvSysTitle.text = context.getString(com.dorrilix.lib_base_res.R.string.user_m_bean_not_enough)
                    holder.binding.tvContent.text = context.getString(com.dorrilix.lib_base_res.R.string.user_m_bean_not_enough_tip)
                }
            }
            // A new listener is installed on every bind and captures the current item, so a
            // recycled row acts on the item it was last bound to.
            holder.binding.rlMessage.clickWithTrigger { _ ->
                if (!UserARouterManager.isLogin(activity, true)) return@clickWithTrigger
                // Only types 5 and 10 do anything after the login check passes; taps on other
                // types have no effect.
                when(it.type) {
                    5 -> {
                        goToFeedbackInfo(it)
                    }
                    10 -> {
                        viewModel.goToMBeansCharge()
                    }
                }
            }
        }
    }

    /**
     * The receiving page must read the same bundle key and parse the same JSON shape that Gson
     * produces from MessageListItem.
     */
    private fun goToFeedbackInfo(item: MessageListItem) {
        ARouterManager.goToPage("/mine/activity/feedback_info", Bundle().apply {
            putString("KEY_MESSAGE_DETAIL_SYSTEM", GsonUtils.toJson(item))
        })
    }

    /**
     * Every row uses the same layout, and viewType is ignored.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DataBindingHolder<ModuleMineItemMessageDetailsSystemBinding> {
        return DataBindingHolder(R.layout.module_mine_item_message_details_system, parent)
    }
}
