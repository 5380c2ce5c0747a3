/*
 * Pairs a label and ControlFunction with normal and active Int values and a mutable active flag.
 */
package com.dorrilix.module_editor.bean

import com.dorrilix.module_editor.ControlFunction

data class EditorControlItem(
    var normalSrc: Int,
    var activeSrc: Int = 0,
    var text: String,
    var function: ControlFunction,
    var isActive: Boolean = false
)
