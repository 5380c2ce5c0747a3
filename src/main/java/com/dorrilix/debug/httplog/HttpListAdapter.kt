/*
 * Binds each cached HTTP entry to a row showing its status code, method and URL, with placeholder
 * text for absent values.
 */
package com.dorrilix.debug.httplog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrilix.debug.R

import java.net.URLDecoder

class HttpListAdapter : BaseQuickAdapter<HttpCacheBean, BaseViewHolder>(R.layout.item_http_view) {

    override fun convert(helper: BaseViewHolder, item: HttpCacheBean?) {

        // Only an exact 200 gets the green background. A 201, a 404, a missing code or a null item
        // all get salmon.
        if (item != null && item.code == 200) {
            helper.setBackgroundColor(R.id.tv_code, mContext.getColor(R.color.mediumseagreen))
        } else {
            helper.setBackgroundColor(R.id.tv_code, mContext.getColor(R.color.salmon))
        }

        // A code of 0 is shown as "none", the same as a null code.
        helper.setText(R.id.tv_code, item?.code?.takeIf { it != 0 }?.toString() ?: "none")
        helper.setText(R.id.tv_method, item?.method ?: "none")
        // Decoding turns '+' into a space, and malformed percent escapes show the raw URL.
        helper.setText(R.id.tv_url, item?.url?.let { runCatching { URLDecoder.decode(it) }.getOrDefault(it) } ?: "--")

    }
}
