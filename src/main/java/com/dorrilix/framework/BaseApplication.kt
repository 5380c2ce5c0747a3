/*
 * MMKV is initialized first, before any activity can use it. The registered callbacks set
 * topActivity and tell SyzActivityManager on each resume, and clear topActivity when that same
 * activity is destroyed; the other lifecycle events are ignored.
 */
package com.dorrilix.framework

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.dorrilix.framework.utils.SyzActivityManager
import com.tencent.mmkv.MMKV

/**
 * Base of the app's Application classes: starts MMKV and keeps track of the activity in front.
 */
open class BaseApplication : Application() {

    companion object {
        /** The activity last resumed, until it is destroyed. */
        var topActivity: Activity? = null
            /**
             * Only the lifecycle callbacks below change it.
             */
            private set
    }

    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) {
                topActivity = activity
                SyzActivityManager.setTopActivity(activity)
            }

            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) {
                // The comparison is by identity, so destroying an activity that is no longer in
                // front leaves the newer one in place: A opens B, B resumes, then A is destroyed,
                // and topActivity stays B.
                if (topActivity === activity) {
                    topActivity = null
                }
            }
        })
    }
}
