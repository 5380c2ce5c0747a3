/*
 * Base fragment that inflates a data-binding layout, pads its root below the system bars, then
 * runs view setup, data setup and observers in a fixed order once the view exists. It listens for
 * login, logout and user-info-refresh events on the view lifecycle and forwards them to hooks that
 * subclasses can override. An isLoading LiveData drives one shared loading dialog: true shows it
 * and false dismisses it. The dialog builder field is the only record of whether a dialog is up,
 * so a show call while one exists only updates its text.
 */
package com.dorrilix.framework.databinding

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.dorrilix.framework.dialog.LottieAnimLoadingDialog
import com.dorrilix.framework.flowbus.observeEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.dorrilix.framework.constant.MODULE_USER_LOGINOUT
import com.dorrilix.framework.constant.MODULE_USER_LOGIN_SUCCESS
import com.dorrilix.framework.constant.MODULE_USER_USER_INFO_REFRESH

abstract class BaseBindingMvvmFragment<DB : ViewDataBinding> : BaseMvvmFragment() {
    private var _binding: DB? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    val binding: DB get() = _binding!!
    private var hasLoadedData = false // 判断是否已加载过数据
    private var isViewCreated = false // 新增标注 View 是否已创建 这个记录要注意，不要泄露内存
    abstract fun getLayoutId(): Int

    abstract fun initView()
    abstract fun initData()

    open val isLoading = MutableLiveData<Boolean>()
    private var lottieAnimLoadingDialogBuilder: LottieAnimLoadingDialog.Builder? = null

    open fun userLoginObserve(isSuccess: Boolean) {}
    open fun userInfoRefreshObserve() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Only the top padding follows the system bars; for example, a 72px status bar gives
        // padding (0,72,0,0). Returning the insets unchanged lets child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // 为 View 设置 Padding
            v.setPadding(0,bars.top,0,0)
            insets
        }
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 将视图初始化和数据初始化的函数分开
        isViewCreated = true
        // The order is initView, initData, then startObserve, and hasLoadedData is set only after
        // all three return.
        initView()
        initData()
        startObserve()
        hasLoadedData = true
        // 监听用户登录、信息刷新、退出事件
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.observeEvent {
                when (it.key) {
                    MODULE_USER_LOGIN_SUCCESS -> userLoginObserve(true)
                    MODULE_USER_USER_INFO_REFRESH -> userInfoRefreshObserve()
                    MODULE_USER_LOGINOUT -> userLoginObserve(false)
                }
            }
        }
        // A new observer receives the last value at once, so a stored true shows the dialog again
        // after the view is recreated.
        isLoading.observe(viewLifecycleOwner) { isShow: Boolean ->
            if (isShow) {
                showLoadDialog()
            } else {
                dismissLoadDialog()
            }
        }
    }

    open fun startObserve() {

    }

    /**
     * Clears the padding, removes the old listener, then installs one that keeps padding at zero,
     * so the root draws behind the bars; binding must already exist.
     */
    fun setHideStateBar(){
        binding.root.setPadding(0,0,0,0)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, null);
        ViewCompat.requestApplyInsets(binding.root);

        //不用 fitsSystemWindows
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // 为 View 设置 Padding
            v.setPadding(0,0,0,0)
            insets
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the old view hierarchy is not retained, and resets the flags so
        // the next view starts fresh.
        _binding = null
        isViewCreated = false
        hasLoadedData = false
    }

    fun showLoadDialog(
        content: String = "",
        isBackPressed: Boolean = true,
        isTouchOutSide: Boolean = true,
    ) {
        // A null builder means no dialog is showing; the first call creates and shows one without
        // using content, while later calls with non-empty content only change its text.
        if (lottieAnimLoadingDialogBuilder == null) {
            val builder = LottieAnimLoadingDialog.Builder(requireActivity())
            lottieAnimLoadingDialogBuilder = builder
            builder.setCancelableBackProcess(isBackPressed)
            builder.setCancelableTouch(isTouchOutSide)
            lifecycleScope.launch {
                withContext(Dispatchers.Main) {
                    builder.create().show()
                }
            }
        } else if (lottieAnimLoadingDialogBuilder != null && !TextUtils.isEmpty(content)) {
            lottieAnimLoadingDialogBuilder?.setLoadingContent(content)
        }
    }

    fun showLoadDialog2(
        content: String = "",
        isBackPressed: Boolean = true,
        isTouchOutSide: Boolean = true,
    ) {
        if (lottieAnimLoadingDialogBuilder == null) {
            val builder = LottieAnimLoadingDialog.Builder(requireActivity())
            lottieAnimLoadingDialogBuilder = builder
            builder.setCancelableBackProcess(isBackPressed)
            builder.setCancelableTouch(isTouchOutSide)
            // Unlike showLoadDialog, the content is set before the first show.
            builder.setLoadingContent(content)
            lifecycleScope.launch {
                withContext(Dispatchers.Main) {
                    builder.create().show()
                }
            }
        } else if (lottieAnimLoadingDialogBuilder != null && !TextUtils.isEmpty(content)) {
            lottieAnimLoadingDialogBuilder?.setLoadingContent(content)
        }
    }

    fun dismissLoadDialog() {
        // The local copy lets the coroutine dismiss this builder even after the field is cleared
        // below.
        val builder = lottieAnimLoadingDialogBuilder
        if (builder != null && !this.isDetached) {
            lifecycleScope.launch {
                withContext(Dispatchers.Main) {
                    builder.dismissDialog()
                }
            }
        }
        // Cleared even when detached, so the next show call builds a fresh dialog.
        lottieAnimLoadingDialogBuilder = null
    }

}
