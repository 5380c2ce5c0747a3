/*
 * Injector that ARouter calls for ModuleMainServiceProvider. It looks up the provider bound to
 * "/main/service" and stores it in mainService only when the lookup returns non-null.
 */
package com.dorrilix.lib_common.provider

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dorrilix.lib_common.service.IModuleMainService

// ARouter finds this injector by the target's class name plus "$$ARouter$$Autowired".
class `ModuleMainServiceProvider$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // Any other target makes this cast throw ClassCastException.
        val substitute = target as ModuleMainServiceProvider
        (ARouter.getInstance().build("/main/service").navigation() as IModuleMainService?)?.let { substitute.mainService = it }
    }
}
