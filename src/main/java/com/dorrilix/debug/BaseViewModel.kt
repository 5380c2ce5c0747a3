package com.dorrilix.debug

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel

/**
 * The debug screens' ViewModel. BaseActivity creates it when providerVMClass names it and adds it
 * to the screen's lifecycle as an observer.
 */
open class BaseViewModel : ViewModel(), DefaultLifecycleObserver
