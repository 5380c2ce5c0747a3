/*
 * Declares the server calls behind the account section as a Retrofit interface. It covers the
 * profile and email, the country → state → city lookups, favorites, follows, AI and print history,
 * feedback, notifications, in-app products and payments. Each function suspends, so it must be
 * called from a coroutine, and it returns the reply inside a BaseResponse wrapper. GET methods put
 * their arguments in the query string, and POST methods serialize one request object as the JSON
 * body. Every path starts with "/", so Retrofit resolves it from the base URL's host root rather
 * than appending it to any base path.
 */
package com.dorrilix.module_mine.net

import com.dorrilix.lib_common.bean.FavoriteRequest
import com.dorrilix.lib_common.bean.PagingResult
import com.dorrilix.lib_common.bean.SocialListBean
import com.dorrilix.lib_common.bean.TattooShow
import com.dorrilix.lib_common.bean.Template
import com.dorrilix.lib_common.bean.UnReadMessageResp
import com.dorrilix.lib_common.bean.UserInfo
import com.dorrilix.module_mine.entity.GenerateOrderBean
import com.dorrilix.module_mine.entity.GooglePayParams
import com.dorrilix.module_mine.entity.InAppProductBean
import com.dorrilix.module_mine.entity.MBeanListBean
import com.dorrilix.module_mine.entity.MBeanPayChannelResp
import com.dorrilix.module_mine.net.request.AddHistoryReq
import com.dorrilix.module_mine.net.request.BuryPointCancelFavoriteReq
import com.dorrilix.module_mine.net.request.CancelAccountReq
import com.dorrilix.module_mine.net.request.CancelMultiFavoritesRequest
import com.dorrilix.module_mine.net.request.DeleteHistoryReq
import com.dorrilix.module_mine.net.request.FeedbackReq
import com.dorrilix.module_mine.net.request.FocusOrUnFocusReq
import com.dorrilix.module_mine.net.request.GetAIRecordReq
import com.dorrilix.module_mine.net.request.GetHistoryReq
import com.dorrilix.module_mine.net.request.ModifyEmailReq
import com.dorrilix.module_mine.net.request.ReadAllMessageReq
import com.dorrilix.module_mine.net.request.SendVerifyCodeReq
import com.dorrilix.module_mine.net.request.TemplateListRequest
import com.dorrilix.module_mine.net.request.UpdatePersonalInfoReq
import com.dorrilix.module_mine.net.request.VerifyCodeReq
import com.dorrilix.module_mine.net.resp.City
import com.dorrilix.module_mine.net.resp.CloudSpaceBean
import com.dorrilix.module_mine.net.resp.ContractUsResp
import com.dorrilix.module_mine.net.resp.Country
import com.dorrilix.module_mine.net.resp.FeedbackInfoResp
import com.dorrilix.module_mine.net.resp.FeedbackResp
import com.dorrilix.module_mine.net.resp.InfoBean
import com.dorrilix.module_mine.net.resp.MessageListResp
import com.dorrilix.module_mine.net.resp.PayPalCheckOrderResp
import com.dorrilix.module_mine.net.resp.PayPalOrderResp
import com.dorrilix.module_mine.net.resp.Province
import com.dorrilix.network.api.ApiInterface
import com.dorrilix.network.response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Holds only declarations; callers get an instance from MineApiManager.api, which passes this
 * interface to HttpManager.create.
 */
interface MineApi : ApiInterface {
    //个人信息
    //获取个人信息
    @GET("/tattoo/user/getPersonalDetails")
    suspend fun getUserInfo(@Query("user_id") userId: String): BaseResponse<UserInfo>

    /**
     * The reply payload is typed Any?, so callers read only the BaseResponse wrapper fields.
     */
    @POST("/tattoo/user/modifyEmail")
    suspend fun modifyEmail(@Body modifyEmailReq: ModifyEmailReq): BaseResponse<Any?>

    /**
     * First step of a lookup chain: a country's id feeds getProvince, and a state's id then feeds
     * getCity.
     */
    @GET("/tattoo/user/listAllCountries")
    suspend fun getCountries(): BaseResponse<MutableList<Country>>

    /**
     * The countryId query picks which country's states are listed.
     */
    @GET("/tattoo/user/listAllStatesByCountryId")
    suspend fun getProvince(@Query("countryId") countryId: String): BaseResponse<MutableList<Province>>

    /**
     * The path string is sent exactly as written, so it must match the server route character for
     * character.
     */
    @GET("/tattoo/user/listAllCityByStateIdId")
    suspend fun getCity(@Query("stateId") stateId: String): BaseResponse<MutableList<City>>

    /**
     * Like modifyEmail, this returns an untyped payload, so success is judged from the wrapper
     * alone.
     */
    @POST("/tattoo/user/verifyCurrentEmail")
    suspend fun verifyCurrentEmail(@Body verifyCodeReq: VerifyCodeReq): BaseResponse<Any?>

    /**
     * Unlike the email calls, this decodes the payload as a String.
     */
    @POST("/tattoo/user/update")
    suspend fun updatePersonalInfo(@Body updatePersonalInfoReq: UpdatePersonalInfoReq): BaseResponse<String>


    //我的收藏
    @GET("/tattoo/favorite/list")
    suspend fun getMyFavoritesList(
        @Query("type") type: Int = 0,
        @Query("page") page: Int,
        @Query("count") count: Int = 20
    ): BaseResponse<PagingResult<Template>>

    /**
     * This uses the same path as getMyFavoritesList but defaults type to 1 instead of 0 and
     * decodes TattooShow pages instead of Template pages. For example, page = 2 sends
     * type=1&page=2&count=20.
     */
    @GET("/tattoo/favorite/list")
    suspend fun getMyFavoritesDynamicList(
        @Query("type") type: Int = 1,
        @Query("page") page: Int,
        @Query("count") count: Int = 20
    ): BaseResponse<PagingResult<TattooShow>>

    /**
     * 获取我的关注列表
     */
    @GET("/tattoo/user/follow/list")
    suspend fun getSocialList(
        @Query("nickName") nickName: String? = null, @Query(
            "type"
        ) type: Int, @Query("page") page: Int, @Query("count") count: Int
    ): BaseResponse<SocialListBean?>?

    @POST("/tattoo/ai/function/getAiGenerateRecord")
    suspend fun getAiGenerateRecord(@Body getAIRecordReq: GetAIRecordReq): BaseResponse<PagingResult<Template>>

    /**
     * deletePrintHistory also takes DeleteHistoryReq, so the path decides whether AI records or
     * print files are removed.
     */
    @POST("/tattoo/ai/function/deleteAiGenerateRecord")
    suspend fun deleteAIHistory(@Body deleteHistoryReq: DeleteHistoryReq): BaseResponse<String>

    /**
     * This stores a print file record; getPrintHistoryPic later pages through these records.
     */
    @POST("/tattoo/userFileOperation/addPrintFile")
    suspend fun addPrintHistory(@Body addHistoryReq: AddHistoryReq): BaseResponse<String>

    /**
     * The paging fields come from GetHistoryReq, and the results decode into the same Template
     * pages used by favorites.
     */
    @POST("/tattoo/userFileOperation/getPrintFile")
    suspend fun getPrintHistoryPic(@Body getHistoryReq: GetHistoryReq): BaseResponse<PagingResult<Template>>

    /**
     * This mirrors deleteAIHistory with the same request type but targets the print-file path.
     */
    @POST("/tattoo/userFileOperation/deletePrintFile")
    suspend fun deletePrintHistory(@Body deleteHistoryReq: DeleteHistoryReq): BaseResponse<String>

    /**
     * buryPointCancelFavorites posts to this same path, and Retrofit serializes whichever body
     * type the chosen method declares.
     */
    @POST("/tattoo/favorite/favoritecancelall")
    suspend fun cancelFavorites(@Body cancelMultiFavoritesRequest: CancelMultiFavoritesRequest): BaseResponse<String>


    /**
     * The path matches cancelFavorites, but the body is a BuryPointCancelFavoriteReq.
     */
    @POST("/tattoo/favorite/favoritecancelall")
    suspend fun buryPointCancelFavorites(@Body buryPointReq: BuryPointCancelFavoriteReq): BaseResponse<String>

    /**
     * This shares the favorite/favorite path with likeOrUnLikeTemplate and differs only in the
     * body type sent.
     */
    @POST("/tattoo/favorite/favorite")
    suspend fun buryPointCancelFavorite(@Body buryPointReq: BuryPointCancelFavoriteReq): BaseResponse<String>


    /**
     * The trailing comma allows more parameters to be added without touching this line.
     */
    @POST("/tattoo/favorite/favorite")
    suspend fun likeOrUnLikeTemplate(
        @Body favoriteRequest: FavoriteRequest,
    ): BaseResponse<String>

    /**
     *获取模板内容列表（分页）
     */
    @POST("/tattoo/template/list")
    suspend fun getTemplateContentList(
        @Body request: TemplateListRequest,
    ): BaseResponse<PagingResult<Template>>

    /**
     *获取行业下的买卖信息列表
     */
    @GET("/tattoo/user/getIndustryBuySell")
    suspend fun getIndustryBuySell(
        @Query("pid") pid: String,
        @Query("type") type: String
    ): BaseResponse<MutableList<InfoBean>>

    /**
     * 是否关注
     */
    @POST("/tattoo/user/follow/addOrDel")
    suspend fun focusOrUnFocus(@Body focusOrUnFocusReq: FocusOrUnFocusReq): BaseResponse<String>


    /**
     * This takes no arguments and returns the user's used storage as a CloudSpaceBean.
     */
    @GET("/tattoo/userStorage/getUsedStorage")
    suspend fun getCapacitySpace(): BaseResponse<CloudSpaceBean>

    /**
     * The payload is nullable, so callers must handle a success reply with no FeedbackResp.
     */
    @POST("/tattoo/user/feedback")
    suspend fun submitFeedback(@Body feedbackReq: FeedbackReq): BaseResponse<FeedbackResp?>

    /**
     *获取反馈详情
     */
    @GET("/tattoo/user/getFeedback")
    suspend fun getFeedbackInfo(@Query("id") id: Int = -1): BaseResponse<FeedbackInfoResp>

    /**
     * This takes no arguments and returns every contact entry as a list.
     */
    @GET("/tattoo/contactUs/getContactUs")
    suspend fun getContractUs(): BaseResponse<MutableList<ContractUsResp>>

    /**
     * The body carries CancelAccountReq, and the payload type is Any.
     */
    @POST("/tattoo/user/cancellation")
    suspend fun cancelAccount(@Body cancelAccountReq: CancelAccountReq): BaseResponse<Any>


    /**
     * No argument has a default here, so callers must pass type, page and count on every call.
     */
    @GET("/tattoo/notification/list")
    suspend fun getMessageList(
        @Query("type") type: Int,
        @Query("page") page: Int,
        @Query("count") count: Int,
    ): BaseResponse<MessageListResp>

    /**
     * This takes no arguments and returns the unread totals wrapped in UnReadMessageResp.
     */
    @GET("/tattoo/notification/unReadCount")
    suspend fun getUnReadCount(): BaseResponse<UnReadMessageResp>

    /**
     * 一键已读
     */
    @POST("/tattoo/notification/readAll")
    suspend fun readAllMessage(@Body readAllMessageReq: ReadAllMessageReq): BaseResponse<Any?>

    /**
     * This sends a SendVerifyCodeReq, and the payload is left untyped.
     */
    @POST("/tattoo/user/code")
    suspend fun sendVerifyCode(@Body sendVerifyCodeReq: SendVerifyCodeReq): BaseResponse<Any>

    /**
     * This lists the purchasable products with no query parameters.
     */
    @GET("/tattoo/iap/product")
    suspend fun getInAppProduce(): BaseResponse<MutableList<InAppProductBean>>


    /**
     * generateOrder posts the same body to the same path but decodes a String, so pick the method
     * whose payload type the flow needs.
     */
    @POST("/tattoo/iap/order")
    suspend fun generatePapalOrder(@Body productId: GenerateOrderBean): BaseResponse<PayPalOrderResp>


    /**
     * Both query values are required and non-null, so they are always sent.
     */
    @GET("/tattoo/iap/stateJudgment")
    suspend fun checkPayPalOrder(
        @Query("paymentId") paymentId: String,
        @Query("orderNo") orderNo: String
    ): BaseResponse<PayPalCheckOrderResp>

    /**
     * The available payment channels come back wrapped in MBeanPayChannelResp.
     */
    @GET("/tattoo/iap/otherPayJudgment")
    suspend fun getPayTypes(): BaseResponse<MBeanPayChannelResp>


    /**
     * This is the same request as generatePapalOrder, with the payload decoded as a plain String.
     */
    @POST("/tattoo/iap/order")
    suspend fun generateOrder(@Body productId: GenerateOrderBean): BaseResponse<String>

    /**
     * Every argument is a String, and Retrofit leaves out a null count entirely, so the default
     * call sends only type and page.
     */
    @GET("/tattoo/user/mBeanList")
    suspend fun getMBeanList(
        @Query("type") type: String,
        @Query("page") page: String,
        @Query("count") count: String? = null
    ): BaseResponse<MBeanListBean>


    /**
     * The GooglePayParams body is posted as JSON, and the payload type is Any.
     */
    @POST("/tattoo/iap/googlePay")
    suspend fun googlePay(@Body googlePayParams: GooglePayParams): BaseResponse<Any>

}
