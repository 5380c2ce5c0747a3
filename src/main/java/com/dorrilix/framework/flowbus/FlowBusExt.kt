/*
 * Extension functions that observe and post EventMessage values through one FlowBus view model,
 * which ApplicationScopeViewModelProvider supplies for every call. Observers and posts each select
 * a channel with with(EventMessage::class.java, isSticky). A post lands on the channel an observer
 * watches only when both pass the same isSticky value. A post is logged on the caller's thread,
 * then set from a coroutine in the FlowBus view model's scope after an optional delay.
 */
package com.dorrilix.framework.flowbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Passes action to the selected channel's observeEventOnce, bound to this owner's lifecycle, with
 * dispatcher and minActiveState handed on unchanged.
 */
fun LifecycleOwner.observeEventOnce(
    dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    isSticky: Boolean = false,
    action: (EventMessage) -> Unit
) = ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowBus::class.java)
    .with(EventMessage::class.java, isSticky)
    .observeEventOnce(this, dispatcher, minActiveState) {
        action.invoke(it)
    }

/**
 * Same as observeEventOnce but delegates to the channel's observeEvent, so the two differ only in
 * which channel method they call.
 */
fun LifecycleOwner.observeEvent(
    dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    isSticky: Boolean = false,
    action: (EventMessage) -> Unit
) = ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowBus::class.java)
    .with(EventMessage::class.java, isSticky)
    .observeEvent(this, dispatcher, minActiveState) {
        action.invoke(it)
    }

fun postValue(
    event: EventMessage,
    delayTimeMillis: Long = 0L,
    isSticky: Boolean = false,
    dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate
) {
    // Logging happens right away on the calling thread, before the delay, so the log line can come
    // well before delivery.
    LogUtils.d("FlowBus:send_${Thread.currentThread().name}_${GsonUtils.toJson(event)}")

    // The coroutine runs in the FlowBus view model's scope, not the caller's, so the post does not
    // depend on the caller's lifecycle. With the default Main.immediate dispatcher and zero delay,
    // the value can be set before postValue returns when called on the main thread.
    ApplicationScopeViewModelProvider.getApplicationScopeViewModel(
        FlowBus::class.java
    ).viewModelScope.launch(dispatcher) {
        delay(delayTimeMillis)
        // The channel is fetched again after the delay. For example, with delayTimeMillis 500 and
        // isSticky true, setValue reaches the sticky EventMessage channel about half a second
        // later.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowBus::class.java)
            .with<EventMessage>(EventMessage::class.java, isSticky).setValue(event)
    }
}

/** The same post, called on the event: `EventMessage(key).postValue()`. */
@JvmName("postEvent")
fun EventMessage.postValue(
    delayTimeMillis: Long = 0L,
    isSticky: Boolean = false,
    dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate
) = postValue(this, delayTimeMillis, isSticky, dispatcher)
