/*
 * Gives a fragment its hosting activity's ViewModelStore; requireActivity throws when the fragment
 * is detached.
 */
package com.dorrilix.module_main.ui.home

import androidx.fragment.app.Fragment

private val Fragment.activityViewModelStore: androidx.lifecycle.ViewModelStore
    get() = requireActivity().viewModelStore
