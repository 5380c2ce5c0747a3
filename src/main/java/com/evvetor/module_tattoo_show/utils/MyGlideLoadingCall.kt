/*
 * Callbacks for loading state, a locally saved path, or failure.
 */
package com.evvetor.module_tattoo_show.utils

interface MyGlideLoadingCall {
    fun showLoading()
    fun hideLoading()
    fun finishedLoadToLocal(path: String)
    fun loadFail(error: String)
}
