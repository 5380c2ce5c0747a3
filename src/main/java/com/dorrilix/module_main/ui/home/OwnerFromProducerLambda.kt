package com.dorrilix.module_main.ui.home

import androidx.lifecycle.ViewModelStoreOwner

/** Resolves the view model store owner from the given producer. */
class OwnerFromProducerLambda(private val ownerProducer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStoreOwner> {
    /**
     * Calls the producer anew on every invocation; nothing is cached here.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
