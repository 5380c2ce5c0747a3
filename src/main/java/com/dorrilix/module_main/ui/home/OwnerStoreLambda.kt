package com.dorrilix.module_main.ui.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** Supplies the view model store of the lazily resolved owner. */
class OwnerStoreLambda(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    /**
     * Reading the Lazy resolves the owner on first store access.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
