/*
 * Groups favourite templates under one date string; both default to empty.
 */
package com.dorrilix.module_mine.net.resp

import com.dorrilix.lib_common.bean.Template

data class MyFavoritesMaterial(
    val date: String = "",
    val list: MutableList<Template> = mutableListOf()
)
