/*
 * Shows a vertical list of tattoo shows. The list starts with one show passed in through the
 * launching intent, and further pages come from MoreTattooViewModel, keyed on that show's id.
 * Pull-to-refresh and load-more both call loadTattooShowByPage3. The list-state callback either
 * rebuilds the list with the passed-in show pinned on top or appends the new page.
 * TattooViewModel's loading flag drives a loading dialog, and a flow-bus refresh event updates one
 * show in the adapter in place.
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
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutMoreTattooShowBinding
import com.evvetor.module_tattoo_show.model.MoreTattooViewModel
import com.evvetor.module_tattoo_show.model.TattooViewModel
import com.dorrilix.framework.databinding.BaseBindingMvvmActivity
import com.dorrilix.framework.ext.getDimenPxById
import com.dorrilix.framework.flowbus.observeEvent
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.framework.view.itemdecoration.LinearSpacingItemDecoration
import com.dorrilix.lib_common.bean.TattooFlowBusBean
import com.dorrilix.lib_common.bean.TattooShow
import kotlinx.coroutines.launch
import com.dorrilix.framework.constant.MODULE_TATTOO_REFRESH_STATE_NEW

class MoreTattooShowActivity: BaseBindingMvvmActivity<ModuleTattooShowLayoutMoreTattooShowBinding>() {
    companion object{
        /**
         * Stores the show under "tattoo_show", the same key initData reads back, so both sides
         * must change together.
         */
        fun launch(context: Context, tattoo: TattooShow) {
            val intent = Intent(context, MoreTattooShowActivity::class.java)
            intent.putExtra("tattoo_show", tattoo)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.module_tattoo_show_layout_more_tattoo_show
    }

    /**
     * Held so a refresh can pin it back at the top of the list and every page load can pass its
     * id.
     */
    private var currentFirstTattoo: TattooShow? = null
    private val mViewModel: MoreTattooViewModel by viewModels()
    private val tattooViewModel: TattooViewModel by viewModels()

    private val tattooShowAdapter by lazy {
        TattooShowAdapter()
    }

    override fun initData() {
        lifecycleScope.launch {
            observeEvent {
                when (it.key) {
                    MODULE_TATTOO_REFRESH_STATE_NEW -> {
                        // The safe cast means a message of another type under this key is skipped
                        // rather than throwing.
                        val tattooFlowBusBean = it.message as? TattooFlowBusBean
                        if (tattooFlowBusBean != null) {
                            LogUtils.json("刷新==", tattooFlowBusBean)

                            tattooFlowBusBean.tattoo?.let {b->
                                tattooShowAdapter.updateTattooShow(this@MoreTattooShowActivity,b)
                            }
                        }
                    }
                }
            }
        }

        tattooViewModel.isLoading().observe(this) {
            if (it) {
                showLoadDialog("", false, false)
            } else {
                dismissLoadDialog()
            }
        }
        // If the extra is missing this stays null, so the block below is skipped and no first page
        // is requested.
        currentFirstTattoo = intent.getParcelableExtra("tattoo_show")

        LogUtils.json("tattoo_show>>>", currentFirstTattoo)
        currentFirstTattoo?.let {
            // Added before the first page request so this show sits above every loaded result.
            tattooShowAdapter.add(it)
            mViewModel.loadTattooShowByPage3(false,false,it.id,this@MoreTattooShowActivity)
        }
    }

    override fun initView() {
        // 设置透明状态栏和透明导航栏，并启用边到边显示
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT)
        )

        binding.ivFinish.clickWithTrigger {
            finish()
        }

        // Gives the list view model the activity's loading handling before the refresh and
        // load-more listeners below can trigger requests.
        mViewModel.setLoading(isLoading())
        binding.rvfTattoo.apply {
                tattooShowAdapter.setTattooViewModel(tattooViewModel)
                //设置 LayoutManager
                setLayoutManager(LinearLayoutManager(context))
                // 添加间距
                addItemDecoration(
                    LinearSpacingItemDecoration(
                        context.getDimenPxById(com.dorrilix.lib_base_res.R.dimen.dp_16),
                        false
                    )
                )
                //设置适配器
                setAdapter(tattooShowAdapter)
                //设置刷新监听回调
                setOnRefreshListener {
                    // A null currentFirstTattoo passes a null id here, unlike the first load in
                    // initData, which only runs with a non-null show.
                    mViewModel.loadTattooShowByPage3(true,false,currentFirstTattoo?.id,this@MoreTattooShowActivity)
                }
                //设置加载监听回调
                setOnLoadMoreListener {
                    mViewModel.loadTattooShowByPage3(false,false,currentFirstTattoo?.id,this@MoreTattooShowActivity)
                }

                //绑定ViewModel的数据/状态
                setListState(mViewModel.listState, call = { list, newData ->
                    if (newData) {
                        // For new data, submitList first replaces all adapter items with just the
                        // pinned show, and the page is then appended. For example, pinned show A
                        // with page [B, C] gives [A, B, C]. If currentFirstTattoo is null, the old
                        // items are not cleared and the page is appended to them.
                        currentFirstTattoo?.let {
                            tattooShowAdapter.submitList(mutableListOf(it))
                        }
                        tattooShowAdapter.addAll(list)
                    } else {
                        // Not new data, so the page is appended after the items already shown.
                        tattooShowAdapter.addAll(list)
                    }
                })

            }
    }



}
