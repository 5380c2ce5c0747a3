/*
 * Declares the Retrofit endpoint that POSTs a version request body and returns device info wrapped
 * in BaseResponse.
 */
package com.dorrilix.module_device.api

import com.dorrilix.lib_common.bean.DeviceInfo
import com.dorrilix.module_device.api.request.DeviceVersionReq
import com.dorrilix.network.response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface DeviceApi {
    @POST("/tattoo/device/version")
    suspend fun deviceUpdate(@Body deviceUpdateRequest: DeviceVersionReq): BaseResponse<DeviceInfo>
}
