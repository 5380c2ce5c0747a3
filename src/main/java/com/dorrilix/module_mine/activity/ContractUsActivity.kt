/*
 * Shows the contact-us page, reached by its route path, with two vertical lists fed by one
 * request. initView sets edge-to-edge bars, the title, and both lists' layout managers and
 * adapters. initData shows a loading dialog, starts the request, then registers the back button
 * and the observers. The response is split by isExternal into the two adapters, and either the
 * data or an error dismisses the dialog.
 */
package com.dorrilix.module_mine.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrilix.lib_common.constant.Module_Mine_Activity_Contract_Us
import android.graphics.Color
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrilix.framework.databinding.BaseBindingMvvmActivity
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.module_mine.R
import com.dorrilix.module_mine.adapter.ContractUsAdapter
import com.dorrilix.module_mine.databinding.ModuleMineActivityContractUsBinding
import com.dorrilix.module_mine.net.resp.ContractUsResp
import com.dorrilix.module_mine.viewmodel.ContractUsVM

@Route(path = Module_Mine_Activity_Contract_Us)
class ContractUsActivity : BaseBindingMvvmActivity<ModuleMineActivityContractUsBinding>() {

    override fun getLayoutId(): Int = R.layout.module_mine_activity_contract_us

    private val mViewModel by viewModels<ContractUsVM>()
    /**
     * Two separate adapter instances, one per list, since each receives its own submitted list.
     */
    private val contractUsAdapter by lazy {
        ContractUsAdapter(this)
    }
    private val contractUsAdapter1 by lazy {
        ContractUsAdapter(this)
    }

    override fun initView() {
        this.enableEdgeToEdge(SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT))
        binding.ctbTitle.setCenterTitle(getString(com.dorrilix.lib_base_res.R.string.user_contact_us))
        initList()
    }

    private fun initList() {
        binding.rvContractUs.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.rvContractUs1.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        binding.rvContractUs.adapter = contractUsAdapter

        binding.rvContractUs1.adapter = contractUsAdapter1
    }

    override fun initData() {
        // The dialog is shown before the request so it covers the load; the error and data
        // observers below dismiss it.
        showLoadDialog(isBackPressed = false)
        mViewModel.getContractUs(this)
        initListener()
        // The observers are added after the request starts; LiveData still delivers a value that
        // is already set once the observer becomes active.
        initObserve()
    }

    private fun initObserve() {
        mViewModel.errorReqLiveData.observe(this) {
            dismissLoadDialog()
            ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_serve_error))
        }
        mViewModel.showLoadingLiveData.observe(this) {
            if (it) {
                showLoadDialog()
            } else {
                dismissLoadDialog()
            }
        }
        mViewModel.contractUsLiveData.observe(this) {
            dismissLoadDialog()
            // Entries with isExternal 0 go to the first list and 1 to the second; any other value
            // is dropped. For example, flags [0,1,0,2] give two items in the first list and one in
            // the second.
            val realData = mutableListOf<ContractUsResp>()
            val realData1 = mutableListOf<ContractUsResp>()
            it.forEach {
                when (it.isExternal) {
                    0 -> realData.add(it)
                    1 -> realData1.add(it)
                    else -> {}
                }
            }
            contractUsAdapter.submitList(realData)
            contractUsAdapter1.submitList(realData1)
        }
    }

    private fun initListener() {
        binding.ctbTitle.setLeftImageClickListener {
            this@ContractUsActivity.finish()
        }
    }
}
