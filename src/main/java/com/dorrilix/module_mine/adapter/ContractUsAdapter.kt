/*
 * Shows the ContractUsResp entries as rows and runs each row's action when it is tapped. On bind,
 * rows with method 2 get a copy icon and all other rows get an arrow. Tapping a method 1 row that
 * has a non-empty linkUrl hands the link to a helper chosen by the entry's name. Tapping a method
 * 2 row copies its phone field to the clipboard and shows a toast, and rows with any other method
 * do nothing on tap. The hosting activity is kept so the helpers can be launched and the clipboard
 * service reached.
 */
package com.dorrilix.module_mine.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.dorrilix.framework.utils.BrowserHelper
import com.dorrilix.framework.utils.FacebookHelper
import com.dorrilix.framework.utils.GlideUtils
import com.dorrilix.framework.utils.InstagramHelper
import com.dorrilix.framework.utils.SkypeHelper
import com.dorrilix.framework.utils.TikTokHelper
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.module_mine.R
import com.dorrilix.module_mine.activity.ContractUsActivity
import com.dorrilix.module_mine.databinding.ModuleMineItemContractUsBinding
import com.dorrilix.module_mine.net.resp.ContractUsResp
import java.util.Locale

class ContractUsAdapter(private val activity: ContractUsActivity) : BaseQuickAdapter<ContractUsResp, DataBindingHolder<ModuleMineItemContractUsBinding>>() {

    override fun onBindViewHolder(holder: DataBindingHolder<ModuleMineItemContractUsBinding>, position: Int, item: ContractUsResp?) {
        holder.binding.item = item
        holder.binding.executePendingBindings()
        // The divider is hidden only on the first row, at position 0, and shown on every later
        // row.
        holder.binding.vBottomLine.visibility = if (position > 0) View.VISIBLE else View.GONE
        if (item != null) {
            if (item.method == 2) {
                GlideUtils.loadImage(R.mipmap.module_mine_copy_email, holder.binding.ivArrowRight)
            } else {
                GlideUtils.loadImage(R.mipmap.module_mine_icon_arrow_right_black, holder.binding.ivArrowRight)
            }
            // The click handler is set again on each bind, so it captures this row's item rather
            // than an item a recycled holder showed earlier.
            holder.binding.rlItem.clickWithTrigger {
                when (item.method) {
                    1 -> {
                        // The empty check guards every name, including the Skype entry, which
                        // passes phone instead of linkUrl. Name matching is exact and
                        // case-sensitive, and names without their own helper open linkUrl in the
                        // browser.
                        if (!TextUtils.isEmpty(item.linkUrl)) {
                            when (item.name) {
                                "INS" -> InstagramHelper.openInstagramUser(activity, item.linkUrl)
                                "Facebook" -> FacebookHelper.openFacebook(activity, item.linkUrl, item.phone)
                                "Skype" -> SkypeHelper.openSkype(activity, item.phone)
                                "Tiktok" -> TikTokHelper.openTiktok(activity, item.linkUrl)
                                "munbyn" ->
                                    BrowserHelper.openUrlInBrowser(
                                        item.linkUrl,
                                        true
                                    )
                                else ->
                                    BrowserHelper.openUrlInBrowser(
                                        item.linkUrl, true
                                    )
                            }
                        }
                    }
                    2 -> {
                        copyText(item.phone)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DataBindingHolder<ModuleMineItemContractUsBinding> {
        return DataBindingHolder(R.layout.module_mine_item_contract_us, parent)
    }

    private fun copyText(text: String?, label: String = "Copied Text") {
        // 获取系统剪贴板服务
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 创建ClipData并设置到剪贴板
        val clip: ClipData = ClipData.newPlainText(label, text)
        clipboard.setPrimaryClip(clip)
        // The toast uses the application context from Utils.getApp(), while the message text comes
        // from the activity's resources.
        Toast.makeText(Utils.getApp(), activity.getString(com.dorrilix.lib_base_res.R.string.user_copy_success), Toast.LENGTH_SHORT).show()
    }

    private fun isSamsungDevice(): Boolean {
        val manufacturer = Build.MANUFACTURER
        // Lowercasing with Locale.ROOT keeps the match independent of the device language, and a
        // null manufacturer gives false.
        return manufacturer?.lowercase(Locale.ROOT)?.contains("samsung") ?: false
    }
}
