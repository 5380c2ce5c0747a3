/*
 * Records the first failed Result bound in a coroutine scope into result and cancels the scope;
 * successful binds just unwrap the value.
 */
package com.dorrilix.framework.ext

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class CoroutineBindingScopeImpl<V: Any>(delegate: CoroutineScope): CoroutineResultScope<V>, CoroutineScope by delegate {


    var result: Result<V>? = null

    /**
     * Serializes failing binds so two of them never both see result as null.
     */
    private val mutex = Mutex()


    override suspend fun <V: Any> Result<V>.bind(): V {
        if (isSuccess) {
            return getOrNull() ?: throw InnerException()
        }
        mutex.withLock {
            // Only the first failure is kept; it cancels the whole scope
            if (result == null) {
                result = Result.failure(exceptionOrNull() ?: InnerException())
                coroutineContext.cancel()
            }
            // Thrown by every failed bind, first or not.
            throw CancellationException()
        }
    }
}
