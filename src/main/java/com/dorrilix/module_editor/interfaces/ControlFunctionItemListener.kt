/*
 * Callback for a click on a ControlFunction item; the implementer hands a Boolean back to the
 * caller.
 */
package com.dorrilix.module_editor.interfaces

import com.dorrilix.module_editor.ControlFunction

interface ControlFunctionItemListener {
    fun onControlItemClick(function: ControlFunction): Boolean
}
