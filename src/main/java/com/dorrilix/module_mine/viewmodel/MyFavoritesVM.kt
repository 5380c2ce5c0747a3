/*
 * Backs a two-tab favorites screen. Tab 0 pages favorited templates and groups them into dated
 * sections, and the other tab pages favorited dynamic posts and turns them into TattooFind
 * variants by image count. Each load runs in a coroutine started by launch and reports its outcome
 * through LiveData, with failures turned into messages on errorLiveData. totalDatas holds every
 * template loaded since the last refresh, so collectList can rebuild all sections from it and
 * removeFromAdapter must also take unfavorited items out of it. The remaining helpers work on the
 * adapter's section list: selection sync, counts, preview building and broadcasting the
 * unfavorite.
 */
package com.dorrilix.module_mine.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.MediaUtils
import com.dorrilix.framework.base.BaseViewModel
import com.dorrilix.framework.ext.sortByDateDescending
import com.dorrilix.framework.log.LogUtil
import com.dorrilix.lib_common.bean.PagingResult
import com.dorrilix.lib_common.bean.TattooFind
import com.dorrilix.lib_common.bean.Template
import com.dorrilix.lib_common.bean.TemplateEnter
import com.dorrilix.lib_common.bean.TemplateFlowBusBean
import com.dorrilix.lib_common.provider.ModuleMainServiceProvider
import com.dorrilix.lib_common.provider.ModuleMineServiceProvider
import com.dorrilix.lib_common.provider.ModuleTattooShowServiceProvider
import com.dorrilix.module_mine.adapter.MyFavoritesMaterialAdapter
import com.dorrilix.module_mine.net.repository.MineRepository
import com.dorrilix.module_mine.net.request.CancelMultiFavoritesRequest
import com.dorrilix.module_mine.net.resp.MyFavoritesMaterial
import com.dorrilix.module_mine.net.resp.MyFavoritesResp
import com.dorrilix.network.error.ExceptionHandler
import kotlin.coroutines.cancellation.CancellationException

class MyFavoritesVM : BaseViewModel() {
    val mineRepository by lazy { MineRepository() }
    /**
     * Carries the result of the last template-tab page check; it is posted only by the template
     * branch of fetchMyFavorites.
     */
    val hasNoMoreDataLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<String>()

    /**
     * Zero-based page of the template tab. collectList copies it into each MyFavoritesResp it
     * builds.
     */
    private var page = 0
    val myFavoritesLiveData = MutableLiveData<MyFavoritesResp>()

    /**
     * A separate counter for the dynamics tab, so paging one tab does not shift the other.
     */
    private var dynamicPage = 0
    val myFavoritesUpdatesLiveData = MutableLiveData<PagingResult<TattooFind>>()

    /**
     * Clearing happens only when the server answers with page 0, not when a refresh is requested.
     */
    private val totalDatas: MutableList<Template> = mutableListOf()

    /**
     * 获取我的收藏
     */
    fun fetchMyFavorites(activity: FragmentActivity, tabType: Int, isRefresh: Boolean) {
        launch {
            if (isRefresh) {
                // The page counter moves before the request is made; a failed load-more moves it
                // back.
                page = 0
            } else {
                page++
            }
            // Any tabType other than 0 takes the dynamics branch.
            if (tabType == 0) {
                val result = mineRepository.getMyFavoritesList(page)
                if (result.isFailure) {
                    // Rolling back means the next load-more asks for the same page again. A
                    // refresh keeps 0.
                    if (!isRefresh) page--
                    val exception = result.exceptionOrNull() ?: return@launch
                    // 错误提示
                    ExceptionHandler.handlerRetrofitExceptionTips(exception, activity)?.let {
                        errorLiveData.postValue(it.errMsg)
                    }
                    return@launch
                }
                result.getOrNull()?.let {
                    // The response's own page number decides whether accumulated data is reset, so
                    // a reply for page 0 always starts a fresh list.
                    if (it.page == 0) {
                        totalDatas.clear()
                        // On a first page this posts true only for 1 to 19 items. For example, 7
                        // items gives true, while an empty page or a page of 20 gives false.
                        hasNoMoreDataLiveData.postValue(it.data.isNotEmpty() && it.data.size < 20)
                    } else {
                        // On later pages any short page ends paging. For example, 0 or 19 items
                        // gives true, and 20 items gives false.
                        hasNoMoreDataLiveData.postValue(it.data.isEmpty() || it.data.size < 20)
                    }
                    totalDatas.addAll(it.data)
                    // Groups a copy of the accumulated list, so the sections handed to observers
                    // are separate list objects from totalDatas.
                    myFavoritesLiveData.postValue(collectList(totalDatas.toMutableList()))
                }
            } else {
                try {
                    if (isRefresh) {
                        dynamicPage = 0
                    } else {
                        dynamicPage++
                    }
                    // 获取收藏动态列表
                    val resp = mineRepository.getMyFavoritesDynamicList(dynamicPage)
                    // A failed request throws here and is handled below, where an error message is
                    // posted.
                    val result = resp.getOrThrow()
                    // A null body still posts an empty result with page 0 and total 0, so
                    // observers always get an answer.
                    val pagingResult = if (result != null) {
                        val list = result.data ?: emptyList()
                        // 按图片数量转换为对应的 TattooFind
                        PagingResult(
                            list.map { show ->
                                when (show.media?.size ?: 0) {
                                    // Null or empty media counts as 0 and falls into the
                                    // single-image case. Five or more images fall into the last
                                    // case.
                                    0, 1 -> TattooFind.SingleImage.create(show)
                                    2 -> TattooFind.DoubleImage.create(show)
                                    3 -> TattooFind.ThreeImage.create(show)
                                    4 -> TattooFind.FourImage.create(show)
                                    else -> TattooFind.MoreThanFourImage.create(show)
                                }
                            }.toMutableList(),
                            result.page,
                            result.totalPage,
                            result.isFollow
                        )
                    } else {
                        PagingResult(mutableListOf<TattooFind>(), 0, 0)
                    }
                    myFavoritesUpdatesLiveData.postValue(pagingResult)
                } catch (e: Exception) {
                    // Cancellation is rethrown so that stopping the coroutine is not reported as a
                    // failed request.
                    if (e is CancellationException) throw e
                    // Rolls back the same way as the template branch, so a failed load-more
                    // retries the same page.
                    if (!isRefresh) dynamicPage--
                    // 处理异常
                    Log.e("getPersonalBlog", "请求失败: ${e.message}", e)
                    ExceptionHandler.handlerRetrofitExceptionTips(e, activity)?.let {
                        errorLiveData.postValue(it.errMsg)
                    }
                }
            }
        }
    }

    /**
     * 动态列表
     */
    val allUpdatesLiveData = MutableLiveData<PagingResult<TattooFind>>()
    private var updatePage = 0

    /**
     * Pages a user's posts with its own counter: a refresh resets it to 0, and otherwise it
     * advances by one. Only a successful result is posted, so a failure leaves observers untouched
     * and keeps the advanced counter.
     */
    fun getPersonalBlog(userId: String, isRefresh: Boolean) {
        launch {
            updatePage = if (isRefresh) 0 else ++updatePage
            // 动态
            val allUpdatesResp = ModuleTattooShowServiceProvider.getPersonalBlog(updatePage, userId)
            allUpdatesResp.getOrNull()?.let { allUpdatesLiveData.postValue(it) }
        }
    }

    /**
     * Buckets templates by favoriteTime and turns each bucket into a MyFavoritesMaterial section,
     * in the order that sortByDateDescending returns. Templates keep their original order within a
     * bucket.
     */
    suspend fun collectList(combineList: MutableList<Template>): MyFavoritesResp {
        val grouped = combineList.groupBy { it.favoriteTime }

        val list = grouped.sortByDateDescending().map { (key, value) ->
            MyFavoritesMaterial(key, value.toMutableList())
        }
        return MyFavoritesResp(page, list.toMutableList())
    }

    /**
     * 进入操作模板页面
     */
    fun goToOperateTemplatePage(
        activity: FragmentActivity,
        item: Template,
        items: MutableList<MyFavoritesMaterial>
    ) {
        // 获取预览列表
        val urls: MutableList<String?> = ArrayList()
        // Flattens every section into one list in display order. The tapped item's index in that
        // list becomes the preview's start position, and indexOf returns -1 when the item is
        // absent.
        val templatePreviewList: MutableList<Template> = ArrayList()
        for (listItem in items) {
            templatePreviewList.addAll(listItem.list)
            for (jtem in listItem.list) {
                if (!TextUtils.isEmpty(jtem.file)) {
                    urls.add(jtem.file)
                }
                if (item.id == jtem.id) {  // 找到当前点击的item
                    urls.indexOf(jtem.file)
                }
            }
        }
        ModuleMineServiceProvider.goToPhotoPreview(
            activity,
            templatePreviewList.indexOf(item),
            templatePreviewList,
            ArrayList(),
            0
        )
    }

    /**
     * Sends the ids string unchanged in a single request. The failure callback gets the
     * exception's message, which may be null.
     */
    fun cancelFavorites(ids: String, reqCallback: MineRepository.ReqCallback) {
        launch {
            val result = mineRepository.cancelFavorites(
                CancelMultiFavoritesRequest(ids, 3)
            )
            result.fold(onSuccess = {
                reqCallback.onSuccess()
            }, onFailure = {
                reqCallback.onFail(it.message)
            })
        }
    }

    /**
     * 操作后，从适配器items数据列表中移除已操作的item
     */
    fun removeFromAdapter(
        selectedList: MutableList<Template>, items: MutableList<MyFavoritesMaterial>
    ): MutableList<MyFavoritesMaterial> {
        // 从已加载的全部数据中移除选中的模板
        val iterator = totalDatas.iterator()
        // Removing matches from totalDatas by id keeps later collectList calls from bringing
        // removed templates back after the next page loads.
        while (iterator.hasNext()) {
            val template = iterator.next()
            if (selectedList.any { it.id == template.id }) {
                iterator.remove()
            }
        }
        // Edits the caller's section list in place and drops any section left with no templates.
        // The returned list is that same instance.
        val outerIterator = items.iterator()
        while (outerIterator.hasNext()) { //遍历外层迭代器
            val currentCollectionType = outerIterator.next()
            //遍历当前对象下的 list 集合
            val innerIterator = currentCollectionType.list.iterator()
            while (innerIterator.hasNext()) { //遍历内层迭代器
                val currentFindTemplate = innerIterator.next()

                //遍历选中的模板集合
                selectedList.forEach { selectedTemplate ->
                    if (selectedTemplate.id == currentFindTemplate.id) {
                        // 从内层集合中移除选中的模板
                        innerIterator.remove() // 移除当前模板

                        // 如果内层集合为空，移除外层元素
                        if (currentCollectionType.list.isEmpty()) {
                            // 移除当前外层元素
                            outerIterator.remove()
                        }
                    }
                }
            }
        }
        return items
    }


    /**
     * 获取预览列表
     */
    fun getPreviewList(items: List<Template>): ArrayList<LocalMedia> {
        val selectList = ArrayList<LocalMedia>()
        items.forEach { media ->
            val localMedia = LocalMedia()
            // The remote pic URL serves as the path, and the MIME type is read from that URL.
            // Every flag and dimension is set to the same fixed value for each item.
            localMedia.path = media.pic
            localMedia.mimeType = MediaUtils.getMimeTypeFromMediaHttpUrl(media.pic)
            localMedia.isCompressed = false
            localMedia.isCut = false
            localMedia.isOriginal = false
            localMedia.width = 0
            localMedia.height = 0
            selectList.add(localMedia)
        }
        return selectList
    }


    /**
     * 是否需要加载更多
     */
    fun isNeedLoadMore(historyList: List<MyFavoritesMaterial>): Boolean {
        // Only the running total after the last section matters, because flag is overwritten on
        // every pass. Sections of 12 and 8 give true, 12 and 9 give false, and an empty list gives
        // false.
        var count = 0
        var flag = false
        for (item in historyList) {
            count += item.list.size
            flag = (count == 20)
        }
        return flag
    }

    /**
     * 同步所有集合的 isSelected 状态
     * @param data 所有数据
     * @param adapter 适配器
     */
    fun syncStatus(
        data: MutableList<MyFavoritesMaterial>, adapter: MyFavoritesMaterialAdapter
    ): MutableList<MyFavoritesMaterial> {
        // a. 重置所有模板的 isSelected 状态为 false
        data.forEach { collection ->
            collection.list.forEach { template ->
                template.isSelected = false
            }
        }

        // b. 根据 selectedTemplates 中的 id 集合来设置状态
        val selectedTemplateIds: Set<*> =
            adapter.selectedList.map { template -> template.id }.toSet()
        // Selection is matched by id, so every template whose id is in the adapter's selection
        // gets marked, even if it is a different object.
        data.forEach { collection ->
            collection.list.forEach { template ->
                if (selectedTemplateIds.contains(template.id)) {
                    template.isSelected = true
                }
            }
        }
        // 将所有的 selectedTemplates 、isSelected 为 true的模板
        val list = mutableListOf<Template>()
        data.forEach { collection ->
            collection.list.forEach { template ->
                if (template.isSelected) {
                    LogUtil.d("选中${template.id}  ${template.title}  是否选中：${template.isSelected}")
                    list.add(template)
                }
            }
        }
        // Replaces the adapter's selection with templates found in data. Any selected id no longer
        // present in data therefore drops out.
        adapter.selectedList = list
        return data // 返回更新后的数据集合
    }

    /**
     * 计算所有收藏的总数
     */
    fun getDataTotal(data: List<MyFavoritesMaterial>): Int {
        // Returns the sum of all section sizes.
        val combineList: MutableList<Template> = mutableListOf()
        data.forEachIndexed { index, it ->
            combineList.addAll(it.list)
        }
        return combineList.size
    }

    fun sendTattooUpdate(selectedList: MutableList<Template>) {
        selectedList.forEach {
            // Sets favorite to false on each template, which changes the caller's objects, and
            // then sends one event per template tagged with the FavoriteRecords entry.
            ModuleMainServiceProvider.sendTattooUpdate(
                TemplateFlowBusBean(
                    false, it.apply { it.favorite = false }, TemplateEnter.FavoriteRecords
                )
            )
        }
    }
}
