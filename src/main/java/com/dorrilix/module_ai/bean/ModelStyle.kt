/*
 * Describes one style option: its id, image and thumbnail strings, name, type, value, and a
 * selection flag, all required.
 */
package com.dorrilix.module_ai.bean

data class ModelStyle (var selected: Boolean,
                       var id: Int,
                       var img: String,
                       var name: String,
                       var thumbnail: String,
                       var type: String,
                       var value: String
)
