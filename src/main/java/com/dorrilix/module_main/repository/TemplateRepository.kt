/*
 * Exposes three template endpoints from HomeApiManager.templateApi as suspend functions: liking or
 * unliking a template, fetching template categories, and fetching a paged list of template
 * content. Each call runs through the inherited requestResponse2 and comes back as a Result, so
 * callers must run them inside a coroutine. The file also declares a Retrofit converter factory.
 * For methods annotated with GET, it turns a string map into a form body. For any other method, it
 * leaves the body to the default handling.
 */
package com.dorrilix.module_main.repository

import com.dorrilix.lib_common.bean.FavoriteRequest
import com.dorrilix.lib_common.bean.PagingResult
import com.dorrilix.lib_common.bean.Template
import com.dorrilix.lib_common.bean.TemplateTypeListBean
import com.dorrilix.module_main.api.HomeApiManager
import com.dorrilix.module_main.bean.TemplateListRequest
import com.dorrilix.network.repository.BaseRepository
import okhttp3.FormBody
import okhttp3.RequestBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.http.GET
import java.lang.reflect.Type

class TemplateRepository : BaseRepository(){

    //喜欢或取消喜欢
    suspend fun likeOrUnLikeTemplate(favoriteRequest: FavoriteRequest): Result<String> {
        return requestResponse2 { HomeApiManager.templateApi.likeOrUnLikeTemplate(favoriteRequest) }
    }

    //获取模板分类列表
    suspend fun getTemplateType(): Result<TemplateTypeListBean> {
        return requestResponse2 { HomeApiManager.templateApi.getTemplateType() }
    }

    //获取模板内容列表
    suspend fun getTemplateContentList(
        templateListRequest: TemplateListRequest
    ): Result<PagingResult<Template>> {

        return requestResponse2 { HomeApiManager.templateApi.getTemplateContentList(templateListRequest) }
    }




    /**
     * Retrofit asks this factory for a body converter once per body parameter when it builds a
     * service method.
     */
    class CustomEncoding : Converter.Factory() {
        override fun requestBodyConverter(type: Type,
                                          parameterAnnotations: Array<Annotation?>,
                                          methodAnnotations: Array<Annotation?>,
                                          retrofit: Retrofit
        ): Converter<*, RequestBody>? {
            for (methodAnnotation in methodAnnotations) {
                // Matching looks only at the method annotations, so the declared parameter type is
                // never inspected here.
                if (methodAnnotation is GET) {
                    return Converter<Map<String, String>, RequestBody> { map ->
                        val builder = FormBody.Builder()
                        // Entries are added in the map's iteration order, so {a=1, b=2} becomes
                        // the form-encoded body "a=1&b=2".
                        for (entry in map!!.entries) {
                            builder.add(entry.key, entry.value)
                        }
                        builder.build()
                    }
                }
            }
            // When no GET annotation is found, control falls to the base factory, which returns
            // null so Retrofit moves on to the next registered factory.
            return super.requestBodyConverter(
                type,
                parameterAnnotations, methodAnnotations, retrofit
            )
        }

    }

}
