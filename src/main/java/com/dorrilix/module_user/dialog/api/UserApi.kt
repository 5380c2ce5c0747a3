/*
 * Retrofit service interface for the user module's account endpoints: password login, Google token
 * login, registration, password reset, SMS code requests, account cancellation, tourist
 * registration, profile refresh and logout. Every call is a suspend function returning the shared
 * BaseResponse wrapper. Endpoints without a typed payload use BaseResponse<Any?>. Request bodies
 * are serialized from the bean classes. Only refreshUserInfo uses GET, sending the user id as the
 * user_id query parameter.
 */
package com.dorrilix.module_user.dialog.api

import com.dorrilix.lib_common.bean.LoginInfo
import com.dorrilix.lib_common.bean.TouristBean
import com.dorrilix.lib_common.bean.UserInfo
import com.dorrilix.module_user.dialog.bean.CancellationRequest
import com.dorrilix.module_user.dialog.bean.GoogleLoginRequest
import com.dorrilix.module_user.dialog.bean.LoginAuthRequest
import com.dorrilix.module_user.dialog.bean.RegisterAuthRequest
import com.dorrilix.module_user.dialog.bean.SmsAuthRequest
import com.dorrilix.network.response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserApi {
    @POST("/tattoo/user/login")
    suspend fun postLogin(@Body params: LoginAuthRequest): BaseResponse<LoginInfo>


    @POST("/tattoo/login/googleVerify")
    suspend fun googleLogin(@Body params: GoogleLoginRequest): BaseResponse<LoginInfo>


    @POST("/tattoo/user/registerv2")
    suspend fun postRegister(@Body params: RegisterAuthRequest): BaseResponse<Any?>

    /**
     * Reuses SmsAuthRequest, the same body type as postSmsCode.
     */
    @POST("/tattoo/user/resetpwd")
    suspend fun resetPassword(@Body params: SmsAuthRequest): BaseResponse<Any?>


    @POST("/tattoo/user/cancellation")
    suspend fun cancellation(@Body params: CancellationRequest): BaseResponse<Any?>

    @POST("/tattoo/user/registerTourist")
    suspend fun registerTourist(): BaseResponse<TouristBean>

    /**
     * 刷新用户数据
     * @param userId
     */
    @GET("/tattoo/user/getPersonalDetails")
    suspend fun refreshUserInfo(@Query("user_id") userId: String): BaseResponse<UserInfo>


    @POST("/tattoo/user/code")
    suspend fun postSmsCode(@Body params: SmsAuthRequest): BaseResponse<Any?>


    @POST("/tattoo/user/logout")
    suspend fun logout(): BaseResponse<Any?>
}
