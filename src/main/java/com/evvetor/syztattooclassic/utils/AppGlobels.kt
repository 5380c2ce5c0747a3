package com.evvetor.syztattooclassic.utils

import android.app.Application

/**
 * Reading this before it is assigned throws UninitializedPropertyAccessException.
 */
internal lateinit var applications: Application
