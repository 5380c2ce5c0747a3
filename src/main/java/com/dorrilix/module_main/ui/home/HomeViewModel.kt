/*
 * Drives the home screen: it loads adverts, up to three recommended tattoo shows and a paged
 * template list, and posts the results to LiveData for the UI to observe. A full refresh starts
 * loading, resets paging if asked, runs the three loads as sibling coroutines and waits for all of
 * them before it ends loading and reports success. Load-more fetches only the next template page.
 * The paging and loading calls come from the inherited base class. Liking a template is a small
 * state machine on favoriteState: it blocks repeat clicks, flips the template's flag at once,
 * plays the animation, calls the API, and rolls the flag and animation back on failure.
 */
package com.dorrilix.module_main.ui.home

import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.airbnb.lottie.LottieAnimationView
import com.evvetor.lib_device.bean.PrinterDevice
import com.dorrilix.framework.ext.playFrameAnimation
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.lib_common.bean.LikeAnimationFrames
import com.dorrilix.lib_common.bean.LikeState
import com.dorrilix.lib_common.bean.TattooShow
import com.dorrilix.lib_common.bean.Template
import com.dorrilix.lib_common.bean.TemplateEnter
import com.dorrilix.lib_common.bean.TemplateFlowBusBean
import com.dorrilix.lib_common.provider.ModuleAIServiceProvider
import com.dorrilix.lib_common.provider.ModuleDeviceServiceProvider
import com.dorrilix.lib_common.provider.ModuleMainServiceProvider
import com.dorrilix.lib_common.provider.ModuleTattooShowServiceProvider
import com.dorrilix.module_main.bean.HomeAdvertBean
import com.dorrilix.module_main.repository.HomeRepository
import com.dorrilix.network.error.ApiException
import com.dorrilix.network.error.ExceptionHandler
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.evvetor.lib_device.PrinterManager
import com.dorrilix.framework.constant.MODULE_MAIN_UPDATE_TEMPLATE_LIST
import com.dorrilix.framework.flowbus.EventMessage
import com.dorrilix.framework.flowbus.postValue
import com.dorrilix.module_main.bean.PaperAttribute
import com.dorrilix.module_main.util.MainCache

class HomeViewModel : BaseHomeViewModel() {
    private val TAG: String = "HomeViewModel"

    val printer: MutableLiveData<PrinterDevice?> = MutableLiveData()
    val connectState: MutableLiveData<Boolean?> = MutableLiveData()
    val syncDeviceInfo: MutableLiveData<Boolean?> = MutableLiveData()
    /**
     * Slots 01 to 03 take items at index 0, 1 and 2 of the recommend result, and a slot with no
     * matching item keeps whatever value it last held.
     */
    val recommendTattoo01 = MutableLiveData<TattooShow>()
    val recommendTattoo02 = MutableLiveData<TattooShow>()
    val recommendTattoo03 = MutableLiveData<TattooShow>()
    val homeAdvertLiveData: MutableLiveData<List<HomeAdvertBean>> = MutableLiveData()
    /**
     * The repository is built on first use and shared by every request this view model makes.
     */
    private val homeRepository: HomeRepository by lazy { HomeRepository() }

    /**
     * A null success posts nothing. A failure is only logged when it is an ApiException, so any
     * other error leaves the adverts unchanged without a trace.
     */
    suspend fun getAdvertList() {
        val result = homeRepository.getHomeAdvert()
        result.fold({ it ->
            it?.let {
                homeAdvertLiveData.postValue(it)
            }
        }, { errMsg ->
            // 错误处理
            if (errMsg is ApiException) {
                Log.e("HomeVM", "广告加载失败:")
            }
        })
    }

    suspend fun getRecommendTattooShow() {
        // The item list is read from data inside the result. A null result or a null list posts
        // nothing.
        ModuleTattooShowServiceProvider.tattooShowList(0, 3, 0)
            .onSuccess {
                it?.data?.let { data ->
                    when {
                        data.size >= 3 -> {
                            recommendTattoo01.postValue(data[0])
                            recommendTattoo02.postValue(data[1])
                            recommendTattoo03.postValue(data[2])
                        }
                        data.size == 2 -> {
                            recommendTattoo01.postValue(data[0])
                            recommendTattoo02.postValue(data[1])
                        }
                        data.size == 1 -> {
                            recommendTattoo01.postValue(data[0])
                        }
                    }
                }
            }
            .onFailure { errMsg ->
                // 错误处理
                Log.e("HomeVM", "纹身作品加载失败: ${errMsg.message}")
            }
    }


    /**
     * coroutineScope makes this call return only after all three children finish. If a child
     * throws, its siblings are cancelled and the exception leaves before endLoading runs.
     */
    suspend fun refreshHomePage(isRefresh: Boolean, context: Context?,isReload: Boolean = false) = coroutineScope {
        Log.d("DDDD", "refreshHomePage: HomeFragment" + ModuleDeviceServiceProvider.getPrinterModel())
        startLoading(isRefresh)
        // Paging is reset before the template request is launched, so that request reads the reset
        // currentPage.
        if (isRefresh || isReload) {
            resetPage()
        }
        Log.d("DDDD", "refreshHomePage: 11111")

        // 并行启动三个任务，并保存Job对象
        val advertDeferred = launch {getAdvertList() }
        val tattooDeferred = launch { getRecommendTattooShow() }
        val templateDeferred = launch{ getRecommendTemplateList(isRefresh, context = context) }

        // 等待所有任务完成
        advertDeferred.join()
        tattooDeferred.join()
        templateDeferred.join()

        // 所有接口请求完毕后再调用
        Log.d("DDDD", "全部接口(三个)请求完毕")
        endLoading()
        refreshSuccess(isRefresh)
    }


    /**
     * Only the template list is fetched, with no page reset, so the request continues from the
     * page the base class currently holds. An error here never asks for the empty view.
     */
    suspend fun loadMoreHomePage(context: Context?) {
        startLoading(false)
        getRecommendTemplateList(false, false,context)
        endLoading()
    }


    /**
     * Reads currentPage when called. A Result holds either a value or an exception, so exactly one
     * of the success and error branches runs.
     */
    private suspend fun getRecommendTemplateList(
        isRefresh: Boolean,
        showEmptyOnError: Boolean = false,
        context: Context?
    ) {
        coroutineScope {
            val response = homeRepository.getHomeTemplateList(currentPage)
            if (response.isSuccess) {
                val list = response.getOrNull()
                Log.i(TAG, "获取模版列表第${list?.page}成功: ${list?.data?.size}")
                // The list may be null here. It is passed on as is, together with isRefresh, for
                // the base class to merge or replace.
                handleSuccessResponse(list, isRefresh)
            }
            response.exceptionOrNull()?.let { t ->
                val errorMessage = ExceptionHandler.handlerRetrofitExceptionTips(t, context)
                handleErrorResponse(
                    errorMessage?.message,
                    isRefresh,
                    showEmptyOnError,
                    context
                )
                hideLoading()
            }
        }
    }

    suspend fun favoriteTemplate(
        id: String,
        isFavorite: Boolean,
        activity: FragmentActivity,
        isSuccessCall: () -> Unit
    ) {
        // When the user is not logged in, no request is sent and the callback never runs.
        val isLogin = UserARouterManager.isLogin(activity, true)
        if (!isLogin) return

        val response =
            homeRepository.favoriteTemplate(id, isFavorite)
        if (response.isSuccess) {
            Log.d("收藏模版=", "$isFavorite==成功")
            // The callback runs only on success. A failure is just logged, and the caller's UI is
            // left as it was.
            isSuccessCall()
        }
        response.exceptionOrNull()?.let {
            Log.d("收藏模版=", "$isFavorite==失败=${it.message}")
        }
    }


    fun handleLikeClick(
        context: Context,
        template: Template,
        likeAnimation: LottieAnimationView,
        likeStartFrame: Int,
        likeEndFrame: Int,
        unlikeStartFrame: Int,
        unlikeEndFrame: Int,
        templateEnter: TemplateEnter,
    ) {
        // The like flow runs in viewModelScope, so clearing the view model cancels it, animation
        // included, through playLikeAnimation's cancellation hook.
        viewModelScope.launch {
            val animationFrames = LikeAnimationFrames(
                likeStartFrame, likeEndFrame, unlikeStartFrame, unlikeEndFrame
            )
            // 调用状态机处理点赞逻辑
            favoriteCount2(
                template, context, likeAnimation, animationFrames, templateEnter
            )
        }
    }


    // ==================== 基础状态回调 ====================
    private val _favoriteState = MutableStateFlow<LikeState>(LikeState.Idle)
    /**
     * The UI gets a read-only view. Only favoriteCount2 writes the backing flow.
     */
    val favoriteState: StateFlow<LikeState> = _favoriteState.asStateFlow()


    private fun updateFavoriteLocalTemplate(template: Template, isLiked: Boolean) {
        // The Template object is changed in place, so every holder of the same instance, such as a
        // list adapter, sees the new flag.
        template.favorite = isLiked
    }

    suspend fun playLikeAnimation(
        animationView: LottieAnimationView,
        frames: LikeAnimationFrames,
        isLike: Boolean
    ) {
        // isLike picks the frame range: true plays likeStart to likeEnd, false plays unlikeStart
        // to unlikeEnd.
        val startFrame = if (isLike) frames.likeStart else frames.unlikeStart
        val endFrame = if (isLike) frames.likeEnd else frames.unlikeEnd
        // Suspends until the animation's completion callback resumes the continuation, so callers
        // can wait for the animation to end before going on.
        suspendCancellableCoroutine<Unit> { continuation ->
            // 播放动画（使用 playFrameAnimation 扩展）
            animationView.playFrameAnimation(startFrame, endFrame) {
                // 动画播放完成后，恢复协程
                continuation.resume(Unit)
            }
            // 如果协程被取消，停止动画
            continuation.invokeOnCancellation {
                animationView.cancelAnimation()
            }
        }
    }


    // ==================== 点赞核心方法 ====================
    suspend fun favoriteCount2(
        template: Template,
        context: Context,
        likeAnimation: LottieAnimationView,
        animationFrames: LikeAnimationFrames,
        templateEnter: TemplateEnter
    ) {
        // 1. 防止重复点击（只要处于加载或动画中就拦截）
        if (_favoriteState.value is LikeState.Loading ||
            _favoriteState.value is LikeState.AnimationPlaying
        ) {
            // Idle, Success and Error all let a new click through. Only the in-flight states block
            // it.
            return
        }
        // Loading is set before the first suspension, so a second click made during the call is
        // already rejected.
        _favoriteState.value = LikeState.Loading

        val originalFavorite = template.favorite
        // For example, favorite false gives newFavorite true, and any rollback restores false.
        val newFavorite = !originalFavorite
        try {
            // 2. 同步更新本地状态
            updateFavoriteLocalTemplate(template, newFavorite)

            // 3. 先让动画播放，UI 立即响应
            _favoriteState.value = LikeState.AnimationPlaying(newFavorite, 0)
            // 在主线程启动动画协程
            withContext(Dispatchers.Main) {
                // The animation finishes before the API call starts, and the state stays
                // AnimationPlaying for the whole time, so clicks remain blocked.
                playLikeAnimation(
                    likeAnimation,
                    animationFrames,
                    newFavorite
                )
            }
            // 4. 发起 API 请求
            val apiResponse =
                homeRepository.favoriteTemplate(template.id.toString(), newFavorite)
            // 5. 根据 API 结果更新最终状态
            apiResponse.onSuccess {
                // Success keeps the optimistic value, and the FlowBus update lets other screens
                // holding this template sync their favorite state.
                _favoriteState.value = LikeState.Success(newFavorite, 0)
                // 发送收藏状态更新
                ModuleMainServiceProvider.sendTattooUpdate(
                    TemplateFlowBusBean(newFavorite, template,templateEnter)
                )
            }.onFailure { ex ->
                // 单独处理回滚
                updateFavoriteLocalTemplate(template, originalFavorite)
                // The flag is restored first, and the Error state then carries
                // Success(originalFavorite) as the state the UI should fall back to.
                val errorMessage = ExceptionHandler.handlerRetrofitExceptionTips(ex, context)
                _favoriteState.value = LikeState.Error(
                    errorMessage?.errMsg ?: "Unknown error",
                    previousState = LikeState.Success(originalFavorite, 0) // 回退到原状态
                )
                // Plays the animation in the original direction, so a like that fails shows the
                // unlike frames.
                playLikeAnimation(
                    likeAnimation,
                    animationFrames,
                    originalFavorite
                )
            }
        } catch (e: Exception) {
            // 异常时回滚到原始状态
            updateFavoriteLocalTemplate(template, originalFavorite)
            // Covers exceptions thrown by the animation or the request itself. Its rollback
            // matches the onFailure branch.
            _favoriteState.value = LikeState.Error(
                e.message ?: "Unknown error",
                previousState = LikeState.Success(originalFavorite, 0)
            )
            // 出现异常也播放反向动画回退
            playLikeAnimation(
                likeAnimation,
                animationFrames,
                originalFavorite
            )
        }
    }

    fun goToAICutoutOrFilter(requireActivity: FragmentActivity, aiCutout: Boolean) {
        if (aiCutout) {//去抠图
            // aiCutout chooses the target screen, and each target is opened with its own fixed
            // request code.
            ModuleAIServiceProvider.goToAICutout(
                requireActivity,
                2000
            )
        } else {//去滤镜
            ModuleAIServiceProvider.goToAIFilter(
                requireActivity,
                2001
            )
        }
    }

    /** The guide has been seen: its flag is saved so it is not shown again. */
    fun homeGuide(scope: CoroutineScope): Flow<Pair<Boolean, String?>> = flow {
        // Nothing here runs until the flow is collected, and it runs again on every collection.
        // The scope is only logged.
        Log.d(TAG, "homeGuide: finished in ${scope.coroutineContext}")
        // The flag is stored before the value is emitted, so a collector that receives true can
        // rely on it being saved.
        MainCache.saveIsShowGuide(true)
        emit(true to null)
    }

    /** After the connect dialog closes: true when a printer is connected. */
    fun onConnectCallback(isFromButton: Boolean): Flow<Pair<Boolean, String?>> = flow {
        Log.d(TAG, "onConnectCallback: fromButton=$isFromButton")
        // Connection state is read once at collection time, and the second element is always null.
        emit(PrinterManager.getInstance().isConnected() to null)
    }

    /** A paper was chosen: the home feed and the template tab reload for it. */
    suspend fun undoLineDraft(paperAttribute: PaperAttribute) {
        Log.d(TAG, "undoLineDraft: ${paperAttribute.type}")
        // isReload true resets paging even though isRefresh is false. A null context means error
        // tips are built without one.
        refreshHomePage(false, null, true)
        // The template-list event is posted only after the whole home reload has finished.
        EventMessage(MODULE_MAIN_UPDATE_TEMPLATE_LIST).postValue()
    }
}
