/*
 * Shows a list of image URLs, passed in as JSON in the route bundle, as pages of a ViewPager2 with
 * one TattooPreviewFragment per page, and lets the user save, edit or print the current image.
 * initData parses the bean, fills picList, installs the adapter, then wires the listeners and the
 * loading observer. The page callback keeps picPosition in sync, and all three buttons use it to
 * pick the URL they pass to viewModel.downloadFile. Each button passes a mode number (0, 1 or 2)
 * and a callback in which only one method does any work. onDestroy forwards to the most recently
 * created page fragment.
 */
package com.dorrilix.module_ai.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrilix.lib_common.constant.Module_AI_Activity_Tattoo_Preview
import android.graphics.Color
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.GsonUtils
import com.dorrilix.framework.databinding.BaseBindingMvvmActivity
import com.dorrilix.framework.ext.showToast
import com.dorrilix.framework.log.LogUtil
import com.dorrilix.framework.utils.FileUtils
import com.dorrilix.framework.utils.PermissionHelper
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.lib_common.provider.ModuleEditorServiceProvider
import com.dorrilix.lib_common.provider.ModuleMainServiceProvider
import com.dorrilix.module_ai.R
import com.dorrilix.module_ai.bean.AICreatePicPreviewBean
import com.dorrilix.module_ai.databinding.ModuleAiActivityTemplateEditBinding
import com.dorrilix.module_ai.ui.fragment.TattooPreviewFragment
import com.dorrilix.module_ai.vm.TattooPreviewVM
import java.io.File

/**
 * 纹身样式预览和下载页面
 * 使用ViewPager2作为外层容器，每页使用TattooPreviewFragment展示图片
 */
@Route(path = Module_AI_Activity_Tattoo_Preview)
class TattooPreviewActivity : BaseBindingMvvmActivity<ModuleAiActivityTemplateEditBinding>() {
    /**
     * Kept after parsing so the page callback can read urls.size for the title.
     */
    private var aiCreatePicPreviewBean: AICreatePicPreviewBean? = null
    private val picList = ArrayList<String>()
    /**
     * Index of the shown page; it starts as bean.currentPos, onPageSelected updates it, and every
     * button reads it.
     */
    private var picPosition = 0
    /**
     * Assigned only when the bundle holds parseable loadContent, which is why onDestroy checks
     * isInitialized first.
     */
    private lateinit var previewAdapter: PreviewAdapter
    private val viewModel: TattooPreviewVM by viewModels()

    // 标记是否是首次初始化，首次页面选中时不弹Toast
    private var firstInitData: Boolean = true

    override fun getLayoutId() = R.layout.module_ai_activity_template_edit

    override fun initView() {
        enableEdgeToEdge(statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT))
        binding.ctbTitle.setCenterTitleColor(com.dorrilix.framework.R.color.color_FFFFFFFF)
    }

    override fun initData() {
        // Throws if the route was opened without a page bundle, so callers must always supply one.
        val bundle = ARouterManager.getPageDataBundle(intent)!!
        bundle.getString("loadContent")?.let {
            // If parsing yields null, no adapter is set and the pager stays empty, but listeners
            // are still installed below.
            val previewBean = GsonUtils.fromJson(it, AICreatePicPreviewBean::class.java)
            aiCreatePicPreviewBean = previewBean
            previewBean?.let { bean ->
                picPosition = bean.currentPos
                picList.addAll(bean.urls)
                // The title is 1-based: currentPos 2 with 5 urls shows "3/5".
                binding.ctbTitle.setCenterTitle("${bean.currentPos + 1}/${bean.urls.size}")

                // 创建ViewPager2适配器
                previewAdapter = PreviewAdapter(this, picList)
                binding.viewpager.adapter = previewAdapter
                // 设置初始页面
                binding.viewpager.setCurrentItem(bean.currentPos, true)
            }
        }
        // Runs after the adapter is set, so the page callback is registered on a pager that
        // already has pages.
        initListener()
        initObserve()
    }

    private fun initObserve() {
        // The ViewModel's loading flag shows or hides the shared loading dialog.
        viewModel.showLoadingLiveData.observe(this) {
            if (it) {
                showLoadDialog()
            } else {
                dismissLoadDialog()
            }
        }
    }

    private fun initListener() {
        binding.ctbTitle.setLeftImage(com.dorrilix.lib_base_res.R.mipmap.base_res_icon_back_white_a)
        binding.ctbTitle.setLeftImageClickListener {
            finish()
        }

        binding.ctbTitle.setRightImageClickListener {
            LogUtil.i("------ 编辑 -------")
            // 编辑
            if (!PermissionHelper.hasAllStoragePermissions(this)) {
                PermissionHelper.requestStoragePermissions(this)
                return@setRightImageClickListener
            }
            // Passes mode 1, and only goToEditor acts: it opens the first returned file in the
            // editor.
            viewModel.downloadFile(
                this,
                picList.getOrNull(picPosition) ?: return@setRightImageClickListener,
                1,
                object : TattooPreviewVM.DownloadCallback {
                    override fun onlyDownload(file: File) {

                    }

                    override fun goToEditor(file: List<File>) {
                        // 打开编辑器编辑第一张图片
                        if (file.isNotEmpty()) {
                            ModuleEditorServiceProvider.toEditor(
                                this@TattooPreviewActivity,
                                file[0].absolutePath
                            )
                        }
                    }

                    override fun goToPrint(file: List<File>) {

                    }
                })
        }

        binding.llDownloadTemplate.clickWithTrigger {
            // 检查图片存储权限
            if (!PermissionHelper.hasAllStoragePermissions(this)) {
                PermissionHelper.requestStoragePermissions(this)
                return@clickWithTrigger
            }
            // Passes mode 0, and only onlyDownload acts: it copies the file to the gallery and
            // shows a toast, while a failed save is only logged.
            viewModel.downloadFile(
                this,
                picList.getOrNull(picPosition) ?: return@clickWithTrigger,
                0,
                object : TattooPreviewVM.DownloadCallback {
                    override fun onlyDownload(file: File) {
                        // 仅保存到相册
                        if (FileUtils.saveImageToGallery(file.absoluteFile)) {
                            LogUtil.i(getString(com.dorrilix.lib_base_res.R.string.common_save_to_album))
                            showToast(
                                getString(com.dorrilix.lib_base_res.R.string.common_save_to_album)
                            )
                        } else {
                            LogUtil.e("保存图片到相册失败")
                        }
                    }

                    override fun goToEditor(file: List<File>) {

                    }

                    override fun goToPrint(file: List<File>) {

                    }
                })
        }
        // 打印
        binding.llPrintTemplate.clickWithTrigger {
            // 检查图片存储权限
            if (!PermissionHelper.hasAllStoragePermissions(this)) {
                PermissionHelper.requestStoragePermissions(this)
                return@clickWithTrigger
            }

            // Passes mode 2, and only goToPrint acts: it hands the absolute paths of all returned
            // files, in order, to the print preview.
            viewModel.downloadFile(
                this,
                picList.getOrNull(picPosition) ?: return@clickWithTrigger,
                2,
                object : TattooPreviewVM.DownloadCallback {
                    override fun onlyDownload(file: File) {

                    }

                    override fun goToEditor(file: List<File>) {

                    }

                    override fun goToPrint(file: List<File>) {
                        val filePathList = ArrayList<String>()
                        file.forEach {
                            filePathList.add(it.absolutePath)
                        }
                        ModuleMainServiceProvider.toPrintPreviewActivity(
                            this@TattooPreviewActivity,
                            imagePaths = filePathList
                        )
                    }

                })
        }

        // 监听ViewPager2页面切换
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Updates picPosition before anything else so that later button taps target this page.
            override fun onPageSelected(position: Int) {
                picPosition = position
                aiCreatePicPreviewBean?.let {
                    binding.ctbTitle.setCenterTitle("${position + 1}/${it.urls.size}")
                    LogUtil.d("ViewPager2 选中页面: $position")
                }
                // The first selection after setup sets no toast and only clears the flag. After
                // that, reaching index 0 or the last index shows a tip. With a single image both
                // checks match, but the first-page branch wins.
                if (!firstInitData) {
                    val lastPosition = picList.size - 1
                    if (position == 0) {
                        // 第一页
                        ToastUtils.showCenterToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_already_first_page))
                    } else if (position == lastPosition) {
                        // 最后一页
                        ToastUtils.showCenterToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_already_last_page))
                    }
                } else {
                    firstInitData = false
                }
            }
        })
    }

    override fun onDestroy() {
        // fragment is lateinit inside the adapter and throws if no page has been created yet, so
        // the catch turns that case into null.
        val currentFragment = if (::previewAdapter.isInitialized) {
            try {
                previewAdapter.fragment
            } catch (e: UninitializedPropertyAccessException) {
                null
            }
        } else null
        // Only the most recently created page fragment is notified, because the adapter overwrites
        // fragment on each createFragment.
        currentFragment?.onDestroyActivity()
        super.onDestroy()
    }

    /**
     * ViewPager2适配器
     */
    class PreviewAdapter(activity: TattooPreviewActivity, pics: List<String>) : FragmentStateAdapter(activity) {

        /**
         * Holds the activity's own picList instance, so both sides see the same contents.
         */
        private val picList = pics
        /**
         * The last fragment createFragment returned, which is not necessarily the visible page,
         * since the pager may create neighbouring pages ahead of time.
         */
        lateinit var fragment: TattooPreviewFragment
            private set
        override fun getItemCount() = picList.size

        override fun createFragment(position: Int): Fragment {
            // Each page fragment gets its index and the full URL list.
            fragment = TattooPreviewFragment(position, picList)
            return fragment
        }
    }
}
