/*
 * Wraps a value of any type with a mutable selected flag.
 */
package com.dorrilix.lib_common.bean

data class SelectBean<T>(var isSelect: Boolean, val value: T)
