package com.dorrilix.module_mine.activity

import com.dorrilix.framework.flowbus.EventMessage
import com.dorrilix.framework.flowbus.postValue
import com.dorrilix.module_mine.net.repository.MineRepository

class MyProfileReqCallbackA(private val activity: MyProfileActivity) :MineRepository.ReqCallback {
    override fun onSuccess() {
        activity.viewModel.getUserInfo(activity,activity.userId)
        EventMessage(100039).postValue()
    }

    /**
     * The failure message is ignored; a failed request only closes the loading dialog.
     */
    override fun onFail(message: String?) {
        activity.dismissLoadDialog()
    }
}
