/*
 * Provides a RelativeLayout with a transparent background that does not clip its children, so they
 * may draw past the bounds of their layout slots. Every constructor applies both settings after
 * the framework constructor has run.
 */
package com.dorrilix.module_editor.view.layout

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.widget.RelativeLayout

class EditorRoot : RelativeLayout {
    constructor(context: Context?) : super(context){
        clipChildren = false
        background = ColorDrawable(Color.TRANSPARENT)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs){
        clipChildren = false
        background = ColorDrawable(Color.TRANSPARENT)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        clipChildren = false
        background = ColorDrawable(Color.TRANSPARENT)
    }

}
