/*
 * Declares a CoroutineScope whose bind extension unwraps Result values inside it.
 */
package com.evvetor.syztattooclassic.utils

import kotlinx.coroutines.CoroutineScope

interface CoroutineResultScope<V> : CoroutineScope {
    suspend fun <V> Result<V>.bind(): V
}
