/*
 * Hosts a tattoo show feed with two tabs, most popular and newest, each shown as a
 * TattooShowFragment placed in flTattooShow by a FragmentSwitcher. initMagicIndicator builds the
 * tab strip, and each title click both swaps the fragment and moves the indicator through
 * mFragmentContainerHelper, which keeps the two in step by index. initData creates the switcher
 * and shows the popular tab, matching the indicator's initial selection of index 0. The tab click
 * handlers depend on both fragmentSwitcher and mFragmentContainerHelper having been assigned by
 * the time a tab is tapped.
 */
package com.evvetor.module_tattoo_show.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface.BOLD
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import com.evvetor.module_tattoo_show.FragmentSwitcher
import com.evvetor.module_tattoo_show.R
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutMainBinding
import com.dorrilix.framework.databinding.BaseBindingMvvmActivity
import com.dorrilix.framework.utils.clickWithTrigger
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class TattooShowActivity : BaseBindingMvvmActivity<ModuleTattooShowLayoutMainBinding>() {

    /**
     * Assigned in initData; both show methods use it, so it must exist before any tab is tapped.
     */
    private lateinit var fragmentSwitcher: FragmentSwitcher

    override fun initView() {
        binding.ivFinish.clickWithTrigger {
            finish()
        }

        // Draws content behind transparent status and navigation bars; the dark style keeps their
        // icons light.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
        )
        initMagicIndicator()
    }

    /**
     * Drives the indicator's selection animation. It is created only after the navigator is
     * attached, because it wraps binding.magicIndicator.
     */
    lateinit var mFragmentContainerHelper: FragmentContainerHelper

    private fun initMagicIndicator() {
        val mTitleDataList:Array<String> = arrayOf(resources.getString(com.dorrilix.lib_base_res.R.string.module_tattoo_show_most_hot),resources.getString(com.dorrilix.lib_base_res.R.string.module_tattoo_show_most_new))
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the two titles evenly across the indicator width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitleDataList.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                // Titles fade between the normal colour and the theme colour as the selection
                // moves.
                colorTransitionPagerTitleView.normalColor = resources.getColor(com.dorrilix.framework.R.color.color_F5F6F6)
                colorTransitionPagerTitleView.selectedColor =
                    resources.getColor(com.dorrilix.framework.R.color.color_main_theme)
                colorTransitionPagerTitleView.setTypeface(null, BOLD)
                colorTransitionPagerTitleView.text = mTitleDataList[index]
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                colorTransitionPagerTitleView.textSize = 14f
                colorTransitionPagerTitleView.layoutParams = layoutParams
                colorTransitionPagerTitleView.gravity = Gravity.CENTER

                colorTransitionPagerTitleView.setOnClickListener {
                    Log.e("TAG", "onClick: $index")
                    // The index order here must match mTitleDataList: 0 is the popular title and 1
                    // is the newest; any other index would only move the indicator.
                    when(index){
                        0->{
                            showPopularTattoos()
                        }
                        1->{
                            showLatestTattoos()
                        }
                    }
                    // Switching the fragment alone leaves the indicator where it was; this call
                    // animates the line to the tapped tab.
                    mFragmentContainerHelper.handlePageSelected(index)
                }

                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // Wrap-content mode sizes the line to the title text. With an accelerating start
                // interpolator and a decelerating end interpolator, one edge of the line leads the
                // other as it moves between tabs.
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 4.0).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.setEndInterpolator(DecelerateInterpolator(2.0f))
                indicator.setColors(getColor(com.dorrilix.framework.R.color.color_main_theme))
                return indicator
            }
        }
        binding.magicIndicator.setNavigator(commonNavigator)
        mFragmentContainerHelper = FragmentContainerHelper(binding.magicIndicator)
        // Marks the first tab as selected so the strip agrees with the popular fragment that
        // initData shows first.
        mFragmentContainerHelper.handlePageSelected(0)
    }

    override fun initData() {

        val containerId = binding.flTattooShow.id
        fragmentSwitcher = FragmentSwitcher(supportFragmentManager, containerId)

        showPopularTattoos()
    }

    override fun getLayoutId(): Int {
        return R.layout.module_tattoo_show_layout_main
    }

    private fun showPopularTattoos(): Boolean {
        // Each tab uses its own tag, so the popular and newest fragments are kept under different
        // tags; config attaches the type code under the key showType.
        fragmentSwitcher.switchFragment(
            tag = "TATTOO_POPULAR",
            fragmentCreator = { TattooShowFragment() },
            config = { fragment ->
                (fragment as TattooShowFragment).apply {
                    arguments = Bundle().apply {
                        putInt("showType", TattooShowFragment.TattooShowType.TATTOO_SHOW_POPULAR.code)
                    }
                }
            }
        )
        return true
    }

    private fun showLatestTattoos(): Boolean {
        fragmentSwitcher.switchFragment(
            tag = "TATTOO_LATEST",
            fragmentCreator =  {TattooShowFragment()},
            config = { fragment ->
                (fragment as TattooShowFragment).apply {
                    arguments = Bundle().apply {
                        // TATTOO_SHOW_LEAST is the type code used for the newest tab.
                        putInt("showType", TattooShowFragment.TattooShowType.TATTOO_SHOW_LEAST.code)
                    }
                }
            })
        return true
    }

    companion object {
        /**
         * A plain start with no result expected, unlike the send screen.
         */
        fun launch(context: Context) {
            val intent = Intent(context, TattooShowActivity::class.java)
            context.startActivity(intent)
        }
    }
}
