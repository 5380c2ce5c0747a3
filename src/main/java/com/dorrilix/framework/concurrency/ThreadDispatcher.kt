/*
 * Names three execution targets (io, computation and ui) for any dispatcher type T.
 */
package com.dorrilix.framework.concurrency

interface ThreadDispatcher<T> {
    val io: T
    val computation: T
    val ui: T
}
