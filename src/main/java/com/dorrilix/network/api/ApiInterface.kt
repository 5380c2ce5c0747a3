/*
 * Retrofit service with one suspending GET call returning a mutable list of Test wrapped in
 * BaseResponse.
 */
package com.dorrilix.network.api

import com.dorrilix.network.bean.Test
import com.dorrilix.network.response.BaseResponse
import retrofit2.http.GET

interface ApiInterface {
    //获取首页banner
    @GET("/banner/json")
    suspend fun getHomeBanner(): BaseResponse<MutableList<Test>>
}
