/*
 * Provides a RelativeLayout that clips its children to its own bounds and draws a transparent
 * background. All three constructors apply the same two settings after the framework constructor
 * has run.
 */
package com.dorrilix.module_editor.view.layout

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.widget.RelativeLayout

class EditorElementContainer : RelativeLayout {
    constructor(context: Context?) : super(context){
        // With clipChildren true, a child moved or scaled past this container's edges is cut off
        // at them.
        clipChildren = true
        background = ColorDrawable(Color.TRANSPARENT)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs){
        clipChildren = true
        background = ColorDrawable(Color.TRANSPARENT)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        clipChildren = true
        background = ColorDrawable(Color.TRANSPARENT)
    }

}
