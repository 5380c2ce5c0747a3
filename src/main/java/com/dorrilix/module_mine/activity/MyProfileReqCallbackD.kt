/*
 * Handles a MineRepository request result for MyProfileActivity: success first broadcasts
 * MODULE_MAIN_PERSONAL_INFO_MODIFY, then reloads user info for its userId and dismisses the
 * loading dialog.
 */
package com.dorrilix.module_mine.activity

import com.dorrilix.framework.flowbus.EventMessage
import com.dorrilix.framework.flowbus.postValue
import com.dorrilix.module_mine.net.repository.MineRepository
import com.dorrilix.framework.constant.MODULE_MAIN_PERSONAL_INFO_MODIFY

class MyProfileReqCallbackD(private val activity: MyProfileActivity) : MineRepository.ReqCallback{
    override fun onSuccess() {
        EventMessage(MODULE_MAIN_PERSONAL_INFO_MODIFY).postValue()
        activity.viewModel.getUserInfo(activity,activity.userId)
        activity.dismissLoadDialog()
    }

    /**
     * Failure discards the message.
     */
    override fun onFail(message: String?) {
        activity.dismissLoadDialog()
    }
}
