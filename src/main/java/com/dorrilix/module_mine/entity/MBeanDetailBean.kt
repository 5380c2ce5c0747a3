/*
 * A single bean ledger entry; every field is nullable with a default, so it can be built with no
 * arguments and leave 0 or null.
 */
package com.dorrilix.module_mine.entity

data class MBeanDetailBean(
    var amount: Int? = 0,
    var createTime: String? = null,
    var id: Int? = 0,
    var userName: String? = null,
    var mBeanBalance: String? = null,
    var userId:  Int? = 0,
    var consumeWay:  Int? = 0,
    var gainWay:  Int? = 0,
    var sectionType:  Int? = 0
)
