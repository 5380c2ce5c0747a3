/*
 * Supplies ViewModel creation extras, preferring the optional producer and falling back to the
 * activity's defaults.
 */
package com.dorrilix.module_mine.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Evaluated on each invocation, never cached.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
