/*
 * Base bottom sheet dialog fragment that inflates a data-binding layout chosen by a subclass,
 * calls initView, and clears the binding when the view is destroyed. A LiveData flag, observed
 * from onCreate, shows or hides a loading popup that is built on first use. Once the dialog is
 * shown, the sheet's peek height is set to its full height, so it opens fully expanded.
 */
package com.dorrilix.framework.databinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.dorrilix.framework.R

/**
 * 基础 BindingBottomSheetFragment
 */
abstract class BaseBindingBottomSheetFragment<DB : ViewDataBinding>(
    private val isCircleBackground: Boolean = true
) : BottomSheetDialogFragment() {
    /**
     * ViewBinding
     */
    private var _binding: DB? = null
    private var isTouchOutSide: Boolean = true
    private var isBackPressed: Boolean = true

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws
     * NullPointerException.
     */
    val binding: DB get() = _binding!!

    open val isLoading = MutableLiveData<Boolean>()

    /**
     * [Fragment] 生命周期事件
     * 默认使用 圆角 样式背景
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isCircleBackground) {
            setStyle(STYLE_NORMAL, R.style.BottomSheetDialogCircle)
        }
        // Observed with the fragment as owner, so updates stop once it is destroyed; true shows
        // the popup, false hides it.
        isLoading.observe(this) {
            if(it) {
                showLoadDialog()
            } else {
                dismissLoadDialog()
            }

        }
    }

    /**
     * Built on first use, reading isBackPressed and isTouchOutSide at that moment; both start
     * true, so back or an outside tap dismisses the popup.
     */
    private val progress: LoadingPopupView by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        XPopup.Builder(requireContext())
            .dismissOnBackPressed(isBackPressed)
            .dismissOnTouchOutside(isTouchOutSide)
            .isLightNavigationBar(true)
            .asLoading("")
    }

    /**
     * 显示loading
     */
    fun showLoadDialog() {
        if (!progress.isShow) {
            progress.show()
        }
    }

    /**
     * 隐藏loading
     */
    fun dismissLoadDialog() {
        // Returns early when detached or finishing; the null check must come first because
        // requireActivity throws when detached.
        if(activity == null || requireActivity().isFinishing)return
        if (progress.isShow) {
            progress.dismiss()
        }
    }

    /**
     * [Fragment] 生命周期事件
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to container, because the dialog fragment adds the returned
        // root itself.
        _binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // The dialog exists from here on (it does not yet in onCreate).
        fixContentNotDisplayedCompletely()
        initView()
        return _binding?.root
    }

    /**
     * 布局文件 id
     */
    @get:LayoutRes
    abstract val layoutId: Int

    /**
     * 初始化视图控件
     */
    protected abstract fun initView()

    fun isShow(): Boolean = dialog?.isShowing ?: false

    fun fixContentNotDisplayedCompletely() {
        // 解决点击空白区域，没有把contentView显示完全就收起的问题
        dialog?.setOnShowListener {
            val dialog = dialog as BottomSheetDialog
            val bottomSheetInternal =
                dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val parentLayout = bottomSheetInternal?.parent as CoordinatorLayout
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetInternal)
            val height = bottomSheetInternal?.height
            // Example: a sheet 600 px tall gets peekHeight 600, so it opens at full height instead
            // of a partial peek.
            bottomSheetBehavior.peekHeight = height!!
            parentLayout.parent.requestLayout()
        }
    }

    /**
     * [Fragment] 生命周期事件
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
