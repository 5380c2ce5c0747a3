/*
 * Backs a template screen: it loads template categories and paged template lists through
 * TemplateRepository inside the base view model's launch, and publishes results, loading errors
 * and category data through LiveData fields that the screen observes. It also routes to the
 * search, favourites and photo preview pages. Every call to getTemplateContentList reads and
 * changes the page counter, so overlapping calls would change it together.
 */
package com.dorrilix.module_main.ui.template

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.dorrilix.framework.base.BaseViewModel
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.lib_common.bean.PagingResult
import com.dorrilix.lib_common.bean.Scene
import com.dorrilix.lib_common.bean.Template
import com.dorrilix.lib_common.bean.TemplateTypeListBean
import com.dorrilix.lib_common.provider.ModuleMineServiceProvider
import com.dorrilix.module_main.bean.TemplateListRequest
import com.dorrilix.module_main.repository.TemplateRepository
import com.dorrilix.network.error.ExceptionHandler

class TemplateVM : BaseViewModel() {

    private val templateRepository: TemplateRepository by lazy { TemplateRepository() }
    /**
     * Zero-based page index of the last list request; a refresh resets it to 0 and each load-more
     * adds one.
     */
    private var page = 0
    var templateListLiveData = MutableLiveData<PagingResult<Template>>()
    var showLoadingLiveData = MutableLiveData<Boolean>()
    val templateTypeLiveData = MutableLiveData<TemplateTypeListBean>()
    val errorReqLiveData = MutableLiveData<String>()

    fun goToSearchPage(tabPos: Int, scene: Scene) {
        val bundle = Bundle()
        bundle.putInt("pageType", 1)
        bundle.putInt("tabPos", tabPos)
        ARouterManager.goToPage("/mine/activity/search", bundle)
    }

    /**
     * 去收藏记录页面
     */
    fun goToCollectRecordPage() {
        ARouterManager.goToPage("/mine/activity/my_favorites")

    }

    /**
     * 去预览模版页面
     */
    fun goToOperateTemplatePage(
        activity: FragmentActivity,
        item: Template,
        items: MutableList<Template>
    ) {
        val newList: MutableList<Template> = ArrayList()
        var index = items.indexOf(item)
        // An item missing its picture or its file is previewed with index 0 and an empty list.
        // Otherwise the whole list is passed with the item's position, which indexOf gives as -1
        // if the item is absent.
        if (TextUtils.isEmpty(item.pic) || TextUtils.isEmpty(item.file)) {
            index = 0
        } else {
            newList.addAll(items)
        }
        ModuleMineServiceProvider.goToPhotoPreview(activity, index, newList)


    }

    /**
     * 获取模板类型代码
     */
    fun getTemplateType(activity: FragmentActivity) {
        launch {
            val result = templateRepository.getTemplateType()
            result.onFailure {
                // Only failures for which the handler returns an error object reach
                // errorReqLiveData; a null result posts nothing.
                ExceptionHandler.handlerRetrofitExceptionTips(it, activity)?.let { error ->
                    errorReqLiveData.postValue(error.errMsg)
                }
            }.onSuccess { resp ->
                resp?.let { templateTypeLiveData.postValue(it) }
            }
        }
    }

    /*
    * 获取模板列表内容列表
    * */
    fun getTemplateContentList(
        activity: FragmentActivity,
        scene: Scene,
        isRefresh: Boolean = true,
        search: String? = null
    ) {
        launch {
            // Example: after a refresh and two load-more calls page is 2; a third load-more
            // requests page 3, and if it fails page goes back to 2.
            val prevPage = page
            if (isRefresh) {
                page = 0
            } else {
                page++
            }
            val ext = TemplateListRequest(search, scene.id, page = page)
            val result = templateRepository.getTemplateContentList(ext)
            result.onFailure {
                // Restores the page index from before this request so a retry asks for the same
                // page, and a failed refresh keeps the pages already shown.
                page = prevPage
                ExceptionHandler.handlerRetrofitExceptionTips(it, activity)?.let { resp ->
                    errorReqLiveData.postValue(resp.errMsg)
                }
            }.onSuccess { resp ->
                resp?.let {
                    // When the user is not logged in, every returned template is marked as not
                    // favourited before the page is posted.
                    if (!UserARouterManager.isLogin(activity, false)) {
                        it.data.forEach { item ->
                            item.favorite = false
                        }
                    }
                    // Posts only this page's result; merging it with earlier pages is left to the
                    // observer.
                    templateListLiveData.postValue(it)
                }

            }
        }
    }


    /**
     * Keeps, in their original order, only templates whose file and pic are both non-empty; an
     * empty input yields an empty new list.
     */
    fun removeBlankURLData(data: List<Template>): List<Template> {
        val onlyNoBlankList: MutableList<Template> = ArrayList()
        data.forEach {
            if (!TextUtils.isEmpty(it.file) && !TextUtils.isEmpty(it.pic))
                onlyNoBlankList.add(it)
        }
        return onlyNoBlankList
    }


}
