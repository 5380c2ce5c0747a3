/*
 * Base fragment that is its own coroutine scope on the ui dispatcher, plus a MainScope for
 * subclasses. onStart replaces the job and the scope, and onStop cancels both, so the work runs
 * between start and stop. onDestroyView also cancels the scope, and onViewCreated creates a new
 * one.
 */
package com.dorrilix.framework.databinding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.dorrilix.framework.concurrency.CoroutineDispatchers
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

abstract class BaseMvvmFragment : Fragment(), CoroutineScope {

    private var mJob: CompletableJob = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = mDispatchers.ui + mJob

    protected var mMainScope = MainScope()
    var mDispatchers: CoroutineDispatchers = CoroutineDispatchers()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mMainScope = MainScope()
    }

    override fun onStart() {
        super.onStart()
        // A job cancelled in onStop cannot be reused, so each start needs new ones.
        mJob = SupervisorJob()
        mMainScope = MainScope()
    }

    override fun onStop() {
        super.onStop()
        mJob.cancel()
        mMainScope.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // mJob is not cancelled here, only the MainScope.
        mMainScope.cancel()
    }
}
