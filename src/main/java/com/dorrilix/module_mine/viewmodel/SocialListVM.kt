/*
 * Loads pages of a social list and follows or unfollows users in it, reporting results to the
 * screen through LiveData fields. fetchSocialList keeps the shared page counter in step with what
 * has been loaded, and focusOrUnFocus changes the given item in place before posting it back. Both
 * run inside the base class's launch and send failures to errorReqLiveData, using the activity
 * only to build the error tip.
 */
package com.dorrilix.module_mine.viewmodel

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.dorrilix.framework.base.BaseViewModel
import com.dorrilix.framework.flowbus.EventMessage
import com.dorrilix.framework.flowbus.postValue
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.lib_common.bean.SocialListBean
import com.dorrilix.lib_common.bean.SocialListItem
import com.dorrilix.module_mine.net.repository.MineRepository
import com.dorrilix.network.error.ExceptionHandler
import com.dorrilix.framework.constant.MODULE_MAIN_PERSONAL_INFO_MODIFY

class SocialListVM : BaseViewModel() {

    val isShowLoading = MutableLiveData<Boolean>()
    val clearSocialListLiveData = MutableLiveData<Int>()
    val socialListLiveData = MutableLiveData<SocialListBean>()
    val mineRepository by lazy { MineRepository() }
    /**
     * Zero-based page last requested; fetchSocialList moves it forward or resets it, and takes
     * back a forward step that fails.
     */
    var page = 0
    var userId: String = ""
    /**
     * Page size passed to every getSocialList call.
     */
    var count = 20
    val focusOrUnFocusLiveData = MutableLiveData<SocialListItem>()
    val errorReqLiveData = MutableLiveData<String>() // 网络出错

    fun goToSearchPage(tabPos: Int) {
        val bundle = Bundle()
        bundle.putInt("pageType", 0)
        bundle.putInt("tabPos", tabPos)
        ARouterManager.goToPage("/mine/activity/search_social", bundle)
    }

    fun fetchSocialList(
        activity: FragmentActivity,
        type: Int,
        nickName: String? = null,
        isLoadMore: Boolean
    ) {
        launch {
            // A refresh restarts at page 0; with page at 2, a load more asks for page 3.
            page = if (isLoadMore) page + 1 else 0
            val result = mineRepository.getSocialList(nickName, type, page, count)
            result.onSuccess {
                it?.apply {
                    // Stamp the result with the page it came from and number each item by its
                    // position in this page's list, so numbering restarts at 0 on every page.
                    currentpage = page
                    for (i in list) {
                        i.index = list.indexOf(i)
                    }
                    socialListLiveData.postValue(this)
                }
            }.onFailure {
                // Roll back the advance so the next load more asks for the same page again, e.g.
                // page 3 fails and page returns to 2.
                if (isLoadMore) page -= 1
                val exception = ExceptionHandler.handlerRetrofitExceptionTips(it, activity)
                if (exception != null) {
                    errorReqLiveData.postValue(exception.errMsg) // 网络出错
                }
            }
        }
    }

    fun focusOrUnFocus(
        activity: FragmentActivity,
        tabType: Int,
        id: String,
        isFocus: Boolean,
        socialListItem: SocialListItem
    ) {
        launch {
            isShowLoading.postValue(true)
            val result = mineRepository.focusOrUnFocus(id, isFocus)
            result.onSuccess {
                // The tab decides the followed value: on tab 0 following sets "1", on tab 1 it
                // sets "2", and unfollowing sets "0" on both; any other tab value leaves the
                // status as it was but still posts the item.
                when(tabType) {
                    0 -> {
                        socialListItem.followStatus = if (isFocus) "1" else "0"
                    }
                    1 -> {
                        socialListItem.followStatus = if (isFocus) "2" else "0"
                    }
                }
                focusOrUnFocusLiveData.postValue(socialListItem)
                isShowLoading.postValue(false)
                // After a successful change, a bus message goes out under the personal info key
                // with "signature" as its payload.
                EventMessage(MODULE_MAIN_PERSONAL_INFO_MODIFY, "signature").postValue()
            }.onFailure {
                // Clear the loading flag on failure too, so the indicator does not stay up.
                isShowLoading.postValue(false)
                val exception = ExceptionHandler.handlerRetrofitExceptionTips(it, activity)
                if (exception != null) {
                    errorReqLiveData.postValue(exception.errMsg) // 网络出错
                }
            }
        }
    }
}
