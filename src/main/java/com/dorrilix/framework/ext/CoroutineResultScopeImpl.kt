/*
 * Turns failed Results bound in a delegated coroutine scope into cancellation: the first failure
 * goes into result and cancels the scope's context; successes return their value.
 */
package com.dorrilix.framework.ext

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class CoroutineResultScopeImpl<V : Any>(delegate: CoroutineScope) :
    CoroutineResultScope<V>, CoroutineScope by delegate {


    /**
     * Null means no bind has failed so far.
     */
    var result: Result<V>? = null

    private val mutex = Mutex()


    override suspend fun <V : Any> Result<V>.bind(): V {
        if (isSuccess) {
            return getOrNull() ?: throw InnerException()
        }
        mutex.withLock {
            // Only the first failure is kept; it cancels the whole scope
            if (result == null) {
                result = Result.failure(exceptionOrNull() ?: InnerException())
                coroutineContext.cancel()
            }
            // Reached by all failed binds, so later ones also stop.
            throw CancellationException()
        }
    }
}
