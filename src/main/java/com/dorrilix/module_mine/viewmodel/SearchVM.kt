package com.dorrilix.module_mine.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.dorrilix.framework.base.BaseViewModel
import com.dorrilix.framework.flowbus.EventMessage
import com.dorrilix.framework.flowbus.postValue
import com.dorrilix.lib_common.bean.PagingResult
import com.dorrilix.lib_common.bean.SocialListBean
import com.dorrilix.lib_common.bean.SocialListItem
import com.dorrilix.lib_common.bean.Template
import com.dorrilix.module_mine.entity.MODULE_MINE_SEARCH_HISTORY
import com.dorrilix.module_mine.net.repository.MineRepository
import com.dorrilix.module_mine.net.request.TemplateListRequest
import com.dorrilix.network.error.ExceptionHandler
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.dorrilix.framework.constant.MODULE_MAIN_PERSONAL_INFO_MODIFY

/**
 * The search pages' model: SearchLightActivity looks up users of a social tab by nickname, and
 * SearchDarkActivity looks up templates. Each kind (and each social tab) keeps its own search
 * history in MMKV.
 */
class SearchVM : BaseViewModel() {

    /** The searched words of one history slot, oldest first. */
    data class HistoryBean(val historyList: ArrayList<String> = arrayListOf())

    private val mineRepository by lazy { MineRepository() }

    val errorReqLiveData = MutableLiveData<String>()

    /** The pages' loading flag; the base class's flag under the name the pages read. */
    val isLoadingLiveData: MutableLiveData<Boolean>
        @JvmName("searchLoadingLiveData") get() = isLoading

    val socialListLiveData = MutableLiveData<SocialListBean>()
    val focusOrUnFocusLiveData = MutableLiveData<SocialListItem>()
    val searchTemplateListLiveData = MutableLiveData<PagingResult<Template>?>()

    private var socialPage = 0
    private var templatePage = 0
    private val count = 20

    private fun historyKey(tabPos: Int, type: String) = "${MODULE_MINE_SEARCH_HISTORY}_${type}_$tabPos"

    fun getHistory(tabPos: Int, type: String): HistoryBean {
        val json = MMKV.defaultMMKV().decodeString(historyKey(tabPos, type), null)
        if (json.isNullOrEmpty()) return HistoryBean()
        return runCatching { Gson().fromJson(json, HistoryBean::class.java) }.getOrNull()
            ?.takeIf { it.historyList != null } ?: HistoryBean()
    }

    fun saveHistory(historyBean: HistoryBean, tabPos: Int, type: String) {
        MMKV.defaultMMKV().encode(historyKey(tabPos, type), Gson().toJson(historyBean))
    }

    /** Users of social tab [type] whose nickname matches; page 0 on a new search, the next page on load-more. */
    fun fetchSocialList(activity: FragmentActivity, type: Int, nickName: String?, isLoadMore: Boolean) {
        launch {
            val page = if (isLoadMore) socialPage + 1 else 0
            mineRepository.getSocialList(nickName, type, page, count).onSuccess {
                socialPage = page
                it?.apply {
                    currentpage = page
                    list.forEachIndexed { i, item -> item.index = i }
                    socialListLiveData.postValue(this)
                }
            }.onFailure {
                ExceptionHandler.handlerRetrofitExceptionTips(it, activity)?.let { e ->
                    errorReqLiveData.postValue(e.errMsg)
                }
            }
        }
    }

    /** Follows (isFocus) or unfollows user [id]; the row comes back with its new follow status. */
    fun focusOrUnFocus(
        activity: FragmentActivity,
        tabType: Int,
        id: String,
        isFocus: Boolean,
        socialListItem: SocialListItem
    ) {
        launch {
            showLoading()
            mineRepository.focusOrUnFocus(id, isFocus).onSuccess {
                when (tabType) {
                    0 -> socialListItem.followStatus = if (isFocus) "1" else "0"
                    1 -> socialListItem.followStatus = if (isFocus) "2" else "0"
                }
                hideLoading()
                focusOrUnFocusLiveData.postValue(socialListItem)
                EventMessage(MODULE_MAIN_PERSONAL_INFO_MODIFY, "signature").postValue()
            }.onFailure {
                hideLoading()
                ExceptionHandler.handlerRetrofitExceptionTips(it, activity)?.let { e ->
                    errorReqLiveData.postValue(e.errMsg)
                }
            }
        }
    }

    /** Templates matching [search]: the first page when [isRefresh], else the next one. */
    fun getTemplateContentList(activity: FragmentActivity, isRefresh: Boolean, search: String) {
        launch {
            val page = if (isRefresh) 0 else templatePage + 1
            mineRepository.getTemplateContentList(TemplateListRequest(search = search, page = page, count = count))
                .onSuccess {
                    templatePage = page
                    searchTemplateListLiveData.postValue(it?.let { r -> PagingResult(r.data, page, r.totalPage) })
                }.onFailure {
                    ExceptionHandler.handlerRetrofitExceptionTips(it, activity)?.let { e ->
                        errorReqLiveData.postValue(e.errMsg)
                    }
                }
        }
    }
}
