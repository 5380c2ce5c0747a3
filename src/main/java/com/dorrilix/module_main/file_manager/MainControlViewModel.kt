package com.dorrilix.module_main.file_manager

import com.dorrilix.framework.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MainControlViewModel : BaseViewModel() {

    val showGuildViewEvent = MutableStateFlow(false)

    /**
     * StateFlow skips a value equal to the current one, so re-sending the same Pair notifies no
     * collector.
     */
    val isCheckUpdateEvent = MutableStateFlow(Pair(false, false))

    val isNeedShowConnectEvent = MutableStateFlow(Pair(false, false))

    /** One-shot requests for the paper selector; true when it comes from the guide. */
    val isShowPaperEvent = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    @JvmName("needShowConnectEvent")
    fun isNeedShowConnectEvent(): StateFlow<Pair<Boolean, Boolean>> = isNeedShowConnectEvent

    fun setIsNeedShowConnectEvent(isNeed: Boolean) {
        isNeedShowConnectEvent.value = isNeed to isNeed
    }

    /** The guide has been shown: its request is cleared and the update check runs as from the guide. */
    fun requestShowGuildViewEvent() {
        showGuildViewEvent.value = false
        isCheckUpdateEvent.value = true to true
    }

    fun requestIsShowPaperEvent() {
        isShowPaperEvent.tryEmit(true)
    }
}
