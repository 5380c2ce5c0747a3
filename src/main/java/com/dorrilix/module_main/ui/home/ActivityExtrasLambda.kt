package com.dorrilix.module_main.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/** Supplies creation extras for an activity-scoped view model, falling back to the activity's defaults. */
class ActivityExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val factoryPromise = extrasProducer?.invoke()
        // Reached only when there is no producer or it returns null; requireActivity throws if the
        // fragment is detached.
        return factoryPromise ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
