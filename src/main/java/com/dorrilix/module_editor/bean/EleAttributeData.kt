/*
 * Carries one editor element's attributes: url, contrast, brightness, filter, size, stretch mode
 * and x/y position; the defaults give an unfiltered IMAGE element at the origin.
 */
package com.dorrilix.module_editor.bean

import com.dorrilix.module_editor.EditFunType

data class EleAttributeData(
    var id: Int = 0,
    var url: String = "",
    var contrast: Int = 0,
    var brightness: Int = 0,
    var filter: FilterType = FilterType.original,
    var editFunType: EditFunType = EditFunType.IMAGE,
    var width: Int = 0,
    var height: Int = 0,
    var isEqualRatioStretch: Boolean = true,
    var x: Float = 0f,
    var y: Float = 0f
)
