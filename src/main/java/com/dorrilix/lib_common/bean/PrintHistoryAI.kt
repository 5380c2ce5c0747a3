/*
 * Groups a list of templates under one date string, both defaulting empty.
 */
package com.dorrilix.lib_common.bean

data class PrintHistoryAI(
    var date: String = "",
    var list: MutableList<Template> = ArrayList()
)
