/*
 * Shows a paged, pull-to-refresh list of tattoo posts in one of two orderings, chosen by the
 * "showType" argument. initView connects the list to the adapter and sends refresh and load-more
 * gestures to TattooShowViewModel. Pages come back through listState and either replace or extend
 * the adapter's contents. initData picks the ordering, starts the first load and listens on the
 * event bus for single-item updates, which are patched into the adapter in place.
 */
package com.evvetor.module_tattoo_show.ui

import android.util.Log
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.evvetor.module_tattoo_show.R
import com.evvetor.module_tattoo_show.adapter.TattooShowAdapter
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowFragmentLayoutTattooBinding
import com.evvetor.module_tattoo_show.model.TattooShowViewModel
import com.evvetor.module_tattoo_show.model.TattooViewModel
import com.dorrilix.framework.databinding.BaseBindingMvvmFragment
import com.dorrilix.framework.flowbus.observeEvent
import com.dorrilix.framework.view.itemdecoration.LinearSpacingItemDecoration
import com.dorrilix.lib_common.bean.TattooFlowBusBean
import kotlinx.coroutines.launch
import com.dorrilix.framework.constant.MODULE_TATTOO_REFRESH_STATE_NEW

class TattooShowFragment : BaseBindingMvvmFragment<ModuleTattooShowFragmentLayoutTattooBinding>() {

    private val TAG = "TattooShow"

    private val mViewModel: TattooShowViewModel by viewModels()

    /**
     * Handed to the adapter in initView.
     */
    private val tattooViewModel: TattooViewModel by viewModels()

    /**
     * Read by every load call; initData replaces it only when the argument code matches an entry.
     */
    private var currentTattooShowType = TattooShowType.TATTOO_SHOW_POPULAR

    private val tattooShowAdapter: TattooShowAdapter by lazy {
        TattooShowAdapter()
    }


    /**
     * code is matched against the integer "showType" argument in initData.
     */
    enum class TattooShowType(val code:Int) {
        TATTOO_SHOW_POPULAR(0),
        TATTOO_SHOW_LEAST(1)
    }



    override fun getLayoutId() = R.layout.module_tattoo_show_fragment_layout_tattoo

    override fun initView() {
        setHideStateBar()
        mViewModel.setLoading(isLoading)

        val rvfTattoo = binding.rvfTattoo
        rvfTattoo.setLayoutManager(LinearLayoutManager(rvfTattoo.context))
        tattooShowAdapter.setTattooViewModel(tattooViewModel)
        rvfTattoo.addItemDecoration(LinearSpacingItemDecoration(40,false))
        rvfTattoo.setAdapter(tattooShowAdapter)

        // Refresh passes true and load-more passes false, both using the current ordering.
        rvfTattoo.setOnRefreshListener {
            mViewModel.loadTattooShowByPage3(currentTattooShowType,true,context = requireActivity())
        }
        rvfTattoo.setOnLoadMoreListener {
            mViewModel.loadTattooShowByPage3(currentTattooShowType,false,context = requireActivity())
        }

        // When isRefresh is true the adapter's list is replaced; otherwise the page is appended to
        // it.
        rvfTattoo.setListState(mViewModel.listState){ list, isRefresh ->
            if (isRefresh){
                tattooShowAdapter.submitList(list)
            }else{
                tattooShowAdapter.addAll(list)
            }
        }

    }



    override fun initData() {

        arguments?.let {
            // getInt returns 0 when the key is absent, so a missing value selects
            // TATTOO_SHOW_POPULAR.
            val code = it.getInt("showType")
            Log.i("FDDDAAA>>", "initData: $code")
            val type = TattooShowType.entries.find { it.code == code }
            type?.let {
                Log.i("FDDD>>", "initData: $it")
                currentTattooShowType = it
                // The first load passes false, the same flag that load-more uses.
                mViewModel.loadTattooShowByPage3(currentTattooShowType,false,context = requireActivity())
            } ?: Log.e(TAG, "initData: arguments is null")
        }?: Log.e(TAG, "initData: arguments is null")

        lifecycleScope.launch {
            // 100041: refresh event for a single tattoo item
            this@TattooShowFragment.observeEvent { message ->
                when(message.key) {
                    // Only this key is handled. Payloads that are not a TattooFlowBusBean, or that
                    // carry a null tattoo, are dropped.
                    MODULE_TATTOO_REFRESH_STATE_NEW -> {
                        val data = message.message as? TattooFlowBusBean
                        data?.let {
                            LogUtils.json("刷新==",it)
                            data.tattoo?.let { tattoo ->
                                tattooShowAdapter.updateTattooShow(requireContext(),tattoo)
                            }
                        }

                    }
                    else -> {}
                }


            }
        }
    }



}
