/*
 * Display text for one recharge row; every field is a required, non-null string.
 */
package com.dorrilix.module_mine.entity

data class MBeanRechargeDetailEntity(
    var name: String,
    var date: String,
    var useBeans: String,
    var totalBeans: String
)
