/*
 * Wraps a LottieAnimationView as a (Throwable?) -> Unit callback that cancels the animation and
 * ignores the cause.
 */
package com.evvetor.module_tattoo_show.model

import com.airbnb.lottie.LottieAnimationView

internal class PlayLikeAnimationCancel(private val animationView: LottieAnimationView) :
    Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        animationView.cancelAnimation()
    }
}
