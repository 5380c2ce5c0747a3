/*
 * Two callbacks: one with no arguments, one receiving a width and height as strings.
 */
package com.dorrilix.module_editor.interfaces

interface OnShowElementSizeListener {
    fun onElementNoCheck()

    fun onElementCheck(width: String, height: String)
}
