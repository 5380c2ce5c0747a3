/*
 * Supplies two setIconImage binding adapters, picked by the bound value's type: a String loads
 * that URL and an Int loads that drawable resource, both through Glide with the application
 * context.
 */
package com.dorrilix.module_main.util

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide

object MainDatabindingUtil {

    @BindingAdapter("setIconImage")
    @JvmStatic
    fun setIconImage(imageView: ImageView, url:String="") {
        Glide.with(Utils.getApp()).load(url).into(imageView)
    }
   @BindingAdapter("setIconImage")
    @JvmStatic
    fun setIconImage(imageView: ImageView, drawable: Int) {
        Glide.with(Utils.getApp()).load(imageView.context.getDrawable(drawable)).into(imageView)
    }


}
