/*
 * Loads the tattoo-show feed for a find screen. A refresh fetches the recommended shows and a list
 * page at the same time, while load-more fetches only a list page. Each list item is mapped to a
 * TattooFind layout by its image count, wrapped in a PagingResult and passed to the base class's
 * success handling. Failures are turned into a message by ExceptionHandler and passed to its error
 * handling. Recommendations are published through recommendTattooShowLiveData.
 */
package com.evvetor.module_tattoo_show.model

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.evvetor.module_tattoo_show.repository.TattooShowRepository
import com.evvetor.module_tattoo_show.ui.TattooShowFragment
import com.dorrilix.lib_common.bean.PagingResult
import com.dorrilix.lib_common.bean.TattooFind
import com.dorrilix.lib_common.bean.TattooShow
import com.dorrilix.network.error.ExceptionHandler

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class TattooShowFindViewModel : Base2ListViewModel() {
    private val tattooShowRepository by lazy { TattooShowRepository() }

    val recommendTattooShowLiveData = MutableLiveData<List<TattooShow>>()


    /**
     * Unlike refreshHomePage, this skips the recommendations and never calls refreshSuccess.
     */
    suspend fun loadMoreHomePage(context: Context) {
        startLoading(false)
        loadFindTattooShowList(isRefresh = false, context = context)
        endLoading()
    }

    suspend fun refreshHomePage(
        isRefresh: Boolean,
        context: Context,
        isReload: Boolean = false
    ) = coroutineScope {
        startLoading(isRefresh)
        // resetPage runs before the list request is launched, so that request reads currentPage
        // after the reset.
        if (isRefresh || isReload) {
            resetPage()
        }
        // Both requests run concurrently inside coroutineScope, and the joins make endLoading and
        // refreshSuccess wait for both. An uncaught exception in either one cancels the other and
        // fails the whole call.
        val job1 = launch {
            getRecommendTattooShow()

        }
        val job2 = launch {
            loadFindTattooShowList(
                isRefresh = isRefresh,
                context = context
            )
        }
        job1.join()
        job2.join()
        Log.d("TAG", "全部接口(2个)请求完毕")
        endLoading()
        refreshSuccess()
    }


    /**
     *   获取最近推荐的刺青作品
     */
    private suspend fun getRecommendTattooShow() {
        coroutineScope {
            tattooShowRepository.getRecentlyRecommendedTattooShowAbout7or30Days().onSuccess {
                // postValue lets this run off the main thread; on failure nothing is posted, so
                // observers keep the previous list.
                recommendTattooShowLiveData.postValue(it)
            }
        }
    }

    private suspend fun loadFindTattooShowList(
        tattooShowType: TattooShowFragment.TattooShowType = TattooShowFragment.TattooShowType.TATTOO_SHOW_LEAST,
        isRefresh: Boolean,
        showEmptyOnError: Boolean = false,
        id: String? = null,
        context: Context
    ) {
        coroutineScope {
            // The page size is fixed at 20. Callers here only use the default TATTOO_SHOW_LEAST
            // type with a null id.
            tattooShowRepository.tattooShowList2(
                currentPage, 20,
                tattooShowType.code, id
            ).onSuccess { result ->
                hideLoading()
                // A null result becomes an empty PagingResult with page 0 instead of skipping
                // handleSuccessResponse.
                val pagingResLi = result?.let { pagingResult ->
                    // pick the item layout by the number of images
                    val list = (pagingResult.data.map {
                        // Null media counts as zero, so it gets the single-image layout. For
                        // example, 3 images gives ThreeImage and 7 gives MoreThanFourImage.
                        when (it.media?.size ?: 0) {
                            0, 1 -> TattooFind.SingleImage.create(it)
                            2 -> TattooFind.DoubleImage.create(it)
                            3 -> TattooFind.ThreeImage.create(it)
                            4 -> TattooFind.FourImage.create(it)
                            else -> TattooFind.MoreThanFourImage.create(it)
                        }
                    }).toMutableList()
                    PagingResult(list, pagingResult.page, pagingResult.totalPage, pagingResult.isFollow)
                } ?: PagingResult(ArrayList<TattooFind>(), 0)

                handleSuccessResponse(pagingResLi, isRefresh)
            }.onFailure { e ->
                val errorResponse = ExceptionHandler.handlerRetrofitExceptionTips(e, context)
                // hideLoading is called on both paths; here it runs after the error has been
                // handled.
                handleErrorResponse(errorResponse?.errMsg, isRefresh, showEmptyOnError, context)
                hideLoading()
            }
        }
    }
}
