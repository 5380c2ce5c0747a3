/*
 * Sets ModuleAIServiceProvider.aiService from the "/ai/service" route when ARouter injects that
 * provider.
 */
package com.dorrilix.lib_common.provider

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dorrilix.lib_common.service.IModuleAIService

/**
 * Injects the ARouter service into ModuleAIServiceProvider.
 */
public class `ModuleAIServiceProvider$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws for any other target, and a null lookup leaves aiService unassigned.
    val substitute = target as ModuleAIServiceProvider
    (ARouter.getInstance().build("/ai/service").navigation() as IModuleAIService?)?.let { substitute.aiService = it }
  }
}
