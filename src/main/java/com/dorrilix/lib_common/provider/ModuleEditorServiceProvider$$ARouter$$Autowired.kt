/*
 * Sets both services of ModuleEditorServiceProvider when ARouter injects that provider:
 * editorService comes from "/editor/service" and mainService from "/main/service".
 */
package com.dorrilix.lib_common.provider

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dorrilix.lib_common.service.IModuleEditorService
import com.dorrilix.lib_common.service.IModuleMainService

/**
 * Injects the ARouter services into ModuleEditorServiceProvider.
 */
public class `ModuleEditorServiceProvider$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The two lookups are independent. A null result for one route leaves only that property
    // unassigned, while the other is still set.
    val substitute = target as ModuleEditorServiceProvider
    (ARouter.getInstance().build("/editor/service").navigation() as IModuleEditorService?)?.let { substitute.editorService = it }
    (ARouter.getInstance().build("/main/service").navigation() as IModuleMainService?)?.let { substitute.mainService = it }
  }
}
