/*
 * Runs AI image-creation requests in a started service. Each start intent carries a JSON
 * HomeEntity whose request gets a new task ID and is sent through AIRepository.createAITattoo. On
 * success the returned URLs are loaded with Glide and saved. Once the last image's callback fires,
 * the service updates AICreationRecords.txt, drops the task from the "TaskList" preference and
 * broadcasts the request entry with its request time. On an ApiException while offline, the
 * request is queued under "AI_Create_TaskList" and an error broadcast follows. removeLoadingRecode
 * and addCommunicationRecord share recordsMutex, so their read-modify-write cycles on the records
 * file cannot interleave within one instance.
 */
package com.dorrilix.module_ai.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.dorrilix.framework.flowbus.EventMessage
import com.dorrilix.framework.flowbus.postValue
import com.dorrilix.framework.log.LogUtil
import com.dorrilix.framework.utils.AppGlobels
import com.dorrilix.framework.utils.FileUtils
import com.dorrilix.framework.utils.GlideUtils
import com.dorrilix.framework.utils.NetworkStatusUtils
import com.dorrilix.lib_base_res.R
import com.dorrilix.module_ai.adapter.HomeEntities
import com.dorrilix.module_ai.adapter.HomeEntity
import com.dorrilix.module_ai.net.repository.AIRepository
import com.dorrilix.module_ai.net.request.AICreateReq
import com.dorrilix.module_ai.net.request.AITask
import com.dorrilix.module_ai.net.request.AITaskList
import com.dorrilix.network.error.ApiException
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.dorrilix.framework.constant.MODULE_MAIN_PERSONAL_INFO_MODIFY

/**
 * The service can only be started, not bound. Receivers tell results apart by the request time
 * (AI_CREATION_REQ_TIME) attached to every broadcast.
 */
class AICreationService : Service() {
    /**
     * Intent extra keys and broadcast actions. Callers put the HomeEntity JSON under
     * AI_CREATION_REQ_JSON and the login flag under IS_LOGIN. Receivers read EXTRA_DATA and
     * AI_CREATION_REQ_TIME.
     */
    companion object {
        const val EXTRA_DATA = "extra_data"
        const val AI_CREATION_REQ_JSON = "AI_CREATION_REQ_JSON"
        const val ACTION_AI_CREATION_BROADCAST = "com.dorrilix.module_ai.service.ACTION_AI_CREATION_BROADCAST"
        const val ACTION_AI_CREATION_BROADCAST_ERROR = "com.dorrilix.module_ai.service.ACTION_AI_CREATION_BROADCAST_ERROR"
        const val AI_CREATION_REQ_TIME = "AI_CREATION_REQ_TIME"
        const val AI_CREATION_REQ_TASK_ID = "AI_CREATION_REQ_TASK_ID"
        const val AI_CREATION_LEFT_M_BEAN = "AI_CREATION_LEFT_M_BEAN"
        const val IS_LOGIN = "IS_LOGIN"

    }
    /**
     * The repository is created on the first request and reused by every later start.
     */
    val aiRepository: AIRepository by lazy { AIRepository() }

    var homeEntity: HomeEntity? = null

    //是否为登陆用户
    var isLogin = false

    //生成的图片链接
    val loadingImgs: MutableSet<String> = mutableSetOf()

    /**
     * Guards read-modify-write of AICreationRecords.txt so a removal and an append cannot
     * overwrite each other's changes.
     */
    private val recordsMutex = Mutex()

    /**
     * Returning null means clients cannot bind; work arrives only through start intents.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * A null intent is skipped. The real work runs in a coroutine, so this returns at once with
     * the base Service result.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LogUtil.d("0-AI服务进行生成数据.....")
        intent?.apply {
            aiCreate(intent)
        }

        return super.onStartCommand(intent, flags, startId)
    }

    private fun aiCreate(intent: Intent) {
        LogUtil.d("....AI纹身开始生成数据.....")
        // Each start launches its own coroutine on the IO dispatcher, and it is not cancelled with
        // the service. isLogin is a field, so a later start overwrites it.
        CoroutineScope(Dispatchers.IO).launch {
            val aiCreationReqJson = intent.getStringExtra(AI_CREATION_REQ_JSON)
            // A missing extra becomes the text "null", which Gson parses to null, so the launch
            // then ends at the req check below.
            val homeEntity: HomeEntity? = GsonUtils.fromJson(aiCreationReqJson.toString(), HomeEntity::class.java)
            var requestTime: Long = 0
            isLogin = intent.getBooleanExtra(IS_LOGIN, false)

            val req: AICreateReq = homeEntity?.req ?: return@launch
            // A fresh ID is written into req before the call, so the server request and any queued
            // offline task carry the same ID.
            val taskID = AppGlobels.gen32BitSecIdentifier()

            homeEntity?.apply {
                // This time identifies the matching loading entry in the records file and tags
                // both broadcasts.
                requestTime = this.time
                LogUtil.d("ljc-请求时间：$requestTime")
            }
            req.apply {
                this.taskId = taskID
            }
            LogUtil.i("AI文生图 任务ID：$taskID")
            //ai文生图
            aiRepository.createAITattoo(req).apply {
                // A null exception means the call succeeded, so the success payload is read.
                exceptionOrNull().apply {
                    if (this == null) {
                        getOrNull()?.let {
                            for ((index, i) in it.fileUrls.withIndex()) {
                                if (!loadingImgs.contains(i)) {
                                    loadingImgs.add(i)
                                }
                                //判断是否为最后一次循环执行
                                val lastLoop = index == it.fileUrls.size - 1
                                val imgName = File(i).name
                                // Existence is checked in the template directory, while loaded
                                // images are saved under getAICreationRecords().
                                val imgPath = FileUtils.getTemplateDirPath() + imgName
                                //图片不存在本地或为最后一张时去下载图片
                                if (!File(imgPath).exists() || lastLoop) {
                                    //图片加载完成 保存到本地
                                    GlideUtils.loadImgOnline(i, FileUtils.getAICreationRecords()) { drawable ->
                                        drawable?.let {
                                            LogUtil.d("AI纹身 文件已保存 onResourceReady: $imgPath")
                                            FileUtils.saveDrawableToLocal(it, i, FileUtils.getAICreationRecords())
                                        }
                                        if (lastLoop) {
                                            //whether success or not, need to post to refresh
                                            CoroutineScope(Dispatchers.IO).launch {
                                                postValue(EventMessage(MODULE_MAIN_PERSONAL_INFO_MODIFY))
                                                // The loading entry is removed before the finished
                                                // entry is appended. Each step takes the mutex on
                                                // its own.
                                                removeLoadingRecode(requestTime)
                                                // The new record is stamped with the current time
                                                // and holds all returned URLs plus the request.
                                                val communication = HomeEntity(
                                                    2,
                                                    System.currentTimeMillis(),
                                                    "",
                                                    ArrayList<String>().apply { addAll(it.fileUrls) },
                                                    req,
                                                    false
                                                )
                                                addCommunicationRecord(communication)
                                                // This uses the "TaskList" preference, not the
                                                // "AI_Create_TaskList" queue written on network
                                                // loss.
                                                req.taskId?.let { it1 -> removeTaskFromList(it1) }
                                                // homeEntity here is the local value parsed from the
                                                // intent, so the broadcast carries the incoming
                                                // request entry, not the new record.
                                                val homeEntityJson = GsonUtils.toJson(homeEntity)
                                                sendCustomBroadcast(homeEntityJson, requestTime)

                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        //失败显示生成失败提示
                        when (this) {
                            is ApiException -> {
                                try {
                                    // When offline, the request is appended to the stored queue
                                    // with its time and task ID.
                                    if (!NetworkStatusUtils.isNetworkAvailable()) {
                                        homeEntity?.apply {
                                            requestTime = this.time
                                            LogUtil.d("ljc-请求时间：$requestTime")
                                            // If the stored queue cannot be parsed, this throws.
                                            // The catch below then also skips the error broadcast.
                                            val aiTaskList = getNetworkLostTaskList().taskList
                                            aiTaskList.add(
                                                AITask(
                                                    requestTime,
                                                    taskID,
                                                    req
                                                )
                                            )
                                            setNetworkLostTaskList(aiTaskList)
                                        }
                                        // The loading entry is removed only when the task was
                                        // queued. Errors while online leave it and only broadcast.
                                        removeLoadingRecode(requestTime)
                                    }
                                    // The error broadcast is sent for both online and offline
                                    // ApiExceptions.
                                    sendCustomErrorBroadcast(requestTime)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Sends an implicit broadcast through the application context. Any receiver registered for the
     * action gets the JSON and the request time.
     */
    private fun sendCustomBroadcast(data: String,requestTime: Long) {
        val intent = Intent(ACTION_AI_CREATION_BROADCAST);
        intent.putExtra(EXTRA_DATA, data);
        intent.putExtra(AI_CREATION_REQ_TIME, requestTime);
        Utils.getApp().sendBroadcast(intent);
    }
    private fun sendCustomErrorBroadcast(requestTime: Long) {
        val intent = Intent(ACTION_AI_CREATION_BROADCAST_ERROR);
        // The payload is a localized string resource, not the exception's message.
        intent.putExtra(EXTRA_DATA, getString(R.string.ai_serve_error_message));
        intent.putExtra(AI_CREATION_REQ_TIME, requestTime);
        Utils.getApp().sendBroadcast(intent);
    }

    /**
     * Removes the loading placeholder whose time equals requestTime from the records file.
     */
    suspend fun removeLoadingRecode(requestTime: Long) {
        recordsMutex.withLock {
        // Only the first element of the returned pair, the file text, is used. Empty text means
        // nothing is read or written.
        val aiCreations = FileUtils.readFromExternalFile("AICreationRecords.txt").first
        if (!TextUtils.isEmpty(aiCreations)) {
            val homeData = GsonUtils.fromJson(aiCreations, HomeEntities::class.java)
            homeData?.let {
                // This loop only logs loading entries and changes nothing.
                for (homeEntity in it.homeEntities) {
                    if (homeEntity.isSection == 0 && homeEntity.isShowLoading) {
                        LogUtil.d("列表中生成中时间：$requestTime")
                    }
                }
                val iterator = it.homeEntities.iterator()
                LogUtil.d("需要移除生成中提醒-时间：$requestTime")
                // The loop stops at the first match. If two loading entries share the same time,
                // only one is removed.
                while (iterator.hasNext()) {
                    val homeEntity = iterator.next()
                    if (homeEntity.isSection == 0 && homeEntity.isShowLoading) {
                        if (requestTime == homeEntity.time) {
                            iterator.remove()
                            LogUtil.d("需要移除生成中数据-移除")
                            break
                        }
                    }
                }
                // The file is rewritten even when nothing matched.
                val s = GsonUtils.toJson(HomeEntities(it.homeEntities))
                FileUtils.writeToExternalFile("AICreationRecords.txt", s)
            }
        }
        }
    }

    /**
     * Appends a finished entry to the records file. If the file text is empty, the entry is
     * dropped and nothing is written.
     */
    suspend fun addCommunicationRecord(data: HomeEntity) {
        recordsMutex.withLock {
        val aiCreations = FileUtils.readFromExternalFile("AICreationRecords.txt").first
        if(!TextUtils.isEmpty(aiCreations)) {
            val homeData = GsonUtils.fromJson(aiCreations, HomeEntities::class.java)
            homeData.homeEntities.add(data)
            val s = GsonUtils.toJson(HomeEntities(homeData.homeEntities))
            FileUtils.writeToExternalFile("AICreationRecords.txt", s)
        }
        }
    }

    /**
     * Removes the first task with this ID from the "TaskList" preference. It is not a suspend
     * function and does not use recordsMutex.
     */
    private fun removeTaskFromList(taskID: String) {
        LogUtil.d("AI文生图生成成功 移除taskID：${taskID}")


        val aiTaskStr = SPUtils.getInstance().getString("TaskList")
        if (!TextUtils.isEmpty(aiTaskStr)) {
            aiTaskStr?.apply {
                val taskList = GsonUtils.fromJson(this, AITaskList::class.java)
                val iterator = taskList.taskList.iterator()
                while (iterator.hasNext()) {
                    val task = iterator.next()
                    if (task.taskId == taskID) {
                        iterator.remove()
                        break
                    }
                }
                // The list is saved back even if no task matched.
                val s = GsonUtils.toJson(AITaskList(taskList.taskList))
                SPUtils.getInstance().put("TaskList", s)
            }
        }
    }

    /**
     * 将taskID和提交任务保存到本地
     */
    suspend fun setNetworkLostTaskList(aiTasks: MutableList<AITask>) {
        // The whole stored queue is replaced, so callers must pass the full list they read and
        // extended.
        val aiTaskList = AITaskList(aiTasks)
        SPUtils.getInstance().put("AI_Create_TaskList", GsonUtils.toJson(aiTaskList))
    }

    /**
     * 读取本地保存的taskID和提交任务
     */
    suspend fun getNetworkLostTaskList(): AITaskList {
        // An empty or blank stored value yields a new empty list instead of a parse.
        val taskListJson = SPUtils.getInstance().getString("AI_Create_TaskList").trim()
        return if (TextUtils.isEmpty(taskListJson)) {
            AITaskList(ArrayList())
        } else {
            // The non-null assertion throws if Gson returns null for the stored text.
            val aiTaskList = GsonUtils.fromJson(taskListJson, AITaskList::class.java)!!
            aiTaskList
        }
    }


}
