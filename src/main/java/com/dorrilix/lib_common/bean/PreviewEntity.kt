/*
 * Holds a type code, preview image URLs, the shown position and templates.
 */
package com.dorrilix.lib_common.bean

data class PreviewEntity(
    var type: Int,
    var urls: MutableList<String>,
    var position: Int,
    var templateList: MutableList<Template> = ArrayList()
)
