/*
 * Handles the outcome of a MineRepository request for MyProfileActivity: success reloads user info
 * for its userId and broadcasts MODULE_MAIN_PERSONAL_INFO_MODIFY.
 */
package com.dorrilix.module_mine.activity

import com.dorrilix.framework.flowbus.EventMessage
import com.dorrilix.framework.flowbus.postValue
import com.dorrilix.module_mine.net.repository.MineRepository
import com.dorrilix.framework.constant.MODULE_MAIN_PERSONAL_INFO_MODIFY

class MyProfileReqCallbackA(private val activity: MyProfileActivity) :MineRepository.ReqCallback {
    override fun onSuccess() {
        activity.viewModel.getUserInfo(activity,activity.userId)
        EventMessage(MODULE_MAIN_PERSONAL_INFO_MODIFY).postValue()
    }

    /**
     * The failure message is ignored; only the loading dialog closes.
     */
    override fun onFail(message: String?) {
        activity.dismissLoadDialog()
    }
}
