/*
 * Base fragment that inflates a data-binding layout, pads its root below the status bar, and
 * defers setup until the fragment is actually shown. onViewCreated and onResume both call
 * lazyLoad, which runs initView, initData and startObserve once per view and then starts listening
 * for events, routing four message keys to the overridable hooks. onDestroyView clears the binding
 * and both flags, so a recreated view loads again. It also shows and dismisses a loading dialog.
 */
package com.dorrilix.framework.databinding

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.dorrilix.framework.dialog.LottieAnimLoadingDialog
import com.dorrilix.framework.ext.isActivityValid
import com.dorrilix.framework.flowbus.observeEvent
import kotlinx.coroutines.launch
import com.dorrilix.framework.constant.MODULE_MAIN_PERSONAL_INFO_MODIFY
import com.dorrilix.framework.constant.MODULE_USER_LOGINOUT
import com.dorrilix.framework.constant.MODULE_USER_LOGIN_SUCCESS
import com.dorrilix.framework.constant.MODULE_USER_USER_INFO_REFRESH

abstract class BaseBindingLazyMvvmFragment<DB : ViewDataBinding> : BaseMvvmFragment() {

    private var _binding: DB? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    val binding: DB get() = _binding!!
    private var lottieAnimLoadingDialogBuilder: LottieAnimLoadingDialog.Builder? = null

    /**
     * Set in onViewCreated and cleared in onDestroyView; with hasLoadedData it lets lazyLoad run
     * its body at most once per created view.
     */
    private var isViewCreated = false // 标记视图是否已创建,是否加载过数据

    private var hasLoadedData = false

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initData()

    /**
     * 用户登录成功或者失败
     * isSuccess = true 用户登录成功
     * isSuccess = false 用户登录失败
     */
    open fun userLoginObserve(isSuccess: Boolean){ }

    /**
     * 接收账户信息更新消息
     */
    open fun userInfoRefreshObserve() { }

    open fun startObserve() { }

    open fun personInfoModify() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Pads only the top by the system-bar inset (a 24px status bar gives top padding 24, other
        // sides 0) and returns the insets unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val innerPadding = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(0, innerPadding.top, 0, 0)
            insets
        }
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true

        // 只有Fragment是可见的,才加载数据
        if (parentFragmentManager.primaryNavigationFragment === this) {
            lazyLoad()
        }

    }

    /** true once the host activity is gone, finishing or destroyed. */
    fun isActivityFinished(): Boolean = !isActivityValid(activity)

    /**
     * Clears the top padding and swaps in a listener that keeps padding at zero;
     * requestApplyInsets makes the new state apply without waiting for the next insets change.
     */
    fun setHideStateBar() {
        binding.root.setPadding(0, 0, 0, 0)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root,null)
        ViewCompat.requestApplyInsets(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val innerPadding = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(0, 0, 0, 0)
            insets
        }
    }

    override fun onResume() {
        super.onResume()
        // Hidden fragments are skipped, so a fragment resumed while hidden loads later, when
        // resumed again while visible.
        if (isVisible) {
            lazyLoad()
        }
    }

    private fun lazyLoad() {
        // A second call on the same view, for example from onResume after onViewCreated, does
        // nothing.
        if (isViewCreated && !hasLoadedData) {
            Log.d("BaseBindingMvvmFragment", "执行了懒加载")
            // 在这里加载数据
            initView()
            initData()
            startObserve()
            hasLoadedData = true
            // The collector runs in the view lifecycle scope, so it stops with the view and is
            // restarted by the next lazyLoad.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.observeEvent { message ->
                    when (message.key) {
                        MODULE_USER_LOGIN_SUCCESS -> { //登录成功
                            userLoginObserve(true)
                        }

                        MODULE_USER_USER_INFO_REFRESH -> { //更新用户账号信息
                            userInfoRefreshObserve()
                        }

                        MODULE_USER_LOGINOUT -> { //登录失败
                            userLoginObserve(false)
                        }
                        MODULE_MAIN_PERSONAL_INFO_MODIFY -> { //修改个人信息
                            personInfoModify()
                        }

                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held between onDestroyView and
        // a new onCreateView.
        _binding = null
        // 重置标志位
        isViewCreated = false
        hasLoadedData = false
    }

    fun showLoadDialog(content: String = "", isBackPressed: Boolean = true, isTouchOutSide: Boolean = true) {
        // Each call builds a new dialog and overwrites the stored builder, so dismissLoadDialog
        // reaches only the most recent one.
        lottieAnimLoadingDialogBuilder = LottieAnimLoadingDialog.Builder(requireActivity())
        // An empty string keeps the builder's default loading text.
        if (!TextUtils.isEmpty(content)) {
            lottieAnimLoadingDialogBuilder?.setLoadingContent(content)
        }
        lottieAnimLoadingDialogBuilder?.setCancelableBackProcess(isBackPressed)
        lottieAnimLoadingDialogBuilder?.setCancelableTouch(isTouchOutSide)
        lottieAnimLoadingDialogBuilder?.show()
    }

    fun dismissLoadDialog() {
        lottieAnimLoadingDialogBuilder?.dismissDialog()
    }
}
