/*
 * Injector for ModuleMineServiceProvider. It resolves the "/mine/service" route through ARouter
 * and assigns the result to mineService only if it is non-null; otherwise the lateinit field stays
 * unset.
 */
package com.dorrilix.lib_common.provider

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dorrilix.lib_common.service.IModuleMineService

// ARouter finds this injector by the target's class name plus "$$ARouter$$Autowired".
class `ModuleMineServiceProvider$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // Any target other than ModuleMineServiceProvider makes this cast throw.
        val substitute = target as ModuleMineServiceProvider
        (ARouter.getInstance().build("/mine/service").navigation() as IModuleMineService?)?.let { substitute.mineService = it }
    }
}
