/*
 * Pairs a list of picture URLs with a current index, starting at zero.
 */
package com.dorrilix.module_ai.bean

data class AICreatePicPreviewBean(
    var urls: MutableList<String>,
    var currentPos: Int = 0

)
