/*
 * One paper type, whether it is supported, its list of sizes and a mutable selection flag.
 */
package com.dorrilix.module_main.bean

data class PaperAttribute(
    var type: String,
    var isSupport: Boolean,
    var sizeList: List<PaperSize>,
    var selected: Boolean = false
)
