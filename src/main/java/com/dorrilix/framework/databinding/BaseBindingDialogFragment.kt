package com.dorrilix.framework.databinding

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * 基础 BindingDialogFragment
 */
abstract class BaseBindingDialogFragment<DB : ViewDataBinding>(
    private val hostActivity: FragmentActivity? = null
) : DialogFragment() {
    /**
     * The activity to show on. A dialog that the system re-creates after a rotation or a restore
     * (through a constructor without arguments) is given none and uses its host.
     */
    val act: FragmentActivity get() = hostActivity ?: requireActivity()

    /**
     * The window exists by onStart. Width is 85% of the screen, so 1080px becomes 918px, and the
     * height wraps the content.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setLayout(
            (resources.displayMetrics.widthPixels * 0.85).toInt(),
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        window?.setGravity(Gravity.CENTER)
    }

    /**
     * ViewBinding
     */
    private var _binding: DB? = null

    /**
     * Valid only between onCreateView and onDestroyView. Outside that window the !! throws.
     */
    val binding: DB get() = _binding!!

    /**
     * [Fragment] 生命周期事件
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Runs after _binding is set, so binding is usable inside initView.
        initView()
        return _binding?.root
    }

    /**
     * 布局文件 id
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * 初始化视图控件
     */
    abstract fun initView()

    /**
     * Skips showing when the dialog is already visible or already handed to a fragment manager
     * (set as soon as show commits, before the dialog exists), so repeated calls do not add this
     * fragment twice.
     */
    @Suppress("DEPRECATION")
    fun show(tag: String) {
        if (!isShow() && fragmentManager == null) {
            this.show(act.supportFragmentManager, tag)
        }
    }

    fun isShow(): Boolean = dialog?.isShowing ?: false

    /**
     * [Fragment] 生命周期事件
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the destroyed view tree from being held by the fragment.
        _binding = null

    }
}
