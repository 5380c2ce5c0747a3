/*
 * Wraps the AI image endpoints as suspend calls that return a Result: cutout and styled filtering
 * upload an image as multipart form data, while the effect list, task-result query and tattoo
 * creation call the API directly. Every method passes a block to requestResponse2 from
 * BaseRepository, which runs the call and wraps its response in a Result. The methods share no
 * state apart from AIApiManager.api and need no call order.
 */
package com.dorrilix.module_ai.net.repository

import com.dorrilix.module_ai.bean.AICreationBean
import com.dorrilix.module_ai.bean.AICutoutBean
import com.dorrilix.module_ai.bean.AIFilterBean
import com.dorrilix.module_ai.bean.AIFilterEffectBean
import com.dorrilix.module_ai.bean.TaskIdResultRespItem
import com.dorrilix.module_ai.net.api.AIApiManager
import com.dorrilix.module_ai.net.request.AICreateReq
import com.dorrilix.module_ai.net.request.FileUploadHelper
import com.dorrilix.module_ai.net.request.TaskResultReq
import com.dorrilix.network.repository.BaseRepository
import okhttp3.MultipartBody

class AIRepository : BaseRepository() {

    /**
     *抠图
     * @param imagePath String 图片路径
     * @param taskId String
     * @return Result<AICutoutBean>
     */
    suspend fun aiCutoutCreate(imagePath: String, taskId: String = ""): Result<AICutoutBean> {
        // Parts are built inside the block, so a failure while reading the image happens where
        // requestResponse2 runs it.
        return requestResponse2({
            val imagePart = FileUploadHelper.createImagePart(imagePath)
            // Because taskId defaults to an empty string, the "taskId" field is always sent, even
            // when it is blank.
            val taskIdPart = MultipartBody.Part.createFormData("taskId", taskId)
            val responseBean = AIApiManager.api.aiCutoutCreate(
                file = imagePart,
                taskIds = taskIdPart
            )
            responseBean
        })
    }

    suspend fun aiFilterCreate(
        imagePath: String,
        style: String,
        taskId: String
    ): Result<AIFilterBean> {
        return requestResponse2({
            // 创建图片part
            val imagePart = FileUploadHelper.createImagePart(imagePath)
            // 创建普通字段part
            val styleParam = MultipartBody.Part.createFormData("stylePreset", style)
            // The server reads these form-field names, "stylePreset" and "taskId". The style value
            // is sent exactly as the caller passes it.
            val taskIdPath = MultipartBody.Part.createFormData("taskId", taskId)
            val responseBean = AIApiManager.api.aiFilterCreate(
                file = imagePart,
                stylePreset = styleParam,
                taskIds = taskIdPath
            )
            responseBean
        })
    }

    /**
     * 获取AI效果列表
     * @return Result<AIFilterEffectBean>
     */
    suspend fun getAIFilterEffectList(): Result<AIFilterEffectBean> {
        return requestResponse2({
            // Takes no parameters, so the same effect list is requested on every call.
            AIApiManager.api.getAIFilterEffectList()
        })
    }

    /**
     * 获取任务结果
     * @param taskResultReq TaskResultReq
     * @return Result<List<TaskIdResultRespItem>>
     */
    suspend fun getTaskResult(
        taskResultReq: TaskResultReq
    ): Result<List<TaskIdResultRespItem>> {
        return requestResponse2({
            // The request object is sent as the body without changes.
            AIApiManager.api.getTaskResult(taskResultReq)
        })
    }

    /**
     * 创建AI纹身图片
     * @param aiCreateReq AICreateReq
     * @return Result<AICreationBean>
     */
    suspend fun createAITattoo(
        aiCreateReq: AICreateReq
    ): Result<AICreationBean> {
        return requestResponse2({
            // The API response is returned unchanged for requestResponse2 to wrap.
            var responseBean = AIApiManager.api.createAITattoo(aiCreateReq)
            responseBean
        })
    }
}
