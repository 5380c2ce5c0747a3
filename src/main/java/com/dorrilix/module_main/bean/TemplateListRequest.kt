/*
 * Paged template query with optional search and scene filters, asking for page 0 with 20 items by
 * default.
 */
package com.dorrilix.module_main.bean

import com.dorrilix.module_main.util.PaperAttributeManager

/**
 * When no type is given, it is read from the current PaperAttributeManager paper attribute at
 * construction.
 */
data class TemplateListRequest(
    /*搜索内容*/
    val search: String? = null,
    /*场景id*/
    val scene: Int? = null,
    /*打印尺寸名*/
    val type: String = PaperAttributeManager.instance.getPaperAttribute().type,
    /*页数*/
    val page: Int = 0,
    /*一页数量*/
    val count: Int = 20,
)
