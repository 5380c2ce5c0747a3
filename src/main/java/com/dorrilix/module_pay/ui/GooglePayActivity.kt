/*
 * Screen routed by ARouter under Module_PAY_GooglePayActivity that inflates
 * module_pay_activity_google_pay through the binding base class. In initView, it calls
 * GooglePayUtil.connectToGooglePay with a callback that receives a Boolean connection result.
 */
package com.dorrilix.module_pay.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrilix.lib_common.constant.Module_PAY_GooglePayActivity
import com.dorrilix.framework.databinding.BaseBindingMvvmActivity
import com.dorrilix.module_pay.R
import com.dorrilix.module_pay.databinding.ModulePayActivityGooglePayBinding
import com.dorrilix.module_pay.googlepay.GooglePayUtil

@Route(path = Module_PAY_GooglePayActivity)
class GooglePayActivity : BaseBindingMvvmActivity<ModulePayActivityGooglePayBinding>() {
    override fun getLayoutId(): Int = R.layout.module_pay_activity_google_pay

    override fun initView() {
        GooglePayUtil.connectToGooglePay { is_connect ->

        }
    }

    override fun initData() {

    }


}
