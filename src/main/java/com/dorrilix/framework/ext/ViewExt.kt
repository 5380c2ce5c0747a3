package com.dorrilix.framework.ext

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.dorrilix.framework.utils.click
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.network.ext.urlDecode as decodeUrl

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** A click listener that drops taps within the view's trigger delay (see ViewExtension.click). */
fun <T : View> T.onClick(block: (T) -> Unit) = click(block)

/** A click listener that drops taps within clickInterval ms of the last accepted one. */
fun <T : View> T.setOnAntiShakeClickListener(clickInterval: Long = 600, block: (T) -> Unit) =
    clickWithTrigger(clickInterval, block)

/** Plays the Lottie file assetName from the assets, looping, telling listener if one is given. */
fun LottieAnimationView.playAnimation(assetName: String, listener: Animator.AnimatorListener?) {
    setAnimation(assetName)
    repeatCount = LottieDrawable.INFINITE
    listener?.let { addAnimatorListener(it) }
    playAnimation()
}

fun LottieAnimationView.stopAndCancelAnimation() {
    cancelAnimation()
    progress = 0f
}

/** Plays the frames startFrame..endFrame once, then calls onEnd. */
fun LottieAnimationView.playFrameAnimation(startFrame: Int, endFrame: Int, onEnd: () -> Unit) {
    repeatCount = 0
    setMinAndMaxFrame(startFrame, endFrame)
    addAnimatorListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            removeAnimatorListener(this)
            onEnd()
        }

        override fun onAnimationCancel(animation: Animator) {
            removeAnimatorListener(this)
        }
    })
    playAnimation()
}

/** false for a missing, finishing or destroyed activity. */
fun isActivityValid(activity: Activity?): Boolean =
    activity != null && !activity.isFinishing && !activity.isDestroyed

@JvmName("isThisActivityValid")
fun Activity?.isActivityValid(): Boolean = isActivityValid(this)

/** The activity a context belongs to, looking through its wrappers. */
fun getActivity(context: Context?): Activity? {
    var current = context
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}

fun getFragmentActivity(context: Context?): FragmentActivity? = getActivity(context) as? FragmentActivity

@Suppress("UNCHECKED_CAST")
fun <T> Any.saveAsUnChecked(): T = this as T

fun String.urlDecode(encode: String): String = decodeUrl(encode)
