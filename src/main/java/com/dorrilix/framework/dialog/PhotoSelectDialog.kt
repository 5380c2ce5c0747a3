/*
 * Builds a bottom sheet offering album, camera and cancel buttons over one inflated binding. Album
 * and camera handlers are attached to their buttons when set and receive the dialog. The cancel
 * handler is only stored and wired to the cancel button inside create(), which also makes the
 * dialog ignore back presses and outside touches.
 */
package com.dorrilix.framework.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.dorrilix.framework.R
import com.dorrilix.framework.base.BaseDialog
import com.dorrilix.framework.base.BaseDialogFragment
import com.dorrilix.framework.databinding.DialogPhotoSelectorBinding
import com.dorrilix.framework.ext.onClick

class PhotoSelectDialog {
    class Builder(activity: FragmentActivity) : BaseDialogFragment.Builder<Builder>(activity) {
        private var dismissCallback: (() -> Unit)? = null
        private val mBinding = DialogPhotoSelectorBinding.inflate(LayoutInflater.from(activity))
        private var onCancels: ((Dialog) -> Unit)? = null

        init {
            // Full width (-1, MATCH_PARENT) and height wrapping content (-2, WRAP_CONTENT).
            mBinding.root.layoutParams = ViewGroup.LayoutParams(-1, -2)
            setContentView(mBinding.root)
            setAnimStyle(R.style.BottomAnimStyle)
            setGravity(Gravity.BOTTOM)
        }

        fun setOnDismiss(onDismiss: () -> Unit) = apply {
            this.dismissCallback = onDismiss
        }

        fun setonPhotoListener(onPhoto: (Dialog) -> Unit) = apply {
            mBinding.btnAlbum.onClick {
                onPhoto(dialog)
            }
        }

        fun setonCameraListener(onCamera: (Dialog) -> Unit) = apply {
            mBinding.btnTakePhoto.onClick {
                onCamera(dialog)
            }
        }

        fun setonCancelListener(onCancel: (Dialog) -> Unit) = apply {
            this.onCancels = onCancel
        }

        override fun create(): BaseDialog {
            val dialog = super.create()
            // The builder's dismiss() runs before the stored handler, which then gets the already
            // closing dialog; a null handler only dismisses.
            mBinding.btnCanel.setOnClickListener {
                dismiss()
                onCancels?.invoke(dialog)
            }
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            return dialog
        }
    }
}
