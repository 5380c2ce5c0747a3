/*
 * Helpers for template lists: refresh one template inside a list adapter, and broadcast a template
 * change over the app's flow bus.
 */
package com.dorrilix.module_main.util

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.dorrilix.framework.flowbus.EventMessage
import com.dorrilix.framework.flowbus.postValue
import com.dorrilix.lib_common.bean.Template
import com.dorrilix.lib_common.bean.TemplateFlowBusBean
import com.dorrilix.module_main.adapter.TemplateAdapter
import com.dorrilix.framework.constant.MODULE_TEMPLATE_REFRESH_STATE_NEW

/*
* 模板使用的一些工具方法
* */
object TemplateUtils {

    //更新item中使用的模板
    fun updateItem(
        context: Context,
        adapter: BaseQuickAdapter<Template, RecyclerView.ViewHolder>,
        templateFlowBus: Template
    ) {
        (adapter as? TemplateAdapter)?.apply {
            // Adapters that are not a TemplateAdapter are left untouched.
            updateTemplate(context, templateFlowBus)
        }
    }

    fun sendTemplateUpdate(template: TemplateFlowBusBean) {
        // Posts under the MODULE_TEMPLATE_REFRESH_STATE_NEW key. Any exception from posting is
        // swallowed, so the caller gets no signal of failure.
        runCatching { postValue(EventMessage(MODULE_TEMPLATE_REFRESH_STATE_NEW, template)) }
    }
}
