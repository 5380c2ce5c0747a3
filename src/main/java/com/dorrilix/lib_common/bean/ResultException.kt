/*
 * An exception that carries only a string key, with no message or cause.
 */
package com.dorrilix.lib_common.bean

data class ResultException(val key: String) : Exception()
