/*
 * Shows and hides one loading dialog bound to the given Context, creating it on the first
 * showLoading and reusing it afterwards. A repeated showLoading dismisses and re-shows the dialog.
 * Nothing is shown, and dismissLoading does nothing, once a hosting Activity is finishing.
 */
package com.dorrilix.framework.utils

import android.app.Activity
import android.content.Context
import com.dorrilix.framework.R
import com.dorrilix.framework.dialog.CenterLoadingView

class LoadingUtils(private val mContext: Context) {
    private var loadView: CenterLoadingView? = null

    fun showLoading() {
        if (loadView == null) {
            loadView = CenterLoadingView(mContext, R.style.dialog)
        }
        if (loadView != null && loadView!!.isShowing) {
            loadView!!.dismiss()
        }
        if (mContext is Activity && mContext.isFinishing) return
        loadView!!.show()
    }

    fun dismissLoading() {
        if (mContext is Activity && mContext.isFinishing) return
        if (loadView != null && loadView!!.isShowing) {
            loadView!!.dismiss()
        }
    }

}
