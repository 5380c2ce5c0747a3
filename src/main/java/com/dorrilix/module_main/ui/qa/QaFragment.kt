/*
 * Supplies the Q&A page layout to the base binding MVVM fragment and leaves the view and data
 * setup hooks empty, so it only shows that layout.
 */
package com.dorrilix.module_main.ui.qa

import com.dorrilix.framework.databinding.BaseBindingMvvmFragment
import com.dorrilix.module_main.R
import com.dorrilix.module_main.databinding.ModuleMainFragmentQaBinding

/**
 * @Describe 百问百答
 */
class QaFragment : BaseBindingMvvmFragment<ModuleMainFragmentQaBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.module_main_fragment_qa
    }

    override fun initView() {

    }

    override fun initData() {
    }

}
