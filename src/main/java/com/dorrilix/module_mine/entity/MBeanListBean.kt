/*
 * One page of ledger entries: the total count, the current page number and that page's entries.
 */
package com.dorrilix.module_mine.entity

data class MBeanListBean(
    var total: Int,
    var currentPage: Int,
    var list: MutableList<MBeanDetailBean>
)
