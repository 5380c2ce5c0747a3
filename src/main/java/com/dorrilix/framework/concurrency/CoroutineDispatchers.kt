/*
 * Maps the three thread roles of ThreadDispatcher onto coroutine dispatchers: IO for io, Default
 * for computation and Main for ui.
 */
package com.dorrilix.framework.concurrency

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class CoroutineDispatchers : ThreadDispatcher<CoroutineDispatcher> {
    override val io: CoroutineDispatcher
        get() = Dispatchers.IO
    override val computation: CoroutineDispatcher
        get() = Dispatchers.Default
    override val ui: CoroutineDispatcher
        get() = Dispatchers.Main
}
