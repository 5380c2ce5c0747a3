/*
 * One filter choice with a display name, an optional thumbnail path and an active flag.
 */
package com.dorrilix.module_editor.bean

data class FilterInfo(
    var type: FilterType,
    var name: String,
    var filterThumbnailPath: String? = null,
    var isActive: Boolean = false
)
