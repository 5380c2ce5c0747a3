/*
 * Draws the load-more footer of a pull-to-refresh list: a looping Lottie animation with a text
 * line, plus a separate no-more-data panel. The refresh layout drives it through onMoving,
 * onStateChanged, onStartAnimator and onFinish. setNoMoreData flips the shared hasMoreData flag.
 * While that flag is false, the drag, play and hide paths all stand down, so the empty panel stays
 * up until setNoMoreData(false) hides the footer again.
 */
package com.dorrilix.framework.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.airbnb.lottie.LottieDrawable
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.dorrilix.framework.databinding.LibFrameworkLayoutLayoutCustomRefreshFooterBinding
import com.dorrilix.lib_base_res.R

class SyzRefreshFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), RefreshFooter {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * LinearLayout and getView can return the footer itself.
     */
    private val binding = LibFrameworkLayoutLayoutCustomRefreshFooterBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * False only after setNoMoreData(true); the callbacks check it so the loading views and the
     * animation never replace the no-more-data panel.
     */
    private var hasMoreData = true

    init {
        binding.progressBar.setSpeed(2.0f)
        setupLottieAnimation()
    }

    private fun setupLottieAnimation() {
        binding.progressBar.apply {
            setAnimation("refreshLoadData.json")
            repeatCount = LottieDrawable.INFINITE
            enableMergePathsForKitKatAndAbove(true)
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
        // Scrubs the animation by drag distance only while the user is dragging; percent can pass
        // 1 beyond the footer height, so 1.4 is clamped to 1 and a negative value to 0.
        if (isDragging && hasMoreData) {
            binding.progressBar.progress = percent.coerceIn(0f, 1f)
        }
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        if (hasMoreData) {
            binding.progressBar.playAnimation()
        }
    }

    /**
     * Pauses the loop and, unless the empty panel is showing, hides the whole footer; the 500
     * returned is the delay in milliseconds the refresh layout waits before finishing.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        binding.progressBar.pauseAnimation()
        if (hasMoreData) {
            hideLoadingViews()
        }
        return 500
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    override fun isSupportHorizontalDrag(): Boolean = false

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        hasMoreData = !noMoreData

        if (noMoreData) {
            showEmptyViews()
            // Only the Loading state makes the progress bar visible again, because
            // showLoadingViews does not touch it.
            binding.progressBar.visibility = GONE
            binding.progressBar.pauseAnimation()
        } else {
            // Hides the footer outright; it reappears on the next None, PullUpToLoad or
            // ReleaseToLoad state.
            hideLoadingViews()
        }

        return true
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        when (newState) {
            // Idle and drag states pause the loop so onMoving can scrub frames, and they make the
            // footer visible again after an earlier hide.
            RefreshState.None, RefreshState.PullUpToLoad, RefreshState.ReleaseToLoad -> {
                binding.progressBar.pauseAnimation()
                if (hasMoreData) {
                    showLoadingViews()
                    binding.refreshText.text = context.getString(R.string.user_load_more)
                }
            }
            RefreshState.Loading -> {
                if (hasMoreData) {
                    showLoadingViews()
                    binding.progressBar.visibility = VISIBLE
                    binding.progressBar.playAnimation()
                    binding.refreshText.text = context.getString(R.string.user_load_more)
                }
            }
            // Mirrors onFinish, so the footer is gone whichever of the two runs first.
            RefreshState.LoadFinish -> {
                binding.progressBar.pauseAnimation()
                if (hasMoreData) {
                    hideLoadingViews()
                }
            }
            else -> {

            }
        }
    }

    private fun showLoadingViews() {
        this@SyzRefreshFooter.visibility = VISIBLE
        binding.llContent.visibility = VISIBLE
        binding.llEmpty.visibility = GONE
    }

    private fun showEmptyViews() {
        this@SyzRefreshFooter.visibility = VISIBLE
        binding.llContent.visibility = GONE
        binding.llEmpty.visibility = VISIBLE
    }

    /**
     * Sets this view to GONE as well as both panels, so the footer takes no space until
     * showLoadingViews or showEmptyViews runs.
     */
    private fun hideLoadingViews() {
        this@SyzRefreshFooter.visibility = GONE
        binding.llContent.visibility = GONE
        binding.llEmpty.visibility = GONE
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false
}
