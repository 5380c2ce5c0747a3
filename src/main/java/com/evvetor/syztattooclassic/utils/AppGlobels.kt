package com.evvetor.syztattooclassic.utils

import android.app.Application

/**
 * Reading this before it is assigned throws UninitializedPropertyAccessException.
 */
internal lateinit var applications: Application

/**
 * The running Application for this package's helpers, as ActivityThread knows it.
 */
object AppGlobels {
    val application: Application
        @JvmName("application") get() {
            applications = Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication").invoke(null) as Application
            return applications
        }

    fun getApplication(): Application = application
}
