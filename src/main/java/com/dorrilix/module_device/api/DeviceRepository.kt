/*
 * Sends the version request through the shared DeviceApi and has BaseRepository's requestResponse2
 * turn the BaseResponse into a Result of DeviceInfo.
 */
package com.dorrilix.module_device.api

import com.dorrilix.lib_common.bean.DeviceInfo
import com.dorrilix.module_device.api.request.DeviceVersionReq
import com.dorrilix.network.repository.BaseRepository

class DeviceRepository : BaseRepository() {

    suspend fun deviceUpdate(deviceUpdateRequest: DeviceVersionReq)
            : Result<DeviceInfo> {
        return requestResponse2 {
            DeviceApiManager.deviceApi.deviceUpdate(deviceUpdateRequest)
        }
    }

}
