/*
 * Declares the suspend Retrofit calls behind the home screen: banner, recommended templates,
 * favorites, unread count, paper sizes, device models, print history, personal details, M-bean
 * cost and app version. Each call returns its payload wrapped in BaseResponse. Paging data goes in
 * a JSON body for recommendations but as string query parameters for personal details. The
 * favorite endpoint here is also declared in TemplateApi, which types its reply as String rather
 * than Any?.
 */
package com.dorrilix.module_main.api

import com.dorrilix.lib_common.bean.AppVersionInfo
import com.dorrilix.lib_common.bean.DeviceInfo
import com.dorrilix.lib_common.bean.FavoriteRequest
import com.dorrilix.lib_common.bean.MBeanConsumeInfo
import com.dorrilix.lib_common.bean.PagingResult
import com.dorrilix.lib_common.bean.Template
import com.dorrilix.lib_common.bean.UnReadMessageResp
import com.dorrilix.lib_common.bean.UserInfo
import com.dorrilix.module_main.bean.CommonRequest
import com.dorrilix.module_main.bean.HomeAdvertBean
import com.dorrilix.module_main.bean.PaperAttribute
import com.dorrilix.module_main.bean.UploadHistoryRequest
import com.dorrilix.network.response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface HomeApi {

    /** Banner */
    @POST("/tattoo/activity/index")
    suspend fun homeBanner(): BaseResponse<List<HomeAdvertBean>?>

    /** 首页推荐模板 */
    @POST("/tattoo/template/index")
    suspend fun homeRecommendTemplate(@Body request: CommonRequest): BaseResponse<PagingResult<Template>>

    //收藏（点赞）
    @POST("/tattoo/favorite/favorite")
    suspend fun favoriteTemplate(@Body request: FavoriteRequest): BaseResponse<Any?>

    /**未读消息数*/
    @GET("/tattoo/notification/unReadCount")
    suspend fun getUnReadCount(): BaseResponse<UnReadMessageResp>

    //获取纹身纸列表属性信息
    @POST("/tattoo/template/size")
    suspend fun getPaperAttributeList(): BaseResponse<List<PaperAttribute>>

    /**
     * Sends a bodyless POST to the v2 model path and expects the device list directly, with no
     * paging wrapper.
     */
    @POST("/tattoo/device/v2/model")
    suspend fun getModelList(): BaseResponse<List<DeviceInfo>>

    //添加纹身纸打印记录
    @POST("/tattoo/userFileOperation/addPrintFile")
    suspend fun addPrintHistory(@Body addHistoryReq: UploadHistoryRequest): BaseResponse<String>

    //获取个人信息
    @GET("/tattoo/user/getPersonalDetails")
    suspend fun getMineInfo(
        @Query("user_id") userId: String,
        @Query("page") page: String,
        @Query("count") count: String,
    ): BaseResponse<UserInfo>

    /**获取 M豆消耗量*/
    @GET("/tattoo/ai/function/getMBeanConfiguration")
    suspend fun getMBeanConsumeInfo(): BaseResponse<MBeanConsumeInfo>

    /**获取APP版本信息*/
     @GET("/tattoo/sysapp/get/{osType}")
     suspend fun getAppVersionInfo(@Path("osType") osType: String) : BaseResponse<AppVersionInfo>
}
