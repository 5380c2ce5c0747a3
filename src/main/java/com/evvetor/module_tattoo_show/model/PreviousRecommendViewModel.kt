/*
 * Fetches recommended tattoo shows for an id and publishes them through LiveData.
 * getRecommendTattooShow shows loading and calls the repository in viewModelScope. On either
 * outcome it hides loading, then posts the data or an error message.
 */
package com.evvetor.module_tattoo_show.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evvetor.module_tattoo_show.repository.TattooShowRepository
import com.dorrilix.framework.base.BaseViewModel
import com.dorrilix.lib_common.bean.TattooShow
import com.dorrilix.network.error.ExceptionHandler
import kotlinx.coroutines.launch

class PreviousRecommendViewModel : BaseViewModel() {
    private val tattooShowRepository by lazy { TattooShowRepository() }
    /**
     * Only failures post here, so the Boolean is always false and the String is the mapped
     * exception's errMsg.
     */
    val toastTipsLiveData: MutableLiveData<Pair<Boolean, String>> = MutableLiveData()
    val recommendTattooShowLiveData: MutableLiveData<List<TattooShow>> = MutableLiveData()


    fun getRecommendTattooShow(id: String,context: Context) {
        this.viewModelScope.launch {
            showLoading()
            tattooShowRepository.getRecentlyRecommendedTattooShowAbout30Days(id).onSuccess { data ->
                hideLoading()
                recommendTattooShowLiveData.postValue(data)
            }.onFailure {
                hideLoading()
                val exception = ExceptionHandler.handlerRetrofitExceptionTips(it, context)
                // If the handler returns null, nothing is posted, and the failure only hides
                // loading.
                exception?.let {
                    toastTipsLiveData.postValue(false to it.errMsg)
                }
            }
        }
    }
}
