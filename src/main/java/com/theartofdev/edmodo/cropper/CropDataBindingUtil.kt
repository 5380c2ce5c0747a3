/*
 * Data-binding adapters for the crop-ratio list rows. Layout attributes call these static methods,
 * and each item's isActive flag chooses the icon and text color. A null item leaves the view
 * unchanged.
 */
package com.theartofdev.edmodo.cropper

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

object CropDataBindingUtil {

    @BindingAdapter("setImageResource")
    @JvmStatic
    fun setImageResource(view: ImageView, src: Int) {
        view.setImageResource(src)
    }

    @BindingAdapter("cropRatioImageResource")
    @JvmStatic
    fun setCropRatioImageResource(view: ImageView, item: CropSizeItem?) {
        // The icon is swapped between the two resources on every bind, so selection changes only
        // show after the row is rebound.
        item?.let {
            if (it.isActive) {
                view.setImageResource(it.activeRes)
            } else {
                view.setImageResource(it.inactiveRes)
            }
        }
    }

    @BindingAdapter("cropRatioTextResource")
    @JvmStatic
    fun setCropRatioTextResource(view: TextView, item: CropSizeItem?) {
        item?.let {
            if (it.isActive) {
                // The first color is used for the active item, the second for inactive ones. In
                // both cases the label comes from sizeName.
                view.setTextColor(Color.parseColor("#FE4713"))
            } else {
                view.setTextColor(Color.parseColor("#575B63"))
            }
            view.text = it.sizeName
        }
    }

}
