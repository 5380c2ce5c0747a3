/*
 * One paper size with its id, name, integer width and height, and a mutable selection flag.
 */
package com.dorrilix.module_main.bean

data class PaperSize(
    var id: Int,
    var name: String,
    var width: Int,
    var height: Int,
    var selected: Boolean = false
)
