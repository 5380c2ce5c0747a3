package com.dorrilix.framework.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * A fragment whose view comes from getLayoutResId(), or from getContentView() where a subclass
 * builds it itself.
 */
abstract class BaseFragment : Fragment() {

    abstract fun getLayoutResId(): Int

    open fun getContentView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(getLayoutResId(), container, false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = getContentView(inflater, container)
}
