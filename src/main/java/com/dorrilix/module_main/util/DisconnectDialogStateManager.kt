/*
 * Holds one process-wide flag, initially false, as a StateFlow; setState updates it, collectors
 * receive the latest value, and equal repeated values are not emitted again.
 */
package com.dorrilix.module_main.util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object DisconnectDialogStateManager {
    private val _isShowDiconnectedDialog = MutableStateFlow(false)
    private val isShowDisconnectedDialog: StateFlow<Boolean> = _isShowDiconnectedDialog
    fun isShowDisconnectedDialog(): StateFlow<Boolean> = isShowDisconnectedDialog

    fun setState(isShow:Boolean){
        _isShowDiconnectedDialog.value=isShow
    }
}
