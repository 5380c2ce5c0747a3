/*
 * Builds a BaseResponse holding a PagingResult of Template by hand from a Gson tree, handing each
 * list element to the Gson context and filling every absent field with a default instead of
 * failing.
 */
package com.dorrilix.network.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.dorrilix.lib_common.bean.PagingResult
import com.dorrilix.lib_common.bean.Template
import com.dorrilix.network.response.BaseResponse
import java.lang.reflect.Type

class TemplateDeserializer : JsonDeserializer<BaseResponse<PagingResult<Template>>> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BaseResponse<PagingResult<Template>> {
        val jsonObject = json?.asJsonObject
        val dataObject = jsonObject?.getAsJsonObject("data")

        // 获取 list 数组并解析每个 Template
        val items = dataObject?.getAsJsonArray("list")?.mapNotNull {
            // A null context, a missing data object or a missing list all end in an empty mutable
            // list; elements the context turns into null are dropped by mapNotNull.
            context?.deserialize<Template>(it, Template::class.java)
        }?.toMutableList() ?: mutableListOf()

        val currentPage = jsonObject?.get("currentPage")?.asInt ?: 0
        val total = jsonObject?.get("total")?.asInt ?: 0

        val pagingResult = PagingResult(items,currentPage,total)

        val code = jsonObject?.get("code")?.asInt ?: 0
        val msg = jsonObject?.get("msg")?.asString ?: ""

        // 创建 BaseResponse 对象
        return BaseResponse(pagingResult, code, msg)
    }
}
