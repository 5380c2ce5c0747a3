/*
 * Runs an AI image chat screen whose whole history is one JSON list (HomeEntities) kept in the
 * external file AICreationRecords.txt. Each method that changes the history reads the whole file,
 * edits the list, writes it back and then posts to communicationRecordLiveData. A creation request
 * appends a request entry and a loading entry that share one timestamp, then passes the request to
 * AICreationService. Success, failure or task polling later removes that loading entry by its
 * timestamp and appends the outcome. Style and aspect-ratio options come from the network or an
 * SPUtils cache, and the chosen values sit in private fields that createAITattoo reads.
 */
package com.dorrilix.module_ai.vm

import android.content.Intent
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.dorrilix.framework.base.BaseViewModel
import com.dorrilix.framework.log.LogUtil
import com.dorrilix.framework.utils.FileUtils
import com.dorrilix.framework.utils.NetworkStatusUtils
import com.dorrilix.lib_base_res.R
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.lib_common.bean.UserInfo
import com.dorrilix.lib_common.provider.ModuleUserServiceProvider
import com.dorrilix.module_ai.adapter.HomeEntities
import com.dorrilix.module_ai.adapter.HomeEntity
import com.dorrilix.module_ai.adapter.PromptWordBean
import com.dorrilix.module_ai.bean.AICreationBean
import com.dorrilix.module_ai.bean.AIFilterEffectBean
import com.dorrilix.module_ai.bean.ModelStyle
import com.dorrilix.module_ai.net.repository.AIRepository
import com.dorrilix.module_ai.net.request.AICreateReq
import com.dorrilix.module_ai.net.request.AITask
import com.dorrilix.module_ai.net.request.AITaskList
import com.dorrilix.module_ai.net.request.TaskResultReq
import com.dorrilix.module_ai.service.AICreationService
import com.dorrilix.module_ai.ui.activity.AICreationActivity
import com.dorrilix.network.error.ExceptionHandler

class AICreationVM : BaseViewModel() {

    /**
     * Built lazily on first use, which happens only in getStyleAndRateList or getTaskResult.
     */
    val aiRepository: AIRepository by lazy { AIRepository() }

    val showLoadingLiveData = MutableLiveData<Boolean>()

    val userInfoLiveData = MutableLiveData<UserInfo>()

    /**
     * A failed or null profile result posts nothing, so observers keep whatever value they last
     * had.
     */
    fun getUserInfo() {
        launch {
            UserARouterManager.getPersonalDetails().getOrNull()?.let {
                userInfoLiveData.postValue(it)
            }
        }
    }

    val mBeanUpdateLiveData = MutableLiveData<String>()

    /**
     * One-based page number counted from the newest end of the history; getCommunicationRecords
     * moves it and passes it to getPageFromBottom.
     */
    var page = 1

    /**
     * Entries shown so far, ordered oldest to newest; each older page is prepended to it.
     */
    var currentList: MutableList<HomeEntity> = mutableListOf()

    val communicationRecordLiveData = MutableLiveData<List<HomeEntity>>()

    /**
     * Normalises the stored history, rewrites it, then loads one page and merges it into
     * currentList before posting. The default loadMoreData = true advances page before loading.
     */
    fun getCommunicationRecords(activity: AICreationActivity, loadMoreData: Boolean = true) {
        launch {
            val json = FileUtils.readFromExternalFile("AICreationRecords.txt").first
            val listWrapper: HomeEntities
            listWrapper = if (TextUtils.isEmpty(json)) {
                HomeEntities(mutableListOf())
            } else {
                GsonUtils.fromJson(json, HomeEntities::class.java)
            }
            // Entry 0 always serves as the opening prompt: it is added when the history is empty,
            // otherwise its content is overwritten with the current resource string on every load.
            if (listWrapper.homeEntities.isEmpty()) {
                listWrapper.homeEntities.add(
                    HomeEntity(0, 0L, activity.getString(R.string.ai_please_start_your_idea), mutableListOf())
                )
            } else {
                listWrapper.homeEntities[0].content = activity.getString(R.string.ai_please_start_your_idea)
            }
            LogUtil.d("聊天数据 共：${listWrapper.homeEntities.size} 条")
            val json2 = GsonUtils.toJson(listWrapper)
            FileUtils.writeToExternalFile("AICreationRecords.txt", json2)
            if (loadMoreData) {
                page++
            } else {
                page = 1
            }
            val newData = getPageFromBottom(page)
            // Page 1 starts a fresh list; any other page reports to the activity whether it
            // returned data, so the refresh control can reflect that.
            if (page == 1) {
                currentList = mutableListOf()
            } else {
                activity.showRefresh(newData.isNotEmpty())
            }
            if (newData.isNotEmpty()) {
                // Inserting at index 0 keeps the older page above the newer entries; the same list
                // instance is posted each time.
                currentList.addAll(0, newData)
                communicationRecordLiveData.postValue(currentList)
            }

        }
    }

    /**
     * Pages are counted backwards from the tail and returned oldest to newest. With 45 entries and
     * pageSize 20 there are (45+19)/20 = 3 pages: page 1 is sublist(25,45), page 2 is
     * sublist(5,25) and page 3 is sublist(0,5). Page 4, an empty file or a non-positive argument
     * gives an empty list.
     */
    fun getPageFromBottom(pageNum: Int, pageSize: Int = 20): MutableList<HomeEntity> {
        val json = FileUtils.readFromExternalFile("AICreationRecords.txt").first
        val listWrapper: HomeEntities
        listWrapper = if (TextUtils.isEmpty(json)) {
            HomeEntities(mutableListOf())
        } else {
            GsonUtils.fromJson(json, HomeEntities::class.java)
        }
        if (listWrapper.homeEntities.isEmpty() || pageNum < 1 || pageSize < 1) {
            return mutableListOf()
        }

        val total = listWrapper.homeEntities.size
        val totalPages = (total + pageSize - 1) / pageSize

        // 如果页码超过总页数，返回空列表
        if (pageNum > totalPages) {
            return mutableListOf()
        }

        // 计算起始索引（从下往上取，即从尾部开始）
        val startIndex = (pageNum - 1) * pageSize  // 跳过前面的数据
        // Despite its name, this is the inclusive start of the sublist; it drops to 0 once the
        // window reaches past the oldest entry, as on page 3 of the example above.
        val endIndex = (startIndex + pageSize).let { if (it >= total) 0 else total - it }  // 子列表起始索引（包含）

        // 确保不越界
        val actualEndIndex = minOf(total - startIndex, total)
        // actualEndIndex is the exclusive end, total minus the entries already skipped; an empty
        // or inverted range yields nothing.
        if (endIndex >= actualEndIndex) return mutableListOf()

        // 取子列表（已经是从旧到新的顺序）
        return listWrapper.homeEntities.subList(endIndex, actualEndIndex).toMutableList()
    }

    /**
     * Deletes the loading placeholder whose time equals reqTime, which is the timestamp
     * createAITattoo gave both the request and its loading entry. It then saves the file and posts
     * the full stored list.
     */
    fun removeLoadingRecode(reqTime: Long) {
        launch {
            val json = FileUtils.readFromExternalFile("AICreationRecords.txt").first
            val listWrapper = GsonUtils.fromJson(json, HomeEntities::class.java)
            val storedEntities = listWrapper.homeEntities
            for (homeEntity in storedEntities) {
                if (homeEntity.isSection == 0 && homeEntity.isShowLoading) {
                    LogUtil.d("列表中生成中时间：$reqTime")
                }
            }
            val it = storedEntities.iterator()
            LogUtil.d("需要移除生成中提醒-时间：$reqTime")
            while (it.hasNext()) {
                val homeEntity = it.next()
                // Only the first matching loading entry is removed; any others with the same time
                // stay.
                if (homeEntity.isSection == 0 && homeEntity.isShowLoading && reqTime == homeEntity.time) {
                    it.remove()
                    break
                }
            }
            val json2 = GsonUtils.toJson(HomeEntities(storedEntities))
            FileUtils.writeToExternalFile("AICreationRecords.txt", json2)
            // This posts every stored entry rather than the paged currentList.
            communicationRecordLiveData.postValue(storedEntities)
        }

    }

    /**
     * Appends a type-0 placeholder flagged as loading and stamped with creatingTime, so that
     * removeLoadingRecode can find it later.
     */
    fun addLoadingRecode(activity: AICreationActivity, creatingTime: Long) {
        launch {
            var consume =
                activity.getString(R.string.ai_progress).replace("80%", "")
            addCommunicationRecord(HomeEntity(0, creatingTime, consume, mutableListOf(), null, true))
        }
    }

    /**
     * Appends one entry at the end of the history, saves it, and posts the full stored list.
     */
    fun addCommunicationRecord(homeEntity: HomeEntity) {
        launch {
            val json = FileUtils.readFromExternalFile("AICreationRecords.txt").first
            val listWrapper = GsonUtils.fromJson(json, HomeEntities::class.java)
            listWrapper.homeEntities.add(homeEntity)
            val json2 = GsonUtils.toJson(HomeEntities(listWrapper.homeEntities))
            FileUtils.writeToExternalFile("AICreationRecords.txt", json2)
            communicationRecordLiveData.postValue(listWrapper.homeEntities)
        }

    }

    val errorReqLiveData = MutableLiveData<String>()
    val filterEffectBeansLiveData = MutableLiveData<AIFilterEffectBean>()
    /**
     * The current style label, style value and ratio value; initAIEffectList sets their defaults,
     * setStyle and setRate change them, and createAITattoo does nothing while rate is empty.
     */
    private var styleName = ""
    private var style = ""
    private var rate = ""
    val selectedStyle
        get() = style
    val selectedStyleName
        get() = styleName
    val selectedRate
        get() = rate

    /**
     * When offline, posts the cached options if there are any. When online, fetches, caches and
     * posts them. On a fetch failure, posts an error message instead.
     */
    fun getStyleAndRateList(activity: AICreationActivity) {
        launch {
            if (!NetworkStatusUtils.isNetworkAvailable()) {
                val resultKey = "AIStyleBean"
                val styleJson = SPUtils.getInstance().getString(resultKey)
                if (styleJson == null) {
                    return@launch
                }
                val remoteBean = GsonUtils.fromJson(styleJson, AIFilterEffectBean::class.java)
                if (remoteBean == null) {
                    return@launch
                }
                // The ratios 5:4 and 4:5 are shown and sent as 4:3 and 3:4, for both name and
                // value.
                remoteBean.aspectRatio.forEach { ratio ->
                    if (ratio.name == "5:4") {
                        ratio.name = "4:3"
                        ratio.value = "4:3"
                    } else if (ratio.name == "4:5") {
                        ratio.name = "3:4"
                        ratio.value = "3:4"
                    }
                }
                filterEffectBeansLiveData.postValue(remoteBean)
                return@launch
            }
            val aiFilterEffectBeans = aiRepository.getAIFilterEffectList()
            if (aiFilterEffectBeans.exceptionOrNull() == null) {
                val remoteBean = aiFilterEffectBeans.getOrNull()
                if (remoteBean == null) {
                    return@launch
                }
                remoteBean.aspectRatio.forEach { ratio ->
                    if (ratio.name == "5:4") {
                        ratio.name = "4:3"
                        ratio.value = "4:3"
                    } else if (ratio.name == "4:5") {
                        ratio.name = "3:4"
                        ratio.value = "3:4"
                    }
                }
                // The cache holds the already remapped bean, so the offline path produces the same
                // values.
                SPUtils.getInstance()
                    .put("AIStyleBean", GsonUtils.toJson(remoteBean))
                filterEffectBeansLiveData.postValue(remoteBean)
                return@launch
            }
            // This is reached only when the result carries an exception, so the non-null assertion
            // holds here.
            val error1 = ExceptionHandler.handlerRetrofitExceptionTips(
                aiFilterEffectBeans.exceptionOrNull()!!, activity
            )
            if (error1 != null) {
                // The network is checked again so that a connection lost during the request shows
                // the generic network message instead of the handler's text.
                if (!NetworkStatusUtils.isNetworkAvailable()) {
                    errorReqLiveData.postValue(activity.getString(R.string.common_tip_network_error))
                } else {
                    errorReqLiveData.postValue(error1.errMsg)
                }
            }
        }
    }

    /**
     * The options bean last passed to initAIEffectList; getStyle and getRate read from it.
     */
    private var aiFilterEffectBean: AIFilterEffectBean? = null
    /**
     * Both lists must be non-empty, or get(0) throws. The first style and ratio become the
     * defaults.
     */
    fun initAIEffectList(it: AIFilterEffectBean): AIFilterEffectBean {
        aiFilterEffectBean = it
        styleName = it.modelStyle.get(0).name
        style = it.modelStyle.get(0).value
        rate = it.aspectRatio.get(0).value
        it.modelStyle[0].selected = true
        it.aspectRatio[0].selected = true
        // The returned bean shares the same list instances, so selection flags changed through it
        // also appear in getStyle and getRate.
        val bean = AIFilterEffectBean()
        bean.modelStyle = it.modelStyle
        bean.aspectRatio = it.aspectRatio
        return bean
    }

    /**
     * Returns the stored list itself, not a copy; a fresh empty list comes back when no bean is
     * stored or the list is empty. getRate works the same way for ratios.
     */
    fun getStyle(): MutableList<ModelStyle> {
        aiFilterEffectBean?.let {
            if (it.modelStyle.isEmpty()) return mutableListOf()
            return it.modelStyle
        }
        return mutableListOf()
    }

    fun getRate(): MutableList<ModelStyle> {
        aiFilterEffectBean?.let {
            if (it.aspectRatio.isEmpty()) return mutableListOf()
            return it.aspectRatio
        }
        return mutableListOf()
    }

    /**
     * Builds a readable prompt from the selected tags, style, ratio and typed text. It records
     * that prompt plus a loading entry, then starts AICreationService with the request serialized
     * as JSON.
     */
    fun createAITattoo(
        activity: AICreationActivity,
        items: List<PromptWordBean>,
        etShowYourIdea: AppCompatEditText
    ) {
        launch {
            if (activity.isMBeanEmpty()) {
                return@launch
            }
            if (TextUtils.isEmpty(rate)) {
                return@launch
            }
            // Line breaks are stripped, so the typed text stays on one line in both the prompt and
            // the request.
            val words =
                etShowYourIdea.text.toString().replace("[\n\r]".toRegex(), "")
            val list = mutableListOf<String>()
            items.forEach {
                if (it.selected) {
                    list.add(it.name)
                }
            }
            list.add(styleName)
            list.add(activity.getString(R.string.ai_rate) + rate)
            list.add(words)
            // For example, selected tags "A" and "B", style "Ink", rate "3:4" and words "cat" give
            // "A,B,Ink,<rate label>3:4,cat".
            val question = list.joinToString(",")
            LogUtil.d("问AI内容：$question")
            // 开始获取AI纹身
            val reqTime = System.currentTimeMillis()
            val req = AICreateReq(rate, words, style)
            // The request entry and the loading entry share reqTime; that shared value is the only
            // link removeLoadingRecode uses to pair them.
            val requestBean = HomeEntity(1, reqTime, question, mutableListOf(), req)
            addCommunicationRecord(requestBean)
            addLoadingRecode(activity, reqTime)
            val aiCreationService = Intent(activity, AICreationService::class.java).apply {
                putExtra("AI_CREATION_REQ_JSON", GsonUtils.toJson(requestBean))
                putExtra(
                    "IS_LOGIN",
                    UserARouterManager.isLogin(activity, false)
                )
            }
            activity.startService(aiCreationService)
            etShowYourIdea.setText("")
        }
    }

    /**
     * Changes only the selection fields; the selected flags on the option lists are left alone.
     */
    fun setStyle(item: ModelStyle) {
        styleName = item.name
        style = item.value
    }

    fun setRate(item: ModelStyle) {
        rate = item.value
    }

    fun saveTouristInfo() {
        launch {
            ModuleUserServiceProvider.requestTouristId()
        }
    }

    /**
     * Removes the loading entry tied to the original reqTime, then appends a type-2 result holding
     * the returned file URLs and the parsed request.
     */
    fun aiCreatingSuccessfully(activity: AICreationActivity, data: String, reqJson: String, reqTime: Long){
        val bean = GsonUtils.fromJson(data, AICreationBean::class.java)
        val req = GsonUtils.fromJson(reqJson, AICreateReq::class.java)
        removeLoadingRecode(reqTime)
        // This shadows the parameter: from here on reqTime is the current time, which becomes the
        // result entry's timestamp.
        val reqTime = System.currentTimeMillis()
        val fileUrls = mutableListOf<String>().apply { addAll(bean.fileUrls) }
        val response = HomeEntity(2, reqTime, "", fileUrls, req)
        addCommunicationRecord(response)
    }

    /**
     * Removes the loading entry and appends a plain type-0 message carrying errorMsg, stamped with
     * the current time.
     */
    fun aiCreatingFail(activity: AICreationActivity, errorMsg: String, reqTime: Long){
        removeLoadingRecode(reqTime)
        val contentBean = HomeEntity(0, System.currentTimeMillis(), errorMsg, mutableListOf(), isShowLoading = false)
        addCommunicationRecord(contentBean)
    }

    /**
     * 获取聊天记录最后一条的位置
     */
    fun getCommunicationRecordsLastPos(): Int {
        val json = FileUtils.readFromExternalFile("AICreationRecords.txt").first
        val listWrapper = GsonUtils.fromJson(json, HomeEntities::class.java)
        // Gives -1 when the stored list is empty.
        return listWrapper.homeEntities.size - 1
    }

    /**
     * Runs synchronously without a coroutine and removes only the first loading entry it finds,
     * whatever its time, before saving and posting.
     */
    fun removeAllLoading(){
        val json = FileUtils.readFromExternalFile("AICreationRecords.txt").first
        val listWrapper = GsonUtils.fromJson(json, HomeEntities::class.java)
        val storedEntities = listWrapper.homeEntities
        for (homeEntity in storedEntities) {
            if (homeEntity.isSection == 0 && homeEntity.isShowLoading) {
                LogUtil.d("列表中生成中时间：${homeEntity.time}")
            }
        }
        val it = storedEntities.iterator()
        while (it.hasNext()) {
            val homeEntity = it.next()
            if (homeEntity.isSection == 0 && homeEntity.isShowLoading) {
                LogUtil.d("需要移除生成中提醒-时间：${homeEntity.time}")
                it.remove()
                break
            }
        }
        val json2 = GsonUtils.toJson(HomeEntities(storedEntities))
        FileUtils.writeToExternalFile("AICreationRecords.txt", json2)
        communicationRecordLiveData.postValue(storedEntities)
    }

    /**
     * Counts consecutive failed polls; tryAgain increments it and it resets only when it reaches
     * 12.
     */
    var times = 0
    val taskResultLiveData = MutableLiveData<Boolean>()
    val tryAgainLiveData = MutableLiveData<Int>()
    /**
     * Polls results for the task IDs stored under AI_Create_TaskList. An error or empty response
     * triggers tryAgain. Each result is matched to its stored task, its result entry is added, and
     * the task and its loading entry are removed.
     */
    fun getTaskResult(activity: AICreationActivity) {
        launch {
            val taskList = getNetworkLostTaskList().taskList
            if (taskList.isEmpty()) {
                LogUtil.i("AI文生图 任务列表时空的，没有异常生成，不用请求任务")
                return@launch
            }
            val tasks = mutableListOf<String>()
            taskList.forEach {
                tasks.add(it.taskId)
            }
            LogUtil.i("AI文生图 未完成任务ID：$tasks ")
            val taskReq = TaskResultReq(tasks)
            val aiResultBeans = aiRepository.getTaskResult(taskReq)
            if (aiResultBeans.exceptionOrNull() != null) {
                tryAgain()
                return@launch
            }
            val aiResultBeans1 = aiResultBeans.getOrNull() ?: return@launch
            if (aiResultBeans1.isEmpty()) {
                tryAgain()
                return@launch
            }
            for (aiResultBean in aiResultBeans1) {
                val taskResult = aiResultBean.taskResult
                // taskResult holds comma-separated image URLs, one per list element.
                val splitResult = taskResult.split(",")
                val images = splitResult.toMutableList()
                val taskListIt = taskList.iterator()
                while (taskListIt.hasNext()) {
                    val taskBean = taskListIt.next()
                    if (taskBean.taskId != aiResultBean.taskId) continue
                    val fileUrls = mutableListOf<String>().apply { addAll(images) }
                    // The result entry reuses the task's original time, so it is the same value
                    // removeLoadingRecode matches on the next line.
                    val response = HomeEntity(2, taskBean.time, "", fileUrls, taskBean.req)
                    addCommunicationRecord(response)
                    removeTaskFromList(taskBean.taskId)
                    removeLoadingRecode(taskBean.time)
                    LogUtil.i("AI文生图 已完成任务ID：${taskBean.taskId} 处理")
                    taskResultLiveData.postValue(true)
                    // There is no break, so every stored task sharing this taskId is handled.
                    taskListIt.remove()
                }
            }
        }
    }

    /**
     * Posts the counts 1 through 11 for observers to retry; the twelfth call resets the count to 0
     * and posts nothing.
     */
    private fun tryAgain() {
        times++
        if (times < 12) {
            tryAgainLiveData.postValue(times)
        } else
            times = 0
    }

    suspend fun setNetworkLostTaskList(tasks: MutableList<AITask>) {
        val taskList = AITaskList(tasks)
        val result = GsonUtils.toJson(taskList)
        SPUtils.getInstance().put("AI_Create_TaskList", result)
    }

    /**
     * A blank or missing preference gives an empty task list; any other value must parse, or the
     * non-null assertion throws.
     */
    suspend fun getNetworkLostTaskList(): AITaskList {
        return SPUtils.getInstance().getString("AI_Create_TaskList").trim()
            .let { json ->
                if (TextUtils.isEmpty(json)) {
                    AITaskList(mutableListOf())
                } else {
                    GsonUtils.fromJson(json, AITaskList::class.java)!!
                }
            }
    }

    /**
     * Removes the first task with the given ID and overwrites the stored list; other tasks keep
     * their order.
     */
    suspend fun removeTaskFromList(taskID: String) {
        val json = SPUtils.getInstance().getString("AI_Create_TaskList")
        if (json != null) {
            val aiTaskList = GsonUtils.fromJson(json, AITaskList::class.java)
            val taskList = aiTaskList.taskList
            val it = taskList.iterator()
            while (it.hasNext()) {
                val task = it.next()
                if (task.taskId == taskID) {
                    it.remove()
                    break
                }
            }
            setNetworkLostTaskList(taskList)
        }
    }
}
