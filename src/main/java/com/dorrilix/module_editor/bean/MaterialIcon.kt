/*
 * Wraps a single Int value in res and holds no other state.
 */
package com.dorrilix.module_editor.bean

data class MaterialIcon(
    var res: Int
)
