/*
 * Default error handlers: both request errors and login failures just show the error text through
 * TipsToast, and implementers may override either one.
 */
package com.dorrilix.network.callback

import com.dorrilix.network.toast.TipsToast

/**
 * 全局异常统一处理
 */
interface IApiErrorCallback {
    //网络接口回调异常
    fun onError(code: Int?, error: String?) {
        TipsToast.showTips(error)
    }

    //token失效
    fun onLoginFail(code: Int?, error: String?) {
        TipsToast.showTips(error)
    }
}
