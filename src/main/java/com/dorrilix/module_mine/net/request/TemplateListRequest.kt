/*
 * Holds optional search text and scene, plus type, page and count defaulting to 0 and 20.
 */
package com.dorrilix.module_mine.net.request

import com.dorrilix.lib_common.provider.ModuleMainServiceProvider

data class TemplateListRequest(
    val search: String? = null,
    val scene: String? = null,
    val type: Int = ModuleMainServiceProvider.getPaperAttributeType().toInt(),
    val page: Int = 0,
    val count: Int = 20
)
