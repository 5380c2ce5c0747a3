package com.dorrilix.module_main.ui.mine

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.dorrilix.framework.base.BaseViewModel
import com.dorrilix.framework.constant.MODULE_MINE_CUSTOMER_SERVICE_URL
import com.dorrilix.framework.utils.LanguageUtils
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.lib_common.bean.TouristBean
import com.dorrilix.lib_common.bean.UnReadMessageResp
import com.dorrilix.lib_common.bean.UserInfo
import com.dorrilix.lib_common.constant.Module_Mine_Activity_Contract_Us
import com.dorrilix.lib_common.constant.Module_Mine_Activity_Feedback_Back
import com.dorrilix.lib_common.constant.Module_Mine_Activity_MBeans
import com.dorrilix.lib_common.constant.Module_Mine_Activity_MBeans_Detail
import com.dorrilix.lib_common.constant.Module_Mine_Activity_Message_Center
import com.dorrilix.lib_common.constant.Module_Mine_Activity_My_Favorites
import com.dorrilix.lib_common.constant.Module_Mine_Activity_My_Print_History
import com.dorrilix.lib_common.constant.Module_Mine_Activity_My_Profile
import com.dorrilix.lib_common.constant.Module_Mine_Activity_Personal_Information
import com.dorrilix.lib_common.constant.Module_Mine_Activity_Settings
import com.dorrilix.lib_common.constant.Module_Mine_Activity_Social_List
import com.dorrilix.lib_common.constant.Module_Mine_Activity_Web
import com.dorrilix.module_main.bean.MODULE_MINE_ABOUT_MUNTAT
import com.dorrilix.module_main.bean.MODULE_MINE_HELP_CENTER
import com.dorrilix.module_main.repository.HomeRepository
import com.dorrilix.network.error.ExceptionHandler

/**
 * The Mine tab: the user's details, unread messages, the tourist's beans, and the way to each
 * mine page.
 */
class MineVM : BaseViewModel() {

    private val homeRepository by lazy { HomeRepository() }

    val personalInfoLiveData = MutableLiveData<UserInfo>()
    val unReadMessageLiveData = MutableLiveData<UnReadMessageResp>()
    val errorReqLiveData = MutableLiveData<String>()

    interface TouristBeanCallback {
        fun onResult(touristBean: TouristBean)
    }

    /** Fetches the logged-in user's details, keeps them locally and posts them. */
    fun getPersonalInfo(activity: FragmentActivity, isShowLoading: Boolean) {
        if (isShowLoading) showLoading()
        launch {
            homeRepository.getMineInfo(UserARouterManager.getUserId()).onSuccess {
                UserARouterManager.updateUserInfoToLocal(it)
                personalInfoLiveData.postValue(it)
            }.onFailure {
                ExceptionHandler.handlerRetrofitExceptionTips(it, activity)?.let { error ->
                    errorReqLiveData.postValue(error.errMsg)
                }
            }
            hideLoading()
        }
    }

    fun getUnReadCount(activity: FragmentActivity) {
        launch {
            homeRepository.getUnReadCount().onSuccess {
                unReadMessageLiveData.postValue(it)
            }.onFailure {
                ExceptionHandler.handlerRetrofitExceptionTips(it, activity)?.let { error ->
                    errorReqLiveData.postValue(error.errMsg)
                }
            }
        }
    }

    /** Asks for the tourist id and its beans; the callback gets them on success. */
    fun getTouristInfo(activity: FragmentActivity, callback: TouristBeanCallback) {
        launch {
            UserARouterManager.requestTouristId { callback.onResult(it) }
        }
    }

    fun goToPersonalInfo() = ARouterManager.goToPage(Module_Mine_Activity_Personal_Information)

    fun goToNotification() = ARouterManager.goToPage(Module_Mine_Activity_Message_Center)

    fun goToSettings() = ARouterManager.goToPage(Module_Mine_Activity_Settings)

    fun goMBeanInfoPage() = ARouterManager.goToPage(Module_Mine_Activity_MBeans_Detail)

    fun goToMBeansCharge() = ARouterManager.goToPage(Module_Mine_Activity_MBeans)

    fun goToMyProfile() = ARouterManager.goToPage(
        Module_Mine_Activity_My_Profile,
        Bundle().apply { putString("userId", UserARouterManager.getUserId()) }
    )

    /** type: 0 following, 1 followers, 2 mutuals. */
    fun goToSocialList(type: Int) = ARouterManager.goToPage(
        Module_Mine_Activity_Social_List,
        Bundle().apply {
            putString("userId", UserARouterManager.getUserId())
            putInt("social_list_type", type)
        }
    )

    fun goToFavorites() = ARouterManager.goToPage(Module_Mine_Activity_My_Favorites)

    fun goToPrintHistory() = ARouterManager.goToPage(Module_Mine_Activity_My_Print_History)

    fun goToFeedback() = ARouterManager.goToPage(Module_Mine_Activity_Feedback_Back)

    fun goToContractUs() = ARouterManager.goToPage(Module_Mine_Activity_Contract_Us)

    fun goToHelpCenter(activity: FragmentActivity) = ARouterManager.goToWebPage(
        activity, Module_Mine_Activity_Web, ARouterManager.WEB_PAGE_HELP_CENTER,
        activity.getString(com.dorrilix.lib_base_res.R.string.user_help_center),
        MODULE_MINE_HELP_CENTER + "lang=" + LanguageUtils.getLiveServiceLanguageCode()
    )

    fun goToCustomerService(activity: FragmentActivity) = ARouterManager.goToWebPage(
        activity, Module_Mine_Activity_Web, ARouterManager.WEB_PAGE_CUSTOMER_SERVICE,
        activity.getString(com.dorrilix.lib_base_res.R.string.user_ask_online),
        "$MODULE_MINE_CUSTOMER_SERVICE_URL&lang=${LanguageUtils.getLiveServiceLanguageCode()}" +
            if (UserARouterManager.isLogin(activity, false)) "&email=${Uri.encode(UserARouterManager.getUserInfo()?.username)}" else ""
    )

    fun goToAbout(activity: FragmentActivity) = ARouterManager.goToWebPage(
        activity, Module_Mine_Activity_Web, ARouterManager.WEB_PAGE_ABOUT, "",
        MODULE_MINE_ABOUT_MUNTAT + "lang=" + LanguageUtils.getLiveServiceLanguageCode()
    )
}
