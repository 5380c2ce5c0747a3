/*
 * Implements bind over a delegated scope: a non-null success value is returned, and a success
 * holding null throws InnerException. Failures pass through the mutex, so when binds fail
 * concurrently only the first is stored in result.
 */
package com.evvetor.syztattooclassic.utils

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class CoroutineResultScopeImpl<V>(delegate: CoroutineScope) : CoroutineResultScope<V>,
    CoroutineScope by delegate {
    var result: Result<V>? = null
    private val mutex: Mutex = Mutex()
    override suspend fun <V> Result<V>.bind(): V {
        return if (isSuccess) {
            getOrNull() ?: throw InnerException()
        } else {
            // Only the first failure is recorded; the scope is then cancelled
            mutex.withLock {
                if (result == null) {
                    result = Result.failure(exceptionOrNull() ?: InnerException())
                    coroutineContext.cancel()
                }
                // Every failing bind throws, whether or not it came first, so no caller runs past
                // it.
                throw CancellationException()
            }
        }
    }
}
