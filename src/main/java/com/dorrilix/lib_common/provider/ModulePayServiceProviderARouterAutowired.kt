/*
 * Injector for ModulePayServiceProvider. It fetches the provider registered at "/pay/service" and
 * writes it to payService only when ARouter returns a non-null instance.
 */
package com.dorrilix.lib_common.provider

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dorrilix.lib_common.service.IModulePayService

// ARouter finds this injector by the target's class name plus "$$ARouter$$Autowired".
class `ModulePayServiceProvider$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // Any target other than ModulePayServiceProvider makes this cast throw.
        val substitute = target as ModulePayServiceProvider
        (ARouter.getInstance().build("/pay/service").navigation() as IModulePayService?)?.let { substitute.payService = it }
    }
}
