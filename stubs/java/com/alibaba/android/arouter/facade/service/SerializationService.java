/* Stand-in for ARouter's SerializationService role: a provider type the injectors look up (none is routed here). */
package com.alibaba.android.arouter.facade.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface SerializationService extends IProvider {
}
