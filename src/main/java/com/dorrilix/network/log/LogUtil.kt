/*
 * Sends leveled log calls to Android's Log, but only after init has turned on debug mode; until
 * then every call is dropped. Each public level method passes its level, tag, message and optional
 * throwable to prepareLog. prepareLog picks the default tag when none is given, then calls the
 * matching Log overload with or without the throwable.
 */
package com.dorrilix.network.log

import android.app.Application
import android.util.Log

/**
 * 日志工具
 */
object LogUtil {
    private const val TAG = "lib_network"

    /**
     * Set by init and left public so other code can reach the Application; it stays null until
     * init runs.
     */
    var application: Application? = null //用于 后面全局使用
    /**
     * False by default, so nothing is logged unless init is called with true.
     */
    private var isDebug: Boolean = false //是否是debug模式


    fun init(application: Application, isDebug: Boolean = false) {
        this.application = application
        this.isDebug = isDebug
    }

    @JvmOverloads
    fun v(message: String, throwable: Throwable? = null, tag: String? = null) {
        prepareLog(Log.VERBOSE, tag, message, throwable)
    }

    @JvmOverloads
    fun d(message: String, throwable: Throwable? = null, tag: String? = null) {
        prepareLog(Log.DEBUG, tag, message, throwable)
    }

    @JvmOverloads
    fun i(message: String, throwable: Throwable? = null, tag: String? = null) {
        prepareLog(Log.INFO, tag, message, throwable)
    }

    @JvmOverloads
    fun w(message: String, throwable: Throwable? = null, tag: String? = null) {
        prepareLog(Log.WARN, tag, message, throwable)
    }

    @JvmOverloads
    fun e(message: String, throwable: Throwable? = null, tag: String? = null) {
        prepareLog(Log.ERROR, tag, message, throwable)
    }

    /**
     * Throwable-only form at WARN, with an empty message and an empty tag; the error form below
     * works the same way at ERROR.
     */
    @JvmOverloads
    fun w(throwable: Throwable? = null) {
        prepareLog(Log.WARN, "", "", throwable)
    }

    @JvmOverloads
    fun e(throwable: Throwable? = null) {
        prepareLog(Log.ERROR, "", "", throwable)
    }


    private fun prepareLog(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        if (!isDebug) {
            return
        }
        // Only a null tag falls back to TAG; an empty string passes through unchanged, so the
        // throwable-only forms log under an empty tag.
        val tagStr = tag ?: TAG

        when {
            // Messages that carry a throwable are written together with it.
            throwable != null -> when (priority) {
                Log.VERBOSE -> Log.v(tagStr, message, throwable)
                Log.DEBUG -> Log.d(tagStr, message, throwable)
                Log.INFO -> Log.i(tagStr, message, throwable)
                Log.WARN -> Log.w(tagStr, message, throwable)
                Log.ERROR -> Log.e(tagStr, message, throwable)
                else -> Log.v(tagStr, message, throwable)
            }
            else -> when (priority) {
                Log.VERBOSE -> Log.v(tagStr, message)
                Log.DEBUG -> Log.d(tagStr, message)
                Log.INFO -> Log.i(tagStr, message)
                Log.WARN -> Log.w(tagStr, message)
                Log.ERROR -> Log.e(tagStr, message)
                else -> Log.v(tagStr, message)
            }
        }
    }
}
