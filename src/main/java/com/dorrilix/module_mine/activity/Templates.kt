/*
 * Pairs a list of Template items with a list of URL strings.
 */
package com.dorrilix.module_mine.activity

import com.dorrilix.lib_common.bean.Template

data class Templates(
    val datas:List<Template>,
    val urls:List<String>,
)
