/*
 * Shows an image file as an element's content and sizes elements that have none. attributeBuilder
 * reads only the file's bounds to pick a width and height. setContentView then decodes the whole
 * picture into a view that fills the frame.
 */
package com.dorrilix.module_editor.view.element

import android.content.Context
import android.graphics.BitmapFactory
import android.widget.ImageView
import android.widget.RelativeLayout
import com.dorrilix.module_editor.R
import com.dorrilix.module_editor.bean.EleAttributeData
import com.dorrilix.module_editor.view.layout.ContainerElement
import kotlin.math.roundToInt

/**
 * An IMAGE element: the picture at eleAttributeData.url inside the element's frame. An element
 * without a size takes the picture's proportions at the width baseSize gives (the picture's own
 * width when that is 0).
 */
class ImageElementView(
    context: Context,
    eleAttributeData: EleAttributeData?,
    baseSize: () -> Float
) : BaseElementView(context, eleAttributeData, baseSize) {

    override fun attributeBuilder() {
        type = eleAttributeData.editFunType
        // An element whose width and height are both positive keeps them, and the file is not
        // read.
        if (eleAttributeData.width > 0 && eleAttributeData.height > 0) return
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(eleAttributeData.url, bounds)
        // A file that can't be decoded leaves the size unset.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return
        val width = getBaseSize().takeIf { it > 0f } ?: bounds.outWidth.toFloat()
        eleAttributeData.width = width.roundToInt()
        // The height keeps the picture's proportions: a base of 300 and a 1200 x 800 file give 300
        // x 200.
        eleAttributeData.height = (width * bounds.outHeight / bounds.outWidth).roundToInt()
    }

    override fun setContentView() {
        val image = ImageView(context)
        // Stretches the picture to the frame, ignoring the picture's own proportions.
        image.scaleType = ImageView.ScaleType.FIT_XY
        image.setImageBitmap(BitmapFactory.decodeFile(eleAttributeData.url))
        findViewById<ContainerElement>(R.id.element_group).addView(
            image,
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        )
    }
}
