/*
 * Loads contact-us entries from MineRepository inside launch and reports the result through three
 * LiveData fields that the screen observes.
 */
package com.dorrilix.module_mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorrilix.framework.base.BaseViewModel
import com.dorrilix.module_mine.activity.ContractUsActivity
import com.dorrilix.module_mine.net.repository.MineRepository
import com.dorrilix.module_mine.net.resp.ContractUsResp
import com.dorrilix.network.error.ExceptionHandler

class ContractUsVM : BaseViewModel() {

    val showLoadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val errorReqLiveData: MutableLiveData<String> = MutableLiveData()
    val contractUsLiveData: MutableLiveData<List<ContractUsResp>> = MutableLiveData()

    val mineRepository by lazy {
        MineRepository()
    }

    /**
     * 获取联系我们数据
     */
    fun getContractUs(contractUsActivity: ContractUsActivity) {
        launch {
            // A non-empty list goes to contractUsLiveData, an empty list only posts loading false,
            // and a null success value posts nothing.
            val bannerRsp = mineRepository.getContractUs()
            bannerRsp.onSuccess {
                it?.let {
                    if (it.isNotEmpty()) {
                        // postValue may be called from any thread, and LiveData delivers the value
                        // on the main thread.
                        contractUsLiveData.postValue(it)
                    } else
                        showLoadingLiveData.postValue(false)
                }
            }.onFailure {
                (ExceptionHandler.handlerRetrofitExceptionTips(it, contractUsActivity))?.let {
                    // Runs only when the handler returns a tip object for this failure; a null
                    // result leaves all three fields untouched.
                    showLoadingLiveData.postValue(false)
                    errorReqLiveData.postValue(it.errMsg)
                }
            }
        }
    }
}
