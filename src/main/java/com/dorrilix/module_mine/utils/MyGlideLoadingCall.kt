/*
 * Callback contract for an image load: show and hide a loading indicator, then report either a
 * local path or an error message.
 */
package com.dorrilix.module_mine.utils

interface MyGlideLoadingCall {
    /**
     * 本地加载成功回调
     */
    fun finishedLoadToLocal(path: String)

    /**
     * 加载失败的回调
     */
    fun loadFail(error:String)

    /**
     *  显示加载中的控件
     */
    fun showLoading()

    /**
     * 隐藏加载中的控件
     */
    fun hideLoading()
}
