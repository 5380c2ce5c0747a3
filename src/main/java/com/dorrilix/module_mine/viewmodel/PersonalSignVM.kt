/*
 * Fetches personal details through ModuleUserServiceProvider in a coroutine and posts a non-null
 * result to mineInfoLiveData. No failure handler is attached, so a failed call changes nothing.
 */
package com.dorrilix.module_mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorrilix.framework.base.BaseViewModel
import com.dorrilix.lib_common.bean.UserInfo
import com.dorrilix.lib_common.provider.ModuleUserServiceProvider
import com.dorrilix.module_mine.net.repository.MineRepository

class PersonalSignVM : BaseViewModel() {
    val mineRepository by lazy { MineRepository() }
    val mineInfoLiveData = MutableLiveData<UserInfo>()
    fun getPersonalInfo() {
        launch {
            ModuleUserServiceProvider.getPersonalDetails().onSuccess {
                // A null result posts nothing, so observers keep their last value.
                it?.run {
                    mineInfoLiveData.postValue(this)
                }
            }
        }
    }
}
