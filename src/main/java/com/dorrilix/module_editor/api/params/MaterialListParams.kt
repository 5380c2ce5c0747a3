/*
 * Bundles arguments for a paged material-list query; type is required and page defaults to 0.
 */
package com.dorrilix.module_editor.api.params

data class MaterialListParams(
    val search:String? = null,//搜索内容
    val scene: Int? = null, //场景
    val type:String, //物料类型
    val page: Int = 0,
    val count: Int = 20, //每页数据数量
)
