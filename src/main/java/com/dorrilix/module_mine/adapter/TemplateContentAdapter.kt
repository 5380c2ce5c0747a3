/*
 * Binds each Template in the list to a data-bound item view: the binding takes the item, the
 * picture is loaded with 8 dp rounded corners, and a like or unlike icon is chosen from the
 * favorite flag. Taps on the picture and on the like area go, with the bound position, to a single
 * TemplateCallback that the host passes in through setTemplateCallback. That setter must run
 * before the first tap, since the field is lateinit and reading it unset throws.
 */
package com.dorrilix.module_mine.adapter

import android.content.Context
import android.view.ViewGroup
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.dorrilix.framework.R
import com.dorrilix.framework.log.LogUtil
import com.dorrilix.framework.utils.GlideUtils
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.lib_common.bean.Template
import com.dorrilix.module_mine.databinding.ModuleMineItemTemplateContentBinding
import java.net.URLEncoder

class TemplateContentAdapter : BaseQuickAdapter<Template, DataBindingHolder<ModuleMineItemTemplateContentBinding>>() {

    private val itemHeights = mutableMapOf<Int, Int>()
    private lateinit var templateCallback: TemplateCallback

    override fun onBindViewHolder(
        holder: DataBindingHolder<ModuleMineItemTemplateContentBinding>, position: Int, item: Template?
    ) {
        holder.binding.item = item
        // Applies the new item to the views at once rather than on the next frame, so a recycled
        // row does not briefly show the previous item.
        holder.binding.executePendingBindings()

        if (item != null) {
            val imageUrl = item.pic ?: ""
            GlideUtils.loadRoundCornerImage(imageUrl, holder.binding.ivContent, radius = ConvertUtils.dp2px(8f))
            Glide.with(context).load(
                if (item.favorite) {
                    R.mipmap.icon_like
                } else {
                    R.mipmap.icon_unlike
                }
            ).into(holder.binding.ivLike)
        }

        holder.binding.ivContent.clickWithTrigger {
            // Null items are ignored on tap; the position passed on is the one captured when this
            // row was bound.
            item?.apply {
                templateCallback.onClickItem(position, item)
            }
        }

        holder.binding.rlLike.clickWithTrigger {
            item?.apply {
                templateCallback.onClickLike(position, item)
            }
        }
    }

    // Percent-encodes the path part of the URL, keeping the slashes
    private fun encodeChineseUrl(url: String): String {
        var schemeEnd = url.indexOf("://")
        if (schemeEnd == -1) return url
        schemeEnd += 3

        val scheme = url.substring(0, schemeEnd)
        val rest = url.substring(schemeEnd)

        val pathStart = rest.indexOf("/")
        if (pathStart == -1) return url

        val host = rest.substring(0, pathStart)
        var path = rest.substring(pathStart)

        path = URLEncoder.encode(path, "UTF-8")

        path = path.replace("%2F", "/")

        val encodedUrl = scheme + host + path
        LogUtil.i("模板素材图片-地址：$encodedUrl")
        return encodedUrl
    }

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): DataBindingHolder<ModuleMineItemTemplateContentBinding> {
        return DataBindingHolder(com.dorrilix.module_mine.R.layout.module_mine_item_template_content, parent)
    }

    fun setTemplateCallback(templateCallback: TemplateCallback) {
        this.templateCallback = templateCallback
    }

    interface TemplateCallback {
        fun onClickLike(position: Int, item: Template)

        fun onClickItem(position: Int, template: Template)
    }
}
