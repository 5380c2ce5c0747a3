/*
 * Thrown by bind when a Result has no usable value or exception.
 */
package com.evvetor.syztattooclassic.utils

internal class InnerException(message: String = "inner value error") : Exception(message)
