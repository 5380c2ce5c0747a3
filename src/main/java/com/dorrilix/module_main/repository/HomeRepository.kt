/*
 * Home-screen repository that sends each backend request through HomeApiManager.api inside
 * BaseRepository's requestResponse2 and returns the outcome as a Result. Callers receive the
 * success value or failure from that wrapper without touching the API layer. The only shared state
 * read is PaperAttributeManager's current paper attribute, which the template-list request uses.
 */
package com.dorrilix.module_main.repository

import com.blankj.utilcode.util.LogUtils
import com.dorrilix.lib_common.bean.AppVersionInfo
import com.dorrilix.lib_common.bean.DeviceInfo
import com.dorrilix.lib_common.bean.FavoriteRequest
import com.dorrilix.lib_common.bean.MBeanConsumeInfo
import com.dorrilix.lib_common.bean.PagingResult
import com.dorrilix.lib_common.bean.Template
import com.dorrilix.lib_common.bean.UnReadMessageResp
import com.dorrilix.lib_common.bean.UserInfo
import com.dorrilix.module_main.api.HomeApiManager
import com.dorrilix.module_main.bean.CommonRequest
import com.dorrilix.module_main.bean.HomeAdvertBean
import com.dorrilix.module_main.bean.PaperAttribute
import com.dorrilix.module_main.bean.UploadHistoryRequest
import com.dorrilix.module_main.util.PaperAttributeManager
import com.dorrilix.network.repository.BaseRepository

class HomeRepository : BaseRepository() {

    suspend fun getHomeAdvert(): Result<List<HomeAdvertBean>> {
        return requestResponse2 {
            HomeApiManager.api.homeBanner()
        }
    }

    /**
     * Results depend on whichever paper attribute PaperAttributeManager holds when the call runs,
     * so changing the selection changes which templates later pages return.
     */
    suspend fun getHomeTemplateList(page: Int): Result<PagingResult<Template>> {
        return requestResponse2 {
            // The paper attribute is read once here for the log and again below for the request.
            LogUtils.json("当前纸张类型ID", PaperAttributeManager.instance.getPaperAttribute())
            // Page size is fixed at 20. The caller's page number is passed through unchanged, and
            // the paper type comes from the current attribute.
            HomeApiManager.api.homeRecommendTemplate(
                CommonRequest(
                    20,
                    page,
                    PaperAttributeManager.instance.getPaperAttribute().type
                )
            )
        }
    }

    suspend fun favoriteTemplate(id: String, isFavorite: Boolean): Result<Any> {
        return requestResponse2 {
            //提交与当前收藏状态相反的值
            val status = if (!isFavorite) 1 else 0

            HomeApiManager.api.favoriteTemplate(
                FavoriteRequest(
                    id,
                    status,
                    3
                )
            )
        }
    }

    /**
     * The caller builds the request body, and the server's reply comes back as a String result.
     */
    suspend fun addPrintHistory(uploadHistoryRequest: UploadHistoryRequest): Result<String> {
        return requestResponse2 {
            HomeApiManager.api.addPrintHistory(
                uploadHistoryRequest
            )
        }
    }

    suspend fun getAppVersionInfo(): Result<AppVersionInfo> {
        return requestResponse2 {
            HomeApiManager.api.getAppVersionInfo("0")
        }
    }

    suspend fun getDeviceList(): Result<List<DeviceInfo>> {
        return requestResponse2 {
            HomeApiManager.api.getModelList()
        }
    }

    suspend fun getPaperAttributeList(): Result<List<PaperAttribute>> {
        return requestResponse2 {
            HomeApiManager.api.getPaperAttributeList()
        }
    }

    suspend fun getMBeanConsumeInfo(): Result<MBeanConsumeInfo> {
        return requestResponse2 {
            HomeApiManager.api.getMBeanConsumeInfo()
        }
    }

    suspend fun getUnReadCount(): Result<UnReadMessageResp> {
        return requestResponse2 {
            HomeApiManager.api.getUnReadCount()
        }
    }

    /**
     * Only userId varies between calls; the other two arguments are fixed strings.
     */
    suspend fun getMineInfo(userId: String): Result<UserInfo> {
        return requestResponse2 {
            HomeApiManager.api.getMineInfo(userId, "0", "20")
        }
    }
}
