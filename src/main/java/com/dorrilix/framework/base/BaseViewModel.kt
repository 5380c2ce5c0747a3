package com.dorrilix.framework.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Base of the app's view models: coroutines in viewModelScope and a loading flag the pages observe.
 */
open class BaseViewModel : ViewModel() {

    private val loading = MutableLiveData<Boolean>()

    /** true while a loading dialog should show. */
    val isLoading: MutableLiveData<Boolean>
        @JvmName("isLoadingLiveData") get() = loading

    fun isLoading(): MutableLiveData<Boolean> = loading

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)

    fun showLoading() {
        loading.postValue(true)
    }

    /** Clears the loading flag, after delayMillis if given. */
    fun hideLoading(delayMillis: Long = 0) {
        if (delayMillis <= 0) {
            loading.postValue(false)
        } else {
            launch {
                delay(delayMillis)
                loading.postValue(false)
            }
        }
    }
}
