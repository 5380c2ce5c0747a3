/*
 * A RelativeLayout that shows at most one of three sub-panels (rotate, brightness/contrast adjust,
 * line-art filter list) inside rlPanelContent and forwards the user's actions to an
 * EditorOperateListener. Each show method works as a toggle: if its panel is already attached it
 * clears the container and hides the close button, otherwise it clears the container, attaches
 * that panel and shows the close button. Both constructors inflate the root binding first and then
 * wire every listener, so the panel bindings are created during construction. The filter panel
 * keeps the last tapped FilterInfo and a "use all" check state, which the editor reads back
 * through isAllApplyFilter and getCurrentApplyFilter.
 */
package com.dorrilix.module_editor.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrilix.module_editor.adapter.ConvertLineArtAdapter
import com.dorrilix.module_editor.bean.FilterInfo
import com.dorrilix.module_editor.databinding.ModuleEditorAdjustPanelLayoutBinding
import com.dorrilix.module_editor.databinding.ModuleEditorChildControlViewBinding
import com.dorrilix.module_editor.databinding.ModuleEditorConvertLineArtPanelLayoutBinding
import com.dorrilix.module_editor.databinding.ModuleEditorRotatePanelLayoutBinding
import com.dorrilix.module_editor.ext.buildRelativeLayoutParams
import com.dorrilix.module_editor.interfaces.EditorOperateListener
import com.dorrilix.module_editor.interfaces.OnEditorChildControlListener

class EditorChildControlView : RelativeLayout, LifecycleObserver, OnEditorChildControlListener {
    private lateinit var childControlViewBinding: ModuleEditorChildControlViewBinding
    /**
     * Each panel binding is inflated once without a parent and is then attached to or detached
     * from rlPanelContent as needed. Because the same views are reused, seek bar progress, the
     * check state and the list selection survive hiding and reshowing.
     */
    private val rotatePanelView by lazy {
        ModuleEditorRotatePanelLayoutBinding.inflate(LayoutInflater.from(context))
    }
    private val adjustPanelView: ModuleEditorAdjustPanelLayoutBinding by lazy {
         ModuleEditorAdjustPanelLayoutBinding.inflate(LayoutInflater.from(context))
    }
    private val convertLineArtPanelView by lazy {
        ModuleEditorConvertLineArtPanelLayoutBinding.inflate(LayoutInflater.from(context))
    }
    /**
     * Stays null until setEditorOperateListener is called. Every callback uses a safe call, so
     * actions before then are silently dropped.
     */
    private var onEditorOperateListener: EditorOperateListener? = null
    private val mFilterThumbnailAdapter: ConvertLineArtAdapter by lazy {
         ConvertLineArtAdapter()
    }

    /**
     * Holds the filter last tapped in the list. Only the item click handler assigns it, so it
     * keeps its value after the panel closes and is not changed when showFilterPanel or
     * updateFilterThumbnail move the adapter selection to the active item.
     */
    private var selectFilter: FilterInfo? = null

    constructor(
        context: Context
    ) : super(context) {
        childControlViewBinding =  ModuleEditorChildControlViewBinding.inflate(
            LayoutInflater.from(getContext()),
            this,
            true
        )
        // Touching rotatePanelView and adjustPanelView here forces their lazy inflation, and
        // initConvertLineView does the same for the line-art panel.
        initRotateClickListener()
        initConvertLineView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        childControlViewBinding =  ModuleEditorChildControlViewBinding.inflate(
            LayoutInflater.from(getContext()),
            this,
            true
        )
        initRotateClickListener()
        initConvertLineView()
    }

    private fun initConvertLineView() {
        // Flips the check state, but notifies only when the check is turned on and a filter has
        // been tapped, passing true with that filter's type. Turning the check off sends nothing.
        convertLineArtPanelView.btnUseAll.setOnClickListener {
            convertLineArtPanelView.ivCheck.isSelected = !convertLineArtPanelView.ivCheck.isSelected
            if (selectFilter != null && convertLineArtPanelView.ivCheck.isSelected) {
                onEditorOperateListener?.onConvertLineArt(true, selectFilter!!.type)
            }
        }
        convertLineArtPanelView.rvLine.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        convertLineArtPanelView.rvLine.adapter = mFilterThumbnailAdapter
        mFilterThumbnailAdapter.setOnItemClickListener { adapter, view, position ->
            if (position > -1 && position < adapter.items.size && position != mFilterThumbnailAdapter.getSelected()) {
                mFilterThumbnailAdapter.selected(position)
                selectFilter = adapter.items[position]
                onEditorOperateListener?.onConvertLineArt(convertLineArtPanelView.ivCheck.isSelected, adapter.items[position].type)
            }
        }
    }

    override fun isAllApplyFilter(): Boolean {
        return convertLineArtPanelView.ivCheck.isSelected
    }

    override fun getCurrentApplyFilter(): FilterInfo? {
        return selectFilter
    }

    private fun initRotateClickListener() {
        childControlViewBinding.btnClose.setOnClickListener {
            // Acts only when a panel is attached, so a tap with an empty container does nothing.
            if (childControlViewBinding.rlPanelContent.childCount != 0) {
                childControlViewBinding.rlPanelContent.removeAllViews()
                childControlViewBinding.btnClose.visibility = View.GONE
            }
        }
        rotatePanelView.btnFlipX.setOnClickListener {
            onEditorOperateListener?.onFlipX()
        }
        rotatePanelView.btnFlipY.setOnClickListener {
            onEditorOperateListener?.onFlipY()
        }
        rotatePanelView.btnRotateCW.setOnClickListener {
            onEditorOperateListener?.onRotateCW()
        }
        rotatePanelView.btnRotateCCW.setOnClickListener {
            onEditorOperateListener?.onRotateCWW()
        }

        adjustPanelView.sbBrightness.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            // fromUser is not checked, so any progress change fires this, including the
            // assignments in showAdjustPanel. Opening the panel with new values therefore also
            // reports them back to the listener.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                adjustPanelView.tvBrightness.text = progress.toString()
                onEditorOperateListener?.onChangeBrightness(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

        adjustPanelView.sbContrast.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                adjustPanelView.tvContrast.text = progress.toString()
                onEditorOperateListener?.onChangeContrast(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
    }

    /**
     * Setting progress goes through the seek bar listener above, which updates the label and
     * notifies the editor when the value changes.
     */
    private fun setBrightnessProgress(progress: Int) {
        adjustPanelView.sbBrightness.progress = progress
    }

    private fun setContrastProgress(progress: Int) {
        adjustPanelView.sbContrast.progress = progress
    }

    fun setEditorOperateListener(onEditorOperateListener: EditorOperateListener) {
        this.onEditorOperateListener = onEditorOperateListener
    }

    /**
     * Toggle example: the first call attaches the rotate panel and shows close, and a second call
     * removes it again. If another panel is showing, that panel is replaced rather than closed.
     */
    override fun showRotatePanel() {
        if (childControlViewBinding.rlPanelContent.indexOfChild(rotatePanelView.root) != -1) {
            childControlViewBinding.btnClose.visibility = View.GONE
            childControlViewBinding.rlPanelContent.removeAllViews()
        } else {
            childControlViewBinding.btnClose.visibility = View.VISIBLE
            childControlViewBinding.rlPanelContent.removeAllViews()
            childControlViewBinding.rlPanelContent.addView(rotatePanelView.root, buildRelativeLayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT))
        }

    }

    override fun showFilterPanel(thumbnails: List<FilterInfo>) {
        // The condition is inverted compared with the other show methods, but it works the same
        // way. When the panel opens, the list is loaded and the first item with isActive set is
        // selected and scrolled to. If the active item is at index 3, the list selects and scrolls
        // to 3; if none is active, it falls back to 0.
        if (childControlViewBinding.rlPanelContent.indexOfChild(convertLineArtPanelView.root) == -1) {
            childControlViewBinding.btnClose.visibility = View.VISIBLE
            childControlViewBinding.rlPanelContent.removeAllViews()
            childControlViewBinding.rlPanelContent.addView(
                convertLineArtPanelView.root,
                buildRelativeLayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
            )
            mFilterThumbnailAdapter.submitList(thumbnails)
            var index: Int = thumbnails.indexOfFirst {
                it.isActive
            }
            if (index == -1) {
                index = 0
            }
            mFilterThumbnailAdapter.selected(index)
            convertLineArtPanelView.rvLine.scrollToPosition(index)
        } else {
            childControlViewBinding.btnClose.visibility = View.GONE
            childControlViewBinding.rlPanelContent.removeAllViews()
        }
    }

    override fun showAdjustPanel(contrast: Int, brightness: Int) {
        if (childControlViewBinding.rlPanelContent.indexOfChild(adjustPanelView.root) != -1) {
            childControlViewBinding.btnClose.visibility = View.GONE
            childControlViewBinding.rlPanelContent.removeAllViews()
        } else {
            childControlViewBinding.btnClose.visibility = View.VISIBLE
            childControlViewBinding.rlPanelContent.removeAllViews()
            // The values are assigned before the panel is attached, so the labels match the bars
            // from the first frame. Any change still triggers the seek bar listeners.
            adjustPanelView.sbContrast.progress = contrast
            adjustPanelView.tvContrast.text = contrast.toString()
            adjustPanelView.sbBrightness.progress = brightness
            adjustPanelView.tvBrightness.text = brightness.toString()
            childControlViewBinding.rlPanelContent.addView(adjustPanelView.root, buildRelativeLayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT))
        }
    }

    /**
     * Unlike the show methods, this clears the container whatever is attached, even if nothing is.
     */
    override fun hideAllPanel() {
        childControlViewBinding.btnClose.visibility = View.GONE
        childControlViewBinding.rlPanelContent.removeAllViews()
    }

    override fun updateFilterThumbnail(thumbnails: List<FilterInfo>) {
        // Only refresh the thumbnails while the filter panel is showing
        if (childControlViewBinding.rlPanelContent.indexOfChild(convertLineArtPanelView.root) != -1) {
            // Uses the same active-item rule as showFilterPanel, with index 0 as the fallback.
            // Because selectFilter is left untouched, it can point to a different filter from the
            // highlighted one.
            mFilterThumbnailAdapter.submitList(thumbnails)
            var index: Int = thumbnails.indexOfFirst {
                it.isActive
            }
            if (index == -1) {
                index = 0
            }
            mFilterThumbnailAdapter.selected(index)
            convertLineArtPanelView.rvLine.scrollToPosition(index)
        }
    }
}
