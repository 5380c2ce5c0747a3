/*
 * Holds one page of social list items, the current page and a string total.
 */
package com.dorrilix.lib_common.bean

data class SocialListBean(
    var currentpage: Int, val list: List<SocialListItem>, val total: String
)
