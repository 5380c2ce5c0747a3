/*
 * Holds the Application and debug flag passed to init; reading application before init throws,
 * because app is lateinit.
 */
package com.dorrilix.framework.helper

import android.app.Application

/*
 * app帮助类
 */
object AppHelper {

    private lateinit var app: Application
    private var isDebug: Boolean = false

    fun init(application: Application, isDebug: Boolean) {
        this.app = application
        this.isDebug = isDebug
    }

    val application: Application
        get() = app

    fun isDebug() = isDebug
}
