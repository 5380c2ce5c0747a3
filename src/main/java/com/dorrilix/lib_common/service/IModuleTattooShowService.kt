/*
 * Declares an ARouter provider for the tattoo showcase. It covers navigation to the send, detail,
 * find, showcase, more and picture-preview pages, and suspend loaders that return paged results
 * wrapped in Result. It also provides a ViewModel and adapter for a personal blog list and calls
 * that refresh item state. showTattooSendPage and showTattooShowAll return a Boolean,
 * jumpToTattooSend returns nothing, and goFindPage may return null.
 */
package com.dorrilix.lib_common.service

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.template.IProvider
import com.chad.library.adapter4.BaseQuickAdapter
import com.dorrilix.lib_common.bean.PagingResult
import com.dorrilix.lib_common.bean.TattooFind
import com.dorrilix.lib_common.bean.TattooFlowBusBean
import com.dorrilix.lib_common.bean.TattooShoEnter
import com.dorrilix.lib_common.bean.TattooShow

/**
 * The send calls take an ActivityResultLauncher<Intent>; AndroidX requires such a launcher to be
 * registered before its host reaches STARTED. getPersonalBlog's userId defaults to null, so it may
 * be omitted.
 */
interface  IModuleTattooShowService:IProvider {

    //点击发送刺青按钮
    fun showTattooSendPage(activity: Context,resultCall: ActivityResultLauncher<Intent>):Boolean

    //发送刺青
    fun jumpToTattooSend(activity: Context,resultCall: ActivityResultLauncher<Intent>)

    //跳转到刺青详情
    fun jumpToTattooDetail(activity: Context, blogId: String)

    //跳转发现页面
    fun goFindPage(activity: FragmentActivity):Fragment?

    //跳转刺青展示页面
    fun showTattooShowAll(activity:FragmentActivity):Boolean

    //刺青列表
    suspend fun tattooShowList(page: Int,categoryId: Int, searchType: Int): Result<PagingResult<TattooShow>>

    //获取个人刺青列表
    suspend fun getPersonalBlog(page: Int, userId: String? = null): Result<PagingResult<TattooFind>>

    //获取刺青ViewModel
    fun getTattooViewModel(context: FragmentActivity): ViewModel

    /**
     * viewModel is typed as the base ViewModel, like the value getTattooViewModel returns;
     * loadingCall is required and deleteTattooCall may be null. The returned adapter has the exact
     * type that updateTattooListState accepts, so it can be passed back there with a changed
     * TattooFind.
     */
    fun getPersonalBlogAdapter(lifecycleOwner: LifecycleOwner, viewModel: ViewModel, source:TattooShoEnter,
                               loadingCall:(Boolean)->Unit, deleteTattooCall:((Boolean)->Unit)?):BaseQuickAdapter<TattooFind, RecyclerView.ViewHolder>

    //更新列表（只更新状态）
    fun updateTattooListState(context: Context,adapter: BaseQuickAdapter<TattooFind, RecyclerView.ViewHolder>,tattooFindFlowBus:TattooFind)

    //通知某一页需要更新
    fun sendTattooUpdate(tattooFindFlowBus: TattooFlowBusBean)

    //预览大图
    fun showPicPreviewPage(activity: FragmentActivity, position: Int, imagePaths: List<String>, isHideDownLoad:Boolean )

    /**
     * Takes a TattooShow, the item type of tattooShowList pages, not the TattooFind items of the
     * personal blog list.
     */
    fun homeTattooMorePage(context: Context,tattooShow: TattooShow)
}
