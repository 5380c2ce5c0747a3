/*
 * Wraps a CancellableContinuation<Unit> as a no-argument callback that resumes it with Unit.
 */
package com.evvetor.module_tattoo_show.model

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class PlayLikeAnimationResume(private val continuation: CancellableContinuation<Unit>) :
    Function0<Unit> {
    override fun invoke() {
        continuation.resume(Unit)
    }
}
