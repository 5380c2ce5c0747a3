/*
 * Drives an AI filter screen: it loads the list of filter styles, submits a picture with a chosen
 * style, downloads the result image and reports progress, results and errors through LiveData
 * fields the activity observes. Style lists are cached in SPUtils as JSON, and the cache is used
 * when there is no network. A creation that fails while offline is saved as a one-entry task list
 * under "AI_Filter_TaskList". getTaskResult later polls for those saved tasks and removes each
 * task it matches. Empty or failed polls bump a shared retry counter that is reported through
 * tryAgainLiveData and wraps back to zero.
 */
package com.dorrilix.module_ai.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.dorrilix.framework.base.BaseViewModel
import com.dorrilix.framework.flowbus.EventMessage
import com.dorrilix.framework.flowbus.postValue
import com.dorrilix.framework.log.LogUtil
import com.dorrilix.framework.utils.AppGlobels
import com.dorrilix.framework.utils.FileUtils
import com.dorrilix.framework.utils.GlideUtils
import com.dorrilix.framework.utils.NetworkStatusUtils
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.lib_base_res.R
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.lib_common.bean.UserInfo
import com.dorrilix.lib_common.provider.ModuleEditorServiceProvider
import com.dorrilix.lib_common.provider.ModuleUserServiceProvider
import com.dorrilix.module_ai.bean.AIFilterBean
import com.dorrilix.module_ai.bean.AIFilterEffectBean
import com.dorrilix.module_ai.net.repository.AIRepository
import com.dorrilix.module_ai.net.request.AITask
import com.dorrilix.module_ai.net.request.AITaskList
import com.dorrilix.module_ai.net.request.TaskResultReq
import com.dorrilix.module_ai.ui.activity.AIFilterActivity
import com.dorrilix.network.error.ExceptionHandler
import java.io.File
import kotlinx.coroutines.launch
import com.dorrilix.framework.constant.MODULE_MAIN_PERSONAL_INFO_MODIFY

class AIFilterVM : BaseViewModel() {
    /**
     * Retry counter for getTaskResult; only tryAgain changes it, and it is never reset when a poll
     * succeeds.
     */
    var times = 0
    val aiRepository: AIRepository by lazy {
        AIRepository()
    }

    val showLoadingLiveData = MutableLiveData<Boolean>()
    val errorReqLiveData = MutableLiveData<String?>()
    val userInfoLiveData = MutableLiveData<UserInfo>()
    val filterEffectBeansLiveData = MutableLiveData<AIFilterEffectBean>()
    val filterBeansLiveData = MutableLiveData<AIFilterBean>()
    /**
     * Receives the mBean value of each successful creation response, the same value that is packed
     * into AIFilterBean.
     */
    val getLeftBeanLiveData = MutableLiveData<String?>()
    val taskResultLiveData = MutableLiveData<String>()
    /**
     * Carries the current retry count, from 1 to 11.
     */
    val tryAgainLiveData = MutableLiveData<Int>()

    fun getUserInfo() {
        launch {
            // Only a non-null result is posted; a failure posts nothing.
            UserARouterManager.getPersonalDetails().getOrNull()?.let {
                userInfoLiveData.postValue(it)
            }
        }
    }

    fun getPicture(aiFilterActivity: AIFilterActivity): String {
        // Falls back to an empty string when the intent, the page bundle or the key is missing.
        val picturePath = aiFilterActivity.intent?.let { ARouterManager.getPageDataBundle(it) }
            ?.getString("INTENT_KEY_FILTER_PIC", "") ?: ""
        LogUtil.i("需要抠图的图片：" + picturePath)
        return picturePath
    }

    fun toEditor(aiFilterActivity: AIFilterActivity, picPath: String) {
        launch {
            // An empty path opens nothing; the 2 is passed through to the editor provider
            // unchanged.
            if (!TextUtils.isEmpty(picPath)) {
                ModuleEditorServiceProvider.toEditor(
                    aiFilterActivity,
                    picPath,
                    2,
                )
            }
        }
    }

    fun getAIFilterEffectList(activity: AIFilterActivity) {
        launch(){
            // Overwrites the saved offline task list with an empty one, so any tasks not yet
            // polled by getTaskResult are dropped once the styles load.
            setNetworkLostTaskList(ArrayList())
            if (!NetworkStatusUtils.isNetworkAvailable()) {
                // offline: fall back to the cached style list
                val ss = SPUtils.getInstance().getString("AIStyleBean")
                ss?.let {
                    val filterList = GsonUtils.fromJson(it, AIFilterEffectBean::class.java)
                    // The null check skips posting when the cached JSON cannot be turned into a
                    // bean.
                    filterList?.let {
                        if (it.filterStyle.isNotEmpty()) {
                            // The first style's value is blanked on both the cached and the
                            // network path, so either source gives the UI the same first entry.
                            it.filterStyle[0].value = ""
                        }
                        filterEffectBeansLiveData.postValue(it)
                    }
                }
            } else {
                aiRepository.getAIFilterEffectList().onSuccess { bean ->
                    bean?.let {
                        if (it.filterStyle.isNotEmpty()) {
                            it.filterStyle[0].value = ""
                        }
                        // The bean is cached after the blanking, so an offline reload gets exactly
                        // what was posted here.
                        SPUtils.getInstance().put("AIStyleBean", GsonUtils.toJson(it))
                        filterEffectBeansLiveData.postValue(it)
                    }
                }.onFailure {
                    // If the handler returns null, no error is posted; otherwise the network is
                    // checked again, so offline users get the generic network message instead of
                    // the server's errMsg.
                    ExceptionHandler.handlerRetrofitExceptionTips(it, activity)?.run {
                        if (!NetworkStatusUtils.isNetworkAvailable()) {
                            errorReqLiveData.postValue(activity.getString(R.string.common_tip_network_error))
                        } else {
                            errorReqLiveData.postValue(errMsg)
                        }
                    }
                }
            }
        }
    }

    fun aiFilterCreate(activity: AIFilterActivity, picPath: String, style: String) {
        launch(){
            showLoadingLiveData.postValue(true)
            val file = File(picPath)
            // Integer division truncates, e.g. a 1536-byte file logs as 1KB.
            LogUtil.d("原文件大小：" + file.length() / 1024 + "KB "
            )
            val startCreateTime = System.currentTimeMillis()
            // The ID is made on the client before the request so the task can still be saved for
            // later polling if the request fails offline.
            val task_id = AppGlobels.gen32BitSecIdentifier()
            LogUtil.i("AI改图 aiFilterCreate 任务ID：" + task_id)
            aiRepository.aiFilterCreate(picPath, style, task_id).onSuccess {
                // A null body ends handling here, without posting anything.
                if (it == null) return@onSuccess
                // A successful creation clears the saved offline task list.
                setNetworkLostTaskList(ArrayList())
                getLeftBeanLiveData.postValue(it.mBean)
                if (!UserARouterManager.isLogin(activity, false)) {
                    ModuleUserServiceProvider.requestTouristId()
                } else {
                    ModuleUserServiceProvider.getPersonalDetails()
                }
                val savePath: String = FileUtils.getAICreationRecords()
                // Only the last path segment of the URL is kept, e.g. ".../out/x.jpg" gives
                // savePath + "x.jpg", the path reported to the UI for the downloaded image.
                val fileName = File(it.fileUrl).name
                val file = File(savePath + fileName)
                GlideUtils.loadImgOnline(it.fileUrl, FileUtils.getAICreationRecords()) { drawable ->
                    activity.lifecycleScope.launch() {
                        removeTaskFromList(task_id)
                    }
                    if (drawable != null) {
                        showLoadingLiveData.postValue(false)
                        val bean = AIFilterBean(file.absolutePath, it.mBean)
                        filterBeansLiveData.postValue(bean)
                    } else {
                        showLoadingLiveData.postValue(false)
                        ToastUtils.showBottomToast(activity.getString(R.string.ai_serve_error_message))
                    }
                }
                // This event is posted right after the download is started, not after it finishes.
                EventMessage(MODULE_MAIN_PERSONAL_INFO_MODIFY).postValue(0L)
            }.onFailure {
                ExceptionHandler.handlerRetrofitExceptionTips(it, activity)?.run {
                    if (!NetworkStatusUtils.isNetworkAvailable()) {
                        // 保存网络异常期间的任务
                        val list = ArrayList<AITask>()
                        list.add(
                            AITask(
                                startCreateTime,
                                task_id
                            )
                        )
                        setNetworkLostTaskList(list)
                        errorReqLiveData.postValue(activity.getString(R.string.common_tip_network_error))
                    } else {
                        errorReqLiveData.postValue(errMsg)
                    }
                }
            }
        }
    }

    fun getTaskResult(activity: AIFilterActivity) {
        launch {
            val aiTasks = getNetworkLostTaskList().taskList
            // With no saved tasks, nothing is requested and the loading flag is left unchanged.
            if (aiTasks.isEmpty()) {
                LogUtil.i("AI改图 任务列表时空的，没有异常生成，不用请求任务")
                return@launch
            }
            val taskIds = ArrayList<String>()
            aiTasks.forEach { taskIds.add(it.taskId) }
            LogUtil.i("AI改图 getTaskResult 任务ID：" + taskIds)
            showLoadingLiveData.postValue(true);
            aiRepository.getTaskResult(
                TaskResultReq(taskIds)
            ).onSuccess {
                if (it == null) return@onSuccess
                // An empty result list is treated like a failure and counts as a retry.
                if (it.isEmpty()){
                    tryAgain()
                }else{
                    // Results are matched to saved tasks by ID. Each match is removed from the
                    // stored list and also from the in-memory list through the iterator, so a
                    // result ID that appears twice is handled only once.
                    for (i in it.indices) {
                        val iterator = aiTasks.iterator()
                        while (iterator.hasNext()) {
                            val task = iterator.next()
                            if (it[i].taskId == task.taskId) {
                                val savePath: String = FileUtils.getAICreationRecords()
                                val fileName = File(it[i].taskResult).name
                                val filePath = savePath + fileName
                                GlideUtils.loadImgOnline(it[i].taskResult, FileUtils.getAICreationRecords()) { drawable ->
                                    if (drawable != null) {
                                        // filePath is built the same way as in aiFilterCreate,
                                        // from the records folder plus the last URL segment.
                                        taskResultLiveData.postValue(filePath)
                                        LogUtil.i("AI改图 任务ID：$taskIds 完成处理")
                                    }
                                }
                                // Removal happens as soon as the task is matched, before the
                                // download's result is known.
                                removeTaskFromList(task.taskId)
                                iterator.remove()
                            }
                        }
                    }
                }
            }.onFailure {
                tryAgain()
            }
        }
    }

    private fun tryAgain() {
        // Calls 1 to 11 post the count. The twelfth call raises times to 12 and resets it to 0
        // without posting, so the next call starts again at 1.
        times++
        if (times < 12) {
            tryAgainLiveData.postValue(times)
        } else {
            times = 0
        }
    }

    /**
     * The whole stored list is replaced by this one, serialized as an AITaskList under
     * "AI_Filter_TaskList".
     */
    fun setNetworkLostTaskList(taskList: MutableList<AITask>) {
        launch {
            val aiTaskList = AITaskList(taskList)
            SPUtils.getInstance().put("AI_Filter_TaskList", GsonUtils.toJson(aiTaskList))
        }
    }

    suspend fun getNetworkLostTaskList(): AITaskList {
        val aiFilterList = SPUtils.getInstance().getString("AI_Filter_TaskList")
            .trim()
        return if (TextUtils.isEmpty(aiFilterList)) {
            AITaskList(ArrayList())
        } else {
            GsonUtils.fromJson(aiFilterList, AITaskList::class.java)
        }
    }

    suspend fun removeTaskFromList(taskID: String) {
        val aiFilterList = SPUtils.getInstance().getString("AI_Filter_TaskList")
        // With nothing stored, this returns without writing.
        if (TextUtils.isEmpty(aiFilterList)) {
            return
        }
        aiFilterList?.let {
            val aiTaskList = GsonUtils.fromJson(it, AITaskList::class.java)
            val iterator = aiTaskList.taskList.iterator()
            while (iterator.hasNext()) {
                val aiTask = iterator.next()
                if (aiTask.taskId == taskID) {
                    iterator.remove()
                    // Only the first entry with a matching ID is removed, e.g. removing a from [a,
                    // b, a] leaves [b, a], and that list is written back.
                    break
                }
            }
            setNetworkLostTaskList(aiTaskList.taskList)
        }
    }
}
