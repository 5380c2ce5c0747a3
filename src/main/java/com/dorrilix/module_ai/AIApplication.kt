/*
 * Application subclass that initialises routing through ARouterManager at startup and publishes
 * itself as a process-wide Context.
 */
package com.dorrilix.module_ai

import android.app.Application
import android.content.Context
import com.dorrilix.framework.BaseApplication
import com.dorrilix.lib_common.ARouterManager
import kotlin.properties.Delegates

class AIApplication : BaseApplication() {

    companion object {
        /**
         * Delegates.notNull throws IllegalStateException if this is read before onCreate assigns
         * it.
         */
        var payContext by Delegates.notNull<Context>()
    }

    override fun onCreate() {
        super.onCreate()

        ARouterManager.initARouter(this as Application)
        payContext = this
    }
}
