/*
 * Full-screen image preview page that turns its route data into a list of preview items, shows
 * them in a hosted preview fragment, and offers share, download, edit and print actions on the
 * item being shown. `initFragment` reads the bundle, fills `templates` and `commonUrls`, and
 * builds `previewData` from one of them. Which list is used, and which field of each template,
 * depends on `showType`. The fragment reports page changes back through `position`, which every
 * action then uses to index the same list. Each action resolves the item's image to a local file
 * in the template directory, downloading it first when missing, and then hands that path on.
 */
package com.dorrilix.module_mine.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrilix.lib_common.constant.Module_Mine_Activity_Photo_Preview
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.blankj.utilcode.util.GsonUtils
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.dorrilix.framework.databinding.BaseBindingMvvmActivity
import com.dorrilix.framework.ext.toInch
import com.dorrilix.framework.log.LogUtil
import com.dorrilix.framework.utils.FileUtils
import com.dorrilix.framework.utils.GlideUtils
import com.dorrilix.framework.utils.NetworkStatusUtils
import com.dorrilix.framework.utils.TemplateManager
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.lib_common.bean.SizeUnit
import com.dorrilix.lib_common.bean.Template
import com.dorrilix.lib_common.provider.ModuleEditorServiceProvider
import com.dorrilix.lib_common.provider.ModuleMainServiceProvider
import com.dorrilix.lib_common.utils.UnitUtils
import com.dorrilix.module_mine.R
import com.dorrilix.module_mine.databinding.ModuleMineActivityPhotoPreviewBinding
import com.dorrilix.module_mine.fragment.PhotoPreviewFragment
import com.dorrilix.module_mine.utils.MyGlideEngine
import com.dorrilix.module_mine.utils.MyGlideLoadingCall
import com.dorrilix.module_mine.viewmodel.PhotoOrVideoPreviewVM
import java.io.File

/**
 * Registered as a route so other modules open it by path; its arguments arrive as a page data
 * bundle rather than plain intent extras.
 */
@Route(path = Module_Mine_Activity_Photo_Preview)
class PhotoPreviewActivity :
    BaseBindingMvvmActivity<ModuleMineActivityPhotoPreviewBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.module_mine_activity_photo_preview
    }

    /**
     * Draws content behind transparent status and navigation bars, using the dark bar style.
     */
    override fun initView() {
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT)
        )
    }

    /**
     * Created and committed in `initFragment`; stays null until then.
     */
    var photoPreviewFragment: PhotoPreviewFragment? = null
    /**
     * Index shared by the fragment and every action: it points into `previewData` and also into
     * `templates` (default and history modes) or `commonUrls` (AI mode), so those lists must stay
     * in the same order.
     */
    private var position = 0 // 当前预览的item position

    companion object {
        /**
         * Bundle keys read in `initFragment`; the other two keys used there belong to the
         * picture-selector library.
         */
        val PHOTO_SHOW_TYPE = "PHOTO_SHOW_TYPE"
        val TEMPLATE_JSON = "TEMPLATE_JSON"
        val PHOTO_SHOW_ONLY = "PHOTO_SHOW_ONLY"
        val PHOTO_IS_SHOW_TOAST = "PHOTO_IS_SHOW_TOAST" //是否显示Toast

        /**
         * Values for `PHOTO_SHOW_TYPE`. They decide the item list, the template field used as the
         * image path, and what the title bar's right icon does.
         */
        val SHOW_TYPE_DEFALUT = 0x00 //默认
        val SHOW_TYPE_PRINT_HISTORY = 0x01 //打印记录
        val SHOW_TYPE_AI = 0x02 //AI创作
    }

    /**
     * Defaults to the default type when the bundle omits `PHOTO_SHOW_TYPE`.
     */
    private var showType = SHOW_TYPE_DEFALUT
    private val viewModel: PhotoOrVideoPreviewVM by viewModels()

    /**
     * `initFragment` must run before `initListener`, because the listener setup reads
     * `isOnlyShow`, which only the bundle sets.
     */
    override fun initData() {
        initFragment()
        initListener()
        initObserve()
    }

    /**
     * Ties the view model's loading flag to the page's loading dialog.
     */
    private fun initObserve() {
        viewModel.showLoadingLiveData.observe(this@PhotoPreviewActivity) { isShow ->
            if (isShow) {
                showLoadDialog()
            } else {
                dismissLoadDialog()
            }
        }
    }

    /**
     * Items handed to the preview fragment, one per image, in the same order as the list they were
     * built from.
     */
    private var previewData = arrayListOf<LocalMedia>()
    private var isDisplayDelete = false
    private var isOnlyShow = false
    private var isShowToast = true

    private fun initFragment() {
        // 获取传递过来的data
        ARouterManager.getPageDataBundle(intent)?.apply {
            position = getInt("com.luck.picture.lib.current_preview_position", 0)
            showType = getInt(PHOTO_SHOW_TYPE, SHOW_TYPE_DEFALUT)

            // images
            val json = getString(TEMPLATE_JSON)
            // Without this JSON both lists stay empty, so the fragment gets no items and every
            // action that indexes a list has nothing at `position`.
            if (json != null) {
                val template = GsonUtils.fromJson(json, Templates::class.java)
                template?.let {
                    templates.addAll(it.datas)
                    commonUrls.addAll(it.urls)
                }
            }

            // 是否显示删除图标
            isDisplayDelete = getBoolean("com.luck.picture.lib.external_preview_display_delete", false)
            // 仅展示
            isOnlyShow = getBoolean(PHOTO_SHOW_ONLY, false)
            // 加载提示
            isShowToast = getBoolean(PHOTO_IS_SHOW_TOAST, true)

            // Show-only mode hides both the bottom action bar and the title bar; `initListener`
            // then also skips wiring them.
            binding.llOperate.isVisible = !isOnlyShow
            binding.ctbTitle.isVisible = !isOnlyShow
        }
        // Show-only mode and AI mode both build items from `commonUrls`; every other mode builds
        // them from `templates`.
        if (isOnlyShow) {
            previewData = ArrayList(commonUrls.filterIsInstance<String>().map {
                LocalMedia().apply {
                    this.path = it
                    if (!TextUtils.isEmpty(this.path)) {
                        this.mimeType = FileUtils.getImageMediaType(this.path)
                    }
                    // Sizes and duration are left as zero, and the MIME type is set only for a
                    // non-empty path.
                    this.width = 0
                    this.height = 0
                    this.duration = 0
                    this.setChecked(false)
                }
            })
        } else {
            if (showType == SHOW_TYPE_AI) {
                previewData = ArrayList(commonUrls.filterIsInstance<String>().map {
                    LocalMedia().apply {
                        this.path = it
                        if (!TextUtils.isEmpty(this.path)) {
                            this.mimeType = FileUtils.getImageMediaType(this.path)
                        }
                        this.width = 0
                        this.height = 0
                        this.duration = 0
                        this.setChecked(false)
                    }
                })
            } else {
                // Default mode takes each template's `file`, print-history mode its `fileUrl`, and
                // any unknown type falls back to `file`. The same mapping is repeated in every
                // action below.
                previewData = ArrayList(templates.filterIsInstance<Template>().map {
                    LocalMedia().apply {
                        this.path = when (showType) {
                            SHOW_TYPE_DEFALUT -> {
                                it.file
                            }

                            SHOW_TYPE_PRINT_HISTORY -> {
                                it.fileUrl
                            }

                            else -> {
                                it.file
                            }
                        }
                        if (!TextUtils.isEmpty(this.path)) {
                            this.mimeType = FileUtils.getImageMediaType(this.path)
                        }
                        this.width = 0
                        this.height = 0
                        this.duration = 0
                        this.setChecked(false)
                    }
                })
            }

            //由AI发起的，隐藏底部编辑入口，标题栏显示编辑图标
            binding.llEditTemplate.isVisible = (showType != SHOW_TYPE_AI)

            // Default mode puts a share icon on the right; AI mode uses an edit icon and a page
            // counter; print-history mode leaves the right icon unset.
            if (showType == SHOW_TYPE_DEFALUT) {
                binding.ctbTitle.setRightImage(com.dorrilix.framework.R.mipmap.icon_share)
            } else if (showType == SHOW_TYPE_AI) {
                binding.ctbTitle.setRightImage(com.dorrilix.lib_base_res.R.mipmap.base_res_icon_edit)
                // One-based counter. For example, `position` 0 with three URLs shows "1 / 3".
                binding.ctbTitle.setCenterTitle("${position + 1} / ${commonUrls.size}")
                binding.ctbTitle.setCenterTitleColor(com.dorrilix.framework.R.color.color_FFFFFFFF)
            }
        }
        // The selector config is queued before the fragment is given its data and committed, so
        // the preview has its settings in place when it starts.
        photoPreviewFragment = PhotoPreviewFragment.newInstance()
        val transaction = supportFragmentManager.beginTransaction()
        photoPreviewFragment?.let { fragment ->
            initSelectorConfig()
            //预览界面是否显示Toast
            fragment.setIsShowToast(isShowToast)
            // Keeps `position` in step with the page the user swipes to; only AI mode also
            // refreshes the counter.
            fragment.setItemSelectedCallback {
                position = it
                if (showType == SHOW_TYPE_AI) {
                    binding.ctbTitle.setCenterTitle("${position + 1} / ${commonUrls.size}")
                }
            }
            // Passes the starting index, the item count and the delete-icon flag taken from the
            // bundle.
            fragment.setExternalPreviewData(position, previewData.size, previewData, isDisplayDelete)
            transaction.replace(R.id.flContainer, fragment)
            transaction.commit()
        }
    }

    private fun initListener() {
        // In show-only mode no click handlers are attached, matching the hidden bars.
        if (isOnlyShow) return
        binding.apply {
            ctbTitle.setLeftImageClickListener { finish() }
            // The right icon shares in default mode and opens the editor in AI mode; in
            // print-history mode a tap only logs.
            ctbTitle.setRightImageClickListener {
                LogUtil.i("------ 分享 -------")
                if (showType == SHOW_TYPE_DEFALUT) {
                    shareTemplate()
                } else if (showType == SHOW_TYPE_AI) {
                    editTemplate()
                }
            }
            llEditTemplate.clickWithTrigger {
                editTemplate()
            }
            llDownloadTemplate.clickWithTrigger {
                downloadTemplate()
            }
            llPrintTemplate.clickWithTrigger {
                printTemplate()
            }
        }
    }

    /**
     * Builds picture-selector settings: no zoom effect, no full-screen mode, download button kept
     * visible, and a Glide image engine whose failure callback shows a centered toast.
     */
    private fun initSelectorConfig() {
        val selectorConfig = SelectorConfig()
        val engine = MyGlideEngine.createGlideEngine()
        selectorConfig.imageEngine = engine
        engine?.setLoadingCall(object : MyGlideLoadingCall {
            override fun showLoading() {

            }

            override fun hideLoading() {

            }

            override fun loadFail(error: String) {
                ToastUtils.showCenterToast(error)
            }

            override fun finishedLoadToLocal(path: String) {
            }
        })
        //是否开启预览时双指缩放效果
        selectorConfig.isPreviewZoomEffect = false;
        //如果预览图片或视频，全屏缩放不可用
        selectorConfig.isPreviewFullScreenMode = false;
        //自定义Engine
        selectorConfig.imageEngine = MyGlideEngine.createGlideEngine()
        //预览图片不隐藏下载按钮
        selectorConfig.isHidePreviewDownload = false
        // Queued with the selector providers, which the preview reads its settings from.
        SelectorProviders.getInstance().addSelectorConfigQueue(selectorConfig)
    }

    /**
     * Filled only from the bundle JSON; together with `commonUrls` these are the data the actions
     * index by `position`.
     */
    val templates = mutableListOf<Template>()
    val commonUrls = mutableListOf<String>()

    //分享
    private fun shareTemplate() {
        LogUtil.i("PhotoPreviewActivity shareTemplate")
        // Every action checks the network first and stops with a toast when it is unavailable.
        if (!NetworkStatusUtils.isNetworkAvailable()) {
            ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error))
            return
        }
        // Picks the same template field that `initFragment` used for the preview path. Only
        // `templates` is consulted here, because the share action is reached only in default mode.
        val thumb = when (showType) {
            SHOW_TYPE_DEFALUT -> {
                templates[position].file
            }

            SHOW_TYPE_PRINT_HISTORY -> {
                templates[position].fileUrl
            }

            else -> {
                templates[position].file
            }
        }
        // Default mode shares the template's title and history mode its file name; null becomes an
        // empty string.
        val title =
            when (showType) {
                SHOW_TYPE_DEFALUT -> {
                    templates[position].title
                }

                SHOW_TYPE_PRINT_HISTORY -> {
                    templates[position].fileName
                }

                else -> {
                    templates[position].title
                }
            }.orEmpty()
        // An empty path stops here quietly, before the loading dialog is shown.
        if (TextUtils.isEmpty(thumb)) return
        // Local copy path: the template directory string followed by the last path segment of the
        // image. For example, "a/b/card.png" becomes that directory plus "card.png". Download,
        // edit and print build the same path, so they reuse one cached file.
        val outputPath = FileUtils.getTemplateDirPath() + File(thumb).name
        //分享的图片参数
        var shareRectangleInfo = ""
        // Size label for the share picture: inch values converted with `toInch`, millimetre values
        // written as they are, each followed by the unit name. Any other unit gives an empty
        // label.
        templates[position].run {
            shareRectangleInfo = if (UnitUtils.getSizeUnit().unitName == SizeUnit.IN.unitName) {
                "${width.toInt().toInch()}*${height.toInt().toInch()} ${UnitUtils.getSizeUnit().unitName}"
            } else if (UnitUtils.getSizeUnit().unitName == SizeUnit.MM.unitName) {
                "${width}*${height} ${UnitUtils.getSizeUnit().unitName}"
            } else {
                ""
            }
        }
        LogUtil.i("分享的图片参数 :$shareRectangleInfo")

        // The dialog is closed only in the callbacks below, once the share picture is made or the
        // download fails.
        showLoadDialog()
        // Downloads into the template directory only when the local copy is missing; otherwise it
        // shares straight from the file already on disk.
        if (!File(outputPath).exists()) {
            GlideUtils.loadImgOnline(
                thumb,
                FileUtils.getTemplateDirPath()
            ) { resource ->
                if (isFinishing) {
                    // The download callback can arrive after the page has begun finishing, so it
                    // closes the dialog and stops without sharing.
                    LogUtil.e("页面回收了，不跳转了")
                    dismissLoadDialog()
                    return@loadImgOnline
                }
                // A null resource means the download failed, so a server-error toast is shown
                // instead.
                if (resource != null) {
                    TemplateManager.shareTemplate(
                        this@PhotoPreviewActivity,
                        outputPath,
                        title,
                        shareRectangleInfo,
                        object : TemplateManager.ShareCallback {
                            override fun onFinishedCreateSharePic(bitmap: Bitmap) {
                                dismissLoadDialog()
                                // The share picture is saved to the gallery first, and the share
                                // sheet opens only if saving returns a non-null result.
                                viewModel.saveBitmapToGallery(
                                    this@PhotoPreviewActivity,
                                    bitmap
                                )?.let {
                                    viewModel.toShare(
                                        this@PhotoPreviewActivity,
                                        it
                                    )
                                }
                            }
                        }
                    )
                } else {
                    dismissLoadDialog()
                    ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_serve_error))
                }
            }
        } else {
            // Here the dialog is left for the share callback to close.
            if (isFinishing) {
                LogUtil.e("页面回收了，不跳转了");
                return
            }
            TemplateManager.shareTemplate(
                this,
                outputPath,
                title,
                shareRectangleInfo,
                object : TemplateManager.ShareCallback {
                    override fun onFinishedCreateSharePic(bitmap: Bitmap) {
                        dismissLoadDialog()
                        viewModel.saveBitmapToGallery(this@PhotoPreviewActivity, bitmap)?.let {
                            viewModel.toShare(this@PhotoPreviewActivity, it)
                        }
                    }
                }
            )
        }
    }

    //下载
    private fun downloadTemplate() {
        LogUtil.i("PhotoPreviewActivity downloadTemplate")
        if (!NetworkStatusUtils.isNetworkAvailable()) {
            ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error))
            return
        }
        // Unlike sharing, this action also handles AI mode by reading `commonUrls` at the same
        // `position`.
        val thumb = when (showType) {
            SHOW_TYPE_DEFALUT -> {
                templates[position].file
            }

            SHOW_TYPE_PRINT_HISTORY -> {
                templates[position].fileUrl
            }

            SHOW_TYPE_AI -> {
                commonUrls[position]
            }

            else -> {
                templates[position].file
            }
        }
        // An empty path returns quietly with no toast.
        if (TextUtils.isEmpty(thumb)) return
        val thumbNoSuffix = File(thumb)
        val outputPath = FileUtils.getTemplateDirPath() + thumbNoSuffix.name
        //判断当前缩略图是否下载
        if (!File(outputPath).exists()) {
            //图片不存在，下载
            showLoadDialog()
            // The dialog is closed as soon as the callback arrives, before the finishing check, so
            // it never stays open.
            GlideUtils.loadImgOnline(
                thumb,
                FileUtils.getTemplateDirPath()
            ) { resource ->
                dismissLoadDialog()
                if (isFinishing) {
                    LogUtil.e("页面回收了，不跳转了");
                    return@loadImgOnline
                }
                if (resource != null) {
                    // The cached local file is copied into the gallery; a failure is only logged,
                    // so the user sees no message.
                    if (FileUtils.saveImageToGallery(File(outputPath))) {
                        LogUtil.i(getString(com.dorrilix.lib_base_res.R.string.common_save_to_album))
                        ToastUtils.showCenterToast(getString(com.dorrilix.lib_base_res.R.string.common_save_to_album))
                    } else {
                        LogUtil.e("保存图片到相册失败")
                    }
                } else {
                    ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_serve_error))
                }
            }
        } else {
            // When the copy already exists, no dialog is shown and the file is saved straight
            // away.
            if (isFinishing) {
                LogUtil.e("页面回收了，不跳转了");
                return
            }
            if (FileUtils.saveImageToGallery(File(outputPath))) {
                LogUtil.i(getString(com.dorrilix.lib_base_res.R.string.common_save_to_album))
                ToastUtils.showCenterToast(getString(com.dorrilix.lib_base_res.R.string.common_save_to_album))
            } else {
                LogUtil.e("保存图片到相册失败")
            }
        }
    }

    //编辑
    private fun editTemplate() {
        LogUtil.i("PhotoPreviewActivity editTemplate")
        if (!NetworkStatusUtils.isNetworkAvailable()) {
            ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error))
            return
        }
        // The same path mapping as download, so all three actions share one cached file per item.
        val thumb = when (showType) {
            SHOW_TYPE_DEFALUT -> {
                templates[position].file
            }

            SHOW_TYPE_PRINT_HISTORY -> {
                templates[position].fileUrl
            }

            SHOW_TYPE_AI -> {
                commonUrls[position]
            }

            else -> {
                templates[position].file
            }
        }
        if (TextUtils.isEmpty(thumb)) return
        val thumbNoSuffix = File(thumb)
        val outputPath = FileUtils.getTemplateDirPath() + thumbNoSuffix.name
        //判断当前缩略图是否下载
        if (!File(outputPath).exists()) {
            showLoadDialog()
            GlideUtils.loadImgOnline(
                thumb,
                FileUtils.getTemplateDirPath()
            ) { resource ->
                dismissLoadDialog()
                if (isFinishing) {
                    LogUtil.e("页面回收了，不跳转了");
                    return@loadImgOnline
                }
                // The editor is opened with the local file path, not the remote URL.
                if (resource != null) {
                    //开始编辑
                    ModuleEditorServiceProvider.toEditor(this, outputPath)
                } else {
                    ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_serve_error))
                }
            }
        } else {
            if (isFinishing) {
                LogUtil.e("页面回收了，不跳转了");
                return
            }
            //开始编辑
            ModuleEditorServiceProvider.toEditor(this, outputPath)
        }
    }

    //打印
    private fun printTemplate() {
        if (!NetworkStatusUtils.isNetworkAvailable()) {
            ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error))
            return
        }
        // Printing sends the same single cached file, wrapped in a one-item list, to the print
        // preview page.
        val thumb = when (showType) {
            SHOW_TYPE_DEFALUT -> {
                templates[position].file
            }

            SHOW_TYPE_PRINT_HISTORY -> {
                templates[position].fileUrl
            }

            SHOW_TYPE_AI -> {
                commonUrls[position]
            }

            else -> {
                templates[position].file
            }
        }
        if (TextUtils.isEmpty(thumb)) return
        val thumbNoSuffix = File(thumb)
        val outputPath = FileUtils.getTemplateDirPath() + thumbNoSuffix.name
        //判断当前缩略图是否下载
        if (!File(outputPath).exists()) {
            showLoadDialog()
            GlideUtils.loadImgOnline(
                thumb,
                FileUtils.getTemplateDirPath()
            ) { resource ->
                dismissLoadDialog()
                if (isFinishing) {
                    LogUtil.e("页面回收了，不跳转了");
                    return@loadImgOnline
                }
                if (resource != null) {
                    LogUtil.i("PhotoPreviewActivity printTemplate-0")
                    // Reached only after a successful download while the page is still active.
                    ModuleMainServiceProvider.toPrintPreviewActivity(
                        this@PhotoPreviewActivity,
                        imagePaths = arrayListOf(outputPath)
                    )
                } else {
                    ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_serve_error))
                }
            }
        } else {
            LogUtil.i("PhotoPreviewActivity printTemplate-1")
            if (isFinishing) {
                LogUtil.e("页面回收了，不跳转了");
                return
            }
            ModuleMainServiceProvider.toPrintPreviewActivity(
                this@PhotoPreviewActivity,
                imagePaths = arrayListOf(outputPath)
            )
        }
    }

    /**
     * Calls `finish` again after the default back handling, which already closes the page when
     * nothing else intercepts back.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

}
