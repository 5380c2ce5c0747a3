/*
 * Data-binding adapters, exposed as static methods so that XML layout attributes can set images
 * and text colors on ImageView and TextView. The adapters with nullable values leave the view
 * unchanged when the value is null or empty.
 */
package com.dorrilix.module_editor.util

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.dorrilix.module_editor.R
import com.dorrilix.module_editor.bean.EditorControlItem

object EditDataBindingUtil {
    @JvmStatic
    @BindingAdapter("setImageResource")
    fun setImageResource(view: ImageView, src: Int) {
        view.setImageResource(src)
    }

    @JvmStatic
    @BindingAdapter("loadImage")
    fun loadImage(view: ImageView, url: String?) {
        // A null or empty url skips loading, so the view keeps whatever image it already showed.
        if (!url.isNullOrEmpty()) {
            Glide.with(view.context)
                .load(url)
                .placeholder(R.drawable.icon_image_load_placeholder).into(view)
        }
    }

    @JvmStatic
    @BindingAdapter("setEditorBottomImageResource")
    fun setEditorBottomImageResource(imageView: ImageView, item: EditorControlItem?) {
        if (item != null) {
            // An activeSrc of 0 counts as no active icon, so an active item whose activeSrc is 0
            // shows normalSrc.
            if (item.isActive && item.activeSrc != 0) {
                imageView.setImageResource(item.activeSrc)
            } else {
                imageView.setImageResource(item.normalSrc)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("setEditorBottomTextColor")
    fun setEditorBottomTextColor(textView: TextView, item: EditorControlItem?) {
        if (item != null) {
            // Uses the same test as the icon, so an active item whose activeSrc is 0 also gets the
            // inactive text color.
            if (item.isActive && item.activeSrc != 0) {
                textView.setTextColor(textView.context.getColor(com.dorrilix.framework.R.color.color_main_theme))
            } else {
                textView.setTextColor(textView.context.getColor(com.dorrilix.framework.R.color.color_main_theme_highlight_text))
            }
        }
    }
}
