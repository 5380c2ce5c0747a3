/*
 * Draws the pull-down header of a refresh list as a single Lottie animation that loops from the
 * moment the view is built. Only onStateChanged and onStartAnimator react to the refresh cycle.
 * Pulling parks the animation on its first frame, passing the release point jumps to its last
 * frame, and refreshing or starting the animator plays the loop again. The animation is cancelled
 * when the view leaves the window.
 */
package com.dorrilix.framework.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.dorrilix.framework.R

class SyzRefreshHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), RefreshHeader {

    private val progressBar: LottieAnimationView
    private val refreshText: TextView

    init {
        // Inflates into this view with attachToParent true, so the findViewById lookups below
        // search the inflated children.
        LayoutInflater.from(context).inflate(
            R.layout.lib_framework_layout_layout_custom_refresh_header, this, true
        )

        progressBar = findViewById(R.id.progress_bar)
        refreshText = findViewById(R.id.refresh_text)

        progressBar.setSpeed(2.0f)
        setupLottieAnimation()
    }

    private fun setupLottieAnimation() {
        progressBar.apply {
            setAnimation("refreshLoadData.json")
            repeatCount = LottieDrawable.INFINITE
            enableMergePathsForKitKatAndAbove(true)
            // Starts looping at construction, before any drag, so the header is already animating
            // when it first appears.
            playAnimation()
        }
    }

    override fun getView(): View = this

    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    override fun setPrimaryColors(vararg colors: Int) {


    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {

    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // Restores the speed set in init and resumes the loop from whatever frame the drag states
        // left it on.
        progressBar.setSpeed(2.0f)
        progressBar.playAnimation()
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // Does no finishing work; the 500 returned is the delay in milliseconds the refresh layout
        // waits before closing the header.
        return 500
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    override fun isSupportHorizontalDrag(): Boolean = false

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        when (newState) {
            RefreshState.PullDownToRefresh -> {
                // Shows the first frame as the pull begins, so each pull starts from the same
                // picture.
                progressBar.setFrame(0)
                progressBar.visibility = VISIBLE
            }
            RefreshState.Refreshing -> {
                progressBar.visibility = VISIBLE
                progressBar.playAnimation()
            }
            RefreshState.ReleaseToRefresh -> {
                progressBar.visibility = VISIBLE
                // maxFrame is a Float and toInt truncates it; for example, 59.0 gives frame 59,
                // the last frame of the loaded animation.
                progressBar.setFrame(progressBar.maxFrame.toInt())
            }
            else -> {

            }
        }
    }

    /**
     * Cancels rather than pauses, so the infinite loop stops once the header is off screen.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 清理动画资源
        progressBar.cancelAnimation()
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false
}
