package com.dorrilix.lib_common.bean

/**
 * 更新模板
 * @param isSuccess 是否更换成功
 * @param template 更换的模板
 * @param templateEnter 更换模板时所在页面
 */
data class TemplateFlowBusBean(val isSuccess: Boolean, val template: Template?, val templateEnter: TemplateEnter)
