package com.dorrilix.module_main.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** Supplies the activity's default factory for an activity-scoped view model. */
class ActivityFactoryLambda(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached to an
     * activity.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
