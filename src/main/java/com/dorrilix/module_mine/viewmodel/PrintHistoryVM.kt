/*
 * Backs the print history screen. It loads paged photo, file and AI-generated history from
 * MineRepository and posts the results to LiveData. Photo and AI pages are kept in historyPicDatas
 * and totalDatas, each with its own page counter, and the whole list is regrouped by day on every
 * response. Deletions are sent to the server, and removeFromAdapter prunes the same ids from these
 * lists and from the adapter groups, so the next page does not bring deleted rows back. Other
 * methods save selected images to the gallery, load cloud storage figures and keep adapter
 * selection and size checks in step.
 */
package com.dorrilix.module_mine.viewmodel

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.dorrilix.framework.base.BaseViewModel
import com.dorrilix.framework.ext.sortByDateDescending
import com.dorrilix.framework.log.LogUtil
import com.dorrilix.framework.utils.FileUtils
import com.dorrilix.framework.utils.TimeUtils
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.lib_base_res.R
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.lib_common.bean.PagingResult
import com.dorrilix.lib_common.bean.PrintHistoryAI
import com.dorrilix.lib_common.bean.PrintHistoryAICollectBean
import com.dorrilix.lib_common.bean.Template
import com.dorrilix.lib_common.provider.ModuleMineServiceProvider
import com.dorrilix.module_mine.activity.PrintHistoryActivity
import com.dorrilix.module_mine.adapter.PrintHistoryAIAdapter
import com.dorrilix.module_mine.net.repository.MineRepository
import com.dorrilix.module_mine.net.request.DeleteHistoryReq
import com.dorrilix.module_mine.net.request.GetAIRecordReq
import com.dorrilix.module_mine.net.request.GetHistoryReq
import com.dorrilix.network.error.ExceptionHandler
import com.dorrilix.network.utils.AppDownloadUtils
import com.dorrilix.network.utils.DownloadState
import com.dorrilix.network.utils.MuFileObject
import java.io.File
import unnamed.CloudSpaceInfo
import unnamed.StorageUtils

class PrintHistoryVM : BaseViewModel() {
    internal val mineRepository: MineRepository by lazy { MineRepository() }

    /**
     * Every photo page (fileType 1) loaded since the last page-0 response, in arrival order. It is
     * regrouped by collectList after each page.
     */
    internal val historyPicDatas: MutableList<Template> = mutableListOf()
    /**
     * 打印历史-照片 页数
     */
    internal var page = 0
    val printHistoryPicLiveData = MutableLiveData<PrintHistoryAICollectBean>()
    val printHistoryFileLiveData = MutableLiveData<PagingResult<Template>>()

    /**
     * Every AI record page loaded since the last refresh. It is used the same way as
     * historyPicDatas.
     */
    internal val totalDatas: MutableList<Template> = mutableListOf()
    internal var aiRecordPage = 0
    val printHistoryAILiveData = MutableLiveData<PrintHistoryAICollectBean>()
    /**
     * Both the photo loader and the AI loader post to this field, so observers see the value from
     * whichever response posted last.
     */
    val hasMoreDataLiveData = MutableLiveData<Boolean>()

    val cloudSpaceLiveData = MutableLiveData<CloudSpaceInfo>()

    /**
     * 跳转"我喜欢的页面"
     */
    fun goToLikePage(title: String) {
        ARouterManager.goToPage(
            "/mine/activity/message_detail",
            Bundle().apply {
                putString("title", title)
                putInt("listType", 0)
            },
        )
    }

    /**
     * 删除AI打印历史
     */
    fun deleteAIHistory(ids: List<Int>, reqCallback: MineRepository.ReqCallback) {
        launch({
            val req = DeleteHistoryReq(ids)
            // The AI and print history deletes use separate repository calls but the same request
            // shape. The failure message passed to onFail may be null.
            mineRepository.deleteAIHistory(req)
                .onSuccess {
                    reqCallback.onSuccess()
                }.onFailure {
                    reqCallback.onFail(it.message)
                }
        })
    }

    /**
     * 删除打印历史
     */
    fun deletePrintHistory(ids: List<Int>, reqCallback: MineRepository.ReqCallback) {
        launch({
            val req = DeleteHistoryReq(ids)
            mineRepository.deletePrintHistory(req)
                .onSuccess {
                    reqCallback.onSuccess()
                }.onFailure {
                    reqCallback.onFail(it.message)
                }
        })
    }

    /**
     * Held only for callers through getList and setList. Nothing else in this class reads it.
     */
    private var list: MutableList<Template> = mutableListOf()
    fun getList(): MutableList<Template> {
        return list
    }

    fun setList(list: MutableList<Template>) {
        this.list = list
    }

    /**
     * 获取打印历史-照片数据
     */
    fun getPrintHistory(fileType: Int, isLoadMore: Boolean) {
        launch({
            // The counter moves before the request; a load-more that gets no page moves it back.
            if (isLoadMore) {
                page++
            } else {
                page = 0
            }
            // Pages hold 20 items. The size checks against 20 below depend on that.
            val req = GetHistoryReq(fileType, page, 20)
            // getOrNull turns any failure into null, which reaches the run block at the end. That
            // block undoes a load-more step, for example 2 to 3 and back to 2, so a retry asks for
            // page 3 again.
            mineRepository.getPrintHistoryPic(req)
                .getOrNull()?.let { data ->
                    if (fileType != 1) {
                        // Non-photo types get the raw page with no accumulation or grouping, so
                        // the observer must append pages itself. The early return also skips the
                        // hasMore posts.
                        printHistoryFileLiveData.postValue(data)
                        return@launch
                    } else {
                        // The reset depends on the page number echoed in the response, not on the
                        // local counter.
                        if (data.page == 0) {
                            historyPicDatas.clear()
                            hasMoreDataLiveData.postValue(data.data.isNotEmpty() && data.data.size < 20)
                        } else {
                            hasMoreDataLiveData.postValue(data.data.isEmpty() || data.data.size < 20)
                        }
                    }
                    historyPicDatas.addAll(data.data)
                    val historyPicList = if (historyPicDatas.isEmpty()) {
                        mutableListOf<PrintHistoryAI>()
                    } else {
                        // Grouping works on a copy, so the groups do not share list instances with
                        // historyPicDatas.
                        val combineList = historyPicDatas.toMutableList()
                        collectList(combineList)
                    }
                    // This second post lands after the one above, so observers of
                    // hasMoreDataLiveData for photos end up with true when the page came back
                    // empty or short.
                    hasMoreDataLiveData.postValue(data.data.isEmpty() || data.data.size < 20)
                    // The bean carries the response page, so an observer can tell a refresh (0)
                    // from an append.
                    printHistoryPicLiveData.postValue(
                        PrintHistoryAICollectBean(
                            data.page,
                            historyPicList,
                        ),
                    )
                } ?: run { if (isLoadMore) page-- }
        })
    }

    /**
     * 获取AI生成的照片数据
     */
    fun getAiGenerateRecord(isLoadMore: Boolean) {
        launch({
            if (isLoadMore) {
                aiRecordPage++
            } else {
                aiRecordPage = 0
            }
            LogUtil.d("AI纹身数据-页数：$aiRecordPage")
            val req = GetAIRecordReq(1, aiRecordPage)
            mineRepository.getAiGenerateRecord(req)
                .getOrNull()?.let { data ->
                    if (aiRecordPage == 0) {
                        totalDatas.clear()
                        // On the first page this posts true only for a non-empty page shorter than
                        // 20. On later pages it posts true for an empty or short page.
                        hasMoreDataLiveData.postValue(data.data.isNotEmpty() && data.data.size < 20)
                    } else {
                        hasMoreDataLiveData.postValue(data.data.isEmpty() || data.data.size < 20)
                    }
                    totalDatas.addAll(data.data)
                    val cloneDatas = if (totalDatas.isEmpty()) {
                        mutableListOf<PrintHistoryAI>()
                    } else {
                        val combineList = totalDatas.toMutableList()
                        collectList(combineList)
                    }
                    printHistoryAILiveData.postValue(
                        PrintHistoryAICollectBean(
                            aiRecordPage,
                            cloneDatas,
                        ),
                    )
                } ?: run { if (isLoadMore) aiRecordPage-- }
        })
    }

    /**
     * 按日期(yyyy-MM-dd)分组，并按日期降序排列
     */
    suspend fun collectList(combineList: MutableList<Template>): MutableList<PrintHistoryAI> {
        // Groups are keyed by the createTime date formatted as yyyy-MM-dd. Within a day, items
        // keep their input order. For example, two records on one day and one on an earlier day
        // give two groups, with the newer day first and holding two items.
        val dateMap = mutableMapOf<String, MutableList<Template>>()
        for (pic in combineList) {
            val instant = TimeUtils.dateToTimestamp(pic.createTime)
            val picDate = TimeUtils.timestampToDate(instant, "yyyy-MM-dd")
            if (dateMap.containsKey(picDate)) {
                dateMap[picDate]?.add(pic)
            } else {
                val picList = mutableListOf<Template>()
                picList.add(pic)
                dateMap[picDate] = picList
            }
        }
        val historyPicList = mutableListOf<PrintHistoryAI>()
        // 根据日期对map进行降序排序
        val sortedMap = dateMap.sortByDateDescending()

        for ((key, value) in sortedMap) {
            // Each group gets its own list, so later removals from a group do not touch dateMap.
            val data = PrintHistoryAI(key, value.toMutableList())
            historyPicList.add(data)
        }
        return historyPicList
    }

    /**
     * 跳转到大图显示页面
     *
     * @param item 当前item实体
     */
    fun goToOperateTemplatePage(
        activity: FragmentActivity,
        item: Template,
        items: MutableList<PrintHistoryAI>,
    ) {
        val urlList = mutableListOf<String>()
        val idList = mutableListOf<Int>()
        // This flattens the groups in display order, so the position matches what the preview
        // shows. For example, groups [[a,b],[c]] with c tapped give position 2.
        val itemList = mutableListOf<Template>()
        for (aiItem: PrintHistoryAI in items) {
            itemList.addAll(aiItem.list)
            aiItem.list.forEach {
                if (!TextUtils.isEmpty(it.fileUrl)) {
                    idList.add(it.id)
                    urlList.add(it.fileUrl)
                }
            }
        }
        var currentPosition = 0
        val templateList = mutableListOf<Template>()
        val copyList: MutableList<Template> = mutableListOf()
        // indexOf uses equals, so it returns -1 when the item is not in the groups.
        currentPosition = itemList.indexOf(item)
        // For a tapped item with a fileUrl, the preview gets the whole flattened list, including
        // entries without a URL. Otherwise it gets an empty list at position 0.
        if (!TextUtils.isEmpty(item.fileUrl)) {
            itemList.forEach { itemData ->
                copyList.add(itemData)
            }
            if (copyList.isNotEmpty()) {
                templateList.addAll(copyList)
            }
        } else {
            currentPosition = 0
        }

        ModuleMineServiceProvider.goToPhotoPreview(
            activity,
            currentPosition,
            templateList,
            mutableListOf(),
            1,
        )
    }

    /**
     * 下载文件
     */
    fun downloadFile(
        activity: FragmentActivity,
        selectedList: MutableList<Template>,
        reqCallback: MineRepository.ReqCallback,
    ) {
        launch({
            // An empty selection only shows a toast. The callback is not called.
            if (selectedList.isEmpty()) {
                ToastUtils.showCenterToast(activity.getString(com.luck.picture.lib.R.string.lib_ps_please_select))
                return@launch
            }
            val templateDirPath = FileUtils.getTemplateDirPath()
            val needDownload = mutableListOf<String>()
            var saveFailed = false
            val urlList = mutableListOf<String>()
            selectedList.forEach {
                urlList.add(it.fileUrl)
            }
            urlList.forEach {
                // The cache name is the last path segment of the URL. Two URLs ending in the same
                // name map to the same cached file.
                val fileName = File(it).name
                val filePath = templateDirPath + fileName
                val file = File(filePath)
                // Cached files are saved straight to the gallery. Any failure is remembered and
                // reported only on the all-cached path below.
                if (file.exists()) {
                    LogUtil.e("保存图片-存在，路径：$filePath")
                    //从缓存保存到相册
                    if (FileUtils.saveImageToGallery(file)) {
                        val msg = activity.getString(R.string.common_save_to_album)
                        LogUtil.i(msg)
                    } else {
                        LogUtil.e("保存图片到相册失败")
                        saveFailed = true
                    }
                } else {
                    LogUtil.e("保存图片-不存在，路径：$filePath")
                    needDownload.add(it)
                }
            }
            // Reached only when every selected URL was already cached. Success is reported once
            // here when every save succeeded, and no download starts.
            if (needDownload.isEmpty()) {
                if (saveFailed) {
                    reqCallback.onFail("保存图片到相册失败")
                    return@launch
                }
                val msg = activity.getString(R.string.common_save_to_album)
                LogUtil.i(msg)
                reqCallback.onSuccess()
                return@launch
            }
            // Once anything needs downloading, saveFailed is not checked again, and the outcome
            // comes from the download states only.
            AppDownloadUtils.download(needDownload, File(templateDirPath))
                .collect {
                    when (it) {
                        is DownloadState.InProgress ->
                            LogUtil.i("下载中，进度：${it.progress}  文件总大小：${it.totalSize}")

                        is DownloadState.Success ->
                            LogUtil.d("下载完成，文件：${it.file.absolutePath}")

                        is DownloadState.MultiSuccess -> {
                            val muFiles: List<MuFileObject> = it.files
                            for (muFile in muFiles) {
                                LogUtil.d("下载完成，多文件：${muFile.originUrl}")
                                LogUtil.d("下载完成，多文件：${muFile.localFile.absolutePath}")
                                if (FileUtils.saveImageToGallery(muFile.localFile)) {
                                    val msg = activity.getString(R.string.common_save_to_album)
                                    LogUtil.i(msg)
                                    // onSuccess runs once for each file saved, so the callback can
                                    // fire several times. A later Error state can still call
                                    // onFail after that.
                                    reqCallback.onSuccess()
                                } else {
                                    LogUtil.e("保存图片到相册失败")
                                }
                            }
                        }

                        is DownloadState.Error -> {
                            LogUtil.e("下载失败：${it.throwable.message}")
                            reqCallback.onFail(it.throwable.message)
                        }
                    }
                }
        })
    }

    fun removeFromAdapter(
        selectedList: MutableList<Template>,
        items: MutableList<PrintHistoryAI>,
    ): MutableList<PrintHistoryAI> {
        // Ids are matched, not object identity. Pruning both caches keeps deleted items out of the
        // regrouped list when the next page arrives.
        if (totalDatas.isNotEmpty()) {
            val totalIterator = totalDatas.iterator()
            while (totalIterator.hasNext()) {
                val item = totalIterator.next()
                if (selectedList.any { selectItem -> selectItem.id == item.id }) {
                    totalIterator.remove()
                }
            }
        }
        if (historyPicDatas.isNotEmpty()) {
            val totalIterator = historyPicDatas.iterator()
            while (totalIterator.hasNext()) {
                val item = totalIterator.next()
                if (selectedList.any { selectItem -> selectItem.id == item.id }) {
                    totalIterator.remove()
                }
            }
        }
        // Matching items are removed from each day group, and a group is dropped as soon as its
        // last item goes.
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            val aiItem: PrintHistoryAI = iterator.next()
            val iteratorItem = aiItem.list.iterator()
            while (iteratorItem.hasNext()) {
                val item: Template = iteratorItem.next()
                selectedList.forEach { selectItem ->
                    if (selectItem.id == item.id) {
                        iteratorItem.remove()
                        if (aiItem.list.isEmpty()) {
                            iterator.remove()
                        }
                    }
                }
            }
        }
        return items
    }

    /**
     * This is the flat-list form used for file history. No cache is touched because file pages are
     * not accumulated here.
     */
    fun removeFileFromAdapter(
        selectedList: MutableList<Template>,
        items: MutableList<Template>,
    ): MutableList<Template> {
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            val item: Template = iterator.next()
            selectedList.forEach { selectItem ->
                if (selectItem.id == item.id) {
                    iterator.remove()
                }
            }
        }
        return items
    }

    /**
     * 获取容量空间数据
     */
    fun getCapacitySpace(activity: PrintHistoryActivity) {
        launch({
            mineRepository.getCapacitySpace()
                .onSuccess { data ->
                    data?.let {
                        val cloudSpaceInfo = StorageUtils.calculateCloudSpace(
                            data.totalStorage.toLong(),
                            data.availableStorage.toLong(),
                        )
                        cloudSpaceLiveData.postValue(cloudSpaceInfo)
                    }
                }.onFailure {
                    val exception = ExceptionHandler.handlerRetrofitExceptionTips(it, activity)
                    // A toast is shown only when the handler returns an error to display.
                    exception?.let { e ->
                        ToastUtils.showCenterImgToast(e.errMsg)
                    }
                }
        })
    }

    /**
     * needLoadMore is overwritten on each group, so the result is whether the total over all
     * groups equals exactly 20. For example, 12+8 gives true, 12+9 gives false, and an empty list
     * gives false.
     */
    fun isNeedLoadMore(historyList: MutableList<PrintHistoryAI>): Boolean {
        var size = 0
        var needLoadMore = false
        historyList.forEach {
            size += it.list.size
            needLoadMore = size == 20
        }
        return needLoadMore
    }

    /**
     * The result is true when all groups together hold fewer than 20 items, including when there
     * are none.
     */
    fun getCurrentListSize(historyList: MutableList<PrintHistoryAI>): Boolean {
        var size = 0
        var needLoadMore = false
        historyList.forEach {
            size += it.list.size
        }
        if (size < 20) {
            needLoadMore = true
        }
        return needLoadMore
    }

    fun syncAIListStatus(
        data: MutableList<PrintHistoryAI>,
        adapter: PrintHistoryAIAdapter,
    ): MutableList<PrintHistoryAI> {
        // Flags are cleared first, so items removed from the adapter selection become unselected.
        data.asIterable().forEach {
            it.list.forEach { item ->
                item.isSelected = false
            }
        }
        // The set of ids makes each lookup constant time and ignores duplicate entries in the
        // adapter's selection.
        val itemIds = adapter.selectedList.asIterable().map { it.id }.toSet()
        data.asIterable().forEach {
            it.list.forEach { item ->
                if (itemIds.contains(item.id)) {
                    item.isSelected = true
                }
            }
        }
        val selectedList = mutableListOf<Template>()
        data.asIterable().forEach {
            it.list.forEach { item ->
                if (item.isSelected) {
                    LogUtil.d("选中${item.id}  ${item.title}  是否选中：${item.isSelected}")
                    selectedList.add(item)
                }
            }
        }
        // The adapter selection is rebuilt from data, so selected items no longer in data drop
        // out. For example, selected ids {1,5} with only item 1 present leave [1].
        adapter.selectedList = selectedList

        return data
    }

    /**
     * This returns the item count over all day groups. For example, groups of 3 and 2 give 5.
     */
    fun getDataTotal(data: MutableList<PrintHistoryAI>): Int {
        val items: MutableList<Template> = mutableListOf()
        data.forEach { aiItem ->
            items.addAll(aiItem.list)
        }
        return items.size
    }
}
