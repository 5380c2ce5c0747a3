/*
 * Binds SocialListItem rows for a social list: plain nickname, rounded avatar, signature or
 * fallback tip, and a follow button whose style comes from type and followStatus. The host sets
 * FocusOrUnFocusCallback before any click and can set a tab position that changes how the follow
 * click treats deregistered users. onBindViewHolder fills the common fields and then calls
 * setStatus, which styles the button and attaches its click listener. Avatar and button clicks end
 * in the callback unless the deregistration check returns first.
 */
package com.dorrilix.module_mine.adapter

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.dorrilix.framework.R
import com.dorrilix.framework.utils.GlideUtils
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.lib_common.bean.SocialListItem
import com.dorrilix.module_mine.databinding.ModuleMineItemSocialListBinding

class SocialListAdapter(fragmentActivity: FragmentActivity) : BaseQuickAdapter<SocialListItem,
        DataBindingHolder<ModuleMineItemSocialListBinding>>() {

    /**
     * Declared lateinit: setFocusOrUnFocusCallback must run before the first avatar or follow
     * click, or the access throws UninitializedPropertyAccessException.
     */
    private lateinit var focusCallback: FocusOrUnFocusCallback
    /**
     * Defaults to 0, the only value under which a deregistered user's follow click still reaches
     * the callback.
     */
    private var tabPos = 0
    val activity = fragmentActivity

    override fun onBindViewHolder(
        holder: DataBindingHolder<ModuleMineItemSocialListBinding>,
        position: Int,
        item: SocialListItem?
    ) {
        holder.binding.item = item
        // Runs the layout bindings right away, so the manual text and image assignments below are
        // not overwritten by a later binding pass.
        holder.binding.executePendingBindings()

        item?.let {
            holder.binding.tvNickName.text = item.nickName
            if (!TextUtils.isEmpty(item.avatar)) {
                GlideUtils.loadRoundImage(item.avatar, holder.binding.ivAvatar, R.mipmap.icon_default_avatar) {
                    holder.binding.ivAvatar.background = context.getDrawable(R.drawable.bg_avatar_default_background)
                }
            } else {
                // A null or empty avatar loads the default avatar resource instead of a URL.
                GlideUtils.loadRoundImage(R.mipmap.icon_default_avatar, holder.binding.ivAvatar, R.mipmap.icon_default_avatar) {

                }
            }

            // TextUtils.isEmpty is true for both null and "", so either one shows the fallback
            // tip.
            holder.binding.tvPersonalSign.text =
                if (TextUtils.isEmpty(item.personalSign)) context.getString(com.dorrilix.lib_base_res.R.string.user_person_sign_empty_tip)
                else item.personalSign

            holder.binding.ivAvatar.clickWithTrigger {
                //已注销的用户不可以进入个人主页
                if (item.isDelUser == "1"){
                    ToastUtils.showCenterImgToast(activity.getString(com.dorrilix.lib_base_res.R.string.toast_user_did_deregistered))
                    return@clickWithTrigger
                }

                // Reached for any isDelUser value other than "1", null included.
                focusCallback.onAvatarClick(item)
            }

           setStatus(holder.binding, item, position)

        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DataBindingHolder<ModuleMineItemSocialListBinding> {
        return DataBindingHolder(com.dorrilix.module_mine.R.layout.module_mine_item_social_list, parent)
    }

    /**
     * The button style is chosen by type and then followStatus; for example, type 1 with status
     * "0" gets the themed background, white text, the follow-back label and the follow icon.
     */
    private fun  setStatus(binding: ModuleMineItemSocialListBinding, socialListItem: SocialListItem, position: Int) {

        // Only type 2 hides the button; types other than 0, 1 and 2 leave it visible without any
        // styling from the when below.
        binding.llFocus.isVisible = socialListItem.type != 2

        when(socialListItem.type) {
            0->{
                when(socialListItem.followStatus) {
                    "0"-> {
                        binding.llFocus.background = context.getDrawable(R.drawable.shape_main_theme_round_corner_25)
                        binding.tvFocus.setTextColor(context.getColor(com.dorrilix.lib_base_res.R.color.color_FFFFFFFF))
                        binding.tvFocus.text = context.getString(com.dorrilix.lib_base_res.R.string.user_follow)
                        binding.ivFocus.isVisible = true
                        binding.ivFocus.background = context.getDrawable(com.dorrilix.module_mine.R.mipmap.module_mine_icon_social_follow)
                    }
                    "1"-> {
                        binding.llFocus.background = context.getDrawable(com.dorrilix.module_mine.R.drawable.module_mine_shape_ffffff_corner_25_border_ced1d3)
                        binding.tvFocus.setTextColor(context.getColor(R.color.color_575B63))
                        binding.tvFocus.text = context.getString(com.dorrilix.lib_base_res.R.string.user_followed)
                        binding.ivFocus.isVisible = true
                        binding.ivFocus.background = context.getDrawable(com.dorrilix.module_mine.R.mipmap.module_mine_icon_social_tick)
                    }
                }
            }
            1-> {
                when(socialListItem.followStatus) {
                    "0"-> {
                        binding.llFocus.background = context.getDrawable(R.drawable.shape_main_theme_round_corner_25)
                        binding.tvFocus.setTextColor(context.getColor(com.dorrilix.lib_base_res.R.color.color_FFFFFFFF))
                        binding.tvFocus.text = context.getString(com.dorrilix.lib_base_res.R.string.user_back_follow)
                        binding.ivFocus.isVisible = true
                        binding.ivFocus.background = context.getDrawable(com.dorrilix.module_mine.R.mipmap.module_mine_icon_social_follow)
                    }
                    "1"-> {

                    }
                    "2"-> {
                        // Type 1 with status "2" uses the bordered white style with the
                        // mutual-follow label and tick icon.
                        binding.llFocus.background = context.getDrawable(com.dorrilix.module_mine.R.drawable.module_mine_shape_ffffff_corner_25_border_ced1d3)
                        binding.tvFocus.setTextColor(context.getColor(R.color.color_575B63))
                        binding.tvFocus.text = context.getString(com.dorrilix.lib_base_res.R.string.user_followed_each_others)
                        binding.ivFocus.isVisible = true
                        binding.ivFocus.background = context.getDrawable(com.dorrilix.module_mine.R.mipmap.module_mine_icon_social_tick)
                    }
                }
            }
        }

        // The listener captures this row's item and bind-time position, and is replaced on every
        // bind.
        binding.tvFocus.setOnClickListener {
            if (socialListItem.isDelUser == "1"){
                // With tabPos 0, a deregistered user skips the toast and still goes to
                // onFocusOrUnFocus.
                if (tabPos != 0){
                    ToastUtils.showCenterImgToast(activity.getString(com.dorrilix.lib_base_res.R.string.toast_user_did_deregistered))
                    return@setOnClickListener
                }
            }

            focusCallback.onFocusOrUnFocus(socialListItem, position)
        }
    }

    fun setTabPos(pos: Int) {
        this.tabPos = pos
    }

    fun setFocusOrUnFocusCallback(focusCallback: FocusOrUnFocusCallback) {
        this.focusCallback = focusCallback
    }


    /**
     * onAvatarClick receives only users whose isDelUser is not "1"; onFocusOrUnFocus receives the
     * row item and its position at bind time.
     */
    interface FocusOrUnFocusCallback {
        fun onAvatarClick(socialListItem: SocialListItem)
        fun onFocusOrUnFocus(socialListItem: SocialListItem, position: Int)
    }

}
