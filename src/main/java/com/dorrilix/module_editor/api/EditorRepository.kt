/*
 * Exposes the two editor endpoints as suspend calls that return Result values. Each request runs
 * through requestResponse2, and the API instance comes from EditorApiManager.
 */
package com.dorrilix.module_editor.api

import com.dorrilix.lib_common.bean.PagingResult
import com.dorrilix.lib_common.bean.Template
import com.dorrilix.lib_common.bean.TemplateTypeListBean
import com.dorrilix.module_editor.api.params.MaterialListParams
import com.dorrilix.network.repository.BaseRepository

/**
 * @Classname EditorRepository
 */
class EditorRepository : BaseRepository() {

    suspend fun getMaterialType(): Result<TemplateTypeListBean> =
        requestResponse2 { EditorApiManager.editorApi.getMaterialType() }

    suspend fun getMaterialList(params: MaterialListParams): Result<PagingResult<Template>> =
        requestResponse2 { EditorApiManager.editorApi.getMaterialList(params) }
}
