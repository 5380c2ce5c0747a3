/*
 * Declares the Retrofit endpoints of the tattoo AI service: polling task results, text-to-image
 * creation, background cutout, style filters, and listing aspect ratios and model styles. Each
 * function suspends, so it must be called from a coroutine, and each wraps its payload in
 * BaseResponse. The cutout and filter uploads send the image and a taskIds value as separate
 * multipart parts, the filter adding a stylePreset part.
 */
package com.dorrilix.module_ai.net.api

import com.dorrilix.module_ai.bean.AICreationBean
import com.dorrilix.module_ai.bean.AICutoutBean
import com.dorrilix.module_ai.bean.AIFilterBean
import com.dorrilix.module_ai.bean.AIFilterEffectBean
import com.dorrilix.module_ai.bean.TaskIdResultRespItem
import com.dorrilix.module_ai.net.request.AICreateReq
import com.dorrilix.module_ai.net.request.TaskResultReq
import com.dorrilix.network.response.BaseResponse
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Every path begins with a slash, so Retrofit resolves it from the host root of the base URL and
 * drops any path segment that URL carries.
 */
interface AIApi {

    /**
     * 1. 获取tatto/ai创作-获取任务结果任务结果
     */
    @POST("/tattoo/ai/function/getTaskResult")
    suspend fun getTaskResult(@Body taskResultReq: TaskResultReq):
            BaseResponse<List<TaskIdResultRespItem>>

    /**
     * 2. AI创作
     */
    @POST("/tattoo/ai/function/textGenerateImage")
    suspend fun createAITattoo(@Body aiCreateReq: AICreateReq):
            BaseResponse<AICreationBean>

    /**
     * 3. AI抠图
     */
    @Multipart
    @POST("/tattoo/ai/function/removeBackGroupGenerate")
    suspend fun aiCutoutCreate(@Part file: MultipartBody.Part,@Part taskIds: MultipartBody.Part):
            BaseResponse<AICutoutBean>

    /**
     * 4. AI滤镜
     */
    @Multipart
    @POST("/tattoo/ai/function/aIFilterImage")
    suspend fun aiFilterCreate(
        @Part file: MultipartBody.Part,
        @Part stylePreset: MultipartBody.Part,
        @Part taskIds: MultipartBody.Part
    ): BaseResponse<AIFilterBean>

    /**
     * 5. 获取比例和模型
     */
    @GET("/tattoo/ai/function/getTattooAspectRatioAndModelStyle")
    suspend fun getAIFilterEffectList():
            BaseResponse<AIFilterEffectBean>
}
