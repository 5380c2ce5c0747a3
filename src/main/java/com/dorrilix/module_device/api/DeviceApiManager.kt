/*
 * Lazily builds one DeviceApi service through HttpManager on first access.
 */
package com.dorrilix.module_device.api

import com.dorrilix.network.manager.HttpManager

object DeviceApiManager {
    val deviceApi by lazy { HttpManager.create(DeviceApi::class.java) }
}
