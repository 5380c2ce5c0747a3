/*
 * Declares template-browser calls: fetch filter categories, page through template lists described
 * by TemplateListRequest, and toggle a favorite. Every reply comes wrapped in BaseResponse.
 */
package com.dorrilix.module_main.api

import com.dorrilix.lib_common.bean.FavoriteRequest
import com.dorrilix.lib_common.bean.PagingResult
import com.dorrilix.lib_common.bean.Template
import com.dorrilix.lib_common.bean.TemplateTypeListBean
import com.dorrilix.module_main.bean.TemplateListRequest
import com.dorrilix.network.response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface TemplateApi {

    /**
     * Sends no body despite POST; all filter categories return in one TemplateTypeListBean.
     */
    @POST("/tattoo/template/filter")
    suspend fun getTemplateType(): BaseResponse<TemplateTypeListBean>

    //获取模板列表
    @POST("/tattoo/template/list")
    suspend fun getTemplateContentList(@Body request : TemplateListRequest) : BaseResponse<PagingResult<Template>>

    //收藏模板（点赞）
    @POST("/tattoo/favorite/favorite")
    suspend fun likeOrUnLikeTemplate(
        @Body favoriteRequest: FavoriteRequest
    ): BaseResponse<String>
}
