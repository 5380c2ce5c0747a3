/*
 * Exposes the tattoo-show module to other modules through a routed service that callers look up by
 * route path. Through it they open this module's screens, fetch paged tattoo lists, build the list
 * adapter and get the shared view model. Data calls go to one lazily created repository. The
 * personal blog call also turns each raw item into a layout variant chosen by its image count and
 * by whether it belongs to the current user. Navigation methods only launch activities, and those
 * that return a Boolean always return true.
 */
package com.evvetor.module_tattoo_show.impl

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrilix.lib_common.constant.MODULE_TATTOO_SHOW_SERVICE
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.evvetor.module_tattoo_show.adapter.TattooShowListAdapter
import com.evvetor.module_tattoo_show.model.TattooViewModel
import com.evvetor.module_tattoo_show.repository.TattooShowRepository
import com.evvetor.module_tattoo_show.ui.MoreTattooShowActivity
import com.evvetor.module_tattoo_show.ui.TattooFindFragment
import com.evvetor.module_tattoo_show.ui.TattooSendActivity
import com.evvetor.module_tattoo_show.ui.TattooShowActivity
import com.evvetor.module_tattoo_show.ui.TattooShowDetailPicActivity
import com.evvetor.module_tattoo_show.ui.TattooTrendDetailsActivity
import com.evvetor.module_tattoo_show.utils.MyTattooFindUtils
import com.luck.picture.lib.entity.LocalMedia
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.lib_common.bean.PagingResult
import com.dorrilix.lib_common.bean.TattooFind
import com.dorrilix.lib_common.bean.TattooFlowBusBean
import com.dorrilix.lib_common.bean.TattooShoEnter
import com.dorrilix.lib_common.bean.TattooShow
import com.dorrilix.lib_common.service.IModuleTattooShowService

@Route(path = MODULE_TATTOO_SHOW_SERVICE)
class TattooShowServiceImpl : IModuleTattooShowService {

    /**
     * Created on the first data call and then reused by every later call on this service instance.
     */
    private val tattooShowRepository by lazy {
        TattooShowRepository()
    }

    override fun goFindPage(activity: FragmentActivity): Fragment {

        // The activity argument is unused; every call returns a new fragment.
        return TattooFindFragment();
    }

    /**
     *
     * 获取纹身列表
     *
     * @param page Int  页码
     * @param count Int 每页个数
     * @param type Int 来源类型
     *
     *
     */
    override suspend fun tattooShowList(
        page: Int,
        count: Int,
        type: Int
    ): Result<PagingResult<TattooShow>> {
        // Passes the caller's paging and type values through unchanged, with null as the fourth
        // argument.
        return tattooShowRepository.tattooShowList2(page, count, type, null)

    }


    /**
     *
     * 跳转全部纹身展示页面
     * [activity]
     *
     */
    override fun showTattooShowAll(activity: FragmentActivity): Boolean {

        TattooShowActivity.launch(activity);
        return true;

    }

    override fun showTattooSendPage(
        context: Context,
        launcher: ActivityResultLauncher<Intent>
    ): Boolean {

        TattooSendActivity.launch(context, launcher);
        return true;
    }

    override suspend fun getPersonalBlog(
        page: Int,
        userId: String?
    ): Result<PagingResult<TattooFind>> {

        return try {


            // getOrThrow rethrows a failed result's exception, so the catch below logs it and
            // turns it into Result.failure.
            val data = tattooShowRepository.getPersonalBlog(page, userId).getOrThrow();

            val data3 = if (null != data) {

                //进行转换
                val allData =
                    data.data?.let {
                        it.map { tattoo ->
                            val mediaCount = tattoo.media?.size ?: 0

                            // Delete is offered only on the current user's own posts.
                            val isSelf: Boolean = tattoo.user_id == UserARouterManager.getUserId()

                            // Picks the layout by image count, with missing media counted as zero.
                            // Zero and one both use the single-image layout, two to four each have
                            // their own, and five or more share the last one, so a post with 3
                            // images becomes ThreeImage.
                            when (mediaCount) {
                                0 -> TattooFind.SingleImage.create(tattoo, isShowDelete = isSelf)
                                1 -> TattooFind.SingleImage.create(tattoo, isShowDelete = isSelf)
                                2 -> TattooFind.DoubleImage.create(tattoo, isShowDelete = isSelf)
                                3 -> TattooFind.ThreeImage.create(tattoo, isShowDelete = isSelf)
                                4 -> TattooFind.FourImage.create(tattoo, isShowDelete = isSelf)
                                else -> TattooFind.MoreThanFourImage.create(tattoo, isShowDelete = isSelf)
                            }

                        }
                    } ?: listOf()


                // Keeps the server's paging fields and follow flag; only the item list is replaced
                // by the converted variants.
                PagingResult(
                    data = allData.toMutableList(),
                    page = data.page,
                    totalPage = data.totalPage,
                    isFollow = data.isFollow
                )


            } else {

                // A null payload still yields success, as an empty page numbered 0 with zero total
                // pages.
                PagingResult(data = ArrayList<TattooFind>(), page = 0, totalPage = 0)
            };

            Result.success(data3)
        } catch (e: Exception) {
            Log.e("getPersonalBlog", "请求失败: ${e.message}", e)
            Result.failure(e)
        }

    }

    override fun getPersonalBlogAdapter(
        lifecycleOwner: LifecycleOwner,
        viewModel: ViewModel,
        tattooShowEnter: TattooShoEnter,
        loadingCall: (Boolean) -> Unit,
        deleteTattooCall: ((Boolean) -> Unit)?,
    ): BaseQuickAdapter<TattooFind, RecyclerView.ViewHolder> {
        return TattooShowListAdapter(
            lifecycleOwner,
            viewModel,
            tattooShowEnter,
            loadingCall,
            deleteTattooCall
        )

    }

    override fun homeTattooMorePage(
        context: Context,
        tattoo: TattooShow
    ) {
        MoreTattooShowActivity.launch(
            context,
            tattoo
        )
    }


    override fun init(context: Context) {
    }

    override fun getTattooViewModel(activity: FragmentActivity): ViewModel {

        // Scoped to the activity, so callers passing the same activity share one TattooViewModel
        // instance.
        return ViewModelProvider(activity)[TattooViewModel::class.java];

    }

    override fun showPicPreviewPage(
        activity: FragmentActivity,
        position: Int,
        pics: List<String>,
        isHideDownLoad: Boolean
    ) {

        // Each path becomes a LocalMedia holding only that path, in the same order, so position
        // still points at the chosen picture.
        val medias = arrayListOf<LocalMedia>()
        for (pic in pics) {
            medias.add(LocalMedia().apply {
                path = pic
            })
        }
        TattooShowDetailPicActivity.launch(
            activity, position, medias, isHideDownLoad
        )

    }

    override fun jumpToTattooSend(context: Context, launcher: ActivityResultLauncher<Intent>) {

        TattooSendActivity.launch(context, launcher);
    }

    /**
     * 跳转纹身详情
     *
     */
    override fun jumpToTattooDetail(context: Context, tattoo_id: String) {

        // Only opens the detail screen for the given id; nothing is fetched here.
        TattooTrendDetailsActivity.launch(context, tattoo_id);

    }

    /**
     * 更新纹身状态
     * @param context Context
     * @param adapter BaseQuickAdapter<TattooFind, out ViewHolder>
     * @param tattooFindFlowBus TattooFind
     *
     */
    override fun updateTattooListState(
        context: Context,
        adapter: BaseQuickAdapter<TattooFind, RecyclerView.ViewHolder>,
        tattooFindFlowBus: TattooFind
    ) {

        MyTattooFindUtils.updateItem(context, adapter, tattooFindFlowBus);
    }

    override fun sendTattooUpdate(tattooFindFlowBus: TattooFlowBusBean) {

        MyTattooFindUtils.sendTattooUpdate(tattooFindFlowBus);
    }

}
