/*
 * Shows the user's bean balance and two tabs of bean records, earned and consumed, each fetched as
 * page "0" through PersonalInfoVM. The requests run one after the other: the consumed list is
 * asked for only inside the earned list's callback. The pager and tabs are built only after both
 * lists return.
 */
package com.dorrilix.module_mine.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrilix.lib_common.constant.Module_Mine_Activity_MBeans_Detail
import androidx.activity.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.dorrilix.framework.databinding.BaseBindingMvvmActivity
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.lib_common.provider.ModuleUserServiceProvider
import com.dorrilix.module_mine.R
import com.dorrilix.module_mine.adapter.MBeanRechargeDetailPageAdapter
import com.dorrilix.module_mine.databinding.ModuleMineActivityBeansDetailBinding
import com.dorrilix.module_mine.entity.MBeanDetailBean
import com.dorrilix.module_mine.viewmodel.PersonalInfoVM

@Route(path = Module_Mine_Activity_MBeans_Detail)
class MBeansRechargeDetailsActivity : BaseBindingMvvmActivity<ModuleMineActivityBeansDetailBinding>() {

    private val viewModel: PersonalInfoVM by viewModels()
    /**
     * Holds the tab pages in order, earned then consumed, and stores the pagesGet and pagesUse
     * list objects themselves.
     */
    val pages = mutableListOf<List<MBeanDetailBean>>()
    val pagesGet = mutableListOf<MBeanDetailBean>()
    val pagesUse = mutableListOf<MBeanDetailBean>()
    override fun initView() {
        binding.ivBeansBack.clickWithTrigger {
            finish()
        }
        // A logged-in user's balance comes from the stored user info; otherwise the tourist
        // balance from ModuleUserServiceProvider is shown.
        binding.tvBeansBalance.text = if (UserARouterManager.isLogin(this))
            UserARouterManager.getUserInfo()?.mBean else
            ModuleUserServiceProvider.getTouristMBean()
    }

    override fun initData() {
        showLoadDialog()
        viewModel.getMBeanGetList(this, "0"){
            val list = it?.list
            // An empty or missing earned list ends the flow here, so no consumed request, pager or
            // tabs follow and only the dialog is closed.
            if (list.isNullOrEmpty()) {
                dismissLoadDialog()
                return@getMBeanGetList
            }
            pagesGet.addAll(list)
            pages.add(pagesGet)
            viewModel.getMBeanUseList(this, "0"){
                val useList = it?.list
                // A null consumed list leaves the pager without an adapter, while an empty but
                // non-null list still builds both tabs.
                if (useList != null) {
                    pagesUse.addAll(useList)
                    pages.add(pagesUse)
                    binding.viewPager.adapter =
                        MBeanRechargeDetailPageAdapter(this, pages)
                    TabLayoutMediator(
                        binding.tabLayout,
                        binding.viewPager
                    ) { tab, position ->
                        when (position) {
                            // Positions follow the order the pages were added: 0 is earned and 1
                            // is consumed.
                            0 -> {
                                tab.text = getString(com.dorrilix.lib_base_res.R.string.user_get_details)
                            }

                            1 -> {
                                tab.text = getString(com.dorrilix.lib_base_res.R.string.user_consume_details)
                            }
                        }
                    }.attach()
                }
                // Runs whether or not the consumed list arrived, closing the dialog opened in
                // initData.
                dismissLoadDialog()
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.module_mine_activity_beans_detail
    }

}
