/*
 * Wraps a Kotlin function as a LiveData Observer, passing each changed value to it.
 */
package com.dorrilix.module_main.ui.home

import androidx.lifecycle.Observer

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

private class HomeFragmentObserver(
    private val function: Function1<@ParameterName(name = "value") Any?, Unit>
) : androidx.lifecycle.Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {

    override fun getFunctionDelegate(): kotlin.Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Two wrappers of one function compare equal, and hashCode uses the same delegate so equals
     * and hashCode agree.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
