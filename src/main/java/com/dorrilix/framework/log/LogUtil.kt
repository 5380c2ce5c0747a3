/*
 * Sends messages to Android Logcat at verbose, debug, info, warn or error priority. Every public
 * overload ends in prepareLog, which writes nothing unless init was called with isDebug true. A
 * null tag becomes TAG, while the two throwable-only overloads pass an empty tag and message. The
 * stored application is not read anywhere in the logging path.
 */
package com.dorrilix.framework.log

import android.app.Application
import android.util.Log

object LogUtil {

    /**
     * Used as the tag whenever a caller leaves tag null.
     */
    private const val TAG = "A4Printer"

    /**
     * Application
     */
    var application: Application? = null

    /**
     * 是否开启日志
     */
    private var isDebug: Boolean = false

    /**
     * Until this runs, isDebug stays false and every log call returns without output.
     */
    fun init(application: Application, isDebug: Boolean = false) {
        LogUtil.application = application
        LogUtil.isDebug = isDebug
    }

    fun v(message: String, throwable: Throwable? = null, tag: String? = null) {
        prepareLog(Log.VERBOSE, tag, message, throwable)
    }


    /**
     * Logcat Debug
     *
     * @param message String
     * *
     * @param throwable Throwable
     */
    fun d(message: String, throwable: Throwable? = null, tag: String? = null) {
        prepareLog(Log.DEBUG, tag, message, throwable)
    }


    /**
     * Logcat Info
     *
     * @param message String
     * *
     * @param throwable Throwable
     */
    fun i(message: String, throwable: Throwable? = null, tag: String? = null) {
        prepareLog(Log.INFO, tag, message, throwable)
    }


    /**
     * Logcat Warn
     *
     * @param message String
     * *
     * @param throwable Throwable
     */
    fun w(message: String, throwable: Throwable? = null, tag: String? = null) {
        prepareLog(Log.WARN, tag, message, throwable)
    }


    /**
     * Logcat Error
     *
     * @param message String
     * *
     * @param throwable Throwable
     */
    fun e(message: String, throwable: Throwable? = null, tag: String? = null) {
        prepareLog(Log.ERROR, tag, message, throwable)
    }


    /**
     * The tag here is "", not null, so TAG is not used. The Elvis fallback in prepareLog only
     * replaces null.
     */
    fun w(throwable: Throwable? = null) {
        prepareLog(Log.WARN, "", "", throwable)
    }


    fun e(throwable: Throwable? = null) {
        prepareLog(Log.ERROR, "", "", throwable)
    }


    /**
     * Messages are written to Logcat, together with the throwable when one is given.
     *
     * @param priority Int
     * *
     * @param tag String?
     * *
     * @param message String
     * *
     * @param throwable Throwable?
     */
    private fun prepareLog(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        // The debug check comes first, so with logging off no tag is resolved and no Logcat call
        // is made.
        if (!LogUtil.isDebug) {
            return
        }
        val preparedTag = tag ?: TAG

        when (throwable) {
            // Without a throwable, the two-argument Logcat calls are used, so no stack trace is
            // printed.
            null -> when (priority) {
                Log.VERBOSE -> Log.v(preparedTag, message)
                Log.DEBUG -> Log.d(preparedTag, message)
                Log.INFO -> Log.i(preparedTag, message)
                Log.WARN -> Log.w(preparedTag, message)
                Log.ERROR -> Log.e(preparedTag, message)
                else -> {
                    // Any priority outside the five handled here, such as Log.ASSERT (7), is
                    // written at verbose level.
                    Log.v(preparedTag, message)
                }
            }
            else -> when (priority) {
                Log.VERBOSE -> Log.v(preparedTag, message, throwable)
                Log.DEBUG -> Log.d(preparedTag, message, throwable)
                Log.INFO -> Log.i(preparedTag, message, throwable)
                Log.WARN -> Log.w(preparedTag, message, throwable)
                Log.ERROR -> Log.e(preparedTag, message, throwable)
                else -> Log.v(preparedTag, message, throwable)
            }
        }
    }


    /**
     * These fixed-argument overloads take priority over the defaulted versions in Kotlin overload
     * resolution, and they give Java callers shorter forms. Each one forwards a null tag, so TAG
     * applies.
     */
    fun d(message: String) {
        d(message, null, null)
    }


    fun d(message: String, e: Throwable?) {
        d(message, e, null)
    }


    /**
     * The null argument resolves to e(throwable), because null cannot match the String parameter.
     * It logs an empty message at error level under the empty tag.
     */
    fun e() {
        e(null)
    }

    fun e(message: String) {
        e(message, null, null)
    }

    fun e(message: String, e: Throwable?) {
        e(message, e, null)


    }

    fun i(message: String) {
        i(message, null, null)
    }

    fun i(message: String, e: Throwable?) {
        i(message, e, null)
    }


    fun v(message: String) {
        v(message, null, null)
    }


    fun v(message: String, e: Throwable?) {
        v(message, e, null)
    }


    /**
     * Like e(), this resolves to w(throwable) with null and writes an empty warning under the
     * empty tag.
     */
    fun w() {
        w(null)
    }


    fun w(message: String) {
        w(message, null, null)
    }


    fun w(message: String, e: Throwable?) {
        w(message, e, null)
    }
}
