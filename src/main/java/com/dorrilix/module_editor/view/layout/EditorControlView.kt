/*
 * Shows a horizontal strip of editor tool entries and passes taps on to a
 * ControlFunctionItemListener. Each constructor inflates the layout into this view, then wires the
 * RecyclerView, the adapter and the item list. initChannel may then put one extra entry at the
 * front of that list. A tap is forwarded as the entry's ControlFunction, and the adapter marks the
 * entry selected only when the listener returns true; resetTabActiveState clears that mark.
 */
package com.dorrilix.module_editor.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrilix.module_editor.ControlFunction
import com.dorrilix.module_editor.R
import com.dorrilix.module_editor.adapter.EditorControlItemAdapter
import com.dorrilix.module_editor.bean.EditorControlItem
import com.dorrilix.module_editor.databinding.ModuleEditorControlViewBinding
import com.dorrilix.module_editor.interfaces.ControlFunctionItemListener
import com.dorrilix.module_editor.interfaces.OnEditorControlListener
import com.dorrilix.module_editor.view.EditorActivity

class EditorControlView : RelativeLayout, LifecycleObserver, OnEditorControlListener {
    private lateinit var controlViewBinding: ModuleEditorControlViewBinding
    private lateinit var lifecycleOwner: LifecycleOwner
    /**
     * Stays null until setOnControlFunctionItemListener is called; while it is null, taps reach no
     * handler and nothing is selected.
     */
    private var onItemClickListener: ControlFunctionItemListener? = null

    private val mAdapterControlItem by lazy { EditorControlItemAdapter() }
    /**
     * Built on first access, which happens in initView during construction. The list order is the
     * on-screen order, and tap positions index into it.
     */
    private val mItems: MutableList<EditorControlItem> by lazy {
        mutableListOf(
            EditorControlItem(R.drawable.me_ic_panel_add_image, function = ControlFunction.ADD_IMAGE, text = context.getString(R.string.module_editor_panel_item_add_photo)),
            EditorControlItem(R.drawable.me_ic_panel_material, function = ControlFunction.ICON, text = context.getString(R.string.module_editor_panel_item_material)),
            EditorControlItem(
                R.drawable.me_ic_panel_line_art_normal,
                R.drawable.me_ic_panel_line_art_active,
                text = context.getString(R.string.module_editor_panel_item_line_art),
                function = ControlFunction.CONVERT_LINE
            ),
            EditorControlItem(
                R.drawable.me_ic_panel_crop,
                function = ControlFunction.CROP,
                text = context.getString(R.string.module_editor_panel_item_crop)
            ),
            EditorControlItem(
                R.drawable.me_ic_panel_adjust_normal, R.drawable.me_ic_panel_adjust_active,
                text = context.getString(R.string.module_editor_panel_item_adjust),
                function = ControlFunction.ADJUST
            ),
            EditorControlItem(
                R.drawable.me_ic_panel_rotate_normal, R.drawable.me_ic_panel_rotate_active,
                text = context.getString(R.string.module_editor_panel_item_rotate),
                function = ControlFunction.ROTATE
            ),
            EditorControlItem(
                R.drawable.me_ic_panel_change_size,
                function = ControlFunction.ADJUST_SIZE,
                text = context.getString(R.string.module_editor_panel_item_size)
            ),
            EditorControlItem(
                R.drawable.me_ic_panel_save,
                function = ControlFunction.SAVE,
                text = context.getString(R.string.module_editor_panel_item_save)
            ),
        )
    }

    constructor(context: Context) : super(context) {
        // Inflating with attachToParent true makes the layout's views children of this view. The
        // binding must be set before initView, which reads it.
        controlViewBinding = ModuleEditorControlViewBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        controlViewBinding = com.dorrilix.module_editor.databinding.ModuleEditorControlViewBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    private fun initView() {
        controlViewBinding.rvOperate.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        controlViewBinding.rvOperate.adapter = mAdapterControlItem
        mAdapterControlItem.submitList(mItems)
        mAdapterControlItem.setOnItemClickListener { adapter, view, i ->
            if (i in mItems.indices) {
                // A null listener gives null, and null == true is false, so selection needs a
                // listener that returns true.
                if (onItemClickListener?.onControlItemClick(mItems[i].function) == true) {
                    mAdapterControlItem.selected(i)
                }
            }
        }
    }

    /**
     * FILTER and CUT each insert one entry at index 0, which moves every existing entry one
     * position right; e.g. after CUT, position 1 maps to ADD_IMAGE. Other types leave the list as
     * it is, and a repeated call inserts again.
     */
    fun initChannel(channelType: EditorActivity.ChannelType) {
        when (channelType) {
            EditorActivity.ChannelType.FILTER -> {
                mItems.add(0, EditorControlItem(R.drawable.me_ic_panel_ai_filter, text = context.getString(R.string.module_editor_panel_item_ai_filter), function = ControlFunction.AI_FILTER))
            }

            EditorActivity.ChannelType.CUT -> {
                mItems.add(0, EditorControlItem(R.drawable.me_ic_panel_ai_cutout, text = context.getString(R.string.module_editor_panel_item_ai_cutout), function = ControlFunction.AI_CUTOUT))
            }

            else -> {}
        }
    }

    fun setOnControlFunctionItemListener(listener: ControlFunctionItemListener) {
        this.onItemClickListener = listener
    }

    /**
     * Reading the lateinit field before this call throws. Each call adds this view as an observer
     * of the given owner's lifecycle.
     */
    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Only the adapter's active state is cleared; mItems is left unchanged.
     */
    override fun resetTabActiveState() {
        mAdapterControlItem.resetActiveState()
    }
}
