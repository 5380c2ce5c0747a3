/*
 * Shows the mine screen from its layout and routes to the my-profile page by its path when the
 * fragmentMine view is clicked through clickWithTrigger; it loads no data.
 */
package com.dorrilix.module_mine

import com.dorrilix.framework.databinding.BaseBindingMvvmActivity
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.module_mine.databinding.ModuleMineActivityMineBinding

class MineActivity : BaseBindingMvvmActivity<ModuleMineActivityMineBinding>() {

    override fun getLayoutId(): Int = R.layout.module_mine_activity_mine

    override fun initView() {
        binding.fragmentMine.clickWithTrigger {
            ARouterManager.goToPage("/mine/activity/my_profile")
        }
    }

    override fun initData() {
    }
}
