/*
 * Holds the Application and debug flag for the whole process; init must run before getApplication,
 * since reading the unset lateinit app throws.
 */
package com.dorrilix.network.helper

import android.app.Application

object AppHelper {
    private lateinit var app: Application
    private var isDebug: Boolean = false

    fun init(application: Application, isDebug: Boolean) {

        this.app = application
        this.isDebug = isDebug
    }

    fun getApplication(): Application {
        return app
    }

    fun isDebug(): Boolean {
        return isDebug
    }
}
