/*
 * Handles the AI cutout screen: it compresses a chosen picture with Luban, uploads it to create a
 * cutout, and downloads the result into the AI creation records folder. If the upload fails while
 * offline, the task id and start time are saved as JSON in SharedPreferences. getTaskResult later
 * reads those saved tasks, asks the server for their results, downloads each one it finds and
 * removes it from storage. Failed or empty lookups go through tryAgain, which raises the shared
 * retry counter that observers see through tryAgainLiveData.
 */
package com.dorrilix.module_ai.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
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
import com.dorrilix.lib_base_res.R
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.lib_common.bean.UserInfo
import com.dorrilix.lib_common.provider.ModuleEditorServiceProvider
import com.dorrilix.lib_common.provider.ModuleUserServiceProvider
import com.dorrilix.module_ai.bean.AICutoutBean
import com.dorrilix.module_ai.net.repository.AIRepository
import com.dorrilix.module_ai.net.request.AITask
import com.dorrilix.module_ai.net.request.AITaskList
import com.dorrilix.module_ai.net.request.TaskResultReq
import com.dorrilix.module_ai.ui.activity.AICutoutActivity
import com.dorrilix.network.error.ExceptionHandler
import java.io.File
import top.zibin.luban.Luban
import com.dorrilix.framework.constant.MODULE_MAIN_PERSONAL_INFO_MODIFY

class AICutoutVM: BaseViewModel() {
    val showLoadingLiveData = MutableLiveData<Boolean>()
    val errorReqLiveData = MutableLiveData<String>()
    val aiCutoutResultLiveData = MutableLiveData<AICutoutBean>()
    val getLeftBeanLiveData = MutableLiveData<String>()
    val userInfoLiveData = MutableLiveData<UserInfo>()
    /*************用户补单：路径*********************************************/
    val taskResultLiveData = MutableLiveData<String>()
    val tryAgainLiveData = MutableLiveData<Int>()
    /**
     * Retry counter shared by every getTaskResult call; tryAgain keeps it between 0 and 11.
     */
    var times = 0
    private val aiRepository by lazy {
        AIRepository()
    }

    fun getPicture(aiCutoutActivity: AICutoutActivity):String{
        // Returns an empty string when the activity has no intent or the bundle has no cutout
        // picture key.
        val pic = aiCutoutActivity.intent?.let { ARouterManager.getPageDataBundle(it) }?.getString("INTENT_KEY_CUTOUT_PIC","")?: ""
        LogUtil.i("需要抠图的图片："+pic)
        return pic
    }

    fun toPrintCutoutPic(aiCutoutActivity: AICutoutActivity, finalPic: String) {
        launch {
            ModuleEditorServiceProvider.toEditor(aiCutoutActivity,finalPic,1)
        }
    }

    fun cutoutPic(activity: AICutoutActivity,picPath:String,downloadCallback: DownloadCallback?=null) {
        launch {
            // An empty path ends the coroutine without posting to any LiveData, so the screen gets
            // no error.
            if (TextUtils.isEmpty(picPath)) {
                return@launch
            }
            val originFile = File(picPath)
            LogUtil.d("原文件大小：" + originFile.length() / 1024 + "KB ")
            // ignoreBy(100) leaves files of 100 KB or less uncompressed; only one file is loaded,
            // so the loop runs once.
            Luban.with(activity).load(File(picPath)).ignoreBy(100).get().forEach { file ->
                if (!FileUtils.isFileSizeWithin10M(file)) {
                    return@launch
                }
                LogUtil.d("压缩后，文件大小：" + file.length() / 1024 + "KB    路径:" + file.absolutePath)
                // The id and start time are taken before the request so the failure branch can
                // save this exact task for recovery.
                val taskID = AppGlobels.gen32BitSecIdentifier()
                val beginTime =  System.currentTimeMillis()
                aiRepository.aiCutoutCreate(file.absolutePath, taskID)
                    .onSuccess {
                        it?.let {
                            // A success overwrites the whole stored task list with an empty one,
                            // so tasks saved by an earlier offline failure are dropped as well.
                            setNetworkLostTaskList(arrayListOf())
                            getLeftBeanLiveData.postValue(it.mBean)
                            activity.setCutoutResult(it)
                            if (!UserARouterManager.isLogin(activity, false)) {
                                ModuleUserServiceProvider.requestTouristId()
                            }
                            // The path given to the callback is the records folder plus the last
                            // path segment of the result URL.
                            val localFile = File(FileUtils.getAICreationRecords() + File(it.fileUrl).name)
                            GlideUtils.loadImgOnline(it.fileUrl, FileUtils.getAICreationRecords()) { drawable ->
                                    if (drawable != null) {
                                        FileUtils.saveDrawableToLocal(
                                            drawable,
                                            it.fileUrl,
                                            FileUtils.getAICreationRecords()
                                        )
                                        downloadCallback?.successToDownload(localFile)
                                    } else {
                                        // A null drawable means the download failed, and the
                                        // callback gets the generic AI server error text.
                                        downloadCallback?.failToDownload(
                                            activity.getString(
                                                R.string.ai_serve_error_message
                                            )
                                        )
                                    }
                                }
                            EventMessage(MODULE_MAIN_PERSONAL_INFO_MODIFY).postValue()
                        }
                    }.onFailure {
                        // Nothing is posted when the handler returns null for this exception.
                        ExceptionHandler.handlerRetrofitExceptionTips(it,activity)?.let { bean ->
                            if (!NetworkStatusUtils.isNetworkAvailable()){
                                // Offline failures replace the stored list with just this task,
                                // which getTaskResult can later look up by id.
                                setNetworkLostTaskList(arrayListOf(AITask(beginTime,taskID)))
                                errorReqLiveData.postValue(activity.getString(R.string.common_tip_network_error))
                            }else{
                                errorReqLiveData.postValue(bean.errMsg)
                            }
                        }
                    }
            }
        }
    }

    fun getUserInfo() {
        launch {
            UserARouterManager.getPersonalDetails().getOrNull()?.let {
                userInfoLiveData.postValue(it)
            }
        }
    }

    fun getTaskResult(activity: AICutoutActivity) {
        launch {
            val list = getNetworkLostTaskList().taskList
            // With no saved tasks, the loading indicator is never shown and no request is made.
            if (list.isEmpty()){
                LogUtil.i("AI抠图 任务列表时空的，没有异常生成，不用请求任务")
                return@launch
            }
            val taskIds = arrayListOf<String>()
            list.forEach {
                taskIds.add(it.taskId)
            }
            LogUtil.i("AI抠图 getTaskResult 任务ID："+taskIds)
            showLoadingLiveData.postValue(true)
            val taskResultReq = TaskResultReq(taskIds)
            aiRepository.getTaskResult(taskResultReq).onFailure {
                // A network failure counts as a retry attempt, just like an empty result does.
                tryAgain()
            }.onSuccess {
                it?.let {
                    LogUtil.i("任务详情："+list)
                    if (it.isEmpty()){
                        tryAgain()
                        return@launch
                    }
                    // Each result is matched to saved tasks by id; a result with no matching task
                    // is ignored.
                    for (taskResult in it){
                        val iterator = list.iterator()
                        while (iterator.hasNext()){
                            val task = iterator.next()
                            if (taskResult.taskId != task.taskId){
                                continue
                            }
                            // This is the local path posted once the download succeeds: the
                            // records folder plus the file name from the result URL.
                            val download = FileUtils.getAICreationRecords() + File(taskResult.taskResult).name
                            GlideUtils.loadImgOnline(taskResult.taskResult, FileUtils.getAICreationRecords()){ draw->
                                draw?.let {
                                    taskResultLiveData.postValue(download)
                                    LogUtil.i("AI抠图 任务ID："+taskIds+" 完成处理")
                                }
                            }
                            // The task is removed from SharedPreferences and from the in-memory
                            // list, so a duplicate result id later in the loop finds no match.
                            removeTaskFromList(task.taskId)
                            iterator.remove()
                        }
                    }
                }
            }
        }
    }

    /**
     * Observers receive the counter values 1 through 11. For example, when times is 11, the next
     * failure raises it to 12, which resets it to 0 and posts nothing, so retries stop until the
     * next failure starts a new cycle.
     */
    private fun tryAgain() {
        times++
        if (times<12){
            tryAgainLiveData.postValue(times)
        }else{
            times=0
        }
    }

    /**
     * Serializes the given list as an AITaskList and overwrites the value under
     * "AI_Cutout_TaskList". The write runs in its own coroutine, so callers do not wait for it.
     */
    fun setNetworkLostTaskList(tasks:MutableList<AITask>){
        launch {
            val scannerTasks = AITaskList(tasks)
            val json = GsonUtils.toJson(scannerTasks)
            SPUtils.getInstance().put("AI_Cutout_TaskList",json)
        }
    }

    suspend fun getNetworkLostTaskList():AITaskList{
        // The value is trimmed, so a stored value of only whitespace also counts as an empty list.
        val res = SPUtils.getInstance().getString("AI_Cutout_TaskList").trim()
        if (TextUtils.isEmpty(res)){
            return AITaskList(arrayListOf())
        }
        return if (TextUtils.isEmpty(res)){
            AITaskList(arrayListOf())
        }else{
            GsonUtils.fromJson(res, AITaskList::class.java)
        }
    }

    /**
     * Reads the stored JSON, removes only the first task whose id matches, and writes the
     * remaining list back. Returns early if nothing is stored.
     */
    suspend fun removeTaskFromList(taskID:String){
        val list = SPUtils.getInstance().getString("AI_Cutout_TaskList")
        if (TextUtils.isEmpty(list)){
            return
        }
        val tasksBean = GsonUtils.fromJson(list, AITaskList::class.java)
        val iterator = tasksBean.taskList.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.taskId == taskID) {
                iterator.remove()
                break
            }
        }
        setNetworkLostTaskList(tasksBean.taskList)
    }
}
