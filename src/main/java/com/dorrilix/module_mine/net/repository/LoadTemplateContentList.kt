/*
 * Fetches one page of templates by handing a TemplateListRequest to getTemplateContentList and
 * returning the PagingResult wrapped in BaseResponse.
 */
package com.dorrilix.module_mine.net.repository

import com.dorrilix.lib_common.bean.PagingResult
import com.dorrilix.lib_common.bean.Template
import com.dorrilix.module_mine.net.MineApiManager
import com.dorrilix.module_mine.net.request.TemplateListRequest
import com.dorrilix.network.response.BaseResponse

internal suspend fun loadTemplateContentList(request: TemplateListRequest): BaseResponse<PagingResult<Template>> {
    return MineApiManager.api.getTemplateContentList(request)
}
