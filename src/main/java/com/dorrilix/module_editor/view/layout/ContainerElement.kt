package com.dorrilix.module_editor.view.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * The frame of an element (element_group in module_editor_base_element_view) that holds its
 * content. It remembers whether the user is touching it, which BaseElementView reads and clears.
 */
class ContainerElement : RelativeLayout {
    private var touching = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setTouch(isTouch: Boolean) {
        touching = isTouch
    }

    fun isTouch(): Boolean = touching
}
