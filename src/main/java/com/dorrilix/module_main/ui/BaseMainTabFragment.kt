/*
 * Abstract fragment base that adds no members to BaseBindingLazyMvvmFragment; subclasses supply
 * the binding type.
 */
package com.dorrilix.module_main.ui

import androidx.databinding.ViewDataBinding
import com.dorrilix.framework.databinding.BaseBindingLazyMvvmFragment

abstract class BaseMainTabFragment<DB : ViewDataBinding> : BaseBindingLazyMvvmFragment<DB>()
