/*
 * View model for a profile screen that loads user info and a paged list of posts in coroutines
 * started by launch, and publishes results to LiveData with postValue. Failures from either load
 * go through ExceptionHandler, and any message it returns is posted to the shared
 * errorReqLiveData. The follow toggle reports back through a callback instead.
 */
package com.dorrilix.module_mine.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.dorrilix.framework.base.BaseViewModel
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.lib_common.bean.PagingResult
import com.dorrilix.lib_common.bean.TattooFind
import com.dorrilix.lib_common.bean.UserInfo
import com.dorrilix.lib_common.provider.ModuleTattooShowServiceProvider
import com.dorrilix.module_mine.activity.MyProfileActivity
import com.dorrilix.module_mine.net.repository.MineRepository
import com.dorrilix.network.error.ExceptionHandler

class MyProfileVM : BaseViewModel() {
    /**
     * Index of the page last requested. It is set to 0 on refresh and raised before each further
     * load, then lowered again if that load fails, so a retry asks for the same page.
     */
    var page = 0
    private val mineRepository by lazy {
        MineRepository()
    }
    val userInfoLiveData = MutableLiveData<UserInfo>()
    val errorReqLiveData = MutableLiveData<String>()
    val allUpdatesLiveData = MutableLiveData<PagingResult<TattooFind>>()

    fun getUserInfo(activity: MyProfileActivity, userId: String = "") {
        launch {
            mineRepository.getUserInfo(userId).onSuccess {
                it?.run {
                    userInfoLiveData.postValue(this)
                }
            }.onFailure {
                it?.run {
                    ExceptionHandler.handlerRetrofitExceptionTips(it, activity)?.let { error ->
                        errorReqLiveData.postValue(error.errMsg)
                    }
                }
            }
        }
    }

    fun goToPersonalInfo() {
        ARouterManager.goToPage("/mine/activity/personal_information")
    }

    /**
     * Reads the user_twenty_day_in string and replaces every "20" in it. An empty or null
     * dateApart gives " - ", otherwise dateApart padded with spaces, so "5" becomes " 5 ".
     */
    fun getInDays(activity: MyProfileActivity, dateApart: String?): String {
        return (if (TextUtils.isEmpty(dateApart)) activity.getString(
            com.dorrilix.lib_base_res.R.string.user_twenty_day_in
        ).replace("20", " - ") else activity.getString(
            com.dorrilix.lib_base_res.R.string.user_twenty_day_in
        ).replace("20", " $dateApart "))
    }

    fun getPersonalBlog(activity: MyProfileActivity, userId: String, isRefresh: Boolean) {
        launch {
            if (isRefresh) page = 0 else page++
            ModuleTattooShowServiceProvider.getPersonalBlog(
                page, userId
            ).onSuccess {
                it?.run {
                    allUpdatesLiveData.postValue(this)
                }
            }.onFailure {
                // Undoes the page++ from a failed next-page load; a refresh leaves page at 0.
                if (!isRefresh) page--
                it?.run {
                    ExceptionHandler.handlerRetrofitExceptionTips(it, activity)?.let { error ->
                        errorReqLiveData.postValue(error.errMsg)
                    }
                }
            }
        }
    }

    fun focusOrUnFocus(id: String, onFocus: Boolean, reqCallback: MineRepository.ReqCallback) {
        launch {
            mineRepository.focusOrUnFocus(id, onFocus).onSuccess {
                reqCallback.onSuccess()
            }.onFailure {
                reqCallback.onFail(it.message)
            }
        }
    }
}
