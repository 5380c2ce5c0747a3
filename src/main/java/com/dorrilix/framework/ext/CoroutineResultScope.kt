/*
 * Declares bind, which unwraps a Result inside a coroutine scope.
 */
package com.dorrilix.framework.ext

import kotlinx.coroutines.CoroutineScope

internal interface CoroutineResultScope<V: Any>: CoroutineScope {


    suspend fun <V: Any> Result<V>.bind(): V
}
