/*
 * Builds a centered, cancelable dialog that shows one shared bitmap in an image view. The builder
 * only holds the bitmap until create(), which copies it into the view before building the dialog.
 */
package com.dorrilix.framework.dialog

import android.graphics.Bitmap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ScreenUtils
import com.dorrilix.framework.base.BaseDialog
import com.dorrilix.framework.base.BaseDialogFragment
import com.dorrilix.framework.databinding.DialogShareBinding

class ShareDialog {

    class Builder(activity: FragmentActivity) : BaseDialogFragment.Builder<Builder>(activity) {
        private val binding = DialogShareBinding.inflate(LayoutInflater.from(activity))

        private var bitmap: Bitmap? = null

        init {
            // Root fills its parent (-1 is MATCH_PARENT), while the window width is capped at 80%
            // of the screen.
            binding.root.layoutParams = ViewGroup.LayoutParams(-1, -1)
            setContentView(binding.root)
            setWidth((ScreenUtils.getScreenWidth() * 0.8).toInt())
            setAnimStyle(BaseDialog.AnimStyle.iOS)
            setGravity(Gravity.CENTER)
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }

        fun setShareImg(bitmap: Bitmap): Builder {
            this.bitmap = bitmap
            return this
        }

        override fun create(): BaseDialog {
            // A bitmap set after create() is never shown; with none set the image view is left
            // untouched.
            bitmap?.let {
                binding.ivShareImg.setImageBitmap(it)
            }
            return super.create()
        }
    }
}
