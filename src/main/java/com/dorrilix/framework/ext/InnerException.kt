/*
 * An Exception whose message defaults to "inner value error" when none is given.
 */
package com.dorrilix.framework.ext

class InnerException(message: String = "inner value error") : Exception(message)
