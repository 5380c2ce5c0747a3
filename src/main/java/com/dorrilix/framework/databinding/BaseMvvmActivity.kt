/*
 * Base activity that acts as its own coroutine scope on the ui dispatcher and also exposes a
 * MainScope to subclasses. It registers itself with SyzActivityManager on create and unregisters
 * on destroy. It turns on edge-to-edge with a transparent light status bar. Both the job and the
 * scope are replaced in onStart and cancelled in onStop and onDestroy, so coroutines started here
 * only run while the activity is started.
 */
package com.dorrilix.framework.databinding

import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.FragmentActivity
import com.dorrilix.framework.concurrency.CoroutineDispatchers
import com.dorrilix.framework.utils.SyzActivityManager
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

abstract class BaseMvvmActivity : FragmentActivity(), CoroutineScope {


    private var mJob: CompletableJob = SupervisorJob()
    /**
     * The getter reads mJob on every access, so launches after onStart attach to the fresh job
     * rather than the cancelled one.
     */
    override val coroutineContext: CoroutineContext
        get() = mDispatchers.ui + mJob

    private val mDispatchers: CoroutineDispatchers = CoroutineDispatchers()
    protected var mMainScope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SyzActivityManager.add(this)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT),
        )
    }

    override fun onStart() {
        super.onStart()
        // A cancelled job cannot be reused, so each start needs new ones.
        mJob = SupervisorJob()
        mMainScope = MainScope()
    }

    override fun onStop() {
        super.onStop()
        clearJobs()
    }

    override fun onDestroy() {
        SyzActivityManager.remove(this)
        super.onDestroy()
        clearJobs()
    }

    private fun clearJobs() {
        mJob.cancel()
        mMainScope.cancel()
    }
}
