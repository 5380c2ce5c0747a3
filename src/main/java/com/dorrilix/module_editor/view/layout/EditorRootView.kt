/*
 * Hosts an image-collage label editor: a canvas sized to the template, rulers along its top and
 * left, a sticker layer where picked images and icons become movable bitmap stickers, and an
 * optional cut grid drawn over them. initView must run first, because it stores the lifecycle
 * owner whose coroutine scope every asynchronous operation uses, and it builds the view tree from
 * this view's current width and height. Toolbar commands arrive through onControlItemClick and
 * panel edits through the EditorOperateListener callbacks; both act on the sticker view's current
 * sticker and report sizes back through the listeners. Pixel lengths are converted to millimetres
 * with the rulers' spacing, and loadingLiveData is posted true and false around each background
 * image job.
 */
package com.dorrilix.module_editor.view.layout

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.media.ThumbnailUtils
import android.net.Uri
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SizeUtils
import com.dorrilix.framework.ext.getActivity
import com.dorrilix.framework.ext.getFragmentActivity
import com.dorrilix.framework.ext.toInch
import com.dorrilix.framework.utils.FileUtils
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.lib_common.bean.SizeUnit
import com.dorrilix.lib_common.provider.ModuleAIServiceProvider
import com.dorrilix.module_editor.ControlFunction
import com.dorrilix.module_editor.R
import com.dorrilix.module_editor.bean.EleAttributeData
import com.dorrilix.module_editor.bean.FilterInfo
import com.dorrilix.module_editor.bean.FilterType
import com.dorrilix.module_editor.bean.TemplateInfo
import com.dorrilix.module_editor.dialog.EditorAdjustSizeDialog
import com.dorrilix.module_editor.dialog.EditorMaterialDialog
import com.dorrilix.module_editor.ext.buildRelativeLayoutParams
import com.dorrilix.module_editor.interfaces.ControlFunctionItemListener
import com.dorrilix.module_editor.interfaces.EditorOperateListener
import com.dorrilix.module_editor.interfaces.OnEditorChildControlListener
import com.dorrilix.module_editor.interfaces.OnEditorControlListener
import com.dorrilix.module_editor.interfaces.OnShowElementSizeListener
import com.dorrilix.module_editor.util.EditorPictureSelectorUtils
import com.dorrilix.module_editor.util.GPUImageFilterTools
import com.dorrilix.module_editor.view.EditorActivity
import com.dorrilix.module_editor.view.sticket.BitmapSticker
import com.dorrilix.module_editor.view.sticket.Sticker
import com.dorrilix.module_editor.view.sticket.StickerView
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import com.theartofdev.edmodo.cropper.CustomCropImageActivity
import unnamed.GlideEngine
import java.io.File
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements ControlFunctionItemListener for toolbar taps and EditorOperateListener for flip,
 * rotate, contrast, brightness and filter edits coming from the panels.
 */
class EditorRootView : RelativeLayout, LifecycleObserver, ControlFunctionItemListener, EditorOperateListener {
    private val TAG = "EditorRootView"

    /**
     * All three listeners are optional and every call through them is guarded by a null check, so
     * their events are dropped until the matching setter runs.
     */
    private var onEditorChildControlListener: OnEditorChildControlListener? = null
    private var onEditorControlListener: OnEditorControlListener? = null
    private var onShowElementSizeListener: OnShowElementSizeListener? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Inner container that initView centres in this view; it holds the canvas, both rulers and the
     * unit label, and loses all its children at the start of each initView call.
     */
    private val rootView: EditorRoot by lazy {
        val relativeLayout = EditorRoot(context)
        relativeLayout.id = R.id.module_editor_root_view
        relativeLayout
    }
    /**
     * Label surface sized from the template; the sticker layer and any grid are added inside it so
     * they cover its bounds.
     */
    private val canvasView: LabelCanvasView by lazy {
        val canvas = LabelCanvasView(context)
        canvas.id = R.id.module_editor_canvas_view
        canvas
    }
    /**
     * Holds all stickers and is created on first access with editing enabled, the touched sticker
     * raised to the top, handles and border visible and isConstrained set. Its currentSticker is
     * the target of most commands below and may be null whenever nothing is selected.
     */
    internal val stickerView: StickerView by lazy {
        val stickerView = StickerView(context)
        stickerView.configDefaultIcons()
        stickerView.isLocked = false
        stickerView.setBringToFrontCurrentSticker(true)
        stickerView.setShowIcons(true)
        stickerView.setShowBorder(true)
        stickerView.isConstrained = true
        stickerView
    }
    private val topRulerView: EditorRulerView by lazy { EditorRulerView(context, 0) }
    private val leftRulerView: EditorRulerView by lazy { EditorRulerView(context, 1) }
    /**
     * Shows the current unit name; it is placed in initView and its text is refreshed there and in
     * switchRulerUnit.
     */
    private val unitTextView: TextView by lazy {
        val unitTextView = TextView(context)
        unitTextView.setTextColor(unitTextView.context.getColor(com.dorrilix.framework.R.color.color_main_theme_highlight_text))
        unitTextView.setTextSize(ConvertUtils.dp2px(3f).toFloat())
        unitTextView.includeFontPadding = false
        unitTextView
    }

    private var channelType = EditorActivity.ChannelType.DEFAULT
    /**
     * Defaults that initView replaces; templateInfo supplies the label width, height and the cut
     * grid rows and columns returned by the getters at the bottom.
     */
    private var templateInfo = TemplateInfo(210f, 297f)
    /**
     * Toggled only between IN and MM by switchRulerUnit; it decides how sticker sizes are
     * formatted.
     */
    private var sizeUnit = SizeUnit.IN

    init {
        clipChildren = false
        background = ColorDrawable(Color.parseColor("#EFF1F3"))
    }

    /**
     * Assigned only by initView; any method that reaches lifecycleScope before then throws
     * UninitializedPropertyAccessException because the lateinit field is not yet set.
     */
    private lateinit var lifecycleOwner: LifecycleOwner
    /**
     * Observers see true when a background image job starts and false when it ends; postValue lets
     * either be sent from any thread, and if several are posted before the main thread runs only
     * the latest is delivered.
     */
    var loadingLiveData = MutableLiveData<Boolean>()

    /**
     * Builds the view tree for one template. It reads this view's own width and height at call
     * time, so it must run after layout; before layout both are 0 and the root and canvas get zero
     * sizes. The canvas must be added and sized first, because both rulers take its label pixel
     * size and the sticker layer and grid take rules relative to its id.
     */
    fun initView(lifecycleOwner: LifecycleOwner, sizeUnit: SizeUnit, templateInfo: TemplateInfo) {
        this.lifecycleOwner = lifecycleOwner
        lifecycleOwner.lifecycle.addObserver(this)
        this.sizeUnit = sizeUnit
        unitTextView.text = sizeUnit.unitName
        this.templateInfo = templateInfo
        // Clearing first drops children from an earlier call before the canvas, rulers and unit
        // label are added again.
        rootView.removeAllViews()
        addView(rootView, buildRelativeLayoutParams(width, height, RelativeLayout.CENTER_IN_PARENT))

        // 添加画布
        canvasView.setRootSize(width, height)
        // setLabelSize has to come before the ruler setup, because getLabelWidthPx and
        // getLabelHeightPx are read from the canvas immediately after it.
        canvasView.setLabelSize(templateInfo.width, templateInfo.height)
        rootView.addView(canvasView)

        // 添加顶部标尺
        topRulerView.initData(templateInfo.width.toInt(), canvasView.getLabelWidthPx(), sizeUnit, templateInfo.width, templateInfo.height)
        val rulerLayoutParams = buildRelativeLayoutParams(width, height, RelativeLayout.CENTER_IN_PARENT)
        rulerLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, canvasView.id)
        rootView.addView(topRulerView, rulerLayoutParams)

        // 添加左侧标尺
        leftRulerView.initData(templateInfo.height.toInt(), canvasView.getLabelHeightPx(), sizeUnit, templateInfo.width, templateInfo.height)
        val leftRulerLayoutParams = buildRelativeLayoutParams(width, height, RelativeLayout.CENTER_IN_PARENT)
        leftRulerLayoutParams.addRule(RelativeLayout.ALIGN_TOP, canvasView.id)
        rootView.addView(leftRulerView, leftRulerLayoutParams)

        // 添加标尺单位
        val unitLayoutParams = buildRelativeLayoutParams()
        val rulerLeftMargin = topRulerView.getRulerLeftMargin()
        SizeUtils.getMeasuredWidth(unitTextView)
        val unitTextHeight = SizeUtils.getMeasuredHeight(unitTextView)
        // Offsets the label by half the gap between the top ruler's left margin and the measured
        // text height: a 40 px margin and 20 px text give (40 - 20) / 2 = 10 px; integer division
        // drops an odd pixel, and text taller than the margin gives a negative offset.
        val unitTextPos = (rulerLeftMargin.toInt() - unitTextHeight) / 2
        unitLayoutParams.setMargins(ConvertUtils.dp2px(7f), unitTextPos, 0, 0)
        rootView.addView(unitTextView, unitLayoutParams)

        // 添加画布内容区域
        val canvasIndex = rootView.indexOfChild(canvasView) + 1
        // MATCH_PARENT plus the four alignment rules to the canvas make the sticker layer cover
        // the whole canvas area.
        val stickerLayoutParams = buildRelativeLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        stickerLayoutParams.addRule(RelativeLayout.ALIGN_TOP, canvasView.id)
        stickerLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, canvasView.id)
        stickerLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, canvasView.id)
        stickerLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, canvasView.id)
        canvasView.addView(stickerView, canvasIndex, stickerLayoutParams)

        // 添加裁切网格
        if (templateInfo.row > 1 || templateInfo.colum > 1) {
            val gridLineView = GridLineView(context, templateInfo.row, templateInfo.colum)
            val gridIndex = canvasView.indexOfChild(stickerView) + 1
            val gridLayoutParams = buildRelativeLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            gridLayoutParams.addRule(RelativeLayout.ALIGN_TOP, canvasView.id)
            gridLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, canvasView.id)
            gridLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, canvasView.id)
            gridLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, canvasView.id)
            canvasView.addView(gridLineView, gridIndex, gridLayoutParams)
        }

        // Keeps the size readout and panels in step with touch input: adding, touching or zooming
        // a sticker refreshes its size text; deleting one or tapping empty canvas hides panels,
        // shows "--" for both sizes and resets the tab state; switching to another sticker hides
        // panels and resets tabs without changing the readout.
        stickerView.setOnStickerOperationListener(object : StickerView.OnStickerOperationListener {
            override fun onStickerAdded(sticker: Sticker) {
                updateStickerSizeUnit(sticker)
            }

            override fun onStickerClicked(sticker: Sticker) {

            }

            override fun onStickerDeleted(sticker: Sticker) {
                onEditorChildControlListener?.hideAllPanel()
                onShowElementSizeListener?.onElementCheck("--", "--")
                onEditorControlListener?.resetTabActiveState()
            }

            override fun onStickerDragFinished(sticker: Sticker) {
            }

            override fun onStickerZoomFinished(sticker: Sticker) {
            }

            override fun onStickerFlipped(sticker: Sticker) {
            }

            override fun onStickerDoubleTapped(sticker: Sticker) {
            }

            override fun onStickerTouchedDown(sticker: Sticker) {
                updateStickerSizeUnit(sticker)
            }

            override fun onStickerSwitchTouchedDown(sticker: Sticker) {
                onEditorChildControlListener?.hideAllPanel()
                onEditorControlListener?.resetTabActiveState()
            }

            override fun onStickerZoomRotateFinished(sticker: Sticker) {

            }

            override fun onStickerRotateFinished(sticker: Sticker) {
            }

            override fun onStickerNotClicked() {
                onEditorChildControlListener?.hideAllPanel()
                onShowElementSizeListener?.onElementCheck("--", "--")
                onEditorControlListener?.resetTabActiveState()
            }

            override fun onStickerZooming(sticker: Sticker) {
                updateStickerSizeUnit(sticker)
            }
        })
    }

    fun setChannelType(channelType: EditorActivity.ChannelType) {
        this.channelType = channelType
    }

    /**
     * 切换标尺单位
     */
    fun switchRulerUnit() {
        // Flips between the two units only; both rulers redraw in the new unit and, when a sticker
        // is selected, its size text is reformatted so the readout switches unit as well.
        sizeUnit = if (sizeUnit == SizeUnit.IN) SizeUnit.MM else SizeUnit.IN
        unitTextView.text = sizeUnit.unitName
        topRulerView.switchUnit(sizeUnit)
        leftRulerView.switchUnit(sizeUnit)
        if (stickerView.currentSticker != null) {
            updateStickerSizeUnit(stickerView.currentSticker!!)
        }
    }

    /**
     * 获取当前标尺单位
     */
    fun getRulerUnit(): SizeUnit {
        return sizeUnit
    }

    /**
     * Converts the sticker's on-screen size to millimetres with getOneMMPixel, then formats it in
     * the current unit. Millimetres are rounded to whole numbers, while inches come from the
     * unrounded millimetre value through toInch. Example in MM: 300 px wide at 5 px per mm gives
     * 60 mm and the text 60 followed by the unit name.
     */
    private fun updateStickerSizeUnit(sticker: Sticker) {
        val stickerWidth = sticker.currentWidth
        val stickerHeight = sticker.currentHeight
        val oneMMPixel = getOneMMPixel()
        val stickerWidthMMValue = stickerWidth / oneMMPixel
        val stickerWidthMM = stickerWidthMMValue.roundToInt()
        val stickerHeightMMValue = stickerHeight / oneMMPixel
        val stickerHeightMM = stickerHeightMMValue.roundToInt()
        val stickerWidthInch = stickerWidthMMValue.toInch()
        val stickerHeightInch = stickerHeightMMValue.toInch()
        val widthValue = if (sizeUnit == SizeUnit.IN) {
            "${stickerWidthInch}${sizeUnit.unitName}"
        } else {
            "${stickerWidthMM}${sizeUnit.unitName}"
        }
        val heightValue = if (sizeUnit == SizeUnit.IN) {
            "${stickerHeightInch}${sizeUnit.unitName}"
        } else {
            "${stickerHeightMM}${sizeUnit.unitName}"
        }
        onShowElementSizeListener?.onElementCheck(widthValue, heightValue)
    }

    /**
     * 立即添加拼贴图到画布
     */
    fun addStickerListImmediately(paths: List<String>) {
        // Loads the paths one after another: the suspending withContext calls run inside map,
        // which is inline, so image N+1 starts only after image N and its filter thumbnails are
        // done. Each bitmap is loaded with a 700 by 700 size argument, and all stickers are handed
        // to the sticker view in a single call once the whole list is built, so none appears
        // before the last image has loaded.
        lifecycleOwner.lifecycleScope.launch {
            loadingLiveData.postValue(true)
            stickerView.addStickerListImmediately(paths.map { path ->
                val bitmap = withContext(Dispatchers.IO) {
                    GlideEngine.createGlideEngine().loadBitmap(context, path, 700, 700)
                }
                val filters = withContext(Dispatchers.IO) {
                    createFilterThumbnailPic(bitmap)
                }
                // Each sticker keeps its source path in EleAttributeData; the crop, AI and filter
                // commands later read it back as the file to work on.
                BitmapSticker(
                    context,
                    EleAttributeData(url = path),
                    BitmapDrawable(resources, bitmap!!)
                ).apply {
                    filterThumbnails = filters
                }
            }.toList())
            loadingLiveData.postValue(false)
        }
    }

    /**
     * 设置拼贴裁剪图
     */
    fun setCropDrawable(path: String) {
        // Replaces the selected sticker's image with the cropped file at path and resizes the
        // sticker so it keeps its current width but takes the new image's aspect ratio. With no
        // selection it clears the loading flag and returns without changing anything.
        lifecycleOwner.lifecycleScope.launch {
            loadingLiveData.postValue(true)
            val currentSticker = stickerView.currentSticker ?: run {
                loadingLiveData.postValue(false)
                return@launch
            }
            val stickerWidth = currentSticker.currentWidth
            val stickerHeight = currentSticker.currentHeight
            val imageSize = ImageUtils.getSize(path)
            // 以原贴纸宽度和新图宽高比计算目标尺寸
            val rate = imageSize[0].toFloat() / imageSize[1].toFloat()
            // The sticker's current height plays no part; only its width carries over to the new
            // size.
            val newStickerWidth = Ref.FloatRef().apply { element = stickerWidth }
            val newStickerHeight = Ref.FloatRef().apply { element = stickerWidth / rate }
            val bitmap = withContext(Dispatchers.IO) {
                GlideEngine.createGlideEngine().loadBitmap(context, path, newStickerWidth.element.toInt(), newStickerHeight.element.toInt())
            }
            val filters = withContext(Dispatchers.IO) {
                createFilterThumbnailPic(bitmap)
            }
            // After the suspension points the selection is read again through
            // stickerView.currentSticker, so these writes go to whichever sticker is selected at
            // that moment rather than to the one captured above.
            stickerView.currentSticker?.apply {
                this.bitmapDrawable = BitmapDrawable(resources, bitmap!!)
            }
            stickerView.currentSticker?.eleAttributeData?.url = path
            // The new image starts unfiltered, with contrast and brightness reset to 0, matching
            // the freshly generated thumbnails.
            stickerView.currentSticker?.eleAttributeData?.filter = FilterType.original
            stickerView.currentSticker?.filterThumbnails = filters
            stickerView.currentSticker?.setContrastBrightness(0, 0)
            // Zooms to the decoded bitmap's own width and height, so the sticker's final size
            // follows what the loader returned rather than the values computed above.
            stickerView.zoomCurrentSticker(bitmap!!.width.toFloat(), bitmap.height.toFloat())
            stickerView.invalidate()
            onEditorChildControlListener?.updateFilterThumbnail(filters)
            updateStickerSizeUnit(stickerView.currentSticker!!)
            loadingLiveData.postValue(false)
        }
    }

    /**
     * Makes one preview file per entry of GPUImageFilterTools.getFilterList, stores its path in
     * that FilterInfo and returns the same list. The source is centre-cropped to 300 by 300; the
     * original entry is saved from that crop as is, and every other entry from a white-backed copy
     * run through its filter. It does no thread switching itself; the callers wrap it in
     * Dispatchers.IO.
     */
    suspend fun createFilterThumbnailPic(originBitmap: Bitmap?): List<FilterInfo> {
        val thumbnailType = GPUImageFilterTools.getFilterList(context)
        val thumbnailBitmap = ThumbnailUtils.extractThumbnail(originBitmap, 300, 300)
        val filterBitmap =
            com.dorrilix.module_editor.util.ImageUtils.addWhiteBackground(thumbnailBitmap, false)
        for (type in thumbnailType) {
            val thumbnailPath = "${PathUtils.getExternalAppCachePath()}${File.separator}${System.currentTimeMillis()}_${UUID.randomUUID()}.jpg"
            if (type.type == FilterType.original) {
                // Saved with the recycle flag false because the same thumbnail is reused on every
                // pass of the loop; it is recycled once, after the loop.
                ImageUtils.save(thumbnailBitmap, thumbnailPath, Bitmap.CompressFormat.PNG, 100, false)
            } else {
                // When the white-backed copy is null no file is written for filtered entries, yet
                // their path is still assigned below. Each filtered bitmap is recycled right after
                // saving because its recycle flag is true.
                if (filterBitmap != null) {
                    ImageUtils.save(
                        GPUImageFilterTools.createFilterForType(
                            context,
                            type.type,
                            filterBitmap
                        ), thumbnailPath, Bitmap.CompressFormat.JPEG, 100, true
                    )
                }
            }
            // Every filename comes from the current time in milliseconds plus a random UUID.
            type.filterThumbnailPath = thumbnailPath
        }
        thumbnailBitmap.recycle()
        return thumbnailType
    }

    /**
     * Swaps a new image into the selected sticker without resizing it, unlike setCropDrawable: the
     * bitmap is loaded with a 700 by 700 size argument, new filter thumbnails are built, and
     * filter, contrast and brightness are reset. The child panel then gets the new thumbnails so
     * its previews show the new image.
     */
    fun updateCurrentStickerDrawable(path: String) {
        lifecycleOwner.lifecycleScope.launch {
            loadingLiveData.postValue(true)
            val bitmap = withContext(Dispatchers.IO) {
                GlideEngine.createGlideEngine()
                    .loadBitmap(
                        context,
                        path,
                        700,
                        700
                    )
            }
            // 生成滤镜
            val filters = withContext(Dispatchers.IO) {
                createFilterThumbnailPic(bitmap)
            }
            stickerView.currentSticker?.filterThumbnails = filters
            stickerView.currentSticker?.eleAttributeData?.filter = FilterType.original
            // 设置新图
            stickerView.currentSticker?.apply {
                this.bitmapDrawable = BitmapDrawable(resources, bitmap!!)
            }
            stickerView.currentSticker?.eleAttributeData?.url = path
            stickerView.currentSticker?.setContrastBrightness(0, 0)
            stickerView.invalidate()
            onEditorChildControlListener?.updateFilterThumbnail(filters)
            updateStickerSizeUnit(stickerView.currentSticker!!)
            loadingLiveData.postValue(false)
        }
    }

    /**
     * 添加功能点击事件
     */
    override fun onControlItemClick(function: ControlFunction): Boolean {
        // Returns false only when a synchronous check refuses the command (element cap reached, no
        // selection, nothing to save). CROP, AI_FILTER and AI_CUTOUT run their checks inside a
        // coroutine, so they return true even if they later show a hint and stop.
        when (function) {
            ControlFunction.ADD_IMAGE -> {
                // Nine elements is the cap; the picker is then limited to the free slots, so 6
                // stickers leave 9 - 6 = 3 picks.
                if (stickerView.stickerCount >= 9) {
                    ToastUtils.showCenterToast(context.resources.getString(R.string.module_editor_max_element))
                    return false
                }
                onEditorChildControlListener?.hideAllPanel()
                EditorPictureSelectorUtils.openPictureSelector(
                    context,
                    9 - stickerView.stickerCount
                ) {
                    addStickerListImmediately(it)
                }
            }
            ControlFunction.CROP -> {
                // Reads the selected sticker's source path, checks that the file exists, and opens
                // it in the cropper with PNG output at quality 100, guidelines on and multi-touch
                // and auto zoom enabled.
                lifecycleOwner.lifecycleScope.launch {
                    if (getActivity(context) == null || stickerView.currentSticker == null) {
                        ToastUtils.showCenterToast(context.resources.getString(R.string.module_editor_select_pic_hint))
                        return@launch
                    }
                    loadingLiveData.postValue(true)
                    val imagePath = withContext(Dispatchers.IO) {
                        stickerView.currentSticker?.eleAttributeData?.url
                    }
                    loadingLiveData.postValue(false)
                    if (!FileUtils.isFileExists(imagePath)) {
                        ToastUtils.showCenterToast(context.resources.getString(R.string.module_editor_load_fail))
                        return@launch
                    }
                    val activity = getActivity(context) ?: return@launch
                    CropImage.activity(
                        Uri.fromFile(
                            File(
                                imagePath
                            )
                        )
                    )
                        .setOutputCompressQuality(100)
                        .setOutputCompressFormat(Bitmap.CompressFormat.PNG)
                        .setMultiTouchEnabled(true)
                        .setMaxZoom(0)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setAutoZoomEnabled(true)
                        .start(activity, CustomCropImageActivity::class.java)
                }
            }
            ControlFunction.AI_FILTER -> {
                // Same checks as CROP, but panels are hidden first; the path and a request code
                // are then passed to the AI filter screen of the module provider.
                lifecycleOwner.lifecycleScope.launch {
                    if (getActivity(context) == null || stickerView.currentSticker == null) {
                        ToastUtils.showCenterToast(context.resources.getString(R.string.module_editor_select_pic_hint))
                        return@launch
                    }
                    onEditorChildControlListener?.hideAllPanel()
                    loadingLiveData.postValue(true)
                    val imagePath = withContext(Dispatchers.IO) {
                        stickerView.currentSticker?.eleAttributeData?.url
                    }
                    loadingLiveData.postValue(false)
                    if (!FileUtils.isFileExists(imagePath)) {
                        ToastUtils.showCenterToast(context.resources.getString(R.string.module_editor_load_fail))
                        return@launch
                    }
                    val activity = getFragmentActivity(context) ?: return@launch
                    ModuleAIServiceProvider.goToAIFilter(activity, imagePath!!, 1001)
                }
            }
            ControlFunction.AI_CUTOUT -> {
                // Mirrors AI_FILTER, but opens the cutout screen with its own request code.
                lifecycleOwner.lifecycleScope.launch {
                    if (getActivity(context) == null || stickerView.currentSticker == null) {
                        ToastUtils.showCenterToast(context.resources.getString(R.string.module_editor_select_pic_hint))
                        return@launch
                    }
                    onEditorChildControlListener?.hideAllPanel()
                    loadingLiveData.postValue(true)
                    val imagePath = withContext(Dispatchers.IO) {
                        stickerView.currentSticker?.eleAttributeData?.url
                    }
                    loadingLiveData.postValue(false)
                    if (!FileUtils.isFileExists(imagePath)) {
                        ToastUtils.showCenterToast(context.resources.getString(R.string.module_editor_load_fail))
                        return@launch
                    }
                    val activity = getFragmentActivity(context) ?: return@launch
                    ModuleAIServiceProvider.goToAICutout(activity, imagePath!!, 1000)
                }
            }
            ControlFunction.ADJUST -> {
                if (stickerView.currentSticker == null) {
                    ToastUtils.showCenterToast(context.resources.getString(R.string.module_editor_select_pic_hint))
                    return false
                }
                // The adjust panel starts from the sticker's stored contrast and brightness.
                if (onEditorChildControlListener != null) {
                    onEditorChildControlListener!!.showAdjustPanel(
                        stickerView.currentSticker!!.eleAttributeData.contrast,
                        stickerView.currentSticker!!.eleAttributeData.brightness
                    )
                }
            }
            ControlFunction.CONVERT_LINE -> {
                if (stickerView.currentSticker == null) {
                    ToastUtils.showCenterToast(context.resources.getString(R.string.module_editor_select_pic_hint))
                    return false
                }
                // Marks as active only the thumbnail whose type matches the sticker's current
                // filter and clears every other one, so the panel highlights the filter in use.
                val type = stickerView.currentSticker!!.eleAttributeData.filter
                stickerView.currentSticker!!.filterThumbnails.forEach {
                    if (it.type == type) {
                        it.isActive = true
                    } else {
                        it.isActive = false
                    }
                }
                if (onEditorChildControlListener != null) {
                    onEditorChildControlListener!!.showFilterPanel(stickerView.currentSticker!!.filterThumbnails)
                }
            }
            ControlFunction.ROTATE -> {
                if (stickerView.currentSticker == null) {
                    ToastUtils.showCenterToast(context.resources.getString(R.string.module_editor_select_pic_hint))
                    return false
                }
                onEditorChildControlListener?.showRotatePanel()
            }
            // The dialog receives the sticker size in millimetres with a fixed ratio and the
            // template's cut grid; its callback values are treated as millimetres and turned back
            // into pixels with the factor read at callback time. Example: 50 by 30 at 4 px per mm
            // zooms the sticker to 200 by 120 px.
            ControlFunction.ADJUST_SIZE -> {
                if (stickerView.currentSticker == null) {
                    ToastUtils.showCenterToast(context.resources.getString(R.string.module_editor_select_pic_hint))
                    return false
                }
                onEditorChildControlListener?.hideAllPanel()
                if (getFragmentActivity(context) != null) {
                    val oneMMPixel = getOneMMPixel()
                    val stickerWidth =
                        stickerView.currentSticker!!.currentWidth / oneMMPixel
                    val stickerHeight =
                        stickerView.currentSticker!!.currentHeight / oneMMPixel
                    EditorAdjustSizeDialog.Builder(getFragmentActivity(context)!!)
                        .setSizeUnit(sizeUnit)
                        .seMMSize(stickerWidth, stickerHeight)
                        .isFixedRatio(true)
                        .setRowColum(templateInfo.row, templateInfo.colum)
                        .setAdjustSizeListener { width, height ->
                            val adjustOneMMPixel = getOneMMPixel()
                            val widthPx = width * adjustOneMMPixel
                            val heightPx = height * adjustOneMMPixel
                            // The selection is checked again because it can change or clear while
                            // the dialog is open.
                            if (stickerView.currentSticker != null) {
                                stickerView.zoomCurrentSticker(widthPx, heightPx)
                                stickerView.invalidate()
                                updateStickerSizeUnit(stickerView.currentSticker!!)
                            }
                        }
                        .create()
                        .show()
                }
            }
            ControlFunction.ICON -> {
                onEditorChildControlListener?.hideAllPanel()
                val dialog = EditorMaterialDialog()
                dialog.setSelectedMaterialIconListener {
                    // The cap is checked again when an icon is picked, since stickers may be added
                    // or removed while the dialog is showing.
                    if (stickerView.stickerCount >= 9) {
                        ToastUtils.showCenterToast(context.resources.getString(R.string.module_editor_max_element))
                        return@setSelectedMaterialIconListener
                    }
                    lifecycleOwner.lifecycleScope.launch {
                        addStickerListImmediately(mutableListOf(it))
                    }
                }
                dialog.show(getFragmentActivity(context)!!.supportFragmentManager, "")
            }
            ControlFunction.SAVE -> {
                onEditorChildControlListener?.hideAllPanel()
                // Nothing is rendered when the canvas has no stickers.
                if (!isExistSticker()) {
                    ToastUtils.showCenterToast(context.getString(com.dorrilix.lib_base_res.R.string.user_no_save_content))
                    return false
                }
                // Renders the sticker layer with createBitmap(1080) and writes it as a PNG at
                // quality 100 into the PrintLabel album folder; the final true is the recycle
                // flag, so the rendered bitmap is not kept.
                val resultPath = ImageUtils.save2Album(
                    stickerView.createBitmap(1080),
                    "PrintLabel",
                    Bitmap.CompressFormat.PNG,
                    100,
                    true
                )
                // save2Album gives back the written file or null; both null and a file that does
                // not exist count as failure.
                if (resultPath == null || !resultPath.exists()) {
                    ToastUtils.showCenterToast(context.getString(R.string.module_editor_save_fail_hint))
                } else {
                    ToastUtils.showCenterToast(context.getString(com.dorrilix.lib_base_res.R.string.common_save_to_album))
                }
            }
        }
        return true
    }

    fun setOnShowElementSizeListener(onShowElementSizeListener: OnShowElementSizeListener) {
        this.onShowElementSizeListener = onShowElementSizeListener
    }

    fun setOnEditorChildControlListener(onEditorChildControlListener: OnEditorChildControlListener) {
        this.onEditorChildControlListener = onEditorChildControlListener
    }

    fun setOnEditorControlListener(onEditorControlListener: OnEditorControlListener) {
        this.onEditorControlListener = onEditorControlListener
    }

    /**
     * Ignored when nothing is selected; the argument tells flipCurrentSticker which flip to apply.
     */
    override fun onFlipX() {
        if (stickerView.currentSticker != null)
            stickerView.flipCurrentSticker(1)
    }

    override fun onFlipY() {
        if (stickerView.currentSticker != null)
            stickerView.flipCurrentSticker(2)
    }

    /**
     * The rotation is followed by invalidate so the sticker view redraws at once; nothing happens
     * without a selection.
     */
    override fun onRotateCW() {
        if (stickerView.currentSticker != null) {
            stickerView.rotateCW90Sticker()
            stickerView.invalidate()
        }
    }

    override fun onRotateCWW() {
        if (stickerView.currentSticker != null) {
            stickerView.rotateCWW90Sticker()
            stickerView.invalidate()
        }
    }

    /**
     * Changes only contrast: brightness is passed through from the sticker's stored attributes,
     * and onChangeBrightness does the reverse, so each slider leaves the other value as stored.
     */
    override fun onChangeContrast(progress: Int) {
        if (stickerView.currentSticker != null) {
            stickerView.currentSticker?.setContrastBrightness(
                progress,
                stickerView.currentSticker!!.eleAttributeData.brightness
            )
            stickerView.invalidate()
        }
    }

    override fun onChangeBrightness(progress: Int) {
        if (stickerView.currentSticker != null) {
            stickerView.currentSticker?.setContrastBrightness(
                stickerView.currentSticker!!.eleAttributeData.contrast,
                progress
            )
            stickerView.invalidate()
        }
    }

    /**
     * Applies filter type to the selected sticker or, when isAll is true, to every sticker. Each
     * filtered bitmap is built from the file at eleAttributeData.url rather than from the current
     * drawable, so a new filter replaces the previous one instead of stacking on it. The type is
     * recorded in eleAttributeData.filter, which CONVERT_LINE reads to highlight the active
     * thumbnail.
     */
    override fun onConvertLineArt(isAll: Boolean, type: FilterType) {
        lifecycleOwner.lifecycleScope.launch {
            loadingLiveData.postValue(true)
            if (!isAll) {
                if (stickerView.currentSticker != null) {
                    // Decoding and filtering run on the IO dispatcher; invalidate is called after
                    // control returns to the main thread of lifecycleScope.
                    withContext(Dispatchers.IO) {
                        stickerView.currentSticker?.apply {
                            bitmapDrawable = BitmapDrawable(
                                resources, GPUImageFilterTools.createFilterForType(
                                    context,
                                    type,
                                    eleAttributeData!!.url
                                )
                            )
                            eleAttributeData!!.filter = type
                        }
                    }
                    // 刷新边框
                    stickerView.invalidate()
                }
            } else {
                withContext(Dispatchers.IO) {
                    stickerView.getAllStickers().forEach {
                        val attributeData = it.eleAttributeData!!
                        it.bitmapDrawable = BitmapDrawable(
                            resources, GPUImageFilterTools.createFilterForType(
                                context,
                                type,
                                attributeData.url
                            )
                        )
                        it.eleAttributeData!!.filter = type
                    }
                }
                // 刷新边框
                stickerView.invalidate()
            }
            loadingLiveData.postValue(false)
        }
    }

    /**
     * X 轴单毫米像素个数
     */
    fun getXOneMMPixel(): Float {
        return topRulerView.getBetween()
    }

    /**
     * Y 轴单毫米像素个数
     */
    fun getYOneMMPixel(): Float {
        return leftRulerView.getBetween()
    }

    /**
     * 单毫米像素个数，取 X、Y 两者的最小值
     */
    fun getOneMMPixel(): Float {
        // Example: 4.2 on X and 4.0 on Y gives 4.0. Every pixel-to-millimetre conversion in this
        // class uses this one factor, so width and height are measured on the same scale.
        return Math.min(topRulerView.getBetween(), leftRulerView.getBetween())
    }

    fun getPreviewImage(): Bitmap {
        // getCutoutPreviewImage renders the same sticker layer; only the argument passed to
        // createBitmap differs, 1080 here and 2000 there.
        val currentBitmap = stickerView.createBitmap(1080)
        return currentBitmap
    }

    fun getCutoutPreviewImage(): Bitmap {
        val currentBitmap = stickerView.createBitmap(2000)
        return currentBitmap
    }

    fun getLabelWidth(): Float {
        return templateInfo.width
    }

    fun getLabelHeight(): Float {
        return templateInfo.height
    }

    fun getCutRow(): Int {
        return templateInfo.row
    }

    fun getCutColum(): Int {
        return templateInfo.colum
    }

    /**
     * Negates isNoneSticker; SAVE relies on it to refuse saving an empty canvas.
     */
    fun isExistSticker(): Boolean {
        return !stickerView.isNoneSticker
    }
}
