/*
 * Declares the Retrofit endpoints for editor materials, and both are POST calls. The type query
 * sends no body, while the list query sends MaterialListParams as the request body. Each result is
 * wrapped in BaseResponse.
 */
package com.dorrilix.module_editor.api

import com.dorrilix.lib_common.bean.PagingResult
import com.dorrilix.lib_common.bean.Template
import com.dorrilix.lib_common.bean.TemplateTypeListBean
import com.dorrilix.module_editor.api.params.MaterialListParams
import com.dorrilix.network.response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface ModuleEditorApi {

    /**
     * 获取素材类型
     */
    @POST("/tattoo/template/filter")
    suspend fun getMaterialType(): BaseResponse<TemplateTypeListBean>

    /**
     * 获取素材列表
     */
    @POST("/tattoo/template/list")
    suspend fun getMaterialList(
        @Body templateListRequest: MaterialListParams
    ): BaseResponse<PagingResult<Template>>
}
