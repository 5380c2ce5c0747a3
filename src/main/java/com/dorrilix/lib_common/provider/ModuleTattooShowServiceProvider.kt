/*
 * Exposes the tattoo-show module's features to other code through one object that forwards each
 * call to an IModuleTattooShowService. The service is not built here. The first time the object is
 * used, its init block asks ARouter to inject it. The matching syringe class then looks the
 * service up by route path and assigns the field. Every method delegates straight to it, so
 * callers never depend on the class that implements the service.
 */
package com.dorrilix.lib_common.provider

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.BaseQuickAdapter
import com.dorrilix.lib_common.bean.PagingResult
import com.dorrilix.lib_common.bean.TattooFind
import com.dorrilix.lib_common.bean.TattooFlowBusBean
import com.dorrilix.lib_common.bean.TattooShoEnter
import com.dorrilix.lib_common.bean.TattooShow
import com.dorrilix.lib_common.service.IModuleTattooShowService

object ModuleTattooShowServiceProvider {
    /**
     * This name must equal the route registered by the implementing service and the path in the
     * syringe class. Because the field is lateinit, reading it before injection would throw. The
     * init block prevents that, since it runs as soon as the object is first touched.
     */
    @Autowired(name = "/module_tattoo_show/service/tattooShow")
    lateinit var tattooShowService: IModuleTattooShowService

    fun goToTattooShowFind(activity: FragmentActivity): Fragment? {
        return tattooShowService.goFindPage(activity)
    }

    fun goToTattooShowAll(activity: FragmentActivity): Boolean {
        return tattooShowService.showTattooShowAll(activity)
    }

    suspend fun tattooShowList(
        page: Int,
        count: Int,
        type: Int
    ): Result<PagingResult<TattooShow>> {
        return tattooShowService.tattooShowList(page, count, type)
    }

    fun showTattooSendPage(
        context: Context,
        launcher: ActivityResultLauncher<Intent>
    ): Boolean {
        return tattooShowService.showTattooSendPage(context, launcher)
    }

    /**
     * userId defaults to null and is passed on unchanged. The service decides what a null id
     * means.
     */
    suspend fun getPersonalBlog(
        page: Int,
        userId: String? = null
    ): Result<PagingResult<TattooFind>?> {
        return tattooShowService.getPersonalBlog(page, userId)
    }

    /**
     * Both callbacks are optional: loadingCall defaults to a no-op and deleteTattooCall to null. A
     * caller can therefore build the adapter from the lifecycle owner, view model and entry bean
     * alone.
     */
    fun getPersonalBlogAdapter(
        lifecycleOwner: LifecycleOwner,
        viewModel: ViewModel,
        tattooShowEnter: TattooShoEnter,
        loadingCall: (Boolean) -> Unit = {},
        deleteTattooCall: ((Boolean) -> Unit)? = null,
    ): BaseQuickAdapter<TattooFind, RecyclerView.ViewHolder> {
        return tattooShowService.getPersonalBlogAdapter(
            lifecycleOwner,
            viewModel,
            tattooShowEnter,
            loadingCall,
            deleteTattooCall
        )
    }

    fun getTattooViewModel(activity: FragmentActivity): ViewModel {
        return tattooShowService.getTattooViewModel(activity)
    }

    fun homeTattooMorePage(context: Context, tattoo: TattooShow) {
        tattooShowService.homeTattooMorePage(context, tattoo)

    }

    fun showPicPreviewPage(
        activity: FragmentActivity,
        position: Int,
        arrayList: List<String>,
        isHideDownLoad: Boolean = false
    ) {
        tattooShowService.showPicPreviewPage(activity, position, arrayList, isHideDownLoad)
    }

    fun jumpToTattooSend(
        context: Context,
        launcher: ActivityResultLauncher<Intent>
    ) {
        tattooShowService.jumpToTattooSend(context, launcher)
    }

    fun jumpToTattooDetail(context: Context, tattoo_id: String) {
        tattooShowService.jumpToTattooDetail(context, tattoo_id)
    }

    fun updateTattooListState(
        context: Context,
        adapter: BaseQuickAdapter<TattooFind, RecyclerView.ViewHolder>,
        tattooFindFlowBus: TattooFind?,
    ) {
        // With a null bean the service is not called at all, and the adapter is left as it is.
        tattooFindFlowBus?.let {
            tattooShowService.updateTattooListState(context, adapter, it)
        }

    }

    fun sendTattooUpdate(tattooFindFlowBus: TattooFlowBusBean) {
        tattooShowService.sendTattooUpdate(tattooFindFlowBus)
    }

    /**
     * This block comes after the methods, but a lateinit property has no initializer, so the order
     * does not matter. Injection finishes before any method body can run.
     */
    init {
        ARouter.getInstance().inject(this)
    }
}
