package com.evvetor.syztattooclassic.utils

import android.app.Application

/**
 * Reading this before it is assigned throws UninitializedPropertyAccessException.
 */
internal lateinit var applications: Application

/**
 * The running Application for this package's helpers, taken from ActivityThread the first time it
 * is asked for.
 */
object AppGlobels {
    val application: Application
        @JvmName("application") get() {
            if (!::applications.isInitialized) {
                applications = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null) as Application
            }
            return applications
        }

    fun getApplication(): Application = application
}
