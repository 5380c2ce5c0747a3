/*
 * Holds one string key whose value is its own name.
 */
package com.dorrilix.debug

const val KEY_HTTP_LOG_DETAIL = "KEY_HTTP_LOG_DETAIL"
