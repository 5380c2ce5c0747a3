/*
 * Renders message-center rows for MessageDetailActivity. Each MessageListItem is set on the row
 * binding, then code fills in the action label from the message type, the personal sign with a
 * fallback text, the avatar, an optional picture and a formatted date. Clicks on the picture and
 * on the avatar both require a passing login check first. Picture clicks open a detail screen
 * through ModuleTattooShowServiceProvider, depending on listType and the item type. Avatar clicks
 * go to the OnMessageDetailCallback, which must be set before any avatar is tapped.
 */
package com.dorrilix.module_mine.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.dorrilix.framework.utils.GlideUtils
import com.dorrilix.framework.utils.TimeUtils
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.lib_base_res.R
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.lib_common.provider.ModuleTattooShowServiceProvider
import com.dorrilix.module_mine.activity.MessageDetailActivity
import com.dorrilix.module_mine.databinding.ModuleMineItemMessageDetailsBinding
import com.dorrilix.module_mine.net.resp.MessageListItem

class MessageDetailsAdapter(messageDetailActivity: MessageDetailActivity) :
    BaseQuickAdapter<MessageListItem, DataBindingHolder<ModuleMineItemMessageDetailsBinding>>() {
    /**
     * Reading this before setOnMessageDetailCallback throws UninitializedPropertyAccessException.
     * That read happens on the first avatar tap by a user who is not deregistered.
     */
    private lateinit var onMessageDetailCallback: OnMessageDetailCallback
    /**
     * Routes picture clicks: 0 always opens by oid, and any other value routes by item type.
     */
    private var listType: Int = 0
    /**
     * Used for string lookup, login checks and navigation.
     */
    private val activity: MessageDetailActivity = messageDetailActivity

    override fun onBindViewHolder(
        holder: DataBindingHolder<ModuleMineItemMessageDetailsBinding>,
        position: Int,
        item: MessageListItem?
    ) {
        holder.binding.item = item
        holder.binding.executePendingBindings()
        item?.let {
            // Types 1, 2, 4 and 6 each set a label. Any other type leaves tvIsLike untouched by
            // this block.
            when (it.type) {
                1 -> {
                    holder.binding.tvIsLike.text =
                        activity.getString(R.string.user_message_center_like_your_dynamic)
                }

                2 -> {
                    holder.binding.tvIsLike.text =
                        activity.getString(R.string.user_message_center_comment_yours)
                }

                4 -> {
                    holder.binding.tvIsLike.text =
                        activity.getString(R.string.user_message_center_reply_yours)
                }

                6 -> {
                    holder.binding.tvIsLike.text =
                        activity.getString(R.string.user_message_center_follow_yours)
                }

            }

            //个人介绍
            holder.binding.tvPersonalSign.text =
                if (TextUtils.isEmpty(it.personalSign)) context.getString(R.string.user_person_sign_empty_tip) else it.personalSign

            //设置头像
            if (!TextUtils.isEmpty(it.avatar)) {
                // The trailing lambda sets the default avatar background on the view. When it runs
                // is decided by GlideUtils.
                GlideUtils.loadRoundImage(
                    it.avatar,
                    holder.binding.ivMessageDetailAvater,
                    com.dorrilix.framework.R.mipmap.icon_default_avatar,
                ) {
                    holder.binding.ivMessageDetailAvater.background = context.getDrawable(com.dorrilix.framework.R.drawable.bg_avatar_default_background)
                }
            } else {
                // With no avatar URL, the default avatar resource itself is loaded as the image,
                // with an empty callback.
                GlideUtils.loadRoundImage(
                    com.dorrilix.framework.R.mipmap.icon_default_avatar,
                    holder.binding.ivMessageDetailAvater,
                    com.dorrilix.framework.R.mipmap.icon_default_avatar,
                ) {
                }
            }
            //设置图片
            holder.binding.ivContent.visibility =
                if (TextUtils.isEmpty(item.tattooShowPic)) View.GONE else View.VISIBLE
            // This repeats the emptiness test, so the load runs only when tattooShowPic is
            // non-empty.
            if (holder.binding.ivContent.visibility == View.VISIBLE && !TextUtils.isEmpty(
                    item.tattooShowPic
                )
            ) {
                GlideUtils.loadRoundCornerImage(item.tattooShowPic, holder.binding.ivContent, radius = 8)

            }
            //时间
            holder.binding.tvMessageDetailDate.text =
                TimeUtils.timestampToDate(TimeUtils.dateToTimestamp(item.createtime), "MM-dd HH:mm")

            //点击图片
            holder.binding.ivContent.clickWithTrigger {
                //登录验证
                if (!UserARouterManager.isLogin(activity, true))
                    // When the login check fails, the click ends here.
                    return@clickWithTrigger
                // listType is read when the click happens, not when the row is bound. With 0,
                // every click opens by oid. Otherwise, type 2 opens by oid, type 4 opens by qid,
                // and other types do nothing. For example, listType 1 with type 4 jumps using qid.
                if (listType == 0) {
                    //图案详情
                    ModuleTattooShowServiceProvider.jumpToTattooDetail(
                        activity,
                        item.oid.toString()
                    )
                } else {
                    if (item.type == 2) {
                        //图案详情
                        ModuleTattooShowServiceProvider.jumpToTattooDetail(
                            activity,
                            item.oid.toString()
                        )
                    } else if (item.type == 4) {
                        //回复
                        ModuleTattooShowServiceProvider.jumpToTattooDetail(activity, item.qid.toString())
                    }
                }
            }
            //点击头像
            holder.binding.ivMessageDetailAvater.clickWithTrigger {
                //登录验证
                if (!UserARouterManager.isLogin(activity, true))
                    // A failed login check ends the avatar click here.
                    return@clickWithTrigger
                //注销的用户不能点击
                if (item.isDelUser == "1") {
                    // A deregistered user (isDelUser "1") gets a toast, and the callback is
                    // skipped.
                    ToastUtils.showCenterImgToast(context.getString(R.string.toast_user_did_deregistered))
                    return@clickWithTrigger
                }
                // Hands the tap to the host. This throws if no callback was set.
                onMessageDetailCallback.onClickAvatar(item)
            }
            //判断是否是最后一个
            holder.binding.vSeperateLine.visibility =
                if (position == (items.size - 1)) View.GONE else View.VISIBLE

        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ModuleMineItemMessageDetailsBinding> {
        // The layout comes from module_mine's R, while the strings come from lib_base_res's R.
        return DataBindingHolder(com.dorrilix.module_mine.R.layout.module_mine_item_message_details, parent)
    }

    interface OnMessageDetailCallback {
        /**
         * Implemented by the host to react to avatar taps on the bound item.
         */
        fun onClickAvatar(item: MessageListItem?)
    }

    //设置回调
    fun setOnMessageDetailCallback(onMessageDetailCallback: OnMessageDetailCallback) {
        // Must be called before any avatar can be tapped, because the field is lateinit.
        this.onMessageDetailCallback = onMessageDetailCallback
    }

    //设置列表类型
    fun setListType(mListType: Int) {
        // Needs no rebind, because click handlers read listType at click time.
        listType = mListType
    }
}
