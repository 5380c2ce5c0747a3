package com.dorrilix.framework.flowbus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * View models that live as long as the app (the FlowBus): one instance per class, shared by all
 * pages.
 */
object ApplicationScopeViewModelProvider : ViewModelStoreOwner {

    override val viewModelStore = ViewModelStore()

    private val provider by lazy { ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()) }

    fun <T : ViewModel> getApplicationScopeViewModel(modelClass: Class<T>): T = provider[modelClass]
}
