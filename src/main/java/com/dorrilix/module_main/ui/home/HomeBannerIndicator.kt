/*
 * Page-count indicator for the banner library: a FrameLayout that inflates its own layout and
 * shows the current page as text such as 2/5. The banner calls onPageChanged with the page count,
 * which resets the label to the first page, or hides it when there are no pages. It calls
 * onPageSelected to update the number, and scroll callbacks are ignored. The indicator describes
 * itself through a config with attach-to-banner set to false.
 */
package com.dorrilix.module_main.ui.home

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dorrilix.module_main.databinding.ModuleMainLayoutHomeBannerIndicatorBinding
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.Indicator

class HomeBannerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Indicator {
    private val binding =
        ModuleMainLayoutHomeBannerIndicatorBinding.inflate(
            LayoutInflater.from(
                context
            ), this, true
        )
    private var totalCount = 0

    override fun onPageChanged(count: Int, currentPosition: Int) {
        Log.d("dsd", "onPageChanged: ${count}, ${currentPosition}")
        totalCount = count
        if (count == 0) {
            binding.tvIndicator.text = "0/${totalCount}"
            binding.tvIndicator.visibility = GONE
        } else {
            binding.tvIndicator.visibility = VISIBLE
            binding.tvIndicator.text = "1/${totalCount}"
        }

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // position is zero-based, so position 1 with totalCount 5 shows 2/5.
        binding.tvIndicator.text = "${(position + 1)}/${totalCount}"
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun getIndicatorView(): View {
        return this
    }

    override fun getIndicatorConfig(): IndicatorConfig {
        val indicatorConfig = IndicatorConfig()
        indicatorConfig.setAttachToBanner(false)//不覆盖banner
        return indicatorConfig
    }
}
