/*
 * Sets ModuleDeviceServiceProvider.deviceService from the "/device/service" route when ARouter
 * injects that provider.
 */
package com.dorrilix.lib_common.provider

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dorrilix.lib_common.service.IModuleDeviceService

/**
 * Injects the ARouter service into ModuleDeviceServiceProvider.
 */
public class `ModuleDeviceServiceProvider$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws for any other target. A null lookup leaves deviceService unassigned, so its
    // first use later throws.
    val substitute = target as ModuleDeviceServiceProvider
    (ARouter.getInstance().build("/device/service").navigation() as IModuleDeviceService?)?.let { substitute.deviceService = it }
  }
}
