/*
 * Hosts the label editor screen. The toEditorPage helpers pack image paths, label size and either
 * a channel or a cut grid into intent extras. initData reads them back, wires the control views to
 * the root editor view, and later initializes the editor with a TemplateInfo and loads the
 * stickers. The print button renders the editor to a PNG, optionally splits it into row-by-colum
 * tiles, and hands all paths to the print preview. onActivityResult routes crop, cutout and filter
 * results back into the current sticker, and every exit path goes through a confirmation dialog.
 */
package com.dorrilix.module_editor.view

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrilix.lib_common.constant.Module_Editor_EditorActivity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.WindowManager
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.dorrilix.framework.databinding.BaseBindingMvvmActivity
import com.dorrilix.framework.dialog.MessageDialog
import com.dorrilix.framework.ext.setOnAntiShakeClickListener
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.lib_common.bean.SizeUnit
import com.dorrilix.lib_common.provider.ModuleMainServiceProvider
import com.dorrilix.lib_common.utils.UnitUtils
import com.dorrilix.module_editor.R
import com.dorrilix.module_editor.bean.TemplateInfo
import com.dorrilix.module_editor.databinding.ModuleEditorActivityEditorBinding
import com.dorrilix.module_editor.ext.allFilesExist
import com.dorrilix.module_editor.interfaces.OnShowElementSizeListener
import com.theartofdev.edmodo.cropper.CropImage
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = Module_Editor_EditorActivity)
class EditorActivity : BaseBindingMvvmActivity<ModuleEditorActivityEditorBinding>() {
    companion object {
        /**
         * Intent extra keys; the row and colum keys are private, so only the cut overload of
         * toEditorPage can supply them.
         */
        private const val KEY_EDITOR_CHANNEL_TYPE = "KEY_EDITOR_CHANNEL_TYPE"
        private const val KEY_EDITOR_ROW = "KEY_EDITOR_ROW"
        private const val KEY_EDITOR_COLUM = "KEY_EDITOR_COLUM"
        const val KEY_EDITOR_WIDTH = "KEY_EDITOR_WIDTH"
        const val KEY_EDITOR_HEIGHT = "KEY_EDITOR_HEIGHT"
        const val KEY_EDITOR_IMAGES = "KEY_EDITOR_IMAGES"

        /**
         * Request codes matched in onActivityResult; results for both are read from the
         * "KEY_RESULT_PATH" extra.
         */
        const val KEY_REQUEST_CUTOUT = 1000
        const val KEY_REQUEST_FILTER = 1001

        /**
         * 进入到编辑页面
         * @param context Context
         * @param filePaths List<String>  图片、图形
         * @param width Int  宽
         * @param height Int  高
         */
        fun toEditorPage(
            context: Context,
            filePaths: List<String>,
            width: Int,
            height: Int,
            channel: Int = 0
        ) {
            // Sets channel but no row or colum, so initData falls back to -1 for both.
            val intent = Intent(context, EditorActivity::class.java)
            // putStringArrayListExtra needs an ArrayList, so the incoming List is copied into one.
            intent.putStringArrayListExtra(KEY_EDITOR_IMAGES, ArrayList(filePaths))
            intent.putExtra(KEY_EDITOR_WIDTH, width)
            intent.putExtra(KEY_EDITOR_HEIGHT, height)
            intent.putExtra(KEY_EDITOR_CHANNEL_TYPE, channel)
            context.startActivity(intent)
        }


        /**
         * 进入到编辑页面
         * @param context Context
         * @param imagePath String  图片、图形
         * @param width Int  宽
         * @param height Int  高
         */
        fun toEditorPage(
            context: Context,
            imagePath: String,
            width: Int,
            height: Int,
            channel: Int = 0
        ) {
            val intent = Intent(context, EditorActivity::class.java)
            // The single path is wrapped in a one-element list so initData reads it from the same
            // extra as the multi-path overloads.
            intent.putStringArrayListExtra(KEY_EDITOR_IMAGES, arrayListOf(imagePath))
            intent.putExtra(KEY_EDITOR_WIDTH, width)
            intent.putExtra(KEY_EDITOR_HEIGHT, height)
            intent.putExtra(KEY_EDITOR_CHANNEL_TYPE, channel)
            context.startActivity(intent)
        }

        /**
         * 进入到编辑页面进行切标
         * @param context Context
         * @param filePaths List<String>  图片、图形
         * @param width Int  宽
         * @param height Int  高
         */
        fun toEditorPage(
            context: Context,
            filePaths: List<String>,
            width: Int,
            height: Int,
            row: Int,
            colum: Int,
        ) {
            // No channel extra is written here, so initData reads channel 0 and
            // ChannelType.fromType maps it to DEFAULT.
            val intent = Intent(context, EditorActivity::class.java)
            intent.putStringArrayListExtra(KEY_EDITOR_IMAGES, ArrayList(filePaths))
            intent.putExtra(KEY_EDITOR_WIDTH, width)
            intent.putExtra(KEY_EDITOR_HEIGHT, height)
            intent.putExtra(KEY_EDITOR_ROW, row)
            intent.putExtra(KEY_EDITOR_COLUM, colum)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        // Passing 0 for both colors in SystemBarStyle.light makes the bar scrims fully
        // transparent, and the layout extends behind the system bars.
        enableEdgeToEdge(SystemBarStyle.light(0, 0))
        // ADJUST_NOTHING stops the soft keyboard from resizing or panning the editor canvas.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        binding.btnBack.setOnClickListener {
            showExitDialog()
        }

        binding.btnSwitchUnit.setOnClickListener {
            // The unit is switched first so that the following getRulerUnit call returns the new
            // unit for the label.
            binding.editorRootView.switchRulerUnit()

            setSizeUnit(binding.editorRootView.getRulerUnit())
        }

        binding.editorRootView.setOnShowElementSizeListener(object :
            OnShowElementSizeListener {
            override fun onElementCheck(width: String, height: String) {
                binding.tvElementSize.text = "w:${width}  h:${height}"
            }

            override fun onElementNoCheck() {
                binding.tvElementSize.text = ""
            }
        })

        binding.ivPrint.setOnAntiShakeClickListener(1000L) {
            lifecycleScope.launch {
                // Open panels are closed before the content check and rendering begin.
                binding.editorChildControlView.hideAllPanel()

                if (!binding.editorRootView.isExistSticker()) {
                    ToastUtils.showCenterToast(getString(com.dorrilix.lib_base_res.R.string.user_no_content))
                    return@launch
                }

                // The cut grid is read once and reused for both splitting and the preview call, so
                // both stay consistent.
                val cutRow = binding.editorRootView.getCutRow()
                val cutColum = binding.editorRootView.getCutColum()

                showLoadDialog()

                // The save result is not returned, so success is judged by checking whether the
                // file now exists.
                val file = generateOriginImageFile()

                if (!file.exists()) {
                    dismissLoadDialog()
                    ToastUtils.showCenterToast(getString(R.string.module_editor_load_fail))
                    return@launch
                }

                val cutFiles = mutableListOf<File>()
                // Splitting happens only when both counts are positive; a row of 0 or -1, for
                // example, skips it and sends an empty cut list.
                if (cutRow > 0 && cutColum > 0) {
                    cutFiles.addAll(generateCutImageFiles())

                    // If any tile is missing, the whole print is aborted, not only the missing
                    // tile.
                    if (!cutFiles.allFilesExist()) {
                        dismissLoadDialog()
                        ToastUtils.showCenterToast(getString(R.string.module_editor_load_fail))
                        return@launch
                    }
                }

                dismissLoadDialog()
                // Label width and height are truncated by toInt, so 210.9 becomes 210.
                ModuleMainServiceProvider.toPrintPreviewActivityByCut(
                    this@EditorActivity,
                    mutableListOf(file.absolutePath),
                    cutFiles.map { it.absolutePath }.toMutableList(),
                    binding.editorRootView.getLabelWidth().toInt(),
                    binding.editorRootView.getLabelHeight().toInt(),
                    cutRow,
                    cutColum
                )
            }
        }
    }

    /**
     * 生成原图文件
     * @return File
     */
    private suspend fun generateOriginImageFile(): File {
        // The timestamped name gives each print a new file in the app's external files directory;
        // nothing here deletes earlier previews.
        val file = File(
            PathUtils.getExternalAppFilesPath(),
            "preview_${System.currentTimeMillis()}.png"
        )
        // getPreviewImage is evaluated inside the IO block, so the bitmap is produced off the main
        // thread as well as written there, as a lossless PNG.
        withContext(Dispatchers.IO) {
            ImageUtils.save(
                binding.editorRootView.getPreviewImage(),
                file,
                Bitmap.CompressFormat.PNG,
                100,
                true
            )
        }

        // The file is returned even when saving failed; the caller detects that through exists().
        return file
    }

    /**
     * 分割文件
     * @return List<File>
     */
    private suspend fun generateCutImageFiles(): MutableList<File> {
        // A fixed "preview_cut" subdirectory is reused on every print.
        val targetPath =
            File(PathUtils.getExternalAppFilesPath(), "preview_cut")

        // The bitmap and grid are read on the caller's dispatcher before switching to IO;
        // lifecycleScope launches on the main thread.
        val sourceBitmap = binding.editorRootView.getCutoutPreviewImage()
        val row = binding.editorRootView.getCutRow()
        val colum = binding.editorRootView.getCutColum()

        val dir = FileUtils.createOrExistsDir(targetPath)
        // An empty list is returned when the directory cannot be created.
        if (!dir) {
            return mutableListOf()
        }

        return withContext(Dispatchers.IO) {
            // The module's own ImageUtils, not the utilcode one imported above, does the splitting
            // and saving on the IO dispatcher.
            com.dorrilix.module_editor.util.ImageUtils.splitSaveBitmap(
                targetPath,
                sourceBitmap,
                row,
                colum
            )
        }
    }

    private fun iniStickerData() {
        // A missing images extra yields an empty list, not null.
        val stringList =
            intent.getStringArrayListExtra(KEY_EDITOR_IMAGES)?.toMutableList() ?: mutableListOf()

        binding.editorRootView.addStickerListImmediately(stringList)
    }

    override fun initData() {
        // Defaults of 210 and 197 apply when no size extra was passed; row and colum default to -1
        // when the cut overload was not used.
        val width =
            intent.getIntExtra(KEY_EDITOR_WIDTH, 210)
        val height =
            intent.getIntExtra(KEY_EDITOR_HEIGHT, 197)
        val channel = intent.getIntExtra(KEY_EDITOR_CHANNEL_TYPE, 0)
        val row = intent.getIntExtra(KEY_EDITOR_ROW, -1)
        val colum = intent.getIntExtra(KEY_EDITOR_COLUM, -1)

        // The root editor view receives the operations issued by the child control view.
        binding.editorChildControlView.setEditorOperateListener(
            binding.editorRootView
        )

        // An unrecognised channel value maps to DEFAULT through fromType.
        binding.editorControlView.initChannel(ChannelType.fromType(channel))

        binding.editorControlView.setLifecycleOwner(this)
        binding.editorControlView.setOnControlFunctionItemListener(binding.editorRootView)


        // post queues this block on the view's message queue so it runs after initData returns.
        // Stickers are added last because they depend on the template that initView sets up.
        binding.editorRootView.post {
            binding.editorRootView.initView(
                this,
                UnitUtils.getSizeUnit(),
                TemplateInfo(width.toFloat(), height.toFloat(), row, colum)
            )

            binding.editorRootView.setOnEditorChildControlListener(binding.editorChildControlView)
            binding.editorRootView.setOnEditorControlListener(binding.editorControlView)
            binding.editorRootView.setChannelType(ChannelType.fromType(channel))

            // Shows the editor's initial unit, which comes from UnitUtils.getSizeUnit.
            setSizeUnit(binding.editorRootView.getRulerUnit())

            iniStickerData()
        }

        // 监听加载
        binding.editorRootView.loadingLiveData.observe(this) {
            // The editor's loading flag drives the shared loading dialog for as long as this
            // activity is active.
            if (it) {
                showLoadDialog()
            } else {
                dismissLoadDialog()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.module_editor_activity_editor
    }

    /**
     * 设置界面单位
     * @param sizeUnit SizeUnit
     */
    private fun setSizeUnit(sizeUnit: SizeUnit) {
        binding.tvUnit.text = sizeUnit.unitName
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The crop result is parsed with CropImage's helper, and the cropped image is applied only
        // when its URI has a non-empty path.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == RESULT_OK) {
                val resultUri = result.uri
                val its = !resultUri.path.isNullOrEmpty()
                if (its) {
                    binding.editorRootView.setCropDrawable(resultUri.path!!)
                }
            }
        } else if (requestCode == KEY_REQUEST_CUTOUT && resultCode == RESULT_OK) {
            val path = data?.getStringExtra("KEY_RESULT_PATH")
            val its = !path.isNullOrEmpty()
            if (its) {
                binding.editorRootView.updateCurrentStickerDrawable(path!!)
            }
        } else if (requestCode == KEY_REQUEST_FILTER && resultCode == RESULT_OK) {
            val path = data?.getStringExtra("KEY_RESULT_PATH")
            val its = !path.isNullOrEmpty()
            if (its) {
                binding.editorRootView.updateCurrentStickerDrawable(path!!)
            }
        }
    }

    override fun onBackPressed() {
        // super is not called, so the back key never closes the screen directly; leaving happens
        // only after confirming the dialog.
        showExitDialog()
    }

    private fun showExitDialog() {
        MessageDialog.Builder(this)
            .setTitle(getString(R.string.module_editor_log_out_hint))
            .setCancel(getString(com.dorrilix.lib_base_res.R.string.common_cancel))
            .setConfirm(getString(com.dorrilix.lib_base_res.R.string.common_confirm))
            .setConfirmTextBold(true)
            .setConfirmTxtColor(com.dorrilix.framework.R.color.color_main_theme)
            .setCancelTextColor(com.dorrilix.framework.R.color.color_main_theme_highlight_text)
            .setonCancelListener {
                it?.dismiss()
            }
            .setonConfirmListener {
                // The dialog is dismissed before finish so it is not left attached to a finishing
                // activity.
                it?.dismiss()
                finish()
            }
            .create()
            .show()
    }

    /**
     * Channel values are stored in intents as these integer types and converted back with
     * fromType.
     */
    enum class ChannelType(val type: Int) {
        DEFAULT(0),
        CUT(1),
        FILTER(2);

        companion object {
            fun fromType(type: Int): ChannelType {
                // Any type without a matching entry, for example 5, falls back to DEFAULT instead
                // of failing.
                return entries.find { it.type == type } ?: DEFAULT
            }
        }
    }
}
