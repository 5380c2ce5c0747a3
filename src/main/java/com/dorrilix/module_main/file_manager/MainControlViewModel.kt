package com.dorrilix.module_main.file_manager

import com.dorrilix.framework.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class MainControlViewModel : BaseViewModel() {

    val showGuildViewEvent = MutableStateFlow(false)

    /**
     * StateFlow skips a value equal to the current one, so re-sending the same Pair notifies no
     * collector.
     */
    val isCheckUpdateEvent = MutableStateFlow(Pair(false, false))

    val isNeedShowConnectEvent = MutableStateFlow(Pair(false, false))
}
