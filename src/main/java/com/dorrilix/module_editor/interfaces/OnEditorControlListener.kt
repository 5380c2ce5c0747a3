/*
 * A single callback with no arguments and no result, for resetting tab state.
 */
package com.dorrilix.module_editor.interfaces

interface OnEditorControlListener {
    fun resetTabActiveState()
}
