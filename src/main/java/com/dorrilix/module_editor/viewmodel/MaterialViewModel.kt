/*
 * Loads material categories and paged template lists from EditorRepository and publishes them
 * through LiveData. Each page request posts a RefreshLoadState for the result along with the list
 * update. A refresh replaces the list and a load appends to the current value. dataPage is shared
 * between calls, advanced before each request and moved back after a failure.
 */
package com.dorrilix.module_editor.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dorrilix.framework.base.BaseViewModel
import com.dorrilix.lib_common.bean.Template
import com.dorrilix.lib_common.bean.TemplateTypeListBean
import com.dorrilix.module_editor.api.EditorRepository
import com.dorrilix.module_editor.api.params.MaterialListParams
import com.dorrilix.module_editor.bean.RefreshLoadState

class MaterialViewModel : BaseViewModel() {
    val materialTypeLiveData = MutableLiveData<TemplateTypeListBean>()
    var materialListLiveData = MutableLiveData<List<Template>>()

    val materialRefreshState = MutableLiveData<RefreshLoadState>()
    /**
     * Zero-based page index, reset to 0 by each refresh.
     */
    private var dataPage: Int = 0
    private val editorMaterialApi by lazy {
        EditorRepository()
    }

    //获取素材类型列表
    fun getMaterialType() {
        launch {
            val result = editorMaterialApi.getMaterialType().getOrNull()
            // A null result or an empty scene list posts nothing, so observers keep their earlier
            // value.
            if(result != null && !result.scene.isNullOrEmpty()){
                materialTypeLiveData.postValue(result!!)
            }
        }
    }

    //分页获取模板内容列表
    fun getTemplateContentList(
        sceneId: Int, paperType: String, isRefresh: Boolean = true, search: String? = null
    ) {
        launch {
            dataPage = if (isRefresh) 0 else dataPage.plus(1)

            val result =
                editorMaterialApi.getMaterialList(MaterialListParams(search, sceneId, paperType, dataPage))
                    .getOrNull()

            val refreshLoadState =
                if (isRefresh) RefreshLoadState.RefreshLoad.Refresh else RefreshLoadState.RefreshLoad.Load
            if (result == null) {
                // This moves the page back after a failure: a load from page 2 to 3 returns to 2,
                // and a failed refresh goes from 0 to -1 and is clamped to 0.
                dataPage -= 1
                if (dataPage < 0) dataPage = 0
                materialRefreshState.postValue(
                    RefreshLoadState(
                        refreshLoadState, isSuccess = false, isEndMore = false
                    )
                )
            } else {
                materialRefreshState.postValue(
                    RefreshLoadState(
                        refreshLoadState,
                        true,
                        result.data.size < 20
                    )
                )
                if (isRefresh) {
                    if (!result.data.isNullOrEmpty()) {
                        materialListLiveData.postValue(result.data)
                    } else {
                        materialListLiveData.postValue(mutableListOf())
                    }
                } else {
                    // When no list has been set yet, value is null and the loaded page is not
                    // posted.
                    val list = materialListLiveData.value?.toMutableList()
                    list?.addAll(result.data)
                    if (list != null) materialListLiveData.postValue(list!!)
                }
            }
        }
    }
}
