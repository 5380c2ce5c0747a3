/*
 * Callback carrying the shown BaseDialog together with a confirmed text value.
 */
package com.dorrilix.module_mine.dialog

import com.dorrilix.framework.base.BaseDialog

interface OnCallback {
    fun onConfirmCallback(dialog: BaseDialog, content: String)
}
