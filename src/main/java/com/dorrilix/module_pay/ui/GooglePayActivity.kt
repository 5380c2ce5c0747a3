package com.dorrilix.module_pay.ui

import com.dorrilix.framework.databinding.BaseBindingMvvmActivity
import com.dorrilix.module_pay.R
import com.dorrilix.module_pay.databinding.ModulePayActivityGooglePayBinding
import com.dorrilix.module_pay.googlepay.GooglePayUtil

class GooglePayActivity : BaseBindingMvvmActivity<ModulePayActivityGooglePayBinding>() {
    override fun getLayoutId(): Int = R.layout.module_pay_activity_google_pay

    override fun initView() {
        // Connects when the view is built; the connection result is not used here.
        GooglePayUtil.connectToGooglePay { is_connect ->

        }
    }

    override fun initData() {

    }


}
