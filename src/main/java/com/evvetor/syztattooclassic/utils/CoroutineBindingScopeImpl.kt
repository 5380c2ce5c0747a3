/*
 * Runs in a delegated CoroutineScope and unwraps Result values through bind, stopping at the first
 * failure. That failure's exception, or an InnerException if it has none, is kept in result for
 * the caller to read once the scope's work has ended.
 */
package com.evvetor.syztattooclassic.utils

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class CoroutineBindingScopeImpl<V>(delegate: CoroutineScope) : CoroutineResultScope<V>,
    CoroutineScope by delegate {
    var result: Result<V>? = null
    private val mutex: Mutex = Mutex()
    /**
     * A success holding null also fails, with InnerException, but it is not recorded in result.
     */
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
                throw CancellationException()
            }
        }
    }
}
