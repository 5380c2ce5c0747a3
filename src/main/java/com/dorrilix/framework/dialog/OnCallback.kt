/*
 * Callback receiving a dialog and the text confirmed in it.
 */
package com.dorrilix.framework.dialog

import com.dorrilix.framework.base.BaseDialog

interface OnCallback {
    fun onConfirmCallback(dialog: BaseDialog, content: String)
}
