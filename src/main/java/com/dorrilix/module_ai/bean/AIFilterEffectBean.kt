/*
 * Groups ModelStyle options into aspect ratio, filter and model lists, each starting empty.
 */
package com.dorrilix.module_ai.bean

data class AIFilterEffectBean(
    var aspectRatio: MutableList<ModelStyle> = mutableListOf(),
    var filterStyle: MutableList<ModelStyle> = mutableListOf(),
    var modelStyle: MutableList<ModelStyle> = mutableListOf(),
)
