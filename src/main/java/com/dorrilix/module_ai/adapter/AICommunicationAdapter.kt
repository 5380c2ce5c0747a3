/*
 * Binds the AI creation chat list, where each HomeEntity becomes one of three row kinds chosen by
 * its isSection value: an answer row with text and a loading animation, an ask row with text and a
 * time, or a creation row that shows up to two generated images. For each image, a creation row
 * first looks for a local file and otherwise downloads it through loadImgOnline, whose callback
 * uses the holder's tag to drop results for rows that were rebound in the meantime. The re-create
 * button checks the balance of the logged-in user or the tourist against the generation cost. It
 * then adds a loading record through the view model and passes the item as JSON to
 * AICreationService. The host AICreationActivity provides the dialogs, the scrolling, the refresh
 * switch and the control panel that the rows call into.
 */
package com.dorrilix.module_ai.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.dorrilix.framework.R
import com.dorrilix.framework.ext.playAnimation
import com.dorrilix.framework.ext.stopAndCancelAnimation
import com.dorrilix.framework.log.LogUtil
import com.dorrilix.framework.utils.FileUtils
import com.dorrilix.framework.utils.GlideUtils
import com.dorrilix.framework.utils.TimeUtils
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.lib_common.provider.ModuleMineServiceProvider
import com.dorrilix.lib_common.provider.ModuleUserServiceProvider
import com.dorrilix.lib_common.utils.MBeanManager
import com.dorrilix.module_ai.databinding.ModuleAiItemContect1Binding
import com.dorrilix.module_ai.databinding.ModuleAiItemContect2Binding
import com.dorrilix.module_ai.databinding.ModuleAiItemContect3Binding
import com.dorrilix.module_ai.service.AICreationService
import com.dorrilix.module_ai.ui.activity.AICreationActivity
import com.dorrilix.module_ai.vm.AICreationVM
import com.airbnb.lottie.LottieAnimationView
import java.io.File

class AICommunicationAdapter(aiCreationActivity: AICreationActivity, viewModels: AICreationVM) :
    BaseMultiItemAdapter<HomeEntity>() {

    /**
     * In the shown code this is used only by the re-create click, which adds a loading record
     * before the service starts.
     */
    val viewModel = viewModels
    /**
     * Used as the Glide context, as the FragmentActivity for preview and login checks, as the
     * service starter, and for the dialog, panel and scroll calls on AICreationActivity.
     */
    val activity = aiCreationActivity
    /**
     * View type keys: each is registered with addItemType below and returned by onItemViewType, so
     * the two places must use the same three values.
     */
    companion object {
        const val TYPE_ANSWER = 0

        const val TYPE_ASK = 1

        const val TYPE_CREATE = 2
    }

    /**
     * Each holder only wraps its generated view binding, so the bind code can reach the row's
     * views without lookups.
     */
    class AnswerVH(val binding: ModuleAiItemContect1Binding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)

    class AskVH(val binding: ModuleAiItemContect2Binding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)

    class CreateVH(val binding: ModuleAiItemContect3Binding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)

    /**
     * The three listeners are chained on the adapter, and the view type resolver is attached last,
     * so every value onItemViewType can return has a registered listener.
     */
    init {
        addItemType(TYPE_ANSWER,
            object : OnMultiItemAdapterListener<HomeEntity, AnswerVH> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): AnswerVH {
                    val binding: ModuleAiItemContect1Binding =
                        ModuleAiItemContect1Binding.inflate(LayoutInflater.from(context),
                            parent,
                            false)
                    return AnswerVH(binding)
                }

                override fun onBind(holder: AnswerVH, position: Int, item: HomeEntity?) {
                    // A null item leaves the recycled row showing its old content, because nothing
                    // is reset outside this let.
                    item?.let {
                        holder.binding.tvContent.text = it.content
                        // The animation is visible only when both conditions hold. For example,
                        // content "Thinking..." with isShowLoading false keeps the row's text but
                        // hides the animation.
                        holder.binding.lavLoading.visibility =
                            if (it.content.contains("...") && it.isShowLoading) View.VISIBLE else View.GONE
                        // Playback starts on any "..." content, whatever the isShowLoading value,
                        // so onViewRecycled is what stops it for rows that scroll away.
                        if (it.content.contains("...")) {
                            holder.binding.lavLoading.playAnimation("loadData.json", null)
                        }
                    }
                }

                // Looks up the animation by id instead of through AnswerVH, because the override
                // receives a plain RecyclerView.ViewHolder. Stopping it here keeps the Lottie loop
                // of a recycled row from running while the view waits for reuse.
                override fun onViewRecycled(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder) {
                    super.onViewRecycled(holder)
                    holder.itemView.findViewById<LottieAnimationView>(com.dorrilix.module_ai.R.id.lavLoading)
                        .stopAndCancelAnimation()
                }

            })
            .addItemType(TYPE_ASK,
                object : OnMultiItemAdapterListener<HomeEntity, AskVH> {
                    override fun onCreate(
                        context: Context,
                        parent: ViewGroup,
                        viewType: Int
                    ): AskVH {
                        val binding: ModuleAiItemContect2Binding =
                            ModuleAiItemContect2Binding.inflate(LayoutInflater.from(context),
                                parent,
                                false)
                        return AskVH(binding)
                    }

                    override fun onBind(holder: AskVH, position: Int, item: HomeEntity?) {
                        item?.let {
                            holder.binding.tvContent.text = it.content
                            // The time field is formatted as month-day hour:minute with no year.
                            // It is set to the request time when a creation is restarted.
                            holder.binding.tvTime.text =
                                TimeUtils.timestampToDate(it.time,"MM-dd HH:mm")
                        }
                    }

                })
            .addItemType(TYPE_CREATE,
                object : OnMultiItemAdapterListener<HomeEntity, CreateVH> {
                    override fun onCreate(
                        context: Context,
                        parent: ViewGroup,
                        viewType: Int
                    ): CreateVH {
                        val binding: ModuleAiItemContect3Binding =
                            ModuleAiItemContect3Binding.inflate(LayoutInflater.from(context),
                                parent,
                                false)
                        return CreateVH(binding)
                    }

                    override fun onBind(holder: CreateVH, position: Int, item: HomeEntity?) {
                        item?.let {
                            // The log line prints the aspect ratio that decides, in the branches
                            // below, which image layout is shown.
                            LogUtil.i("当前比例："+it.req?.aspectRatio)
                            // The tag holds the url list this holder was last bound to.
                            // loadImgOnline compares against it when a download finishes, so an
                            // image that arrives late is not drawn into a reused row.
                            holder.itemView.tag = it.urls
                            // Everything starts hidden and empty because holders are reused.
                            // Otherwise a row could show images or a layout left from another
                            // item. llCreateResult is shown again only once an image is actually
                            // loaded or its download completes.
                            holder.binding.llCreateResult.visibility=View.GONE
                            holder.binding.llRate1.visibility=View.GONE
                            holder.binding.llRate2.visibility=View.GONE
                            holder.binding.ivAIPicCreation.setImageDrawable(null)
                            holder.binding.ivAIPicCreation1.setImageDrawable(null)
                            holder.binding.ivAIPicCreation2.setImageDrawable(null)
                            holder.binding.ivAIPicCreation3.setImageDrawable(null)
                            // The ratio must be "W:H" with two parts, and each part goes through
                            // parseInt, which throws on non-numeric text. Wider than tall uses
                            // llRate2; square or taller uses llRate1. For example, "16:9" gives
                            // llRate2, while "1:1" and "9:16" give llRate1. With an empty or
                            // malformed ratio, the result block and both layouts stay hidden.
                            if(!TextUtils.isEmpty(it.req?.aspectRatio)
                                && it.req?.aspectRatio?.split(":")?.size ==2){
                                if(Integer.parseInt(it.req?.aspectRatio?.split(":")!![0])!= Integer.parseInt(it.req?.aspectRatio?.split(":")!![1])
                                    &&Integer.parseInt(it.req?.aspectRatio?.split(":")!![0])>=Integer.parseInt(it.req?.aspectRatio?.split(":")!![1])){
                                    holder.binding.llCreateResult.visibility=View.GONE
                                    holder.binding.llRate1.visibility=View.GONE
                                    holder.binding.llRate2.visibility=View.VISIBLE
                                    //生成图片
                                    if (it.urls.isNotEmpty()) {
                                        LogUtil.i("生成图片 urls：${it.urls}")
                                        if (it.urls.size >= 1 && !TextUtils.isEmpty(it.urls[0])) {
                                            // FileUtils maps the remote url to a local path. If
                                            // that file exists it is loaded from disk right away,
                                            // and otherwise the download path is used. Slot 2 of
                                            // loadImgOnline is this same ivAIPicCreation2 view.
                                            var file = File(FileUtils.getAIPicFromOnlineLink(it.urls[0]))
                                            if (file.exists()) {
                                                GlideUtils.loadEffectImage(activity, file.absolutePath,
                                                    holder.binding.ivAIPicCreation2, false, ConvertUtils.dp2px(4f),
                                                    R.mipmap.icon_pic_default, R.mipmap.icon_pic_error_default,false
                                                )
                                                holder.binding.llCreateResult.visibility=View.VISIBLE
                                            } else {
                                                loadImgOnline(it.urls[0], holder, 2)
                                            }

                                        }
                                        // The second url goes to the second wide image view. A
                                        // list with more than two urls still shows only the first
                                        // two.
                                        if (it.urls.size >= 2 && !TextUtils.isEmpty(it.urls[1])) {
                                            var file = File(FileUtils.getAIPicFromOnlineLink(it.urls[1]))
                                            if (file.exists()) {
                                                GlideUtils.loadEffectImage(activity, file.absolutePath,
                                                    holder.binding.ivAIPicCreation3, false, ConvertUtils.dp2px(4f),
                                                    R.mipmap.icon_pic_default, R.mipmap.icon_pic_error_default,false
                                                )
                                                holder.binding.llCreateResult.visibility=View.VISIBLE
                                            } else {
                                                // Slot 3 targets ivAIPicCreation3, matching the
                                                // local-file branch just above.
                                                loadImgOnline(it.urls[1], holder, 3)
                                            }

                                        }
                                    }
                                }else{
                                    holder.binding.llCreateResult.visibility=View.GONE
                                    holder.binding.llRate1.visibility=View.VISIBLE
                                    holder.binding.llRate2.visibility=View.GONE
                                    //生成图片
                                    if (it.urls.isNotEmpty()) {
                                        LogUtil.i("生成图片 urls：${it.urls}")
                                        if (it.urls.size >= 1 && !TextUtils.isEmpty(it.urls[0])) {
                                            // In the square or tall layout, urls[0] goes to
                                            // ivAIPicCreation (slot 0) and urls[1] goes to
                                            // ivAIPicCreation1 (slot 1).
                                            if(it.urls.size>=1
                                            ){
                                                var file = File(FileUtils.getAIPicFromOnlineLink(it.urls[0]))
                                                if (file.exists()) {
                                                    GlideUtils.loadEffectImage(activity, file.absolutePath,
                                                        holder.binding.ivAIPicCreation, false, ConvertUtils.dp2px(4f),
                                                        R.mipmap.icon_pic_default, R.mipmap.icon_pic_error_default,false
                                                    )
                                                    holder.binding.llCreateResult.visibility=View.VISIBLE
                                                } else {
                                                    loadImgOnline(it.urls[0], holder, 0)
                                                }
                                            }
                                        }

                                        if (it.urls.size >= 2 && !TextUtils.isEmpty(it.urls[1])) {
                                            var file = File(FileUtils.getAIPicFromOnlineLink(it.urls[1]))
                                            if (file.exists()) {
                                                GlideUtils.loadEffectImage(activity, file.absolutePath,
                                                    holder.binding.ivAIPicCreation1, false, ConvertUtils.dp2px(4f),
                                                    R.mipmap.icon_pic_default, R.mipmap.icon_pic_error_default,false
                                                )
                                                holder.binding.llCreateResult.visibility=View.VISIBLE
                                            } else {
                                                loadImgOnline(it.urls[1], holder, 1)
                                            }

                                        }
                                    }
                                }
                            }


                            // The preview gets the whole url list and a start index. A first-image
                            // view opens at 0 and a second-image view opens at 1 in both layouts,
                            // because ivAIPicCreation2 and ivAIPicCreation3 show urls[0] and
                            // urls[1].
                            holder.binding.ivAIPicCreation.clickWithTrigger { _ ->
                                ModuleMineServiceProvider.goToPhotoPreview(
                                    activity as FragmentActivity,
                                    0,
                                    arrayListOf(),
                                    it.urls,
                                    2,
                                    false,false
                                )
                            }

                            holder.binding.ivAIPicCreation1.clickWithTrigger { _ ->
                                ModuleMineServiceProvider.goToPhotoPreview(
                                    activity as FragmentActivity,
                                    1,
                                    arrayListOf(),
                                    it.urls,
                                    2,
                                    false,false
                                )
                            }
                            holder.binding.ivAIPicCreation2.clickWithTrigger { _ ->
                                ModuleMineServiceProvider.goToPhotoPreview(
                                    activity as FragmentActivity,
                                    0,
                                    arrayListOf(),
                                    it.urls,
                                    2,
                                    false,false
                                )
                            }
                            holder.binding.ivAIPicCreation3.clickWithTrigger { _ ->
                                ModuleMineServiceProvider.goToPhotoPreview(
                                    activity as FragmentActivity,
                                    1,
                                    arrayListOf(),
                                    it.urls,
                                    2,
                                    false,false
                                )
                            }

                            // Three cases open the not-enough dialog and stop the click: the
                            // balance is empty, the balance is zero, or the balance is below the
                            // aiGenerate cost. For example, a balance of "5" against a cost of
                            // "10" fails, since 5 < 10. When the cost info is null, the let gives
                            // null, the comparison with true is false, and the request goes ahead.
                            // Integer.parseInt throws on a non-numeric balance or cost.
                            holder.binding.llReCreate.clickWithTrigger { _ ->
                                //余额不足兼容
                                if (UserARouterManager.isLogin(activity as FragmentActivity, false)) {
                                    //登录用户鉴权
                                    if (TextUtils.isEmpty(UserARouterManager.getUserInfo()?.mBean)) {
                                        activity.showNotEnoughMBeanDialog()
                                        return@clickWithTrigger
                                    } else if (ModuleUserServiceProvider.getUserInfo()?.mBean?.let { it1 ->
                                            MBeanManager.getMBeanConsumeInfo()?.aiGenerate?.itemValue?.let { it2 ->
                                                Integer.parseInt(
                                                    it1
                                                ) == 0 || Integer.parseInt(it1)<Integer.parseInt(
                                                    it2
                                                )
                                            }
                                        } == true) {
                                        activity.showNotEnoughMBeanDialog()
                                        return@clickWithTrigger
                                    }
                                } else {
                                    //游客鉴权
                                    if (TextUtils.isEmpty(ModuleUserServiceProvider.getTouristMBean())) {
                                        activity.showNotEnoughMBeanDialog()
                                        return@clickWithTrigger
                                    } else if (MBeanManager.getMBeanConsumeInfo()?.aiGenerate?.itemValue?.let { paramtAmount ->
                                            ModuleUserServiceProvider.getTouristMBean()?.let { touristMBean ->
                                                Integer.parseInt(touristMBean) == 0 || Integer.parseInt(touristMBean)<Integer.parseInt(paramtAmount)
                                            }
                                        } == true) {
                                        activity.showNotEnoughMBeanDialog()
                                        return@clickWithTrigger
                                    }
                                }
                                // Refresh is turned off and the control panel is hidden before the
                                // new loading record is added, so the list stays in the generating
                                // state until the service answers.
                                activity.setRefreshLoadData(false)
                                activity.showAndHideControlPanel(false)
                                val nowTime = System.currentTimeMillis()
                                // The same nowTime is stored as the loading record's time and
                                // written into the item before serializing. This way the JSON the
                                // service receives carries the timestamp of the record it should
                                // fill.
                                viewModel.addLoadingRecode(activity, nowTime)
                                it.time = nowTime
                                val intent = Intent(activity, AICreationService::class.java)
                                // The whole bound HomeEntity, including req and the old urls, is
                                // sent as the request. The login state is read again at this point
                                // rather than reused from the check above.
                                intent.putExtra("AI_CREATION_REQ_JSON", GsonUtils.toJson(it))
                                intent.putExtra("IS_LOGIN",UserARouterManager.isLogin(activity as FragmentActivity, false))
                                activity.startService(intent)
                            }
                        }
                    }

                    // Creation rows always take the full span, so under a grid layout manager they
                    // fill the row's width.
                    override fun isFullSpanItem(itemType: Int): Boolean {
                        return true
                    }

                    // Downloads url into the AI creation records folder and shows it in slot type
                    // once the download finishes. Slots 0 and 1 are ivAIPicCreation and
                    // ivAIPicCreation1 (square or tall layout). Slots 2 and 3 are ivAIPicCreation2
                    // and ivAIPicCreation3 (wide layout). The callback skips the holder if it has
                    // since been bound to an item without this url.
                    private fun loadImgOnline(
                        url: String,
                        holder: CreateVH,
                        type: Int
                    ) {
                        // The callback loads from this path, which is built from the records
                        // folder and the url's last path segment. So it must match the file name
                        // the download writes into that folder. The resource the callback receives
                        // is not used for display.
                        val fileName: String = FileUtils.getAICreationRecords()+File(url).name
                        GlideUtils.loadImgOnline(
                            url,
                            FileUtils.getAICreationRecords()
                        ) done@{ resource ->
                            if ((holder.itemView.tag as? List<*>)?.contains(url) != true) return@done
                            holder.binding.llCreateResult.visibility=View.VISIBLE
                            // A type value outside 0 to 3 shows the result block but loads no
                            // image.
                            when (type) {
                                0 ->{
                                    GlideUtils.loadEffectImage(
                                        activity, fileName,
                                        holder.binding.ivAIPicCreation, false, ConvertUtils.dp2px(4f),
                                        R.mipmap.icon_pic_default, R.mipmap.icon_pic_error_default,false
                                    )
                                }
                                1 ->{
                                    GlideUtils.loadEffectImage(
                                        activity, fileName,
                                        holder.binding.ivAIPicCreation1, false, ConvertUtils.dp2px(4f),
                                        R.mipmap.icon_pic_default, R.mipmap.icon_pic_error_default,false
                                    )
                                }
                                2 -> GlideUtils.loadEffectImage(
                                    activity, fileName,
                                    holder.binding.ivAIPicCreation2, false, ConvertUtils.dp2px(4f),
                                    R.mipmap.icon_pic_default, R.mipmap.icon_pic_error_default,false
                                )
                                3 -> GlideUtils.loadEffectImage(
                                    activity, fileName,
                                    holder.binding.ivAIPicCreation3, false, ConvertUtils.dp2px(4f),
                                    R.mipmap.icon_pic_default, R.mipmap.icon_pic_error_default,false
                                )
                            }
                            // Scrolls only when this row is the last one, so a row that grows when
                            // its image arrives stays in view at the bottom.
                            if (holder.bindingAdapterPosition == itemCount - 1) activity.moveToAICommunicationBottom()
                        }
                    }
                })
            .onItemViewType { position, list -> // 根据数据的 isSection 返回 Item 类型
                when (list[position].isSection) {
                    0 -> TYPE_ANSWER
                    1 -> TYPE_ASK
                    else -> TYPE_CREATE
                }
            }
    }
}
