/*
 * Chooses the view model factory: the lazily resolved owner's default factory when the owner
 * offers one, otherwise the fragment's own default factory.
 */
package com.dorrilix.module_main.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** Supplies the owner's default factory, falling back to the fragment's. */
class ViewModelsFactoryLambda(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        // The as? cast yields null for owners without a default factory, which sends them straight
        // to the fragment fallback.
        val ownerHost = owner as? HasDefaultViewModelProviderFactory
        if (ownerHost != null) {
            val ownerFactory = ownerHost.defaultViewModelProviderFactory
            if (ownerFactory != null) return ownerFactory
        }
        return fragment.defaultViewModelProviderFactory
    }
}
