package com.dorrilix.framework.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils
import com.dorrilix.framework.R

/**
 * A dialog that builds its content from getContentView() (the layout getContentViewId() names),
 * then lets the subclass set it up in initView(). It listens to its own show and dismiss.
 */
abstract class BaseDialog(context: Context) : Dialog(context, R.style.BaseDialogStyle),
    DialogInterface.OnShowListener, DialogInterface.OnDismissListener {

    abstract fun getContentView(): View

    abstract fun getContentViewId(): Int

    abstract fun initView()

    init {
        setOnShowListener(this)
        setOnDismissListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getContentView())
        // 80% of the screen width, as the app's other centred dialogs.
        window?.setLayout((ScreenUtils.getScreenWidth() * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        initView()
    }

    override fun onShow(dialog: DialogInterface?) {}

    override fun onDismiss(dialog: DialogInterface?) {}
}
