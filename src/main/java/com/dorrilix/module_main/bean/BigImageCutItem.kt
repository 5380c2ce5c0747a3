/*
 * Mutable cut-grid option: column and row counts, description, Int res, and a selection flag.
 */
package com.dorrilix.module_main.bean

data class BigImageCutItem(
    var column: Int,
    var row: Int,
    var des: String,
    var res: Int,
    var isSelect: Boolean = false,
)
