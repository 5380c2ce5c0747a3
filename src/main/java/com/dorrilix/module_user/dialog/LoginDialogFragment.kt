/*
 * Bottom-anchored login dialog built on DialogFragment: callers create it with newInstance, which
 * attaches the given Bundle as its arguments, then call showLoginDialog and later
 * onDismissLoginDialog. In onCreateView, the dialog's window is set up before the dialog_login
 * layout is inflated and returned as the content view. It loses its title and becomes cancellable
 * by back press and by outside touch. It gets a transparent background and the BottomAnimStyle
 * animation, and it is pinned to the bottom and stretched to the full screen width.
 */
package com.dorrilix.module_user.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.dorrilix.framework.R
import com.dorrilix.framework.databinding.DialogLoadingBinding

class LoginDialogFragment : DialogFragment() {
    private var dialogView: View? = null
    private var onUpdateDialogCallback: OnLoginDialogCallback? = null

    // 延迟创建,构造时 activity 尚未关联
    private val mBinding by lazy { DialogLoadingBinding.inflate(LayoutInflater.from(activity)) }

    companion object {
        val DIALOG_CONTENT_JSON = "DIALOG_CONTENT_JSON"
        /**
         * 创建一个新的实例对象
         *
         * @param args
         * @return
         */
        fun newInstance(args: Bundle): LoginDialogFragment {
            val fragment = LoginDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (arguments != null) {
            arguments!!.getString(DIALOG_CONTENT_JSON)
        }
        dialog?.let { dialog ->
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // 这两者属性取值均和可见性有关,需要根据业务需求进行设置
            dialog.setCancelable(true) // 点击back键和物理返回键
            dialog.setCanceledOnTouchOutside(true) // 点击非dialog区域
            dialog.window?.let { window ->
                // 设置window背景,默认取系统主题的windowBackground.为了显示圆角,这里改为透明
                window.setBackgroundDrawableResource(android.R.color.transparent)
                window.setWindowAnimations(R.style.BottomAnimStyle)
                // Gravity and width are written straight into the object returned by
                // window.attributes; no setAttributes call follows.
                val wl: WindowManager.LayoutParams = window.attributes
                wl.gravity = Gravity.BOTTOM
                wl.width = resources.displayMetrics.widthPixels
            }
        }

        // Inflated with a null parent, so any layout_ attributes declared on the root of
        // dialog_login are not applied.
        dialogView = inflater.inflate(com.dorrilix.module_user.R.layout.dialog_login, null)


        return dialogView
    }




    /**
     * 关闭
     * @param activity
     */
    fun onDismissLoginDialog(activity: FragmentActivity) {
        if (isAdded && !activity.isFinishing) {
            dismiss()
        }
    }


    /**
     * 显示dialog
     * @param transaction
     */
    fun showLoginDialog(transaction: FragmentManager) {
        // Uses the fixed tag LoginDialog, so findFragmentByTag with that tag on the same manager
        // returns this dialog while it is shown.
        super.show(transaction, "LoginDialog")
    }

    /**
     * 回调
     */
    interface  OnLoginDialogCallback {
        fun onLogin()
    }


}
