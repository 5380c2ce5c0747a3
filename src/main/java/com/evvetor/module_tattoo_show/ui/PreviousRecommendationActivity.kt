/*
 * Shows a list of earlier recommended tattoos for the one tattoo passed in by `launch`, which the
 * screen reads back from the intent extra. `initView` sets up the back button and the list, and
 * `initData` then wires everything else. The view model's loading, toast and list LiveData drive
 * the dialog, the toasts and the adapter, and a flow-bus event updates single rows in place. The
 * data request is sent last, using the passed tattoo's id, after the adapter has been configured
 * and the observers are registered.
 */
package com.evvetor.module_tattoo_show.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.evvetor.module_tattoo_show.R
import com.evvetor.module_tattoo_show.adapter.TattooShowAdapter
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutPreviousRecommendTattooBinding
import com.evvetor.module_tattoo_show.model.PreviousRecommendViewModel
import com.evvetor.module_tattoo_show.model.TattooViewModel
import com.dorrilix.framework.databinding.BaseBindingMvvmActivity
import com.dorrilix.framework.ext.showToast
import com.dorrilix.framework.ext.showWarnToast
import com.dorrilix.framework.flowbus.observeEvent
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.framework.view.itemdecoration.LinearSpacingItemDecoration
import com.dorrilix.lib_common.bean.TattooFlowBusBean
import com.dorrilix.lib_common.bean.TattooShow
import kotlinx.coroutines.launch
import com.dorrilix.framework.constant.MODULE_TATTOO_REFRESH_STATE_NEW

class PreviousRecommendationActivity : BaseBindingMvvmActivity<ModuleTattooShowLayoutPreviousRecommendTattooBinding>() {
    private val previousRecommendViewModel by viewModels<PreviousRecommendViewModel>()
    private val tattooViewModel by viewModels<TattooViewModel>()

    companion object {
        // The extra key "tattoo_show" must match the key read in `initData`. `TattooShow` is read
        // back with `getParcelableExtra`, so it has to be Parcelable.
        fun launch(context: Context, tattoo: TattooShow) {
            val intent = Intent(context, PreviousRecommendationActivity::class.java)
            intent.putExtra("tattoo_show", tattoo)
            context.startActivity(intent)
        }
    }

    /**
     * Lazy, so `initView` and `initData` work on the same adapter instance.
     */
    private val tattooShowAdapter by lazy {
        TattooShowAdapter()
    }

    override fun getLayoutId(): Int {
        return R.layout.module_tattoo_show_layout_previous_recommend_tattoo
    }

    override fun initView() {
        enableEdgeToEdge(SystemBarStyle.dark(Color.TRANSPARENT), SystemBarStyle.dark(Color.TRANSPARENT))
        binding.ivFinish.clickWithTrigger { finish() }
        binding.rvfTattoo.apply {
            addItemDecoration(LinearSpacingItemDecoration(40, false))
            setLayoutManager(LinearLayoutManager(context))
            setAdapter(tattooShowAdapter)
        }
    }

    override fun initData() {
        // Refresh a tattoo in the list when an update event arrives
        lifecycleScope.launch {
            observeEvent {
                when (it.key) {
                    MODULE_TATTOO_REFRESH_STATE_NEW -> {
                        // The safe cast skips events whose message is not a `TattooFlowBusBean`.
                        // Events with a null tattoo are also skipped, so no row is touched in
                        // either case.
                        val recommendTattooEvent = it.message as? TattooFlowBusBean
                        recommendTattooEvent?.let {
                            LogUtils.json("刷新==",recommendTattooEvent)
                            recommendTattooEvent.tattoo?.let {
                                tattooShowAdapter.updateTattooShow(this@PreviousRecommendationActivity, it)
                            }
                        }
                    }
                }
            }
        }

        // `true` shows the load dialog and `false` dismisses it, so the dialog follows each change
        // of the loading state.
        previousRecommendViewModel.isLoading.observe(this) {
            if (it) {
                showLoadDialog()
            } else {
                dismissLoadDialog()
            }
        }
        // The pair's first value picks the style: `true` gives a normal toast and `false` a
        // warning toast. The second value is the text shown.
        previousRecommendViewModel.toastTipsLiveData.observe(this) {
            if (it.first) {
                showToast(it.second)
            } else {
                showWarnToast(it.second)
            }
        }

        // The date display and view model are set before the first `submitList`, so every bound
        // row already has them.
        tattooShowAdapter.setShowDate(true)
        tattooShowAdapter.setTattooViewModel(tattooViewModel)
        previousRecommendViewModel.recommendTattooShowLiveData.observe(this) {
            tattooShowAdapter.submitList(it)
        }

        // Without the extra no request is made, and the list stays empty.
        lifecycleScope.launch {
            intent.getParcelableExtra<TattooShow>("tattoo_show")?.let {
                previousRecommendViewModel.getRecommendTattooShow(it.id, this@PreviousRecommendationActivity)
            }
        }
    }

}
