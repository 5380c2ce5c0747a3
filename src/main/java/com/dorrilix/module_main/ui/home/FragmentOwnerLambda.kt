package com.dorrilix.module_main.ui.home

import androidx.fragment.app.Fragment

/** Uses the fragment itself as the view model store owner. */
class FragmentOwnerLambda(private val fragment: Fragment) : Function0<Fragment> {
    /**
     * Returns the same fragment on every call, scoping the store to it.
     */
    override fun invoke(): Fragment = fragment
}
