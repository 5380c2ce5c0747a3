/*
 * Builds a dialog with no title bar that shows the inflated loading layout and prepares a centred
 * rotation animation at construction. A theme argument of 0 selects the loading_dialog style
 * instead.
 */
package com.dorrilix.framework.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import com.dorrilix.framework.R
import com.dorrilix.framework.databinding.DialogLoadingBinding

class CenterLoadingView(context: Context, theme: Int) : Dialog(context, if (theme != 0) theme else R.style.loading_dialog) {
    private var animation: Animation? = null
    private lateinit var mBinding: DialogLoadingBinding

    init {
        // The no-title feature is requested before setContentView because the window rejects
        // feature requests once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        mBinding = DialogLoadingBinding.inflate(LayoutInflater.from(context))
        setContentView(mBinding.root)
        initAnim()
    }

    private fun initAnim() {
        // Spins 0 to 360 degrees around the view's centre over 2000 ms; a repeatCount of 40 gives
        // 41 runs, about 82 seconds, and fillAfter keeps the final rotation.
        animation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 2000
        }
        animation!!.repeatCount = 40
        animation!!.fillAfter = true
    }


    override fun show() {
        super.show()
    }

    override fun dismiss() {
        super.dismiss()
    }
}
